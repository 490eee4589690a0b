/*
 * Binds the views of the puzzleselect_items_layout resource, whose root is a LinearLayout holding
 * one ImageView and one TextView. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated view to bind. Both inflate paths end in bind, which looks
 * up each required child by ID and throws if one is absent, so a returned binding never holds a
 * null view.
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

public final class PuzzleselectItemsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView puzzleItemImg;

    @NonNull
    public final TextView puzzleItemTv;

    private PuzzleselectItemsLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView puzzleItemImg, @NonNull TextView puzzleItemTv) {
        this.rootView = rootView;
        this.puzzleItemImg = puzzleItemImg;
        this.puzzleItemTv = puzzleItemTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PuzzleselectItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PuzzleselectItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root gets layout params that suit it,
        // while attaching is done by hand below; a null parent is valid only when attachToParent
        // is false.
        View root = inflater.inflate(R.layout.puzzleselect_items_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PuzzleselectItemsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the last lookup tried, so breaking out of this labeled block
        // lets the code after it name the exact view that was missing.
        missingId: {
            id = R.id.puzzle_item_img;
            ImageView puzzleItemImg = ViewBindings.findChildViewById(rootView, id);
            if (puzzleItemImg == null) {
                break missingId;
            }

            id = R.id.puzzle_item_tv;
            TextView puzzleItemTv = ViewBindings.findChildViewById(rootView, id);
            if (puzzleItemTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a LinearLayout.
            return new PuzzleselectItemsLayoutBinding((LinearLayout) rootView, puzzleItemImg,
                    puzzleItemTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
