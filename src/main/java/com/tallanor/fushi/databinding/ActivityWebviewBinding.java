/*
 * Gives typed access to the R.layout.activity_webview tree. It has two fields: the WebView and the
 * binding of an included activity_top layout. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, defaulting to
 * DataBindingUtil's default component.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * A top bar and the WebView that shows one page.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * A binding rather than a View; the top bar's views are reached through it.
   */
  @NonNull
  public final ActivityTopBinding webviewTop;

  /**
   * The concrete subclass supplies the WebView and top-bar binding it located while mapping the
   * inflated tree.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webview, ActivityTopBinding webviewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
    this.webviewTop = webviewTop;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false lets root only shape the top view's layout
    // params.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the top view's layout_ attributes are not resolved and the tree is
    // returned detached.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_webview tree, because the binding is looked up or
    // created for that layout id.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
