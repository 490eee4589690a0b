/*
 * Fills a grid with puzzle items, each shown as its drawable image and, for show type 0, its name.
 * Tapping an image passes that item's name to the activity's gotoNextActivity. The list is read on
 * every bind and click, so it must stay in step with the count the grid last saw.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.bean.PuzzleItemBean;
import com.tallanor.fushi.ui.puzzleprint.PuzzleSelectActivity;

import java.util.List;

public class PuzzleNestingAdapter extends BaseAdapter {
    private PuzzleSelectActivity mContext;
    private List<PuzzleItemBean> list;
    private int showType = 0;                   // 0 英寸展示类型  1 分组拼图展示类型

    public PuzzleNestingAdapter(PuzzleSelectActivity mContext, List<PuzzleItemBean> list, int showType) {
        this.mContext = mContext;
        this.list = list;
        this.showType = showType;
    }

    @Override
    public int getCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is reused only if it carries a holder tag; otherwise a fresh row is
        // inflated and tagged.
        if(convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = mContext.getLayoutInflater().inflate(R.layout.puzzleselect_items_layout, null);
            holder.puzzle_item_tv = (TextView) convertView.findViewById(R.id.puzzle_item_tv);
            holder.imageView = (ImageView) convertView.findViewById(R.id.puzzle_item_img);
            convertView.setTag(holder);
        }

        // Visibility is set in both branches, so a reused row always matches this adapter's type.
        if(showType == 0) {
            holder.puzzle_item_tv.setVisibility(View.VISIBLE);
            holder.puzzle_item_tv.setText(list.get(position).getName());
        } else {
            holder.puzzle_item_tv.setVisibility(View.GONE);
        }

        // getDrawableid must return a drawable resource id; the drawable is loaded from resources
        // on every bind.
        holder.imageView.setImageDrawable(mContext.getResources().getDrawable(list.get(position).getDrawableid()));

        // A new listener is attached on each bind, capturing this position, so a reused row opens
        // the item it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.gotoNextActivity(list.get(position).getName());
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView puzzle_item_tv;
        ImageView imageView;
    }
}
