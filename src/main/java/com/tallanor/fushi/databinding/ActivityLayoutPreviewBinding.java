/*
 * Declares the typed handle for layout activity_layout_preview. It has the same nine view fields
 * as the ID-photo preview handle: a LinearLayout container, four TextViews, a RecyclerView, a
 * SquarePuzzleView inside a RelativeLayout, and the included activity_top binding. The static
 * inflate and bind methods resolve this layout through the data binding library and cast the
 * result; overloads that omit the component use the default one. Every field is final and assigned
 * once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public abstract class ActivityLayoutPreviewBinding extends ViewDataBinding {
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

  @NonNull
  public final RecyclerView documentPreviewRecycle;

  @NonNull
  public final ActivityTopBinding previewTop;

  @NonNull
  public final SquarePuzzleView previewView;

  @NonNull
  public final RelativeLayout previewViewLayout;

  /**
   * Subclasses pass views already located in the inflated tree. _localFieldCount is the number of
   * observed field slots the base class allocates.
   */
  protected ActivityLayoutPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout documentEditLayout, TextView documentPreFang,
      TextView documentPreReplace, TextView documentPreSuo, TextView documentPreXuan,
      RecyclerView documentPreviewRecycle, ActivityTopBinding previewTop,
      SquarePuzzleView previewView, RelativeLayout previewViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentEditLayout = documentEditLayout;
    this.documentPreFang = documentPreFang;
    this.documentPreReplace = documentPreReplace;
    this.documentPreSuo = documentPreSuo;
    this.documentPreXuan = documentPreXuan;
    this.documentPreviewRecycle = documentPreviewRecycle;
    this.previewTop = previewTop;
    // Registers previewTop as contained, so rebind requests from the included top layout are
    // routed through this binding.
    setContainedBinding(this.previewTop);
    this.previewView = previewView;
    this.previewViewLayout = previewViewLayout;
  }

  @NonNull
  public static ActivityLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, a non-null root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_layout_preview and returns the binding the library creates for it, cast to
    // this type.
    return ViewDataBinding.<ActivityLayoutPreviewBinding>inflateInternal(inflater, R.layout.activity_layout_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters apply to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityLayoutPreviewBinding>inflateInternal(inflater, R.layout.activity_layout_preview, null, false, component);
  }

  public static ActivityLayoutPreviewBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLayoutPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for activity_layout_preview from the given view and casts it to this
    // type.
    return (ActivityLayoutPreviewBinding)bind(component, view, R.layout.activity_layout_preview);
  }
}
