/*
 * Gives typed access to two views of activity_edit_itemt_layout: the image editImage and the text
 * editText. The static inflate overloads resolve to that layout id, and the bind overloads resolve
 * it against an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

import com.tallanor.fushi.R;

/**
 * Abstract holder; a concrete subclass supplies both views once, through the constructor.
 */
public abstract class ActivityEditItemtLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView editText;

  /**
   * The image comes before the text in the parameter order, and the subclass passes its slots 1
   * and 2 in that order.
   */
  protected ActivityEditItemtLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editImage, TextView editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editImage = editImage;
    this.editText = editText;
  }

  @NonNull
  public static ActivityEditItemtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent now or only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditItemtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditItemtLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_itemt_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditItemtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditItemtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the caller has to place the returned root itself.
    return ViewDataBinding.<ActivityEditItemtLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_itemt_layout, null, false, component);
  }

  public static ActivityEditItemtLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditItemtLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding used for the view, and the result is cast to this type.
    return (ActivityEditItemtLayoutBinding)bind(component, view, R.layout.activity_edit_itemt_layout);
  }
}
