/*
 * Typed access to the puzzle_photoselect_layout resource, exposing a GridView and the binding of
 * an included activity_top layout. The inflate overloads create the tree and the bind overloads
 * wrap an existing one. Both rely on the data binding library's ViewDataBinding to build the
 * generated subclass and hand it the found views.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class PuzzlePhotoselectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GridView puzzleRecycle;

  /**
   * The binding of the included activity_top layout, not a view. Its views are reached through it.
   */
  @NonNull
  public final ActivityTopBinding puzzleTopView;

  protected PuzzlePhotoselectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView puzzleRecycle, ActivityTopBinding puzzleTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.puzzleRecycle = puzzleRecycle;
    this.puzzleTopView = puzzleTopView;
    // Makes the included binding a child, so its rebind requests are routed through this binding's
    // pass.
    setContainedBinding(this.puzzleTopView);
  }

  @NonNull
  public static PuzzlePhotoselectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree is added to root or only
    // takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PuzzlePhotoselectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PuzzlePhotoselectLayoutBinding>inflateInternal(inflater, R.layout.puzzle_photoselect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PuzzlePhotoselectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are set on the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PuzzlePhotoselectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PuzzlePhotoselectLayoutBinding>inflateInternal(inflater, R.layout.puzzle_photoselect_layout, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from puzzle_photoselect_layout.
   */
  public static PuzzlePhotoselectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PuzzlePhotoselectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PuzzlePhotoselectLayoutBinding)bind(component, view, R.layout.puzzle_photoselect_layout);
  }
}
