/*
 * Binds the views of the spiner_item_layout resource: a LinearLayout root, exposed also as layout,
 * and two TextViews. Both inflate overloads build the view tree and end in bind, which may also be
 * called directly on a view inflated elsewhere. bind checks textView and then textView2, throwing
 * with the first missing one's resource name.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class SpinerItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    private SpinerItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.layout = layout;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root matching layout params without attaching it; attaching happens
        // below when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.spiner_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinerItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // layout and the root are the same object, since a child search cannot find the root's
            // own ID; the cast throws ClassCastException for a root that is not a LinearLayout.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when textView was found, so if both views are missing the error names
            // textView.
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            return new SpinerItemLayoutBinding((LinearLayout) rootView, layout, textView,
                    textView2);
        }
        // The ID is resolved to its resource name so the message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
