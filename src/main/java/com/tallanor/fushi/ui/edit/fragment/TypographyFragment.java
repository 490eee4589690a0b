/*
 * Adjusts the saturation, brightness and contrast of the main bitmap with three seek bars that
 * feed one PhotoEnhance. Each bar runs from 0 to 256, with 128 as the neutral middle. A change is
 * applied only when the user releases a bar: the label shows the offset from the middle, and the
 * enhanced bitmap becomes the activity's main and displayed bitmap. initView must run before any
 * bar is released, because it creates the PhotoEnhance. An EventBus SUCESS message reruns it,
 * resetting the bars and rebuilding PhotoEnhance from the current main bitmap.
 */
package com.tallanor.fushi.ui.edit.fragment;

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

public class TypographyFragment extends BaseEditFragment implements SeekBar.OnSeekBarChangeListener {
    public static final int INDEX = 3;
    SeekBar mSunBar, mBrightBar, mContrastBar;
    TextView mTvSun, mTvBrightness, mTvContrast;

    private int pregress = 0;
    private View mainView;
    private PhotoEnhance mPhotoEnhance;
    private Bitmap bit = null;

    /**
     * Maps a progress offset of up to ±128 to a label of up to ±100. For example, progress 192
     * gives (192 - 128) × 0.78125 = 50.
     */
    private float scale = 200 / 256f; //进度差值换算比例


    public static TypographyFragment newInstance() {
        return new TypographyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("TypographyFragment", "onCreateView");
        // The view is inflated once and kept. When it is requested again, it is first detached
        // from its old parent, because a view that already has a parent cannot be added to
        // another.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.activity_typography_fragment_layout, null);
            mSunBar = (SeekBar) mainView.findViewById(R.id.edit_sun_seekBar);
            mTvSun = (TextView) mainView.findViewById(R.id.tv_sun);
            mBrightBar = (SeekBar) mainView.findViewById(R.id.edit_brightness_seekBar);
            mTvBrightness = (TextView) mainView.findViewById(R.id.tv_brightness);
            mContrastBar = (SeekBar) mainView.findViewById(R.id.edit_contrast_seekBar);
            mTvContrast = (TextView) mainView.findViewById(R.id.tv_contrast);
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

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Failures during setup are only logged, so the bars or mPhotoEnhance can be left without
        // setup.
        try {
            initView();
        } catch (Exception ex) {
            Log.i("jia", ex.toString());
        }
    }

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
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Holds the last progress of any bar. onStopTrackingTouch sets it to the progress of the
        // bar being released before reading it.
        pregress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int type = 0;
        pregress = seekBar.getProgress();
        // The cast truncates toward zero: progress 0 gives -100, 256 gives 100, and 130 gives
        // (int) 1.5625 = 1.
        int number = (int) ((pregress - 128) * scale);
        // type tells handleImage which adjustment to apply: 0 for the saturation bar, 1 for
        // brightness and 2 for contrast. It stays 0 for any other bar id.
        switch (seekBar.getId()) {
            case R.id.edit_sun_seekBar:
                activity.setMode(3);
                // PhotoEnhance receives the raw progress from 0 to 256, not the label offset.
                mPhotoEnhance.setSaturation(pregress);
                mTvSun.setText("" + number);
                // Each release appends one label to normalprint_saturation, so the string grows
                // with every adjustment.
                activity.normalprint_saturation += "亮度,";
                break;
            case R.id.edit_brightness_seekBar:
                type = 1;
                activity.setMode(3);
                mPhotoEnhance.setBrightness(pregress);
                mTvBrightness.setText("" + number);
                activity.normalprint_saturation += "饱和度,";
                break;
            case R.id.edit_contrast_seekBar:
                type = 2;
                activity.setMode(3);
                mPhotoEnhance.setContrast(pregress);
                mTvContrast.setText("" + number);
                activity.normalprint_saturation += "对比度,";
                break;
        }

        bit = mPhotoEnhance.handleImage(type);
        activity.setMainBitmap(bit);
        activity.getCustomVp().setImageBitmap(bit);
        // Runs after every release, even when the bar ends back at 128.
        activity.setIsBeenSaved(true);
    }

    public void onEventMainThread(EventMessage sucess) {
        switch (sucess) {
            case SUCESS:
                Log.i("jia", "TypographyFragment====SUCCSE");
                initView();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Dropped before unregistering, so a new PhotoEnhance is only created by a later initView.
        mPhotoEnhance = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onShow() {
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
