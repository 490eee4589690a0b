/*
 * Binds one item_photo layout and exposes its photo image, check box, small pixel image and sheets
 * text as final fields. The inflate overloads inflate the layout unattached, optionally add the
 * root to the parent, then hand it to bind. bind checks the four children in declaration order and
 * fails on the first one it cannot find. Because only bind calls the private constructor, every
 * instance holds four non-null views.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final CheckBox photoCheckboxImage;

  @NonNull
  public final ImageView photoPixelSmall;

  @NonNull
  public final TextView photoSheets;

  private ItemPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView photo,
      @NonNull CheckBox photoCheckboxImage, @NonNull ImageView photoPixelSmall,
      @NonNull TextView photoSheets) {
    this.rootView = rootView;
    this.photo = photo;
    this.photoCheckboxImage = photoCheckboxImage;
    this.photoPixelSmall = photoPixelSmall;
    this.photoSheets = photoSheets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent contributes only layout parameters. Attaching is
    // done by the addView below, which avoids adding the root twice.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any break jumps past the return to the
    // exception. The id variable always holds the last ID that was tried.
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_checkbox_image;
      CheckBox photoCheckboxImage = ViewBindings.findChildViewById(rootView, id);
      if (photoCheckboxImage == null) {
        break missingId;
      }

      id = R.id.photo_pixel_small;
      ImageView photoPixelSmall = ViewBindings.findChildViewById(rootView, id);
      if (photoPixelSmall == null) {
        break missingId;
      }

      id = R.id.photo_sheets;
      TextView photoSheets = ViewBindings.findChildViewById(rootView, id);
      if (photoSheets == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type fails with
      // ClassCastException rather than the NullPointerException below.
      return new ItemPhotoBinding((RelativeLayout) rootView, photo, photoCheckboxImage,
          photoPixelSmall, photoSheets);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, for example one ending in id/photo_sheets when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
