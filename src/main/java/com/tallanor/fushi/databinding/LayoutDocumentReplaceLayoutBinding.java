/*
 * Binds a layout_document_replace_layout view tree that has no required child views, keeping only
 * its LinearLayout root. Both inflate overloads funnel into bind, which wraps the root.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallanor.fushi.R;

public final class LayoutDocumentReplaceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutDocumentReplaceLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentReplaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentReplaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_document_replace_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentReplaceLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would yield a binding
    // whose NonNull getRoot() returns null. The check fails immediately with the message rootView
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child IDs to verify here. The only requirement is that the root is a
    // LinearLayout.
    return new LayoutDocumentReplaceLayoutBinding((LinearLayout) rootView);
  }
}
