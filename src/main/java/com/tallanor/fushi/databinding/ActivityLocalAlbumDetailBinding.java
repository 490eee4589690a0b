/*
 * Holds the views of activity_local_album_detail as final fields: a GridView, a LinearLayout, an
 * ImageView, a TextView and the ActivityTopBinding of an included layout. A concrete subclass
 * passes the mapped views to the protected constructor. Callers obtain an instance through
 * inflate, which loads R.layout.activity_local_album_detail, or through bind on a root already
 * inflated from that layout.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityLocalAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final GridView albumDetailGridview;

  /**
   * A child binding, not a View; it keeps its own dirty flags and pending bindings.
   */
  @NonNull
  public final ActivityTopBinding localAlbumDetailTop;

  @NonNull
  public final LinearLayout picProgress;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * The subclass must pass its mapped views in exactly this order; _localFieldCount tells the base
   * class how many observed fields, such as an include, it tracks.
   */
  protected ActivityLocalAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView albumDetailGridview, ActivityTopBinding localAlbumDetailTop,
      LinearLayout picProgress, ImageView progressBar, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumDetailGridview = albumDetailGridview;
    this.localAlbumDetailTop = localAlbumDetailTop;
    this.picProgress = picProgress;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public static ActivityLocalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_local_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_local_album_detail, null, false, component);
  }

  public static ActivityLocalAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a root of activity_local_album_detail.
    return (ActivityLocalAlbumDetailBinding)bind(component, view, R.layout.activity_local_album_detail);
  }
}
