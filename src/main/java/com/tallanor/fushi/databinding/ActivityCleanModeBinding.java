/*
 * Exposes the clean mode screen's views, including the step layouts, buttons and included top bar,
 * as typed non-null fields, with static inflate and bind helpers. Helpers without a component fall
 * back to DataBindingUtil's default component and then use R.layout.activity_clean_mode through
 * inflateInternal or bind. A subclass locates the views and passes them to the protected
 * constructor, which stores them and links the top bar's binding as a child.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * Every field is final and set once in the constructor.
 */
public abstract class ActivityCleanModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cleanBar;

  @NonNull
  public final TextView cleanEndText;

  @NonNull
  public final LinearLayout cleanModeBottom;

  @NonNull
  public final ActivityTopBinding cleanModeTop;

  @NonNull
  public final LinearLayout cleanStep1;

  @NonNull
  public final LinearLayout cleanStep2;

  @NonNull
  public final LinearLayout cleanStep3;

  @NonNull
  public final LinearLayout cleanStep4;

  @NonNull
  public final TextView cleanText;

  @NonNull
  public final Button next;

  @NonNull
  public final Button previous;

  @NonNull
  public final LinearLayout step4Process;

  /**
   * Parameter order is the contract with the subclass, which passes views by position; swapping
   * two of the same type, such as next and previous, compiles but binds the wrong view.
   */
  protected ActivityCleanModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cleanBar, TextView cleanEndText, LinearLayout cleanModeBottom,
      ActivityTopBinding cleanModeTop, LinearLayout cleanStep1, LinearLayout cleanStep2,
      LinearLayout cleanStep3, LinearLayout cleanStep4, TextView cleanText, Button next,
      Button previous, LinearLayout step4Process) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanBar = cleanBar;
    this.cleanEndText = cleanEndText;
    this.cleanModeBottom = cleanModeBottom;
    this.cleanModeTop = cleanModeTop;
    // Links the included top bar's binding to this one as its container.
    setContainedBinding(this.cleanModeTop);
    this.cleanStep1 = cleanStep1;
    this.cleanStep2 = cleanStep2;
    this.cleanStep3 = cleanStep3;
    this.cleanStep4 = cleanStep4;
    this.cleanText = cleanText;
    this.next = next;
    this.previous = previous;
    this.step4Process = step4Process;
  }

  @NonNull
  public static ActivityCleanModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCleanModeBinding>inflateInternal(inflater, R.layout.activity_clean_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCleanModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree has no parent until the caller adds getRoot().
    return ViewDataBinding.<ActivityCleanModeBinding>inflateInternal(inflater, R.layout.activity_clean_mode, null, false, component);
  }

  public static ActivityCleanModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCleanModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding found or made for view is cast to this type.
    return (ActivityCleanModeBinding)bind(component, view, R.layout.activity_clean_mode);
  }
}
