/*
 * Concrete binding for local_album_detail. It maps the view tree into six slots once, then keeps
 * the included activity_top binding in step with this one. The static tables tell mapBindings
 * which slot each view and the included layout fill. A 64-bit dirty mask, guarded by
 * synchronized(this), records what needs rebinding. invalidateAll, onFieldChange and
 * executeBindings set and clear that mask, and each step is forwarded to the included binding.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallanor.fushi.R;

public class LocalAlbumDetailBindingImpl extends LocalAlbumDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 covers slot 0 for the root, slot 1 for the included top bar and slots 2 to 5
        // for the four views with IDs.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // setIncludes declares that the view in slot 0 contains an activity_top layout whose
        // binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each ID is mapped to the constructor slot it fills. For example, progress_text lands in
        // bindings[5], which becomes the progressText field.
        sViewsWithIds.put(R.id.album_detail_gridview, 2);
        sViewsWithIds.put(R.id.pic_progress, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.progress_text, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LocalAlbumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a six-entry array according to the two tables.
        // The private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LocalAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the included binding, which is the
        // ID that onFieldChange checks.
        super(bindingComponent, root, 1
            , (android.widget.GridView) bindings[2]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Registering the included binding as a contained binding lets its changes arrive through
        // onFieldChange as local field 0.
        setContainedBinding(this.localAlbumDetailTop);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // This clears the root's tag, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 1 (0x2) marks this binding dirty without naming any variable. The
                // included binding is also invalidated and a rebind is requested.
                mDirtyFlags = 0x2L;
        }
        localAlbumDetailTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit set or if the included binding
            // still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (localAlbumDetailTop.hasPendingBindings()) {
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
        // The included binding gets the same lifecycle owner, so both bindings follow one
        // lifecycle.
        localAlbumDetailTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so every other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLocalAlbumDetailTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalAlbumDetailTop(com.tallanor.fushi.databinding.ActivityTopBinding LocalAlbumDetailTop, int fieldId) {
        switch (fieldId) {
            // 0 means every property of the included binding changed
            case 0: {
                synchronized(this) {
                        // Flag 0 (0x1) records that the included binding changed, and returning
                        // true tells the caller a rebind is needed.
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
            // The flags are reset under the lock before the included binding runs. A change
            // signalled while it runs sets a bit again instead of being erased.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so executing it only runs the included
        // binding's pending bindings.
        executeBindingsOn(localAlbumDetailTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localAlbumDetailTop
        flag 1 (0x2L): null
    flag mapping end*/
}
