/*
 * Lists nine named filters in a horizontal strip and applies the chosen one to the activity's main
 * bitmap on a background AsyncTask. The list stays empty until an EventBus SUCESS message runs
 * initData. initData snapshots the main bitmap into mOrigBitmap and fills in the names in the app
 * language. Every filter starts from that snapshot, so picking filters one after another replaces
 * the earlier result instead of stacking on it. Each click also puts the activity into mode 2,
 * records the filter's name from mNameList and calls setIsBeenSaved(true).
 */
package com.tallanor.fushi.ui.edit.fragment;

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

public class FilterFragment extends BaseEditFragment implements PhotoBottomAdapter.MyItemClickListener {

    public static final int INDEX = 1;
    RecyclerView mFilter_recycle;

    private View mainView;
    /**
     * mEditList holds the names in the app language along with the icons. mEditListMta holds the
     * same positions named from mNameList, whatever the language.
     */
    private List<PhotoEditBean> mEditList, mEditListMta;
    private PhotoEditBean mBeanEdit = null, mBeanEditMta = null;
    private PhotoBottomAdapter mBottomAdapter;

    /**
     * mOrigBitmap is the snapshot from initData that every filter starts from. fliterBit only
     * carries a result within onPostExecute.
     */
    private Bitmap mOrigBitmap = null, fliterBit = null;


    public static FilterFragment newInstance() {
        return new FilterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("FilterFragment", "onCreateView");
        mainView = inflater.inflate(R.layout.activity_filter_fragment_layout, null);
        mFilter_recycle = (RecyclerView) mainView.findViewById(R.id.filter_recycle);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("FilterFragment", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {

        // Both lists start empty. The adapter keeps a reference to mEditList, which initData fills
        // later.
        mEditList = new ArrayList<>();
        mEditListMta = new ArrayList<>();
        mFilter_recycle.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mFilter_recycle.setLayoutManager(layoutManager);
        mBottomAdapter = new PhotoBottomAdapter(mEditList);
        mFilter_recycle.setAdapter(mBottomAdapter);
        mBottomAdapter.setItemClickListener(this);
    }

    private void initData() {
        mOrigBitmap = activity.getMainBitmap();
        String language = AppLanguageUtils.getAppLanguage(activity.getApplicationContext());
        String[] nameList;
        // Simplified Chinese and Traditional Chinese each get their own name array. Any other
        // language falls back to the English array.
        if (AppLanguageUtils.Language_SimplifiedChinese.equals(language)) {
            nameList = ImageResouceUtils.mNameList;
        } else if (AppLanguageUtils.Language_TraditionalChinese.equals(language)) {
            nameList = ImageResouceUtils.nNameList_TW;
        } else {
            nameList = ImageResouceUtils.nNameList_en;
        }
        // The count is fixed at nine, so each name array and mImage must hold at least nine items.
        for (int i = 0; i < 9; i++) {

            mBeanEdit = new PhotoEditBean();
            mBeanEditMta = new PhotoEditBean();
            mBeanEdit.setmName(nameList[i]);
            mBeanEditMta.setmName(ImageResouceUtils.mNameList[i]);
            mBeanEdit.setResourceId(ImageResouceUtils.mImage[i]);
            mEditList.add(mBeanEdit);
            mEditListMta.add(mBeanEditMta);
            mBottomAdapter.setData(mEditList);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is also the filter id that is passed to PhotoProcessing.filterPhoto. The
        // mode and name are set at once, before the task finishes.
        new ProcessingImage(position).execute(position);
        activity.setMode(2);
        // Guards the lookup, because mEditListMta holds only the nine entries from initData.
        if (position < 9) {
            activity.normalprint_edit_filter = mEditListMta.get(position).getmName();
        }
        activity.setIsBeenSaved(true);
    }

    public void onEventMainThread(EventMessage sucess) {
        switch (sucess) {
            case SUCESS:
                Log.i("jia", "FilterFragment====SUCCSE");
                // Cleared first, so a repeated SUCESS message does not append a second set of nine
                // entries to the strip.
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
    public void onShow() {

    }

    private final class ProcessingImage extends AsyncTask<Integer, Void, Bitmap> {

        private int position;
        private Bitmap srcBitmap;

        public ProcessingImage(int position) {
            this.position = position;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            int id = params[0];
            if (mOrigBitmap == null)
                Log.e("FilterFragment", "mOrigBitmap = null");
            if (mOrigBitmap != null) {
                // Filters a mutable ARGB_8888 copy, so the snapshot in mOrigBitmap stays unchanged
                // for the next filter.
                srcBitmap = Bitmap.createBitmap(mOrigBitmap.copy(
                        Bitmap.Config.ARGB_8888, true));
                return PhotoProcessing.filterPhoto(srcBitmap, id);
            }
            // Null when there is no snapshot. onPostExecute then leaves the image as it was.
            return null;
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
            if (result == null)
                return;
            // The result becomes the activity's main bitmap and the displayed image. The field is
            // then cleared so the fragment keeps no reference to it.
            fliterBit = result;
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
