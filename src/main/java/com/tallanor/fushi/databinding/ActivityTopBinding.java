/*
 * Declares the four view fields of the activity_top layout, two ImageViews and two TextViews, for
 * a data-binding class whose concrete subclass supplies the binding logic. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with R.layout.activity_top, and every bind overload
 * into ViewDataBinding.bind with the same layout id. The overloads without a component parameter
 * fill it in from DataBindingUtil.getDefaultComponent.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topLeft;

  @NonNull
  public final ImageView topLog;

  @NonNull
  public final TextView topNext;

  @NonNull
  public final TextView topTitle;

  /**
   * Subclasses pass in the views they resolved from the layout; the fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected ActivityTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topLeft, ImageView topLog, TextView topNext, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLeft = topLeft;
    this.topLog = topLog;
    this.topNext = topNext;
    this.topTitle = topTitle;
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopBinding>inflateInternal(inflater, R.layout.activity_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopBinding>inflateInternal(inflater, R.layout.activity_top, null, false, component);
  }

  @NonNull
  public static ActivityTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding created for activity_top to be of this type.
    return (ActivityTopBinding)bind(component, view, R.layout.activity_top);
  }
}
