/*
 * Binds the ID-photo edit screen's view tree to typed fields and keeps the one included
 * activity_top layout in step with it. The static tables tell mapBindings which array slot each
 * view lands in. The private constructor then casts those slots into the parent's fields, in the
 * parent's parameter order. A long bit set, mDirtyFlags, records pending work: invalidateAll and
 * changes reported by the included binding set bits, and hasPendingBindings reads them together
 * with the child's state. executeBindings clears the bits and runs only the child's bindings,
 * because this layout declares no variables and writes nothing to its own views.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityIdPhotoEditLayoutBindingImpl extends ActivityIdPhotoEditLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 is the root RelativeLayout, 1 is the included activity_top binding,
        // and 2 to 18 are the views with ids listed below. The same 19 is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Inside the view at slot 0, the include of activity_top is stored at slot 1 as its own
        // binding object rather than as a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {com.tallanor.fushi.R.layout.activity_top});
        // Maps each view id to the slot mapBindings fills for it. For example, button_bottom goes
        // to 13, and the constructor casts that slot to LinearLayout as its first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_text_moudle, 17);
        sViewsWithIds.put(com.tallanor.fushi.R.id.edit_text_replace_back, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll. Bit 0x1 marks a change in the included layout and 0x2 marks a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    public ActivityIdPhotoEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once, before any field is assigned, and returns the
        // slot array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityIdPhotoEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, used for the included layout. Arguments follow
        // the parent constructor's order, not slot order, so slot 13 comes first and slot 6 comes
        // last.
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
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.xinlan.imageeditlibrary.editimage.view.StickerView) bindings[6]
            );
        // The root tag is cleared after mapping, and this binding is then recorded on the root, so
        // the root view can later be mapped back to this object.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with the change callback or executeBindings, which
        // touch the same flags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the pass that follows also refreshes
        // the included layout.
        editLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; the child is asked only when they
        // are zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (editLayout.hasPendingBindings()) {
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
        // Passes the same owner on, so the included layout observes under the same lifecycle.
        editLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included layout, is handled. Any other id returns false and asks
        // for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEditLayout((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true to request a rebind; any other field id is ignored.
     */
    private boolean onChangeEditLayout(com.tallanor.fushi.databinding.ActivityTopBinding EditLayout, int fieldId) {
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
            // Flags are cleared before the child runs, so a change reported during that run sets
            // its bit again and stays pending instead of being wiped.
            mDirtyFlags = 0;
        }
        // Nothing in this layout itself is bound; only the included layout's pending bindings
        // execute.
        executeBindingsOn(editLayout);
    }
}
