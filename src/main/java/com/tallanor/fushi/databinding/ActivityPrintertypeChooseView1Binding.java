/*
 * Holds typed references to the views of activity_printertype_choose_view1: two arrow ImageViews,
 * an ImageView and TextView pair, two LinearLayouts and a RelativeLayout. It also offers static
 * ways to create the binding. Each overload without a component fills in the default component and
 * forwards to the overload that calls inflateInternal or bind with this layout id. The fields are
 * final and are set once by the protected constructor, which a concrete subclass calls with the
 * views it has looked up.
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

/**
 * First printer-type page: the two type 2 printers and the arrows.
 */
public abstract class ActivityPrintertypeChooseView1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewArrowLeft;

  @NonNull
  public final ImageView imageviewArrowRight;

  @NonNull
  public final ImageView iv2pro;

  @NonNull
  public final LinearLayout layoutSecondPrinter;

  @NonNull
  public final RelativeLayout layoutSecondProPrinter;

  @NonNull
  public final LinearLayout layoutTips2;

  @NonNull
  public final TextView tv2pro;

  /**
   * _localFieldCount goes straight to the parent. The subclass shown passes 0 because nothing on
   * this page is observed.
   */
  protected ActivityPrintertypeChooseView1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageviewArrowLeft, ImageView imageviewArrowRight, ImageView iv2pro, LinearLayout layoutSecondPrinter, RelativeLayout layoutSecondProPrinter, LinearLayout layoutTips2, TextView tv2pro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewArrowLeft = imageviewArrowLeft;
    this.imageviewArrowRight = imageviewArrowRight;
    this.iv2pro = iv2pro;
    this.layoutSecondPrinter = layoutSecondPrinter;
    this.layoutSecondProPrinter = layoutSecondProPrinter;
    this.layoutTips2 = layoutTips2;
    this.tv2pro = tv2pro;
  }

  @NonNull
  public static ActivityPrintertypeChooseView1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. The four-argument overload does the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintertypeChooseView1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<ActivityPrintertypeChooseView1Binding>inflateInternal(inflater, R.layout.activity_printertype_choose_view1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintertypeChooseView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintertypeChooseView1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated detached: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityPrintertypeChooseView1Binding>inflateInternal(inflater, R.layout.activity_printertype_choose_view1, null, false, component);
  }

  @NonNull
  public static ActivityPrintertypeChooseView1Binding bind(@NonNull View view) {
    // For a view that is already inflated, this uses the default component and forwards to the
    // two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintertypeChooseView1Binding bind(@NonNull View view, @Nullable Object component) {
    // The binding that the parent creates for this layout id is cast to this type.
    return (ActivityPrintertypeChooseView1Binding)bind(component, view, R.layout.activity_printertype_choose_view1);
  }
}
