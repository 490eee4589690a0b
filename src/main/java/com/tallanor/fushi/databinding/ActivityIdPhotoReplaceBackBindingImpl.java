/*
 * Fills the ID-photo background screen's binding from its inflated tree and keeps the included
 * activity_top binding's state in step. The static tables give mapBindings seven slots: the root
 * at 0, the include at 1, and five views with ids at 2 to 6. The private constructor casts these
 * into the parent's fields. mDirtyFlags holds pending work, set by invalidateAll or by a change
 * from the include. executeBindings clears it and runs only the include's bindings, because this
 * layout has no variables.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallanor.fushi.R;

public class ActivityIdPhotoReplaceBackBindingImpl extends ActivityIdPhotoReplaceBackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root at 0, the activity_top include at 1, and the five views with ids at 2
        // to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Inside slot 0, the include of activity_top is captured as a binding at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_photo_re_image, 2);
        sViewsWithIds.put(R.id.original_photo_but, 3);
        sViewsWithIds.put(R.id.white_photo_but, 4);
        sViewsWithIds.put(R.id.blue_photo_but, 5);
        sViewsWithIds.put(R.id.red_photo_but, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits are set at the start. 0x1 means the include changed, and 0x2 means a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    public ActivityIdPhotoReplaceBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIdPhotoReplaceBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order: blue_photo_but at slot 5 comes first, and
        // white_photo_but at slot 4 comes last.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared after mapping, and setRootTag then records this binding on the
        // root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass over the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child before requestRebind makes the coming pass refresh the top layout
        // too.
        idPhotoReTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if either this binding's flags or the include's own bindings
        // are outstanding.
        if (idPhotoReTopLayout.hasPendingBindings()) {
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
        // The included layout gets the same lifecycle owner.
        idPhotoReTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included layout; other ids return false.
                return onChangeIdPhotoReTopLayout((ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdPhotoReTopLayout(ActivityTopBinding idPhotoReTopLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true to request a rebind.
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
            // Clearing before the child runs lets a change that arrives during the run set its bit
            // again.
            mDirtyFlags = 0;
        }
        // Only the include's pending bindings run; this layout binds nothing of its own.
        executeBindingsOn(idPhotoReTopLayout);
    }
}
