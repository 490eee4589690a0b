/*
 * Concrete binding for activity_about_app. The static tables place the root in slot 0, the
 * included activity_top in slot 1 and the license agreement view in slot 2. The public constructor
 * fills those three slots with mapBindings and passes them to the superclass. Pending work is
 * tracked in mDirtyFlags: bit 0x1 is set when the included top binding reports a change,
 * invalidateAll sets 0x2, and executeBindings clears the bits and then runs the included binding.
 * Because of that order, invalidateAll or a change report must come before the next
 * executeBindings has anything to do.
 */
package com.tallanor.fushi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallanor.fushi.R;

public class ActivityAboutAppBindingImpl extends ActivityAboutAppBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the three binding slots; the include entry says the root at index 0 holds
    // activity_top, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"activity_top"},
        new int[] {1},
        new int[] {R.layout.activity_top});
    sViewsWithIds = new SparseIntArray();
    // Slot 2 must match the bindings[2] cast in the private constructor, or the license view ends
    // up in the wrong field.
    sViewsWithIds.put(R.id.license_agreement, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityAboutAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root and returns a 3-entry array indexed by the slot
    // numbers above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityAboutAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 1 is the single observed field, the included top binding, which onFieldChange
    // receives as localFieldId 0.
    super(bindingComponent, root, 1
        , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root view's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass executes bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, so any earlier 0x1 bit is replaced by the 0x2 bit.
        mDirtyFlags = 0x2L;
    }
    // Propagates the invalidation so the included top bar also rebinds on the next pass.
    aboutAppTop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are 0.
    if (aboutAppTop.hasPendingBindings()) {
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
    aboutAppTop.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAboutAppTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAboutAppTop(ActivityTopBinding AboutAppTop, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // OR keeps a 0x2 bit that is already set; fieldId 0 is the only change that marks
                // this binding dirty.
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
        // Flags are cleared under the lock before the included binding runs, so a change reported
        // during that run sets a fresh bit.
        mDirtyFlags = 0;
    }
    executeBindingsOn(aboutAppTop);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): aboutAppTop
      flag 1 (0x2L): null
    flag mapping end*/
}
