/*
 * Binds the views of the simple_sdcard_item resource: a RelativeLayout root, also exposed as
 * detailItemLayout, holding a CheckBox and an ImageView. inflate produces the view tree and hands
 * it to bind, and bind can also wrap a view inflated elsewhere. bind verifies the children in
 * order and throws naming the first absent one, so the fields of a returned binding are all set.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class SimpleSdcardItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final RelativeLayout detailItemLayout;

    @NonNull
    public final ImageView imageView;

    private SimpleSdcardItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
            @NonNull RelativeLayout detailItemLayout, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.detailItemLayout = detailItemLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleSdcardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleSdcardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the manual addView below runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_sdcard_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleSdcardItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checkbox is looked up before the root is cast, so a layout missing it throws the
            // missing-view exception even when the root is not a RelativeLayout.
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // detailItemLayout is the root itself, since findChildViewById never matches the view
            // it starts from.
            RelativeLayout detailItemLayout = (RelativeLayout) rootView;

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new SimpleSdcardItemBinding((RelativeLayout) rootView, checkbox,
                    detailItemLayout, imageView);
        }
        // id still holds checkbox or imageView, whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
