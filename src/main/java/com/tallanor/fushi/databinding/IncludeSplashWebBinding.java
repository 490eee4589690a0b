/*
 * Holds typed references to the views of the include_splash_web layout: a web view, a linear
 * layout and four text views. Instances come only from the static inflate and bind factories,
 * which go through the data binding runtime. That runtime builds the concrete subclass and passes
 * the views it found to the protected constructor. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class IncludeSplashWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView splashFalse;

  @NonNull
  public final TextView splashTrue;

  @NonNull
  public final WebView splashWebview;

  @NonNull
  public final TextView textviewPrivacy;

  @NonNull
  public final TextView textviewService;

  /**
   * Views are stored as given, without null checks. The subclass passes 0 as _localFieldCount
   * because it observes nothing.
   */
  protected IncludeSplashWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView splashFalse, TextView splashTrue, WebView splashWebview,
      TextView textviewPrivacy, TextView textviewService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.splashFalse = splashFalse;
    this.splashTrue = splashTrue;
    this.splashWebview = splashWebview;
    this.textviewPrivacy = textviewPrivacy;
    this.textviewService = textviewService;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static IncludeSplashWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSplashWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSplashWebBinding>inflateInternal(inflater, R.layout.include_splash_web, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSplashWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates detached, with a null root.
   */
  @Deprecated
  @NonNull
  public static IncludeSplashWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeSplashWebBinding>inflateInternal(inflater, R.layout.include_splash_web, null, false, component);
  }

  public static IncludeSplashWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSplashWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeSplashWebBinding)bind(component, view, R.layout.include_splash_web);
  }
}
