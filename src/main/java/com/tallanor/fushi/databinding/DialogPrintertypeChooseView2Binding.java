/*
 * Declares the data-binding holder for the chooser's view2 layout, exposing two arrow images and a
 * first printer LinearLayout as final fields filled by the constructor. The static factories fix
 * the layout id and pick DataBindingUtil's default component unless one is given. They leave
 * inflation, or binding of existing views, to ViewDataBinding, which returns the concrete subclass
 * for this layout.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class DialogPrintertypeChooseView2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewArrowLeft;

  @NonNull
  public final ImageView imageviewArrowRight;

  @NonNull
  public final LinearLayout layoutFirstPrinter;

  /**
   * The two arrow parameters share the ImageView type, so argument order alone decides which field
   * gets each arrow.
   */
  protected DialogPrintertypeChooseView2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageviewArrowLeft, ImageView imageviewArrowRight,
      LinearLayout layoutFirstPrinter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewArrowLeft = imageviewArrowLeft;
    this.imageviewArrowRight = imageviewArrowRight;
    this.layoutFirstPrinter = layoutFirstPrinter;
  }

  @NonNull
  public static DialogPrintertypeChooseView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintertypeChooseView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: attachToRoot true adds the views to root, while false uses root,
    // when given, only for layout parameters.
    return ViewDataBinding.<DialogPrintertypeChooseView2Binding>inflateInternal(inflater, R.layout.dialog_printertype_choose_view2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrintertypeChooseView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintertypeChooseView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new root has no parent and is not attached.
    return ViewDataBinding.<DialogPrintertypeChooseView2Binding>inflateInternal(inflater, R.layout.dialog_printertype_choose_view2, null, false, component);
  }

  public static DialogPrintertypeChooseView2Binding bind(@NonNull View view) {
    // Binds a view already inflated from the view2 layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrintertypeChooseView2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, which assumes the view was inflated from the view2 layout.
    return (DialogPrintertypeChooseView2Binding)bind(component, view, R.layout.dialog_printertype_choose_view2);
  }
}
