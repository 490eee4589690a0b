/*
 * Screen that turns a printer's automatic power-off on or off and picks 20 or 60 minutes, sending
 * the choice through the shared PHPrinterManager. displayAutoPowerSetting mirrors the manager's
 * cached timer into the switch and radio group when connected, and disables the switch otherwise.
 * The switch and radio listeners keep auto_power_off and autoPoweroffTime in step and show the
 * confirm row. The confirm button sends auto_power_off, and PrinterSetting.setAutoPowerOffDone
 * writes autoPoweroffTime back into the manager's cache and closes the screen. Leaving by the back
 * button or back key first stops the manager's current command.
 */
package com.tallanor.fushi.ui.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityAutoPoweroffSettingBinding;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.evreza.printerprotocol.printercommand.ICommand;
import com.evreza.printerprotocol.printercommand.Job;
import com.evreza.printerprotocol.request.HitiPPR_SetAutoPowerOff;

public class AutoPoweroffSetting extends BaseActivity {
    private ActivityAutoPoweroffSettingBinding binding;
    private RadioGroupListen mRadioGroupListen;
    private SwitchButtonListen mSwitchButton;
    private PrinterSetting mPrinterSetting;
    /**
     * Setting sent on confirm: OFF, OFF_20_MINUTES or OFF_60_MINUTES, as last set by the
     * listeners.
     */
    private HitiPPR_SetAutoPowerOff.AUTO_POWER_OFF auto_power_off;
    private PHPrinterManager mPhPrinterManager;
    /**
     * Seconds matching auto_power_off (0, 1200 or 3600), copied into the manager's cache once the
     * printer confirms.
     */
    private int autoPoweroffTime;
    private String TAG = AutoPoweroffSetting.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_poweroff_setting);
        // Callback object handed to setAutoPowerOffTime; of its methods, setAutoPowerOffDone does
        // the real work and the others only log or do nothing.
        mPrinterSetting = new PrinterSetting();
        mPhPrinterManager= PHPrinterManager.getInstance(this);
        initView();
    }

    private void initView() {
        binding.mobileDeviceTop.topTitle.setText(R.string.auto_poweroff_settings);
        mRadioGroupListen=new RadioGroupListen();
        mSwitchButton=new SwitchButtonListen();
        binding.autoPowerOffTime.setVisibility(View.INVISIBLE);//隐藏
        binding.selectTime.setOnCheckedChangeListener(mRadioGroupListen);
        binding.autoPowerOffSwitch.setOnCheckedChangeListener(mSwitchButton);
        binding.autoPowerOffConfirm.setOnClickListener(new ConfimButtonListen());
        binding.autoPowerOffConfimLayout.setVisibility(View.GONE);//隐藏
        displayAutoPowerSetting();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void displayAutoPowerSetting(){
        if(!mPhPrinterManager.isConnecting){
            binding.autoPowerOffSwitch.setEnabled(false);
            binding.disconnectText.setVisibility(View.VISIBLE);
        }else{
            binding.autoPowerOffSwitch.setEnabled(true);
            binding.disconnectText.setVisibility(View.INVISIBLE);
            // The cached value is in seconds. Checking the switch first fires SwitchButtonListen,
            // which shows the choices; then checking a radio button fires RadioGroupListen, which
            // sets auto_power_off and autoPoweroffTime and shows the confirm row.
            switch (mPhPrinterManager.autoPowerOffTimer){
                case 1200:
                    binding.autoPowerOffSwitch.setChecked(true);
                    binding.twentyMinute.setChecked(true);
                    binding.autoPowerOffTime.setVisibility(View.VISIBLE);
                    break;
                case 3600:
                    binding.autoPowerOffSwitch.setChecked(true);
                    binding.sixtyMinute.setChecked(true);
                    binding.autoPowerOffTime.setVisibility(View.VISIBLE);
                    break;
                default:
                    // Any other value, including 0 after switching off, leaves the switch
                    // unchecked.
                    binding.autoPowerOffSwitch.setEnabled(true);
                    break;
            }
        }
    }

    private class PrinterSetting implements ICommand.ISetting {
        @Override
        public void getSettingInfo(String ssid, String password, int onSeconds) {
            // password is not written to the log
            Log.d(TAG, "ssid: " + ssid + ", seconds: " + onSeconds);
        }

        @Override
        public void showUpdateFirmwareProgress(int percent) {
        }

        @Override
        public void updateFirmwareSentDone() {
        }

        @Override
        public void setWifiModeDone(String ssid, String password) {
            Log.d(TAG, "ssid: " + ssid);
        }

        @Override
        public void setSecurityInfoDone(String ssid, String password) {
            Log.d(TAG, "ssid: " + ssid);
        }

        @Override
        public void setAutoPowerOffDone() {
            // The running command is stopped, then the new timer is cached so the next visit to
            // this screen shows it.
            mPhPrinterManager.stopCommand();
            Log.d(TAG, "setAutoPowerOffDone");
            mPhPrinterManager.autoPowerOffTimer=autoPoweroffTime;
            Toast.makeText(AutoPoweroffSetting.this, R.string.toast43, Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        public void onCheckSdCardPlugged(Job job, String message) {
        }

        @Override
        public void onErrorResponse(ICommand.Error paramError, String message) {
        }

        @Override
        public void onShowWaitingDialog(boolean switchFlag) {
        }
    }

    private class ConfimButtonListen implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Sends whatever auto_power_off the listeners last set; the result comes back through
            // mPrinterSetting.
            mPhPrinterManager.setAutoPowerOffTime(auto_power_off,mPrinterSetting);
        }
    }

    private class SwitchButtonListen implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // When disconnected, the switch is disabled and a toast is shown, but the visibility
            // and value updates below still run.
            if(!mPhPrinterManager.isConnecting){
                binding.autoPowerOffSwitch.setEnabled(false);
                Toast.makeText(AutoPoweroffSetting.this,R.string.toast42,Toast.LENGTH_LONG).show();
            }
            // Turning the switch on reveals the choices and re-applies any radio button that is
            // still checked.
            if(arg1){
                binding.autoPowerOffTime.setVisibility(View.VISIBLE);//显示选择框
                binding.autoPowerOffConfimLayout.setVisibility(View.GONE);//隐藏
                // getCheckedRadioButtonId gives -1 when nothing is checked, which matches no case
                // in RadioGroupListen, so nothing changes then.
                mRadioGroupListen.onCheckedChanged(binding.selectTime, binding.selectTime.getCheckedRadioButtonId());

            }else{
                binding.autoPowerOffTime.setVisibility(View.INVISIBLE);//隐藏选择框
                // Switching off selects OFF with a time of 0 and shows confirm straight away,
                // since no minute choice is needed.
                auto_power_off = HitiPPR_SetAutoPowerOff.AUTO_POWER_OFF.OFF;
                binding.autoPowerOffConfimLayout.setVisibility(View.VISIBLE);//显示确认按钮
                autoPoweroffTime=0;
            }
        }
    }

    private class RadioGroupListen implements RadioGroup.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // Each choice pairs the protocol constant with its length in seconds: 20 minutes is
            // 1200 and 60 minutes is 3600.
            switch(arg1){
                case R.id.twenty_minute:
                    auto_power_off = HitiPPR_SetAutoPowerOff.AUTO_POWER_OFF.OFF_20_MINUTES;
                    binding.autoPowerOffConfimLayout.setVisibility(View.VISIBLE);//显示确认按钮
                    autoPoweroffTime=1200;
                    break;
                case R.id.sixty_minute:
                    auto_power_off = HitiPPR_SetAutoPowerOff.AUTO_POWER_OFF.OFF_60_MINUTES;
                    binding.autoPowerOffConfimLayout.setVisibility(View.VISIBLE);//显示确认按钮
                    autoPoweroffTime=3600;
                    break;
            }

        }

    }

    public void mBackClick(View view) {
        mPhPrinterManager.stopCommand();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            //返回键
            case KeyEvent.KEYCODE_BACK:
                // The back key does the same as mBackClick; false is returned for every key,
                // marking the event as not consumed.
                mPhPrinterManager.stopCommand();
                finish();
        }
        return false;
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
