/*
 * Finds every view of the photo preview layout once, hands them to the parent constructor and
 * tracks pending work in mDirtyFlags. executeBindings does no view updates of its own: it clears
 * the flags and runs the included top binding's pending work. The top binding is observed as local
 * field 0, so a change in it sets bit 0x1 through onFieldChange, while invalidateAll sets 0x2.
 * Either bit makes hasPendingBindings report true until executeBindings runs.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPhotoPreviewBindingImpl extends ActivityPhotoPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 13 is one slot per mapped object: index 0 the root, 1 the include, and 2 to 12 the
        // views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the view at slot 0, and its binding is stored at slot 1 and
        // built from R.layout.activity_top.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {com.tallanor.fushi.R.layout.activity_top});
        // Maps each listed view id to its slot in the bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallanor.fushi.R.id.photo_preView_edit_layout, 2);
        sViewsWithIds.put(com.tallanor.fushi.R.id.photo_preview_top_text, 3);
        sViewsWithIds.put(com.tallanor.fushi.R.id.photo_edit, 4);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preview_switch, 5);
        sViewsWithIds.put(com.tallanor.fushi.R.id.meiji_explain_image, 6);
        sViewsWithIds.put(com.tallanor.fushi.R.id.print_copies_layout, 7);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preView_jian, 8);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preView_Copies, 9);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preView_add, 10);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preview_image, 11);
        sViewsWithIds.put(com.tallanor.fushi.R.id.preView_score_text, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // bit 0x1: included top binding changed; bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityPhotoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the 13-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the top binding. Arguments follow the parent's field
        // order, not slot order: for example, photoEdit comes from slot 4 and meijiExplainImage
        // from slot 6, so the casts must match the id map above.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.tallanor.fushi.widget.switchbutton.SwitchButton) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag the inflated root carried during mapping; setRootTag then stores this
        // binding on root so a later lookup from the view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the top binding runs once after creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes from change callbacks and from the rebind pass from
        // overlapping.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so its views are rebound in the same pass.
        photoPreviewTop.invalidateAll();
        // The flag is set before the request, so the scheduled pass sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction the flags are 0x2, so this returns true until
            // executeBindings clears them; a child with pending work also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (photoPreviewTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        photoPreviewTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top binding, exists; any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangePhotoPreviewTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhotoPreviewTop(com.tallanor.fushi.databinding.ActivityTopBinding PhotoPreviewTop, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the id for a change to the whole child; returning true tells the base
            // class to schedule a rebind.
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
            // Flags are cleared before the child runs, so a change raised during the child's pass
            // sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(photoPreviewTop);
    }
}
