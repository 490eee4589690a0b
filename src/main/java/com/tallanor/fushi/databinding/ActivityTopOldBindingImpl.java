/*
 * Concrete binding for a top bar whose root is a LinearLayout. A static table assigns nine view
 * IDs to slots 1 to 9 of a 10-slot array, and mapBindings fills that array from the inflated root.
 * The private constructor then passes the typed views up to ActivityTopOldBinding. The layout has
 * no variables or observed fields, so the only state is one dirty bit: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public class ActivityTopOldBindingImpl extends ActivityTopOldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not in this table because it holds the root LinearLayout, so the mapped IDs
        // take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_log, 1);
        sViewsWithIds.put(R.id.top_title, 2);
        sViewsWithIds.put(R.id.top_back_layout, 3);
        sViewsWithIds.put(R.id.top_back, 4);
        sViewsWithIds.put(R.id.top_back_text, 5);
        sViewsWithIds.put(R.id.top_next, 6);
        sViewsWithIds.put(R.id.top_list_layout, 7);
        sViewsWithIds.put(R.id.top_file_list, 8);
        sViewsWithIds.put(R.id.top_time_list, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTopOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root slot plus the nine table entries; a smaller count would leave
        // no room for the highest index, 9 (top_time_list).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTopOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the table order. For
        // example, bindings[4] (top_back) is passed first and bindings[1] (top_log) sixth. A local
        // field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then stores this binding on the root
        // view so later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit and stands for the whole layout, because there are no
                // variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, since there are no expressions to evaluate. The
        // lock keeps this from racing with invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
