/*
 * Concrete binding for activity_print2: it walks the inflated view tree once, collects the views
 * into an array of fixed slots, and passes each slot to the parent constructor as a typed view.
 * Slot 0 is the root LinearLayout, slot 1 holds the included activity_top binding, and slots 2 to
 * 37 come from the id table built in the static block. Rebinding is driven by mDirtyFlags:
 * invalidateAll and change notifications from printTop set bits, hasPendingBindings reads them,
 * and executeBindings clears them and forwards the pass to printTop. The layout has no variables,
 * so the top bar is the only thing a rebind reaches.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public class ActivityPrint2BindingImpl extends ActivityPrint2Binding  {

    /**
     * Describes the includes under each parent slot: slot 0 contains one include named
     * activity_top, stored at slot 1 and inflated from R.layout.activity_top; 38 is the slot
     * count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        // Maps view ids to slots so mapBindings can put a view found by id at the right index; for
        // example R.id.print_list goes to slot 3, which the constructor casts to GridView for
        // printList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView_layout, 2);
        sViewsWithIds.put(R.id.print_list, 3);
        sViewsWithIds.put(R.id.add_date_layout, 4);
        sViewsWithIds.put(R.id.add_date_button, 5);
        sViewsWithIds.put(R.id.layout_photo_coloring, 6);
        sViewsWithIds.put(R.id.photo_coloring, 7);
        sViewsWithIds.put(R.id.scenery, 8);
        sViewsWithIds.put(R.id.figure, 9);
        sViewsWithIds.put(R.id.layout_photo_surface, 10);
        sViewsWithIds.put(R.id.photo_surface, 11);
        sViewsWithIds.put(R.id.smooth, 12);
        sViewsWithIds.put(R.id.suede, 13);
        sViewsWithIds.put(R.id.layout_photo_surface_split, 14);
        sViewsWithIds.put(R.id.layout_photo_quality, 15);
        sViewsWithIds.put(R.id.photo_quality, 16);
        sViewsWithIds.put(R.id.normal, 17);
        sViewsWithIds.put(R.id.fine, 18);
        sViewsWithIds.put(R.id.fine_quality_explain_image, 19);
        sViewsWithIds.put(R.id.layout_photo_quality_split, 20);
        sViewsWithIds.put(R.id.quick_print_settings, 21);
        sViewsWithIds.put(R.id.print_sheets_text, 22);
        sViewsWithIds.put(R.id.reduce, 23);
        sViewsWithIds.put(R.id.print_copies_text, 24);
        sViewsWithIds.put(R.id.add, 25);
        sViewsWithIds.put(R.id.general_files, 26);
        sViewsWithIds.put(R.id.total_files, 27);
        sViewsWithIds.put(R.id.total_sheets, 28);
        sViewsWithIds.put(R.id.print_state, 29);
        sViewsWithIds.put(R.id.send_sheets, 30);
        sViewsWithIds.put(R.id.progress_layout, 31);
        sViewsWithIds.put(R.id.progress_bar, 32);
        sViewsWithIds.put(R.id.cancel, 33);
        sViewsWithIds.put(R.id.print, 34);
        sViewsWithIds.put(R.id.print_image, 35);
        sViewsWithIds.put(R.id.is_save_picture_layout, 36);
        sViewsWithIds.put(R.id.is_save_picture_button, 37);
    }
    /**
     * The root LinearLayout from slot 0, kept privately because the abstract binding has no field
     * for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 38 passed to mapBindings must match the slot count given to sIncludes, which is the
     * highest index in sViewsWithIds (37) plus one.
     */
    public ActivityPrint2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the number of observed local fields, matching the single case in onFieldChange;
     * each cast must agree with the view class the layout uses at that slot, or a
     * ClassCastException is thrown here.
     */
    private ActivityPrint2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[25]
            , (com.tallanor.fushi.widget.switchbutton.SwitchButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (com.tallanor.fushi.widget.switchbutton.SwitchButton) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.GridView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for lookup; setRootTag then stores this binding on
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call replaces that
        // with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the general invalidate bit from the flag mapping; the lock is
                // held because onChangePrintTop and executeBindings write the same field.
                mDirtyFlags = 0x2L;
        }
        // printTop is invalidated as well, so its views are redone in the same pass.
        printTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, then the included binding, so a change
        // pending only in the top bar still reports true.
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
        // The layout declares no variables, so any id is accepted, nothing is stored and true is
        // returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to printTop so the included binding observes with the lifecycle of
        // this screen.
        printTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is printTop, the only observed field; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePrintTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 for a whole-object change and returns true so the base class schedules a rebind;
     * any other fieldId returns false and leaves the flags alone.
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
