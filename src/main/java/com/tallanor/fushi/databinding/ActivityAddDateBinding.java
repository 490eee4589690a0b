/*
 * Gives typed access to the views of the activity_add_date layout: the outer LinearLayout, the
 * included top-bar binding, and three EditText fields for date type text, display position and
 * date color. The inflate overloads inflate activity_add_date through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each overload
 * without a component forwards DataBindingUtil.getDefaultComponent(). A subclass passes in the
 * concrete views through the protected constructor.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityAddDateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addDateLayout;

  @NonNull
  public final ActivityTopBinding addDateTop;

  @NonNull
  public final EditText dateColor;

  @NonNull
  public final EditText dateTypeText;

  @NonNull
  public final EditText displayPosition;

  protected ActivityAddDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addDateLayout, ActivityTopBinding addDateTop, EditText dateColor,
      EditText dateTypeText, EditText displayPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDateLayout = addDateLayout;
    this.addDateTop = addDateTop;
    // Makes the included top-bar binding a child of this one so its change notices come back to
    // this binding.
    setContainedBinding(this.addDateTop);
    this.dateColor = dateColor;
    this.dateTypeText = dateTypeText;
    this.displayPosition = displayPosition;
  }

  @NonNull
  public static ActivityAddDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root or attachToRoot false, the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<ActivityAddDateBinding>inflateInternal(inflater, R.layout.activity_add_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is passed, so no parent layout params are applied.
    return ViewDataBinding.<ActivityAddDateBinding>inflateInternal(inflater, R.layout.activity_add_date, null, false, component);
  }

  public static ActivityAddDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated activity_add_date layout.
    return (ActivityAddDateBinding)bind(component, view, R.layout.activity_add_date);
  }
}
