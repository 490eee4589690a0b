/*
 * Sets a new password for the printer's own access point through the PSPrinterManager singleton.
 * The printer SSID comes from the intent under MainActivity.ssidKey and is shown read-only.
 * Confirm checks for 8–32 ASCII letters or digits, locks the inputs and, if the manager reports a
 * connection, posts a progress dialog and calls setApPwd. The response listener dismisses the
 * dialog, then either opens the system Wi-Fi settings and finishes, or unlocks the password input
 * for another try.
 */
package com.tallanor.fushi.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityWifiSettingsBinding;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.ui.MainActivity;
import com.tallanor.fushi.widget.MyProgressDialog;

import java.util.regex.Pattern;

public class WifiSettings2Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Created inside a posted Runnable when a request is sent; the response listener dismisses it
     * through another post.
     */
    MyProgressDialog wifiSettingDialog;

    String TAG = "WifiSettingsActivity";


    PSPrinterManager mPSPrinterManager;
    /**
     * SSID passed by the launching screen; null if the extra is absent.
     */
    String ssidCache;


    ActivityWifiSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_settings);


        ssidCache = getIntent().getStringExtra(MainActivity.ssidKey);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView() {
        //顶部标题
        binding.wifiSettingsTop.topTitle.setText(R.string.wifi_settings);

        binding.wifiSettingPrinterSsid.setText(ssidCache);
        // The SSID field is never made editable again; the unlock paths re-enable only the button
        // and the password field.
        binding.wifiSettingPrinterSsid.setEnabled(false);

        binding.wifiSettingPrinterPwdTip.setText(getString(R.string.this_password_accepts_only_8_32_characters));
        binding.wifiSettingPrinterConfirm.setOnClickListener(this);
        binding.wifiSettingsEditNfc.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wifi_setting_printer_confirm:
                // A tap that isFastClick reports as repeated is ignored before any validation.
                if(isFastClick()){
                    return;
                }
                String passwordCache = binding.wifiSettingPrinterPwd.getText().toString();
                // Length is checked first: a 7-character password is rejected, and one of 8 or 32
                // characters passes.
                if(passwordCache.length()<8||passwordCache.length()>32){
                    Toast.makeText(WifiSettings2Activity.this,R.string.this_password_accepts_only_8_32_characters,Toast.LENGTH_SHORT).show();
                    return;
                }
                // Pattern.matches must match the whole string, so "abc_12345" fails on the
                // underscore, and accented or non-Latin letters fail too.
                if(!Pattern.matches("^[A-Za-z0-9]+$",passwordCache)){
                    Toast.makeText(WifiSettings2Activity.this,R.string.this_password_accepts_only_englist_or_number,Toast.LENGTH_SHORT).show();
                    return;
                }


                // The inputs are locked before the request so the value cannot change while it is
                // in flight. A refused or unsent request unlocks them for another try.
                binding.wifiSettingPrinterConfirm.setEnabled(false);
                binding.wifiSettingPrinterPwd.setEnabled(false);
                binding.wifiSettingPrinterSsid.setEnabled(false);
                // The singleton is fetched on each confirm instead of in onCreate.
                mPSPrinterManager = PSPrinterManager.getInstance();
                if (mPSPrinterManager.isConnecting) {

                    // Posting defers showing the dialog until this click handler returns, so
                    // setApPwd is called before the dialog is shown.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            wifiSettingDialog = MyProgressDialog.createDialog(WifiSettings2Activity.this);
                            wifiSettingDialog.setMessage(getResources().getString(R.string.toast51));
                            wifiSettingDialog.show();
                        }
                    });
                    mPSPrinterManager.setApPwd(passwordCache, new PSPrinterManager.BaseRequestListener() {
                        @Override
                        public void onResponse(boolean flag, String msg) {
                           // Dismissal is posted through a new Handler rather than done inside the
                           // listener.
                           new Handler().post(new Runnable() {
                               @Override
                               public void run() {
                                   wifiSettingDialog.dismiss();
                               }
                           });
                            // On success the system Wi-Fi settings screen opens and this activity
                            // finishes.
                            if(flag){
                                Toast.makeText(WifiSettings2Activity.this,getResources().getString(R.string.toast58),Toast.LENGTH_SHORT).show();
                                WifiSettings2Activity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                finish();
                            }else{
                                // On refusal only the button and password are unlocked; the SSID
                                // field stays disabled.
                                Toast.makeText(WifiSettings2Activity.this,R.string.toast50,Toast.LENGTH_SHORT).show();
                                binding.wifiSettingPrinterConfirm.setEnabled(true);
                                binding.wifiSettingPrinterPwd.setEnabled(true);
                            }
                        }
                    });
                } else {
                    // No request is sent when the printer is not connected; the inputs are
                    // unlocked straight away.
                    Toast.makeText(WifiSettings2Activity.this, R.string.toast6, Toast.LENGTH_SHORT).show();
                    binding.wifiSettingPrinterConfirm.setEnabled(true);
                    binding.wifiSettingPrinterPwd.setEnabled(true);
                }
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    public void mBackClick(View view) {
        finish();
    }
}
