/*
 * Fills a grid of local photos, each cell a square thumbnail with a check box, and lets the user
 * pick photos by tapping the image. Picks live in the hosting CheckedItemsActivity's checked-items
 * list. getView reads that list to restore check state on recycled cells, and addSelected and
 * removeSelected change it. The mode string set through setmDiff picks the rule: PuzzlePrint mode
 * caps picks at puzzleNum, IdcardPrint mode allows one photo, and any other mode allows up to
 * nine. setmDiff must be called before any tap, because the click handler calls equals on it.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.ui.album.CheckedItemsActivity;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.utils.ScreenUtil;
import com.tallanor.fushi.utils.StringUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class AlbumDetailAdapter extends BaseAdapter {

    private CheckedItemsActivity mContext;
    private List<LocalFile> mItemList;
    /**
     * Mode string compared against FunctionConstant values; it stays null until setmDiff runs.
     */
    public String mDiff;
    /**
     * Position last checked by a tap, or -1 before any; in IdcardPrint mode its box is unchecked
     * when another photo is picked.
     */
    private int temp = -1;
    /**
     * Maximum number of picks in PuzzlePrint mode, also inserted into the limit toast.
     */
    private int puzzleNum;

    public AlbumDetailAdapter(CheckedItemsActivity localAlbumDetail, List<LocalFile> mList) {
        mContext = localAlbumDetail;
        mItemList = mList;
    }

    public void setPuzzleNum(int puzzleNum) {
        this.puzzleNum = puzzleNum;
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
            convertView = View.inflate(mContext, R.layout.simple_list_item, null);
            holder.imageView = convertView.findViewById(R.id.local_detail_imageView);
            holder.checkBox = convertView.findViewById(R.id.local_checkbox_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Three cells per row, with 10 pixels taken off the window width; for a 1080-pixel window,
        // (1080 - 10) / 3 = 356 by integer division.
        int imgWh = (ScreenUtil.getInstance(mContext).getWindowWidth() - 10) / 3;
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.width = imgWh;
        layoutParams.height = imgWh;
        holder.imageView.setLayoutParams(layoutParams);

        LocalFile message = mItemList.get(position);

        // The path is turned into a file URI for Glide, which shows img_def while loading and
        // img_error if the load fails.
        if (message != null && !StringUtil.isEmpty(message.getOriginalData())) {
            String uri = "file://" + message.getOriginalData();
            Glide.with(mContext).load(uri).centerInside().placeholder(R.drawable.img_def).error(R.drawable.img_error).into(holder.imageView);
        }

        // The box's view id is set to its position so the click handler can find it with
        // findViewById on the activity; the tag holds the LocalFile used for the checked-list
        // lookup.
        holder.checkBox.setId(position);
        holder.checkBox.setTag(message);
        // restore the checked state of the item
        if (mContext.getCheckedItems().contains(holder.checkBox.getTag())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box is looked up by id rather than captured, so the view that currently
                // carries this position is the one toggled; the tap is ignored when no such view
                // is found.
                CheckBox checkBox = mContext.findViewById(position);
                if (checkBox == null) {
                    return;
                }
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    removeSelected(position);
                } else {

                    // The cap counts LocalImageHelper's checked list; once that count reaches the
                    // limit, the tap only shows a toast and nothing is checked.
                    if (getmDiff().equals(FunctionConstant.PuzzlePrint)) {
                        if (LocalImageHelper.getInstance().getCheckedItems().size() >= puzzleNum) {

                            String string = mContext.getString(R.string.toast742);
                            String toast742 = String.format(string, String.valueOf(puzzleNum));

                            ToastUtil.showToast(mContext, toast742);
                            return;

                        }
                    } else {
                        if (LocalImageHelper.getInstance().getCheckedItems().size() >= 9) {
                            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.toast9));
                            return;
                        }
                    }
                    // In single-pick mode the previously tapped box is unchecked before the new
                    // one is checked.
                    if (getmDiff().equals(FunctionConstant.IdcardPrint)) {
                        if (temp != -1) {
                            CheckBox checkBox1 = mContext.findViewById(temp);
                            if (checkBox1 != null) {
                                checkBox1.setChecked(false);
                            }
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

    /**
     * In IdcardPrint mode the list is emptied first, so afterwards it holds only the new photo.
     */
    public void addSelected(int item) {
        if (getmDiff().equals(FunctionConstant.IdcardPrint)) {
            mContext.getCheckedItems().clear();
        }
        mContext.getCheckedItems().add(mItemList.get(item));
    }

    /**
     * Removes the LocalFile at that position from the activity's checked list.
     */
    public void removeSelected(Integer item) {
        mContext.getCheckedItems().remove(mItemList.get(item));
    }

    private class ViewHolder {
        ImageView imageView;
        CheckBox checkBox;
    }

    /**
     * Swaps in a new photo list and redraws; check state is still read from the activity's list.
     */
    public void setData(List<LocalFile> mList) {
        this.mItemList = mList;
        notifyDataSetChanged();
    }
}
