/*
 * Holds the views of activity_local_album as final fields: three TextViews, a RecyclerView, two
 * LinearLayouts and the ActivityTopBinding of an included layout. ActivityLocalAlbumBindingImpl
 * fills these fields through the protected constructor and registers the include. Callers get an
 * instance from inflate, which loads R.layout.activity_local_album, or from bind on an existing
 * root.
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

public abstract class ActivityLocalAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView camera;

  @NonNull
  public final RecyclerView localAlbumList;

  /**
   * A nested binding rather than a View; its changes reach this binding only after the subclass
   * calls setContainedBinding on it.
   */
  @NonNull
  public final ActivityTopBinding localAlbumTop;

  @NonNull
  public final TextView memoryCard;

  @NonNull
  public final LinearLayout memoryCardLayout;

  @NonNull
  public final LinearLayout picProgress;

  @NonNull
  public final TextView topTimeList;

  /**
   * Argument order is fixed by this list. camera, memoryCard and topTimeList are all TextViews,
   * and memoryCardLayout and picProgress are both LinearLayouts, so a subclass that swaps two of
   * them still compiles.
   */
  protected ActivityLocalAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView camera, RecyclerView localAlbumList, ActivityTopBinding localAlbumTop,
      TextView memoryCard, LinearLayout memoryCardLayout, LinearLayout picProgress,
      TextView topTimeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.localAlbumList = localAlbumList;
    this.localAlbumTop = localAlbumTop;
    this.memoryCard = memoryCard;
    this.memoryCardLayout = memoryCardLayout;
    this.picProgress = picProgress;
    this.topTimeList = topTimeList;
  }

  @NonNull
  public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalAlbumBinding>inflateInternal(inflater, R.layout.activity_local_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root with no parent, so it carries no layout params until it is added to a
    // container.
    return ViewDataBinding.<ActivityLocalAlbumBinding>inflateInternal(inflater, R.layout.activity_local_album, null, false, component);
  }

  public static ActivityLocalAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocalAlbumBinding)bind(component, view, R.layout.activity_local_album);
  }
}
