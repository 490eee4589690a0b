/*
 * Declares the typed handle for the ID-photo background screen: four buttons, one image view and
 * the included activity_top binding, all fixed at construction. The static inflate and bind
 * methods resolve layout activity_id_photo_replace_back through the data binding library and cast
 * the result. Overloads without a component pass the default component.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityIdPhotoReplaceBackBinding extends ViewDataBinding {
  @NonNull
  public final Button bluePhotoBut;

  @NonNull
  public final ImageView idPhotoReImage;

  @NonNull
  public final ActivityTopBinding idPhotoReTopLayout;

  @NonNull
  public final Button originalPhotoBut;

  @NonNull
  public final Button redPhotoBut;

  @NonNull
  public final Button whitePhotoBut;

  /**
   * Subclasses hand in views already found in the inflated tree. _localFieldCount is the number of
   * observed field slots the base class allocates.
   */
  protected ActivityIdPhotoReplaceBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bluePhotoBut, ImageView idPhotoReImage,
      ActivityTopBinding idPhotoReTopLayout, Button originalPhotoBut, Button redPhotoBut,
      Button whitePhotoBut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluePhotoBut = bluePhotoBut;
    this.idPhotoReImage = idPhotoReImage;
    this.idPhotoReTopLayout = idPhotoReTopLayout;
    // Registers the included binding as contained, so rebind requests from the top layout are
    // routed through this binding.
    setContainedBinding(this.idPhotoReTopLayout);
    this.originalPhotoBut = originalPhotoBut;
    this.redPhotoBut = redPhotoBut;
    this.whitePhotoBut = whitePhotoBut;
  }

  @NonNull
  public static ActivityIdPhotoReplaceBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is given and attachToRoot is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdPhotoReplaceBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_id_photo_replace_back and returns the binding the library creates for it,
    // cast to this type.
    return ViewDataBinding.<ActivityIdPhotoReplaceBackBinding>inflateInternal(inflater, R.layout.activity_id_photo_replace_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdPhotoReplaceBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view takes no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdPhotoReplaceBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityIdPhotoReplaceBackBinding>inflateInternal(inflater, R.layout.activity_id_photo_replace_back, null, false, component);
  }

  public static ActivityIdPhotoReplaceBackBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdPhotoReplaceBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id from the given view and casts it to this type.
    return (ActivityIdPhotoReplaceBackBinding)bind(component, view, R.layout.activity_id_photo_replace_back);
  }
}
