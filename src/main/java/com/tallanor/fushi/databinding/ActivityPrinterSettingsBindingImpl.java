/*
 * Concrete binding for activity_printer_settings that only maps views. It walks the inflated tree
 * into a fifty-six-slot array, hands slots 1 to 55 to the base constructor and keeps slot 0 as the
 * root. The layout declares no variables, includes or observed fields, so the dirty-flag word
 * holds a single bit. invalidateAll sets that bit and executeBindings clears it without touching
 * any view. hasPendingBindings is therefore true only between an invalidation and the next bind.
 */
package com.tallanor.fushi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;

public class ActivityPrinterSettingsBindingImpl extends ActivityPrinterSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here and every slot comes from
        // the id table.
        sIncludes = null;
        // Maps each view id to its slot. Slot 0 is the root, and ids take slots 1 to 55 in the
        // order listed. Adding an id'd view needs a new slot here and a higher count than 56 in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 cover the bottom container and four text views.
        sViewsWithIds.put(R.id.printer_settings_bottom, 1);
        sViewsWithIds.put(R.id.version_text, 2);
        sViewsWithIds.put(R.id.company_name, 3);
        sViewsWithIds.put(R.id.textview_service, 4);
        sViewsWithIds.put(R.id.textview_privacy, 5);
        // From slot 6 onward, most entries come in layout, text, image triples; for example, slots
        // 6 to 8 hold switch_printer_type.
        sViewsWithIds.put(R.id.switch_printer_type_layout, 6);
        sViewsWithIds.put(R.id.switch_printer_type_text, 7);
        sViewsWithIds.put(R.id.switch_printer_type_img, 8);
        sViewsWithIds.put(R.id.switch_printer_layout, 9);
        sViewsWithIds.put(R.id.switch_printer_text, 10);
        sViewsWithIds.put(R.id.switch_printer_img, 11);
        sViewsWithIds.put(R.id.wifi_setting_layout, 12);
        sViewsWithIds.put(R.id.wifi_setting_text, 13);
        sViewsWithIds.put(R.id.wifi_setting_img, 14);
        sViewsWithIds.put(R.id.router_setting_layout, 15);
        sViewsWithIds.put(R.id.router_setting_text, 16);
        sViewsWithIds.put(R.id.router_setting_img, 17);
        sViewsWithIds.put(R.id.auto_power_off_layout, 18);
        sViewsWithIds.put(R.id.auto_power_off_text, 19);
        sViewsWithIds.put(R.id.auto_power_off_image, 20);
        sViewsWithIds.put(R.id.ribbon_reminding_layout, 21);
        sViewsWithIds.put(R.id.ribbon_reminding, 22);
        sViewsWithIds.put(R.id.aribbon_reminding_layout_img, 23);
        // The two update groups take four slots each, a layout, a text and two images: 24 to 27,
        // then 28 to 31.
        sViewsWithIds.put(R.id.update_layout, 24);
        sViewsWithIds.put(R.id.textView_update, 25);
        sViewsWithIds.put(R.id.iv_update_image, 26);
        sViewsWithIds.put(R.id.iv_update_j, 27);
        sViewsWithIds.put(R.id.update_layout_roll, 28);
        sViewsWithIds.put(R.id.textView_update_roll, 29);
        sViewsWithIds.put(R.id.update_image_roll, 30);
        sViewsWithIds.put(R.id.update_j_roll, 31);
        sViewsWithIds.put(R.id.clean_mode_layout, 32);
        sViewsWithIds.put(R.id.clean_mode_text, 33);
        sViewsWithIds.put(R.id.clean_mode_img, 34);
        sViewsWithIds.put(R.id.add_date_setting_layout, 35);
        sViewsWithIds.put(R.id.add_date_setting_text, 36);
        sViewsWithIds.put(R.id.add_date_setting_img, 37);
        // Slots 38 and 39 pair a layout with its SwitchButton, as slots 47 and 48 do further down.
        sViewsWithIds.put(R.id.i2_layout, 38);
        sViewsWithIds.put(R.id.i2_switch, 39);
        sViewsWithIds.put(R.id.help_layout, 40);
        sViewsWithIds.put(R.id.help_text, 41);
        sViewsWithIds.put(R.id.help_img, 42);
        // The clear_cache group has a fourth slot, 46, for the cach text view.
        sViewsWithIds.put(R.id.clear_cache, 43);
        sViewsWithIds.put(R.id.clear_text, 44);
        sViewsWithIds.put(R.id.clear_image, 45);
        sViewsWithIds.put(R.id.cach, 46);
        sViewsWithIds.put(R.id.user_layout, 47);
        sViewsWithIds.put(R.id.user_switch, 48);
        sViewsWithIds.put(R.id.mobile_device_layout, 49);
        sViewsWithIds.put(R.id.mobile_device_text, 50);
        sViewsWithIds.put(R.id.mobile_device_img, 51);
        // Slots 52 to 55 are text views with no layout entry of their own in this table.
        sViewsWithIds.put(R.id.textview_service_privacy, 52);
        sViewsWithIds.put(R.id.textview_service_privacy_abstract, 53);
        sViewsWithIds.put(R.id.textview_appendix1, 54);
        sViewsWithIds.put(R.id.textview_appendix3, 55);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPrinterSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the root plus the 55 id'd views mapped above. A smaller count would leave later
        // slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityPrinterSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases. The arguments follow the base constructor's alphabetical order, so the first
        // takes slot 37 and the last takes slot 13. Each cast must match the type of the view in
        // its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.tallanor.fushi.widget.switchbutton.SwitchButton) bindings[39]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[47]
            , (com.tallanor.fushi.widget.switchbutton.SwitchButton) bindings[48]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root itself, which mapBindings fills without an entry in the id table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root
        // view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit and schedules a bind, which just clears that bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag in the mapping below. Assigning it instead of ORing makes
                // no difference, since no other bit exists.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no nested binding, this word alone decides whether a bind is pending.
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
        // No observed fields exist, so every id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole bind. There are no expressions to evaluate, so every
            // view keeps its inflated state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
