/*
 * Shows a grid of local photos from which one is picked to replace a document photo. The pick is
 * stored as the photo's path in DocumentReplaceActivity.mReplaceItems, a static collection that
 * the constructor empties and that isItemSelected reads when rows are drawn. Each tap first
 * empties that collection, so after any tap it holds at most one path. Tapping a checked photo
 * leaves nothing picked; tapping another photo unchecks the previous box and stores the new path.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.idcard.DocumentReplaceActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class DocumentReplaceAdapter extends BaseAdapter {

    private DocumentReplaceActivity mContext;
    private List<LocalFile> mItemList;
    public String mDiff;
    private int selectorPosition = -1;
    /**
     * Position last picked by a tap, or -1; its box is unchecked when another photo is picked.
     */
    private int temp = -1;

    public DocumentReplaceAdapter(DocumentReplaceActivity localAlbumDetail, List<LocalFile> mList) {
        mContext = localAlbumDetail;
        mItemList = mList;
        DocumentReplaceActivity.mReplaceItems.clear();
    }

    public String getmDiff() {
        return mDiff;
    }

    public void setmDiff(String mDiff) {

        this.mDiff = mDiff;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mItemList != null ? mItemList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mItemList != null ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.repalce_list_item, null);
            holder.imageView = convertView.findViewById(R.id.local_repalce_imageView);
            holder.checkBox = convertView.findViewById(R.id.local_repalce_image);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LocalFile message = mItemList.get(position);

        String uri = "file://" + message.getOriginalData();
        Glide.with(mContext).load(uri).centerInside().placeholder(R.drawable.img_def).error(R.drawable.img_error).into(holder.imageView);


        // The view id equals the position so the click handler can find this box through the
        // activity.
        holder.checkBox.setId(position);
        // Check state comes from the stored paths, so two entries with the same path both show as
        // checked.
        holder.checkBox.setChecked(isItemSelected(position));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = mContext.findViewById(position);
                // Cleared before either branch runs, which keeps the pick to a single path.
                DocumentReplaceActivity.mReplaceItems.clear();
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    removeSelected(position);
                } else {

                    if (temp != -1) {
                        CheckBox checkBox2 = mContext.findViewById(temp);
                        if (checkBox2 != null) {
                            checkBox2.setChecked(false);
                        }
                    }

                    checkBox.setChecked(true);
                    addSelected(position);
                    temp = position;
                }
            }
        });
        return convertView;
    }

    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Compares by the path from getOriginalData, not by LocalFile.
     */
    public boolean isItemSelected(int id) {

        String item = mItemList.get(id).getOriginalData();
        return DocumentReplaceActivity.mReplaceItems.contains(item);
    }

    public void addSelected(int item) {
        DocumentReplaceActivity.mReplaceItems.add(mItemList.get(item).getOriginalData());
    }

    public void removeSelected(Integer item) {
        DocumentReplaceActivity.mReplaceItems.remove(mItemList.get(item).getOriginalData());
    }


    private class ViewHolder {
        ImageView imageView;
        CheckBox checkBox;
    }

    /**
     * Appends to the list given to the constructor, which is the same object, so the caller's list
     * grows too.
     */
    public void addData(List<LocalFile> mList) {
        mItemList.addAll(mList);
        notifyDataSetChanged();
    }

}
