/*
 * Offers nine named filters in a horizontal strip and applies the chosen one to the host
 * activity's main bitmap on a background task. The strip starts empty. initData fills it only when
 * a SUCESS EventMessage arrives or refreshFragmentData is called, and it also takes a snapshot of
 * the main bitmap into mOrigBitmap. Two parallel lists are built: mEditList holds names in the app
 * language plus icons for display, and mEditListMta holds names from mNameList, which are written
 * to the activity's puzzleprint_edit_filter. Each filter runs on a copy of the snapshot rather
 * than the previous result, so picking filters in turn does not stack them.
 */
package com.tallanor.fushi.ui.puzzleprint.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class Filter2Fragment extends BaseEdit2Fragment implements PhotoBottomAdapter.MyItemClickListener {
    public final static int INDEX = 1 ;
    RecyclerView mFilter_recycle;
    /**
     * Snapshot of the activity's main bitmap at the last initData. It is the source for every
     * filter until the next refresh.
     */
    private Bitmap mOrigBitmap = null;
    private Bitmap fliterBit = null;
    private View mainView;
    private PhotoEditBean mBeanEditMta = null;
    private PhotoEditBean mBeanEdit = null;
    /**
     * Both lists are filled in the same loop, so index i names the same filter in each.
     */
    private List<PhotoEditBean> mEditList,mEditListMta;
    private PhotoBottomAdapter mBottomAdapter;

    public static Filter2Fragment newInstance() {
        return new Filter2Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("FilterFragment","onCreateView");
        mainView = inflater.inflate(R.layout.activity_filter_fragment_layout, null);
        mFilter_recycle = (RecyclerView) mainView.findViewById(R.id.filter_recycle);
        return mainView;

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("FilterFragment","onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mEditList = new ArrayList<>();
        mEditListMta =  new ArrayList<>();
        mFilter_recycle.setHasFixedSize(true);
        //创建布局管理
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mFilter_recycle.setLayoutManager(layoutManager);
        // The adapter is built around the same mEditList object that initData later fills.
        mBottomAdapter = new PhotoBottomAdapter(mEditList);
        mFilter_recycle.setAdapter(mBottomAdapter);
        mBottomAdapter.setItemClickListener(this);
    }

    private void initData() {
        mOrigBitmap = this.activity.getMainBitmap();
        String applanguage = AppLanguageUtils.getAppLanguage(activity.getApplicationContext());
        // This default is overwritten in every branch. mNameList is used for Simplified Chinese,
        // the TW list for Traditional Chinese, and the English list for any other language.
        String[] mNameLists_Language = ImageResouceUtils.mNameList;
        if (AppLanguageUtils.Language_SimplifiedChinese.equals(applanguage)) {
            mNameLists_Language = ImageResouceUtils.mNameList;
        } else if (AppLanguageUtils.Language_TraditionalChinese.equals(applanguage)) {
            mNameLists_Language = ImageResouceUtils.nNameList_TW;
        } else {
            mNameLists_Language = ImageResouceUtils.nNameList_en;
        }

        // The bound is fixed at nine, so every name, icon and mNameList array must hold at least
        // nine entries, or an ArrayIndexOutOfBoundsException follows. setData runs on each pass
        // with the same list.
        for (int i = 0; i < 9; i++) {
            mBeanEdit = new PhotoEditBean();
            mBeanEditMta = new PhotoEditBean();
            mBeanEdit.setmName(mNameLists_Language[i]);
            mBeanEditMta.setmName(ImageResouceUtils.mNameList[i]);
            mBeanEdit.setResourceId(ImageResouceUtils.mImage[i]);
            mEditList.add(mBeanEdit);
            mEditListMta.add(mBeanEditMta);
            mBottomAdapter.setData(mEditList);
        }
    }
    @Override
    public void onItemClick(View view, int position) {

        // 切换到滤镜效果处理
        new ProcessingImage(position).execute(position);
        // The position passed to execute is the filter index used in doInBackground, so list order
        // must match PhotoProcessing's filter numbering.
        activity.setMode(2);
        activity.setIsBeenSaved(true);
        // Keeps the get call inside the nine entries that initData adds.
        if(position< 9){
            activity.puzzleprint_edit_filter = mEditListMta.get(position).getmName();
        }

    }

    public void onEventMainThread(EventMessage msg) {
        switch (msg) {
            case SUCESS:
                Log.i("jia", "FilterFragment====SUCCSE");
                // The display list is cleared first, otherwise each event would append another
                // nine entries.
                mEditList.clear();
                initData();
                break;
        }
    }
    @Override
    public void onShow() {

    }

    public void refreshFragmentData() {
        mEditList.clear();
        initData();
    }

    @Override
    public void onDestroy() {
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

    /**
     * Shows the progress indicator before running. It hides the indicator after a result, after a
     * null result, and on either kind of cancellation.
     */
    private final class ProcessingImage extends AsyncTask<Integer,Void,Bitmap> {
        private Bitmap srcBitmap;
        private int position;
        public ProcessingImage(int position){
            this.position = position;
        }
        /**
         * Runs on the UI thread before {@link #doInBackground}.
         *
         * @see #onPostExecute
         * @see #doInBackground
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MyProgressUtil.showProgress(getActivity());
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            int index = params[0];
            // Stays null until a SUCESS event or refreshFragmentData has run initData, so the task
            // does nothing before then.
            if(mOrigBitmap == null) {
                Log.e("FilterFragment", "mOrigBitmap = null");
                return null;
            }
            // The filter works on a mutable ARGB_8888 copy, so mOrigBitmap keeps its unfiltered
            // pixels for the next choice.
            srcBitmap = Bitmap.createBitmap(mOrigBitmap.copy(Bitmap.Config.ARGB_8888,true));
            Bitmap mbitmap = PhotoProcessing.filterPhoto(srcBitmap,index);
            return mbitmap;
        }
        /**
         * Runs on the UI thread after {@link #doInBackground}; shows the
         * filtered bitmap if there is one.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            MyProgressUtil.hideProgress();

            if (result == null) {
                return;
            }
            fliterBit = result;
            // Both the activity's stored bitmap and the visible image view are updated. The field
            // is then cleared so the task keeps no reference to the result.
            activity.setMainBitmap(fliterBit);
            activity.getCustomVp().setImageBitmap(fliterBit);
            fliterBit = null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            MyProgressUtil.hideProgress();
        }

        @Override
        protected void onCancelled(Bitmap result) {
            super.onCancelled(result);
            MyProgressUtil.hideProgress();
        }
    }

}
