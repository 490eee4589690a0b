/*
 * Gives typed access to the views of activity_file_list. These are the text views camera and
 * memoryCard, the list fileList, the container memoryCardLayout, the image view progressBar and
 * the included fileListTopTitle, which is an ActivityTopOldBinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * A concrete subclass finds each view and passes it up through the constructor.
 */
public abstract class ActivityFileListBinding extends ViewDataBinding {
  @NonNull
  public final TextView camera;

  @NonNull
  public final ListView fileList;

  /**
   * A nested binding rather than a view; its own fields reach the top bar's views.
   */
  @NonNull
  public final ActivityTopOldBinding fileListTopTitle;

  @NonNull
  public final TextView memoryCard;

  @NonNull
  public final LinearLayout memoryCardLayout;

  /**
   * Declared as an ImageView, so only ImageView methods are available through this field.
   */
  @NonNull
  public final ImageView progressBar;

  /**
   * Parameters follow field order; the subclass takes each one from the matching slot in its
   * mapped array.
   */
  protected ActivityFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView camera, ListView fileList, ActivityTopOldBinding fileListTopTitle,
      TextView memoryCard, LinearLayout memoryCardLayout, ImageView progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.fileList = fileList;
    // The subclass registers this nested binding as contained, after this constructor returns.
    this.fileListTopTitle = fileListTopTitle;
    this.memoryCard = memoryCard;
    this.memoryCardLayout = memoryCardLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the application set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileListBinding>inflateInternal(inflater, R.layout.activity_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root that is not attached to any parent and has no container layout parameters.
    return ViewDataBinding.<ActivityFileListBinding>inflateInternal(inflater, R.layout.activity_file_list, null, false, component);
  }

  public static ActivityFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds only a view inflated from activity_file_list; the result is cast back to this type.
    return (ActivityFileListBinding)bind(component, view, R.layout.activity_file_list);
  }
}
