/*
 * Locates the preview layout's views once through mapBindings, passes them to the parent and keeps
 * pending work in mDirtyFlags. The included top binding is the only observed field: its changes
 * set bit 0x1 and invalidateAll sets 0x2. hasPendingBindings reads these bits and the child's
 * state, and executeBindings clears them and runs only the child's bindings. setLifecycleOwner
 * passes the owner down so the child follows the same lifecycle.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the include, and 2 to 8 the mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits under slot 0, is stored at slot 1 and is inflated from activity_top.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {com.tallanor.fushi.R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_edit_layout, 2);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_fang, 3);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_suo, 4);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_replace, 5);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_xuan, 6);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preview_view_layout, 7);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preview_view, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // bit 0x1: included top binding changed; bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the tree under root fills the 9-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow field order, not slot order: documentPreReplace is slot 5 while
        // documentPreSuo is slot 4, and previewView is slot 8 inside previewViewLayout at slot 7.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (com.xiaopo.flying.puzzle.SquarePuzzleView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag binds this object to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass so the top binding runs after creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing any bits set earlier.
                mDirtyFlags = 0x2L;
        }
        previewTop.invalidateAll();
        // The request comes after both the own flag and the child are invalidated, so one pass
        // covers both.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the flags hold 0x2, so this is true until the first
            // executeBindings; a pending child also returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (previewTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its observers share this lifecycle.
        previewTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top binding, is tracked; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePreviewTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreviewTop(com.tallanor.fushi.databinding.ActivityTopBinding PreviewTop, int fieldId) {
        switch (fieldId) {
            // fieldId 0 signals a change to the whole child; true asks the base class to schedule
            // a rebind.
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
            // Clearing before running the child keeps bits set by changes during that pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(previewTop);
    }
}
