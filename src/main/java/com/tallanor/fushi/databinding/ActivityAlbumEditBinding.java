/*
 * Gives typed access to the views of the activity_album_edit layout: the included top-bar binding
 * (editLayout) and fifteen plain views. These include CropImageView, StickerView and
 * ImageViewTouch from the image-edit library, a CustomViewPager, and several LinearLayout,
 * RelativeLayout, ImageView and TextView fields. The inflate overloads inflate activity_album_edit
 * through ViewDataBinding.inflateInternal. bind wraps a view tree that already exists. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its @Deprecated
 * sibling. A subclass provides the concrete views through the protected constructor. editLayout is
 * the only field registered as a contained binding.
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

public abstract class ActivityAlbumEditBinding extends ViewDataBinding {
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
   * Unlike the other fields, this one is a nested binding for the included top bar, not a View.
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
  public final TextView editTextPan;

  @NonNull
  public final RelativeLayout loaclEditBottom;

  @NonNull
  public final StickerView stickerPanel;

  /**
   * Parameters follow the alphabetical field order. Several share a type (LinearLayout, ImageView,
   * TextView, RelativeLayout), so a subclass that swaps two of them still compiles but wires the
   * wrong views.
   */
  protected ActivityAlbumEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonBottom, CropImageView cropPanel, LinearLayout editCancelText,
      ImageViewTouch editCustomVp, RelativeLayout editImageLayout, ImageView editImageLeft,
      LinearLayout editImageRevoleTest, ImageView editImageRight, ActivityTopBinding editLayout,
      CustomViewPager editListVp, LinearLayout editSaveText, TextView editTextBian,
      TextView editTextLv, TextView editTextPan, RelativeLayout loaclEditBottom,
      StickerView stickerPanel) {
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
    // editLayout is the only field registered as a contained binding, so its changes can reach
    // this binding. The other fields are plain view references.
    setContainedBinding(this.editLayout);
    this.editListVp = editListVp;
    this.editSaveText = editSaveText;
    this.editTextBian = editTextBian;
    this.editTextLv = editTextLv;
    this.editTextPan = editTextPan;
    this.loaclEditBottom = loaclEditBottom;
    this.stickerPanel = stickerPanel;
  }

  @NonNull
  public static ActivityAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root or attachToRoot false, the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<ActivityAlbumEditBinding>inflateInternal(inflater, R.layout.activity_album_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityAlbumEditBinding>inflateInternal(inflater, R.layout.activity_album_edit, null, false, component);
  }

  public static ActivityAlbumEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated activity_album_edit layout.
    return (ActivityAlbumEditBinding)bind(component, view, R.layout.activity_album_edit);
  }
}
