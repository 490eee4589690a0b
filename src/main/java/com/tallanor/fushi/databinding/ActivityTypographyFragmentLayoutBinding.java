/*
 * View binding for the activity_typography_fragment_layout layout. It holds the root LinearLayout,
 * three SeekBars with their three TextViews, and a TableLayout, each looked up once by ID. inflate
 * creates the view tree and hands it to bind, which resolves the IDs in turn and then either
 * builds the binding or throws, naming the first ID it could not find. There are no dirty flags
 * and no rebinding; the fields are fixed after construction.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallanor.fushi.R;

public final class ActivityTypographyFragmentLayoutBinding implements ViewBinding {

    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar editBrightnessSeekBar;

    @NonNull
    public final SeekBar editContrastSeekBar;

    @NonNull
    public final SeekBar editSunSeekBar;

    @NonNull
    public final TableLayout toneSubMenu;

    @NonNull
    public final TextView tvBrightness;

    @NonNull
    public final TextView tvContrast;

    @NonNull
    public final TextView tvSun;

    /**
     * Private, so instances come only from bind after every view has been checked for null.
     */
    private ActivityTypographyFragmentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull SeekBar editBrightnessSeekBar, @NonNull SeekBar editContrastSeekBar,
            @NonNull SeekBar editSunSeekBar, @NonNull TableLayout toneSubMenu,
            @NonNull TextView tvBrightness, @NonNull TextView tvContrast,
            @NonNull TextView tvSun) {
        this.rootView = rootView;
        this.editBrightnessSeekBar = editBrightnessSeekBar;
        this.editContrastSeekBar = editContrastSeekBar;
        this.editSunSeekBar = editSunSeekBar;
        this.toneSubMenu = toneSubMenu;
        this.tvBrightness = tvBrightness;
        this.tvContrast = tvContrast;
        this.tvSun = tvSun;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTypographyFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTypographyFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the result is the layout's own
        // root rather than the parent. That root is then added by hand and passed to bind.
        View root = inflater.inflate(R.layout.activity_typography_fragment_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTypographyFragmentLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so after a break it identifies the view that was missing.
        int id;
        // Labelled block: each failed lookup breaks out to the error path below and skips the
        // constructor call.
        missingId: {
            id = R.id.edit_brightness_seekBar;
            // The lookup searches below rootView by ID; null means the inflated layout has no such
            // view.
            SeekBar editBrightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (editBrightnessSeekBar == null) {
                break missingId;
            }

            id = R.id.edit_contrast_seekBar;
            SeekBar editContrastSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (editContrastSeekBar == null) {
                break missingId;
            }

            id = R.id.edit_sun_seekBar;
            SeekBar editSunSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (editSunSeekBar == null) {
                break missingId;
            }

            id = R.id.tone_sub_menu;
            TableLayout toneSubMenu = ViewBindings.findChildViewById(rootView, id);
            if (toneSubMenu == null) {
                break missingId;
            }

            id = R.id.tv_brightness;
            TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightness == null) {
                break missingId;
            }

            id = R.id.tv_contrast;
            TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
            if (tvContrast == null) {
                break missingId;
            }

            id = R.id.tv_sun;
            TextView tvSun = ViewBindings.findChildViewById(rootView, id);
            if (tvSun == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new ActivityTypographyFragmentLayoutBinding((LinearLayout) rootView,
                    editBrightnessSeekBar, editContrastSeekBar, editSunSeekBar, toneSubMenu,
                    tvBrightness, tvContrast, tvSun);
        }
        // getResourceName turns the numeric ID into its full name of the form package:id/entry, so
        // a missing tv_sun is reported under that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
