/*
 * Concrete binding for fragment_main_new that the data binding runtime instantiates. A static
 * table tells mapBindings where each view goes in a 29-slot array: slot 0 is the root, slot 1 is
 * the included top section, and slots 2 to 28 are the views with ids. The constructor hands those
 * slots to the base class in its parameter order. Change tracking is a single long of dirty bits,
 * guarded by synchronizing on the binding. invalidateAll and changes reported by the included
 * binding set bits, hasPendingBindings reads them, and executeBindings clears them and forwards to
 * the included binding, which holds the only work to run.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public class FragmentMainNewBindingImpl extends FragmentMainNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the total slot count and must match the size passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Inside the view at slot 0, the include tagged activity_top_main2 is bound into slot 1
        // using that layout.
        sIncludes.setIncludes(0, 
            new String[] {"activity_top_main2"},
            new int[] {1},
            new int[] {R.layout.activity_top_main2});
        // Each id maps to its slot in the bindings array, and the constructor reads the same
        // indices, so a changed entry here must be changed there as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_fragment_layout, 2);
        sViewsWithIds.put(R.id.printing_layout, 3);
        sViewsWithIds.put(R.id.general_printing, 4);
        sViewsWithIds.put(R.id.puzzle_printing, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.textView7, 7);
        sViewsWithIds.put(R.id.printing_layouts, 8);
        sViewsWithIds.put(R.id.rapid_printing, 9);
        sViewsWithIds.put(R.id.document_printing, 10);
        sViewsWithIds.put(R.id.stencil_printing, 11);
        sViewsWithIds.put(R.id.printer_state_image, 12);
        sViewsWithIds.put(R.id.layout_bottom, 13);
        sViewsWithIds.put(R.id.printer_state, 14);
        sViewsWithIds.put(R.id.printer_state_tip, 15);
        sViewsWithIds.put(R.id.main_help_layout, 16);
        sViewsWithIds.put(R.id.main_help_rapid_img, 17);
        sViewsWithIds.put(R.id.main_help_rapid_title, 18);
        sViewsWithIds.put(R.id.main_help_rapid_text, 19);
        sViewsWithIds.put(R.id.main_help_general_img, 20);
        sViewsWithIds.put(R.id.main_help_general_title, 21);
        sViewsWithIds.put(R.id.main_help_stencil_img, 22);
        sViewsWithIds.put(R.id.main_help_stencil_title, 23);
        sViewsWithIds.put(R.id.main_help_stencil_text, 24);
        sViewsWithIds.put(R.id.main_help_document_img, 25);
        sViewsWithIds.put(R.id.main_help_document_title, 26);
        sViewsWithIds.put(R.id.main_help_puzzle_img, 27);
        sViewsWithIds.put(R.id.main_help_puzzle_title, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentMainNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMainNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: a single observed field, mainTop, with local id 0 as used by
        // onFieldChange. Slot indices follow sViewsWithIds: document_printing was put at 10, so
        // bindings[10] becomes documentPrinting.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (ActivityTopMain2Binding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the included binding so that its changes come back through onFieldChange.
        setContainedBinding(this.mainTop);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on root after the root layout's own tag has been cleared.
        setRootTag(root);
        // Schedules the first bind; the constructor does not run bindings itself.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), replacing any earlier bits rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind also reaches its views.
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
        // Pending work in the included binding counts as pending here, because executeBindings
        // forwards to it.
        if (mainTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        mainTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is mainTop. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainTop((ActivityTopMain2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTop(ActivityTopMain2Binding MainTop, int fieldId) {
        // 0 marks a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in flag 0. After an invalidation followed by a change of all fields, the
                    // flags read 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change raised during that
            // run sets a bit that survives until the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainTop);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MainTop
        flag 1 (0x2L): null
    flag mapping end*/
}
