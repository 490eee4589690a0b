/*
 * Holds final references to the fifty-five id'd views of the activity_printer_settings layout,
 * created by inflating that layout or by binding an existing view. The constructor only copies
 * each argument into the field of the same name. ActivityPrinterSettingsBindingImpl decides which
 * view arrives in which argument by reading fixed slots of its mapped view array. Unlike
 * ActivityPrinterBinding, this class holds no nested binding, so nothing is marked contained, and
 * the subclass passes a local field count of 0.
 */
package com.tallanor.fushi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.R;
import com.tallanor.fushi.widget.switchbutton.SwitchButton;

public abstract class ActivityPrinterSettingsBinding extends ViewDataBinding {
  /**
   * Filled from slot 37 of the mapped array. Together with addDateSettingLayout (35) and
   * addDateSettingText (36), it forms the add_date_setting group.
   */
  @NonNull
  public final ImageView addDateSettingImg;

  @NonNull
  public final RelativeLayout addDateSettingLayout;

  @NonNull
  public final TextView addDateSettingText;

  /**
   * Filled from slot 23 and read alongside ribbonRemindingLayout (21) and ribbonReminding (22).
   */
  @NonNull
  public final ImageView aribbonRemindingLayoutImg;

  /**
   * Slots 18 to 20 hold the auto_power_off layout, text and image, in that order.
   */
  @NonNull
  public final ImageView autoPowerOffImage;

  @NonNull
  public final RelativeLayout autoPowerOffLayout;

  @NonNull
  public final TextView autoPowerOffText;

  /**
   * Slot 46, a text view mapped right after the clear_cache layout, text and image in slots 43 to
   * 45.
   */
  @NonNull
  public final TextView cach;

  /**
   * Slots 32 to 34 hold the clean_mode layout, text and image.
   */
  @NonNull
  public final ImageView cleanModeImg;

  @NonNull
  public final RelativeLayout cleanModeLayout;

  @NonNull
  public final TextView cleanModeText;

  @NonNull
  public final RelativeLayout clearCache;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView clearText;

  /**
   * Slot 3, next to versionText in slot 2 near the start of the array.
   */
  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView helpImg;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final TextView helpText;

  /**
   * Slot 38. Its switch in slot 39 is cast to SwitchButton, so the view in that slot must be that
   * class or the cast fails.
   */
  @NonNull
  public final RelativeLayout i2Layout;

  @NonNull
  public final SwitchButton i2Switch;

  /**
   * Slots 26 and 27, following the update_layout (24) and textView_update (25) entries.
   */
  @NonNull
  public final ImageView ivUpdateImage;

  @NonNull
  public final ImageView ivUpdateJ;

  @NonNull
  public final ImageView mobileDeviceImg;

  @NonNull
  public final RelativeLayout mobileDeviceLayout;

  @NonNull
  public final TextView mobileDeviceText;

  /**
   * Slot 1, the first id'd view mapped and the only LinearLayout field.
   */
  @NonNull
  public final LinearLayout printerSettingsBottom;

  @NonNull
  public final TextView ribbonReminding;

  @NonNull
  public final RelativeLayout ribbonRemindingLayout;

  /**
   * Slots 15 to 17 hold the router_setting layout, text and image.
   */
  @NonNull
  public final ImageView routerSettingImg;

  @NonNull
  public final RelativeLayout routerSettingLayout;

  @NonNull
  public final TextView routerSettingText;

  /**
   * Slots 9 to 11 hold switch_printer, and slots 6 to 8 hold switch_printer_type. These are
   * separate ids despite the similar names.
   */
  @NonNull
  public final ImageView switchPrinterImg;

  @NonNull
  public final RelativeLayout switchPrinterLayout;

  @NonNull
  public final TextView switchPrinterText;

  @NonNull
  public final ImageView switchPrinterTypeImg;

  @NonNull
  public final RelativeLayout switchPrinterTypeLayout;

  @NonNull
  public final TextView switchPrinterTypeText;

  /**
   * Slot 25. Its Roll counterpart in slot 29 belongs to the update_layout_roll group in slots 28
   * to 31.
   */
  @NonNull
  public final TextView textViewUpdate;

  @NonNull
  public final TextView textViewUpdateRoll;

  /**
   * Slots 54 and 55, the last two in the array.
   */
  @NonNull
  public final TextView textviewAppendix1;

  @NonNull
  public final TextView textviewAppendix3;

  /**
   * Slots 5 and 4 respectively, mapped before the switch groups.
   */
  @NonNull
  public final TextView textviewPrivacy;

  @NonNull
  public final TextView textviewService;

  /**
   * Slots 52 and 53, which are separate views from textviewService and textviewPrivacy.
   */
  @NonNull
  public final TextView textviewServicePrivacy;

  @NonNull
  public final TextView textviewServicePrivacyAbstract;

  @NonNull
  public final ImageView updateImageRoll;

  @NonNull
  public final ImageView updateJRoll;

  @NonNull
  public final RelativeLayout updateLayout;

  @NonNull
  public final RelativeLayout updateLayoutRoll;

  /**
   * Slot 47, paired with the SwitchButton in slot 48.
   */
  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final SwitchButton userSwitch;

  /**
   * Slot 2.
   */
  @NonNull
  public final TextView versionText;

  /**
   * Slots 12 to 14 hold the wifi_setting layout, text and image.
   */
  @NonNull
  public final ImageView wifiSettingImg;

  @NonNull
  public final RelativeLayout wifiSettingLayout;

  @NonNull
  public final TextView wifiSettingText;

  /**
   * The parameters come in the same alphabetical order as the fields, and the subclass must pass
   * its slots in exactly this order. Swapping two views of the same type by mistake would still
   * compile and would only show up as the wrong view behind a field.
   */
  protected ActivityPrinterSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addDateSettingImg, RelativeLayout addDateSettingLayout,
      TextView addDateSettingText, ImageView aribbonRemindingLayoutImg, ImageView autoPowerOffImage,
      RelativeLayout autoPowerOffLayout, TextView autoPowerOffText, TextView cach,
      ImageView cleanModeImg, RelativeLayout cleanModeLayout, TextView cleanModeText,
      RelativeLayout clearCache, ImageView clearImage, TextView clearText, TextView companyName,
      ImageView helpImg, RelativeLayout helpLayout, TextView helpText, RelativeLayout i2Layout,
      SwitchButton i2Switch, ImageView ivUpdateImage, ImageView ivUpdateJ,
      ImageView mobileDeviceImg, RelativeLayout mobileDeviceLayout, TextView mobileDeviceText,
      LinearLayout printerSettingsBottom, TextView ribbonReminding,
      RelativeLayout ribbonRemindingLayout, ImageView routerSettingImg,
      RelativeLayout routerSettingLayout, TextView routerSettingText, ImageView switchPrinterImg,
      RelativeLayout switchPrinterLayout, TextView switchPrinterText,
      ImageView switchPrinterTypeImg, RelativeLayout switchPrinterTypeLayout,
      TextView switchPrinterTypeText, TextView textViewUpdate, TextView textViewUpdateRoll,
      TextView textviewAppendix1, TextView textviewAppendix3, TextView textviewPrivacy,
      TextView textviewService, TextView textviewServicePrivacy,
      TextView textviewServicePrivacyAbstract, ImageView updateImageRoll,
      ImageView updateJRoll, RelativeLayout updateLayout, RelativeLayout updateLayoutRoll,
      RelativeLayout userLayout, SwitchButton userSwitch, TextView versionText,
      ImageView wifiSettingImg, RelativeLayout wifiSettingLayout, TextView wifiSettingText) {
    // The local field count goes to ViewDataBinding unchanged as the number of observed objects it
    // tracks. For this layout it is 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDateSettingImg = addDateSettingImg;
    this.addDateSettingLayout = addDateSettingLayout;
    this.addDateSettingText = addDateSettingText;
    this.aribbonRemindingLayoutImg = aribbonRemindingLayoutImg;
    this.autoPowerOffImage = autoPowerOffImage;
    this.autoPowerOffLayout = autoPowerOffLayout;
    this.autoPowerOffText = autoPowerOffText;
    this.cach = cach;
    this.cleanModeImg = cleanModeImg;
    this.cleanModeLayout = cleanModeLayout;
    this.cleanModeText = cleanModeText;
    this.clearCache = clearCache;
    this.clearImage = clearImage;
    this.clearText = clearText;
    this.companyName = companyName;
    this.helpImg = helpImg;
    this.helpLayout = helpLayout;
    this.helpText = helpText;
    this.i2Layout = i2Layout;
    this.i2Switch = i2Switch;
    this.ivUpdateImage = ivUpdateImage;
    this.ivUpdateJ = ivUpdateJ;
    this.mobileDeviceImg = mobileDeviceImg;
    this.mobileDeviceLayout = mobileDeviceLayout;
    this.mobileDeviceText = mobileDeviceText;
    this.printerSettingsBottom = printerSettingsBottom;
    this.ribbonReminding = ribbonReminding;
    this.ribbonRemindingLayout = ribbonRemindingLayout;
    this.routerSettingImg = routerSettingImg;
    this.routerSettingLayout = routerSettingLayout;
    this.routerSettingText = routerSettingText;
    this.switchPrinterImg = switchPrinterImg;
    this.switchPrinterLayout = switchPrinterLayout;
    this.switchPrinterText = switchPrinterText;
    this.switchPrinterTypeImg = switchPrinterTypeImg;
    this.switchPrinterTypeLayout = switchPrinterTypeLayout;
    this.switchPrinterTypeText = switchPrinterTypeText;
    this.textViewUpdate = textViewUpdate;
    this.textViewUpdateRoll = textViewUpdateRoll;
    this.textviewAppendix1 = textviewAppendix1;
    this.textviewAppendix3 = textviewAppendix3;
    this.textviewPrivacy = textviewPrivacy;
    this.textviewService = textviewService;
    this.textviewServicePrivacy = textviewServicePrivacy;
    this.textviewServicePrivacyAbstract = textviewServicePrivacyAbstract;
    this.updateImageRoll = updateImageRoll;
    this.updateJRoll = updateJRoll;
    this.updateLayout = updateLayout;
    this.updateLayoutRoll = updateLayoutRoll;
    this.userLayout = userLayout;
    this.userSwitch = userSwitch;
    this.versionText = versionText;
    this.wifiSettingImg = wifiSettingImg;
    this.wifiSettingLayout = wifiSettingLayout;
    this.wifiSettingText = wifiSettingText;
  }

  @NonNull
  public static ActivityPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view takes layout parameters from root but is not added to it.
    return ViewDataBinding.<ActivityPrinterSettingsBinding>inflateInternal(inflater, R.layout.activity_printer_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and defers to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<ActivityPrinterSettingsBinding>inflateInternal(inflater, R.layout.activity_printer_settings, null, false, component);
  }

  public static ActivityPrinterSettingsBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPrinterSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding creates for the view, and the cast
    // narrows the result to this type.
    return (ActivityPrinterSettingsBinding)bind(component, view, R.layout.activity_printer_settings);
  }
}
