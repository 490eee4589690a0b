/*
 * Binds activity_help_layout, a layout with nothing to bind below its root. inflate(inflater,
 * root, attachToRoot) and inflate(inflater) fill in the default component and delegate to the
 * deprecated overloads, which call inflateInternal with this layout id. bind wraps a root that
 * already exists.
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
 * activity_help_layout has no bound views; only its root is kept.
 */
public abstract class ActivityHelpLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields a subclass tracks;
   * ActivityHelpLayoutBindingImpl passes zero.
   */
  protected ActivityHelpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHelpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpLayoutBinding>inflateInternal(inflater, R.layout.activity_help_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivityHelpLayoutBinding>inflateInternal(inflater, R.layout.activity_help_layout, null, false, component);
  }

  @NonNull
  public static ActivityHelpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_help_layout for the cast to hold.
    return (ActivityHelpLayoutBinding)bind(component, view, R.layout.activity_help_layout);
  }
}
