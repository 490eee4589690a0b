/*
 * Concrete binding for activity_file_list_details. Its only binding work is to forward to the
 * included top bar. The constructor maps three slots: root 0, top bar 1 and the grid 2. It
 * registers the top bar as contained and schedules a first rebind. Dirty flags use 0x1 for a
 * reported top bar change and 0x2 for invalidateAll. executeBindings clears them and runs the top
 * bar's pending bindings.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallanor.fushi.R;

public class ActivityFileListDetailsBindingImpl extends ActivityFileListDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root, the include and the grid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The activity_top include under the root becomes the nested binding stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is the one cast to GridView in the private constructor.
        sViewsWithIds.put(R.id.file_list_details, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFileListDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFileListDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 leaves room for the top bar's registration as field 0.
        super(bindingComponent, root, 1
            , (android.widget.GridView) bindings[2]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            );
        // Needs the field that super has just set; the top bar's rebind requests then go through
        // this binding.
        setContainedBinding(this.fileListDetailsTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1, and the top bar is then invalidated so that
                // nothing in it is left stale.
                mDirtyFlags = 0x2L;
        }
        fileListDetailsTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending here.
        if (fileListDetailsTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar gets the same lifecycle owner as this binding.
        fileListDetailsTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeFileListDetailsTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFileListDetailsTop(com.tallanor.fushi.databinding.ActivityTopBinding FileListDetailsTop, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole top bar changed; for example, 0x2 becomes 0x3 until the
            // next pass clears it.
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
            // Cleared under the lock before the work runs, so a change reported during the pass is
            // kept.
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings within this pass.
        executeBindingsOn(fileListDetailsTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
