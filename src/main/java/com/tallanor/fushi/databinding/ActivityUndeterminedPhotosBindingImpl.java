/*
 * Concrete binding for the undetermined-photos screen that also owns an included activity_top
 * layout. The static tables reserve slot 1 of a 12-slot array for that include and slots 2 to 11
 * for ten view IDs. mapBindings fills the array, and the constructor hands the typed views and the
 * nested binding to the parent. Invalidation, pending checks, lifecycle owner and rebinding are
 * each forwarded to the nested binding. A change it reports sets dirty bit 0x1.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public class ActivityUndeterminedPhotosBindingImpl extends ActivityUndeterminedPhotosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Allocates 12 slots. setIncludes states that the one included layout, activity_top, sits
        // under the root view in slot 0, and that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"activity_top"},
            new int[] {1},
            new int[] {R.layout.activity_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.function_selection, 2);
        sViewsWithIds.put(R.id.select_all, 3);
        sViewsWithIds.put(R.id.meiji, 4);
        sViewsWithIds.put(R.id.meiji_explain_image, 5);
        sViewsWithIds.put(R.id.photo_edit, 6);
        sViewsWithIds.put(R.id.undetermined_photo_list, 7);
        sViewsWithIds.put(R.id.print_copies_layout, 8);
        sViewsWithIds.put(R.id.reduce, 9);
        sViewsWithIds.put(R.id.printCopies, 10);
        sViewsWithIds.put(R.id.add, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUndeterminedPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Must match the 12 given to IncludedLayouts; the highest slot, 11, belongs to add.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUndeterminedPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers field 0, the nested top binding, whose changes
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.tallanor.fushi.widget.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.tallanor.fushi.widget.CustomTextView) bindings[3]
            , (android.widget.GridView) bindings[7]
            , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the nested one, so rebind requests from the nested
        // binding are routed through this binding.
        setContainedBinding(this.undeterminedPhotosTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for this layout and 0x1 is kept for the nested binding. The
                // nested binding is invalidated as well, so both redo their work.
                mDirtyFlags = 0x2L;
        }
        undeterminedPhotosTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
        if (undeterminedPhotosTop.hasPendingBindings()) {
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
        // Passed down so the included layout observes with the same lifecycle owner.
        undeterminedPhotosTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUndeterminedPhotosTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUndeterminedPhotosTop(com.tallanor.fushi.databinding.ActivityTopBinding UndeterminedPhotosTop, int fieldId) {
        // Any fieldId other than 0 returns false, so a single named property change in the nested
        // binding sets no bit here.
        switch (fieldId) {
            // 0: every property of the included binding changed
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
        // Flags are cleared first. executeBindingsOn then runs the nested binding's pending work
        // in the same pass.
        executeBindingsOn(undeterminedPhotosTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): undeterminedPhotosTop
        flag 1 (0x2L): null
    flag mapping end*/
}
