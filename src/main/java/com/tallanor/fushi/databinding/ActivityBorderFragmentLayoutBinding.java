/*
 * Exposes the border fragment layout's two list views as typed fields and provides static inflate
 * and bind helpers. Overloads without a component use DataBindingUtil's default one.
 * inflateInternal or bind then produce the binding for R.layout.activity_border_fragment_layout,
 * and a subclass fills it through the protected constructor.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityBorderFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ListView borderList;

  @NonNull
  public final ListView borderTypeList;

  /**
   * Only stores the two lists; there is no included binding to link.
   */
  protected ActivityBorderFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView borderList, ListView borderTypeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderList = borderList;
    this.borderTypeList = borderTypeList;
  }

  @NonNull
  public static ActivityBorderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root passed with attachToRoot false is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBorderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_border_fragment_layout and returns its binding, typed by the generic
    // argument.
    return ViewDataBinding.<ActivityBorderFragmentLayoutBinding>inflateInternal(inflater, R.layout.activity_border_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBorderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBorderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree has no parent and is not attached; the caller places getRoot() in the
    // hierarchy.
    return ViewDataBinding.<ActivityBorderFragmentLayoutBinding>inflateInternal(inflater, R.layout.activity_border_fragment_layout, null, false, component);
  }

  public static ActivityBorderFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBorderFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding for view is cast to this type.
    return (ActivityBorderFragmentLayoutBinding)bind(component, view, R.layout.activity_border_fragment_layout);
  }
}
