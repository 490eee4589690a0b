/*
 * A small settings screen with two entries that open the system Wi-Fi or NFC settings pages. The
 * activity itself is the click listener for both entries and tells them apart by view id. NFC
 * settings open only if the device reports the NFC feature; otherwise a toast is shown.
 */
package com.tallanor.fushi.ui.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityMobileSettingBinding;
import com.tallanor.fushi.utils.ToastUtil;

/**
 * 设置手机连接的设备信息界面
 */
public class MobileDeviceSettings extends BaseActivity implements View.OnClickListener {

    ActivityMobileSettingBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_setting);
        initView();
    }

    private void initView() {
        binding.mobileDeviceTop.topTitle.setTextSize(17);
        binding.mobileDeviceTop.topTitle.setText(R.string.mobile_device_settings);
        binding.mobileDeviceWifi.setOnClickListener(this);
        binding.mobileDeviceNfc.setOnClickListener(this);
        // Hides the layout that wraps the Wi-Fi entry when the screen is built.
        binding.layoutMobileDeviceWifi.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Ids that match neither entry fall through and do nothing.
        int id = v.getId();
        if (id == R.id.mobile_device_wifi) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        } else if (id == R.id.mobile_device_nfc) {
            // 检查是否支持nfc
            PackageManager packageManager = this.getPackageManager();
            // The toast branch below is reached only when this check is false.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                Intent readNFCIntent = new Intent(Settings.ACTION_NFC_SETTINGS);
                this.startActivity(readNFCIntent);
            } else if (!packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                ToastUtil.showToast(MobileDeviceSettings.this, getResources().getString(R.string.toast22));
            }
        }
    }

    /**
     * Closes the screen without returning a result.
     */
    public void mBackClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
