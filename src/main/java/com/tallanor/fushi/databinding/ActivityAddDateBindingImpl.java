/*
 * Concrete binding for activity_add_date. The static tables give six slots: 0 is the root, 1 the
 * included activity_top, and 2 to 5 the add-date layout, date type text, display position and date
 * color views. The private constructor reorders those slots into the superclass parameter order.
 * mDirtyFlags records pending work: 0x1 when the included top binding reports a change, 0x2 after
 * invalidateAll. executeBindings clears both bits and then runs the included binding's pending
 * bindings.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallanor.fushi.R;

public class ActivityAddDateBindingImpl extends ActivityAddDateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: the root, one include and four id-tagged views.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"activity_top"},
        new int[] {1},
        new int[] {R.layout.activity_top});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor; for example, date_color
    // is slot 5 and arrives as bindings[5] for the dateColor parameter.
    sViewsWithIds.put(R.id.add_date_layout, 2);
    sViewsWithIds.put(R.id.date_type_text, 3);
    sViewsWithIds.put(R.id.display_position, 4);
    sViewsWithIds.put(R.id.date_color, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAddDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 6-entry array by walking the views under root, using the include and id
    // tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityAddDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass parameter order rather than slot order, for example
    // bindings[2] first for addDateLayout and then bindings[1] for addDateTop.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root tag so that setRootTag can store this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with everything dirty so the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x2, so a pending 0x1 bit is dropped.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the included top bar too, so both rebind on the next pass.
    addDateTop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts as pending here.
    if (addDateTop.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    addDateTop.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAddDateTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAddDateTop(ActivityTopBinding AddDateTop, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // OR-ing 0x1 keeps an already set 0x2 bit; any fieldId other than 0 returns false
                // and leaves the flags as they are.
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
        // Clears the flags under the lock before running the included binding, so changes reported
        // during that run are kept.
        mDirtyFlags = 0;
    }
    executeBindingsOn(addDateTop);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): addDateTop
      flag 1 (0x2L): null
    flag mapping end*/
}
