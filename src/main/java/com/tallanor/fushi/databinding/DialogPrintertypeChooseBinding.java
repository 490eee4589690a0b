/*
 * Declares the data-binding holder for the printer-type chooser dialog: four public views (a
 * ViewPager2, a tips LinearLayout and two tip images) that are set once in the constructor. The
 * static factories only choose a binding component and the layout, then defer to ViewDataBinding,
 * which inflates or maps the views and creates the concrete subclass. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tallanor.fushi.R;

public abstract class DialogPrintertypeChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewFirstTip;

  @NonNull
  public final ImageView imageviewSecondTip;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments arrive already cast from the mapped bindings array.
   */
  protected DialogPrintertypeChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewFirstTip, ImageView imageviewSecondTip, LinearLayout layoutTips,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewFirstTip = imageviewFirstTip;
    this.imageviewSecondTip = imageviewSecondTip;
    this.layoutTips = layoutTips;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogPrintertypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the deprecated overload does the real work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintertypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the chooser layout into root, attaching when attachToRoot is true,
    // and returns the binding tied to the new views.
    return ViewDataBinding.<DialogPrintertypeChooseBinding>inflateInternal(inflater, R.layout.dialog_printertype_choose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrintertypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintertypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the returned binding's root view stands alone until
    // the caller adds it.
    return ViewDataBinding.<DialogPrintertypeChooseBinding>inflateInternal(inflater, R.layout.dialog_printertype_choose, null, false, component);
  }

  /**
   * Binds a view that was already inflated from the chooser layout, using the default component.
   */
  public static DialogPrintertypeChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrintertypeChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for that layout, and the result is cast to this type.
    return (DialogPrintertypeChooseBinding)bind(component, view, R.layout.dialog_printertype_choose);
  }
}
