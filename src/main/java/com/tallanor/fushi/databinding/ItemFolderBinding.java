/*
 * Wraps one inflated item_folder layout and holds typed references to its folder image and folder
 * name views, so callers reach them without repeated lookups. Either inflate overload builds the
 * view tree from the layout and passes its root to bind. bind looks up each child by ID in a fixed
 * order and creates the instance only when both are found. A caller that already has an inflated
 * view calls bind directly.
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

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final TextView folderName;

  private ItemFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView folderImage,
      @NonNull TextView folderName) {
    this.rootView = rootView;
    this.folderImage = folderImage;
    this.folderName = folderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply only layout parameters, and the
    // returned view stays the layout's own root. The explicit addView below then attaches it just
    // once.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view. For example, if folder_image exists but folder_name does not, the exception
    // names folder_name.
    missingId: {
      id = R.id.folder_image;
      ImageView folderImage = ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A root of any other type raises
      // ClassCastException here.
      return new ItemFolderBinding((LinearLayout) rootView, folderImage, folderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
