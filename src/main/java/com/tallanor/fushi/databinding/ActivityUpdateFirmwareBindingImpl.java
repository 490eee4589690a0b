/*
 * Maps activity_update_firmware into eleven slots and keeps the included activity_top binding,
 * held in firmwareUpdateTitle, in step. The layout declares no variables. The static tables fix
 * where each view lands. The constructor casts the slots into base-class arguments, registers the
 * top bar and forces a first rebind. mDirtyFlags is the shared state that invalidateAll and the
 * top bar's whole-binding change set, hasPendingBindings reads and executeBindings clears, each
 * under synchronized(this).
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
 * Concrete binding for activity_update_firmware. No variables; executeBindings only clears the dirty flags and runs the include.
 */
public class ActivityUpdateFirmwareBindingImpl extends ActivityUpdateFirmwareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 the root LinearLayout, 1 the included activity_top, and 2 to 10 the nine
        // id'd views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        // The slot numbers here are the bindings[] indexes the constructor reads; for example,
        // update_button is slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_name_text, 2);
        sViewsWithIds.put(R.id.serial_num_text, 3);
        sViewsWithIds.put(R.id.firmware_text, 4);
        sViewsWithIds.put(R.id.update_message, 5);
        sViewsWithIds.put(R.id.update_message_text, 6);
        sViewsWithIds.put(R.id.update_progress, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.progress_text, 9);
        sViewsWithIds.put(R.id.update_button, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUpdateFirmwareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the eleven-element array unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateFirmwareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, bindings[4]
        // (firmware_text) comes first, bindings[1], the top bar, second, and bindings[10], the
        // update_button Button, seventh; progress_bar in slot 8 is cast to ImageView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, before setRootTag tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        // This is the top bar passed as bindings[1]; registering it routes its changes to
        // onFieldChange as local id 0.
        setContainedBinding(this.firmwareUpdateTitle);
        setRootTag(root);
        // The field initializer has already run, so this turns the all-ones start into 0x2 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards a pending 0x1; the top bar is invalidated on its own right
                // after.
                mDirtyFlags = 0x2L;
        }
        firmwareUpdateTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding can be clean while the top bar still has work queued.
        if (firmwareUpdateTitle.hasPendingBindings()) {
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
        firmwareUpdateTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirmwareUpdateTitle((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirmwareUpdateTitle(ActivityTopBinding FirmwareUpdateTitle, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; other field ids are reported as not
        // handled.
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
            // Cleared before the child runs, so a change raised during that run sets a new bit
            // rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(firmwareUpdateTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firmwareUpdateTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
