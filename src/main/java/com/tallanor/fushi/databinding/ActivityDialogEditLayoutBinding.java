/*
 * Gives typed access to the views of activity_dialog_edit_layout. The inflate overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads,
 * which inflate through ViewDataBinding.inflateInternal. bind wraps a view that is already
 * inflated. The concrete subclass sets every final view field once, in its constructor, so each
 * field keeps its view for the binding's life.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * Two-button prompt: title, cancel and confirm, or a single print button.
 */
public abstract class ActivityDialogEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogCancle;

  @NonNull
  public final Button dialogComfirm;

  @NonNull
  public final Button dialogPrintComfirm;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View line;

  /**
   * The layout's root view, which the subclass takes from slot 0 of its mapped views.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * The base constructor runs first with the root, then each view is stored exactly as the
   * subclass passes it.
   */
  protected ActivityDialogEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button dialogCancle, Button dialogComfirm, Button dialogPrintComfirm, TextView dialogTitle, View line, LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancle = dialogCancle;
    this.dialogComfirm = dialogComfirm;
    this.dialogPrintComfirm = dialogPrintComfirm;
    this.dialogTitle = dialogTitle;
    this.line = line;
    this.parent = parent;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the inflated view to root, and false uses root
   * only for layout parameters.
   */
  @NonNull
  public static ActivityDialogEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogEditLayoutBinding>inflateInternal(inflater, R.layout.activity_dialog_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityDialogEditLayoutBinding>inflateInternal(inflater, R.layout.activity_dialog_edit_layout, null, false, component);
  }

  @NonNull
  public static ActivityDialogEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDialogEditLayoutBinding)bind(component, view, R.layout.activity_dialog_edit_layout);
  }
}
