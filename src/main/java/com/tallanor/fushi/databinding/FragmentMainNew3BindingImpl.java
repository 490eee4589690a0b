/*
 * Builds the concrete binding for fragment_main_new3. A static table gives each view id a slot,
 * mapBindings walks the inflated tree into an array of 32 slots, and the constructor casts each
 * slot into the matching parent field. After that, the only ongoing work is keeping the included
 * top bar in step: the dirty flags record either a top bar change or a full pass, and each pass
 * clears them and then runs the top bar's bindings. Every method that reads or writes the flags
 * does so under this object's lock.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public class FragmentMainNew3BindingImpl extends FragmentMainNew3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 32 slots: the root at 0, the include at 1, and 30 views with ids at 2 to 31.
        // This count must equal the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Slot 0, the root, holds one include of activity_top_main3, whose binding is placed in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top_main3"},
            new int[] {1},
            new int[] {R.layout.activity_top_main3});
        // Slot numbers differ from the new2 table, so the two cannot share indexes. For example,
        // R.id.document_printing is 8 here, and the constructor passes bindings[8] as
        // documentPrinting.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_fragment_layout, 2);
        sViewsWithIds.put(R.id.printing_layout, 3);
        sViewsWithIds.put(R.id.general_printing, 4);
        sViewsWithIds.put(R.id.puzzle_printing, 5);
        sViewsWithIds.put(R.id.textView7, 6);
        sViewsWithIds.put(R.id.printing_layouts, 7);
        sViewsWithIds.put(R.id.document_printing, 8);
        sViewsWithIds.put(R.id.stencil_printing, 9);
        sViewsWithIds.put(R.id.layout_printer_state, 10);
        sViewsWithIds.put(R.id.printer_state_image, 11);
        sViewsWithIds.put(R.id.printer_state, 12);
        sViewsWithIds.put(R.id.printer_state_tip, 13);
        sViewsWithIds.put(R.id.layout_bottom, 14);
        sViewsWithIds.put(R.id.logo_princiao, 15);
        sViewsWithIds.put(R.id.main_help_layout, 16);
        sViewsWithIds.put(R.id.main_help_general_img, 17);
        sViewsWithIds.put(R.id.main_help_general_title, 18);
        sViewsWithIds.put(R.id.main_help_puzzle_img, 19);
        sViewsWithIds.put(R.id.main_help_puzzle_title, 20);
        sViewsWithIds.put(R.id.main_help_rapid_img, 21);
        sViewsWithIds.put(R.id.main_help_rapid_title, 22);
        sViewsWithIds.put(R.id.main_help_rapid_text, 23);
        sViewsWithIds.put(R.id.main_help_stencil_img, 24);
        sViewsWithIds.put(R.id.main_help_stencil_title, 25);
        sViewsWithIds.put(R.id.main_help_stencil_text, 26);
        sViewsWithIds.put(R.id.main_help_document_img, 27);
        sViewsWithIds.put(R.id.main_help_document_title, 28);
        sViewsWithIds.put(R.id.layout_paper_size, 29);
        sViewsWithIds.put(R.id.txt_paper_size3, 30);
        sViewsWithIds.put(R.id.txt_paper_size6, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Runs mapBindings first, so every slot is filled before the private constructor reads the
     * array.
     */
    public FragmentMainNew3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentMainNew3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which gives the top bar the id 0 that onFieldChange
        // switches on. Each cast must match the view's type in the layout, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.tallanor.fushi.databinding.ActivityTopMain3Binding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once the slots are filled. setRootTag then stores this
        // binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass and replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending top bar bit gives way to the full-pass
                // bit. The top bar is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        mainTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Queried after this object's lock is released, so the lock is not held while the top bar
        // is asked.
        if (mainTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, keeps nothing, and always reports success.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the top bar observes data with the same owner as this binding.
        mainTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, is watched. Any other id returns false and leaves the
        // flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeMainTop((com.tallanor.fushi.databinding.ActivityTopMain3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTop(com.tallanor.fushi.databinding.ActivityTopMain3Binding MainTop, int fieldId) {
        // 0 is the id for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single field of the top bar sets no bit here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the top bar runs, so a change reported during the pass sets a fresh
            // bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // No view of this binding is updated here; the pass consists only of running the top bar's
        // pending bindings.
        executeBindingsOn(mainTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainTop
        flag 1 (0x2L): null
    flag mapping end*/
}
