/*
 * Binds the views of the simple_list_item resource: a FrameLayout root, exposed also as
 * detailItemLayout, that holds a CheckBox and an ImageView. The inflate overloads create the view
 * tree and pass it to bind, and bind also accepts a view that was inflated elsewhere. A binding is
 * returned only after both children are found; otherwise bind throws with the missing view's
 * resource name.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class SimpleListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout detailItemLayout;

    @NonNull
    public final CheckBox localCheckboxImage;

    @NonNull
    public final ImageView localDetailImageView;

    private SimpleListItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout detailItemLayout, @NonNull CheckBox localCheckboxImage,
            @NonNull ImageView localDetailImageView) {
        this.rootView = rootView;
        this.detailItemLayout = detailItemLayout;
        this.localCheckboxImage = localCheckboxImage;
        this.localDetailImageView = localDetailImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to size the root's layout params here; adding to it happens below
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.simple_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is reused as detailItemLayout because findChildViewById looks only at
            // descendants and would not match the root's own ID; this cast throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout detailItemLayout = (FrameLayout) rootView;

            // Lookups run CheckBox first, then ImageView; the first failure stops the search and
            // leaves its ID in id.
            id = R.id.local_checkbox_image;
            CheckBox localCheckboxImage = ViewBindings.findChildViewById(rootView, id);
            if (localCheckboxImage == null) {
                break missingId;
            }

            id = R.id.local_detail_imageView;
            ImageView localDetailImageView = ViewBindings.findChildViewById(rootView, id);
            if (localDetailImageView == null) {
                break missingId;
            }

            return new SimpleListItemBinding((FrameLayout) rootView, detailItemLayout,
                    localCheckboxImage, localDetailImageView);
        }
        // The numeric ID is converted to its resource name so the exception tells which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
