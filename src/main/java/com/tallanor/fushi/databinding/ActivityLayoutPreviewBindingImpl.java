/*
 * Fills ActivityLayoutPreviewBinding from an inflated RelativeLayout root. mapBindings walks the
 * tree into ten slots: 0 for the root, 1 for the included activity_top binding, and 2 to 9 for the
 * views listed in sViewsWithIds. The included ActivityTopBinding, held in previewTop, is observed
 * as local field 0. Its changes set bit 0x1, invalidateAll sets bit 0x2 and cascades to it, and
 * executeBindings clears both bits and then runs the include's pending work.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallanor.fushi.R;

public class ActivityLayoutPreviewBindingImpl extends ActivityLayoutPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The root (slot 0) contains one include tagged activity_top, whose binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.document_edit_layout, 2);
        sViewsWithIds.put(R.id.document_pre_fang, 3);
        sViewsWithIds.put(R.id.document_pre_suo, 4);
        sViewsWithIds.put(R.id.document_pre_replace, 5);
        sViewsWithIds.put(R.id.document_pre_xuan, 6);
        sViewsWithIds.put(R.id.document_preview_recycle, 7);
        sViewsWithIds.put(R.id.preview_view_layout, 8);
        sViewsWithIds.put(R.id.preview_view, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLayoutPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLayoutPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the include. The view arguments follow the
        // superclass parameter order, not the slot order, so slot 5 (document_pre_replace) comes
        // before slot 4 (document_pre_suo).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (com.xiaopo.flying.puzzle.SquarePuzzleView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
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
        // Invalidating the include too means a full rebind also refreshes the included layout's
        // own bindings.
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
        // Pending work in the include counts as pending here even when this binding's own flags
        // are clear.
        if (previewTop.hasPendingBindings()) {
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
        // Forwarded so the include uses the same lifecycle owner as this binding.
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
            // fieldId 0 is BR._all, sent when the whole included binding changes; other field ids
            // are ignored and return false.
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
        // Runs the include's pending bindings within this same pass, after this binding's flags
        // are reset.
        executeBindingsOn(previewTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
