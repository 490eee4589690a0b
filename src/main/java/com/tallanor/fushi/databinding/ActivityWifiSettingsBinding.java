/*
 * Holds the views of the activity_wifi_settings layout: the printer SSID and password fields with
 * their tip and confirm button, the NFC group with its SSID label, password field and confirm
 * button, and the activity_top include. All static inflate and bind methods end in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_wifi_settings, which build the
 * concrete subclass. The protected constructor only stores what that subclass hands it.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * Printer Wi-Fi form, plus the NFC tag form that only the type 1 screen shows.
 */
public abstract class ActivityWifiSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button nfcConfirm;

  @NonNull
  public final EditText nfcPsd;

  @NonNull
  public final TextView nfcSsidText;

  @NonNull
  public final Button wifiSettingPrinterConfirm;

  @NonNull
  public final EditText wifiSettingPrinterPwd;

  @NonNull
  public final TextView wifiSettingPrinterPwdTip;

  @NonNull
  public final EditText wifiSettingPrinterSsid;

  @NonNull
  public final LinearLayout wifiSettingsEditNfc;

  /**
   * The included activity_top layout, held as its own binding rather than a single view; its views
   * are reached through it.
   */
  @NonNull
  public final ActivityTopBinding wifiSettingsTop;

  protected ActivityWifiSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button nfcConfirm, EditText nfcPsd, TextView nfcSsidText, Button wifiSettingPrinterConfirm, EditText wifiSettingPrinterPwd, TextView wifiSettingPrinterPwdTip, EditText wifiSettingPrinterSsid, LinearLayout wifiSettingsEditNfc, ActivityTopBinding wifiSettingsTop) {
    // _localFieldCount is the number of observed fields the subclass tracks; this class only
    // forwards it.
    super(_bindingComponent, _root, _localFieldCount);
    this.nfcConfirm = nfcConfirm;
    this.nfcPsd = nfcPsd;
    this.nfcSsidText = nfcSsidText;
    this.wifiSettingPrinterConfirm = wifiSettingPrinterConfirm;
    this.wifiSettingPrinterPwd = wifiSettingPrinterPwd;
    this.wifiSettingPrinterPwdTip = wifiSettingPrinterPwdTip;
    this.wifiSettingPrinterSsid = wifiSettingPrinterSsid;
    this.wifiSettingsEditNfc = wifiSettingsEditNfc;
    this.wifiSettingsTop = wifiSettingsTop;
  }

  @NonNull
  public static ActivityWifiSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // left unattached.
    return ViewDataBinding.<ActivityWifiSettingsBinding>inflateInternal(inflater, R.layout.activity_wifi_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout's root parameters are not resolved against any container.
    return ViewDataBinding.<ActivityWifiSettingsBinding>inflateInternal(inflater, R.layout.activity_wifi_settings, null, false, component);
  }

  @NonNull
  public static ActivityWifiSettingsBinding bind(@NonNull View view) {
    // view must already be the root of an inflated activity_wifi_settings layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to this binding type.
    return (ActivityWifiSettingsBinding)bind(component, view, R.layout.activity_wifi_settings);
  }
}
