/*
 * Feeds a drop-down list of ID-card type strings and reports which row was tapped. Each string is
 * either a plain title or a "title;subtitle" pair. getView splits a pair across two text views and
 * hides the subtitle view for a plain title. Taps on a row's layout go to the OnTypeClickListener
 * with the row position.
 */
package com.tallanor.fushi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanor.fushi.R;

import java.util.ArrayList;
import java.util.List;

public class IdcardTypeAdapter extends BaseAdapter {

    private Context context;
    private List<String> mList;
    private LayoutInflater mInflater;
    private OnTypeClickListener mListener;

    public IdcardTypeAdapter(Context context) {
        this.context = context;
        // Starts empty so getCount works before setData is called.
        mList = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the passed list by reference and redraws; later changes to that list show on the next
     * redraw.
     */
    public void setData(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        if (position > mList.size())
            return null;
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; rows are identified by position.
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spiner_item_layout, null);
            vh = new ViewHolder();
            vh.mLayout = (LinearLayout) convertView.findViewById(R.id.layout);
            vh.mTextView = (TextView) convertView.findViewById(R.id.textView);
            vh.mTextView2 = (TextView) convertView.findViewById(R.id.textView2);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        String str = getItem(pos);
        // items of the form "title;subtitle" fill both text views
        if (str.contains(";")) {
            // For "A;B" the title is A and the subtitle is B; any parts after the second are not
            // shown.
            String[] strs = str.split(";");
            vh.mTextView2.setVisibility(View.VISIBLE);
            if (strs.length > 1) {
                vh.mTextView2.setText(strs[1]);
            }
            vh.mTextView.setText(strs[0]);
        } else {
            vh.mTextView2.setVisibility(View.GONE);
            vh.mTextView.setText(str);
        }
        // The listener is rebound on each call so a recycled row reports its current position.
        vh.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(pos);
                }
            }
        });
        return convertView;
    }

    public void setOnTypeClickListener(OnTypeClickListener listener) {
        mListener = listener;
    }

    public interface OnTypeClickListener {
        public void onItemClick(int pos);
    }

    public static class ViewHolder {
        public LinearLayout mLayout;
        public TextView mTextView;
        public TextView mTextView2;
    }
}
