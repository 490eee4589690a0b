/*
 * Each entry of the list is a drawable resource id shown in one row's ImageView. The click handler
 * sits on the holder and reads the position at tap time, so it stays right after items move.
 */
package com.tallanor.fushi.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;

import java.util.List;

/**
 * Bottom strip of layout templates on the ID and copy-layout screens: one image per entry; a tap
 * reports the entry's position.
 */
public class DocumentBottomAdapter extends RecyclerView.Adapter<DocumentBottomAdapter.mHolder> {

    private Activity mContext;
    private List<Integer> mImageList;
    private OnRvItemClickListener mListener;

    public interface OnRvItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The list is kept, not copied, so the adapter must be notified when the caller changes it.
     */
    public DocumentBottomAdapter(Activity context, List<Integer> mipmaps) {
        this.mContext = context;
        this.mImageList = mipmaps;
    }

    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public mHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_edit_itemt_color_layout, parent, false);
        return new mHolder(view);
    }

    @Override
    public void onBindViewHolder(mHolder holder, int position) {
        // Each entry must be a valid drawable id.
        holder.imageView.setImageResource(mImageList.get(position));
    }

    @Override
    public int getItemCount() {
        return mImageList.size();
    }

    class mHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        mHolder(View view) {
            super(view);
            // The row layout must contain edit_image, or imageView is null when binding.
            imageView = view.findViewById(R.id.edit_image);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // While an update is waiting for layout, this can be RecyclerView.NO_POSITION
                // (-1), and it reaches the listener unchanged.
                mListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
