/*
 * Maps activity_stencil_printing into ten slots and keeps the included activity_top binding in
 * step, with no variables of its own. The constructor unpacks the slots into the base fields and
 * forces a first rebind. It relies on the base constructor for registering the top bar.
 * mDirtyFlags is shared by invalidateAll, the top bar's change callback, hasPendingBindings and
 * executeBindings, and each of them touches it only under synchronized(this).
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.activity_stencil_printing: root 0, top bar 1, views with ids 2 to 9.
 */
public class ActivityStencilPrintingBindingImpl extends ActivityStencilPrintingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root, the included top bar and the eight id'd views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {com.tallanor.fushi.R.layout.activity_top});
        // The slot numbers here decide which bindings[] index each base-class argument is read
        // from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_image_left, 2);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_image_right, 3);
        sViewsWithIds.put(com.tallanor.fushi.R.id.stencil_sticker_panel, 4);
        sViewsWithIds.put(com.tallanor.fushi.R.id.stencil_custom_vp, 5);
        sViewsWithIds.put(com.tallanor.fushi.R.id.stencil_printing_list, 6);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_cancel_text, 7);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_switch_text, 8);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_save_text, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * -1L has every bit set. Like any field initializer it runs after super returns, and the
     * constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityStencilPrintingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStencilPrintingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field-name order. For example, edit_cancel_text
        // was put in slot 7, so bindings[7] is passed first, and the top bar in slot 1 is passed
        // eighth.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (com.tallanor.fushi.widget.MyImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment wipes any 0x1 from the top bar, which is invalidated directly on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        stencilPrintingTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The top bar can still be pending when this binding's flags are zero.
        if (stencilPrintingTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar's observation of LiveData or lifecycle follows the same owner as this
        // binding.
        stencilPrintingTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStencilPrintingTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStencilPrintingTop(com.tallanor.fushi.databinding.ActivityTopBinding StencilPrintingTop, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the top bar marks bit 0x1; anything else returns false and
            // changes nothing.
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
            // Zeroed before the child executes, so a change raised during its run is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(stencilPrintingTop);
    }
    /* flag mapping
        flag 0 (0x1L): stencilPrintingTop
        flag 1 (0x2L): null
    flag mapping end*/
}
