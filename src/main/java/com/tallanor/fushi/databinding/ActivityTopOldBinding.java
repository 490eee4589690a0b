/*
 * Declares the nine view fields of the activity_top_old layout for a data-binding class whose
 * concrete subclass resolves them: two ImageViews, a RelativeLayout, a LinearLayout and five
 * TextViews. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_top_old, and each bind overload in ViewDataBinding.bind with the same id.
 * Overloads without a component parameter supply DataBindingUtil.getDefaultComponent and then
 * delegate, so the overloads differ only in the component passed along.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityTopOldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topBack;

  @NonNull
  public final RelativeLayout topBackLayout;

  @NonNull
  public final TextView topBackText;

  @NonNull
  public final TextView topFileList;

  @NonNull
  public final LinearLayout topListLayout;

  @NonNull
  public final ImageView topLog;

  @NonNull
  public final TextView topNext;

  @NonNull
  public final TextView topTimeList;

  @NonNull
  public final TextView topTitle;

  /**
   * Views arrive already resolved and in alphabetical field order. A subclass must pass them in
   * exactly this order, because the types alone would not catch two TextViews being swapped.
   */
  protected ActivityTopOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topBack, RelativeLayout topBackLayout, TextView topBackText, TextView topFileList,
      LinearLayout topListLayout, ImageView topLog, TextView topNext, TextView topTimeList,
      TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBack = topBack;
    this.topBackLayout = topBackLayout;
    this.topBackText = topBackText;
    this.topFileList = topFileList;
    this.topListLayout = topListLayout;
    this.topLog = topLog;
    this.topNext = topNext;
    this.topTimeList = topTimeList;
    this.topTitle = topTitle;
  }

  @NonNull
  public static ActivityTopOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopOldBinding>inflateInternal(inflater, R.layout.activity_top_old, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTopOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopOldBinding>inflateInternal(inflater, R.layout.activity_top_old, null, false, component);
  }

  @NonNull
  public static ActivityTopOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding created for activity_top_old to be of this type.
    return (ActivityTopOldBinding)bind(component, view, R.layout.activity_top_old);
  }
}
