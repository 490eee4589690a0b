/*
 * Finds the views of the picture selection layout in one pass, hands them to the parent and tracks
 * pending rebinds in mDirtyFlags. Its only observed field is the included top binding: a change
 * there sets bit 0x1, and invalidateAll sets 0x2. executeBindings clears the flags and forwards to
 * the top binding, which is all of its binding work.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPictureSelectionBindingImpl extends ActivityPictureSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 the included top, and 2 to 4 the three image
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits inside slot 0, is stored at slot 1 and is inflated from activity_top.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {com.tallanor.fushi.R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallanor.fushi.R.id.camera, 2);
        sViewsWithIds.put(com.tallanor.fushi.R.id.mobile_album, 3);
        sViewsWithIds.put(com.tallanor.fushi.R.id.memory_card, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0x1: included top binding changed; bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityPictureSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single tree walk fills the 5-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPictureSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order: camera is slot 2, memoryCard slot 4 and
        // mobileAlbum slot 3, so these casts must stay in step with the id map above.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root; setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial invalidation makes the first frame run the top binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Child first, then one rebind request that covers both.
        pictureSelectionTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, such as the initial 0x2, count as pending, and so does a child with
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pictureSelectionTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so its observers share this lifecycle.
        pictureSelectionTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top binding; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePictureSelectionTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePictureSelectionTop(com.tallanor.fushi.databinding.ActivityTopBinding PictureSelectionTop, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change id; returning true makes the base class request
            // a rebind.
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
            // Clearing first means a change raised during the child's pass leaves new bits set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(pictureSelectionTop);
    }
}
