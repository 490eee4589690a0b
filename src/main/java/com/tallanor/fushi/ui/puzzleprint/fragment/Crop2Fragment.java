/*
 * Shows a horizontal strip of four crop aspect ratios: 1:1, 2:3, 3:4 and 9:16. Tapping one sizes
 * the host activity's crop panel to that ratio over the image view. applyCropImage then maps the
 * panel rectangle back into bitmap coordinates by inverting the image view's matrix. It clamps the
 * result to the main bitmap and returns the cropped copy, and isApplyCropImage reports whether a
 * real crop happened. The fragment registers with EventBus in onActivityCreated and unregisters in
 * onDestroy, and a SUCESS event runs initData again.
 */
package com.tallanor.fushi.ui.puzzleprint.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tallanor.fushi.R;
import com.tallanor.fushi.bean.CropBean;
import com.tallanor.fushi.contans.EventMessage;
import com.tallanor.fushi.ui.adapter.CropBottomAdapter;
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Crop2Fragment extends BaseEdit2Fragment  implements CropBottomAdapter.MyItemClickListener {
    View mCorpFragment;
    RecyclerView mCropView;
    List<CropBean> mCropList;
    /**
     * Reset to false at the start of each applyCropImage call and set true only after a cropped
     * bitmap is created, so callers can tell a real crop from the fallback.
     */
    public boolean isApplyCropImage = false;

    private CropBottomAdapter mCropBottomAdapter;
    private String orginaltip;
    /**
     * Index of the last accepted ratio tap.
     */
    public int mPosition = 0;


    public static Crop2Fragment newInstance() {
        Crop2Fragment fragment =  new Crop2Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Log.d("Crop2Fragment","onCreateView");
        // Reuses the filter fragment's layout, with filter_recycle serving as the ratio list.
        mCorpFragment = layoutInflater.inflate(R.layout.activity_filter_fragment_layout, null);
        mCropView = (RecyclerView) mCorpFragment.findViewById(R.id.filter_recycle);
        return mCorpFragment;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("Crop2Fragment","onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        orginaltip = getString(R.string.edit_original);
        activity.getCustomVp().getBitmapRect();

        initView();
    }

    /**
     * EventBus calls this by name on the main thread for each posted EventMessage, and only SUCESS
     * is acted on.
     */
    public void onEventMainThread(EventMessage msg) {
        switch (msg) {
            case SUCESS:
                Log.i("jia", "Crop2Fragment====SUCCSE");

                initData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        initData();
        mCropView.setHasFixedSize(true);
        //创建布局管理
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mCropView.setLayoutManager(layoutManager);
        mCropBottomAdapter = new CropBottomAdapter(mCropList, getActivity());
        mCropView.setAdapter(mCropBottomAdapter);
        mCropBottomAdapter.setItemClickListener2(this);

    }

    private void initData() {
        // Each ratio equals the first number of its label divided by the second. For example, 3:4
        // gives 0.75 and 9:16 gives 0.5625. The ratio is handed to setRatioCropRect when the entry
        // is tapped.
        mCropList = new ArrayList<>();

        CropBean mCrop = new CropBean(R.mipmap.crop_one, R.mipmap.crop_one_red, 1f, "1:1");
        mCropList.add(mCrop);
        mCrop = new CropBean(R.mipmap.crop_two, R.mipmap.crop_two_red, 2 / 3f, "2:3");
        mCropList.add(mCrop);
        mCrop = new CropBean(R.mipmap.crop_four, R.mipmap.crop_four_red, 0.75f, "3:4");
        mCropList.add(mCrop);
        mCrop = new CropBean(R.mipmap.crop_eight, R.mipmap.crop_eight_red, 0.5625f, "9:16");
        mCropList.add(mCrop);
    }
    /**
     * 裁剪图片
     */
    public Bitmap applyCropImage() {
        isApplyCropImage = false;
        try {
            // The crop rectangle is in view coordinates. The mapRect call below writes its result
            // back into this same RectF object.
            RectF mRectF = activity.getCropPanel().getCropRect();
            Matrix mMatrix = activity.getCustomVp().getImageViewMatrix();
            float[] values = new float[9];
            mMatrix.getValues(values);

            // Inverting the image view matrix turns view coordinates into bitmap coordinates. For
            // example, with a scale of 2 and a shift of 10 on x, a view left edge of 30 maps to
            // bitmap x 10.
            Matrix3 invertMatrix = new Matrix3(values).inverseMatrix();

            Matrix invertM = new Matrix();
            invertM.setValues(invertMatrix.getValues());
            invertM.mapRect(mRectF);

            // The float-to-int casts truncate toward zero, so fractional pixels are dropped.
            int with = (int) mRectF.width();
            int height = (int) mRectF.height();

            int x = (int) mRectF.left;
            int y = (int) mRectF.top;

            // A negative origin is moved to 0 and the size shrinks by the part cut off.
            if (x < 0) {
                // For example, a left edge of -20 with width 300 becomes x 0 with width 280.
                with += x;
                x = 0;
            }
            if (y < 0) {
                height += y;
                y = 0;
            }

            // Clamps the right and bottom edges to the bitmap. For example, with a bitmap width of
            // 1000, x 900 and width 200, the width becomes 100.
            if ((x + with) > activity.getMainBitmap().getWidth()) {
                with = activity.getMainBitmap().getWidth() - x;
            }

            if ((y + height) > activity.getMainBitmap().getHeight()) {
                height = activity.getMainBitmap().getHeight() - y;
            }

            // createBitmap throws if the width or height has fallen to zero or below, such as when
            // the rectangle lies wholly outside the image. The catch then returns the main bitmap
            // unchanged, with the flag left false.
            Bitmap newBit = Bitmap.createBitmap(activity.getMainBitmap(), x, y, with, height);
            isApplyCropImage = true;

            return newBit;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity.getMainBitmap();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The tap is refused with a save prompt when the rotate flag is set, or when both the
        // full-view and been-saved flags are set.
        if (activity.isRotate) {
            activity.showToastSavePleast();
            return;
        }
        if (activity.isClickFullView && activity.isBeenSaved) {
            activity.showToastSavePleast();
            return;
        }
        mPosition = position;
        activity.setMode(1);
        activity.setIsBeenSaved(true);
        mCropBottomAdapter.setSelected(position);
        // The panel is hidden only when the entry's name matches the localized original label, and
        // shown otherwise. The ratio rectangle is recomputed in either case.
        if (mCropList.get(position).getmName().equals(orginaltip)) {
            activity.getCropPanel().setVisibility(View.GONE);

        } else {
            activity.getCropPanel().setVisibility(View.VISIBLE);
        }

        activity.getCropPanel().setRatioCropRect(activity.getCustomVp().getViewRect(),mCropList.get(position).getmRatio());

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
