/*
 * Binds the views of the puzzleselect_title_items_layout resource: a LinearLayout root with a
 * title TextView and a MyGridview. inflate creates the view tree and passes it to bind, while bind
 * alone can wrap a view inflated elsewhere. bind checks the two children in a fixed order and
 * returns a binding only when both are found.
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
import com.tallanor.fushi.widget.MyGridview;

public final class PuzzleselectTitleItemsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView puzzleTitleItemTv;

    @NonNull
    public final MyGridview puzzleTitleItemTvList;

    private PuzzleselectTitleItemsLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView puzzleTitleItemTv, @NonNull MyGridview puzzleTitleItemTvList) {
        this.rootView = rootView;
        this.puzzleTitleItemTv = puzzleTitleItemTv;
        this.puzzleTitleItemTvList = puzzleTitleItemTvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PuzzleselectTitleItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PuzzleselectTitleItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root even when it is
        // not attached; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.puzzleselect_title_items_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PuzzleselectTitleItemsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The TextView is checked first, so if both children are missing the exception names
        // puzzle_title_item_tv and the list is never looked up.
        missingId: {
            id = R.id.puzzle_title_item_tv;
            TextView puzzleTitleItemTv = ViewBindings.findChildViewById(rootView, id);
            if (puzzleTitleItemTv == null) {
                break missingId;
            }

            id = R.id.puzzle_title_item_tv_list;
            MyGridview puzzleTitleItemTvList = ViewBindings.findChildViewById(rootView, id);
            if (puzzleTitleItemTvList == null) {
                break missingId;
            }

            // Both lookups succeeded here, so every field of the new binding is non-null.
            return new PuzzleselectTitleItemsLayoutBinding((LinearLayout) rootView,
                    puzzleTitleItemTv, puzzleTitleItemTvList);
        }
        // getResourceName turns the numeric ID into its package-qualified name, which makes the
        // error message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
