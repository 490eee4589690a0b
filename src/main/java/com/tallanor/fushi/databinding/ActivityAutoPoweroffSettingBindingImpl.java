/*
 * Wires the auto power-off screen's views into the fields of its abstract parent and keeps the
 * included top bar's binding in step. The static tables give 12 slots: 0 is the root LinearLayout,
 * 1 the included top bar, and 2 to 11 the views with ids. The constructor maps the tree into those
 * slots and hands them to the parent by position. A long mask under this object's lock tracks
 * pending work: invalidateAll and top-bar changes set bits, executeBindings clears the mask and
 * runs the top bar, and hasPendingBindings checks both.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallanor.fushi.BR;

public class ActivityAutoPoweroffSettingBindingImpl extends ActivityAutoPoweroffSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 must equal the slot count given to mapBindings below; the include puts the top-bar
        // binding in slot 1 under the root in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {com.tallanor.fushi.R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are read back by the private constructor; for example auto_power_off goes
        // to slot 3, and bindings[3] is the first view argument, the autoPowerOff TextView.
        sViewsWithIds.put(com.tallanor.fushi.R.id.auto_power_off_layout, 2);
        sViewsWithIds.put(com.tallanor.fushi.R.id.auto_power_off, 3);
        sViewsWithIds.put(com.tallanor.fushi.R.id.auto_power_off_switch, 4);
        sViewsWithIds.put(com.tallanor.fushi.R.id.auto_power_off_time, 5);
        sViewsWithIds.put(com.tallanor.fushi.R.id.select_time, 6);
        sViewsWithIds.put(com.tallanor.fushi.R.id.twenty_minute, 7);
        sViewsWithIds.put(com.tallanor.fushi.R.id.sixty_minute, 8);
        sViewsWithIds.put(com.tallanor.fushi.R.id.disconnect_text, 9);
        sViewsWithIds.put(com.tallanor.fushi.R.id.auto_power_off_confim_layout, 10);
        sViewsWithIds.put(com.tallanor.fushi.R.id.auto_power_off_confirm, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAutoPoweroffSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-entry array from root before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAutoPoweroffSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so reordering either
        // side puts views in the wrong fields or fails a cast. The 1 counts the top bar as the
        // only observed field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.tallanor.fushi.widget.switchbutton.SwitchButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            );
        // bindings[0] is the layout's root view, kept here because the parent declares no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting mask into 0x2 and schedules a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask instead of OR-ing into it, so only the full-refresh bit
                // 0x2 stays set.
                mDirtyFlags = 0x2L;
        }
        // The top bar is invalidated too, so its own pass is also pending.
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
        // Checked only when this binding's own mask is zero.
        if (mobileDeviceTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the top bar on the same lifecycle owner as this screen.
        mobileDeviceTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar; every other id reports no change.
                return onChangeMobileDeviceTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMobileDeviceTop(com.tallanor.fushi.databinding.ActivityTopBinding MobileDeviceTop, int fieldId) {
        // A whole-object change of the top bar sets bit 0x1; for example a mask of 0 becomes 0x1,
        // and hasPendingBindings then returns true.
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
            // The mask is cleared first, so flags set while the top bar runs are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mobileDeviceTop);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mobileDeviceTop
        flag 1 (0x2L): null
    flag mapping end*/
}
