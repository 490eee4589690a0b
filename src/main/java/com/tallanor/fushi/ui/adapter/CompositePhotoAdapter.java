/*
 * Only a new name: the constructor passes the file-list activity and photo list unchanged to the
 * superclass, which does all binding and clicks.
 */
package com.tallanor.fushi.ui.adapter;

import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.albumtime.FileListActivity;

import java.util.List;

/**
 * The grid of one date's photos in the file list: the same adapter as SameTimePhotoAdapter2.
 */
public class CompositePhotoAdapter extends SameTimePhotoAdapter2 {

	public CompositePhotoAdapter(FileListActivity ctx, List<LocalFile> datas) {
		super(ctx, datas);
	}
}
