/*
 * ListView adapter for an album grouped by day: each row shows a day heading over a nested grid of
 * that day's files. phototime gives the row order and supplies the keys into dateFilesMap, so the
 * two must be built together. setDateKeys replaces both and redraws.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.albumtime.FileListActivity;
import com.tallanor.fushi.utils.AppLanguageUtils;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.widget.MyGridview;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PhotoListAdapter2 extends BaseAdapter {
    private List<String> phototime;
    private Map<String, List<LocalFile>> dateFilesMap;

    /**
     * Public and overwritten on every getView, so it refers to the adapter of the row bound most
     * recently, not of any particular day.
     */
    public SameTimePhotoAdapter2 mAdapter;

    private FileListActivity mContext;


    public PhotoListAdapter2(FileListActivity context, List<String> phototime, Map<String, List<LocalFile>> dateFilesMap) {
        mContext = context;
        this.phototime = phototime;
        this.dateFilesMap = dateFilesMap;
    }

    public void setDateKeys(List<String> phototime, Map<String, List<LocalFile>> dateFilesMap) {
        this.phototime = phototime;
        this.dateFilesMap = dateFilesMap;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (phototime.size() == 0) {
            return 0;
        }
        return phototime.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the day string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder;
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_file_list, null);
            holder.photo_time = (TextView) convertView.findViewById(R.id.file_time);
            holder.photo_list = (MyGridview) convertView.findViewById(R.id.photo_list);

            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        String timeString = phototime.get(position);
        // When the app language is English, the stored key is parsed back to a date and
        // reformatted; otherwise the key is shown as it is.
        if (AppLanguageUtils.isAppLanguageEnglish(mContext)) {
            Date date = DateUtil.getFileDate(timeString);
            String englishDateString = DateUtil.getEnglishFileDateString(date);
            holder.photo_time.setText(englishDateString);
        } else {
            holder.photo_time.setText(timeString);
        }
        List<LocalFile> mList = dateFilesMap.get(timeString);

        // A key with no entry gets an empty list, so the row shows its heading over an empty grid.
        if (mList == null) {
            mList = new ArrayList<>();

        }
        // A fresh inner adapter is made on every bind, recycled rows included, so the grid always
        // matches the current key.
        mAdapter = new SameTimePhotoAdapter2(mContext, mList);
        holder.photo_list.setAdapter(mAdapter);

        return convertView;


    }


    private class HolderView {
        private TextView photo_time;
        private MyGridview photo_list;


    }

}
