/*
 * Gives typed access to the R.layout.activity_stencil_preview tree. It holds three ImageViews and
 * the binding of an included activity_top layout. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, defaulting to
 * DataBindingUtil's default component. The protected constructor receives views already located by
 * the concrete subclass and only stores them.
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

public abstract class ActivityStencilPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editImageLeft;

  @NonNull
  public final ImageView editImageRight;

  @NonNull
  public final ImageView stencilPreviewImage;

  /**
   * This is a binding, not a View; the top bar's own views are reached through it.
   */
  @NonNull
  public final ActivityTopBinding stencilPreviewTop;

  /**
   * The subclass passes views in field-name order, together with a local field count of one for
   * the included top bar.
   */
  protected ActivityStencilPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editImageLeft, ImageView editImageRight, ImageView stencilPreviewImage,
      ActivityTopBinding stencilPreviewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editImageLeft = editImageLeft;
    this.editImageRight = editImageRight;
    this.stencilPreviewImage = stencilPreviewImage;
    this.stencilPreviewTop = stencilPreviewTop;
  }

  @NonNull
  public static ActivityStencilPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStencilPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only shapes the top
    // view's layout params.
    return ViewDataBinding.<ActivityStencilPreviewBinding>inflateInternal(inflater, R.layout.activity_stencil_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStencilPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStencilPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the top view's layout_ attributes go unresolved and the tree is returned
    // detached.
    return ViewDataBinding.<ActivityStencilPreviewBinding>inflateInternal(inflater, R.layout.activity_stencil_preview, null, false, component);
  }

  /**
   * The view must be the root of an activity_stencil_preview tree.
   */
  public static ActivityStencilPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStencilPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStencilPreviewBinding)bind(component, view, R.layout.activity_stencil_preview);
  }
}
