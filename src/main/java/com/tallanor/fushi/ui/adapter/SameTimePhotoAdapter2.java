/*
 * Shows local photos as square thumbnails, three per row, loaded by Glide from file paths. Tapping
 * any thumbnail opens FileListDetailsActivity with the whole list, not just the tapped photo,
 * together with settings read from the hosting FileListActivity: class type, puzzle number, theme
 * id and replace flag.
 */
package com.tallanor.fushi.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.albumtime.FileListActivity;
import com.tallanor.fushi.ui.albumtime.FileListDetailsActivity;
import com.tallanor.fushi.utils.ScreenUtil;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

public class SameTimePhotoAdapter2 extends BaseAdapter {

	private List<LocalFile> list;
	private FileListActivity mContext;

	public SameTimePhotoAdapter2(FileListActivity ctx, List<LocalFile> datas) {
		this.mContext = ctx;
		this.list = datas;

	}

	@Override
	public int getCount() {
		return list.size() == 0 ? 0 : list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		ViewHolder holder;
		// Missing or untagged views are inflated again, so the holder cast below always succeeds.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ViewHolder();
			convertView = mContext.getLayoutInflater().inflate(R.layout.simple_list_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.local_detail_imageView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Same sizing as the detail grid: a 720 px window gives (720 - 10) / 3 = 236 px per side.
		int wWidth = (ScreenUtil.getInstance(mContext).getWindowWidth() - 10) / 3; // 每项宽度，一行三张
		ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
		layoutParams.width = wWidth;
		layoutParams.height = wWidth;
		holder.imageView.setLayoutParams(layoutParams);

		LocalFile file = list.get(position);
		String path = "file://" + list.get(position).getOriginalData();
		Glide.with(mContext).load(path).centerInside().placeholder(R.drawable.img_def).error(R.drawable.img_error).into(holder.imageView);

		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, FileListDetailsActivity.class);
				Bundle bundle = new Bundle();
				// The cast needs the list object itself to implement Serializable, such as an
				// ArrayList, or the tap throws ClassCastException.
				bundle.putSerializable("datefilelist", (Serializable) list);
				intent.putExtras(bundle);
				// These getters are called at tap time, so the detail screen gets the activity's
				// current values rather than those at bind time.
				intent.putExtra("classType", mContext.getmClass());
				intent.putExtra("puzzlenum", mContext.getmPuzzlenumber());
				intent.putExtra("themeId", mContext.getThemeId());
				intent.putExtra("isreplace", mContext.getIsreplace());
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	private class ViewHolder {
		ImageView imageView;
	}
}
