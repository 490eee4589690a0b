/*
 * Declares the data binding type for local_album_detail: a grid view, the nested binding of an
 * included top bar, and a progress container with its image and text. The inflate overloads route
 * to ViewDataBinding.inflateInternal with the layout ID, and the bind overloads go through
 * ViewDataBinding's static bind. When no component is given, both use
 * DataBindingUtil.getDefaultComponent(). LocalAlbumDetailBindingImpl supplies the concrete
 * instance and its dirty-flag handling.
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

public abstract class LocalAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final GridView albumDetailGridview;

  /**
   * This holds the included layout's own binding rather than a raw view, so its views are reached
   * through this object. The subclass keeps it refreshed as part of this binding.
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
   * _localFieldCount is the number of observed local fields passed to ViewDataBinding. The
   * subclass passes 1, for the included top bar binding.
   */
  protected LocalAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static LocalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only fills in the default component, then takes the same inflateInternal path
    // as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalAlbumDetailBinding>inflateInternal(inflater, R.layout.local_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LocalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the result is inflated without layout parameters
    // from any parent.
    return ViewDataBinding.<LocalAlbumDetailBinding>inflateInternal(inflater, R.layout.local_album_detail, null, false, component);
  }

  public static LocalAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because the static bind is typed to the base ViewDataBinding. The layout
    // ID tells it which binding class to produce.
    return (LocalAlbumDetailBinding)bind(component, view, R.layout.local_album_detail);
  }
}
