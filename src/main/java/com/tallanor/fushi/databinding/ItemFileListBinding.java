/*
 * Binds the item_file_list layout, a LinearLayout root holding a TextView and a MyGridview.
 * inflate inflates the layout and passes the root to bind. bind finds both children by id and
 * builds the binding, or throws a NullPointerException naming the first id not found.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;
import com.tallanor.fushi.widget.MyGridview;

public final class ItemFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileTime;

  @NonNull
  public final MyGridview photoList;

  private ItemFileListBinding(@NonNull LinearLayout rootView, @NonNull TextView fileTime,
      @NonNull MyGridview photoList) {
    this.rootView = rootView;
    this.fileTime = fileTime;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps bind working on the inflated root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, file_time first and then photo_list, so if both are absent the error
      // names file_time.
      id = R.id.file_time;
      TextView fileTime = ViewBindings.findChildViewById(rootView, id);
      if (fileTime == null) {
        break missingId;
      }

      id = R.id.photo_list;
      // The view with this id must be a MyGridview. Any other type fails with a cast error, not
      // the missing-id message.
      MyGridview photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws.
      return new ItemFileListBinding((LinearLayout) rootView, fileTime, photoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
