/*
 * Shows a horizontal strip of nine filters for the host's photo. The list starts empty and is
 * filled by initData only when a SUCESS event arrives; initData also snapshots the host's main
 * bitmap into mOrigBitmap. A tap starts ProcessingImage, which filters a copy of that snapshot in
 * the background with the tapped position as the filter id. The result then becomes the host's
 * main bitmap and the displayed image. A progress dialog covers the task from onPreExecute until
 * it finishes or is cancelled.
 */
package com.tallanor.fushi.ui.idcard.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tallanor.fushi.R;
import com.tallanor.fushi.bean.PhotoEditBean;
import com.tallanor.fushi.contans.EventMessage;
import com.tallanor.fushi.contans.ImageResouceUtils;
import com.tallanor.fushi.ui.adapter.PhotoBottomAdapter;
import com.tallanor.fushi.utils.AppLanguageUtils;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FilterIdPhotoFragment extends BaseIdPhotoEditFragment implements PhotoBottomAdapter.MyItemClickListener {

    public static final int INDEX = 1;

    private List<PhotoEditBean> mEditList ;
    /**
     * Runs parallel to mEditList by index but always uses the mNameList names, whatever the app
     * language; onItemClick records the chosen filter from it.
     */
    private List<PhotoEditBean> mEditListMta;
    RecyclerView mFilter_recycle;
    private  PhotoEditBean mBeanEdit = null;
    private  PhotoEditBean mBeanEditMta = null;
    private PhotoBottomAdapter  mBottomAdapter;
    /**
     * Snapshot taken in initData. Each filter starts from it, so filters do not stack even though
     * onPostExecute replaces the host's main bitmap.
     */
    private Bitmap mOrigBitmap = null;
    private Bitmap fliterBit = null;
    private View mainView;

    @Override
    public void onShow() {

    }

    private final class ProcessingImage extends AsyncTask<Integer, Void, Bitmap> {
        private Bitmap srcBitmap;
        private int index = 0;
        public ProcessingImage(int index) {
            super();
            this.index = index;
        }

        @Override
        protected Bitmap doInBackground(Integer... idList) {
            final int id = idList[0];
            // Stays null until a SUCESS event has run initData; the task then returns null, and
            // onPostExecute only hides the progress dialog.
            if (mOrigBitmap == null) {
                Log.e("FilterIdPhotoFragment", "mOrigBitmap = null");
                return null;
            }
            // The snapshot is never handed to the filter itself, so it stays unchanged for the
            // next tap.
            srcBitmap = Bitmap.createBitmap(mOrigBitmap.copy(Bitmap.Config.ARGB_8888, true)); //这里需要对原图增加copy()，切记复用会异常

            // The filter id is the tapped position, 0 to 8.
            return PhotoProcessing.filterPhoto(srcBitmap, id);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            MyProgressUtil.hideProgress();
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
            MyProgressUtil.hideProgress();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            MyProgressUtil.hideProgress();
            if (result == null) {
                return;
            }
            fliterBit = result;
            activity.setMainBitmap(fliterBit);
            activity.getCustomVp().setImageBitmap(fliterBit);
            // Cleared once the host holds the result, so this fragment keeps no extra reference to
            // it.
            fliterBit = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MyProgressUtil.showProgress(getActivity());
        }
    }

    public static FilterIdPhotoFragment newInstance() {
        FilterIdPhotoFragment filtrEditFragment = new FilterIdPhotoFragment();
        return filtrEditFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("FilterIdPhotoFragment", "onCreateView");
        mainView = inflater.inflate(R.layout.activity_filter_fragment_layout, null);
        mFilter_recycle = (RecyclerView) mainView.findViewById(R.id.filter_recycle);
        return mainView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d("FilterIdPhotoFragment", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initView();

    }

    /**
     * Builds the empty lists and the adapter; items arrive only in initData.
     */
    private void initView() {
        mEditList = new ArrayList<PhotoEditBean>();
        mEditListMta =  new ArrayList<PhotoEditBean>();
        mFilter_recycle.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager =new StaggeredGridLayoutManager( 1 , StaggeredGridLayoutManager.HORIZONTAL);
        mFilter_recycle.setLayoutManager(layoutManager);
        mBottomAdapter  = new PhotoBottomAdapter(mEditList);
        mFilter_recycle.setAdapter(mBottomAdapter);
        mBottomAdapter.setItemClickListener(this);
    }

    private void initData() {
        mOrigBitmap = activity.getMainBitmap();
        String[] strs = null;
        String appLanguage = AppLanguageUtils.getAppLanguage(activity.getApplicationContext());
        // Simplified Chinese uses mNameList, Traditional Chinese uses nNameList_TW, and any other
        // language uses nNameList_en.
        if(AppLanguageUtils.Language_SimplifiedChinese.equals(appLanguage)) {
            strs = ImageResouceUtils.mNameList;
        }else if(AppLanguageUtils.Language_TraditionalChinese.equals(appLanguage)){
            strs = ImageResouceUtils.nNameList_TW;
        }else{
            strs = ImageResouceUtils.nNameList_en;
        }
        // Reads nine entries from the chosen name array and from mImage, so each must hold at
        // least nine.
        for (int i = 0; i < 9; ++i) {
            mBeanEdit = new PhotoEditBean();
            mBeanEditMta = new PhotoEditBean();
            mBeanEdit.setmName(strs[i]);
            mBeanEditMta.setmName(ImageResouceUtils.mNameList[i]);
            mBeanEdit.setResourceId(ImageResouceUtils.mImage[i]);
            mEditList.add(mBeanEdit);
            mEditListMta.add(mBeanEditMta);
            mBottomAdapter.setData(mEditList);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The task runs asynchronously, so the mode and saved flag below are set before the
        // filtered bitmap arrives.
        new ProcessingImage(position).execute(position);
        activity.setMode(2);
        activity.setIsBeenSaved(true);

        if(position<9){
            activity.normalprint_edit_filter= mEditListMta.get(position).getmName();
        }
    }
    @SuppressWarnings("unused")//订阅者方法
    public void onEventMainThread(EventMessage event) {

        switch (event) {
            case SUCESS:
                Log.i("jia", "FilterIdPhotoFragment====SUCCSE");
                // Clearing first keeps mEditList at nine items when the event arrives more than
                // once.
                mEditList.clear();
                initData();
                break;
        }
    }
    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy.
        EventBus.getDefault().unregister(this);//注销订阅者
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
