/*
 * Gives typed access to the views of the activity_about_app layout: the nested binding of the
 * included top bar and the license agreement RelativeLayout. The static inflate overloads inflate
 * that layout through ViewDataBinding.inflateInternal, and bind wraps a view that has already been
 * inflated. Each overload that takes no component passes DataBindingUtil.getDefaultComponent() to
 * its @Deprecated sibling. A subclass supplies the concrete view references through the protected
 * constructor.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final ActivityTopBinding aboutAppTop;

  @NonNull
  public final RelativeLayout licenseAgreement;

  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityTopBinding aboutAppTop, RelativeLayout licenseAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppTop = aboutAppTop;
    // Registers the included top-bar binding as a child of this one, so its changes can reach this
    // binding's field-change handling.
    setContainedBinding(this.aboutAppTop);
    this.licenseAgreement = licenseAgreement;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, and the caller must
    // add it to a parent.
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without parent layout params and
    // is not attached anywhere.
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, null, false, component);
  }

  public static ActivityAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated activity_about_app layout.
    return (ActivityAboutAppBinding)bind(component, view, R.layout.activity_about_app);
  }
}
