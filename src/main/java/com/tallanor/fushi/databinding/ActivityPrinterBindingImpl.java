/*
 * Concrete binding for activity_printer that maps the inflated view tree into an eight-slot array
 * and passes those slots to the base constructor. Slot 0 is the root, slot 1 is the included
 * activity_top, and slots 2 to 7 are the id'd views. A dirty-flag word records whether a rebind is
 * pending. The layout has no variables, so a bind only clears that word and runs the nested top
 * binding. Invalidation, pending checks and lifecycle changes are each passed on to that nested
 * binding too.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public class ActivityPrinterBindingImpl extends ActivityPrinterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root, the include, and six id'd views. This count must equal the one
        // the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include lives inside slot 0, is tagged activity_top, is placed in slot 1, and is
        // inflated from R.layout.activity_top.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_add_printer, 2);
        sViewsWithIds.put(R.id.bt_add_printer, 3);
        sViewsWithIds.put(R.id.progress_layout, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.progress_text, 6);
        sViewsWithIds.put(R.id.list_printer, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPrinterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPrinterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer id 0 for printerTop, which is the id
        // onFieldChange switches on. The arguments follow the base constructor's order rather than
        // slot order; for example, the Button comes from slot 3 and the ListView from slot 7.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ListView) bindings[7]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root
        // view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-rebind bit that has no variable behind it. The
                // assignment replaces the whole word instead of ORing into it.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so the next executeBindings has work to hand to
        // it.
        printerTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind counts as pending if either this word or the nested binding has dirty state.
        if (printerTop.hasPendingBindings()) {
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
        // Passes the owner down so the included layout observes with the same lifecycle.
        printerTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the nested binding. Any other id reports no change.
                return onChangePrinterTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrinterTop(com.tallanor.fushi.databinding.ActivityTopBinding PrinterTop, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of all fields
            case 0: {
                synchronized(this) {
                        // ORs in flag 0 so a full-rebind bit already set by invalidateAll is kept.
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
            // The flags are cleared under the lock, but the work runs outside it. A change that
            // arrives during the work therefore sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings now instead of waiting for its own scheduled
        // pass.
        executeBindingsOn(printerTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PrinterTop
        flag 1 (0x2L): null
    flag mapping end*/
}
