/*
 * Fills the ID-photo preview binding from its inflated tree and keeps the included activity_top
 * binding in step. mapBindings uses the static tables to place the root at slot 0, the include at
 * slot 1, and eight views with ids at slots 2 to 9. The private constructor casts these into the
 * parent's fields. mDirtyFlags tracks pending work: invalidateAll sets 0x2 and a change from the
 * include sets 0x1. executeBindings clears the flags and runs only the include's bindings, because
 * this layout declares no variables.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLayoutIdPhotoPreviewBindingImpl extends ActivityLayoutIdPhotoPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the include, and 2 to 9 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Inside slot 0, the include of activity_top is captured as a binding at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {com.tallanor.fushi.R.layout.activity_top});
        // For example, preview_view maps to slot 8, which the constructor casts to
        // SquarePuzzleView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_edit_layout, 2);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_fang, 3);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_suo, 4);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_replace, 5);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_xuan, 6);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preview_view_layout, 7);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preview_view, 8);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_preview_recycle, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Every bit is set, so the binding reports pending work from creation until its first pass
     * clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityLayoutIdPhotoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before any field is assigned and returns the ten-slot array the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLayoutIdPhotoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order: document_pre_replace at slot 5 is passed before
        // document_pre_suo at slot 4. The 1 reserves one observed field for the include.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (com.xiaopo.flying.puzzle.SquarePuzzleView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // The root tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated before requestRebind, so it is refreshed in the same
        // pass.
        previewTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock; the include is asked only when
            // they are zero.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes under the same lifecycle owner.
        previewTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, previewTop, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePreviewTop((ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true to request a rebind; other field ids are ignored.
     */
    private boolean onChangePreviewTop(ActivityTopBinding previewTop, int fieldId) {
        switch (fieldId) {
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
        // Clearing before the child runs lets a change arriving during the run set its bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only previewTop's pending bindings execute; this layout binds nothing itself.
        executeBindingsOn(previewTop);
    }
}
