/*
 * Wraps the permission-tips layout so callers get typed references to its root LinearLayout and
 * its message TextView instead of calling findViewById. Both inflate overloads end in bind, which
 * checks the one required child and builds the immutable holder. The confirm-layout field is the
 * root view itself, not a separate child.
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

/**
 * 权限提示框
 */
public final class AppPermissionTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout weightDialogConfirmLayout;

    @NonNull
    public final TextView weightDialogMessage;

    private AppPermissionTipsBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout weightDialogConfirmLayout,
            @NonNull TextView weightDialogMessage) {
        this.rootView = rootView;
        this.weightDialogConfirmLayout = weightDialogConfirmLayout;
        this.weightDialogMessage = weightDialogMessage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout parameters and the caller
        // must add it to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppPermissionTipsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and attaching by hand keeps the returned view the inflated root; with
        // true, LayoutInflater would return the parent instead. When attachToParent is true the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.app_permission_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppPermissionTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root doubles as the confirm layout, so a root that is not a LinearLayout fails
            // here with ClassCastException rather than with the missing-view exception.
            LinearLayout weightDialogConfirmLayout = (LinearLayout) rootView;

            // id is set before the lookup so that, after the break, the exception names the view
            // that was absent.
            id = R.id.weight_dialog_message;
            TextView weightDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (weightDialogMessage == null) {
                break missingId;
            }

            return new AppPermissionTipsBinding((LinearLayout) rootView, weightDialogConfirmLayout,
                    weightDialogMessage);
        }
        // Reached only through the break; getResourceName turns the numeric id into its readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
