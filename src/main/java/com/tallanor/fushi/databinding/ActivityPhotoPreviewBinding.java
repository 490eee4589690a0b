/*
 * Holds typed references to the views of the photo preview layout and offers static factories that
 * either inflate that layout or bind one that is already inflated. Every factory ends in the data
 * binding library's inflateInternal or bind, always keyed to R.layout.activity_photo_preview, and
 * the library creates the concrete subclass that passes the located views to the constructor. The
 * included top bar is held as its own ActivityTopBinding and registered as a contained binding, so
 * its pending work and lifecycle follow this binding.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;
import com.tallanor.fushi.widget.switchbutton.SwitchButton;

public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView meijiExplainImage;

  @NonNull
  public final Button photoEdit;

  @NonNull
  public final RelativeLayout photoPreViewEditLayout;

  /**
   * Binding of the included top layout rather than a plain view; its views are reached through
   * this object.
   */
  @NonNull
  public final ActivityTopBinding photoPreviewTop;

  @NonNull
  public final TextView photoPreviewTopText;

  @NonNull
  public final ImageView preViewAdd;

  @NonNull
  public final TextView preViewCopies;

  @NonNull
  public final ImageView preViewJian;

  @NonNull
  public final TextView preViewScoreText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final SwitchButton previewSwitch;

  @NonNull
  public final LinearLayout printCopiesLayout;

  /**
   * Takes views the subclass has already located; _localFieldCount is the number of observable
   * slots the base class reserves for change tracking.
   */
  protected ActivityPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView meijiExplainImage, Button photoEdit, RelativeLayout photoPreViewEditLayout,
      ActivityTopBinding photoPreviewTop, TextView photoPreviewTopText, ImageView preViewAdd,
      TextView preViewCopies, ImageView preViewJian, TextView preViewScoreText,
      ImageView previewImage, SwitchButton previewSwitch, LinearLayout printCopiesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meijiExplainImage = meijiExplainImage;
    this.photoEdit = photoEdit;
    this.photoPreViewEditLayout = photoPreViewEditLayout;
    this.photoPreviewTop = photoPreviewTop;
    // Registers the included binding as a child so rebind requests and lifecycle handling reach it
    // through this binding; it must come after the field is assigned.
    setContainedBinding(this.photoPreviewTop);
    this.photoPreviewTopText = photoPreviewTopText;
    this.preViewAdd = preViewAdd;
    this.preViewCopies = preViewCopies;
    this.preViewJian = preViewJian;
    this.preViewScoreText = preViewScoreText;
    this.previewImage = previewImage;
    this.previewSwitch = previewSwitch;
    this.printCopiesLayout = printCopiesLayout;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; root may be null, and when attachToRoot is false root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated hierarchy stays detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, null, false, component);
  }

  public static ActivityPhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree inflated from activity_photo_preview elsewhere, for example by
    // setContentView; the cast assumes the view's root came from that layout.
    return (ActivityPhotoPreviewBinding)bind(component, view, R.layout.activity_photo_preview);
  }
}
