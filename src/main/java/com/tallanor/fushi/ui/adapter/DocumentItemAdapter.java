/*
 * Shows the photos picked for a document layout, each with a remove button that hands its position
 * to DocumentLayoutActivity.CancelSelect. The button is hidden while only one photo remains, so
 * the list can't be emptied from here; setData swaps in a new list and redraws.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.idcard.DocumentLayoutActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class DocumentItemAdapter extends BaseAdapter {

    private List<LocalFile> list;
    private DocumentLayoutActivity mContext;

    public DocumentItemAdapter(DocumentLayoutActivity mContext, List<LocalFile> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the LocalFile.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Shared holder field, reassigned on every getView call, so it refers only to the row
     * currently being bound.
     */
    HolderView holder;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            holder = new HolderView();
            view = LayoutInflater.from(mContext).inflate(R.layout.document_item_list, null);
            holder.photo = view.findViewById(R.id.cocument_item_image);
            holder.uncheck = view.findViewById(R.id.uncheck);
            view.setTag(holder);
        } else {
            holder = (HolderView) view.getTag();
        }

        String uri = "file://" + list.get(position).getOriginalData();
        Glide.with(mContext).load(uri).centerInside().placeholder(R.drawable.img_def).error(R.drawable.img_error).into(holder.photo);

        // Visibility is set in both branches so recycled rows match the current list size.
        if (list.size() == 1) {
            holder.uncheck.setVisibility(View.INVISIBLE);
        } else {
            holder.uncheck.setVisibility(View.VISIBLE);
        }

        holder.uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.CancelSelect(position);
            }
        });

        return view;
    }

    private class HolderView {
        private ImageView photo;
        private ImageView uncheck;
    }

    public void setData(List<LocalFile> dataList) {
        list = dataList;
        notifyDataSetChanged();
    }
}
