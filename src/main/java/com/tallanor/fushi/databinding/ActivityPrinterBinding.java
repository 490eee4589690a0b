/*
 * Gives typed, final references to the views of the activity_printer layout, created either by
 * inflating that layout or by binding a view that is already inflated. Every inflate and bind
 * overload ends in a ViewDataBinding call keyed by R.layout.activity_printer.
 * ActivityPrinterBindingImpl then fills the constructor fields from its mapped view array. The
 * included top section is held as its own ActivityTopBinding, which is marked as contained so that
 * it rebinds through this binding.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityPrinterBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddPrinter;

  @NonNull
  public final LinearLayout layoutAddPrinter;

  @NonNull
  public final ListView listPrinter;

  /**
   * This field is a nested binding for the included activity_top layout, not a view. It has its
   * own pending state, and hasPendingBindings in the subclass also checks that state.
   */
  @NonNull
  public final ActivityTopBinding printerTop;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  protected ActivityPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddPrinter, LinearLayout layoutAddPrinter, ListView listPrinter,
      ActivityTopBinding printerTop, ImageView progressBar, LinearLayout progressLayout,
      TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddPrinter = btAddPrinter;
    this.layoutAddPrinter = layoutAddPrinter;
    this.listPrinter = listPrinter;
    this.printerTop = printerTop;
    // This call must come after the assignment because it uses the field. It marks the nested
    // binding as contained by this one, so executeBindings in the subclass drives its rebinding.
    setContainedBinding(this.printerTop);
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view takes layout parameters from root but is not added to it,
    // so the caller must add getRoot() itself.
    return ViewDataBinding.<ActivityPrinterBinding>inflateInternal(inflater, R.layout.activity_printer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied until the view is
    // added to some parent.
    return ViewDataBinding.<ActivityPrinterBinding>inflateInternal(inflater, R.layout.activity_printer, null, false, component);
  }

  public static ActivityPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the cast
    // narrows the result to this type.
    return (ActivityPrinterBinding)bind(component, view, R.layout.activity_printer);
  }
}
