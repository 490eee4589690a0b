/*
 * Shows a list of font names as RecyclerView rows, each drawn in its own typeface loaded from
 * assets/fonts/<name>.ttf, and marks one selected row in red while the others are white. Callers
 * move the selection with setPosition and receive row taps through the listener set with
 * setItemClickListener. Each holder captures the listener when it is created, so the listener
 * should be set before the list is first laid out.
 */
package com.tallanor.fushi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;

public class TextFontAdapter extends RecyclerView.Adapter {
    private int mPosition = 0;
    private String[] mFonts;
    private Context mContext;
    private TextFontClickListener mItemClickListener;

    public interface TextFontClickListener {
        void onTextFontItemClick(View v, int position);
    }

    public TextFontAdapter(Context context, String[] fonts) {
        this.mContext = context;
        this.mFonts = fonts;
        mPosition = 0;
    }

    /**
     * Redraws the whole list because both the old and the new selected row need their colour
     * changed.
     */
    public void setPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_edit_itemt_font_layout,
                null);
        mHolder holder = new mHolder(view, mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mHolder mHolder = (mHolder) holder;
        // Stores the row's TextView as the item view's tag, so code that receives the item view in
        // a click can reach the text view.
        mHolder.itemView.setTag(mHolder.edit_text);

        // The typeface is created from the asset on every bind; for a font name "Foo" the path is
        // fonts/Foo.ttf.
        mHolder.edit_text.setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                "fonts/" + mFonts[position] + ".ttf"));
        if (mPosition == position) {
            mHolder.edit_text.setTextColor(Color.RED);
        } else {
            mHolder.edit_text.setTextColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        if (mFonts == null) {
            return 0;
        }
        return mFonts.length;
    }

    /**
     * Keeps the row's TextView and reports each tap on the whole row to the listener given at
     * creation, along with the row's position.
     */
    private class mHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView edit_text;
        private TextFontClickListener mListener;

        mHolder(View itemView, TextFontClickListener listener) {
            super(itemView);
            edit_text = (TextView) itemView.findViewById(R.id.edit_text);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onTextFontItemClick(v, getPosition());
            }
        }
    }

    public void setItemClickListener(TextFontClickListener listener) {
        this.mItemClickListener = listener;
    }
}
