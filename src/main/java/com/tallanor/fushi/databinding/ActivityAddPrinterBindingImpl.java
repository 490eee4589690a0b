/*
 * Concrete binding for activity_add_printer. The static tables give nine slots: 0 is the root, 1
 * the included activity_top, and 2 to 8 the id-tagged views. The private constructor maps those
 * slots onto the superclass fields. mDirtyFlags tracks pending work: bit 0x1 when the included top
 * binding reports a change, bit 0x2 after invalidateAll. executeBindings clears the bits and then
 * executes the included binding. Because the layout binds no expressions of its own, each pass
 * here only refreshes the included top bar.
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

public class ActivityAddPrinterBindingImpl extends ActivityAddPrinterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: the root, one include and seven id-tagged views.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"activity_top"},
        new int[] {1},
        new int[] {R.layout.activity_top});
    sViewsWithIds = new SparseIntArray();
    // The slot order here follows the ids, for example current_wifi_title in 3 and
    // current_wifi_name in 4. The constructor casts must use the same numbers.
    sViewsWithIds.put(R.id.current_wifi, 2);
    sViewsWithIds.put(R.id.current_wifi_title, 3);
    sViewsWithIds.put(R.id.current_wifi_name, 4);
    sViewsWithIds.put(R.id.progress_layout, 5);
    sViewsWithIds.put(R.id.progress_bar, 6);
    sViewsWithIds.put(R.id.progress_text, 7);
    sViewsWithIds.put(R.id.wifi_list, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAddPrinterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and returns a 9-entry array indexed by these slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAddPrinterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the fields alphabetically, so slots arrive out of order:
    // currentWifiName gets bindings[4] before currentWifiTitle gets bindings[3], and progressBar
    // gets bindings[6] before progressLayout gets bindings[5].
    super(bindingComponent, root, 1
        , (com.tallanor.fushi.databinding.ActivityTopBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ListView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag so that setRootTag can store this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts fully dirty so the first pass executes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any 0x1 bit with the single 0x2 bit.
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the included top bar so both sides rebind.
    addPrinterTop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending when only the included binding has work, even though this binding's flags
    // are 0.
    if (addPrinterTop.hasPendingBindings()) {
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
    // Gives the included binding the same lifecycle owner as this one.
    addPrinterTop.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId 0 is the only observed field, the included top binding, counted by the 1
        // passed to super.
        return onChangeAddPrinterTop((com.tallanor.fushi.databinding.ActivityTopBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAddPrinterTop(ActivityTopBinding AddPrinterTop, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Only fieldId 0 sets a bit; the OR keeps any 0x2 already set.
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
        // Flags are reset under the lock before the included binding executes, so a change
        // arriving mid-run sets a new bit.
        mDirtyFlags = 0;
    }
    executeBindingsOn(addPrinterTop);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): addPrinterTop
      flag 1 (0x2L): null
    flag mapping end*/
}
