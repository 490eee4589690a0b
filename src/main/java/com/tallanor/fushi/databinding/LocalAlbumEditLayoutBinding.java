/*
 * Typed access to the views of the local_album_edit_layout resource. The class holds seventeen
 * final fields: sixteen views and the binding of an included activity_top layout. The static
 * inflate overloads build a new view tree from that resource, and the bind overloads attach to a
 * tree that already exists. Both paths go through the data binding library's ViewDataBinding,
 * which creates the concrete subclass and hands the found views to the protected constructor.
 * Callers then reach each view through a field instead of searching by id.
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

public abstract class LocalAlbumEditLayoutBinding extends ViewDataBinding {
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
   * This is not a view but the binding of the included activity_top layout. Its own views are
   * reached through it, and its root through editLayout.getRoot().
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
  public final TextView editTextLv;

  @NonNull
  public final TextView editTextMoudle;

  @NonNull
  public final TextView editTextPan;

  @NonNull
  public final RelativeLayout loaclEditBottom;

  @NonNull
  public final StickerView stickerPanel;

  /**
   * Only stores views that the subclass has already found, so the parameter order here must match
   * the argument order of the subclass call. _localFieldCount tells the base class how many
   * observed fields to track, and LocalAlbumEditLayoutBindingImpl passes 1.
   */
  protected LocalAlbumEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonBottom, CropImageView cropPanel, LinearLayout editCancelText,
      ImageViewTouch editCustomVp, RelativeLayout editImageLayout, ImageView editImageLeft,
      LinearLayout editImageRevoleTest, ImageView editImageRight, ActivityTopBinding editLayout,
      CustomViewPager editListVp, LinearLayout editSaveText, TextView editTextBian,
      TextView editTextLv, TextView editTextMoudle, TextView editTextPan,
      RelativeLayout loaclEditBottom, StickerView stickerPanel) {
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
    // Registers the included binding as a child of this one, so a rebind it requests is routed
    // through this binding and run as part of this binding's pass.
    setContainedBinding(this.editLayout);
    this.editListVp = editListVp;
    this.editSaveText = editSaveText;
    this.editTextBian = editTextBian;
    this.editTextLv = editTextLv;
    this.editTextMoudle = editTextMoudle;
    this.editTextPan = editTextPan;
    this.loaclEditBottom = loaclEditBottom;
    this.stickerPanel = stickerPanel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static LocalAlbumEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalAlbumEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.local_album_edit_layout and returns the binding subclass
    // created for it.
    return ViewDataBinding.<LocalAlbumEditLayoutBinding>inflateInternal(inflater, R.layout.local_album_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LocalAlbumEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters until a caller adds it
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalAlbumEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalAlbumEditLayoutBinding>inflateInternal(inflater, R.layout.local_album_edit_layout, null, false, component);
  }

  /**
   * Wraps a tree that already exists instead of inflating one. The view is expected to be the root
   * inflated from local_album_edit_layout.
   */
  public static LocalAlbumEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalAlbumEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The unchecked cast holds only if the lookup by layout id produced a binding for this layout.
    return (LocalAlbumEditLayoutBinding)bind(component, view, R.layout.local_album_edit_layout);
  }
}
