/*
 * Binds one item_photo_list layout, holding its check box and photo image as final fields beside
 * the RelativeLayout root. inflate creates the views and delegates to bind, which resolves both
 * children by ID before constructing. If either child is absent, bind throws instead of returning
 * a partial binding.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class ItemPhotoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxImage;

  @NonNull
  public final ImageView photoImage;

  private ItemPhotoListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxImage, @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.checkboxImage = checkboxImage;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check box is looked up first. When both views are absent, the exception therefore
      // names checkbox_image, not photo_image.
      id = R.id.checkbox_image;
      CheckBox checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded, so both fields are non-null. The cast
      // still requires a RelativeLayout root.
      return new ItemPhotoListBinding((RelativeLayout) rootView, checkboxImage, photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
