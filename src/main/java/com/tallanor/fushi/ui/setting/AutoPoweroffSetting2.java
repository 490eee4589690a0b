/*
 * Screen that turns a printer's automatic sleep on or off and picks 20 or 60 minutes through the
 * shared PSPrinterManager. When connected, it asks the printer for its current interval and
 * mirrors it into the switch and radio group; otherwise it disables the switch. The listeners
 * track the choice in isPowerOff and autoPoweroffTime. The confirm button turns these into one
 * number sent with setSleepTime, closing the screen on success and keeping it open with a failure
 * toast otherwise.
 */
package com.tallanor.fushi.ui.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivityAutoPoweroffSettingBinding;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.print.gallanor.model.PsPrinterSleepTime;
import com.tallanor.fushi.utils.ShareDataLocal;

public class AutoPoweroffSetting2 extends BaseActivity {
    private ActivityAutoPoweroffSettingBinding binding;
    private RadioGroupListen mRadioGroupListen;
    private SwitchButtonListen mSwitchButton;
    private PSPrinterManager mPSPrinterManager;
    /**
     * Minutes chosen in the radio group (20 or 60); it stays 0 until a choice is made.
     */
    private int autoPoweroffTime;
    private String TAG = "AutoPoweroffSetting";
    /**
     * True when the value to send is 0, meaning sleep is off.
     */
    private boolean isPowerOff=false;
    private ShareDataLocal local;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_poweroff_setting);
        mPSPrinterManager= PSPrinterManager.getInstance();
        local = ShareDataLocal.getInstance(this);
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
        if(!mPSPrinterManager.isConnecting){
            binding.autoPowerOffSwitch.setEnabled(false);
            binding.disconnectText.setVisibility(View.VISIBLE);
        }else{
            binding.autoPowerOffSwitch.setEnabled(true);
            binding.disconnectText.setVisibility(View.INVISIBLE);
            // Asynchronous read; the controls change only when the response reports isProgress as
            // true.
            mPSPrinterManager.getSleepTime(new PSPrinterManager.SleepTimeRequestListener() {
                @Override
                public void onResponse(boolean isProgress, PsPrinterSleepTime printerSleepTime) {
                    if(isProgress){
                        // The interval may come back in minutes (20, 60) or in seconds (1200,
                        // 3600), and both map to the same button. Checking the switch fires
                        // SwitchButtonListen, and checking a radio button fires RadioGroupListen,
                        // which sets autoPoweroffTime and shows the confirm row. Any other value
                        // leaves the controls as they are.
                        switch (printerSleepTime.getOff_interval()){
                            case 0:
                                binding.autoPowerOffSwitch.setEnabled(true);
                                // 0 means off: the switch stays unchecked and confirm would send
                                // 0.
                                isPowerOff=true;
                                break;
                            case 20:
                            case 1200:
                                binding.autoPowerOffSwitch.setChecked(true);
                                binding.twentyMinute.setChecked(true);
                                binding.autoPowerOffTime.setVisibility(View.VISIBLE);
                                isPowerOff=false;
                                break;
                            case 60:
                            case 3600:
                                binding.autoPowerOffSwitch.setChecked(true);
                                binding.sixtyMinute.setChecked(true);
                                binding.autoPowerOffTime.setVisibility(View.VISIBLE);
                                isPowerOff=false;
                                break;
                        }

                    }
                }
            });

        }
    }

    private class ConfimButtonListen implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            if (mPSPrinterManager.isConnecting) {
                // Example: with 20 minutes chosen this sends 20, or 1200 when the current printer
                // is PrinterSecondProType; with sleep off it sends 0 for either type.
                int time=0;
                if(!isPowerOff) {
                    time = autoPoweroffTime;
                    // printer type 21 expects the sleep time in seconds
                    if(FunctionConstant.currentPrinter==FunctionConstant.PrinterSecondProType)
                        time=time*60;
                }
                // Success shows a toast and closes the screen; failure keeps it open so the user
                // can try again.
                mPSPrinterManager.setSleepTime(time, new PSPrinterManager.BaseRequestListener() {
                    @Override
                    public void onResponse(boolean isProgress, String info) {
                        if(isProgress){
                            Toast.makeText(AutoPoweroffSetting2.this, R.string.toast43, Toast.LENGTH_LONG).show();
                            finish();
                        }else{
                            Toast.makeText(AutoPoweroffSetting2.this, R.string.PRINTER_II_SETSLEEPTIME_FAILURE, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }else{
                Toast.makeText(AutoPoweroffSetting2.this,R.string.toast42,Toast.LENGTH_LONG).show();
            }
        }
    }

    private class SwitchButtonListen implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            if(arg1){
                binding.autoPowerOffTime.setVisibility(View.VISIBLE);//显示选择框
                // Turning the switch on does not hide the confirm row; if no minute has been
                // picked yet, confirm sends autoPoweroffTime's 0.
                isPowerOff=false;
            }else{
                binding.autoPowerOffTime.setVisibility(View.INVISIBLE);//隐藏选择框
                // Switching off needs no minute choice, so confirm is shown straight away.
                binding.autoPowerOffConfimLayout.setVisibility(View.VISIBLE);//显示确认按钮
                isPowerOff=true;
            }
        }
    }

    private class RadioGroupListen implements RadioGroup.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            switch(arg1){
                case R.id.twenty_minute:
                    binding.autoPowerOffConfimLayout.setVisibility(View.VISIBLE);//显示确认按钮
                    // Stored in minutes; ConfimButtonListen converts it when the printer needs
                    // seconds.
                    autoPoweroffTime=20;
                    break;
                case R.id.sixty_minute:
                    binding.autoPowerOffConfimLayout.setVisibility(View.VISIBLE);//显示确认按钮
                    autoPoweroffTime=60;
                    break;
            }

        }

    }

    public void mBackClick(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            //返回键
            case KeyEvent.KEYCODE_BACK:
                // The back key closes the screen without sending a printer command; false is
                // returned for every key.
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
