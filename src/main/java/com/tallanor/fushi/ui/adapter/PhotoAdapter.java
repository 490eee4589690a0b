/*
 * Grid adapter for a photo picker. Each cell shows a square thumbnail of a local file, a checkbox,
 * an optional copy-count badge and a low-resolution marker. The selection lives in the hosting
 * activity's selectedlist of positions. The adapter reads that list on every bind and changes it
 * through the activity's addSelected and removeSelected, or directly in CheckALL and
 * removeselected. Each checkbox gets its position as its view id, so taps and bulk actions can
 * reach it with findViewById on the activity.
 */
package com.tallanor.fushi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;
import com.tallanor.fushi.utils.ScreenUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {
    private UndeterminedPhotosActivity mContext;
    private List<LocalFile> list;
    /**
     * Copy counts per position, shown in the badge; when non-empty it needs at least as many
     * entries as list, since getView reads it by the same index.
     */
    private List<Integer> Intergerlist;
    HolderView holder;
    public boolean isUriPath = true;
    private String mClass;

    /**
     * When true, the low-resolution marker is hidden for every cell whatever the image size.
     */
    private boolean isCloseShowSmall;
    public PhotoAdapter(UndeterminedPhotosActivity mContext, List<LocalFile> list, List<Integer> Intergerlist, String mClass, boolean isCloseShowSmall) {
        this.mContext = mContext;
        this.list = list;
        this.Intergerlist = Intergerlist;
        this.mClass = mClass;
        this.isCloseShowSmall = isCloseShowSmall;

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
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo, null);
            holder.photo = (ImageView) convertView.findViewById(R.id.photo);
            holder.photo_checkbox = (CheckBox) convertView.findViewById(R.id.photo_checkbox_image);
            holder.photo_sheets = (TextView) convertView.findViewById(R.id.photo_sheets);
            holder.photo_pixelSmall = (ImageView) convertView.findViewById(R.id.photo_pixel_small);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }



        // The cell side is the window width minus 10 pixels, split three ways with integer
        // division: 1080 gives (1080 - 10) / 3 = 356. It is applied to both width and height, so
        // thumbnails are square.
        int width = (ScreenUtil.getInstance(mContext).getWindowWidth() - 10) / 3;
        ViewGroup.LayoutParams para = holder.photo.getLayoutParams();
        para.width = width;
        para.height = width;
        holder.photo.setLayoutParams(para);

        // The badge shows only in NormalPrint mode; it is set on every bind because a recycled
        // view keeps its previous visibility.
        if (mClass.equals(FunctionConstant.NormalPrint)) {
            holder.photo_sheets.setVisibility(View.VISIBLE);
        } else {
            holder.photo_sheets.setVisibility(View.GONE);
        }

        LocalFile file = list.get(position);
        // 图片尺寸低于 640x480 时显示像素过低提示
        if (file.getWidth() < 640 && file.getHeight() < 480 || file.getWidth() < 480 && file.getHeight() < 640) {
            holder.photo_pixelSmall.setVisibility(View.VISIBLE);
        } else {
            holder.photo_pixelSmall.setVisibility(View.GONE);
        }
        // Checked after the size test so that this flag wins over it.
        if (isCloseShowSmall){
            holder.photo_pixelSmall.setVisibility(View.GONE);
        }


        // Checkbox state is rebuilt from selectedlist on each bind, so rows scrolled back into
        // view show the current selection; the select-all box is only ever set to checked here,
        // never cleared.
        if (list != null && list.size() > 0) {
            if (mContext.selectedlist.contains(position)) {
                holder.photo_checkbox.setChecked(true);
            } else {
                holder.photo_checkbox.setChecked(false);
            }
            if (mContext.selectedlist.size() == list.size()) {
                mContext.binding.selectAll.setChecked(true);
            }

        }
        String filename = file.getOriginalData();
        String loadUrl = "file://" + filename;

        Glide.with(mContext)

                .load(loadUrl)
                .centerInside()
                .placeholder(R.drawable.img_def)
                .error(R.drawable.img_error)
                .into(holder.photo);

        // 以位置作为复选框 id，便于通过 findViewById 查找
        holder.photo_checkbox.setId(position);
        // A tap toggles the checkbox found by its position id and mirrors the change into the
        // activity's selection list.
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) mContext.findViewById(position);
                if (cb.isChecked()) {
                    cb.setChecked(false);
                    removeSelected(position);
                } else {
                    cb.setChecked(true);
                    addSelected(position);
                }
            }
        });


        holder.photo_pixelSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.pixel_small));
            }
        });

        // A null or empty count list leaves the badge text as it was.
        if (Intergerlist != null && Intergerlist.size() > 0) {
            String textString = String.valueOf(Intergerlist.get(position));
            holder.photo_sheets.setText(textString);
        }
        // Badge background alpha on the 0 to 255 scale, so it stays mostly transparent.
        holder.photo_sheets.getBackground().setAlpha(60);



        return convertView;
    }

    private class HolderView {

        private ImageView photo;
        private CheckBox photo_checkbox;
        private TextView photo_sheets;

        private ImageView photo_pixelSmall;


    }

    public void addSelected(int item) {
        mContext.addSelected(item);
    }

    public void removeSelected(Integer item) {
        mContext.removeSelected(item);
    }

    /**
     * Rebuilds the selection as positions 0 to count - 1. Only checkboxes of rows currently laid
     * out are found; other rows pick up the checked state from selectedlist when getView binds
     * them.
     */
    public void CheckALL(int count) {
        mContext.selectedlist.clear();
        for (int i = 0; i < count; i++) {
            CheckBox cb = (CheckBox) mContext.findViewById(i);
            mContext.selectedlist.add(i);
            if (cb != null) {
                cb.setChecked(true);
            }
        }
    }

    /**
     * Empties the selection and unchecks the checkboxes that can be found; other rows are cleared
     * when they are next bound.
     */
    public void removeselected(int count) {
        mContext.selectedlist.clear();
        for (int i = 0; i < count; i++) {
            CheckBox cb = (CheckBox) mContext.findViewById(i);
            if (cb != null) {
                cb.setChecked(false);
            }
        }
    }

    public void setData(List<LocalFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the copy-count list, which must stay index-aligned with the photo list.
     */
    public void setSheetsData(List<Integer> Intergerlist) {
        this.Intergerlist = Intergerlist;
        notifyDataSetChanged();
    }

}
