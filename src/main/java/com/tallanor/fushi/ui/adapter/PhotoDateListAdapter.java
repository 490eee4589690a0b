/*
 * Shows a vertical list of date groups, each row a date heading above a grid of that date's files.
 * The ordered key list sets the row count and order, and each key looks up its files in the map.
 * setDateKeys swaps both together and then redraws every row. When the app language is English,
 * headings are parsed and reformatted through DateUtil; otherwise the key text is shown as it is.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

public class PhotoDateListAdapter extends RecyclerView.Adapter<PhotoDateListAdapter.ViewHolder> {

    private List<String> phototime;
    private Map<String, List<LocalFile>> dateFilesMap;

    private FileListActivity mContext;
    /**
     * Holds only the grid adapter made by the latest bind, and each onBindViewHolder call replaces
     * it.
     */
    public CompositePhotoAdapter mAdapter;

    public PhotoDateListAdapter(FileListActivity context, List<String> phototime, Map<String, List<LocalFile>> abDates) {
        mContext = context;
        this.phototime = phototime;
        dateFilesMap = abDates;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_file_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Returns early when a bind asks for a position past the key list, so that row keeps
        // whatever content it had before.
        if (null == phototime || phototime.isEmpty() || position >= phototime.size()) return;

        String key = phototime.get(position);
        if (AppLanguageUtils.isAppLanguageEnglish(mContext)) {
            Date fileDate = DateUtil.getFileDate(key);
            holder.photoTime.setText(DateUtil.getEnglishFileDateString(fileDate));
        } else {
            holder.photoTime.setText(key);
        }

        List<LocalFile> list = dateFilesMap.get(key);
        // A key with no entry in the map gets an empty grid instead of a null list.
        if (null == list) list = new ArrayList<>();

        mAdapter = new CompositePhotoAdapter(mContext, list);
        holder.photoList.setAdapter(mAdapter);
    }

    @Override
    public int getItemCount() {
        return phototime == null ? 0 : phototime.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView photoTime;
        private MyGridview photoList;

        public ViewHolder(View itemView) {
            super(itemView);

            photoTime = itemView.findViewById(R.id.file_time);
            photoList = itemView.findViewById(R.id.photo_list);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id belongs to the row slot and not to the date key
        // shown there.
        return position;
    }

    public void setDateKeys(List<String> keys, Map<String, List<LocalFile>> dateFilesMap) {
        this.phototime = keys;
        this.dateFilesMap = dateFilesMap;
        notifyDataSetChanged();
    }

}
