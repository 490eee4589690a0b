/*
 * Binds the type_popuwindow resource: a LinearLayout root with two Buttons, a title TextView, a
 * LinearLayout and three WheelViews. inflate builds the view tree and passes it to bind, and bind
 * can also wrap a view inflated elsewhere. bind finds the seven children one after another and
 * throws at the first that is absent, so a returned binding holds all seven views. The only state
 * is the final fields set once in the constructor.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;
import com.tallanor.fushi.widget.wheelView.WheelView;

public final class TypePopuwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field keeps its capitalized name because binding fields follow the view IDs, here
     * R.id.Determine.
     */
    @NonNull
    public final Button Determine;

    @NonNull
    public final Button cancel;

    @NonNull
    public final TextView typePopTitle;

    @NonNull
    public final LinearLayout wheelViewLayout;

    @NonNull
    public final WheelView wheelViewType1;

    @NonNull
    public final WheelView wheelViewType2;

    @NonNull
    public final WheelView wheelViewType3;

    private TypePopuwindowBinding(@NonNull LinearLayout rootView, @NonNull Button Determine,
            @NonNull Button cancel, @NonNull TextView typePopTitle,
            @NonNull LinearLayout wheelViewLayout, @NonNull WheelView wheelViewType1,
            @NonNull WheelView wheelViewType2, @NonNull WheelView wheelViewType3) {
        this.rootView = rootView;
        this.Determine = Determine;
        this.cancel = cancel;
        this.typePopTitle = typePopTitle;
        this.wheelViewLayout = wheelViewLayout;
        this.wheelViewType1 = wheelViewType1;
        this.wheelViewType2 = wheelViewType2;
        this.wheelViewType3 = wheelViewType3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TypePopuwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TypePopuwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; the root is attached below only
        // when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.type_popuwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TypePopuwindowBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order: Determine, cancel, type_pop_title, wheel_view_layout,
        // then the three wheel views. For example, if both cancel and wheel_view_type2 are
        // missing, the break happens at cancel with id set to R.id.cancel, the later lookups never
        // run, and only cancel is named in the error.
        missingId: {
            id = R.id.Determine;
            Button Determine = ViewBindings.findChildViewById(rootView, id);
            if (Determine == null) {
                break missingId;
            }

            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.type_pop_title;
            TextView typePopTitle = ViewBindings.findChildViewById(rootView, id);
            if (typePopTitle == null) {
                break missingId;
            }

            // The views are all searched from the root, so the wheel views are found whether or
            // not they sit inside wheelViewLayout.
            id = R.id.wheel_view_layout;
            LinearLayout wheelViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewLayout == null) {
                break missingId;
            }

            id = R.id.wheel_view_type1;
            WheelView wheelViewType1 = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewType1 == null) {
                break missingId;
            }

            id = R.id.wheel_view_type2;
            WheelView wheelViewType2 = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewType2 == null) {
                break missingId;
            }

            id = R.id.wheel_view_type3;
            WheelView wheelViewType3 = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewType3 == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point; the root cast still throws
            // ClassCastException if the root is not a LinearLayout.
            return new TypePopuwindowBinding((LinearLayout) rootView, Determine, cancel,
                    typePopTitle, wheelViewLayout, wheelViewType1, wheelViewType2, wheelViewType3);
        }
        // getResourceName gives the package-qualified name of the ID left in id, so the exception
        // identifies which of the seven views the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
