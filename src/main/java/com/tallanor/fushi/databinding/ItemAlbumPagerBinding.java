/*
 * Binds the item_album_pager layout: a FrameLayout root holding a text view, an ImageView, a
 * MatrixImageView, a progress bar and a loading container. inflate inflates the layout and hands
 * the root to bind. bind looks up the five children in a fixed order and builds the binding only
 * when every one is found. The first lookup that fails ends the search, and its id name goes into
 * a NullPointerException.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;
import com.tallanor.fushi.widget.MatrixImageView;

public final class ItemAlbumPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currentProcress;

  @NonNull
  public final ImageView frescoImage;

  @NonNull
  public final MatrixImageView image;

  @NonNull
  public final ProgressBar loadingProcress;

  @NonNull
  public final LinearLayout loadingView;

  private ItemAlbumPagerBinding(@NonNull FrameLayout rootView, @NonNull TextView currentProcress,
      @NonNull ImageView frescoImage, @NonNull MatrixImageView image,
      @NonNull ProgressBar loadingProcress, @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.currentProcress = currentProcress;
    this.frescoImage = frescoImage;
    this.image = image;
    this.loadingProcress = loadingProcress;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below. Here parent, if given, only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.item_album_pager, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so when a lookup returns null and breaks out, id
    // names exactly that view. If current_procress and image were both absent, only
    // current_procress would be reported.
    missingId: {
      id = R.id.current_procress;
      TextView currentProcress = ViewBindings.findChildViewById(rootView, id);
      if (currentProcress == null) {
        break missingId;
      }

      id = R.id.fresco_image;
      ImageView frescoImage = ViewBindings.findChildViewById(rootView, id);
      if (frescoImage == null) {
        break missingId;
      }

      id = R.id.image;
      // The result type is inferred from the variable. A view with this id that is not a
      // MatrixImageView fails with a cast error rather than the missing-id message.
      MatrixImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_procress;
      ProgressBar loadingProcress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProcress == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new ItemAlbumPagerBinding((FrameLayout) rootView, currentProcress, frescoImage, image,
          loadingProcress, loadingView);
    }
    // For a missing loading view the name reads "com.tallanor.fushi:id/loading_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
