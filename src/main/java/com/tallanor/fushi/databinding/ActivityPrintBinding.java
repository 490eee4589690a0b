/*
 * Holds typed references to the views of the activity_print layout and offers static entry points
 * that inflate that layout or attach to a view already inflated from it. Each entry point ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_print, and the subclass those
 * helpers create fills the final fields through the protected constructor. The views cover the
 * print grid, date and save-picture switches, surface and quality choices, copy counters, progress
 * and status text, the root as mainView, and the nested ActivityTopBinding for the top bar. No
 * binding variables are declared, so callers work with the fields directly.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;
import com.tallanor.fushi.widget.switchbutton.SwitchButton;

@SuppressWarnings("unchecked")
public abstract class ActivityPrintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  /**
   * Typed as the app's own SwitchButton widget rather than a framework view; isSavePictureButton
   * has the same type.
   */
  @NonNull
  public final SwitchButton addDateButton;

  @NonNull
  public final LinearLayout addDateLayout;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RadioButton fine;

  @NonNull
  public final ImageView fineQualityExplainImage;

  @NonNull
  public final LinearLayout generalFiles;

  @NonNull
  public final SwitchButton isSavePictureButton;

  @NonNull
  public final LinearLayout isSavePictureLayout;

  @NonNull
  public final LinearLayout layoutPhotoQuality;

  /**
   * Declared only as View, so only View methods such as setVisibility are available on it;
   * layoutPhotoSurfaceSplit is the same.
   */
  @NonNull
  public final View layoutPhotoQualitySplit;

  @NonNull
  public final LinearLayout layoutPhotoSurface;

  @NonNull
  public final View layoutPhotoSurfaceSplit;

  /**
   * The root LinearLayout of activity_print; the subclass fills it from slot 0 of its view array.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RadioButton normal;

  /**
   * A LinearLayout, while photoSurface is a RadioGroup, so the checked-button methods of
   * RadioGroup are not available on this field.
   */
  @NonNull
  public final LinearLayout photoQuality;

  @NonNull
  public final RadioGroup photoSurface;

  @NonNull
  public final LinearLayout print;

  @NonNull
  public final TextView printCopiesText;

  @NonNull
  public final ImageView printImage;

  @NonNull
  public final GridView printList;

  @NonNull
  public final TextView printSheetsText;

  @NonNull
  public final TextView printState;

  /**
   * A binding for the included activity_top layout, not a view; the top-bar views are reached
   * through its fields.
   */
  @NonNull
  public final ActivityTopBinding printTop;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout quickPrintSettings;

  @NonNull
  public final ImageView reduce;

  @NonNull
  public final HorizontalScrollView scrollViewLayout;

  @NonNull
  public final TextView sendSheets;

  @NonNull
  public final RadioButton smooth;

  @NonNull
  public final RadioButton suede;

  @NonNull
  public final TextView totalFiles;

  @NonNull
  public final TextView totalSheets;

  /**
   * The subclass passes views in exactly this order; many parameters share a type, so swapping two
   * LinearLayout or RadioButton arguments would compile and fill the wrong fields.
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, SwitchButton addDateButton, LinearLayout addDateLayout, ImageView cancel,
      RadioButton fine, ImageView fineQualityExplainImage, LinearLayout generalFiles,
      SwitchButton isSavePictureButton, LinearLayout isSavePictureLayout,
      LinearLayout layoutPhotoQuality, View layoutPhotoQualitySplit,
      LinearLayout layoutPhotoSurface, View layoutPhotoSurfaceSplit, LinearLayout mainView,
      RadioButton normal, LinearLayout photoQuality, RadioGroup photoSurface, LinearLayout print,
      TextView printCopiesText, ImageView printImage, GridView printList,
      TextView printSheetsText, TextView printState, ActivityTopBinding printTop,
      ImageView progressBar, LinearLayout progressLayout, LinearLayout quickPrintSettings,
      ImageView reduce, HorizontalScrollView scrollViewLayout, TextView sendSheets,
      RadioButton smooth, RadioButton suede, TextView totalFiles, TextView totalSheets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addDateButton = addDateButton;
    this.addDateLayout = addDateLayout;
    this.cancel = cancel;
    this.fine = fine;
    this.fineQualityExplainImage = fineQualityExplainImage;
    this.generalFiles = generalFiles;
    this.isSavePictureButton = isSavePictureButton;
    this.isSavePictureLayout = isSavePictureLayout;
    this.layoutPhotoQuality = layoutPhotoQuality;
    this.layoutPhotoQualitySplit = layoutPhotoQualitySplit;
    this.layoutPhotoSurface = layoutPhotoSurface;
    this.layoutPhotoSurfaceSplit = layoutPhotoSurfaceSplit;
    this.mainView = mainView;
    this.normal = normal;
    this.photoQuality = photoQuality;
    this.photoSurface = photoSurface;
    this.print = print;
    this.printCopiesText = printCopiesText;
    this.printImage = printImage;
    this.printList = printList;
    this.printSheetsText = printSheetsText;
    this.printState = printState;
    this.printTop = printTop;
    // Registers printTop as a child binding; it has to follow the assignment because it reads the
    // field.
    setContainedBinding(this.printTop);
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.quickPrintSettings = quickPrintSettings;
    this.reduce = reduce;
    this.scrollViewLayout = scrollViewLayout;
    this.sendSheets = sendSheets;
    this.smooth = smooth;
    this.suede = suede;
    this.totalFiles = totalFiles;
    this.totalSheets = totalSheets;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the view is returned
   * unattached, and root only supplies its layout params.
   */
  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_print and returns its binding, typed through the
    // generic argument.
    return ViewDataBinding.<ActivityPrintBinding>inflateInternal(inflater, R.layout.activity_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no container layout params until it is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrintBinding>inflateInternal(inflater, R.layout.activity_print, null, false, component);
  }

  /**
   * For a view already inflated from activity_print; the layout id handed to the lookup picks the
   * binding class created.
   */
  public static ActivityPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base helper returns a plain ViewDataBinding.
    return (ActivityPrintBinding)bind(component, view, R.layout.activity_print);
  }
}
