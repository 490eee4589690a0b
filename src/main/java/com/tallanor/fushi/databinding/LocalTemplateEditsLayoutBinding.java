/*
 * Typed access to the views of the local_template_edits_layout resource. The class holds seventeen
 * final fields: sixteen views, mainLayout among them, and the binding of an included activity_top
 * layout. The inflate overloads create a new tree from that resource, and the bind overloads wrap
 * an existing one. Both go through the data binding library's ViewDataBinding, which builds the
 * generated subclass and passes the found views to the protected constructor. Callers then use the
 * fields instead of looking views up by id.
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
import com.tallanor.fushi.widget.CustomViewPager;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public abstract class LocalTemplateEditsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonBottom;

  @NonNull
  public final CropImageView cropPanel;

  @NonNull
  public final LinearLayout editCancelText;

  @NonNull
  public final ImageViewTouch editCustomVp;

  @NonNull
  public final RelativeLayout editImageLayout;

  @NonNull
  public final ImageView editImageLeft;

  @NonNull
  public final LinearLayout editImageRevoleTest;

  @NonNull
  public final ImageView editImageRight;

  /**
   * This holds the binding of the included activity_top layout, not a view. Its views are reached
   * through it, and its root through editLayout.getRoot().
   */
  @NonNull
  public final ActivityTopBinding editLayout;

  @NonNull
  public final CustomViewPager editListVp;

  @NonNull
  public final LinearLayout editSaveText;

  @NonNull
  public final TextView editTextBian;

  @NonNull
  public final TextView editTextMoudle;

  @NonNull
  public final TextView editTextPan;

  @NonNull
  public final RelativeLayout loaclEditBottom;

  /**
   * A LinearLayout found by the id R.id.mainLayout. It is not the root of this layout; the root is
   * a RelativeLayout that the subclass keeps privately.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final StickerView stickerPanel;

  /**
   * The constructor only stores the views the subclass has already looked up, so the parameter
   * order must match the argument order of that call. _localFieldCount is the number of observed
   * fields the base class tracks, and LocalTemplateEditsLayoutBindingImpl passes 1.
   */
  protected LocalTemplateEditsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonBottom, CropImageView cropPanel,
      LinearLayout editCancelText, ImageViewTouch editCustomVp, RelativeLayout editImageLayout,
      ImageView editImageLeft, LinearLayout editImageRevoleTest, ImageView editImageRight,
      ActivityTopBinding editLayout, CustomViewPager editListVp, LinearLayout editSaveText,
      TextView editTextBian, TextView editTextMoudle, TextView editTextPan,
      RelativeLayout loaclEditBottom, LinearLayout mainLayout, StickerView stickerPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBottom = buttonBottom;
    this.cropPanel = cropPanel;
    this.editCancelText = editCancelText;
    this.editCustomVp = editCustomVp;
    this.editImageLayout = editImageLayout;
    this.editImageLeft = editImageLeft;
    this.editImageRevoleTest = editImageRevoleTest;
    this.editImageRight = editImageRight;
    this.editLayout = editLayout;
    // Makes the included binding a child of this one, so its rebind requests go through this
    // binding and run during this binding's pass.
    setContainedBinding(this.editLayout);
    this.editListVp = editListVp;
    this.editSaveText = editSaveText;
    this.editTextBian = editTextBian;
    this.editTextMoudle = editTextMoudle;
    this.editTextPan = editTextPan;
    this.loaclEditBottom = loaclEditBottom;
    this.mainLayout = mainLayout;
    this.stickerPanel = stickerPanel;
  }

  @NonNull
  public static LocalTemplateEditsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. If attachToRoot is true the tree is added to root;
    // otherwise root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalTemplateEditsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.local_template_edits_layout and returns the binding
    // subclass created for it.
    return ViewDataBinding.<LocalTemplateEditsLayoutBinding>inflateInternal(inflater, R.layout.local_template_edits_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LocalTemplateEditsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters are left for whoever adds the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalTemplateEditsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalTemplateEditsLayoutBinding>inflateInternal(inflater, R.layout.local_template_edits_layout, null, false, component);
  }

  /**
   * Wraps a view tree that already exists. The view is expected to be the root inflated from
   * local_template_edits_layout.
   */
  public static LocalTemplateEditsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalTemplateEditsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the lookup by layout id yields a binding for this layout.
    return (LocalTemplateEditsLayoutBinding)bind(component, view, R.layout.local_template_edits_layout);
  }
}
