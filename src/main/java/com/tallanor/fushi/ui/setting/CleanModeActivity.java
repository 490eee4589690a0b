/*
 * Runs a guided printer-cleaning wizard. The next and previous buttons move the step field through
 * instruction screens 1 to 3 and a start screen 4, showing only the matching panel each time.
 * Pressing next on screen 4 restarts the shared PHPrinterManager, starts cleaning with a new
 * CleanCallBack and spins a loading animation. The callback's error or done events stop the
 * animation and set isCleanFinished back to true. Leaving the screen is allowed only while that
 * flag is true; on done, the activity returns to MainActivity by itself.
 */
package com.tallanor.fushi.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityCleanModeBinding;
import com.tallanor.fushi.print.hiti.ErrorCheck;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.MainActivity;
import com.evreza.printerprotocol.printercommand.BasicCommand;
import com.evreza.printerprotocol.printercommand.ICommand;
import com.evreza.printerprotocol.printercommand.Job;

public class CleanModeActivity extends BaseActivity {

    ActivityCleanModeBinding binding;
    /**
     * Values 1 to 3 are instruction screens and 4 is the start screen. Value 5 means a clean has
     * been started; it stays 5 after an error, so pressing next again reruns the clean.
     */
    int step = 1;
    private PHPrinterManager mPHPrinterManager;
    private boolean isCheckSuccess = true;
    private CleanCallBack cleanCallBack;
    /**
     * Same view as binding.cleanBar; the rotate animation runs on it and both callbacks clear it.
     */
    View progress;
    /**
     * 清洗模式的进度条
     */
    private int currentProgresValue;
    /**
     * 进度条速度
     */
    private int PROGRESS_TIMER = 300;
    /**
     * 错误信息
     */
    private String errMessage;
    /**
     * 打印机状态
     */
    private int state;
    private String TAG = "CleanModeActivity";
    /**
     * False only between starting a clean and receiving onCleanDone or onErrorResponse; mBackClick
     * and onKeyDown do nothing while it is false.
     */
    private boolean isCleanFinished = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clean_mode);
        // The manager is fetched once here and shared by CleanStep and every callback method,
        // including its restart, cleanPrinter, recovery and stopCommand calls.
        mPHPrinterManager = PHPrinterManager.getInstance(this);
        initView();
    }

    private void initView() {
        progress = findViewById(R.id.clean_bar);
        binding.cleanModeTop.topTitle.setText(R.string.clean_mode);
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CleanStep();
            }
        });
        binding.previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviousStep();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(this.TAG, "on destroy");
    }

    /**
     * Each branch advances step by one and shows exactly one of the four panels. The final else
     * branch handles both step 4 and step 5, so it covers the first start and a retry after an
     * error.
     */
    private void CleanStep() {
        if (step == 1) {
            step = 2;
            binding.cleanStep1.setVisibility(View.GONE);
            binding.cleanStep2.setVisibility(View.VISIBLE);
            binding.cleanStep3.setVisibility(View.GONE);
            binding.cleanStep4.setVisibility(View.GONE);
            binding.previous.setVisibility(View.VISIBLE);
        } else if (step == 2) {
            step = 3;
            binding.cleanStep1.setVisibility(View.GONE);
            binding.cleanStep2.setVisibility(View.GONE);
            binding.cleanStep3.setVisibility(View.VISIBLE);
            binding.cleanStep4.setVisibility(View.GONE);
            binding.previous.setVisibility(View.VISIBLE);
        } else if (step == 3) {
            step = 4;
            binding.cleanStep1.setVisibility(View.GONE);
            binding.cleanStep2.setVisibility(View.GONE);
            binding.cleanStep3.setVisibility(View.GONE);
            binding.cleanStep4.setVisibility(View.VISIBLE);

            binding.cleanText.setText(getString(R.string.clean_processing));
            binding.previous.setVisibility(View.VISIBLE);
            binding.cleanText.setText("");
        }else {
            // Cleared before the printer is contacted, so back clicks and the back key are ignored
            // until a callback reports an outcome.
            isCleanFinished = false;
            step = 5;
            // A fresh callback is built for every start, including retries.
            cleanCallBack = new CleanCallBack();
            // Next stays disabled until onErrorResponse re-enables it; onCleanDone leaves the
            // screen instead.
            binding.next.setEnabled(false);
            binding.cleanText.setText(getString(R.string.clean_processing));
            binding.cleanText.setTextColor(getResources().getColor(R.color.black));
            binding.step4Process.setVisibility(View.VISIBLE);
            // The manager is restarted before cleanPrinter is called with this run's callback.
            mPHPrinterManager.restart();
            mPHPrinterManager.cleanPrinter(false, cleanCallBack);
            Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
            progress.startAnimation(operatingAnim);
        }
    }

    /**
     * There is nothing to do on step 1. Steps 4 and 5 both go back to screen 3, which also
     * restores the next label that an error may have changed and clears the status text.
     */
    private void PreviousStep() {
        if (step == 2) {
            step = 1;
            binding.cleanStep1.setVisibility(View.VISIBLE);
            binding.cleanStep2.setVisibility(View.GONE);
            binding.cleanStep3.setVisibility(View.GONE);
            binding.cleanStep4.setVisibility(View.GONE);
            binding.previous.setVisibility(View.GONE);
        } else if (step == 3) {
            step = 2;
            binding.cleanStep1.setVisibility(View.GONE);
            binding.cleanStep2.setVisibility(View.VISIBLE);
            binding.cleanStep3.setVisibility(View.GONE);
            binding.cleanStep4.setVisibility(View.GONE);
            binding.previous.setVisibility(View.VISIBLE);
        } else if (step == 4 || step == 5) {
            step = 3;
            binding.cleanStep1.setVisibility(View.GONE);
            binding.cleanStep2.setVisibility(View.GONE);
            binding.cleanStep3.setVisibility(View.VISIBLE);
            binding.cleanStep4.setVisibility(View.GONE);
            binding.previous.setVisibility(View.VISIBLE);
            // Undoes the label set to "determine" by onErrorResponse.
            binding.next.setText(R.string.next_step);
            binding.cleanText.setText("");
        }
    }

    /**
     * 返回按钮
     *
     * @param view
     */
    public void mBackClick(View view) {
        // Also called from onCleanDone with a null view, which works because the view is not read.
        // The intent carries FLAG_ACTIVITY_NEW_TASK before this activity finishes.
        if (isCleanFinished) {
            Intent intent = new Intent(CleanModeActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            CleanModeActivity.this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same guard as mBackClick; the method returns false whether or not it navigated.
        if (keyCode == KeyEvent.KEYCODE_BACK && isCleanFinished) {
            Intent intent = new Intent(CleanModeActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            CleanModeActivity.this.finish();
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


    /**
     * 回调方法
     */
    private class CleanCallBack implements ICommand.IPrinter {
        
        @Override
        public void onGetPrinterStatusFinished(ICommand.JobStatus status, int errorCode, String error) {

        }

        @Override
        public void onErrorResponse(ICommand.Error error, String responseStr) {
            // Messages containing the cover token are replaced by the localized cover-not-open
            // text. An empty message stops the command and ends the running state, so next and
            // back work again.
            String result = ErrorCheck.getMessage(CleanModeActivity.this, responseStr);
            if (result.contains("NEED_COVER_OPEN_FOR_CLEAN_MODE")) {
                result = getResources().getString(R.string.CLEAN_ERROR_COVER_NOT_OPEN);
            }
            // For a non-empty message, shows it with a retry hint in the abnormal colour and
            // relabels next as determine. Pressing next then goes through CleanStep's else branch
            // again. The spinner is hidden and recovery is requested; onRecoveryFinished later
            // stops the command.
            if (!result.equals("")) {
                binding.cleanText.setText(result + "\n" + getString(R.string.click_ok_retry));
                binding.cleanText.setTextColor(CleanModeActivity.this.getResources().getColor(R.color.abnormal));
                isCheckSuccess = false;
                isCleanFinished = true;
                binding.next.setText(R.string.determine);
                binding.next.setEnabled(true);
                progress.clearAnimation();
                binding.cleanBar.setVisibility(View.INVISIBLE);
                mPHPrinterManager.recovery();
            } else {
                isCleanFinished = true;
                binding.next.setEnabled(true);
                progress.clearAnimation();
                mPHPrinterManager.stopCommand();
            }

        }

        @Override
        public void onRecoveryFinished(Job job) {
            // Ends the command once the recovery started in onErrorResponse has finished.
            mPHPrinterManager.stopCommand();
        }

        @Override
        public void onGetUnCleanNumber(int type) {

        }

        @Override
        public void onShowWaitingDialog(boolean isWaiting) {
            Log.d(TAG, "onShowWaitingDialog" + isWaiting);
        }

        @Override
        public void onEjectPaperJamDone() {

        }

        /**
         * The flag must be set before mBackClick runs below, otherwise its guard would block the
         * return to MainActivity.
         */
        @Override
        public void onCleanDone() {
            isCleanFinished = true;
            isCheckSuccess = true;
            Log.d("******************", "onCeanDone");
            progress.clearAnimation();
            binding.cleanBar.setVisibility(View.INVISIBLE);
            binding.cleanText.setText(R.string.complete);
            Toast.makeText(CleanModeActivity.this, R.string.toast44, Toast.LENGTH_SHORT).show();
            // The command is stopped before the activity leaves, so the manager is not left
            // running for this screen.
            mPHPrinterManager.stopCommand();
            mBackClick(null);
        }

        @Override
        public void onSendPhotoFinished(int index, ICommand.Error error) {

        }

        @Override
        public void onGetOriginalImageFinished(Job job) {

        }

        @Override
        public void onCheckSdCardPlugged(Job job, String result) {

        }

        @Override
        public void onGetInfoResult(BasicCommand.InfoType type, String info) {

        }
    }


}
