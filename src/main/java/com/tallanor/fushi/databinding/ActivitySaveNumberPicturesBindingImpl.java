/*
 * Builds the concrete binding for the save-number-pictures screen. mapBindings fills a nine-slot
 * array: the root LinearLayout, the activity_top include and seven id-tagged views. The
 * constructor passes these to the parent and registers the include, so invalidation, pending
 * checks, the lifecycle owner and execution all reach it too. Two dirty bits are kept under the
 * instance lock: 0x1 when the include reports a change and 0x2 for this binding.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.BR;
import com.tallanor.fushi.R;

/**
 * Concrete binding for activity_save_number_pictures. No variables; executeBindings only clears the dirty flags and runs the include.
 */
public class ActivitySaveNumberPicturesBindingImpl extends ActivitySaveNumberPicturesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The include under slot 0 is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        // Slots 2 to 8 hold the id-tagged views. For example, the switch is slot 2 and
        // return_to_zero is slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_save_picture_num_button, 2);
        sViewsWithIds.put(R.id.is_gone, 3);
        sViewsWithIds.put(R.id.printer_number, 4);
        sViewsWithIds.put(R.id.already_printed, 5);
        sViewsWithIds.put(R.id.leftover_printed, 6);
        sViewsWithIds.put(R.id.leftover_printed_remind, 7);
        sViewsWithIds.put(R.id.return_to_zero, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySaveNumberPicturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySaveNumberPicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header. The arguments follow the parent's order, so
        // already_printed in slot 5 comes first and the header in slot 1 comes last.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.tallanor.fushi.widget.switchbutton.SwitchButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header so that its changes arrive as localFieldId 0.
        setContainedBinding(this.saveNumberTopLayout);
        setRootTag(root);
        // Schedules the first pass and replaces the all-ones starting value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's own bit, because the header is invalidated directly
                // below.
                mDirtyFlags = 0x2L;
        }
        saveNumberTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts even when this binding's flags are clear.
        if (saveNumberTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so every id reports true and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the header follows the same lifecycle.
        saveNumberTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is watched. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSaveNumberTopLayout((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaveNumberTopLayout(ActivityTopBinding SaveNumberTopLayout, int fieldId) {
        // Only BR._all, a change to the whole header, sets bit 0x1 and asks for a rebind.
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
            // Cleared under the lock before the work starts, so a change arriving during the pass
            // sets the flags again.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings inside this pass.
        executeBindingsOn(saveNumberTopLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saveNumberTopLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
