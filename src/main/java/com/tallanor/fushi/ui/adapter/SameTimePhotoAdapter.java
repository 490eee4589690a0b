/*
 * Shows local photos as square thumbnails, three per row, each with a checkbox for selection.
 * Selection state lives in the activity: the static FileListDetailsActivity.selectFileList decides
 * which boxes appear checked, and taps report changes through the activity's addSelected and
 * removeSelected. Each checkbox gets its row position as view id, and the tap handler looks the
 * box up again by that id. The calling screen, given by mClass, sets the cap: puzzleNum for puzzle
 * print, 9 otherwise, and the ID card screen keeps one box checked at a time.
 */
package com.tallanor.fushi.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.albumtime.FileListDetailsActivity;
import com.tallanor.fushi.utils.ScreenUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class SameTimePhotoAdapter extends BaseAdapter {
    private List<LocalFile> list;
    private FileListDetailsActivity mContext;
    /**
     * Reassigned on each getView call; it holds the holder of the row being bound, not a per-row
     * value.
     */
    HolderView holder;
    /**
     * -1 means no photo has been picked yet on the ID card screen.
     */
    private int temp = -1; // 标记上一次选中的位置
    /**
     * 调用页面的class标识
     */
    private String mClass;

    //拼图的图片个数，限制该页面可选照片的最大数量
    private int puzzleNum;

    public int getPuzzleNum() {
        return puzzleNum;
    }

    /**
     * Must be set before taps on the puzzle print screen; left at 0, every new pick there is
     * refused with the limit toast.
     */
    public void setPuzzleNum(int puzzleNum) {
        this.puzzleNum = puzzleNum;
    }

    public SameTimePhotoAdapter(FileListDetailsActivity mContext, List<LocalFile> datas, String mClass) {
        this.mContext = mContext;
        this.list = datas;
        this.mClass = mClass;
    }

    @Override
    public int getCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        if (view == null) {
            holder = new HolderView();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_list, null);
            holder.photo_image = (ImageView) view.findViewById(R.id.photo_image);
            holder.checkbox_image = (CheckBox) view.findViewById(R.id.checkbox_image);
            view.setTag(holder);
        } else {
            holder = (HolderView) view.getTag();
        }

        // Subtracts 10 px and splits the window width in three; a 1080 px window gives (1080 - 10)
        // / 3 = 356 px per side.
        int wWidth = (ScreenUtil.getInstance(mContext).getWindowWidth() - 10) / 3; // 每项宽度，一行三张
        ViewGroup.LayoutParams layoutParams = holder.photo_image.getLayoutParams();
        layoutParams.width = wWidth;
        layoutParams.height = wWidth;
        holder.photo_image.setLayoutParams(layoutParams);

        String path = "file://" + list.get(position).getOriginalData();
        Glide.with(mContext).load(path).centerInside().placeholder(R.drawable.img_def).error(R.drawable.img_error).into(holder.photo_image);

        // The box id equals the row position, which lets the click handler find it with
        // findViewById(position).
        holder.checkbox_image.setId(position);
        holder.checkbox_image.setTag(list.get(position));

        // Checked state is recomputed from the activity's selection on every bind, so a reused row
        // does not keep the previous photo's check.
        if (FileListDetailsActivity.selectFileList.contains(holder.checkbox_image.getTag())) {
            holder.checkbox_image.setChecked(true);
        } else {
            holder.checkbox_image.setChecked(false);
        }
        holder.photo_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the box up in the whole activity by the id set above, using the position
                // captured when the row was bound.
                CheckBox box = (CheckBox) mContext.findViewById(position);
                if (box.isChecked()) {
                    box.setChecked(false);
                    removeSelected(position);
                } else {
                    if (mClass.equals(FunctionConstant.PuzzlePrint)) {
                        // The limit is checked before adding, so with puzzleNum 4 the fifth pick
                        // shows toast742 and returns.
                        if (FileListDetailsActivity.selectFileList.size() >= puzzleNum) {
                            String toast742 = String.format(mContext.getString(R.string.toast742), String.valueOf(puzzleNum));
                            ToastUtil.showToast(mContext, toast742);
                            return;
                        }

                    } else {
                        if (FileListDetailsActivity.selectFileList.size() >= 9) {
                            ToastUtil.showToast(mContext,
                                    mContext.getResources().getString(R.string.toast9));
                            return;
                        }
                    }

                    // On this screen a new pick first unchecks the box picked last, found by its
                    // stored position; a failed lookup is only logged.
                    if (mClass.equals(FunctionConstant.IdcardPrint)) {
                        if (temp != -1) {
                            try {
                                ((CheckBox) mContext.findViewById(temp)).setChecked(false);
                            } catch (Exception e) {
                                Log.e("", e.getMessage());
                            }

                        }
                        box.setChecked(true);
                        addSelected(position);
                        // Remembers this pick so the next one can uncheck it.
                        temp = position;
                    } else {
                        box.setChecked(true);
                        addSelected(position);
                    }
                }
            }
        });
        return view;
    }

    private class HolderView {
        private ImageView photo_image;
        private CheckBox checkbox_image;
    }


    /**
     * Forwards the row position to the activity, which owns the selection list.
     */
    public void addSelected(int id) {
        mContext.addSelected(id);
    }

    public void removeSelected(Integer id) {
        mContext.removeSelected(id);
    }

    public void setData(List<LocalFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
