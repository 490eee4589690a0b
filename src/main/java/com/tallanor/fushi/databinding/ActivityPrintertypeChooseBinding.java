/*
 * Holds final references to ten views of the activity_printertype_choose layout, among them a
 * ViewPager2, created by inflating that layout or by binding a view that is already inflated. Each
 * inflate overload without a component fetches the default one and defers to its deprecated
 * Object-typed twin. That twin calls ViewDataBinding.inflateInternal with this layout id. bind
 * goes through ViewDataBinding.bind with the same id and casts the result.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tallanor.fushi.R;

public abstract class ActivityPrintertypeChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewFirstTip;

  @NonNull
  public final ImageView imageviewSecondTip;

  @NonNull
  public final LinearLayout layoutTips;

  /**
   * The top* views are plain fields here, whereas ActivityPrinterBinding reaches its included
   * activity_top layout through a nested ActivityTopBinding.
   */
  @NonNull
  public final ImageView topBack;

  @NonNull
  public final RelativeLayout topBackLayout;

  @NonNull
  public final TextView topBackText;

  @NonNull
  public final ImageView topLog;

  @NonNull
  public final TextView tvSelectTip;

  @NonNull
  public final TextView tvSelectTip2;

  /**
   * Typed as the AndroidX ViewPager2, so callers can set its adapter without a cast.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters follow the fields' alphabetical order. A subclass must pass each view in its
   * matching position, and swapping two of the same type would still compile.
   */
  protected ActivityPrintertypeChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageviewFirstTip, ImageView imageviewSecondTip,
      LinearLayout layoutTips, ImageView topBack, RelativeLayout topBackLayout,
      TextView topBackText, ImageView topLog, TextView tvSelectTip, TextView tvSelectTip2,
      ViewPager2 viewPager) {
    // The local field count is handed to ViewDataBinding unchanged. This class tracks no observed
    // objects itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewFirstTip = imageviewFirstTip;
    this.imageviewSecondTip = imageviewSecondTip;
    this.layoutTips = layoutTips;
    this.topBack = topBack;
    this.topBackLayout = topBackLayout;
    this.topBackText = topBackText;
    this.topLog = topLog;
    this.tvSelectTip = tvSelectTip;
    this.tvSelectTip2 = tvSelectTip2;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPrintertypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPrintertypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view takes layout parameters from root but is not added to it,
    // so the caller adds getRoot().
    return ViewDataBinding.<ActivityPrintertypeChooseBinding>inflateInternal(inflater, R.layout.activity_printertype_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintertypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and defers to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPrintertypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<ActivityPrintertypeChooseBinding>inflateInternal(inflater, R.layout.activity_printertype_choose, null, false, component);
  }

  public static ActivityPrintertypeChooseBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPrintertypeChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding creates for the view, and the cast
    // narrows the result to this type.
    return (ActivityPrintertypeChooseBinding)bind(component, view, R.layout.activity_printertype_choose);
  }
}
