/*
 * Gives typed access to the one image view, editImage, of activity_edit_itemt_color_layout. The
 * static inflate overloads resolve to that layout id, and the bind overloads resolve it against an
 * existing view. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that take one explicitly.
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

/**
 * Abstract so that a concrete subclass finds the view and passes it to the constructor.
 */
public abstract class ActivityEditItemtColorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editImage;

  /**
   * editImage is final and set only here; the subclass takes it from its mapped bindings.
   */
  protected ActivityEditItemtColorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editImage = editImage;
  }

  @NonNull
  public static ActivityEditItemtColorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new root is added to root at once; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditItemtColorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditItemtColorLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_itemt_color_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditItemtColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditItemtColorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root has no container layout parameters until the caller adds
    // it somewhere.
    return ViewDataBinding.<ActivityEditItemtColorLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_itemt_color_layout, null, false, component);
  }

  public static ActivityEditItemtColorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditItemtColorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from this same layout id.
    return (ActivityEditItemtColorLayoutBinding)bind(component, view, R.layout.activity_edit_itemt_color_layout);
  }
}
