/*
 * Shows a row of color swatches and marks the current choice with each item's selected image. The
 * choice is tracked two ways: by position through setPosition, which also takes that item's color,
 * and by raw color through setColor, which clears the position. A swatch is drawn selected when it
 * sits at the chosen position or its color equals the chosen color.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.bean.TextColorBean;

import java.util.List;

public class TextColorAdapter extends RecyclerView.Adapter {
    private List<TextColorBean> mDatas;
    private TextColorClickListener mItemClickListener;
    /**
     * Starts as opaque white together with position 1.
     */
    private int mColor = 0xFFFFFFFF;
    private int mPosition = 1;

    public TextColorAdapter(List<TextColorBean> datas) {
        this.mDatas = datas;
        mPosition = 1;
    }

    /**
     * The color is read from the item, so the position must lie within the list.
     */
    public void setPosition(int position) {
        mPosition = position;
        mColor = mDatas.get(position).getColor();
        notifyDataSetChanged();
    }

    public void setColor(int color) {
        mColor = color;
        // -1 matches no row, so only color equality marks a swatch; setColor(0xFF000000)
        // highlights every black item and nothing else.
        mPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_edit_itemt_color_layout, null);
        // The listener is captured at creation, so setItemClickListener must run before rows are
        // built.
        RecyclerView.ViewHolder holder = new mHolder(view, mItemClickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mHolder mholder = (mHolder) holder;
        TextColorBean bean = mDatas.get(position);
        // The bean is stored as the row's tag so code holding only the view can reach it.
        holder.itemView.setTag(bean);

        // With the starting state of position 1 and white, row 1 and every white swatch show as
        // selected.
        if(mPosition != position && bean.getColor() != mColor) {
            mholder.imageView.setImageResource(bean.getResourceId());
        } else {
            mholder.imageView.setImageResource(bean.getResourceIdSelected());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private class mHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private TextColorClickListener mListener;

        mHolder(View view, TextColorClickListener listener) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.edit_image);
            this.mListener = listener;
            // The whole row, not just the image, takes clicks and reports its adapter position.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mListener != null) {
                mListener.onTextColorItemClick(v, getPosition());
            }
        }

    }

    public  void setItemClickListener(TextColorClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface TextColorClickListener {
        public void onTextColorItemClick(View v, int postion);
    }
}
