/*
 * Concrete binding for puzzle_photoselect_layout. mapBindings fills three slots: slot 0 is the
 * root RelativeLayout, slot 1 is the included activity_top binding, and slot 2 is the GridView.
 * The private constructor casts these into the parent's fields. With no expressions to evaluate,
 * the methods only track dirty flags and forward to the included binding: invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings clears the flags and runs the included
 * binding.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public class PuzzlePhotoselectLayoutBindingImpl extends PuzzlePhotoselectLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 3 must equal the slot count passed to mapBindings. The root, slot 0, holds one
        // activity_top include whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        // R.id.puzzle_recycle is the only view looked up by id, and it is placed in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.puzzle_recycle, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public PuzzlePhotoselectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PuzzlePhotoselectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: the GridView from slot 2, then the
        // included binding from slot 1. The 1 is that binding as the single observed field.
        super(bindingComponent, root, 1
            , (android.widget.GridView) bindings[2]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag after mapping. setRootTag then records this binding on root for
        // later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, set only by invalidateAll. Flag 0 marks a change notice from
                // puzzleTopView. All access to mDirtyFlags in these methods holds this binding's
                // monitor.
                mDirtyFlags = 0x2L;
        }
        puzzleTopView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in puzzleTopView also counts, since executeBindings is what runs it.
        if (puzzleTopView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding observes under the same lifecycle.
        puzzleTopView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePuzzleTopView((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePuzzleTopView(com.tallanor.fushi.databinding.ActivityTopBinding PuzzleTopView, int fieldId) {
        switch (fieldId) {
            // Field id 0 from local field 0 sets flag 0 and returns true, which triggers a rebind.
            // Other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a change raised while puzzleTopView runs is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        // The pass sets no views of its own; it only executes the included binding.
        executeBindingsOn(puzzleTopView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): puzzleTopView
        flag 1 (0x2L): null
    flag mapping end*/
}
