/*
 * Gives typed access to the R.layout.activity_start view tree. Its inflate and bind factories all
 * reduce to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using
 * DataBindingUtil's default component unless one is passed. The only field is the binding of the
 * included include_splash_web layout, so any view inside the include is reached through
 * splashInclude.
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
 * First-start screen: the terms page include with its agree and disagree views.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSplashWebBinding splashInclude;

  /**
   * Meant for the concrete subclass, which hands over the include binding it built while mapping
   * views and one reserved observed slot.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSplashWebBinding splashInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashInclude = splashInclude;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only to build layout params for
    // the top view.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the top view's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_start tree; the binding is looked up or
    // created for that layout id.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
