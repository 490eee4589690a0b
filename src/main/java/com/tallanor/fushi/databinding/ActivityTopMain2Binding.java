/*
 * Declares the view fields of the activity_top_main2 layout, three ImageViews and a title
 * TextView, for a data-binding class that a concrete subclass completes. The four inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.activity_top_main2, and the two
 * bind overloads reach ViewDataBinding.bind with the same id. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent, so the deprecated component-taking ones do
 * the real work.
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

public abstract class ActivityTopMain2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView topHelp;

  @NonNull
  public final ImageView topLog;

  @NonNull
  public final ImageView topSetting;

  @NonNull
  public final TextView topTitle;

  /**
   * The views are passed in already resolved, so this class does no id lookups; the fields are
   * final and never reassigned.
   */
  protected ActivityTopMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topHelp, ImageView topLog, ImageView topSetting, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topHelp = topHelp;
    this.topLog = topLog;
    this.topSetting = topSetting;
    this.topTitle = topTitle;
  }

  @NonNull
  public static ActivityTopMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopMain2Binding>inflateInternal(inflater, R.layout.activity_top_main2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTopMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopMain2Binding>inflateInternal(inflater, R.layout.activity_top_main2, null, false, component);
  }

  @NonNull
  public static ActivityTopMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopMain2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding created for activity_top_main2 to be of this type.
    return (ActivityTopMain2Binding)bind(component, view, R.layout.activity_top_main2);
  }
}
