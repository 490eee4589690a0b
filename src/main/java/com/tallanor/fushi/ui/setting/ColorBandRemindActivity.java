/*
 * Shows how much ribbon the current printer has left and controls the low-ribbon reminder.
 * Capacity is 60 prints for the first printer type and 40 for any other. The printed count stored
 * in ShareDataLocal is subtracted from it, and a warning appears when 10 or fewer remain. The
 * switch stores the reminder flag and shows or hides the detail section. The reset button sets the
 * stored count to zero.
 */
package com.tallanor.fushi.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivitySaveNumberPicturesBinding;
import com.tallanor.fushi.ui.MainActivity;
import com.tallanor.fushi.utils.AppLanguageUtils;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.tallanor.fushi.utils.ToastUtil;

/**
 * 碳带提醒
 */
public class ColorBandRemindActivity extends BaseActivity {
    ActivitySaveNumberPicturesBinding binding;
    private ShareDataLocal local;
    /**
     * 当前打印机的碳带总数
     */
    private int colorBandNumber;
    /**
     * 是否是英文
     */
    private boolean isEnglish=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_save_number_pictures);
        local=ShareDataLocal.getInstance(this);
        initViews();
    }

    /**
     * Example: with the first printer type and 52 printed, the remaining count is 60-52 = 8, which
     * is 10 or less, so leftoverPrintedRemind is shown.
     */
    private void initViews() {
        if(FunctionConstant.currentPrinter==FunctionConstant.PrinterFirstType){
            colorBandNumber=60;
        }else {
            colorBandNumber=40;
        }
        binding.saveNumberTopLayout.topTitle.setText(R.string.ribbon_reminding_title);
        if (local.getColorBandRemine()) {
            binding.isSavePictureNumButton.setChecked(true);
        } else {
            binding.isSavePictureNumButton.setChecked(false);
        }
        binding.printerNumber.setText(MainActivity.serialNumber);
        isEnglish= AppLanguageUtils.isAppLanguageEnglish(this);
        int printedPhotosNumber=local.getPrintedPhotosNumber();
        String s=getResources().getString(R.string.sheet);
        // English text uses "sheets" only for counts above 1, so a count of 1 or 0 keeps the sheet
        // resource string.
        if (isEnglish){
            //英文
            if (printedPhotosNumber>1){
                //大于一张的复数
                s="sheets";
            }
        }
        binding.alreadyPrinted.setText(printedPhotosNumber+s);
        String leftResourceSt=getResources().getString(R.string.sheet);
        if (isEnglish){
            //英文
            if ((colorBandNumber-printedPhotosNumber)>1){
                leftResourceSt="sheets";
            }
        }
        binding.leftoverPrinted.setText((colorBandNumber-printedPhotosNumber)+leftResourceSt);
        // If more were printed than the capacity, the difference is negative and still 10 or less,
        // so the warning shows.
        if ((colorBandNumber-printedPhotosNumber)<=10){
            binding.leftoverPrintedRemind.setVisibility(View.VISIBLE);
        }else {
            binding.leftoverPrintedRemind.setVisibility(View.GONE);
        }
        // The detail section follows the switch state restored just above.
        if (binding.isSavePictureNumButton.isChecked()){
            binding.isGone.setVisibility(View.VISIBLE);
        }else {
            binding.isGone.setVisibility(View.GONE);
        }
        // Registered after the initial setChecked call, so restoring the saved state does not
        // write the flag back again.
        binding.isSavePictureNumButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    local.setColorBandRemine(true);
                    binding.isGone.setVisibility(View.VISIBLE);
                }else {
                    local.setColorBandRemine(false);
                    binding.isGone.setVisibility(View.GONE);
                }
            }
        });
        // After the stored count is set to 0, the remaining label shows the full capacity, which
        // is 40 or 60 and therefore plural in English.
        binding.returnToZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local.setPrintedPhotosNumber(0);
                String resourceSt=getResources().getString(R.string.sheet);
                binding.alreadyPrinted.setText(0+resourceSt);
                if(isEnglish){
                    resourceSt="sheets";
                }
                binding.leftoverPrinted.setText(colorBandNumber+resourceSt);
                ToastUtil.showToast(ColorBandRemindActivity.this,getResources().getString(R.string.resetting_success));
            }
        });

    }


    /**
     * 返回按钮
     *
     * @param view
     */
    public void mBackClick(View view) {
        finish();
    }
}
