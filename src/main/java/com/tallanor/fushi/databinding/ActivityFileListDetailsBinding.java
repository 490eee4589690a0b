/*
 * Gives typed access to the views of activity_file_list_details: the grid fileListDetails and the
 * included top bar fileListDetailsTop, which is an ActivityTopBinding. The static inflate
 * overloads resolve to that layout id, and the bind overloads resolve it against an existing view.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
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

/**
 * A concrete subclass finds both views, passes them to the constructor and links the nested
 * binding.
 */
public abstract class ActivityFileListDetailsBinding extends ViewDataBinding {
  @NonNull
  public final GridView fileListDetails;

  /**
   * A nested binding for the included top bar, not a plain view.
   */
  @NonNull
  public final ActivityTopBinding fileListDetailsTop;

  /**
   * The grid comes first in the parameter order, and the subclass passes its slot 2 before slot 1
   * to match.
   */
  protected ActivityFileListDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView fileListDetails, ActivityTopBinding fileListDetailsTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileListDetails = fileListDetails;
    this.fileListDetailsTop = fileListDetailsTop;
  }

  @NonNull
  public static ActivityFileListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileListDetailsBinding>inflateInternal(inflater, R.layout.activity_file_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned with no parent, so the caller decides where it goes.
    return ViewDataBinding.<ActivityFileListDetailsBinding>inflateInternal(inflater, R.layout.activity_file_list_details, null, false, component);
  }

  public static ActivityFileListDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding applied to the view, and the result is cast back.
    return (ActivityFileListDetailsBinding)bind(component, view, R.layout.activity_file_list_details);
  }
}
