/*
 * RecyclerView adapter whose rows are groups, one per entry of a map from key to files; each row
 * holds a date label and a grid. The constructor also derives phototime, a list of day strings
 * built from the files' last-modified times. setData swaps the map and refreshes the row count.
 */
package com.tallanor.fushi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.ViewHolder> {
    private List<String> phototime;
    private Map<String, List<File>> list;
    private List<File> mList;
    private List<File> photoList;

    private SameTimePhotoAdapter mAdapter;

    private Context mContext;

    public PhotoListAdapter(Context context, List<File> mList, Map<String, List<File>> list) {
        mContext = context;
        this.list = list;
        this.mList = mList;
        this.phototime = new ArrayList<>();
        // A day string is added only when it differs from the previous file's, so only adjacent
        // duplicates merge: days A, A, B, A give [A, B, A]. A list sorted by time yields each day
        // once, and an empty list yields none.
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                phototime.add(getTimeString(mList.get(i).lastModified()));
            }
            if (i != 0) {
                if (!getTimeString(mList.get(i).lastModified()).equals(getTimeString(mList.get(i - 1).lastModified()))) {
                    phototime.add(getTimeString(mList.get(i).lastModified()));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the map size, not phototime.
        if (list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_file_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView photo_time;
        private GridView photo_list;

        public ViewHolder(View v) {
            super(v);
            photo_time = (TextView) v.findViewById(R.id.file_time);
            photo_list = (GridView) v.findViewById(R.id.photo_list);

        }
    }

    public void setData(Map<String, List<File>> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Formats epoch milliseconds as a year-month-day string with Chinese unit characters, in the
     * device's default time zone, using a new formatter on each call.
     */
    private String getTimeString(long timenum) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Date data = new Date(timenum);

        return format.format(data);
    }
}
