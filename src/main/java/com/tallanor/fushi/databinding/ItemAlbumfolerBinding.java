/*
 * Binds the item_albumfoler layout, a LinearLayout root with two ImageViews and a TextView found
 * by id. inflate inflates the layout and passes the root to bind. bind looks up the children in
 * order, stops at the first missing one and throws a NullPointerException carrying its resource
 * name.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class ItemAlbumfolerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumItemLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutFolder;

  @NonNull
  public final TextView textview;

  private ItemAlbumfolerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView albumItemLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutFolder, @NonNull TextView textview) {
    this.rootView = rootView;
    this.albumItemLayout = albumItemLayout;
    this.imageView = imageView;
    this.layoutFolder = layoutFolder;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumfolerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumfolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment is done below only when asked, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_albumfoler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumfolerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break always reports the last id tried. A missing
    // imageView yields the name of R.id.imageView even if textview is absent too.
    missingId: {
      id = R.id.album_item_layout;
      ImageView albumItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumItemLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // layoutFolder is the root itself rather than a looked-up child. It cannot be reported
      // missing, and it always refers to the same view as getRoot().
      LinearLayout layoutFolder = (LinearLayout) rootView;

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as layoutFolder.
      return new ItemAlbumfolerBinding((LinearLayout) rootView, albumItemLayout, imageView,
          layoutFolder, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
