/*
 * Filter picker panel: a horizontal list whose entries are rebuilt on each EventBus SUCESS
 * message, each with a display name in the app language and a preview image. Clicking entry n runs
 * ProcessingImage in the background. That task copies the bitmap captured at the last SUCESS,
 * applies PhotoProcessing.filterPhoto with n as the filter flag, and installs the result as the
 * activity's main bitmap and in its custom view. Because every run starts from that captured
 * bitmap, successive filters replace each other rather than stack until the next SUCESS.
 */
package com.tallanor.fushi.ui.template.fragment;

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

public class FilterTempFragment extends BaseEditTempFragment implements PhotoBottomAdapter.MyItemClickListener {

    public static final int INDEX = 1;

    RecyclerView mFilter_recycle;
    private PhotoBottomAdapter mBottomAdapter;
    /**
     * Parallel lists: mEditList feeds the adapter with names in the app language, while
     * mEditListMta keeps the mNameList names at the same positions and is used to record the
     * chosen filter.
     */
    private List<PhotoEditBean> mEditList, mEditListMta;
    private PhotoEditBean mBeanEdit = null, mBeanEditMta = null;
    private View mainView;
    private Bitmap mOrigBitmap = null;
    private Bitmap fliterBit = null;

    public static FilterTempFragment newInstance(){
        return new FilterTempFragment();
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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        mEditList = new ArrayList<PhotoEditBean>();
        mEditListMta = new ArrayList<PhotoEditBean>();
        mFilter_recycle.setHasFixedSize(true);
        final StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mFilter_recycle.setLayoutManager(layoutManager);

        mBottomAdapter = new PhotoBottomAdapter(mEditList);
        mBottomAdapter.setFilterTempFragmen(true);
        mFilter_recycle.setAdapter(mBottomAdapter);
        mBottomAdapter.setItemClickListener(this);
    }

    private void initData() {
        // Captured once per SUCESS; every later filter click starts from this bitmap.
        mOrigBitmap = activity.getMainBitmap();
        String currLanguage = AppLanguageUtils.getAppLanguage(activity.getApplicationContext());
        String[] _nNameList;
        if (AppLanguageUtils.Language_SimplifiedChinese.equals(currLanguage)) {
            _nNameList = ImageResouceUtils.mNameList;
        } else if (AppLanguageUtils.Language_TraditionalChinese.equals(currLanguage)) {
            _nNameList = ImageResouceUtils.nNameList_TW;
        } else {
            _nNameList = ImageResouceUtils.nNameList_en;
        }
        // Builds exactly nine entries, so each name array and mImage must hold at least nine
        // items.
        for (int i = 0; i < 9; i++) {
            mBeanEdit = new PhotoEditBean();
            mBeanEditMta = new PhotoEditBean();
            mBeanEdit.setmName(_nNameList[i]);
            mBeanEditMta.setmName(ImageResouceUtils.mNameList[i]);
            mBeanEdit.setResourceId(ImageResouceUtils.mImage[i]);
            mEditList.add(mBeanEdit);
            mEditListMta.add(mBeanEditMta);
            mBottomAdapter.setData(mEditList);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The task runs asynchronously, so setMode and setIsBeenSaved below take effect before the
        // filtered bitmap arrives; the position is also the filter flag passed to doInBackground.
        new ProcessingImage(position).execute(position);
        activity.setMode(1);

        if (position < 9) {
            activity.normalprint_edit_filter = mEditListMta.get(position).getmName();
        }
        activity.setIsBeenSaved(true);
    }

    public void onEventMainThread(EventMessage e) {
        switch (e) {
            case SUCESS:
                Log.i("jia", "FilterFragment====SUCCSE");
                // Cleared first so a repeated SUCESS rebuilds nine entries instead of appending
                // another nine.
                mEditList.clear();
                initData();
                break;
        }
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
    public void onShow() {

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private final class ProcessingImage extends AsyncTask<Integer, Void, Bitmap> {
        private Bitmap srcBitmap;
        private int position;

        public ProcessingImage(int position) {
            this.position = position;
        }

        @Override
        protected Bitmap doInBackground(Integer... integers) {
            int flag = integers[0];
            if (mOrigBitmap == null) {
                Log.e("FilterFragment", "mOrigBitmap = null");
                return null;
            }
            // Working on a mutable ARGB_8888 copy leaves mOrigBitmap untouched by the filter, so
            // the next click starts from the same source.
            srcBitmap = Bitmap.createBitmap(mOrigBitmap.copy(Bitmap.Config.ARGB_8888, true));
            final Bitmap bitmap = PhotoProcessing.filterPhoto(srcBitmap, flag);
            return bitmap;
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
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The progress shown in onPreExecute is hidden when the task finishes, including on
            // cancellation and on a null result.
            MyProgressUtil.hideProgress();
            if (null == bitmap) {
                return;
            }
            // On success the bitmap becomes the activity's main bitmap and is shown in the custom
            // view; the field is then cleared so this fragment keeps no reference to it.
            fliterBit = bitmap;
            activity.setMainBitmap(fliterBit);
            activity.getCustomVp().setImageBitmap(fliterBit);
            fliterBit = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MyProgressUtil.showProgress(getActivity());
        }

    }
}
