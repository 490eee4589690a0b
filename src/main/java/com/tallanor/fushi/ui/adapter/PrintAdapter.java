/*
 * ListView adapter for the print queue in PrintActivity: each row shows a Glide-loaded image from
 * a file path, an uncheck icon and a copy-count badge. A tap on the icon forwards the row position
 * to the activity's CancelSelect, which runs only while isEdit is true. setData replaces paths and
 * counts together so the two lists stay matched by index.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.ui.majorfunction.PrintActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class PrintAdapter extends BaseAdapter {
    private PrintActivity mContext;
    private List<String> list;
    private List<Integer> Intergerlist;
    HolderView holder;
    public boolean isUriPath = true;
    private String mClass;
    /**
     * Consulted on each icon tap, so toggling it through setEdit works immediately without
     * rebinding rows.
     */
    private boolean isEdit = true;

    public PrintAdapter(PrintActivity mContext, List<String> list, List<Integer> Intergerlist, String mClass) {
        this.mContext = mContext;
        this.list = list;
        this.Intergerlist = Intergerlist;
        this.mClass = mClass;

    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public int getCount() {
        if (list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the position itself, not the path.
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_print_list, null);
            holder.photo = (ImageView) convertView.findViewById(R.id.print_image);
            holder.uncheck = (ImageView) convertView.findViewById(R.id.uncheck);
            holder.sheets = (TextView) convertView.findViewById(R.id.photo_sheets);

            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        holder.uncheck.setVisibility(View.VISIBLE);
        // The badge is made visible only for NormalPrint and never hidden here, so in other modes
        // it keeps the layout's or a recycled view's visibility.
        if (mClass.equals(FunctionConstant.NormalPrint)) {
            holder.sheets.setVisibility(View.VISIBLE);
        }


        String filename = list.get(position);
        String loadUrl = "file://" + filename;
        Glide.with(mContext)
                .load(loadUrl)
                .centerInside()
                .placeholder(R.drawable.img_def)
                .error(R.drawable.img_error)
                .into(holder.photo);


        // When counts are present they are read at the row's index, so the list must be at least
        // as long as the path list; null or empty leaves the text unchanged.
        if (Intergerlist != null && Intergerlist.size() > 0) {
            String textString = String.valueOf(Intergerlist.get(position));
            holder.sheets.setText(textString);
        }
        // Sets the badge background alpha to 60 out of 255.
        holder.sheets.getBackground().setAlpha(60);

        // Rebinding installs a fresh listener with the row's current position, so recycled views
        // report the right row.
        holder.uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEdit) {
                    return;
                }
                mContext.CancelSelect(position);
            }
        });


        return convertView;
    }

    private class HolderView {
        private ImageView photo;
        private ImageView uncheck;
        private TextView sheets;
    }

    public void setData(List<String> list, List<Integer> Intergerlist) {
        this.list = list;
        this.Intergerlist = Intergerlist;
        notifyDataSetChanged();
    }
}
