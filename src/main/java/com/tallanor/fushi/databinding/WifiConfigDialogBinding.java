/*
 * Binds the wifi_config_dialog resource: a LinearLayout root holding two Buttons and an EditText.
 * Both inflate overloads build the view tree and end in bind, which can also wrap a view inflated
 * elsewhere. bind looks the three children up in order and throws naming the first one missing, so
 * a returned binding never has a null field.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class WifiConfigDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button wifiDialogCancel;

    @NonNull
    public final Button wifiDialogCertain;

    @NonNull
    public final EditText wifiDialogPsw;

    private WifiConfigDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button wifiDialogCancel, @NonNull Button wifiDialogCertain,
            @NonNull EditText wifiDialogPsw) {
        this.rootView = rootView;
        this.wifiDialogCancel = wifiDialogCancel;
        this.wifiDialogCertain = wifiDialogCertain;
        this.wifiDialogPsw = wifiDialogPsw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets fitting layout params; attachment happens
        // below when attachToParent is true, and a null parent is only valid when it is false.
        View root = inflater.inflate(R.layout.wifi_config_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiConfigDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is wifiDialogCancel, wifiDialogCertain, then wifiDialogPsw; if the first
            // two are present but the EditText is missing, id ends as R.id.wifiDialogPsw and that
            // name appears in the error.
            id = R.id.wifiDialogCancel;
            Button wifiDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (wifiDialogCancel == null) {
                break missingId;
            }

            id = R.id.wifiDialogCertain;
            Button wifiDialogCertain = ViewBindings.findChildViewById(rootView, id);
            if (wifiDialogCertain == null) {
                break missingId;
            }

            id = R.id.wifiDialogPsw;
            EditText wifiDialogPsw = ViewBindings.findChildViewById(rootView, id);
            if (wifiDialogPsw == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the supplied view is not a LinearLayout.
            return new WifiConfigDialogBinding((LinearLayout) rootView, wifiDialogCancel,
                    wifiDialogCertain, wifiDialogPsw);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
