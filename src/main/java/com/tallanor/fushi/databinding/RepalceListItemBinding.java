/*
 * Binds the views of the repalce_list_item resource, whose FrameLayout root also serves as
 * detailItemLayout, and which holds a CheckBox and an ImageView. inflate builds the tree from the
 * layout and delegates to bind, and bind can also wrap a view inflated elsewhere. bind finds the
 * two children by ID in turn and throws naming the first one absent.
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

public final class RepalceListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout detailItemLayout;

    @NonNull
    public final CheckBox localRepalceImage;

    @NonNull
    public final ImageView localRepalceImageView;

    private RepalceListItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout detailItemLayout, @NonNull CheckBox localRepalceImage,
            @NonNull ImageView localRepalceImageView) {
        this.rootView = rootView;
        this.detailItemLayout = detailItemLayout;
        this.localRepalceImage = localRepalceImage;
        this.localRepalceImageView = localRepalceImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RepalceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepalceListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false for the inflater itself; the root is added to the parent
        // afterwards only when requested, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.repalce_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RepalceListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only below the root, so the root's own ID cannot be found
            // that way; the root itself is used as detailItemLayout, making that field and getRoot
            // the same object.
            FrameLayout detailItemLayout = (FrameLayout) rootView;

            // The CheckBox is looked up before the ImageView, so if both are missing the exception
            // reports local_repalce_image.
            id = R.id.local_repalce_image;
            CheckBox localRepalceImage = ViewBindings.findChildViewById(rootView, id);
            if (localRepalceImage == null) {
                break missingId;
            }

            id = R.id.local_repalce_imageView;
            ImageView localRepalceImageView = ViewBindings.findChildViewById(rootView, id);
            if (localRepalceImageView == null) {
                break missingId;
            }

            return new RepalceListItemBinding((FrameLayout) rootView, detailItemLayout,
                    localRepalceImage, localRepalceImageView);
        }
        // Reached only through a break, with id left at the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
