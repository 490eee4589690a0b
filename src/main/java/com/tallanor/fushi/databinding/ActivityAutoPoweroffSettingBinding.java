/*
 * Exposes the auto power-off settings screen as typed, non-null view fields and offers static ways
 * to obtain it from a layout. The inflate overloads without a component fall back to
 * DataBindingUtil's default component and then reach inflateInternal with
 * R.layout.activity_auto_poweroff_setting. The bind overloads wrap a view that is already inflated
 * in the same way. The protected constructor is for subclasses, which find the views and pass them
 * in by position; it also links the included top bar as a child binding.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;
import com.tallanor.fushi.widget.switchbutton.SwitchButton;

/**
 * Every field is final and filled once in the constructor, so each holds the same view for the
 * life of the binding.
 */
public abstract class ActivityAutoPoweroffSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoPowerOff;

  @NonNull
  public final LinearLayout autoPowerOffConfimLayout;

  @NonNull
  public final Button autoPowerOffConfirm;

  @NonNull
  public final RelativeLayout autoPowerOffLayout;

  @NonNull
  public final SwitchButton autoPowerOffSwitch;

  @NonNull
  public final RelativeLayout autoPowerOffTime;

  @NonNull
  public final TextView disconnectText;

  @NonNull
  public final ActivityTopBinding mobileDeviceTop;

  @NonNull
  public final RadioGroup selectTime;

  @NonNull
  public final RadioButton sixtyMinute;

  @NonNull
  public final RadioButton twentyMinute;

  /**
   * _localFieldCount goes straight to ViewDataBinding and must match how many local fields the
   * subclass observes. Views arrive by position, so two arguments of the same type can be swapped
   * without a compile error.
   */
  protected ActivityAutoPoweroffSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView autoPowerOff, LinearLayout autoPowerOffConfimLayout,
      Button autoPowerOffConfirm, RelativeLayout autoPowerOffLayout, SwitchButton autoPowerOffSwitch,
      RelativeLayout autoPowerOffTime, TextView disconnectText, ActivityTopBinding mobileDeviceTop,
      RadioGroup selectTime, RadioButton sixtyMinute, RadioButton twentyMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPowerOff = autoPowerOff;
    this.autoPowerOffConfimLayout = autoPowerOffConfimLayout;
    this.autoPowerOffConfirm = autoPowerOffConfirm;
    this.autoPowerOffLayout = autoPowerOffLayout;
    this.autoPowerOffSwitch = autoPowerOffSwitch;
    this.autoPowerOffTime = autoPowerOffTime;
    this.disconnectText = disconnectText;
    this.mobileDeviceTop = mobileDeviceTop;
    // Marks this binding as the container of the top bar's binding, so the two are linked as
    // parent and child.
    setContainedBinding(this.mobileDeviceTop);
    this.selectTime = selectTime;
    this.sixtyMinute = sixtyMinute;
    this.twentyMinute = twentyMinute;
  }

  @NonNull
  public static ActivityAutoPoweroffSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoPoweroffSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the generic argument.
    return ViewDataBinding.<ActivityAutoPoweroffSettingBinding>inflateInternal(inflater, R.layout.activity_auto_poweroff_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoPoweroffSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoPoweroffSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the returned tree has no parent, and the caller must
    // place getRoot() itself.
    return ViewDataBinding.<ActivityAutoPoweroffSettingBinding>inflateInternal(inflater, R.layout.activity_auto_poweroff_setting, null, false, component);
  }

  public static ActivityAutoPoweroffSettingBinding bind(@NonNull View view) {
    // Uses the default component; view is expected to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoPoweroffSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned by bind is cast to this type.
    return (ActivityAutoPoweroffSettingBinding)bind(component, view, R.layout.activity_auto_poweroff_setting);
  }
}
