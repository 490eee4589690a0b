/*
 * Abstract data-binding type for the activity_update_firmware layout. It exposes nine views and a
 * nested ActivityTopBinding as public final fields, set once by a subclass through the protected
 * constructor. The inflate overloads create the layout from R.layout.activity_update_firmware
 * through inflateInternal, while the bind overloads wrap an already inflated view. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public abstract class ActivityUpdateFirmwareBinding extends ViewDataBinding {

    @NonNull
    public final TextView firmwareText;

    /**
     * A nested binding for an included layout, not a View; its views are reached through its own
     * fields and root.
     */
    @NonNull
    public final ActivityTopBinding firmwareUpdateTitle;

    @NonNull
    public final TextView productNameText;

    /**
     * Typed as ImageView, so only ImageView methods are available on it, not those of a progress
     * widget.
     */
    @NonNull
    public final ImageView progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView serialNumText;

    @NonNull
    public final Button updateButton;

    @NonNull
    public final LinearLayout updateMessage;

    @NonNull
    public final TextView updateMessageText;

    @NonNull
    public final LinearLayout updateProgress;

    /**
     * Parameters are in alphabetical order of field name, and a subclass must pass its views in
     * exactly this order.
     */
    protected ActivityUpdateFirmwareBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView firmwareText, ActivityTopBinding firmwareUpdateTitle,
        TextView productNameText, ImageView progressBar, TextView progressText,
        TextView serialNumText, Button updateButton, LinearLayout updateMessage,
        TextView updateMessageText, LinearLayout updateProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firmwareText = firmwareText;
        this.firmwareUpdateTitle = firmwareUpdateTitle;
        this.productNameText = productNameText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.serialNumText = serialNumText;
        this.updateButton = updateButton;
        this.updateMessage = updateMessage;
        this.updateMessageText = updateMessageText;
        this.updateProgress = updateProgress;
    }

    @NonNull
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params and, only when attachToRoot is true, becomes the parent of
        // the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout ID passed to inflateInternal decides which concrete binding is built; this
        // abstract type is never constructed directly.
        return ViewDataBinding.<ActivityUpdateFirmwareBinding>inflateInternal(inflater, R.layout.activity_update_firmware, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Uses a null parent and no attach, so the returned root carries no container layout
        // params.
        return ViewDataBinding.<ActivityUpdateFirmwareBinding>inflateInternal(inflater, R.layout.activity_update_firmware, null, false, component);
    }

    public static ActivityUpdateFirmwareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpdateFirmwareBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The layout ID selects the binding class produced for the view, and the cast assumes that
        // class is this type.
        return (ActivityUpdateFirmwareBinding)bind(component, view, R.layout.activity_update_firmware);
    }
}
