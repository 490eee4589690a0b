/*
 * Gives typed access to the R.layout.activity_stencil_printing tree. It exposes plain widgets, two
 * custom image views, a RecyclerView and the binding of an included activity_top layout. The
 * static factories all reduce to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. The protected constructor stores the views located by the concrete subclass and also
 * registers the included top bar as a child binding, which the subclass relies on.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.widget.MyImageView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

/**
 * Binding for R.layout.activity_stencil_printing: the included top bar, the photo panel
 * (MyImageView) with the template overlay (ImageViewTouch) over it, the template strip and
 * the cancel / switch / save texts.
 */
public abstract class ActivityStencilPrintingBinding extends ViewDataBinding {
  @NonNull
  public final TextView editCancelText;

  @NonNull
  public final ImageView editImageLeft;

  @NonNull
  public final ImageView editImageRight;

  @NonNull
  public final TextView editSaveText;

  @NonNull
  public final TextView editSwitchText;

  /**
   * The view type comes from the imported com.xinlan.imageeditlibrary library rather than the
   * platform.
   */
  @NonNull
  public final ImageViewTouch stencilCustomVp;

  @NonNull
  public final RecyclerView stencilPrintingList;

  /**
   * Binding of the included activity_top layout; its views are reached through it.
   */
  @NonNull
  public final ActivityTopBinding stencilPrintingTop;

  /**
   * The type is the app's own MyImageView widget, not a plain ImageView.
   */
  @NonNull
  public final MyImageView stencilStickerPanel;

  /**
   * Arguments arrive in field-name order, not slot order; the subclass does the reordering.
   */
  protected ActivityStencilPrintingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editCancelText, ImageView editImageLeft, ImageView editImageRight,
      TextView editSaveText, TextView editSwitchText, ImageViewTouch stencilCustomVp,
      RecyclerView stencilPrintingList, ActivityTopBinding stencilPrintingTop,
      MyImageView stencilStickerPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCancelText = editCancelText;
    this.editImageLeft = editImageLeft;
    this.editImageRight = editImageRight;
    this.editSaveText = editSaveText;
    this.editSwitchText = editSwitchText;
    this.stencilCustomVp = stencilCustomVp;
    this.stencilPrintingList = stencilPrintingList;
    this.stencilPrintingTop = stencilPrintingTop;
    // This must follow the assignment above, because it hands over the field's value; called
    // earlier it would pass null. Doing it here means the subclass does not register the top bar
    // again.
    setContainedBinding(this.stencilPrintingTop);
    this.stencilStickerPanel = stencilStickerPanel;
  }

  @NonNull
  public static ActivityStencilPrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStencilPrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only shapes the top
    // view's layout params.
    return ViewDataBinding.<ActivityStencilPrintingBinding>inflateInternal(inflater, R.layout.activity_stencil_printing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStencilPrintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStencilPrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so layout_ attributes on the top view have no container to resolve
    // against.
    return ViewDataBinding.<ActivityStencilPrintingBinding>inflateInternal(inflater, R.layout.activity_stencil_printing, null, false, component);
  }

  /**
   * The view must be the root of an activity_stencil_printing tree.
   */
  public static ActivityStencilPrintingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStencilPrintingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStencilPrintingBinding)bind(component, view, R.layout.activity_stencil_printing);
  }
}
