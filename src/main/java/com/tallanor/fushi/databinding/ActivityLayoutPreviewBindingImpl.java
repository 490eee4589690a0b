package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.activity_layout_preview: root 0, top bar 1, views with ids 2 to 9 (same slots as
 * activity_layout_id_photo_preview).
 */
public class ActivityLayoutPreviewBindingImpl extends ActivityLayoutPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {com.tallanor.fushi.R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_edit_layout, 2);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_fang, 3);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_suo, 4);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_replace, 5);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_pre_xuan, 6);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preview_view_layout, 7);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preview_view, 8);
        sViewsWithIds.put(com.tallanor.fushi.R.id.document_preview_recycle, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ActivityLayoutPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLayoutPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (com.xiaopo.flying.puzzle.SquarePuzzleView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        previewTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (previewTop.hasPendingBindings()) {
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
        previewTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePreviewTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreviewTop(com.tallanor.fushi.databinding.ActivityTopBinding PreviewTop, int fieldId) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(previewTop);
    }
    /* flag mapping
        flag 0 (0x1L): previewTop
        flag 1 (0x2L): null
    flag mapping end*/
}
