/*
 * Three seek bars adjust the saturation, brightness and contrast of the host activity's main
 * bitmap through a PhotoEnhance built from that bitmap. Dragging only records the progress. On
 * release, onStopTrackingTouch passes the raw progress to PhotoEnhance, renders with handleImage
 * using a mark for the chosen adjustment, and pushes the result to the activity and its image
 * view. A SUCESS event resets all bars to the centre and rebuilds PhotoEnhance from the current
 * main bitmap.
 */
package com.tallanor.fushi.ui.puzzleprint.fragment;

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

public class Typography2Fragment extends BaseEdit2Fragment implements SeekBar.OnSeekBarChangeListener {
    private View mainView;
    public final static int INDEX = 3 ;
    private PhotoEnhance mPhotoEnhance;
    SeekBar mSunBar,mBrightBar,mContrastBar;
    TextView mTvSun,mTvBrightness,mTvContrast;
    private int pregress = 0;
    private Bitmap bit = null;
    /**
     * Turns the bar offset into the label value. Progress 256 gives 128 × 0.78125 = 100, and
     * progress 0 gives -100, so the labels run from -100 to 100.
     */
    private float scale = 400/512f;
    public static Typography2Fragment newInstance() {
        Typography2Fragment fragment = new Typography2Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         Log.d("TypographyFragment","onCreateView");
        // The inflated view is kept on the fragment instance and reused if onCreateView runs
        // again.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.activity_typography_fragment_layout, null);
            mSunBar = mainView.findViewById(R.id.edit_sun_seekBar);
            mTvSun = mainView.findViewById(R.id.tv_sun);
            mBrightBar = mainView.findViewById(R.id.edit_brightness_seekBar);
            mTvBrightness = mainView.findViewById(R.id.tv_brightness);
            mContrastBar = mainView.findViewById(R.id.edit_contrast_seekBar);
            mTvContrast = mainView.findViewById(R.id.tv_contrast);
        }
        // A view can have only one parent, so it is detached from any earlier container. Adding it
        // again without this would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) mainView.getParent();
        if (parent != null) {
            parent.removeView(mainView);
        }
         return mainView;

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("TypographyFragment","onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Any exception from initView is only logged, so setup stops partway without crashing.
        try {
            initView();
        }catch (Exception e){
            Log.i("jia", e.toString());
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

        // Each enhancer starts from whatever main bitmap the activity holds at this moment.
        mPhotoEnhance = new PhotoEnhance(activity.getMainBitmap());

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only stores the progress, so no image work happens while dragging.
        pregress = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        int id = seekBar.getId();
        pregress = seekBar.getProgress();
        // Defaults to 0, so a seek bar matching none of the three ids still renders with mark 0.
        int mark = 0;
        // Progress 0..256 centred on 128, shown as the scaled offset
        int value = (int)((pregress-128)*scale);
        if (id == R.id.edit_brightness_seekBar) {
            activity.setMode(3);
          mPhotoEnhance.setBrightness(pregress);
            mark = 1;
          mTvBrightness.setText(value+"");
         // Appends a label on every release, so this string grows by one entry for each adjustment
         // made.
         activity.puzzleprint_edit_saturation = activity.puzzleprint_edit_saturation+"饱和度,";
        }else if (id == R.id.edit_contrast_seekBar){
            activity.setMode(3);
            mPhotoEnhance.setContrast(pregress);
            mark = 2;
            mTvContrast.setText(value+"");
            activity.puzzleprint_edit_saturation = activity.puzzleprint_edit_saturation+"对比度,";
        }else if (id == R.id.edit_sun_seekBar){

            activity.setMode(3);
            mPhotoEnhance.setSaturation(pregress);
            mark = 0;
            mTvSun.setText(value+"");
            activity.puzzleprint_edit_saturation = activity.puzzleprint_edit_saturation+"亮度,";
        }

        // The handled bitmap replaces the activity's main bitmap and the image view's content, and
        // the activity is flagged as having unsaved changes.
        bit = mPhotoEnhance.handleImage(mark);
        activity.setMainBitmap(bit);
        activity.getCustomVp().setImageBitmap(bit);
        activity.setIsBeenSaved(true);
    }

    @Override
    public void onShow() {

    }
    public void onEventMainThread(EventMessage msg) {
        switch (msg) {
            case SUCESS:
                Log.i("jia", "TypographyFragment====SUCCSE");
                initView();
                break;
        }
    }
    @Override
    public void onDestroy() {
        // Drops the enhancer before unregistering from EventBus.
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
