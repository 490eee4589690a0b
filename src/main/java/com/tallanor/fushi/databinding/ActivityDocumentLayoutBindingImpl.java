/*
 * Concrete binding for activity_document_layout. The layout has no variables, so its only binding
 * work is to forward to the included top bar. The constructor walks the view tree once with
 * mapBindings into an eight-slot array, passes the slots to the parent constructor and schedules a
 * first rebind. A long of dirty flags, changed only while synchronized on this, records pending
 * work: 0x1 when the top bar reports a change and 0x2 after a full invalidation. executeBindings
 * clears the flags and runs the top bar's bindings.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.activity_document_layout: root 0, top bar 1, views with ids 2 to 7.
 */
public class ActivityDocumentLayoutBindingImpl extends ActivityDocumentLayoutBinding  {

    /**
     * Slot 0, the root, holds one include, activity_top, whose binding is stored in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; the casts in the private constructor
     * read the same slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root, the included top bar and the six views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {com.tallanor.fushi.R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallanor.fushi.R.id.format_selection_1, 2);
        sViewsWithIds.put(com.tallanor.fushi.R.id.format_selection_2, 3);
        sViewsWithIds.put(com.tallanor.fushi.R.id.format_selection_3, 4);
        sViewsWithIds.put(com.tallanor.fushi.R.id.selected_pictures, 5);
        sViewsWithIds.put(com.tallanor.fushi.R.id.bt_preview, 6);
        sViewsWithIds.put(com.tallanor.fushi.R.id.bt_print, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityDocumentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDocumentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0, which onFieldChange uses for the top bar. Arguments follow
        // the parent's parameter order, so btPreview comes from slot 6 and formatSelection1 from
        // slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.GridView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, leaving the tag free.
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the top bar is then
                // invalidated so that its own work is redone as well.
                mDirtyFlags = 0x2L;
        }
        documentTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the top bar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (documentTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id, so every variable is reported as accepted even though nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the top bar observes against the same lifecycle as this binding.
        documentTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDocumentTopLayout((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDocumentTopLayout(com.tallanor.fushi.databinding.ActivityTopBinding DocumentTopLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 is taken as a change to the whole top bar; setting 0x1 and returning true
            // asks for a rebind. For example, 0x2 after invalidateAll becomes 0x3, and the next
            // executeBindings resets it to 0.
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
            // Flags are cleared under the lock before the work runs, so a change reported
            // meanwhile sets its bit again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings inside this pass; nothing happens there when it has
        // none.
        executeBindingsOn(documentTopLayout);
    }
    /* flag mapping
        flag 0 (0x1L): documentTopLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
