/*
 * Concrete binding for local_template_edits_layout. mapBindings fills 18 slots in one walk of the
 * tree. Slot 0 is the root RelativeLayout, slot 1 is the included activity_top binding, and slots
 * 2 to 17 hold the views listed in sViewsWithIds. The private constructor casts each slot into the
 * parent's fields. There are no expressions, so the remaining methods only manage dirty flags and
 * forward to the included binding: invalidateAll sets the flags and requests a rebind, and
 * executeBindings clears them and runs the included binding's pending work.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public class LocalTemplateEditsLayoutBindingImpl extends LocalTemplateEditsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 must match the slot count given to mapBindings. The include record says that the
        // root, slot 0, holds one activity_top include whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        // Maps view ids to slots. mainLayout takes slot 8, so edit_image_right and the ids after
        // it sit one slot later than their order alone suggests; button_bottom, for example, lands
        // in slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_image_layout, 2);
        sViewsWithIds.put(R.id.edit_cancel_text, 3);
        sViewsWithIds.put(R.id.edit_image_left, 4);
        sViewsWithIds.put(R.id.edit_Custom_vp, 5);
        sViewsWithIds.put(R.id.sticker_panel, 6);
        sViewsWithIds.put(R.id.crop_panel, 7);
        sViewsWithIds.put(R.id.mainLayout, 8);
        sViewsWithIds.put(R.id.edit_image_right, 9);
        sViewsWithIds.put(R.id.edit_image_revoleTest, 10);
        sViewsWithIds.put(R.id.edit_save_text, 11);
        sViewsWithIds.put(R.id.loacl_edit_bottom, 12);
        sViewsWithIds.put(R.id.edit_list_vp, 13);
        sViewsWithIds.put(R.id.button_bottom, 14);
        sViewsWithIds.put(R.id.edit_text_pan, 15);
        sViewsWithIds.put(R.id.edit_text_bian, 16);
        sViewsWithIds.put(R.id.edit_text_moudle, 17);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LocalTemplateEditsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // root must come from this layout, since mapBindings finds the views in it by id and by
        // include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LocalTemplateEditsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example,
        // buttonBottom comes from slot 14 and mainLayout from slot 8. The 1 is the single observed
        // field, the included binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (com.xinlan.imageeditlibrary.editimage.view.CropImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (com.tallanor.fushi.widget.CustomViewPager) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.xinlan.imageeditlibrary.editimage.view.StickerView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag after mapping. setRootTag then stores this binding on root so
        // that a later lookup on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, set only here. Flag 0 comes only from change notices of the
                // included binding. Every access to mDirtyFlags in these methods holds this
                // binding's monitor.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, because the next pass only executes the
        // included binding.
        editLayout.invalidateAll();
        // Asks for executeBindings to run in a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts, since this binding's pass is what
        // executes it.
        if (editLayout.hasPendingBindings()) {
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
        // Passes the same owner on, so that the included binding's observers follow the same
        // lifecycle.
        editLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included binding, is the only observed field. Any other local field
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEditLayout((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditLayout(com.tallanor.fushi.databinding.ActivityTopBinding EditLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets flag 0 and returns true, so the base class schedules a rebind. Any
            // other field id leaves the flags untouched.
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
            // Resetting the flags before the included binding runs means a change made during that
            // run leaves a new bit set for the next pass.
            mDirtyFlags = 0;
        }
        // No view values are set here, so the pass consists only of executing the included
        // binding.
        executeBindingsOn(editLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
