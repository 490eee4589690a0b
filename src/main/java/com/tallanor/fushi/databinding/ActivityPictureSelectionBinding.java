/*
 * Exposes the three image views and the included top bar of the picture selection layout, with
 * static factories that inflate R.layout.activity_picture_selection or bind a view already
 * inflated from it. The data binding library creates the concrete subclass that locates the views
 * and passes them to the constructor. The top bar stays a nested ActivityTopBinding registered as
 * a contained binding.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityPictureSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView camera;

  @NonNull
  public final ImageView memoryCard;

  @NonNull
  public final ImageView mobileAlbum;

  /**
   * Nested binding for the included top layout, not a view.
   */
  @NonNull
  public final ActivityTopBinding pictureSelectionTop;

  protected ActivityPictureSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView camera, ImageView memoryCard, ImageView mobileAlbum,
      ActivityTopBinding pictureSelectionTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.memoryCard = memoryCard;
    this.mobileAlbum = mobileAlbum;
    this.pictureSelectionTop = pictureSelectionTop;
    // Links the child binding to this one so pending work and lifecycle calls propagate; it needs
    // the field assigned first.
    setContainedBinding(this.pictureSelectionTop);
  }

  @NonNull
  public static ActivityPictureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureSelectionBinding>inflateInternal(inflater, R.layout.activity_picture_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureSelectionBinding>inflateInternal(inflater, R.layout.activity_picture_selection, null, false, component);
  }

  public static ActivityPictureSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree inflated from activity_picture_selection elsewhere; the cast expects that
    // layout.
    return (ActivityPictureSelectionBinding)bind(component, view, R.layout.activity_picture_selection);
  }
}
