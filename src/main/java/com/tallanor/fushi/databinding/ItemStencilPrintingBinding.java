/*
 * Binds one item_stencil_printing layout, exposing the root RelativeLayout a second time as
 * layoutItem, together with its stencil printing image. inflate produces the tree and calls bind.
 * In bind, layoutItem is taken from the root without any search, so only the image needs a lookup.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class ItemStencilPrintingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final ImageView stencilPrintingImage;

  private ItemStencilPrintingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutItem, @NonNull ImageView stencilPrintingImage) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.stencilPrintingImage = stencilPrintingImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStencilPrintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStencilPrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stencil_printing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStencilPrintingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the layout_item view.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      // Because layoutItem comes from the root, this is the only ID that can be reported missing.
      id = R.id.stencil_printing_image;
      ImageView stencilPrintingImage = ViewBindings.findChildViewById(rootView, id);
      if (stencilPrintingImage == null) {
        break missingId;
      }

      // rootView and layoutItem refer to the same object. getRoot() and the layoutItem field
      // therefore return one view, and changes made through either affect both.
      return new ItemStencilPrintingBinding((RelativeLayout) rootView, layoutItem,
          stencilPrintingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
