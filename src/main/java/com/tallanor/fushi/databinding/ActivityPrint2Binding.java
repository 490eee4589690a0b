/*
 * Holds typed references to the views of the activity_print2 layout and offers static entry points
 * that either inflate that layout or attach to a view already inflated from it. Each entry point
 * ends in the ViewDataBinding helper inflateInternal or bind, called with
 * R.layout.activity_print2, and the concrete subclass those helpers create fills every final field
 * through the protected constructor. The fields cover the print grid, the date and save-picture
 * switches, the colouring, surface and quality choices, the copy counters, progress and status
 * text, and the nested ActivityTopBinding for the top bar. Callers read the fields directly after
 * inflation, and this class declares no binding variables.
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
public abstract class ActivityPrint2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  /**
   * Typed as the app's own SwitchButton widget rather than a framework view, so its API comes from
   * that widget class; isSavePictureButton uses the same type.
   */
  @NonNull
  public final SwitchButton addDateButton;

  @NonNull
  public final LinearLayout addDateLayout;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RadioButton figure;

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
  public final LinearLayout layoutPhotoColoring;

  @NonNull
  public final LinearLayout layoutPhotoQuality;

  /**
   * Declared only as View, so only View methods such as setVisibility can be called on it without
   * a cast; layoutPhotoSurfaceSplit is typed the same way.
   */
  @NonNull
  public final View layoutPhotoQualitySplit;

  @NonNull
  public final LinearLayout layoutPhotoSurface;

  @NonNull
  public final View layoutPhotoSurfaceSplit;

  @NonNull
  public final RadioButton normal;

  @NonNull
  public final RadioGroup photoColoring;

  /**
   * Unlike photoColoring and photoSurface, which are RadioGroups, this is a LinearLayout, so
   * RadioGroup methods such as getCheckedRadioButtonId are not available on this field.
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
   * A binding for the included activity_top layout rather than a view; the top-bar views are
   * reached through its own fields.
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
  public final RadioButton scenery;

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
   * The subclass passes the views it has already located, in exactly this order; _localFieldCount
   * tells the base class how many observed fields the subclass tracks. Several parameters share a
   * type, so swapping two RadioButton arguments would compile and put the wrong view in each
   * field.
   */
  protected ActivityPrint2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, SwitchButton addDateButton, LinearLayout addDateLayout, ImageView cancel,
      RadioButton figure, RadioButton fine, ImageView fineQualityExplainImage,
      LinearLayout generalFiles, SwitchButton isSavePictureButton,
      LinearLayout isSavePictureLayout, LinearLayout layoutPhotoColoring,
      LinearLayout layoutPhotoQuality, View layoutPhotoQualitySplit,
      LinearLayout layoutPhotoSurface, View layoutPhotoSurfaceSplit, RadioButton normal,
      RadioGroup photoColoring, LinearLayout photoQuality, RadioGroup photoSurface,
      LinearLayout print, TextView printCopiesText, ImageView printImage, GridView printList,
      TextView printSheetsText, TextView printState, ActivityTopBinding printTop,
      ImageView progressBar, LinearLayout progressLayout, LinearLayout quickPrintSettings,
      ImageView reduce, RadioButton scenery, HorizontalScrollView scrollViewLayout,
      TextView sendSheets, RadioButton smooth, RadioButton suede, TextView totalFiles,
      TextView totalSheets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addDateButton = addDateButton;
    this.addDateLayout = addDateLayout;
    this.cancel = cancel;
    this.figure = figure;
    this.fine = fine;
    this.fineQualityExplainImage = fineQualityExplainImage;
    this.generalFiles = generalFiles;
    this.isSavePictureButton = isSavePictureButton;
    this.isSavePictureLayout = isSavePictureLayout;
    this.layoutPhotoColoring = layoutPhotoColoring;
    this.layoutPhotoQuality = layoutPhotoQuality;
    this.layoutPhotoQualitySplit = layoutPhotoQualitySplit;
    this.layoutPhotoSurface = layoutPhotoSurface;
    this.layoutPhotoSurfaceSplit = layoutPhotoSurfaceSplit;
    this.normal = normal;
    this.photoColoring = photoColoring;
    this.photoQuality = photoQuality;
    this.photoSurface = photoSurface;
    this.print = print;
    this.printCopiesText = printCopiesText;
    this.printImage = printImage;
    this.printList = printList;
    this.printSheetsText = printSheetsText;
    this.printState = printState;
    this.printTop = printTop;
    // Registers the included binding as a child of this one; it needs printTop already assigned,
    // which is why it follows that assignment.
    setContainedBinding(this.printTop);
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.quickPrintSettings = quickPrintSettings;
    this.reduce = reduce;
    this.scenery = scenery;
    this.scrollViewLayout = scrollViewLayout;
    this.sendSheets = sendSheets;
    this.smooth = smooth;
    this.suede = suede;
    this.totalFiles = totalFiles;
    this.totalSheets = totalSheets;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the view is returned
   * unattached, and root is still used to build its layout params.
   */
  @NonNull
  public static ActivityPrint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the component; inflateInternal inflates R.layout.activity_print2 and
   * returns the binding for it, typed through the generic argument.
   */
  @NonNull
  @Deprecated
  public static ActivityPrint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrint2Binding>inflateInternal(inflater, R.layout.activity_print2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static ActivityPrint2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrint2Binding>inflateInternal(inflater, R.layout.activity_print2, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_print2; the layout id passed to the lookup
   * decides which binding class is created for it.
   */
  public static ActivityPrint2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrint2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base helper returns a plain ViewDataBinding.
    return (ActivityPrint2Binding)bind(component, view, R.layout.activity_print2);
  }
}
