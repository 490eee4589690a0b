/*
 * Builds ActivityLocalAlbumBinding from an inflated LinearLayout root. mapBindings fills eight
 * slots: 0 for the root, 1 for the included activity_top binding, and 2 to 7 for the views in
 * sViewsWithIds. The include, localAlbumTop, is registered as contained and watched as local field
 * 0. Its whole-binding changes set bit 0x1, invalidateAll sets 0x2 and invalidates it too, and
 * executeBindings clears the flags and runs its pending work.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallanor.fushi.R;

public class ActivityLocalAlbumBindingImpl extends ActivityLocalAlbumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits directly under the root at index 0, and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_time_list, 2);
        sViewsWithIds.put(R.id.camera, 3);
        sViewsWithIds.put(R.id.memory_card_layout, 4);
        sViewsWithIds.put(R.id.memory_card, 5);
        sViewsWithIds.put(R.id.local_album_list, 6);
        sViewsWithIds.put(R.id.pic_progress, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLocalAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLocalAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, so the slots arrive out of order: 3, 6,
        // 1, 5, 4, 7, 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Must come after super() has set localAlbumTop; from then on, rebind requests raised by
        // the include are forwarded to this binding.
        setContainedBinding(this.localAlbumTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; 0x1 is kept for the include changing.
                mDirtyFlags = 0x2L;
        }
        // Without this, a full rebind would not reach the include's own bindings.
        localAlbumTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (localAlbumTop.hasPendingBindings()) {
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
        // Keeps the include on the same lifecycle owner as its parent.
        localAlbumTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocalAlbumTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalAlbumTop(com.tallanor.fushi.databinding.ActivityTopBinding LocalAlbumTop, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-binding notification, is handled; returning true tells the
            // library the change affects this binding.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(localAlbumTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
