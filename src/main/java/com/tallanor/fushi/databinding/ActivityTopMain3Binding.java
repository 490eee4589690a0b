/*
 * Declares the view fields of the activity_top_main3 layout, a RelativeLayout and a TextView plus
 * two ImageViews, for a data-binding class that a subclass completes. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_top_main3, and every bind path in
 * ViewDataBinding.bind with that id. Overloads with no component parameter supply
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones that accept it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityTopMain3Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout topBackLayout;

  @NonNull
  public final TextView topBackText;

  @NonNull
  public final ImageView topLog;

  @NonNull
  public final ImageView topSetting;

  /**
   * The fields are assigned once here from views the subclass has already resolved, so they stay
   * fixed for the binding's lifetime.
   */
  protected ActivityTopMain3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topBackLayout, TextView topBackText, ImageView topLog, ImageView topSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBackLayout = topBackLayout;
    this.topBackText = topBackText;
    this.topLog = topLog;
    this.topSetting = topSetting;
  }

  @NonNull
  public static ActivityTopMain3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets the inflater give the view layout params
    // for that parent without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopMain3Binding>inflateInternal(inflater, R.layout.activity_top_main3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTopMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the root is returned unattached.
    return ViewDataBinding.<ActivityTopMain3Binding>inflateInternal(inflater, R.layout.activity_top_main3, null, false, component);
  }

  @NonNull
  public static ActivityTopMain3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopMain3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopMain3Binding)bind(component, view, R.layout.activity_top_main3);
  }
}
