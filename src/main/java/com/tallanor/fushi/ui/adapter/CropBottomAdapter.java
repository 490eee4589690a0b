/*
 * Feeds a RecyclerView of crop options, each shown as an icon over a label, and highlights one
 * chosen option. setSelected stores the chosen position and rebinds every row. onBindViewHolder
 * then gives that row red text and its second image, and every other row white text and its first
 * image. Taps go through the holder to the item click listener. That listener is given by one of
 * three setters, each taking a crop fragment that acts as the listener.
 */
package com.tallanor.fushi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.bean.CropBean;
import com.tallanor.fushi.ui.edit.fragment.CropFragment;
import com.tallanor.fushi.ui.idcard.fragment.CropIdPhotoFragment;
import com.tallanor.fushi.ui.puzzleprint.fragment.Crop2Fragment;

import java.util.List;

public class CropBottomAdapter extends RecyclerView.Adapter {

    private List<CropBean> mImageList;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    /**
     * Highlighted position; -1 means no row is highlighted.
     */
    private int selected = -1;

    public CropBottomAdapter(List<CropBean> mDatas, Context mContext) {
        this.mImageList = mDatas;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_edit_itemt_layout, null);
        // The listeners are copied into the holder here, so a listener set after a row is created
        // doesn't reach that row; set it before the list is shown.
        mHolder holder = new mHolder(view, mItemClickListener, mItemLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mHolder itemHolder = (mHolder) holder;
        itemHolder.stencil_printing_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Both branches set the text color and the image, so a recycled row never keeps an earlier
        // highlight.
        if (position == selected) {
            itemHolder.edit_text.setTextColor(mContext.getResources().getColor(R.color.red));
            itemHolder.stencil_printing_image.setImageResource(mImageList.get(position).getmPath2());
        } else {
            itemHolder.edit_text.setTextColor(mContext.getResources().getColor(R.color.white));
            itemHolder.stencil_printing_image.setImageResource(mImageList.get(position).getmPath());
        }
        itemHolder.edit_text.setText(mImageList.get(position).getmName());
    }

    @Override
    public int getItemCount() {
        if (mImageList.size() == 0) {
            return 0;
        }
        return mImageList.size();
    }

    /**
     * Replaces the option list and rebinds; the selected position is kept as a plain index, so it
     * may point to a different option in the new list.
     */
    public void setData(List<CropBean> mList) {
        mImageList = mList;
        notifyDataSetChanged();
    }

    /**
     * These three setters share one field, so the last one called decides which fragment gets the
     * taps.
     */
    public void setItemClickListener(CropFragment itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemClickListenerIdPhoto(CropIdPhotoFragment itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemClickListener2(Crop2Fragment itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    private class mHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private ImageView stencil_printing_image;
        private TextView edit_text;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        mHolder(View itemView, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(itemView);
            stencil_printing_image = itemView.findViewById(R.id.edit_image);
            edit_text = itemView.findViewById(R.id.edit_text);
            mListener = listener;
            mLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getPosition gives the row's adapter position at tap time, which the listener
                // receives as the option index.
                mListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(view, getPosition());
            }
            return true;
        }

    }

    /**
     * Receives the tapped view and its row position.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public interface MyItemLongClickListener {
        public void onItemLongClick(View view, int postion);
    }
}
