/*
 * Gives typed access to the preview layout's edit bar, its four text views, the puzzle view and
 * its container, plus the included top bar as a nested binding. Static factories inflate
 * R.layout.activity_preview or bind a view already inflated from it. All of them go through the
 * data binding library, which creates the concrete subclass that fills these fields.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout documentEditLayout;

  @NonNull
  public final TextView documentPreFang;

  @NonNull
  public final TextView documentPreReplace;

  @NonNull
  public final TextView documentPreSuo;

  @NonNull
  public final TextView documentPreXuan;

  /**
   * Included top layout held as its own binding rather than as a view.
   */
  @NonNull
  public final ActivityTopBinding previewTop;

  @NonNull
  public final SquarePuzzleView previewView;

  @NonNull
  public final RelativeLayout previewViewLayout;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the views arrive
   * already located.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout documentEditLayout, TextView documentPreFang, TextView documentPreReplace,
      TextView documentPreSuo, TextView documentPreXuan, ActivityTopBinding previewTop,
      SquarePuzzleView previewView, RelativeLayout previewViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentEditLayout = documentEditLayout;
    this.documentPreFang = documentPreFang;
    this.documentPreReplace = documentPreReplace;
    this.documentPreSuo = documentPreSuo;
    this.documentPreXuan = documentPreXuan;
    this.previewTop = previewTop;
    // Makes the top binding a child of this one so rebinds and lifecycle changes reach it; the
    // field must be set first.
    setContainedBinding(this.previewTop);
    this.previewView = previewView;
    this.previewViewLayout = previewViewLayout;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot have their LayoutInflater meaning, so with
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_preview; the cast expects that layout's root.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
