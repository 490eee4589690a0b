/*
 * Adjusts the host activity's main photo with three seek bars (saturation, brightness, contrast)
 * and writes each result back into the activity. The view is inflated once and cached, and
 * onActivityCreated registers for EventBus messages and calls initView. initView resets the bars
 * and builds a PhotoEnhance from the activity's current bitmap. When a drag ends,
 * onStopTrackingTouch feeds the raw bar value into that PhotoEnhance, renders with a mode chosen
 * by the bar, and replaces the activity's bitmap and preview. A SUCESS event runs initView again,
 * so later edits start from the activity's bitmap at that moment.
 */
package com.tallanor.fushi.ui.idcard.fragment;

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
 * @description:附印美图
 */
public class TypographyIdPhotoFragment extends BaseIdPhotoEditFragment implements SeekBar.OnSeekBarChangeListener {
    public static final int INDEX = 3;
    SeekBar mSunBar;
    TextView mTvSun;
    SeekBar mBrightBar;
    TextView mTvBrightness;
    SeekBar mContrastBar;
    TextView mTvContrast;
    private View mainView;
    private PhotoEnhance mPhotoEnhance;
    private int pregress = 0;
    private Bitmap bit = null;
    /**
     * Converts a bar's offset from the 128 midpoint into a -100..100 display value at 0.78125 per
     * step, so progress 256 shows 100, 0 shows -100 and 128 shows 0.
     */
    private float scale = (float) 100 / 128;

    public static TypographyIdPhotoFragment newInstance() {
        TypographyIdPhotoFragment fragment = new TypographyIdPhotoFragment();
        return fragment;
    }

    @Override
    public void onShow() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("TypographyFragment", "onCreateView");
        // The view is kept across view recreations, so it must be detached from any previous
        // parent before being returned, because a View can have only one parent.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.activity_typography_fragment_layout, null);
            mSunBar = mainView.findViewById(R.id.edit_sun_seekBar);
            mTvSun = mainView.findViewById(R.id.tv_sun);
            mBrightBar = mainView.findViewById(R.id.edit_brightness_seekBar);
            mTvBrightness = mainView.findViewById(R.id.tv_brightness);
            mContrastBar = mainView.findViewById(R.id.edit_contrast_seekBar);
            mTvContrast = mainView.findViewById(R.id.tv_contrast);
        }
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
        // The check keeps a repeated onActivityCreated on the same instance from registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Failures in initView are only logged, so the fragment still shows even if setup stops
        // partway.
        try {
            initView();
        } catch (Exception e) {
            Log.i("jia", e.toString());
        }
    }

    /**
     * Puts all three bars at the 128 midpoint of a 0..256 range with label 0, then creates a fresh
     * PhotoEnhance over the activity's current main bitmap, which later adjustments are applied
     * to.
     */
    private void initView() {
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
        mPhotoEnhance = new PhotoEnhance(activity.getMainBitmap());

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Holds the last value from any bar; the stop handler re-reads the released bar's
        // progress.
        pregress = progress;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // PhotoEnhance receives the raw 0..256 value, while only the labels use the scaled offset;
        // for example, progress 192 is passed as 192 and shown as (192 - 128) * 0.78125 = 50.
        pregress = seekBar.getProgress();
        // The mode picks what handleImage renders: it stays 0 for the sun bar, becomes 1 for
        // brightness and 2 for contrast.
        int mode = 0;
        int progress = (int) ((pregress - 128) * scale);
        switch (seekBar.getId()) {
            case R.id.edit_brightness_seekBar:
                activity.setMode(3);
                mPhotoEnhance.setBrightness(pregress);
                mode = 1;
                mTvBrightness.setText(progress + "");
                activity.normalprint_saturation += "饱和度,";
                break;
            case R.id.edit_sun_seekBar:
                activity.setMode(3);
                mPhotoEnhance.setSaturation(pregress);
                mTvSun.setText(progress + "");
                activity.normalprint_saturation += "亮度,";
                break;
            case R.id.edit_contrast_seekBar:
                activity.setMode(3);
                mPhotoEnhance.setContrast(pregress);
                mode = 2;
                mTvContrast.setText(progress + "");
                activity.normalprint_saturation += "对比度,";
                break;

        }
        // The rendered bitmap becomes the activity's main bitmap and is shown in its viewer, and
        // the activity's saved flag is set to true after every adjustment.
        bit = mPhotoEnhance.handleImage(mode);
        activity.setMainBitmap(bit);
        activity.getCustomVp().setImageBitmap(bit);
        activity.setIsBeenSaved(true);
    }

    /**
     * This EventBus library delivers events to methods named onEventMainThread on the main thread,
     * which lets initView touch the views here.
     */
    public void onEventMainThread(EventMessage msg) {
        switch (msg) {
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
        // Unregistering here matches the registration in onActivityCreated.
        mPhotoEnhance = null;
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
