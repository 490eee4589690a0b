/*
 * Makes every subclass expose its checked photos through one method, so code holding the base type
 * can read them without knowing the concrete screen.
 */
package com.tallanor.fushi.ui.album;

import com.tallanor.fushi.base.BaseActivity;

import java.util.List;

/**
 * A photo grid screen that keeps the photos the user checked: LocalAlbumDetail and
 * LocalAlbumDetailActivity, both served by AlbumDetailAdapter.
 */
public abstract class CheckedItemsActivity extends BaseActivity {

    public abstract List<LocalFile> getCheckedItems();
}
