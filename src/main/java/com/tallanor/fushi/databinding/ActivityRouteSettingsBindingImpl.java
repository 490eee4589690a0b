/*
 * Builds the concrete binding for the route settings screen. mapBindings fills an eleven-slot
 * array: the root LinearLayout, the activity_top include and nine id-tagged views. The constructor
 * hands these to the parent and registers the include, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all reach it as well. Two dirty bits are tracked under the
 * instance lock: 0x1 for changes reported by the include and 0x2 for this binding itself.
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
 * Concrete binding for activity_route_settings. No variables; executeBindings only clears the dirty flags and runs the include.
 */
public class ActivityRouteSettingsBindingImpl extends ActivityRouteSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. setIncludes records that the activity_top include under slot 0 is stored
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        // Slots 2 to 10 hold the id-tagged views. For example, the RadioGroup is slot 2 and the
        // progress ImageView is slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.route_setting, 2);
        sViewsWithIds.put(R.id.open_route, 3);
        sViewsWithIds.put(R.id.close_route, 4);
        sViewsWithIds.put(R.id.input_box_layout, 5);
        sViewsWithIds.put(R.id.wifi_ssid_edit, 6);
        sViewsWithIds.put(R.id.wifi_pwd_edit, 7);
        sViewsWithIds.put(R.id.save, 8);
        sViewsWithIds.put(R.id.progress_layout, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRouteSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRouteSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the header. The arguments follow the parent's order,
        // so close_route in slot 4 comes first and the SSID EditText in slot 6 comes last.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[2]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header so that its changes reach onFieldChange as localFieldId 0.
        setContainedBinding(this.routeTop);
        setRootTag(root);
        // Schedules the first pass and replaces the all-ones starting value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's own bit. The header is invalidated directly below.
                mDirtyFlags = 0x2L;
        }
        routeTop.invalidateAll();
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
        if (routeTop.hasPendingBindings()) {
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
        routeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is watched. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRouteTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRouteTop(ActivityTopBinding RouteTop, int fieldId) {
        // Only a change reported as BR._all, meaning the whole header, sets bit 0x1 and asks for a
        // rebind. Other field ids are ignored.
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
        executeBindingsOn(routeTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routeTop
        flag 1 (0x2L): null
    flag mapping end*/
}
