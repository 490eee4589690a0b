/*
 * Holds the views of activity_id_photo_edit_layout as final fields: an ImageViewTouch, a
 * CropImageView and a StickerView from the image edit library, a CustomViewPager, several
 * TextViews, LinearLayouts and RelativeLayouts, two ImageViews, and a nested ActivityTopBinding
 * for an included layout. A concrete subclass maps the views and calls the protected constructor.
 * Callers obtain an instance through inflate, which loads R.layout.activity_id_photo_edit_layout,
 * or through bind on a root already inflated from it.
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

/**
 * Binding for R.layout.activity_id_photo_edit_layout: the fields of activity_album_edit plus the
 * template and replace-background tabs (editTextMoudle, editTextReplaceBack).
 */
public abstract class ActivityIdPhotoEditLayoutBinding extends ViewDataBinding {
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
   * A binding of its own rather than a View, so it keeps its own dirty state and pending bindings
   * apart from this one.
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
  public final TextView editTextReplaceBack;

  @NonNull
  public final RelativeLayout loaclEditBottom;

  @NonNull
  public final StickerView stickerPanel;

  /**
   * Arguments are positional and a subclass must follow this list exactly. Five are TextViews and
   * four are LinearLayouts, so swapping two of the same type would compile and silently put one
   * view in another's field.
   */
  protected ActivityIdPhotoEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonBottom, CropImageView cropPanel, LinearLayout editCancelText,
      ImageViewTouch editCustomVp, RelativeLayout editImageLayout, ImageView editImageLeft,
      LinearLayout editImageRevoleTest, ImageView editImageRight, ActivityTopBinding editLayout,
      CustomViewPager editListVp, LinearLayout editSaveText, TextView editTextBian,
      TextView editTextLv, TextView editTextMoudle, TextView editTextPan,
      TextView editTextReplaceBack, RelativeLayout loaclEditBottom, StickerView stickerPanel) {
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
    // Registers the include so rebind requests raised by editLayout are forwarded to this binding.
    // It must come after the assignment, or the call would receive a null field.
    setContainedBinding(this.editLayout);
    this.editListVp = editListVp;
    this.editSaveText = editSaveText;
    this.editTextBian = editTextBian;
    this.editTextLv = editTextLv;
    this.editTextMoudle = editTextMoudle;
    this.editTextPan = editTextPan;
    this.editTextReplaceBack = editTextReplaceBack;
    this.loaclEditBottom = loaclEditBottom;
    this.stickerPanel = stickerPanel;
  }

  @NonNull
  public static ActivityIdPhotoEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdPhotoEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdPhotoEditLayoutBinding>inflateInternal(inflater, R.layout.activity_id_photo_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdPhotoEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdPhotoEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIdPhotoEditLayoutBinding>inflateInternal(inflater, R.layout.activity_id_photo_edit_layout, null, false, component);
  }

  public static ActivityIdPhotoEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdPhotoEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_id_photo_edit_layout; the cast assumes the library
    // builds this type for it.
    return (ActivityIdPhotoEditLayoutBinding)bind(component, view, R.layout.activity_id_photo_edit_layout);
  }
}
