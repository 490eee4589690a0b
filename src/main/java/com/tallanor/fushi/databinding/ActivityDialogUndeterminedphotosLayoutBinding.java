/*
 * Gives typed access to the title, checkbox and print-confirm button of
 * activity_dialog_undeterminedphotos_layout. The inflate overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which inflate
 * through ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. The root
 * has no public field here, and the concrete subclass keeps it privately.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityDialogUndeterminedphotosLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button dialogPrintComfirm;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The base constructor runs first with the root, then the three views are stored as the subclass
   * passes them, once.
   */
  protected ActivityDialogUndeterminedphotosLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, Button dialogPrintComfirm, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.dialogPrintComfirm = dialogPrintComfirm;
    this.dialogTitle = dialogTitle;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the inflated view to root, and false uses root
   * only for layout parameters.
   */
  @NonNull
  public static ActivityDialogUndeterminedphotosLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogUndeterminedphotosLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogUndeterminedphotosLayoutBinding>inflateInternal(inflater, R.layout.activity_dialog_undeterminedphotos_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogUndeterminedphotosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogUndeterminedphotosLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityDialogUndeterminedphotosLayoutBinding>inflateInternal(inflater, R.layout.activity_dialog_undeterminedphotos_layout, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads.
   */
  public static ActivityDialogUndeterminedphotosLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogUndeterminedphotosLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDialogUndeterminedphotosLayoutBinding)bind(component, view, R.layout.activity_dialog_undeterminedphotos_layout);
  }
}
