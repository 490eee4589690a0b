/*
 * Holds activity_start's root and its include_splash_web child in step; the layout has no
 * variables. Static tables give mapBindings the slot layout. The constructor wires the slots and
 * forces a first rebind. After that, each rebind clears this binding's dirty bits and delegates to
 * the include. mDirtyFlags is touched only inside synchronized(this) blocks, by invalidateAll, the
 * include's change callback, hasPendingBindings and executeBindings.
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
 * Concrete binding for activity_start. No variables; executeBindings only clears the dirty flags and runs the include.
 */
public class ActivityStartBindingImpl extends ActivityStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout and slot 1 the include; the argument 2 is that total
        // slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_splash_web"},
            new int[] {1},
            new int[] {R.layout.include_splash_web});
        // There are no id'd views outside the include, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array from the inflated tree; the private constructor
        // unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved; its id 0 is the include, as onFieldChange expects.
        super(bindingComponent, root, 1
            , (com.tallanor.fushi.databinding.IncludeSplashWebBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag that marked this view for mapBindings, then setRootTag attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        // Making the include a child binding is what routes its change notifications to
        // onFieldChange.
        setContainedBinding(this.splashInclude);
        setRootTag(root);
        // The field initializer has already run, so this overwrites the all-ones value with 0x2
        // and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so bit 0x1 is cleared here too; the include gets its own
                // invalidateAll right after.
                mDirtyFlags = 0x2L;
        }
        splashInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can be dirty while this binding is clean, so its state is checked as well.
        if (splashInclude.hasPendingBindings()) {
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
        splashInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSplashInclude((com.tallanor.fushi.databinding.IncludeSplashWebBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplashInclude(IncludeSplashWebBinding SplashInclude, int fieldId) {
        // A change to the whole include (BR._all) sets 0x1; other field ids return false without
        // touching the flags.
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
            // Zeroing happens before the include runs, so a change it triggers leaves a new bit
            // set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(splashInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splashInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
