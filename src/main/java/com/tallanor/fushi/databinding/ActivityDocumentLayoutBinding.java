/*
 * Gives typed access to the views of activity_document_layout: two buttons, the included top bar
 * binding, three text views and a grid. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view that is
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. A subclass supplies the
 * views through the protected constructor, and the final fields are fixed from then on.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * Binding for R.layout.activity_document_layout: the included top bar, the three format
 * selectors, the one-row grid of chosen photos (in a LinearLayout) and two buttons.
 */
public abstract class ActivityDocumentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btPreview;

  @NonNull
  public final Button btPrint;

  @NonNull
  public final ActivityTopBinding documentTopLayout;

  @NonNull
  public final TextView formatSelection1;

  @NonNull
  public final TextView formatSelection2;

  @NonNull
  public final TextView formatSelection3;

  @NonNull
  public final GridView selectedPictures;

  /**
   * Arguments come in field order, not view order; the subclass picks each one from its own slot
   * in the mapped bindings array.
   */
  protected ActivityDocumentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPreview, Button btPrint, ActivityTopBinding documentTopLayout,
      TextView formatSelection1, TextView formatSelection2, TextView formatSelection3,
      GridView selectedPictures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPreview = btPreview;
    this.btPrint = btPrint;
    this.documentTopLayout = documentTopLayout;
    // As a contained binding, the top bar sends its rebind requests through this binding, so one
    // pass refreshes both.
    setContainedBinding(this.documentTopLayout);
    this.formatSelection1 = formatSelection1;
    this.formatSelection2 = formatSelection2;
    this.formatSelection3 = formatSelection3;
    this.selectedPictures = selectedPictures;
  }

  @NonNull
  public static ActivityDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the application set one, and inflation then goes ahead
    // without a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentLayoutBinding>inflateInternal(inflater, R.layout.activity_document_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that belongs to no view group and has
    // no layout parameters from a container until the caller adds it.
    return ViewDataBinding.<ActivityDocumentLayoutBinding>inflateInternal(inflater, R.layout.activity_document_layout, null, false, component);
  }

  public static ActivityDocumentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding wraps the view, and the result is cast back to this
    // type.
    return (ActivityDocumentLayoutBinding)bind(component, view, R.layout.activity_document_layout);
  }
}
