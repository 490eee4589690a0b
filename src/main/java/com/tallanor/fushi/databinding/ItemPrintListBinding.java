/*
 * Binds one item_print_list layout, exposing a sheets text view and two image views, printImage
 * and uncheck. The inflate overloads produce the root and pass it to bind. bind resolves the three
 * children in order and aborts at the first missing one with its resource name. The fields are
 * final, so a binding always points at the views of the tree it was built from.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class ItemPrintListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView photoSheets;

  @NonNull
  public final ImageView printImage;

  @NonNull
  public final ImageView uncheck;

  private ItemPrintListBinding(@NonNull RelativeLayout rootView, @NonNull TextView photoSheets,
      @NonNull ImageView printImage, @NonNull ImageView uncheck) {
    this.rootView = rootView;
    this.photoSheets = photoSheets;
    this.printImage = printImage;
    this.uncheck = uncheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_print_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the checks decides the error text. For example, with photo_sheets present and
      // both images absent, the loop breaks at print_image and uncheck is never searched.
      id = R.id.photo_sheets;
      TextView photoSheets = ViewBindings.findChildViewById(rootView, id);
      if (photoSheets == null) {
        break missingId;
      }

      id = R.id.print_image;
      ImageView printImage = ViewBindings.findChildViewById(rootView, id);
      if (printImage == null) {
        break missingId;
      }

      id = R.id.uncheck;
      ImageView uncheck = ViewBindings.findChildViewById(rootView, id);
      if (uncheck == null) {
        break missingId;
      }

      // This is the only way an instance is created, and it happens after all three lookups
      // returned non-null views.
      return new ItemPrintListBinding((RelativeLayout) rootView, photoSheets, printImage, uncheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
