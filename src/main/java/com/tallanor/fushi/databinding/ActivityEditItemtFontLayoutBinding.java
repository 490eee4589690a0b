/*
 * Gives typed access to the one text view, editText, of activity_edit_itemt_font_layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and bind wraps a
 * view that is already inflated. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * A concrete subclass locates editText in the view tree and passes it up through the constructor.
 */
public abstract class ActivityEditItemtFontLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView editText;

  /**
   * The local field count passed up fixes how many observables the subclass can register.
   */
  protected ActivityEditItemtFontLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  @NonNull
  public static ActivityEditItemtFontLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditItemtFontLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditItemtFontLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_itemt_font_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditItemtFontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditItemtFontLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root is returned detached, without layout parameters from any parent.
    return ViewDataBinding.<ActivityEditItemtFontLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_itemt_font_layout, null, false, component);
  }

  public static ActivityEditItemtFontLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditItemtFontLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds only a view inflated from activity_edit_itemt_font_layout, and the result is cast back
    // to this type.
    return (ActivityEditItemtFontLayoutBinding)bind(component, view, R.layout.activity_edit_itemt_font_layout);
  }
}
