/*
 * Holds typed references to the two arrow ImageViews and the LinearLayout of
 * activity_printertype_choose_view2, and offers static ways to create the binding. The inflate and
 * bind overloads without a component fill in the default one and forward to the overloads that
 * call inflateInternal or bind with this layout id. The fields are final and are set once by the
 * protected constructor.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * Second printer-type page: the type 1 printer and the arrows.
 */
public abstract class ActivityPrintertypeChooseView2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewArrowLeft;

  @NonNull
  public final ImageView imageviewArrowRight;

  @NonNull
  public final LinearLayout layoutFirstPrinter;

  /**
   * A concrete subclass passes the looked-up views. The one shown passes 0 for _localFieldCount.
   */
  protected ActivityPrintertypeChooseView2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageviewArrowLeft, ImageView imageviewArrowRight, LinearLayout layoutFirstPrinter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewArrowLeft = imageviewArrowLeft;
    this.imageviewArrowRight = imageviewArrowRight;
    this.layoutFirstPrinter = layoutFirstPrinter;
  }

  @NonNull
  public static ActivityPrintertypeChooseView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. The four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintertypeChooseView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding as this type.
    return ViewDataBinding.<ActivityPrintertypeChooseView2Binding>inflateInternal(inflater, R.layout.activity_printertype_choose_view2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintertypeChooseView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintertypeChooseView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityPrintertypeChooseView2Binding>inflateInternal(inflater, R.layout.activity_printertype_choose_view2, null, false, component);
  }

  @NonNull
  public static ActivityPrintertypeChooseView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintertypeChooseView2Binding bind(@NonNull View view, @Nullable Object component) {
    // The binding that the parent creates for this layout id is cast to this type.
    return (ActivityPrintertypeChooseView2Binding)bind(component, view, R.layout.activity_printertype_choose_view2);
  }
}
