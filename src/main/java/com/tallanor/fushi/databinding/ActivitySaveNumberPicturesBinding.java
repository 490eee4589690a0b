/*
 * Holds typed references for activity_save_number_pictures: a SwitchButton, a LinearLayout, five
 * TextViews, and the binding of an included activity_top header. The static inflate and bind
 * overloads without a component fill in the default one and forward to the overloads that call
 * inflateInternal or bind with this layout id. The fields are final and are set once by the
 * protected constructor, which a concrete subclass calls with the views it has looked up.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tallanor.fushi.widget.switchbutton.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * Ribbon reminder switch and the printed and remaining sheet counts.
 */
public abstract class ActivitySaveNumberPicturesBinding extends ViewDataBinding {
  @NonNull
  public final TextView alreadyPrinted;

  @NonNull
  public final LinearLayout isGone;

  @NonNull
  public final SwitchButton isSavePictureNumButton;

  @NonNull
  public final TextView leftoverPrinted;

  @NonNull
  public final TextView leftoverPrintedRemind;

  @NonNull
  public final TextView printerNumber;

  @NonNull
  public final TextView returnToZero;

  /**
   * This is the binding of the included header, not a view. The header's views are reached through
   * it.
   */
  @NonNull
  public final ActivityTopBinding saveNumberTopLayout;

  /**
   * The subclass shown passes 1 for _localFieldCount, for the observed header.
   */
  protected ActivitySaveNumberPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alreadyPrinted, LinearLayout isGone, SwitchButton isSavePictureNumButton, TextView leftoverPrinted, TextView leftoverPrintedRemind, TextView printerNumber, TextView returnToZero, ActivityTopBinding saveNumberTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyPrinted = alreadyPrinted;
    this.isGone = isGone;
    this.isSavePictureNumButton = isSavePictureNumButton;
    this.leftoverPrinted = leftoverPrinted;
    this.leftoverPrintedRemind = leftoverPrintedRemind;
    this.printerNumber = printerNumber;
    this.returnToZero = returnToZero;
    this.saveNumberTopLayout = saveNumberTopLayout;
  }

  @NonNull
  public static ActivitySaveNumberPicturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveNumberPicturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding as
    // this type.
    return ViewDataBinding.<ActivitySaveNumberPicturesBinding>inflateInternal(inflater, R.layout.activity_save_number_pictures, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaveNumberPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveNumberPicturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySaveNumberPicturesBinding>inflateInternal(inflater, R.layout.activity_save_number_pictures, null, false, component);
  }

  @NonNull
  public static ActivitySaveNumberPicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveNumberPicturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that the parent creates for this layout id is cast to this type.
    return (ActivitySaveNumberPicturesBinding)bind(component, view, R.layout.activity_save_number_pictures);
  }
}
