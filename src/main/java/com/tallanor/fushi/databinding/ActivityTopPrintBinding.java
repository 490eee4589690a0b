/*
 * Abstract data-binding type for the activity_top_print layout, exposing its four views as public
 * final fields that a subclass fills through the protected constructor. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * already inflated from it. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityTopPrintBinding extends ViewDataBinding {

    @NonNull
    public final ImageView topLeft;

    @NonNull
    public final ImageView topLog;

    @NonNull
    public final ImageView topRight;

    @NonNull
    public final TextView topTitle;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass listens to;
     * ActivityTopPrintBindingImpl passes 0.
     */
    protected ActivityTopPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView topLeft, ImageView topLog, ImageView topRight, TextView topTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLeft = topLeft;
        this.topLog = topLog;
        this.topRight = topRight;
        this.topTitle = topTitle;
    }

    @NonNull
    public static ActivityTopPrintBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated view and, only when attachToRoot is true,
        // also becomes its parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTopPrintBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTopPrintBinding>inflateInternal(inflater, R.layout.activity_top_print, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTopPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTopPrintBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // With no parent and no attach, the returned root gets no layout params from a container.
        return ViewDataBinding.<ActivityTopPrintBinding>inflateInternal(inflater, R.layout.activity_top_print, null, false, component);
    }

    public static ActivityTopPrintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTopPrintBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID selects which binding class is produced for the view; the cast assumes the
        // result is this type.
        return (ActivityTopPrintBinding)bind(component, view, R.layout.activity_top_print);
    }
}
