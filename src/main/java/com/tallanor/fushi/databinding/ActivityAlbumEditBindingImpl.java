/*
 * Binds the album edit screen's view tree to typed fields and keeps one included top-bar binding
 * in step with it. The static tables give each view a slot: slot 0 is the root RelativeLayout,
 * slot 1 the included top-bar layout, and slots 2 to 16 the views with ids. The public constructor
 * fills the slots from the inflated tree, and the private one casts them into the superclass
 * fields. Change tracking is a long bit mask guarded by this object's lock: invalidateAll and
 * child changes set bits, executeBindings clears them and runs the included binding, and
 * hasPendingBindings reads both.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallanor.fushi.BR;

public class ActivityAlbumEditBindingImpl extends ActivityAlbumEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 slots cover indexes 0 to 16 and must equal the count passed to mapBindings. The
        // include entry says the view in slot 0 holds the top-bar layout, whose binding lands in
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {com.tallanor.fushi.R.layout.activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indexes the private constructor reads; for example
        // edit_cancel_text goes to slot 3, and bindings[3] is passed as the third view argument.
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_image_layout, 2);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_cancel_text, 3);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_image_left, 4);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_Custom_vp, 5);
        sViewsWithIds.put(com.tallanor.fushi.R.id.sticker_panel, 6);
        sViewsWithIds.put(com.tallanor.fushi.R.id.crop_panel, 7);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_image_right, 8);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_image_revoleTest, 9);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_save_text, 10);
        sViewsWithIds.put(com.tallanor.fushi.R.id.loacl_edit_bottom, 11);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_list_vp, 12);
        sViewsWithIds.put(com.tallanor.fushi.R.id.button_bottom, 13);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_text_lv, 14);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_text_bian, 15);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_text_pan, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAlbumEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 17-entry array indexed by the slot numbers above,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included top-bar binding, which
        // onFieldChange sees as local field id 0. Each cast throws ClassCastException if the
        // layout puts a view of another type at that slot.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (com.xinlan.imageeditlibrary.editimage.view.CropImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (com.tallanor.fushi.widget.CustomViewPager) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.xinlan.imageeditlibrary.editimage.view.StickerView) bindings[6]
            );
        // The superclass has no field for the root, so it is kept here, and its layout tag is
        // cleared once mapping has used it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so a later lookup or bind on the same view finds this
        // instance.
        setRootTag(root);
        // Replaces the all-ones mask the field starts with by 0x2 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a 0x1 set earlier by the top bar is dropped
                // and only the full-refresh bit 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so hasPendingBindings stays true until its own
        // pass runs.
        editLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, right after invalidateAll the mask is 0x2, so this returns true without
            // asking the child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only with a zero mask; pending work in the top bar still counts as pending for
        // this screen.
        if (editLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the top bar observes with the same owner as this screen.
        editLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEditLayout((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditLayout(com.tallanor.fushi.databinding.ActivityTopBinding EditLayout, int fieldId) {
        // Only BR._all, meaning the top bar changed as a whole, marks this binding dirty with bit
        // 0x1; any other field id returns false and leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the child runs, so a bit set during the child's pass
            // survives to the next pass.
            mDirtyFlags = 0;
        }
        // Nothing else is bound here; the only work is running the top bar's pending bindings at
        // once.
        executeBindingsOn(editLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class holds no variables, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
