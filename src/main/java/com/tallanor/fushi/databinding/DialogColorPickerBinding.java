/*
 * Binds the color-picker dialog layout, giving callers typed access to the picker view, the hex
 * EditText, the old and new color panels and the wrapper around the hex field. Both inflate
 * overloads end in bind, which resolves the five children in a fixed order. The first child not
 * found aborts with a NullPointerException naming its resource, so no partly filled binding is
 * ever returned. The root must be a LinearLayout.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;
import com.tallanor.fushi.operate.colorpicker.ColorPickerPanelView;
import com.tallanor.fushi.operate.colorpicker.ColorPickerView;

/**
 * Instances do not change: every field is final and is set once by the private constructor, which
 * is reached only through bind.
 */
public final class DialogColorPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ColorPickerView colorPickerView;

    @NonNull
    public final EditText hexVal;

    @NonNull
    public final ColorPickerPanelView newColorPanel;

    @NonNull
    public final ColorPickerPanelView oldColorPanel;

    @NonNull
    public final LinearLayout textHexWrapper;

    private DialogColorPickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull ColorPickerView colorPickerView,
            @NonNull EditText hexVal,
            @NonNull ColorPickerPanelView newColorPanel,
            @NonNull ColorPickerPanelView oldColorPanel,
            @NonNull LinearLayout textHexWrapper) {
        this.rootView = rootView;
        this.colorPickerView = colorPickerView;
        this.hexVal = hexVal;
        this.newColorPanel = newColorPanel;
        this.oldColorPanel = oldColorPanel;
        this.textHexWrapper = textHexWrapper;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the view is not attached and gets no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColorPickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attaching separately keeps
        // the returned view equal to the dialog root.
        View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColorPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup order is picker, hex field, new panel, old panel, then wrapper, and it
            // decides which id the error reports when several are absent. For example, if only the
            // two panels are missing, the message names the new panel's id.
            id = R.id.color_picker_view;
            ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerView == null) {
                break missingId;
            }

            id = R.id.hex_val;
            EditText hexVal = ViewBindings.findChildViewById(rootView, id);
            if (hexVal == null) {
                break missingId;
            }

            id = R.id.new_color_panel;
            ColorPickerPanelView newColorPanel = ViewBindings.findChildViewById(rootView, id);
            if (newColorPanel == null) {
                break missingId;
            }

            id = R.id.old_color_panel;
            ColorPickerPanelView oldColorPanel = ViewBindings.findChildViewById(rootView, id);
            if (oldColorPanel == null) {
                break missingId;
            }

            id = R.id.text_hex_wrapper;
            LinearLayout textHexWrapper = ViewBindings.findChildViewById(rootView, id);
            if (textHexWrapper == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found; a root of another type
            // throws ClassCastException.
            return new DialogColorPickerBinding((LinearLayout) rootView, colorPickerView, hexVal,
                    newColorPanel, oldColorPanel, textHexWrapper);
        }
        // id holds the id of the failed lookup, and getResourceName turns it into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
