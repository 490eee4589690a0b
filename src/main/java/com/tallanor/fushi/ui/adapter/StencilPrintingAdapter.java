/*
 * Shows template thumbnails from the app's assets, one image per file name in the list. Tapping an
 * image hands that file name to the activity's mStickerItem. Click and long-click listeners can be
 * registered, but they are passed into each holder when it is created, so they must be set before
 * the RecyclerView builds its rows to reach them.
 */
package com.tallanor.fushi.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.ui.template.StencilPrintingActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class StencilPrintingAdapter extends RecyclerView.Adapter {
    private List<String> list;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    public StencilPrintingActivity mContext;

    public StencilPrintingAdapter(StencilPrintingActivity mContext, List<String> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item's root XML layout params are ignored and the
        // RecyclerView supplies defaults.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stencil_printing, null);
        RecyclerView.ViewHolder holder = new mHolder(view, mItemClickListener, mItemLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mHolder mholder = (mHolder) holder;
        final String data = list.get(position);
        String path = "file:///android_asset/thumbnail/"+data;
        Glide.with(mContext).load(path).
                centerInside().placeholder(R.drawable.img_def).
                error(R.drawable.img_error).into(mholder.stencil_printing_image);
        // A fresh listener is set on each bind, capturing this row's file name.
        mholder.stencil_printing_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("jia","type="+data);
                mContext.mStickerItem(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the row image and the listeners handed over at creation; later calls to the setters do
     * not reach holders that already exist.
     */
    private class mHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
        private ImageView stencil_printing_image;
        private View layout_item;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        mHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClicklistener) {
            super(view);
            layout_item = view.findViewById(R.id.layout_item);
            stencil_printing_image = (ImageView) view.findViewById(R.id.stencil_printing_image);
            this.mListener = listener;
            this.mLongClickListener = longClicklistener;
        }

        @Override
        public void onClick(View v) {
            // Expects the clicked view's tag to be a String file name; a tag of another type
            // throws ClassCastException.
            String type = (String) v.getTag();
            Log.i("jia","type="+type);
            mContext.mStickerItem(type);

        }

        @Override
        public boolean onLongClick(View view) {
            // The long click is consumed by returning true even when no listener is set.
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(view, getPosition());
            }
            return true;
        }

    }

    public  void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public  void setOnItemLongClickListener(MyItemLongClickListener myItemLongClickListener) {
        this.mItemLongClickListener = myItemLongClickListener;
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public interface MyItemLongClickListener {
        public void onItemLongClick(View view, int postion);
    }

}
