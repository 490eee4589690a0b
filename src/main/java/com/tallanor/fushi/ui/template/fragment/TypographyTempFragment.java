/*
 * Adjusts the editor's main bitmap with three seek bars, wired to saturation, brightness and
 * contrast, each running from 0 to 256 with 128 as the neutral midpoint. When the activity is
 * created, the fragment registers on the EventBus and initializes the bars. It also wraps the
 * activity's current bitmap in a PhotoEnhance. Releasing a bar feeds its value to PhotoEnhance,
 * reprocesses the image and hands the result back to the activity for display. A SUCESS event
 * resets the bars and rebuilds the enhancer from whatever bitmap the activity then holds.
 */
package com.tallanor.fushi.ui.template.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.EventMessage;
import com.tallanor.fushi.widget.imageEnhance.PhotoEnhance;

import de.greenrobot.event.EventBus;

/**
 * 调色
 *
 */
public class TypographyTempFragment extends BaseEditTempFragment implements  SeekBar.OnSeekBarChangeListener {
    public static final int INDEX = 3;
    private View mainView;


    SeekBar mSunBar;

    TextView mTvSun;

    SeekBar mBrightBar;

    TextView mTvBrightness;

    SeekBar mContrastBar;

    TextView mTvContrast;

    /**
     * Last progress value seen from any of the three bars; onStopTrackingTouch overwrites it with
     * the released bar's own progress before it is used.
     */
    private int pregress = 0;
    private Bitmap bit = null;

    private PhotoEnhance mPhotoEnhance;

    /**
     * Maps a bar's distance from the 128 midpoint onto the label range: progress 256 gives (256 -
     * 128) * 200 / 256 = 100, progress 0 gives -100, and 128 gives 0.
     */
    private float scale = 200f / 256f;

    public static TypographyTempFragment newInstance() {
        TypographyTempFragment fragment = new TypographyTempFragment();
        return fragment;
    }

    public TypographyTempFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d("TypographyFragment", "onCreateView");

        // The view is inflated and its widgets looked up only once, then reused on later
        // onCreateView calls.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.activity_typography_fragment_layout, null);
            mSunBar = mainView.findViewById(R.id.edit_sun_seekBar);
            mTvSun = mainView.findViewById(R.id.tv_sun);
            mBrightBar = mainView.findViewById(R.id.edit_brightness_seekBar);
            mTvBrightness = mainView.findViewById(R.id.tv_brightness);
            mContrastBar = mainView.findViewById(R.id.edit_contrast_seekBar);
            mTvContrast = mainView.findViewById(R.id.tv_contrast);
        }

        // A reused view may still be attached to the container of an earlier creation; Android
        // throws if a view that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mainView.getParent();
        if (parent != null) {
            parent.removeView(mainView);
        }
        return mainView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("TypographyFragment", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Failures in initView are only logged, so the fragment still attaches even if setup could
        // not complete.
        try {
            initView();
        } catch (Exception e) {
            Log.i("jia", e.toString());
        }


    }

    /**
     * 初始化视图
     */
    private void initView() {
        // A max of 256 with progress 128 puts the thumb at the neutral midpoint, which matches the
        // "0" label.
        mSunBar.setMax(256);
        mSunBar.setProgress(128);
        mTvSun.setText("0");
        mSunBar.setOnSeekBarChangeListener(this);

        mBrightBar.setMax(256);
        mBrightBar.setProgress(128);
        mTvBrightness.setText("0");
        mBrightBar.setOnSeekBarChangeListener(this);

        mContrastBar.setMax(256);
        mContrastBar.setProgress(128);
        mTvContrast.setText("0");
        mContrastBar.setOnSeekBarChangeListener(this);
        // The enhancer holds the bitmap the activity has at this moment; later changes to the
        // activity's bitmap reach it only when initView runs again.
        mPhotoEnhance = new PhotoEnhance(activity.getMainBitmap());
    }



    @Override
    public void onShow() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // One field is shared by all three bars. onStopTrackingTouch resets it to the released
        // bar's own progress before applying it.
        pregress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        pregress = seekBar.getProgress();
        // Example: a bar released at 192 gives (192 - 128) * 0.78125 = 50, shown as "50"; integer
        // casting truncates toward zero.
        int pro = (int) ((pregress - 128) * scale);
        // The type value tells handleImage which adjustment to apply; it stays 0 if the bar id
        // matches no case.
        int type = 0;
        switch (seekBar.getId()) {
            case R.id.edit_sun_seekBar:
                activity.setMode(2);
                type = 0;
                mPhotoEnhance.setSaturation(pregress);
                mTvSun.setText("" + pro);
                // Each release appends another name to the activity's string, so repeated
                // adjustments of one bar add the same name several times.
                activity.normalprint_saturation+="亮度,";
                break;
            case R.id.edit_brightness_seekBar:
                activity.setMode(2);
                type = 1;
                mPhotoEnhance.setBrightness(pregress);
                mTvBrightness.setText("" + pro);
                activity.normalprint_saturation+="饱和度,";
                break;
            case R.id.edit_contrast_seekBar:
                activity.setMode(2);
                type = 2;
                mPhotoEnhance.setContrast(pregress);
                mTvContrast.setText("" + pro);
                activity.normalprint_saturation+="对比度,";
                break;
        }
        // The processed result replaces the activity's main bitmap and is shown in its custom
        // view, and the activity's saved flag is set to true after every adjustment.
        bit = mPhotoEnhance.handleImage(type);
        activity.setMainBitmap(bit);
        activity.getCustomVp().setImageBitmap(bit);
        activity.setIsBeenSaved(true);
    }

    /**
     * EventBus delivers events to methods named onEventMainThread on the main thread, so initView
     * can touch the views here.
     */
    public void onEventMainThread(EventMessage event) {

        switch (event) {
            case SUCESS:
                Log.i("jia", "TypographyFragment====SUCCSE");
                initView();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        mPhotoEnhance = null;
        // Balances the registration made in onActivityCreated; the isRegistered check there keeps
        // a second creation from registering twice.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
