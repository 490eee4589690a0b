/*
 * Builds the binding for activity_main by splitting its view tree into nine slots and handing them
 * to the parent constructor. mapBindings fills the slots from sIncludes and sViewsWithIds; the
 * constructor then clears view tags, registers the two included bindings as children, tags the
 * root and calls invalidateAll to schedule the first pass. mDirtyFlags is guarded by
 * synchronized(this): bit 0x1 marks a change in mainLayout, 0x2 one in drawerList, and 0x4 a full
 * invalidation. The layout declares no variables, so executeBindings only clears the flags and
 * runs the two child bindings.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.BR;
import com.tallanor.fushi.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root DrawerLayout, 1 the FrameLayout, 2 the RelativeLayout, 3 and 4 the
        // included bindings, and 5 to 8 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The fragment_main_new3 include sits inside the view in slot 1 and its binding goes to
        // slot 3; the next call puts activity_printer_settings inside slot 2 into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_main_new3"},
            new int[] {3},
            new int[] {R.layout.fragment_main_new3});
        sIncludes.setIncludes(2, 
            new String[] {"activity_printer_settings"},
            new int[] {4},
            new int[] {R.layout.activity_printer_settings});
        // Views that need only an id lookup, each with its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.side_layout, 5);
        sViewsWithIds.put(R.id.drawer_image, 6);
        sViewsWithIds.put(R.id.drawer_text, 7);
        sViewsWithIds.put(R.id.print_version, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array feeds the private constructor; a view that does not match the type cast
        // there throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two included bindings, which onFieldChange
        // addresses as ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.tallanor.fushi.databinding.ActivityPrinterSettingsBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (com.tallanor.fushi.databinding.FragmentMainNew3Binding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags mapBindings used to find these views so they no longer carry binding
        // markers.
        this.drawerLayout.setTag(null);
        // Registers the child so that its changes reach onFieldChange of this binding.
        setContainedBinding(this.drawerList);
        this.mainFragment.setTag(null);
        setContainedBinding(this.mainLayout);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // Must run last, because invalidateAll dereferences mainLayout and drawerList, which are
        // set only by now.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending child bits are replaced by the
                // full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        mainLayout.invalidateAll();
        drawerList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when own flags are set or when either child still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainLayout.hasPendingBindings()) {
            return true;
        }
        if (drawerList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as accepted without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainLayout.setLifecycleOwner(lifecycleOwner);
        drawerList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the local field count of 2; any other id changes nothing and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainLayout((com.tallanor.fushi.databinding.FragmentMainNew3Binding) object, fieldId);
            case 1 :
                return onChangeDrawerList((com.tallanor.fushi.databinding.ActivityPrinterSettingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainLayout(FragmentMainNew3Binding MainLayout, int fieldId) {
        // Only a whole-binding change marks this binding dirty; a specific field id returns false
        // and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawerList(ActivityPrinterSettingsBinding DrawerList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // meanwhile sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainLayout);
        executeBindingsOn(drawerList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainLayout
        flag 1 (0x2L): drawerList
        flag 2 (0x4L): null
    flag mapping end*/
}
