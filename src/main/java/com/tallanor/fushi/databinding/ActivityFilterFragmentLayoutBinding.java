/*
 * Gives typed access to activity_filter_fragment_layout, whose one bound child is the RecyclerView
 * with id filter_recycle. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads wrap a root that was inflated elsewhere. The variants
 * without a component argument pass DataBindingUtil.getDefaultComponent(), which stays null until
 * one is registered.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;

public abstract class ActivityFilterFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filterRecycle;

  /**
   * Subclasses supply the RecyclerView they took from the mapped view array. _localFieldCount is
   * how many observable fields they watch; the subclass in this package passes zero.
   */
  protected ActivityFilterFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filterRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRecycle = filterRecycle;
  }

  @NonNull
  public static ActivityFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only lends its layout params and the
    // returned root stays detached.
    return ViewDataBinding.<ActivityFilterFragmentLayoutBinding>inflateInternal(inflater, R.layout.activity_filter_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterFragmentLayoutBinding>inflateInternal(inflater, R.layout.activity_filter_fragment_layout, null, false, component);
  }

  public static ActivityFilterFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the library picks the
    // binding class from the root's layout tag.
    return (ActivityFilterFragmentLayoutBinding)bind(component, view, R.layout.activity_filter_fragment_layout);
  }
}
