/*
 * Binds activity_wifi_settings. mapBindings walks the inflated tree into ten slots: root at 0, the
 * activity_top include at 1 and the eight form views with ids at 2 to 9. The constructor hands
 * these to the superclass in the superclass's own argument order. There are no variables to bind,
 * and the only observed field is the include. Invalidation, pending checks, the lifecycle owner
 * and execution are passed on to that include. mDirtyFlags is touched only under the instance
 * lock.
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
 * Concrete binding for activity_wifi_settings. No variables; executeBindings only clears the dirty flags and runs the include.
 */
public class ActivityWifiSettingsBindingImpl extends ActivityWifiSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root, the include and eight views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot, and the constructor reads the slots back by these same
        // numbers.
        sViewsWithIds.put(R.id.wifi_setting_printer_ssid, 2);
        sViewsWithIds.put(R.id.wifi_setting_printer_pwd, 3);
        sViewsWithIds.put(R.id.wifi_setting_printer_pwd_tip, 4);
        sViewsWithIds.put(R.id.wifi_setting_printer_confirm, 5);
        sViewsWithIds.put(R.id.wifi_settings_edit_nfc, 6);
        sViewsWithIds.put(R.id.nfc_ssid_text, 7);
        sViewsWithIds.put(R.id.nfc_psd, 8);
        sViewsWithIds.put(R.id.nfc_confirm, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWifiSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWifiSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's argument order, not slot order. For example,
        // nfcConfirm is the first argument but slot 9, while the password field is slot 3 and its
        // tip slot 4. A slot change here must be matched in both places.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once it is bound.
        this.mboundView0.setTag(null);
        // Makes this binding the include's container, so the include's pending bindings run
        // through this one.
        setContainedBinding(this.wifiSettingsTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x2, overwriting the start value; the include is
                // invalidated as well.
                mDirtyFlags = 0x2L;
        }
        wifiSettingsTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts as pending here.
        if (wifiSettingsTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id is reported as set.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        wifiSettingsTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included top bar; any other id returns false.
                return onChangeWifiSettingsTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWifiSettingsTop(ActivityTopBinding WifiSettingsTop, int fieldId) {
        // Only a whole-object change on the include sets bit 0x1; single properties are ignored.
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
            // Flags are cleared under the lock before the include runs, so a change arriving
            // during execution sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(wifiSettingsTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wifiSettingsTop
        flag 1 (0x2L): null
    flag mapping end*/
}
