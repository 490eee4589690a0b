/*
 * Maps the clean mode screen's inflated views into its parent's fields and keeps the included top
 * bar binding in step. There are 13 slots: 0 is the root RelativeLayout, 1 the top bar, and 2 to
 * 12 the views with ids, which the private constructor reads by index and passes in parameter
 * order. A long mask guarded by this object's lock records pending work: invalidateAll sets 0x2
 * and a whole-object change in the top bar sets 0x1. executeBindings clears the mask and runs the
 * top bar's bindings, and hasPendingBindings checks this mask and then the top bar.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallanor.fushi.BR;

public class ActivityCleanModeBindingImpl extends ActivityCleanModeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots, indexes 0 to 12, matching the count given to mapBindings; the top-bar binding
        // sits in slot 1 under the root in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {com.tallanor.fushi.R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallanor.fushi.R.id.clean_mode_bottom, 2);
        // Slot order differs from the parent's parameter order: previous is slot 3 and next is
        // slot 4, but next is passed before previous.
        sViewsWithIds.put(com.tallanor.fushi.R.id.previous, 3);
        sViewsWithIds.put(com.tallanor.fushi.R.id.next, 4);
        sViewsWithIds.put(com.tallanor.fushi.R.id.clean_step_1, 5);
        sViewsWithIds.put(com.tallanor.fushi.R.id.clean_step_2, 6);
        sViewsWithIds.put(com.tallanor.fushi.R.id.clean_step_3, 7);
        sViewsWithIds.put(com.tallanor.fushi.R.id.clean_step_4, 8);
        sViewsWithIds.put(com.tallanor.fushi.R.id.step_4_process, 9);
        sViewsWithIds.put(com.tallanor.fushi.R.id.clean_bar, 10);
        sViewsWithIds.put(com.tallanor.fushi.R.id.clean_text, 11);
        sViewsWithIds.put(com.tallanor.fushi.R.id.clean_end_text, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCleanModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 entries from root by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCleanModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count, covering the top bar as local field 0; a view of a
        // different type in any slot makes its cast throw.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            );
        // The root is kept here because the parent has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so an earlier 0x1 from the top bar is dropped in favour of the
                // full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        // Also marks the top bar pending, so a full refresh reaches it.
        cleanModeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only with a zero mask, for example just after executeBindings, when the top bar
        // may still have work.
        if (cleanModeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar shares this screen's lifecycle owner.
        cleanModeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local field id other than 0 falls through and reports no change.
                return onChangeCleanModeTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCleanModeTop(com.tallanor.fushi.databinding.ActivityTopBinding CleanModeTop, int fieldId) {
        // Only BR._all dirties this binding; a change to one specific field in the top bar returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before running the top bar means a bit set during its pass survives to the
            // next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cleanModeTop);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is ignored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cleanModeTop
        flag 1 (0x2L): null
    flag mapping end*/
}
