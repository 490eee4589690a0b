/*
 * Lets the user switch a connected printer between joining a router (infrastructure mode) and
 * running its own network, by sending commands through the shared PHPrinterManager singleton.
 * onCreate reads the printer's own SSID and password from the intent and the last router
 * credentials from SharedPreferences. Save sends an open or close command with
 * RouteSettingCallback as the receiver and shows a spinner. The callback's done and error methods
 * stop the command and hide the spinner, then either finish or re-enable Save. The static
 * isRouteModeUpdata is set before a command is sent and tells setWifiModeDone which closing
 * message to show.
 */
package com.tallanor.fushi.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityRouteSettingsBinding;
import com.tallanor.fushi.print.PrintWifiManager;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.evreza.printerprotocol.printercommand.ICommand;
import com.evreza.printerprotocol.printercommand.Job;

public class RouteSettingsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Tag for the log lines written by the callback methods.
     */
    private String TAG = "RouteSettingsActivity";

    ActivityRouteSettingsBinding binding;

    /**
     * Taken in onCreate; its isConnecting flag gates Save, and the two success callbacks clear it.
     */
    private PHPrinterManager mPHPrinterManager;

    /**
     * The printer's own SSID from the "SSID" intent extra, sent with the close command; null when
     * the extra is absent.
     */
    private String printerSSID = "";

    private String printerPWD = "";

    private RouteSettingCallback mRouteSettingCallback;

    /**
     * Name of the SharedPreferences file that both getHistoryRouterInfo and saveRouterInfo use.
     */
    private String routeInfo = "route_info";

    /**
     * Last saved router SSID, or "" when nothing was stored; copied into the SSID field whenever
     * "open route" is checked.
     */
    private String wifiSSIDCatch;

    private String wifiPWDCatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPHPrinterManager = PHPrinterManager.getInstance(null);
        mRouteSettingCallback = new RouteSettingCallback();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_route_settings);
        printerSSID = getIntent().getStringExtra("SSID");
        printerPWD = getIntent().getStringExtra("PWD");
        // The cache is loaded before initView attaches the radio listener, so the first check
        // change already has the values.
        getHistoryRouterInfo();
        initView();
    }

    private void initView() {


        //顶部标题
        binding.routeTop.topTitle.setText(R.string.router_settings);

        binding.routeSetting.setOnCheckedChangeListener(this);
        binding.save.setOnClickListener(this);
    }

    private void getHistoryRouterInfo(){
        SharedPreferences preferences = getApplicationContext().getSharedPreferences(routeInfo, Context.MODE_PRIVATE);
        wifiSSIDCatch = preferences.getString("SSID", "");
        wifiPWDCatch = preferences.getString("PWD", "");
    }

    /**
     * apply() writes asynchronously; onClick calls this only after openInfraMode has accepted the
     * command.
     */
    private void saveRouterInfo(String wifi_ssid, String wifi_pwd){
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(routeInfo, Context.MODE_PRIVATE).edit();
        editor.putString("SSID", wifi_ssid);
        editor.putString("PWD", wifi_pwd);
        editor.apply();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.save:
                try{
                    // Without a connection only a toast is shown, and Save stays enabled.
                    if(mPHPrinterManager.isConnecting){
                        // Disabled so a second command cannot be sent while one is pending; it is
                        // re-enabled on refusal here or in onErrorResponse.
                        binding.save.setEnabled(false);
                        PrintWifiManager.getInstance(RouteSettingsActivity.this).getConnectWifi();
                        //Close or open the printer's router (infrastructure) mode
                        if (binding.routeSetting.getCheckedRadioButtonId() == R.id.close_route){
                            // Closing sends the printer's own credentials from the intent, not the
                            // typed ones. A false result means the command was not accepted, so
                            // Save is unlocked and the command is stopped.
                            boolean checkCloseInfraModeStatus = mPHPrinterManager.closeInfraMode(mRouteSettingCallback,printerSSID,printerPWD);
                            if(!checkCloseInfraModeStatus){
                                binding.save.setEnabled(true);
                                Toast.makeText(RouteSettingsActivity.this,R.string.toast45, Toast.LENGTH_SHORT).show();
                                mPHPrinterManager.stopCommand();
                            }else{
                                // False makes setWifiModeDone show a toast and finish instead of
                                // the completion dialog.
                                isRouteModeUpdata = false;
                                startAnimation();
                            }
                        }else {
                            // Opening sends the typed router SSID and password as they are, with
                            // no length or format check.
                            boolean checkOpenInfraModeStatus = mPHPrinterManager.openInfraMode(binding.wifiSsidEdit.getText().toString(),binding.wifiPwdEdit.getText().toString(),mRouteSettingCallback);
                            if(!checkOpenInfraModeStatus){
                                binding.save.setEnabled(true);
                                Toast.makeText(RouteSettingsActivity.this, R.string.toast46, Toast.LENGTH_SHORT).show();
                                mPHPrinterManager.stopCommand();
                            }else{
                                // The typed values are cached as soon as the command is accepted,
                                // before any reply, so they are kept even if the printer later
                                // reports an error.
                                saveRouterInfo(binding.wifiSsidEdit.getText().toString(), binding.wifiPwdEdit.getText().toString());
                                isRouteModeUpdata = true;
                                startAnimation();
                            }
                        }
                    }else {
                        Toast.makeText(RouteSettingsActivity.this, R.string.toast47, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    private void doDisconnWhenModifyMode(){
        // disconnectWifi runs on a new background thread so the callback does not block while the
        // phone leaves the printer's network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PrintWifiManager.getInstance(RouteSettingsActivity.this).disconnectWifi();
            }
        }).start();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Checking "open route" overwrites whatever was typed with the cached credentials.
        // Checking "close route" hides the fields but keeps their text.
        switch (checkedId){
            case R.id.open_route:
                binding.wifiSsidEdit.setText(wifiSSIDCatch);
                binding.wifiPwdEdit.setText(wifiPWDCatch);
                binding.inputBoxLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.close_route:
                binding.inputBoxLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void mBackClick(View view) {
        finish();
    }

    /**
     * Static, so the value is shared by every instance. onClick sets it true for open and false
     * for close, and setWifiModeDone reads it.
     */
    public static boolean isRouteModeUpdata;

    /**
     * The spinner stays up until cancelAnimation runs in a success or error callback.
     */
    private void startAnimation() {
        binding.progressLayout.setVisibility(View.VISIBLE);
        Animation tagChargeLight = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        binding.progressBar.startAnimation(tagChargeLight);
    }

    private void cancelAnimation() {
        binding.progressBar.clearAnimation();
        binding.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Reuses an edit-dialog layout, hiding confirm and cancel and relabelling the print button.
     * Tapping that button dismisses the dialog and finishes the activity. The dialog is not shown
     * if the activity is already finishing.
     */
    private void settingFinishedDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View v = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView title = v.findViewById(R.id.dialog_title);
        Button confirm = v.findViewById(R.id.dialog_comfirm);
        Button cancle = v.findViewById(R.id.dialog_cancle);
        Button print = v.findViewById(R.id.dialog_print_comfirm);
        cancle.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        print.setVisibility(View.VISIBLE);
        dialog.setContentView(v);
        title.setText(R.string.router_setting_completed);
        title.setGravity(Gravity.START);
        print.setText(R.string.understand_the_message);
        if (!isFinishing())
            dialog.show();

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Receives the printer's replies; only the two done methods and onErrorResponse act, and the
     * rest are empty.
     */
    private class RouteSettingCallback implements ICommand.ISetting{

        @Override
        public void getSettingInfo(String SSID, String subnetMask, int bootProtocol) {

        }

        @Override
        public void setSecurityInfoDone(String SSID, String password) {
            // Teardown order: disconnect in the background, clear isConnecting, hide the spinner,
            // toast, stop the command, then finish.
            doDisconnWhenModifyMode();
            mPHPrinterManager.isConnecting = false;
            cancelAnimation();
            Toast.makeText(RouteSettingsActivity.this,R.string.toast58, Toast.LENGTH_SHORT).show();
            Log.d(TAG,"setSecurityInfoDone, s: "+SSID);
           mPHPrinterManager.stopCommand();
            finish();
        }

        @Override
        public void setWifiModeDone(String SSID, String password) {
            // Same teardown as setSecurityInfoDone. Then isRouteModeUpdata decides the ending:
            // true (router opened) shows the completion dialog, which finishes on tap; false shows
            // a toast and finishes at once.
            doDisconnWhenModifyMode();
            mPHPrinterManager.isConnecting = false;
            cancelAnimation();
            Log.d(TAG,"setWifiModeDone, s: "+SSID);
            mPHPrinterManager.stopCommand();
            if(isRouteModeUpdata){
                settingFinishedDialog();
            }else{
                Toast.makeText(RouteSettingsActivity.this,R.string.toast58, Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        @Override
        public void setAutoPowerOffDone() {

        }

        @Override
        public void onCheckSdCardPlugged(Job job, String s) {

        }

        @Override
        public void onShowWaitingDialog(boolean showDialog) {

        }

        @Override
        public void onErrorResponse(ICommand.Error error, String errorHint) {
            // An error stops the command and shows the printer's hint text. isConnecting is left
            // unchanged and the activity stays open, with Save re-enabled for a retry.
            mPHPrinterManager.stopCommand();
            cancelAnimation();
            Toast.makeText(RouteSettingsActivity.this,errorHint, Toast.LENGTH_SHORT).show();
            Log.d(TAG,"setWifiModeDone, error: "+error+", s"+errorHint);
            binding.save.setEnabled(true);
        }

        @Override
        public void updateFirmwareSentDone() {

        }

        @Override
        public void showUpdateFirmwareProgress(int i) {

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
