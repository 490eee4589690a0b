/*
 * RecyclerView adapter for a strip of edit options, each row showing a PhotoEditBean's name under
 * its image resource. Click handling is wired when a holder is created: the holder keeps the
 * adapter's listener from that moment and reports the row's position to it. The filter flag is
 * only stored and returned here.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.bean.PhotoEditBean;

import java.util.List;

public class PhotoBottomAdapter extends RecyclerView.Adapter {
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    private List<PhotoEditBean> list;


    /**
     * Flag kept for callers; nothing in this adapter reads it.
     */
    private Boolean IsFilterTempFragmen = false;

    public Boolean getFilterTempFragmen() {
        return IsFilterTempFragmen;
    }

    public void setFilterTempFragmen(Boolean filterTempFragmen) {
        IsFilterTempFragmen = filterTempFragmen;
    }

    public PhotoBottomAdapter(List<PhotoEditBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_edit_itemt_layout, null);
        // The listeners are handed over at creation, so setItemClickListener must run before the
        // list creates its holders; holders made earlier keep the listener they were given.
        final mHolder hd = new mHolder(view, mItemClickListener, mItemLongClickListener);

        return hd;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        mHolder holder = (mHolder) viewHolder;
        // Tags the row view with its label, so a listener that receives the row view can reach the
        // text through getTag().
        holder.itemView.setTag(holder.edit_text);

        holder.edit_text.setVisibility(View.VISIBLE);
        holder.edit_text.setText(list.get(i).getmName());
        // Center-crop fills the image view and trims whatever overflows its edges.
        holder.stencil_printing_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.stencil_printing_image.setImageResource(list.get(i).getResourceId());
    }

    /**
     * Row count is the bean list's size; the list must not be null here or in setData.
     */
    @Override
    public int getItemCount() {
        if (list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    public void setData(List<PhotoEditBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Affects only holders created after this call.
     */
    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public interface MyItemLongClickListener {
        public void onItemLongClick(View view, int postion);
    }

    private class mHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView stencil_printing_image;
        private TextView edit_text;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public mHolder(View view, MyItemClickListener myItemClickListener, MyItemLongClickListener myItemLongClickListener) {
            super(view);
            stencil_printing_image = (ImageView) view.findViewById(R.id.edit_image);
            edit_text = (TextView) view.findViewById(R.id.edit_text);

            this.mListener = myItemClickListener;
            this.mLongClickListener = myItemLongClickListener;
            // Only the short click is registered on the row view.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            return true;
        }
    }
}
