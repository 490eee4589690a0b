/*
 * Resolves a layout resource id and the tag on an inflated root view into the matching
 * data-binding object for 65 layouts, and turns tag strings back into layout resource ids.
 * getDataBinder first maps the resource id to a dense local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * then switches on that local id: ids 1 to 50 are handled in its own switch and 51 to 65 in
 * internalGetViewDataBinding1. Each case compares the view's tag with one exact string and either
 * constructs the binding or throws. getLayoutId reads InnerLayoutIdLookup, convertBrIdToString
 * reads InnerBrLookup, and collectDependencies hands back one further mapper from the data-binding
 * base adapters library. All lookup tables are static and filled once in static initializers, and
 * the class has no instance fields, so calls share no per-object state.
 */
package com.tallanor.fushi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallanor.fushi.databinding.ActivityAboutAppBindingImpl;
import com.tallanor.fushi.databinding.ActivityAddDateBindingImpl;
import com.tallanor.fushi.databinding.ActivityAddPrinterBindingImpl;
import com.tallanor.fushi.databinding.ActivityAlbumEditBindingImpl;
import com.tallanor.fushi.databinding.ActivityAutoPoweroffSettingBindingImpl;
import com.tallanor.fushi.databinding.ActivityBorderFragmentLayoutBindingImpl;
import com.tallanor.fushi.databinding.ActivityCleanModeBindingImpl;
import com.tallanor.fushi.databinding.ActivityDialogDeviceListLayoutBindingImpl;
import com.tallanor.fushi.databinding.ActivityDialogEditLayoutBindingImpl;
import com.tallanor.fushi.databinding.ActivityDialogUndeterminedphotosLayoutBindingImpl;
import com.tallanor.fushi.databinding.ActivityDocumentLayoutBindingImpl;
import com.tallanor.fushi.databinding.ActivityEditItemtColorLayoutBindingImpl;
import com.tallanor.fushi.databinding.ActivityEditItemtFontLayoutBindingImpl;
import com.tallanor.fushi.databinding.ActivityEditItemtLayoutBindingImpl;
import com.tallanor.fushi.databinding.ActivityFileListBindingImpl;
import com.tallanor.fushi.databinding.ActivityFileListDetailsBindingImpl;
import com.tallanor.fushi.databinding.ActivityFilterFragmentLayoutBindingImpl;
import com.tallanor.fushi.databinding.ActivityHelpLayoutBindingImpl;
import com.tallanor.fushi.databinding.ActivityI2SetBindingImpl;
import com.tallanor.fushi.databinding.ActivityIdPhotoEditLayoutBindingImpl;
import com.tallanor.fushi.databinding.ActivityIdPhotoReplaceBackBindingImpl;
import com.tallanor.fushi.databinding.ActivityLayoutIdPhotoPreviewBindingImpl;
import com.tallanor.fushi.databinding.ActivityLayoutPreviewBindingImpl;
import com.tallanor.fushi.databinding.ActivityLocalAlbumBindingImpl;
import com.tallanor.fushi.databinding.ActivityLocalAlbumDetailBindingImpl;
import com.tallanor.fushi.databinding.ActivityMainBindingImpl;
import com.tallanor.fushi.databinding.ActivityMobileSettingBindingImpl;
import com.tallanor.fushi.databinding.ActivityPhotoPreviewBindingImpl;
import com.tallanor.fushi.databinding.ActivityPictureSelectionBindingImpl;
import com.tallanor.fushi.databinding.ActivityPreviewBindingImpl;
import com.tallanor.fushi.databinding.ActivityPrint2BindingImpl;
import com.tallanor.fushi.databinding.ActivityPrintBindingImpl;
import com.tallanor.fushi.databinding.ActivityPrinterBindingImpl;
import com.tallanor.fushi.databinding.ActivityPrinterSettingsBindingImpl;
import com.tallanor.fushi.databinding.ActivityPrintertypeChooseBindingImpl;
import com.tallanor.fushi.databinding.ActivityPrintertypeChooseView1BindingImpl;
import com.tallanor.fushi.databinding.ActivityPrintertypeChooseView2BindingImpl;
import com.tallanor.fushi.databinding.ActivityRouteSettingsBindingImpl;
import com.tallanor.fushi.databinding.ActivitySaveNumberPicturesBindingImpl;
import com.tallanor.fushi.databinding.ActivitySplashBindingImpl;
import com.tallanor.fushi.databinding.ActivityStartBindingImpl;
import com.tallanor.fushi.databinding.ActivityStencilPreviewBindingImpl;
import com.tallanor.fushi.databinding.ActivityStencilPrintingBindingImpl;
import com.tallanor.fushi.databinding.ActivityTopBindingImpl;
import com.tallanor.fushi.databinding.ActivityTopMain2BindingImpl;
import com.tallanor.fushi.databinding.ActivityTopMain3BindingImpl;
import com.tallanor.fushi.databinding.ActivityTopOldBindingImpl;
import com.tallanor.fushi.databinding.ActivityTopPrintBindingImpl;
import com.tallanor.fushi.databinding.ActivityUndeterminedPhotosBindingImpl;
import com.tallanor.fushi.databinding.ActivityUpdateFirmwareBindingImpl;
import com.tallanor.fushi.databinding.ActivityWebviewBindingImpl;
import com.tallanor.fushi.databinding.ActivityWifiSettingsBindingImpl;
import com.tallanor.fushi.databinding.DialogPrintertypeChooseBindingImpl;
import com.tallanor.fushi.databinding.DialogPrintertypeChooseView1BindingImpl;
import com.tallanor.fushi.databinding.DialogPrintertypeChooseView2BindingImpl;
import com.tallanor.fushi.databinding.FragmentMainBindingImpl;
import com.tallanor.fushi.databinding.FragmentMainNew2BindingImpl;
import com.tallanor.fushi.databinding.FragmentMainNew3BindingImpl;
import com.tallanor.fushi.databinding.FragmentMainNewBindingImpl;
import com.tallanor.fushi.databinding.IncludeSplashWebBindingImpl;
import com.tallanor.fushi.databinding.LocalAlbumBindingImpl;
import com.tallanor.fushi.databinding.LocalAlbumDetailBindingImpl;
import com.tallanor.fushi.databinding.LocalAlbumEditLayoutBindingImpl;
import com.tallanor.fushi.databinding.LocalTemplateEditsLayoutBindingImpl;
import com.tallanor.fushi.databinding.PuzzlePhotoselectLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to binding classes for the 65 layouts listed here. Adding
 * a layout needs four matching entries: a local id constant, a put into INTERNAL_LAYOUT_ID_LOOKUP,
 * a case in the switch for its block of 50, and its tag string in InnerLayoutIdLookup. Missing any
 * one of them makes that layout resolve to null or 0, or fail its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 65 without gaps, in the same order as the switch cases. The value
   * decides which switch block handles the layout, so renumbering can move a case's required place
   * between the two methods.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  /**
   * Each constant from here on is one more than the previous. A value reused by two constants in
   * the same switch block would give duplicate case labels and fail compilation, and one reused
   * across blocks would make the lookup send two layouts to the same case.
   */
  private static final int LAYOUT_ACTIVITYADDDATE = 2;

  private static final int LAYOUT_ACTIVITYADDPRINTER = 3;

  private static final int LAYOUT_ACTIVITYALBUMEDIT = 4;

  private static final int LAYOUT_ACTIVITYAUTOPOWEROFFSETTING = 5;

  private static final int LAYOUT_ACTIVITYBORDERFRAGMENTLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYCLEANMODE = 7;

  private static final int LAYOUT_ACTIVITYDIALOGDEVICELISTLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYDIALOGEDITLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYDIALOGUNDETERMINEDPHOTOSLAYOUT = 10;

  private static final int LAYOUT_ACTIVITYDOCUMENTLAYOUT = 11;

  private static final int LAYOUT_ACTIVITYEDITITEMTCOLORLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYEDITITEMTFONTLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYEDITITEMTLAYOUT = 14;

  private static final int LAYOUT_ACTIVITYFILELIST = 15;

  private static final int LAYOUT_ACTIVITYFILELISTDETAILS = 16;

  private static final int LAYOUT_ACTIVITYFILTERFRAGMENTLAYOUT = 17;

  private static final int LAYOUT_ACTIVITYHELPLAYOUT = 18;

  private static final int LAYOUT_ACTIVITYI2SET = 19;

  private static final int LAYOUT_ACTIVITYIDPHOTOEDITLAYOUT = 20;

  private static final int LAYOUT_ACTIVITYIDPHOTOREPLACEBACK = 21;

  private static final int LAYOUT_ACTIVITYLAYOUTIDPHOTOPREVIEW = 22;

  private static final int LAYOUT_ACTIVITYLAYOUTPREVIEW = 23;

  /**
   * Local id 24 belongs to activity_local_album_detail, while the shorter activity_local_album
   * gets 62 further down. The two sit in different switch blocks, so moving either value across
   * the 50 boundary also means moving its case to the other method.
   */
  private static final int LAYOUT_ACTIVITYLOCALALBUMDETAIL = 24;

  private static final int LAYOUT_ACTIVITYMAIN = 25;

  private static final int LAYOUT_ACTIVITYMOBILESETTING = 26;

  private static final int LAYOUT_ACTIVITYPHOTOPREVIEW = 27;

  private static final int LAYOUT_ACTIVITYPICTURESELECTION = 28;

  private static final int LAYOUT_ACTIVITYPREVIEW = 29;

  private static final int LAYOUT_ACTIVITYPRINT = 30;

  private static final int LAYOUT_ACTIVITYPRINT2 = 31;

  private static final int LAYOUT_ACTIVITYPRINTER = 32;

  private static final int LAYOUT_ACTIVITYPRINTERSETTINGS = 33;

  private static final int LAYOUT_ACTIVITYPRINTERTYPECHOOSE = 34;

  private static final int LAYOUT_ACTIVITYPRINTERTYPECHOOSEVIEW1 = 35;

  private static final int LAYOUT_ACTIVITYPRINTERTYPECHOOSEVIEW2 = 36;

  private static final int LAYOUT_ACTIVITYROUTESETTINGS = 37;

  private static final int LAYOUT_ACTIVITYSAVENUMBERPICTURES = 38;

  private static final int LAYOUT_ACTIVITYSPLASH = 39;

  private static final int LAYOUT_ACTIVITYSTART = 40;

  private static final int LAYOUT_ACTIVITYSTENCILPREVIEW = 41;

  private static final int LAYOUT_ACTIVITYSTENCILPRINTING = 42;

  private static final int LAYOUT_ACTIVITYTOP = 43;

  private static final int LAYOUT_ACTIVITYTOPMAIN2 = 44;

  private static final int LAYOUT_ACTIVITYTOPMAIN3 = 45;

  private static final int LAYOUT_ACTIVITYUNDETERMINEDPHOTOS = 46;

  private static final int LAYOUT_ACTIVITYUPDATEFIRMWARE = 47;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 48;

  private static final int LAYOUT_ACTIVITYWIFISETTINGS = 49;

  /**
   * 50 is the highest id the first switch handles. Since (50 - 1) / 50 = 0, this layout must keep
   * its case in getDataBinder itself.
   */
  private static final int LAYOUT_DIALOGPRINTERTYPECHOOSE = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGPRINTERTYPECHOOSEVIEW1 = 51;

  private static final int LAYOUT_DIALOGPRINTERTYPECHOOSEVIEW2 = 52;

  private static final int LAYOUT_FRAGMENTMAIN = 53;

  private static final int LAYOUT_FRAGMENTMAINNEW = 54;

  private static final int LAYOUT_FRAGMENTMAINNEW2 = 55;

  private static final int LAYOUT_FRAGMENTMAINNEW3 = 56;

  private static final int LAYOUT_INCLUDESPLASHWEB = 57;

  private static final int LAYOUT_LOCALALBUM = 58;

  private static final int LAYOUT_LOCALALBUMEDITLAYOUT = 59;

  private static final int LAYOUT_LOCALTEMPLATEEDITSLAYOUT = 60;

  private static final int LAYOUT_PUZZLEPHOTOSELECTLAYOUT = 61;

  /**
   * Ids 1 to 61 follow the alphabetical order of the layout names, and 62 to 65 sit after that
   * run. 62 still lands in the second block, since (62 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYLOCALALBUM = 62;

  private static final int LAYOUT_ACTIVITYTOPOLD = 63;

  private static final int LAYOUT_ACTIVITYTOPPRINT = 64;

  /**
   * 65 is the highest local id. A new layout would take 66, which (66 - 1) / 50 = 1 still routes
   * to the second method, so its case must be added there.
   */
  private static final int LAYOUT_LOCALALBUMDETAIL = 65;

  /**
   * The initial capacity equals the 65 layouts registered below. The array still grows if more are
   * added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Keys are R.layout resource ids and values are the local ids above. Resource ids are assigned
    // by the build and are not the small dense numbers 1 to 65, so this table is what turns them
    // into switchable values. A repeated resource id would keep only the last local id put for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_date, LAYOUT_ACTIVITYADDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_printer, LAYOUT_ACTIVITYADDPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_edit, LAYOUT_ACTIVITYALBUMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_poweroff_setting, LAYOUT_ACTIVITYAUTOPOWEROFFSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_border_fragment_layout, LAYOUT_ACTIVITYBORDERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean_mode, LAYOUT_ACTIVITYCLEANMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_device_list_layout, LAYOUT_ACTIVITYDIALOGDEVICELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_edit_layout, LAYOUT_ACTIVITYDIALOGEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_undeterminedphotos_layout, LAYOUT_ACTIVITYDIALOGUNDETERMINEDPHOTOSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_layout, LAYOUT_ACTIVITYDOCUMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_itemt_color_layout, LAYOUT_ACTIVITYEDITITEMTCOLORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_itemt_font_layout, LAYOUT_ACTIVITYEDITITEMTFONTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_itemt_layout, LAYOUT_ACTIVITYEDITITEMTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_list, LAYOUT_ACTIVITYFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_list_details, LAYOUT_ACTIVITYFILELISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_fragment_layout, LAYOUT_ACTIVITYFILTERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_layout, LAYOUT_ACTIVITYHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_i2_set, LAYOUT_ACTIVITYI2SET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_photo_edit_layout, LAYOUT_ACTIVITYIDPHOTOEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_photo_replace_back, LAYOUT_ACTIVITYIDPHOTOREPLACEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_layout_id_photo_preview, LAYOUT_ACTIVITYLAYOUTIDPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_layout_preview, LAYOUT_ACTIVITYLAYOUTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_album_detail, LAYOUT_ACTIVITYLOCALALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_setting, LAYOUT_ACTIVITYMOBILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_preview, LAYOUT_ACTIVITYPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_selection, LAYOUT_ACTIVITYPICTURESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print, LAYOUT_ACTIVITYPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print2, LAYOUT_ACTIVITYPRINT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_printer, LAYOUT_ACTIVITYPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_printer_settings, LAYOUT_ACTIVITYPRINTERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_printertype_choose, LAYOUT_ACTIVITYPRINTERTYPECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_printertype_choose_view1, LAYOUT_ACTIVITYPRINTERTYPECHOOSEVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_printertype_choose_view2, LAYOUT_ACTIVITYPRINTERTYPECHOOSEVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_settings, LAYOUT_ACTIVITYROUTESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_number_pictures, LAYOUT_ACTIVITYSAVENUMBERPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stencil_preview, LAYOUT_ACTIVITYSTENCILPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stencil_printing, LAYOUT_ACTIVITYSTENCILPRINTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top, LAYOUT_ACTIVITYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_main2, LAYOUT_ACTIVITYTOPMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_main3, LAYOUT_ACTIVITYTOPMAIN3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_undetermined_photos, LAYOUT_ACTIVITYUNDETERMINEDPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_firmware, LAYOUT_ACTIVITYUPDATEFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_settings, LAYOUT_ACTIVITYWIFISETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_printertype_choose, LAYOUT_DIALOGPRINTERTYPECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_printertype_choose_view1, LAYOUT_DIALOGPRINTERTYPECHOOSEVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_printertype_choose_view2, LAYOUT_DIALOGPRINTERTYPECHOOSEVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_new, LAYOUT_FRAGMENTMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_new2, LAYOUT_FRAGMENTMAINNEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_new3, LAYOUT_FRAGMENTMAINNEW3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_web, LAYOUT_INCLUDESPLASHWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_album, LAYOUT_LOCALALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_album_edit_layout, LAYOUT_LOCALALBUMEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_template_edits_layout, LAYOUT_LOCALTEMPLATEEDITSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.puzzle_photoselect_layout, LAYOUT_PUZZLEPHOTOSELECTLAYOUT);
    // These last four puts follow local-id order rather than the name order of the lines above.
    // SparseIntArray keeps its keys sorted internally, so insertion order has no effect on
    // lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_album, LAYOUT_ACTIVITYLOCALALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_old, LAYOUT_ACTIVITYTOPOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_print, LAYOUT_ACTIVITYTOPPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_album_detail, LAYOUT_LOCALALBUMDETAIL);
  }

  /**
   * Builds the binding for a single root view. A resource id absent from INTERNAL_LAYOUT_ID_LOOKUP
   * yields local id 0, and the method returns null without reading the view's tag. A registered id
   * with a null tag throws RuntimeException. A non-null tag that differs from the one expected
   * string throws IllegalArgumentException naming the layout and the received tag. Example: for
   * R.layout.activity_main the lookup gives 25, the first switch reaches its case, and the view
   * must carry the tag layout/activity_main_0 to get an ActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Local ids start at 1, so 0 can only mean the
    // resource id is not registered here, and the test below separates the two cases.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so an unregistered layout
      // never touches view. For a registered one, a null view fails on this call with a
      // NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of ids 1 to 50 has a case below that either returns or throws. Control therefore only
      // falls out of this switch for ids 51 and above.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTAPP: {
          // The tag literal is the receiver of equals. A tag that is not a String, or any other
          // String, simply compares false and leads to the throw below rather than to a cast
          // failure.
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBindingImpl(component, view);
          }
          // The message includes the tag's string form, so a mismatched view shows which tag it
          // actually carried.
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDATE: {
          if ("layout/activity_add_date_0".equals(tag)) {
            return new ActivityAddDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPRINTER: {
          if ("layout/activity_add_printer_0".equals(tag)) {
            return new ActivityAddPrinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_printer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUMEDIT: {
          if ("layout/activity_album_edit_0".equals(tag)) {
            return new ActivityAlbumEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTOPOWEROFFSETTING: {
          if ("layout/activity_auto_poweroff_setting_0".equals(tag)) {
            return new ActivityAutoPoweroffSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_poweroff_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBORDERFRAGMENTLAYOUT: {
          if ("layout/activity_border_fragment_layout_0".equals(tag)) {
            return new ActivityBorderFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_border_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANMODE: {
          if ("layout/activity_clean_mode_0".equals(tag)) {
            return new ActivityCleanModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOGDEVICELISTLAYOUT: {
          if ("layout/activity_dialog_device_list_layout_0".equals(tag)) {
            return new ActivityDialogDeviceListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog_device_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOGEDITLAYOUT: {
          if ("layout/activity_dialog_edit_layout_0".equals(tag)) {
            return new ActivityDialogEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOGUNDETERMINEDPHOTOSLAYOUT: {
          if ("layout/activity_dialog_undeterminedphotos_layout_0".equals(tag)) {
            return new ActivityDialogUndeterminedphotosLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog_undeterminedphotos_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTLAYOUT: {
          if ("layout/activity_document_layout_0".equals(tag)) {
            return new ActivityDocumentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITITEMTCOLORLAYOUT: {
          if ("layout/activity_edit_itemt_color_layout_0".equals(tag)) {
            return new ActivityEditItemtColorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_itemt_color_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITITEMTFONTLAYOUT: {
          if ("layout/activity_edit_itemt_font_layout_0".equals(tag)) {
            return new ActivityEditItemtFontLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_itemt_font_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITITEMTLAYOUT: {
          if ("layout/activity_edit_itemt_layout_0".equals(tag)) {
            return new ActivityEditItemtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_itemt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILELIST: {
          if ("layout/activity_file_list_0".equals(tag)) {
            return new ActivityFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILELISTDETAILS: {
          if ("layout/activity_file_list_details_0".equals(tag)) {
            return new ActivityFileListDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_list_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERFRAGMENTLAYOUT: {
          if ("layout/activity_filter_fragment_layout_0".equals(tag)) {
            return new ActivityFilterFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPLAYOUT: {
          if ("layout/activity_help_layout_0".equals(tag)) {
            return new ActivityHelpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYI2SET: {
          if ("layout/activity_i2_set_0".equals(tag)) {
            return new ActivityI2SetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_i2_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDPHOTOEDITLAYOUT: {
          if ("layout/activity_id_photo_edit_layout_0".equals(tag)) {
            return new ActivityIdPhotoEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_photo_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDPHOTOREPLACEBACK: {
          if ("layout/activity_id_photo_replace_back_0".equals(tag)) {
            return new ActivityIdPhotoReplaceBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_photo_replace_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAYOUTIDPHOTOPREVIEW: {
          if ("layout/activity_layout_id_photo_preview_0".equals(tag)) {
            return new ActivityLayoutIdPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_layout_id_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAYOUTPREVIEW: {
          if ("layout/activity_layout_preview_0".equals(tag)) {
            return new ActivityLayoutPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_layout_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALALBUMDETAIL: {
          if ("layout/activity_local_album_detail_0".equals(tag)) {
            return new ActivityLocalAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // The expected tag is the layout name with a layout/ prefix and a _0 suffix. The same
          // string is a key in InnerLayoutIdLookup, so getLayoutId maps it back to
          // R.layout.activity_main.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILESETTING: {
          if ("layout/activity_mobile_setting_0".equals(tag)) {
            return new ActivityMobileSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOPREVIEW: {
          if ("layout/activity_photo_preview_0".equals(tag)) {
            return new ActivityPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURESELECTION: {
          if ("layout/activity_picture_selection_0".equals(tag)) {
            return new ActivityPictureSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINT: {
          if ("layout/activity_print_0".equals(tag)) {
            return new ActivityPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINT2: {
          if ("layout/activity_print2_0".equals(tag)) {
            return new ActivityPrint2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTER: {
          if ("layout/activity_printer_0".equals(tag)) {
            return new ActivityPrinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_printer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTERSETTINGS: {
          if ("layout/activity_printer_settings_0".equals(tag)) {
            return new ActivityPrinterSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_printer_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTERTYPECHOOSE: {
          if ("layout/activity_printertype_choose_0".equals(tag)) {
            return new ActivityPrintertypeChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_printertype_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTERTYPECHOOSEVIEW1: {
          if ("layout/activity_printertype_choose_view1_0".equals(tag)) {
            return new ActivityPrintertypeChooseView1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_printertype_choose_view1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTERTYPECHOOSEVIEW2: {
          if ("layout/activity_printertype_choose_view2_0".equals(tag)) {
            return new ActivityPrintertypeChooseView2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_printertype_choose_view2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTESETTINGS: {
          if ("layout/activity_route_settings_0".equals(tag)) {
            return new ActivityRouteSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVENUMBERPICTURES: {
          if ("layout/activity_save_number_pictures_0".equals(tag)) {
            return new ActivitySaveNumberPicturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_number_pictures is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTENCILPREVIEW: {
          if ("layout/activity_stencil_preview_0".equals(tag)) {
            return new ActivityStencilPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stencil_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTENCILPRINTING: {
          if ("layout/activity_stencil_printing_0".equals(tag)) {
            return new ActivityStencilPrintingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stencil_printing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOP: {
          if ("layout/activity_top_0".equals(tag)) {
            return new ActivityTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPMAIN2: {
          if ("layout/activity_top_main2_0".equals(tag)) {
            return new ActivityTopMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPMAIN3: {
          if ("layout/activity_top_main3_0".equals(tag)) {
            return new ActivityTopMain3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_main3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNDETERMINEDPHOTOS: {
          if ("layout/activity_undetermined_photos_0".equals(tag)) {
            return new ActivityUndeterminedPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_undetermined_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEFIRMWARE: {
          if ("layout/activity_update_firmware_0".equals(tag)) {
            return new ActivityUpdateFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFISETTINGS: {
          if ("layout/activity_wifi_settings_0".equals(tag)) {
            return new ActivityWifiSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_settings is invalid. Received: " + tag);
        }
        // Local id 50 is the last case in this switch. Because (50 - 1) / 50 is 0, moving its case
        // to the second method would leave it unreachable, and the layout would resolve to null.
        case  LAYOUT_DIALOGPRINTERTYPECHOOSE: {
          if ("layout/dialog_printertype_choose_0".equals(tag)) {
            return new DialogPrintertypeChooseBindingImpl(component, view);
          }
          // Like every case above, this throw ends the method, so a registered layout with a wrong
          // tag never reaches the second-block check below.
          throw new IllegalArgumentException("The tag for dialog_printertype_choose is invalid. Received: " + tag);
        }
      }
      // Layouts 51 to 100 are handled by the second lookup method
      if ((localizedLayoutId - 1) / 50 == 1) {
        // Worked cases: id 51 gives (51 - 1) / 50 = 1 and id 65 gives 64 / 50 = 1, so both are
        // delegated. The tag passed along has already passed the null check. An id of 101 would
        // give 100 / 50 = 2 and fall through to the null return.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Null is returned here for unregistered resource ids, and it would be for any local id above
    // 100, none of which the lookup table contains.
    return null;
  }

  /**
   * Multi-view overload. It returns null for a null or empty array, for an unregistered resource
   * id, and also for a registered one whose first view has a tag, because no layout has a case in
   * this method. Its only exception is the RuntimeException for a registered layout whose first
   * view has a null tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check runs before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and the other views in the array are not read. A
      // null first element fails on this call.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string such as layout/activity_main_0 back to the R.layout resource id for
   * activity_main, the same kind of id getDataBinder takes as layoutId. Matching is exact and
   * case-sensitive, because HashMap compares String keys with equals. A null or unknown tag yields
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has an int branch and an Integer branch, so its type is int and tmpVal is
    // unboxed. The null test runs first, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a BR id. The table holds only id 0, named _all, so every other id,
   * including negative ones, returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this one
    // and cannot be imported alongside it. A new instance is created on every call, and the list
    // is not cached.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 51 to 65, the second block of 50. The tag is already known to be non-null
   * when this is called.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case below follows the first switch: an exact tag match builds the binding, and
    // anything else throws IllegalArgumentException. Only ids without a case reach the return
    // after the switch.
    switch(internalId) {
      // The two dialog_printertype_choose view layouts sit here, while dialog_printertype_choose
      // itself (50) sits in the first switch. Only the numeric boundary separates them.
      case  LAYOUT_DIALOGPRINTERTYPECHOOSEVIEW1: {
        if ("layout/dialog_printertype_choose_view1_0".equals(tag)) {
          return new DialogPrintertypeChooseView1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_printertype_choose_view1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRINTERTYPECHOOSEVIEW2: {
        if ("layout/dialog_printertype_choose_view2_0".equals(tag)) {
          return new DialogPrintertypeChooseView2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_printertype_choose_view2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINNEW: {
        if ("layout/fragment_main_new_0".equals(tag)) {
          return new FragmentMainNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINNEW2: {
        if ("layout/fragment_main_new2_0".equals(tag)) {
          return new FragmentMainNew2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_new2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINNEW3: {
        if ("layout/fragment_main_new3_0".equals(tag)) {
          return new FragmentMainNew3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_new3 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESPLASHWEB: {
        if ("layout/include_splash_web_0".equals(tag)) {
          return new IncludeSplashWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_splash_web is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALALBUM: {
        if ("layout/local_album_0".equals(tag)) {
          return new LocalAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_album is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALALBUMEDITLAYOUT: {
        if ("layout/local_album_edit_layout_0".equals(tag)) {
          return new LocalAlbumEditLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_album_edit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALTEMPLATEEDITSLAYOUT: {
        if ("layout/local_template_edits_layout_0".equals(tag)) {
          return new LocalTemplateEditsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_template_edits_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PUZZLEPHOTOSELECTLAYOUT: {
        if ("layout/puzzle_photoselect_layout_0".equals(tag)) {
          return new PuzzlePhotoselectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for puzzle_photoselect_layout is invalid. Received: " + tag);
      }
      // Ids 62 to 65 follow the alphabetical run of 51 to 61 but are ordinary cases in this block.
      // Their order here matches their numbers, not their names, and Java switch semantics make
      // case order irrelevant to which case matches.
      case  LAYOUT_ACTIVITYLOCALALBUM: {
        if ("layout/activity_local_album_0".equals(tag)) {
          return new ActivityLocalAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPOLD: {
        if ("layout/activity_top_old_0".equals(tag)) {
          return new ActivityTopOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPPRINT: {
        if ("layout/activity_top_print_0".equals(tag)) {
          return new ActivityTopPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_print is invalid. Received: " + tag);
      }
      // 65 is the last case. A layout given id 66 would need a case added here; otherwise the
      // switch falls through, and null is returned even for a view with a valid tag.
      case  LAYOUT_LOCALALBUMDETAIL: {
        if ("layout/local_album_detail_0".equals(tag)) {
          return new LocalAlbumDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_album_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for ids 51 to 100 that have no case here, currently 66 to 100. The lookup table
    // never produces any of these ids.
    return null;
  }

  /**
   * Holds the names of the BR ids known to this module. Being a static nested class, it is
   * initialized when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself
   * is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // SparseArray keeps one value per key, so a second put with key 0 would replace _all rather
      // than add a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId, and like InnerBrLookup it is
   * initialized on first access to sKeys. Its keys must be the exact strings the switch cases
   * compare against, or getLayoutId and getDataBinder will disagree about which layout a tag
   * belongs to.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 65 matches the number of tags put below. It is only a sizing hint, and the
     * map still grows if more entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Every key has the form layout/<name>_0, and its value is the R.layout id of that same
      // name. A second put with an existing key would overwrite the earlier layout id.
      sKeys.put("layout/activity_about_app_0", R.layout.activity_about_app);
      sKeys.put("layout/activity_add_date_0", R.layout.activity_add_date);
      sKeys.put("layout/activity_add_printer_0", R.layout.activity_add_printer);
      sKeys.put("layout/activity_album_edit_0", R.layout.activity_album_edit);
      sKeys.put("layout/activity_auto_poweroff_setting_0", R.layout.activity_auto_poweroff_setting);
      sKeys.put("layout/activity_border_fragment_layout_0", R.layout.activity_border_fragment_layout);
      sKeys.put("layout/activity_clean_mode_0", R.layout.activity_clean_mode);
      sKeys.put("layout/activity_dialog_device_list_layout_0", R.layout.activity_dialog_device_list_layout);
      sKeys.put("layout/activity_dialog_edit_layout_0", R.layout.activity_dialog_edit_layout);
      sKeys.put("layout/activity_dialog_undeterminedphotos_layout_0", R.layout.activity_dialog_undeterminedphotos_layout);
      sKeys.put("layout/activity_document_layout_0", R.layout.activity_document_layout);
      sKeys.put("layout/activity_edit_itemt_color_layout_0", R.layout.activity_edit_itemt_color_layout);
      sKeys.put("layout/activity_edit_itemt_font_layout_0", R.layout.activity_edit_itemt_font_layout);
      sKeys.put("layout/activity_edit_itemt_layout_0", R.layout.activity_edit_itemt_layout);
      sKeys.put("layout/activity_file_list_0", R.layout.activity_file_list);
      sKeys.put("layout/activity_file_list_details_0", R.layout.activity_file_list_details);
      sKeys.put("layout/activity_filter_fragment_layout_0", R.layout.activity_filter_fragment_layout);
      sKeys.put("layout/activity_help_layout_0", R.layout.activity_help_layout);
      sKeys.put("layout/activity_i2_set_0", R.layout.activity_i2_set);
      sKeys.put("layout/activity_id_photo_edit_layout_0", R.layout.activity_id_photo_edit_layout);
      sKeys.put("layout/activity_id_photo_replace_back_0", R.layout.activity_id_photo_replace_back);
      sKeys.put("layout/activity_layout_id_photo_preview_0", R.layout.activity_layout_id_photo_preview);
      sKeys.put("layout/activity_layout_preview_0", R.layout.activity_layout_preview);
      sKeys.put("layout/activity_local_album_detail_0", R.layout.activity_local_album_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mobile_setting_0", R.layout.activity_mobile_setting);
      sKeys.put("layout/activity_photo_preview_0", R.layout.activity_photo_preview);
      sKeys.put("layout/activity_picture_selection_0", R.layout.activity_picture_selection);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_print_0", R.layout.activity_print);
      sKeys.put("layout/activity_print2_0", R.layout.activity_print2);
      sKeys.put("layout/activity_printer_0", R.layout.activity_printer);
      sKeys.put("layout/activity_printer_settings_0", R.layout.activity_printer_settings);
      sKeys.put("layout/activity_printertype_choose_0", R.layout.activity_printertype_choose);
      sKeys.put("layout/activity_printertype_choose_view1_0", R.layout.activity_printertype_choose_view1);
      sKeys.put("layout/activity_printertype_choose_view2_0", R.layout.activity_printertype_choose_view2);
      sKeys.put("layout/activity_route_settings_0", R.layout.activity_route_settings);
      sKeys.put("layout/activity_save_number_pictures_0", R.layout.activity_save_number_pictures);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_stencil_preview_0", R.layout.activity_stencil_preview);
      sKeys.put("layout/activity_stencil_printing_0", R.layout.activity_stencil_printing);
      sKeys.put("layout/activity_top_0", R.layout.activity_top);
      sKeys.put("layout/activity_top_main2_0", R.layout.activity_top_main2);
      sKeys.put("layout/activity_top_main3_0", R.layout.activity_top_main3);
      sKeys.put("layout/activity_undetermined_photos_0", R.layout.activity_undetermined_photos);
      sKeys.put("layout/activity_update_firmware_0", R.layout.activity_update_firmware);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_wifi_settings_0", R.layout.activity_wifi_settings);
      sKeys.put("layout/dialog_printertype_choose_0", R.layout.dialog_printertype_choose);
      sKeys.put("layout/dialog_printertype_choose_view1_0", R.layout.dialog_printertype_choose_view1);
      sKeys.put("layout/dialog_printertype_choose_view2_0", R.layout.dialog_printertype_choose_view2);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_main_new_0", R.layout.fragment_main_new);
      sKeys.put("layout/fragment_main_new2_0", R.layout.fragment_main_new2);
      sKeys.put("layout/fragment_main_new3_0", R.layout.fragment_main_new3);
      sKeys.put("layout/include_splash_web_0", R.layout.include_splash_web);
      sKeys.put("layout/local_album_0", R.layout.local_album);
      sKeys.put("layout/local_album_edit_layout_0", R.layout.local_album_edit_layout);
      sKeys.put("layout/local_template_edits_layout_0", R.layout.local_template_edits_layout);
      sKeys.put("layout/puzzle_photoselect_layout_0", R.layout.puzzle_photoselect_layout);
      // These four entries follow local ids 62 to 65 rather than name order. HashMap ignores
      // insertion order, so their position does not affect lookups.
      sKeys.put("layout/activity_local_album_0", R.layout.activity_local_album);
      sKeys.put("layout/activity_top_old_0", R.layout.activity_top_old);
      sKeys.put("layout/activity_top_print_0", R.layout.activity_top_print);
      sKeys.put("layout/local_album_detail_0", R.layout.local_album_detail);
    }
  }
}
