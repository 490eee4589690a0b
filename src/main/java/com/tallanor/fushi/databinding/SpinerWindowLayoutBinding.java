/*
 * Binds the spiner_window_layout resource, whose ScrollView root holds a single MyListView. The
 * inflate overloads build the tree and delegate to bind, which can also wrap an already inflated
 * view. bind returns a binding only when the list view is found, otherwise it throws naming
 * listview.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;
import com.tallanor.fushi.widget.spinner.MyListView;

public final class SpinerWindowLayoutBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MyListView listview;

    private SpinerWindowLayoutBinding(@NonNull ScrollView rootView, @NonNull MyListView listview) {
        this.rootView = rootView;
        this.listview = listview;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; it must be non-null when attachToParent is
        // true, because the root is added to it below.
        View root = inflater.inflate(R.layout.spiner_window_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinerWindowLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.listview;
            // findChildViewById looks only below the root, so the list view must be a descendant,
            // not the root itself.
            MyListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ScrollView.
            return new SpinerWindowLayoutBinding((ScrollView) rootView, listview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
