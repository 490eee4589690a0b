/*
 * Shows a horizontal strip of four crop ratios and drives the host activity's crop panel. A tap
 * sets the panel to that ratio over the image view's rectangle. applyCropImage maps the panel's
 * rectangle back into main-bitmap pixels through the inverse of the image view matrix, clamps it
 * to the bitmap, and cuts it out. The fragment registers with EventBus in onActivityCreated and
 * unregisters in onDestroy, and a SUCESS event rebuilds the ratio list. The host supplies the crop
 * panel, the zoomable view and the main bitmap.
 */
package com.tallanor.fushi.ui.idcard.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tallanor.fushi.R;
import com.tallanor.fushi.bean.CropBean;
import com.tallanor.fushi.contans.EventMessage;
import com.tallanor.fushi.ui.adapter.CropBottomAdapter;
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CropIdPhotoFragment extends BaseIdPhotoEditFragment implements CropBottomAdapter.MyItemClickListener {
     /**
      * Reset to false at the start of applyCropImage and set to true only when a crop was actually
      * cut, so callers can tell a real crop from the fallback.
      */
     public boolean isApplyCropImage = false;
     /**
      * Index of the last tapped ratio.
      */
     public int mPosition = 0;
    RecyclerView mCropView;
    List<CropBean> mCropList ;
    View mCorpFragment;
    public CropImageView mCropPanel;//剪切面板
    private CropBottomAdapter mCropBottomAdapter;

    public static CropIdPhotoFragment newInstance() {
        CropIdPhotoFragment CropIdPhotoFragment = new CropIdPhotoFragment();
        return CropIdPhotoFragment;
    }

    private String orginaltip;
    private String printTyp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("Crop2Fragment","onCreateView");
        mCorpFragment = inflater.inflate(R.layout.activity_filter_fragment_layout,null);
        mCropView = (RecyclerView) mCorpFragment.findViewById(R.id.filter_recycle);
        return mCorpFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d("Crop2Fragment","onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // The guard stops a repeated onActivityCreated from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        orginaltip = getString(R.string.edit_original);
       // ensureEditActivity fills the activity field, which the next line reads directly.
       mCropPanel =  ensureEditActivity().getCropPanel();
       activity.getCustomVp().getBitmapRect();

        initView();
    }

    @SuppressWarnings("unused")//订阅者方法
    public void onEventMainThread(EventMessage event) {

        switch (event) {
            case SUCESS:
                Log.i("jia", "Crop2Fragment====SUCCSE");
                initData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销订阅者
    }

    private void initView() {
        initData();
        mCropView.setHasFixedSize(true);
        // One row laid out horizontally gives a single scrolling strip.
        StaggeredGridLayoutManager layoutManager =new StaggeredGridLayoutManager( 1 , StaggeredGridLayoutManager.HORIZONTAL);
        mCropView.setLayoutManager(layoutManager);
        mCropBottomAdapter = new CropBottomAdapter(mCropList,getActivity());
        mCropView.setAdapter(mCropBottomAdapter);
        mCropBottomAdapter.setItemClickListenerIdPhoto(this);
    }


    /**
     * The ratio is width over height: 1:1 gives 1.0, 2:3 gives 0.6666667, 3:4 gives 0.75 and 9:16
     * gives 0.5625. Each bean holds a normal icon, a selected icon, the ratio and a label.
     */
    private void initData() {
        mCropList = new ArrayList<>();
        mCropList.add(new CropBean(R.mipmap.crop_one, R.mipmap.crop_one_red,1.0f,"1:1"));
        mCropList.add(new CropBean(R.mipmap.crop_two, R.mipmap.crop_two_red,0.6666667f,"2:3"));
        mCropList.add(new CropBean(R.mipmap.crop_four, R.mipmap.crop_four_red,0.75f,"3:4"));
        mCropList.add(new CropBean(R.mipmap.crop_eight, R.mipmap.crop_eight_red,0.5625f,"9:16"));
    }

    /**
     * Crops the main bitmap to the crop panel's rectangle.
     *
     * @return the cropped bitmap, or the main bitmap if cropping fails
     */
    public Bitmap applyCropImage() {

        isApplyCropImage = false;
        try {
            RectF clipRect = activity.getCropPanel().getCropRect();

            Matrix touchMatrix = activity.getCustomVp()
                    .getImageViewMatrix();

            // The crop rectangle is in view coordinates, so the inverse of the view's matrix turns
            // it into bitmap pixels. Example: a 2x scale with a (100, 50) shift maps a view left
            // edge of 300 to (300-100)/2 = 100.
            float[] data = new float[9];
            touchMatrix.getValues(data);
            Matrix3 cal = new Matrix3(data);
            Matrix3 inverseMatrix = cal.inverseMatrix();
            // 获取缩放比例
            Matrix mMatrix = new Matrix();
            mMatrix.setValues(inverseMatrix.getValues());

            mMatrix.mapRect(clipRect);
            int x = (int) clipRect.left;
            int y = (int) clipRect.top;
            int width = (int) clipRect.width();
            int height = (int) clipRect.height();

            // Clamp example: x=-10 with width=200 becomes x=0 with width=190. On the right, with a
            // bitmap 500 wide, x=400 and width=150 shrinks to width=100.
            if(x < 0) {
                width += x;
                x = 0;
            }
            if(y < 0) {
                height += y;
                y = 0;
            }

            if((x + width) > activity.getMainBitmap().getWidth()) {
                width = activity.getMainBitmap().getWidth() - x;
            }

            if((y + height) > activity.getMainBitmap().getHeight()) {
                height = activity.getMainBitmap().getHeight() - y;
            }
            // If the rectangle lies wholly outside the bitmap, width or height is 0 or less and
            // createBitmap throws. The catch below then falls back to the uncropped bitmap.
            final Bitmap bitmap = Bitmap.createBitmap(activity.getMainBitmap(),
                    x,
                    y,
                    width,
                    height);

            isApplyCropImage = true;
            return bitmap;
        }  catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback: the main bitmap is returned unchanged and isApplyCropImage stays false.
        return activity.getMainBitmap();
    }

    @Override
    public void onItemClick(View view, int position) {
        // While the host is rotating, or is in full view with isBeenSaved set, the tap only shows
        // the save prompt and changes nothing.
        if (activity.isRotate) {//当处于旋转状态 提示保存
            activity.showToastSavePleast();
            return;
        }
        if (activity.isClickFullView && activity.isBeenSaved) {//保存未退出全图模式
            activity.showToastSavePleast();
            return;
        }
        mPosition = position;
        // Mode 1 and the isBeenSaved flag are set on the host before the panel is reconfigured.
        activity.setMode(1);
        activity.setIsBeenSaved(true);
        mCropBottomAdapter.setSelected(position);

        // The panel is hidden when the item's label equals the edit_original string and shown
        // otherwise.
        if (mCropList.get(position).getmName().equals(orginaltip)) {//判断是否为剪切的原图
            activity.getCropPanel().setVisibility(View.GONE);
        } else {
            activity.getCropPanel().setVisibility(View.VISIBLE);
        }
        // The ratio is applied against the image view's rectangle even when the panel is hidden.
        mCropPanel.setRatioCropRect(activity.getCustomVp().getViewRect(), mCropList.get(position).getmRatio());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onShow() {

    }
}
