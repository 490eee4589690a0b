/*
 * Binds activity_i2_set, whose root carries no child views to expose. Callers inflate a new tree
 * with one of the inflate overloads, which all reach inflateInternal with
 * R.layout.activity_i2_set, or attach to an existing root with bind. The short overloads use the
 * default component from DataBindingUtil.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * activity_i2_set has no bound views; only its root is kept.
 */
public abstract class ActivityI2SetBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes none; ActivityI2SetBindingImpl passes zero
   * observed fields.
   */
  protected ActivityI2SetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityI2SetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityI2SetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout params.
    return ViewDataBinding.<ActivityI2SetBinding>inflateInternal(inflater, R.layout.activity_i2_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityI2SetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityI2SetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityI2SetBinding>inflateInternal(inflater, R.layout.activity_i2_set, null, false, component);
  }

  @NonNull
  public static ActivityI2SetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityI2SetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library makes for this view, so view must be the root of
    // activity_i2_set.
    return (ActivityI2SetBinding)bind(component, view, R.layout.activity_i2_set);
  }
}
