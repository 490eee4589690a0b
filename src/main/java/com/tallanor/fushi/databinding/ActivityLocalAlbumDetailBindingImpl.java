/*
 * Binds the local album detail screen: a root RelativeLayout, an included activity_top header, a
 * GridView, a LinearLayout, an ImageView and a TextView. The static tables tell mapBindings which
 * array slot each view lands in, and the private constructor passes those slots to the parent
 * type. The header include is registered with setContainedBinding, so invalidation,
 * pending-binding checks, the lifecycle owner and execution all pass through to it. There are no
 * variables, and mDirtyFlags, guarded by the instance lock, is the only state.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallanor.fushi.R;

public class ActivityLocalAlbumDetailBindingImpl extends ActivityLocalAlbumDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the header include, and 2 to 5 are the views with ids.
        // setIncludes records that the include found under slot 0 is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        // Maps each view id to its slot. For example, the grid view goes to slot 2, which the
        // constructor then casts to GridView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.album_detail_gridview, 2);
        sViewsWithIds.put(R.id.pic_progress, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.progress_text, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLocalAlbumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-element array from sIncludes and sViewsWithIds
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLocalAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the header, which onFieldChange sees
        // as localFieldId 0. The arguments follow the parent constructor's order, not slot order,
        // so slot 2 comes first and slot 1 second.
        super(bindingComponent, root, 1
            , (android.widget.GridView) bindings[2]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the header so that changes in it reach onFieldChange.
        setContainedBinding(this.localAlbumDetailTop);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root layout once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first pass and replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated directly, so only this binding's own flag is set above.
        localAlbumDetailTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding has no flags set, pending work in the header counts as pending.
        if (localAlbumDetailTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so nothing is stored and every id reports true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the header follows the same lifecycle.
        localAlbumDetailTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is watched. Any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLocalAlbumDetailTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalAlbumDetailTop(com.tallanor.fushi.databinding.ActivityTopBinding LocalAlbumDetailTop, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets flag 0x1. Other field ids coming from the header are ignored.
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
            // The flags are cleared under the lock before the work starts, so a change that
            // arrives during execution sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(localAlbumDetailTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
