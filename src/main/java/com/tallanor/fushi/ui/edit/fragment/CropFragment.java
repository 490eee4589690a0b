/*
 * Offers a horizontal strip of five crop ratios and turns the crop panel's rectangle into a
 * cropped bitmap. Choosing an item puts the activity into mode 1, shows or hides the crop panel
 * and sizes its rectangle to the chosen ratio inside the view rect. applyCropImage maps that
 * view-space rectangle back through the inverse of the image matrix, clamps it to the main bitmap
 * and cuts it out, recording success in isApplyCropImage. An EventBus SUCESS message rebuilds the
 * ratio list.
 */
package com.tallanor.fushi.ui.edit.fragment;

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

public class CropFragment extends BaseEditFragment implements CropBottomAdapter.MyItemClickListener {

    /**
     * True only after the last applyCropImage call produced a cropped bitmap. Each call resets it
     * to false at its start.
     */
    public boolean isApplyCropImage = false;
    List<CropBean> mCropList;
    View mCorpFragment;
    RecyclerView mCropView;

    private CropBottomAdapter mCropBottomAdapter;
    private String orginaltip;
    /**
     * Index of the last accepted item click. It starts at 0, the original entry.
     */
    public int mPosition = 0;

    public static CropFragment newInstance() {
        return new CropFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("CropFragment", "onCreateView");
        mCorpFragment = inflater.inflate(R.layout.activity_filter_fragment_layout, null);
        mCropView = (RecyclerView) mCorpFragment.findViewById(R.id.filter_recycle);
        return mCorpFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("CropFragment", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        // The guard is needed because registering an already registered subscriber makes EventBus
        // throw. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must be read before initView, because initData labels the first entry with it and
        // onItemClick compares names against it.
        orginaltip = this.getString(R.string.edit_original);
        activity.getCustomVp().getBitmapRect();
        initView();
    }

    /**
     * EventBus calls this on the main thread for each posted EventMessage. Only SUCESS is handled,
     * and other values are ignored.
     */
    public void onEventMainThread(EventMessage sucess) {
        switch (sucess) {
            case SUCESS:
                Log.i("jia", "CropFragment====SUCCSE");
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
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mCropView.setLayoutManager(layoutManager);
        mCropBottomAdapter = new CropBottomAdapter(mCropList, getActivity());
        mCropView.setAdapter(mCropBottomAdapter);
        mCropBottomAdapter.setItemClickListener(this);
    }

    private void initData() {
        mCropList = new ArrayList<>();
        // The ratio -1 marks the original, uncropped choice. Each other ratio is the label's first
        // number over its second, so 2:3 gives 0.667.
        mCropList.add(new CropBean(R.mipmap.crop_yuan, R.mipmap.crop_yuan_red, -1.0f, orginaltip));
        mCropList.add(new CropBean(R.mipmap.crop_one, R.mipmap.crop_one_red, 1.0f, "1:1"));
        mCropList.add(new CropBean(R.mipmap.crop_two, R.mipmap.crop_two_red, 2.0f / 3, "2:3"));
        mCropList.add(new CropBean(R.mipmap.crop_four, R.mipmap.crop_four_red, 3.0f / 4, "3:4"));
        mCropList.add(new CropBean(R.mipmap.crop_eight, R.mipmap.crop_eight_red, 9.0f / 16, "9:16"));
    }

    public Bitmap applyCropImage() {
        isApplyCropImage = false;
        try {
            // the crop rect in view coordinates
            RectF imageRect = activity.getCropPanel().getCropRect();

            Matrix imageMatrix = activity.getCustomVp().getImageViewMatrix();
            // map the crop rect back into bitmap coordinates with the inverse image matrix
            float[] matrixValues = new float[9];
            imageMatrix.getValues(matrixValues);
            Matrix3 matrix3 = new Matrix3(matrixValues);
            Matrix3 inverseMatrix = matrix3.inverseMatrix();
            Matrix matrix = new Matrix();
            matrix.setValues(inverseMatrix.getValues());
            matrix.mapRect(imageRect);

            // The casts truncate toward zero. Example for a 1000 px wide bitmap: left -20.7 and
            // width 1050.4 give x -20, which is clamped to 0, then width 1050, which loses those
            // 20 px to 1030 and is trimmed to 1000.
            int x = (int) imageRect.left;
            int y = (int) imageRect.top;
            int width = (int) imageRect.width();
            int height = (int) imageRect.height();
            // Moves a left or top edge that lies outside the bitmap to 0 and shrinks the size by
            // the same amount, so the far edge stays where it was.
            if (x < 0) {
                width += x;
                x = 0;
            }
            if (y < 0) {
                height += y;
                y = 0;
            }

            // Trims the right and bottom edges to the bitmap size. A rectangle that is still empty
            // or outside the bitmap after this makes createBitmap throw, and the catch below
            // handles that.
            if (x + width > activity.getMainBitmap().getWidth()) {
                width = activity.getMainBitmap().getWidth() - x;
            }
            if (y + height > activity.getMainBitmap().getHeight()) {
                height = activity.getMainBitmap().getHeight() - y;
            }
            Bitmap cropedBitmap = Bitmap.createBitmap(activity.getMainBitmap(), x, y, width, height);
            isApplyCropImage = true;

            return cropedBitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
            return activity.getMainBitmap();
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // Clicks are refused with a prompt to save while isRotate is set, or when both
        // isClickFullView and isBeenSaved are set.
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

        // Choosing the original entry first restores the bitmap through the activity, and then the
        // panel is hidden.
        if (position == 0) {
            activity.resetBitmapWithWhiteEdge();
        }
        mCropBottomAdapter.setSelected(position);
        // The panel is hidden by name, not by position, so the entry whose label equals orginaltip
        // is the one that hides it.
        if (mCropList.get(position).getmName().equals(orginaltip)) {
            activity.getCropPanel().setVisibility(View.GONE);
        } else {
            activity.getCropPanel().setVisibility(View.VISIBLE);
        }
        // This also runs for the original entry, which passes its -1 ratio while the panel is
        // hidden.
        activity.getCropPanel().setRatioCropRect(activity.getCustomVp().getViewRect(), mCropList.get(position).getmRatio());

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
