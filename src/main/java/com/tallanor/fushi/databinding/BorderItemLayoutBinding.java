/*
 * Holds typed references to the border item layout: a LinearLayout root with an icon ImageView and
 * a label TextView. inflate loads the layout and hands the root to bind. bind resolves both
 * children in order and stops at the first one that is absent, so a returned binding always has
 * every field non-null.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class BorderItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView borderItemIcon;

    @NonNull
    public final TextView borderItemText;

    private BorderItemLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView borderItemIcon,
            @NonNull TextView borderItemText) {
        this.rootView = rootView;
        this.borderItemIcon = borderItemIcon;
        this.borderItemText = borderItemText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BorderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent layout parameters and the caller
        // must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BorderItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left false here so the return value is the item root itself. The addView
        // below does the attaching when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.border_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BorderItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The icon is looked up first, so when both children are missing the error names the
            // icon.
            id = R.id.border_item_icon;
            ImageView borderItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (borderItemIcon == null) {
                break missingId;
            }

            id = R.id.border_item_text;
            TextView borderItemText = ViewBindings.findChildViewById(rootView, id);
            if (borderItemText == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed; a root that is not a
            // LinearLayout then fails with ClassCastException.
            return new BorderItemLayoutBinding((LinearLayout) rootView, borderItemIcon,
                    borderItemText);
        }
        // Only the break paths reach here; id still holds the last id tried, which is the missing
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
