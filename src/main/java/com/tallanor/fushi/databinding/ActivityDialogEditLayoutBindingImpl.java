/*
 * Maps the inflated views to the binding's fields and tracks whether a rebind is pending. The
 * static table gives each view id a slot in the array that mapBindings fills, with slot 0 for the
 * root. The private constructor casts each slot into the field the parent constructor expects.
 * Construction marks the binding dirty and requests a rebind, which clears the flag when it runs.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

/**
 * Concrete binding for activity_dialog_edit_layout. No variables; executeBindings only clears the dirty flags.
 */
public class ActivityDialogEditLayoutBindingImpl extends ActivityDialogEditLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must match the casts below: R.id.dialog_comfirm goes to slot 4, which becomes
        // dialogComfirm.
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_cancle, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.dialog_comfirm, 4);
        sViewsWithIds.put(R.id.dialog_print_comfirm, 5);
    }

    public ActivityDialogEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDialogEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag once mapping has read it, then setRootTag links this binding to
        // the root.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The single dirty bit keeps hasPendingBindings true until executeBindings runs after
     * requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id but stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The reset happens under the same lock as invalidateAll, so the two writes never interleave.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
