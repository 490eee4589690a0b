/*
 * Holds the views of the local_album layout: camera and memory-card text views, a memory-card
 * group, a RecyclerView list, a progress group and the activity_top_old include. All inflate and
 * bind overloads end in ViewDataBinding's inflateInternal or bind with R.layout.local_album. Those
 * build the concrete subclass, which calls the protected constructor with the mapped views.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;

/**
 * Abstract, so instances come from the static factories; the concrete subclass supplies the
 * binding logic.
 */
public abstract class LocalAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView camera;

  @NonNull
  public final RecyclerView localAlbumList;

  /**
   * The top bar comes from activity_top_old, held as a binding of its own rather than a single
   * view.
   */
  @NonNull
  public final ActivityTopOldBinding localAlbumTop;

  @NonNull
  public final TextView memoryCard;

  @NonNull
  public final LinearLayout memoryCardLayout;

  @NonNull
  public final LinearLayout picProgress;

  protected LocalAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView camera, RecyclerView localAlbumList, ActivityTopOldBinding localAlbumTop,
      TextView memoryCard, LinearLayout memoryCardLayout, LinearLayout picProgress) {
    // Only the observed-field count goes to ViewDataBinding; the views are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.localAlbumList = localAlbumList;
    this.localAlbumTop = localAlbumTop;
    this.memoryCard = memoryCard;
    this.memoryCardLayout = memoryCardLayout;
    this.picProgress = picProgress;
  }

  @NonNull
  public static LocalAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalAlbumBinding>inflateInternal(inflater, R.layout.local_album, root, attachToRoot, component);
  }

  @NonNull
  public static LocalAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<LocalAlbumBinding>inflateInternal(inflater, R.layout.local_album, null, false, component);
  }

  public static LocalAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated local_album layout.
    return (LocalAlbumBinding)bind(component, view, R.layout.local_album);
  }
}
