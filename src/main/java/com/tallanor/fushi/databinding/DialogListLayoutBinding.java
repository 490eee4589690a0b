/*
 * Gives the device-list dialog typed access to its RelativeLayout root, the list view, the quit
 * icon, an inner LinearLayout and the title. bind resolves the children one by one and either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find. The dialogLayout field is the root view itself, so getRoot and dialogLayout return the
 * same object.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

/**
 * 通用公共弹窗-设备列表
 */
public final class DialogListLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView bleDeviceList;

    @NonNull
    public final ImageView detailItemQuit;

    @NonNull
    public final RelativeLayout dialogLayout;

    @NonNull
    public final LinearLayout dialogListLinear;

    @NonNull
    public final TextView title;

    private DialogListLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ListView bleDeviceList,
            @NonNull ImageView detailItemQuit,
            @NonNull RelativeLayout dialogLayout,
            @NonNull LinearLayout dialogListLinear,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.bleDeviceList = bleDeviceList;
        this.detailItemQuit = detailItemQuit;
        this.dialogLayout = dialogLayout;
        this.dialogListLinear = dialogListLinear;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and has no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards keeps the returned view the
        // dialog root rather than the parent, and bind needs that root.
        View root = inflater.inflate(R.layout.dialog_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup sets id first, and a later break reports that id, so the order here
            // decides which name appears when more than one child is missing.
            id = R.id.ble_device_list;
            ListView bleDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (bleDeviceList == null) {
                break missingId;
            }

            id = R.id.detail_item_quit;
            ImageView detailItemQuit = ViewBindings.findChildViewById(rootView, id);
            if (detailItemQuit == null) {
                break missingId;
            }

            // This is taken from the root itself, not searched for, so it cannot trigger the
            // missing-view path. A root of another type throws ClassCastException here instead,
            // after the list and the quit icon were already found.
            RelativeLayout dialogLayout = (RelativeLayout) rootView;

            id = R.id.dialog_list_linear;
            LinearLayout dialogListLinear = ViewBindings.findChildViewById(rootView, id);
            if (dialogListLinear == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The rootView and dialogLayout arguments are the same root object.
            return new DialogListLayoutBinding((RelativeLayout) rootView, bleDeviceList,
                    detailItemQuit, dialogLayout, dialogListLinear, title);
        }
        // Only reached by a break; the message carries the full resource name of the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
