/*
 * Shows a printer-connection screen with a Wi-Fi row and an NFC row. The Wi-Fi row opens the
 * system Wi-Fi settings. The NFC row is hidden on creation and, when tapped, opens NFC settings
 * only on devices that report the NFC feature. onCreate inflates the layout through data binding,
 * and initView wires both rows to onClick, which branches on the clicked view's id.
 */
package com.tallanor.fushi.ui.printer;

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

public class PrinterActivity extends BaseActivity implements View.OnClickListener {
    ActivityMobileSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads its views from binding, so the binding must be assigned before initView
        // runs.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_mobile_setting);
        initView();
    }

    private void initView() {
        // setTextSize with a bare float uses scaled pixels, so the title is drawn at 17sp.
        binding.mobileDeviceTop.topTitle.setTextSize(17);
        binding.mobileDeviceTop.topTitle.setText(R.string.switch_printer);
        binding.mobileDeviceWifi.setOnClickListener(this);
        binding.mobileDeviceNfc.setOnClickListener(this);
        binding.layoutMobileDeviceNfc.setVisibility(View.GONE);
    }

    /**
     * Closes the screen; the View parameter gives it the signature of a click handler.
     */
    public void mBackClick(View v){
        finish();
    }

    @Override
    public void onClick(View v) {
        PackageManager pm;
        switch (v.getId()) {
            case R.id.mobile_device_wifi:
                Intent wifiintent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiintent);
                // Finishing right after launching the settings screen means that going back from
                // Wi-Fi settings skips this activity.
                finish();
                break;
            case R.id.mobile_device_nfc:
                 pm = getPackageManager();
                // The device feature is checked before NFC settings are launched; when the feature
                // is absent, a toast is shown and nothing is launched.
                if (pm.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                    Intent nfcintent = new Intent(Settings.ACTION_NFC_SETTINGS);
                    startActivity(nfcintent);
                } else if (!pm.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                    ToastUtil.showToast(this,getResources().getString(R.string.toast22));
                }
                break;
        }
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
