/*
 * Concrete binding for activity_print: it walks the inflated view tree once, places each view in a
 * fixed slot of an array, and passes the slots to the parent constructor as typed views. Slot 0 is
 * the root, exposed as mainView, slot 1 is the included activity_top binding, and slots 2 to 33
 * come from the id table in the static block. mDirtyFlags tracks pending work: invalidateAll and
 * printTop's change notifications set bits, hasPendingBindings reads them, and executeBindings
 * clears them and passes the pass on to printTop. The layout has no variables, so a rebind only
 * reaches the top bar.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public class ActivityPrintBindingImpl extends ActivityPrintBinding  {

    /**
     * Slot 0 contains one include named activity_top, stored at slot 1 and inflated from
     * R.layout.activity_top; 34 is the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        // Maps view ids to slots for mapBindings; for example R.id.photo_surface goes to slot 7,
        // which the constructor casts to RadioGroup for photoSurface.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView_layout, 2);
        sViewsWithIds.put(R.id.print_list, 3);
        sViewsWithIds.put(R.id.add_date_layout, 4);
        sViewsWithIds.put(R.id.add_date_button, 5);
        sViewsWithIds.put(R.id.layout_photo_surface, 6);
        sViewsWithIds.put(R.id.photo_surface, 7);
        sViewsWithIds.put(R.id.smooth, 8);
        sViewsWithIds.put(R.id.suede, 9);
        sViewsWithIds.put(R.id.layout_photo_surface_split, 10);
        sViewsWithIds.put(R.id.layout_photo_quality, 11);
        sViewsWithIds.put(R.id.photo_quality, 12);
        sViewsWithIds.put(R.id.normal, 13);
        sViewsWithIds.put(R.id.fine, 14);
        sViewsWithIds.put(R.id.fine_quality_explain_image, 15);
        sViewsWithIds.put(R.id.layout_photo_quality_split, 16);
        sViewsWithIds.put(R.id.quick_print_settings, 17);
        sViewsWithIds.put(R.id.print_sheets_text, 18);
        sViewsWithIds.put(R.id.reduce, 19);
        sViewsWithIds.put(R.id.print_copies_text, 20);
        sViewsWithIds.put(R.id.add, 21);
        sViewsWithIds.put(R.id.general_files, 22);
        sViewsWithIds.put(R.id.total_files, 23);
        sViewsWithIds.put(R.id.total_sheets, 24);
        sViewsWithIds.put(R.id.print_state, 25);
        sViewsWithIds.put(R.id.send_sheets, 26);
        sViewsWithIds.put(R.id.progress_layout, 27);
        sViewsWithIds.put(R.id.progress_bar, 28);
        sViewsWithIds.put(R.id.cancel, 29);
        sViewsWithIds.put(R.id.print, 30);
        sViewsWithIds.put(R.id.print_image, 31);
        sViewsWithIds.put(R.id.is_save_picture_layout, 32);
        sViewsWithIds.put(R.id.is_save_picture_button, 33);
    }

    public ActivityPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 34 must match the size given to sIncludes, which is the highest slot in
        // sViewsWithIds (33) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange;
        // a cast that disagrees with the view class at its slot throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[21]
            , (com.tallanor.fushi.widget.switchbutton.SwitchButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (com.tallanor.fushi.widget.switchbutton.SwitchButton) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.GridView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // mainView is slot 0, the root; its lookup tag is cleared, and setRootTag stores this
        // binding on root so it can be found from the view later.
        this.mainView.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this replaces it with 0x2
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the general invalidate bit; the lock guards mDirtyFlags, which
                // onChangePrintTop and executeBindings also write.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so the top bar is redone in the same pass.
        printTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags first, then printTop, so work pending only in the top bar still counts as
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (printTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives printTop the same owner so the included binding observes with this screen's
        // lifecycle.
        printTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is printTop; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePrintTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 for a whole-object change and returns true so the base class schedules a rebind;
     * other fieldId values return false and leave the flags unchanged.
     */
    private boolean onChangePrintTop(com.tallanor.fushi.databinding.ActivityTopBinding PrintTop, int fieldId) {
        // field id 0 stands for "all fields"
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(printTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): printTop
        flag 1 (0x2L): null
    flag mapping end*/
}
