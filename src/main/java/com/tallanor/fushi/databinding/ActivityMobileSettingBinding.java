/*
 * Gives typed access to the views of the activity_mobile_setting layout and creates or attaches
 * its binding. Each overload that takes no component passes DataBindingUtil's default component to
 * a matching overload, which calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_mobile_setting. A concrete subclass finds the views, casts them and passes
 * them to the protected constructor. mobileDeviceTop is a binding for an included layout, so its
 * contents are reached through that object.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityMobileSettingBinding extends ViewDataBinding {

    public final ImageView jumpImage;

    public final ImageView jumpNfc;

    /**
     * Typed only as View, so it offers no widget-specific methods.
     */
    public final View layoutDivide;

    public final LinearLayout layoutMobileDeviceNfc;

    public final LinearLayout layoutMobileDeviceWifi;

    public final TextView mobileDeviceNfc;

    /**
     * Binding of the included activity_top layout, run as a child of this binding.
     */
    public final ActivityTopBinding mobileDeviceTop;

    public final TextView mobileDeviceWifi;

    /**
     * Stores each reference the subclass has already found and cast; _localFieldCount tells the
     * parent how many observed fields may raise change callbacks.
     */
    protected ActivityMobileSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView jumpImage, ImageView jumpNfc, View layoutDivide,
        LinearLayout layoutMobileDeviceNfc, LinearLayout layoutMobileDeviceWifi,
        TextView mobileDeviceNfc, ActivityTopBinding mobileDeviceTop, TextView mobileDeviceWifi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jumpImage = jumpImage;
        this.jumpNfc = jumpNfc;
        this.layoutDivide = layoutDivide;
        this.layoutMobileDeviceNfc = layoutMobileDeviceNfc;
        this.layoutMobileDeviceWifi = layoutMobileDeviceWifi;
        this.mobileDeviceNfc = mobileDeviceNfc;
        this.mobileDeviceTop = mobileDeviceTop;
        this.mobileDeviceWifi = mobileDeviceWifi;
    }

    public static ActivityMobileSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is false, root still supplies layout parameters but the inflated tree
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMobileSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // The layout id fixes which XML is inflated, and the result is typed as this binding.
        return ViewDataBinding.<ActivityMobileSettingBinding>inflateInternal(inflater, R.layout.activity_mobile_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivityMobileSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMobileSettingBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // With a null parent and false, the tree is inflated on its own without parent layout
        // parameters.
        return ViewDataBinding.<ActivityMobileSettingBinding>inflateInternal(inflater, R.layout.activity_mobile_setting, null, false, bindingComponent);
    }

    public static ActivityMobileSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMobileSettingBinding bind(View view, Object bindingComponent) {
        // Works on a view already inflated from activity_mobile_setting; the cast depends on that
        // layout id giving this binding type.
        return (ActivityMobileSettingBinding)bind(bindingComponent, view, R.layout.activity_mobile_setting);
    }
}
