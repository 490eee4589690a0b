/*
 * Gives typed access to the views of the activity_add_printer layout: the included top-bar
 * binding, a current-Wi-Fi row with title and name TextViews, a progress area with an ImageView
 * and a TextView, and a ListView. The inflate overloads inflate activity_add_printer through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view hierarchy. Each overload
 * without a component delegates with DataBindingUtil.getDefaultComponent(). A subclass hands in
 * the concrete views through the protected constructor.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityAddPrinterBinding extends ViewDataBinding {
  @NonNull
  public final ActivityTopBinding addPrinterTop;

  @NonNull
  public final LinearLayout currentWifi;

  @NonNull
  public final TextView currentWifiName;

  @NonNull
  public final TextView currentWifiTitle;

  /**
   * Declared as an ImageView, not a ProgressBar, so ProgressBar methods are not available through
   * this field.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ListView wifiList;

  /**
   * Parameter order is alphabetical by field name; a subclass must pass its views in this exact
   * order, since several parameters share a type and a swap would still compile.
   */
  protected ActivityAddPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityTopBinding addPrinterTop, LinearLayout currentWifi, TextView currentWifiName,
      TextView currentWifiTitle, ImageView progressBar, LinearLayout progressLayout,
      TextView progressText, ListView wifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPrinterTop = addPrinterTop;
    // Attaches the included top-bar binding to this one, so its change notices are routed here.
    setContainedBinding(this.addPrinterTop);
    this.currentWifi = currentWifi;
    this.currentWifiName = currentWifiName;
    this.currentWifiTitle = currentWifiTitle;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.wifiList = wifiList;
  }

  @NonNull
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise the caller attaches it.
    return ViewDataBinding.<ActivityAddPrinterBinding>inflateInternal(inflater, R.layout.activity_add_printer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return ViewDataBinding.<ActivityAddPrinterBinding>inflateInternal(inflater, R.layout.activity_add_printer, null, false, component);
  }

  public static ActivityAddPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated activity_add_printer layout.
    return (ActivityAddPrinterBinding)bind(component, view, R.layout.activity_add_printer);
  }
}
