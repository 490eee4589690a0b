/*
 * Holds typed references for activity_route_settings: a RadioGroup with two RadioButtons, a
 * LinearLayout holding the SSID and password EditTexts, a save Button, and a progress LinearLayout
 * with an ImageView. It also holds the binding of an included activity_top header. The static
 * inflate and bind overloads without a component fill in the default one and forward to the
 * overloads that call inflateInternal or bind with this layout id. The fields are final and are
 * set once by the protected constructor.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * Router mode choice, router SSID and password, and the progress spinner.
 */
public abstract class ActivityRouteSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton closeRoute;

  @NonNull
  public final LinearLayout inputBoxLayout;

  @NonNull
  public final RadioButton openRoute;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RadioGroup routeSetting;

  /**
   * This is the binding of the included header, not a view. The header's own views are reached
   * through it.
   */
  @NonNull
  public final ActivityTopBinding routeTop;

  @NonNull
  public final Button save;

  @NonNull
  public final EditText wifiPwdEdit;

  @NonNull
  public final EditText wifiSsidEdit;

  /**
   * The subclass shown passes 1 for _localFieldCount, for the header include it observes.
   */
  protected ActivityRouteSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton closeRoute, LinearLayout inputBoxLayout, RadioButton openRoute, ImageView progressBar, LinearLayout progressLayout, RadioGroup routeSetting, ActivityTopBinding routeTop, Button save, EditText wifiPwdEdit, EditText wifiSsidEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeRoute = closeRoute;
    this.inputBoxLayout = inputBoxLayout;
    this.openRoute = openRoute;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.routeSetting = routeSetting;
    this.routeTop = routeTop;
    this.save = save;
    this.wifiPwdEdit = wifiPwdEdit;
    this.wifiSsidEdit = wifiSsidEdit;
  }

  @NonNull
  public static ActivityRouteSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding as
    // this type.
    return ViewDataBinding.<ActivityRouteSettingsBinding>inflateInternal(inflater, R.layout.activity_route_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRouteSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityRouteSettingsBinding>inflateInternal(inflater, R.layout.activity_route_settings, null, false, component);
  }

  @NonNull
  public static ActivityRouteSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that the parent creates for this layout id is cast to this type.
    return (ActivityRouteSettingsBinding)bind(component, view, R.layout.activity_route_settings);
  }
}
