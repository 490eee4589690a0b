/*
 * Builds the binding for activity_mobile_setting by mapping its view tree into a slot array and
 * passing the slots to the parent constructor. The constructor keeps the root LinearLayout, clears
 * its tag, registers the included activity_top binding as a child, tags the root and calls
 * invalidateAll. mDirtyFlags, guarded by synchronized(this), uses 0x1 for a change reported by the
 * child and 0x2 for full invalidation. With no variables declared, executeBindings only clears the
 * flags and runs the child binding.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.BR;
import com.tallanor.fushi.R;

public class ActivityMobileSettingBindingImpl extends ActivityMobileSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots: 0 is the root, 1 is the include, and 2 to 8 are views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The activity_top include hangs directly under the root in slot 0 and its binding takes
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        // Each id is mapped to the slot its view fills in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_mobile_device_wifi, 2);
        sViewsWithIds.put(R.id.jump_image, 3);
        sViewsWithIds.put(R.id.layout_divide, 4);
        sViewsWithIds.put(R.id.layout_mobile_device_nfc, 5);
        sViewsWithIds.put(R.id.jump_nfc, 6);
        sViewsWithIds.put(R.id.mobile_device_wifi, 7);
        sViewsWithIds.put(R.id.mobile_device_nfc, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMobileSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMobileSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single included binding, addressed as id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child so its changes are reported to this binding.
        setContainedBinding(this.mobileDeviceTop);
        setRootTag(root);
        // Runs after every field is assigned, since it calls into mobileDeviceTop.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending child bit with the full-invalidation bit before the child
                // is invalidated too.
                mDirtyFlags = 0x2L;
        }
        mobileDeviceTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mobileDeviceTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mobileDeviceTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is known; other ids leave the flags untouched and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMobileDeviceTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMobileDeviceTop(ActivityTopBinding MobileDeviceTop, int fieldId) {
        // A change to the whole child sets bit 0x1; any narrower field id returns false.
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
            // Cleared before the child runs, so changes made during the pass set new bits for the
            // next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mobileDeviceTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mobileDeviceTop
        flag 1 (0x2L): null
    flag mapping end*/
}
