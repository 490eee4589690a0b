/*
 * Declares the data-binding holder for the chooser's view1 layout. It holds left and right arrow
 * images, a RelativeLayout containing iv2pro and tv2pro, a second printer LinearLayout and a tips
 * LinearLayout, all final and set by the constructor. Every static factory ends in ViewDataBinding
 * with the view1 layout id fixed, either inflateInternal for new views or bind for existing ones.
 * The overloads without a component supply DataBindingUtil's default one.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class DialogPrintertypeChooseView1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewArrowLeft;

  @NonNull
  public final ImageView imageviewArrowRight;

  @NonNull
  public final ImageView iv2pro;

  @NonNull
  public final LinearLayout layoutSecondPrinter;

  @NonNull
  public final RelativeLayout layoutSecondProPrinter;

  @NonNull
  public final LinearLayout layoutTips2;

  @NonNull
  public final TextView tv2pro;

  /**
   * Three parameters share the ImageView type and two share the LinearLayout type, so argument
   * order alone decides which view lands in which field.
   */
  protected DialogPrintertypeChooseView1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageviewArrowLeft, ImageView imageviewArrowRight,
      ImageView iv2pro, LinearLayout layoutSecondPrinter, RelativeLayout layoutSecondProPrinter,
      LinearLayout layoutTips2, TextView tv2pro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewArrowLeft = imageviewArrowLeft;
    this.imageviewArrowRight = imageviewArrowRight;
    this.iv2pro = iv2pro;
    this.layoutSecondPrinter = layoutSecondPrinter;
    this.layoutSecondProPrinter = layoutSecondProPrinter;
    this.layoutTips2 = layoutTips2;
    this.tv2pro = tv2pro;
  }

  @NonNull
  public static DialogPrintertypeChooseView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload then does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintertypeChooseView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the views to root; false uses root, when present, only for layout
    // parameters.
    return ViewDataBinding.<DialogPrintertypeChooseView1Binding>inflateInternal(inflater, R.layout.dialog_printertype_choose_view1, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrintertypeChooseView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintertypeChooseView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<DialogPrintertypeChooseView1Binding>inflateInternal(inflater, R.layout.dialog_printertype_choose_view1, null, false, component);
  }

  /**
   * Binds a view that was already inflated from the view1 layout, using the default component.
   */
  public static DialogPrintertypeChooseView1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrintertypeChooseView1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the cast assumes the view came from this
    // layout.
    return (DialogPrintertypeChooseView1Binding)bind(component, view, R.layout.dialog_printertype_choose_view1);
  }
}
