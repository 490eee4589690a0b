/*
 * Maps activity_stencil_preview into its five slots and keeps the included activity_top binding in
 * step. Static tables fix the slot of each view. The constructor casts the slots into the base
 * fields, registers the top bar and forces a first rebind. With no variables, every rebind clears
 * mDirtyFlags under the binding's lock and then runs the top bar's bindings.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallanor.fushi.R;

public class ActivityStencilPreviewBindingImpl extends ActivityStencilPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 the included activity_top, and 2 to 4 the
        // ImageViews listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        // Each R.id is paired with the slot mapBindings stores that view in; for example,
        // stencil_preview_image goes to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_image_left, 2);
        sViewsWithIds.put(R.id.edit_image_right, 3);
        sViewsWithIds.put(R.id.stencil_preview_image, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStencilPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityStencilPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 1, the top bar, is passed last
        // although it is mapped first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            );
        // Registering the top bar as a child routes its changes to onFieldChange as local id 0.
        setContainedBinding(this.stencilPreviewTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the all-ones field initializer, setting the flags to 0x2 and scheduling
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment clears any 0x1 from the top bar; the top bar is invalidated itself on
                // the next line.
                mDirtyFlags = 0x2L;
        }
        stencilPreviewTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The top bar may be pending while this binding is clean, so it is asked too.
        if (stencilPreviewTop.hasPendingBindings()) {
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
        stencilPreviewTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStencilPreviewTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStencilPreviewTop(com.tallanor.fushi.databinding.ActivityTopBinding StencilPreviewTop, int fieldId) {
        // Only field id 0 from the top bar sets bit 0x1; every other id returns false and leaves
        // the flags alone.
        switch (fieldId) {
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
            // Cleared before the child runs, so a change raised during that run sets a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(stencilPreviewTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
