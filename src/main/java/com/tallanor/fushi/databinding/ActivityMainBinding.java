/*
 * Gives typed access to the views of the activity_main layout and creates or attaches its binding.
 * Each overload that takes no component passes DataBindingUtil's default component to a matching
 * overload, which calls ViewDataBinding.inflateInternal or bind with R.layout.activity_main. A
 * concrete subclass maps the view tree and hands every reference to the protected constructor. Two
 * of the fields are bindings for included layouts rather than views.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.tallanor.fushi.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final ImageView drawerImage;

    public final DrawerLayout drawerLayout;

    /**
     * Binding of the included activity_printer_settings layout, so its own views are reached
     * through it rather than through this class.
     */
    public final ActivityPrinterSettingsBinding drawerList;

    public final TextView drawerText;

    public final FrameLayout mainFragment;

    /**
     * Binding of the included fragment_main_new3 layout, whose own bindings run together with this
     * one.
     */
    public final FragmentMainNew3Binding mainLayout;

    public final TextView printVersion;

    public final LinearLayout sideLayout;

    /**
     * Stores each reference handed over by the subclass, which has already found and cast the
     * views; _localFieldCount is the number of observed fields the parent tracks for change
     * callbacks.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView drawerImage, DrawerLayout drawerLayout, ActivityPrinterSettingsBinding drawerList,
        TextView drawerText, FrameLayout mainFragment, FragmentMainNew3Binding mainLayout,
        TextView printVersion, LinearLayout sideLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerImage = drawerImage;
        this.drawerLayout = drawerLayout;
        this.drawerList = drawerList;
        this.drawerText = drawerText;
        this.mainFragment = mainFragment;
        this.mainLayout = mainLayout;
        this.printVersion = printVersion;
        this.sideLayout = sideLayout;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false mean the tree is inflated without parent layout parameters and
        // is not attached anywhere.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(View view, Object bindingComponent) {
        // Looks up or creates the binding for a view already inflated from activity_main; the cast
        // relies on that layout id giving this binding type.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
