/*
 * Converts between layout resource ids, the string tags on a layout's root view, and the integer
 * ids of bindable property names, and builds the binding object for a given view. getDataBinder
 * maps an R.layout id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then switches
 * on that constant. It checks the root view's tag against the expected "layout/<name>_0" string
 * before constructing the binding. getLayoutId goes the other way, from tag to R.layout id,
 * through InnerLayoutIdLookup, whose keys are the same strings the switch compares. All tables are
 * filled in static initializers when their classes load, and the shown methods only read them.
 */
package com.dalnoren.two;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.databinding.ActivityLocationFilterBindingImpl;
import com.dalnoren.two.databinding.CategoryBannerBindingImpl;
import com.dalnoren.two.databinding.CompactResultListObjectItemBindingImpl;
import com.dalnoren.two.databinding.CompactResultListObjectTopItemBindingImpl;
import com.dalnoren.two.databinding.ContactFormCheckboxBindingImpl;
import com.dalnoren.two.databinding.ContactFormEditTextBindingImpl;
import com.dalnoren.two.databinding.ContactFormGroupBindingImpl;
import com.dalnoren.two.databinding.ContactFormImageBindingImpl;
import com.dalnoren.two.databinding.ContactFormLinkBtnBindingImpl;
import com.dalnoren.two.databinding.ContactFormRadioBindingImpl;
import com.dalnoren.two.databinding.ContactFormRichtextLinesBindingImpl;
import com.dalnoren.two.databinding.ContactFormSingleselectBindingImpl;
import com.dalnoren.two.databinding.ContactFormSubmitBtnBindingImpl;
import com.dalnoren.two.databinding.ContactFormSubtitleBindingImpl;
import com.dalnoren.two.databinding.ContactFormTextInputBindingImpl;
import com.dalnoren.two.databinding.ContactFormToggleBindingImpl;
import com.dalnoren.two.databinding.DetailMaptypeSelectorBindingImpl;
import com.dalnoren.two.databinding.DetailVirtualViewingBindingImpl;
import com.dalnoren.two.databinding.DialogComMsgBindingImpl;
import com.dalnoren.two.databinding.DialogDisableSavedSearchBindingImpl;
import com.dalnoren.two.databinding.DialogPersonalNoteBindingImpl;
import com.dalnoren.two.databinding.DialogPushNotificationPrimerBindingImpl;
import com.dalnoren.two.databinding.DialogSavedSearchBindingImpl;
import com.dalnoren.two.databinding.DrawerObjectDetailsBindingImpl;
import com.dalnoren.two.databinding.FabMenuMiniFabItemBindingImpl;
import com.dalnoren.two.databinding.FilterLocationBindingImpl;
import com.dalnoren.two.databinding.FloatingActionButtonMenuBindingImpl;
import com.dalnoren.two.databinding.FragmentCompactResultListBindingImpl;
import com.dalnoren.two.databinding.FragmentResultListBindingImpl;
import com.dalnoren.two.databinding.FragmentResultListErrorBindingImpl;
import com.dalnoren.two.databinding.HealthStatusBoardBindingImpl;
import com.dalnoren.two.databinding.ItemCachedSuggestionHeaderBindingImpl;
import com.dalnoren.two.databinding.ItemMultipleLocationsBindingImpl;
import com.dalnoren.two.databinding.ItemSearchStoredSuggestionBindingImpl;
import com.dalnoren.two.databinding.ItemSearchSuggestionBindingImpl;
import com.dalnoren.two.databinding.ItemSearchSuggestionCurrentLocationBindingImpl;
import com.dalnoren.two.databinding.ItemSearchSuggestionErrorBindingImpl;
import com.dalnoren.two.databinding.LoginFragmentBindingImpl;
import com.dalnoren.two.databinding.MapStickySearchBarBindingImpl;
import com.dalnoren.two.databinding.NieuwbouwProjectfaseTitleDescriptionBindingImpl;
import com.dalnoren.two.databinding.NotificationSettingsBindingImpl;
import com.dalnoren.two.databinding.ObjectDetailGenericLinkBindingImpl;
import com.dalnoren.two.databinding.ObjectDetailKenmerkenBindingImpl;
import com.dalnoren.two.databinding.ObjectDetailLocalInsightsEntryBindingImpl;
import com.dalnoren.two.databinding.ObjectDetailMapBindingImpl;
import com.dalnoren.two.databinding.ObjectDetailObjectInsightsBindingImpl;
import com.dalnoren.two.databinding.ObjectDetailOmgevingBindingImpl;
import com.dalnoren.two.databinding.ObjectDetailPhotoBindingImpl;
import com.dalnoren.two.databinding.ObjectDetailScoreBindingImpl;
import com.dalnoren.two.databinding.ObjectDetailWoningtypeBindingImpl;
import com.dalnoren.two.databinding.ObjectInsightBindingImpl;
import com.dalnoren.two.databinding.PoiBottomSheetBindingImpl;
import com.dalnoren.two.databinding.PoiCategoryBindingImpl;
import com.dalnoren.two.databinding.PoiDeleteButtonBindingImpl;
import com.dalnoren.two.databinding.PoiOverviewDrawerBindingImpl;
import com.dalnoren.two.databinding.PoiOverviewDrawerSeparatorBindingImpl;
import com.dalnoren.two.databinding.PoiSaveActivityBindingImpl;
import com.dalnoren.two.databinding.PoiSaveButtonBindingImpl;
import com.dalnoren.two.databinding.PoiSectionIconAndRichtextBindingImpl;
import com.dalnoren.two.databinding.PoiSubcategoryBindingImpl;
import com.dalnoren.two.databinding.PreviewPersonalNoteBindingImpl;
import com.dalnoren.two.databinding.PrivacyPolicyBindingImpl;
import com.dalnoren.two.databinding.ProfileListFragmentBindingImpl;
import com.dalnoren.two.databinding.ProfileListToolbarBindingImpl;
import com.dalnoren.two.databinding.ProjectfaseBindingImpl;
import com.dalnoren.two.databinding.ProsConsAddMoreItemBindingImpl;
import com.dalnoren.two.databinding.ProsConsItemBindingImpl;
import com.dalnoren.two.databinding.ProsConsPreviewItemBindingImpl;
import com.dalnoren.two.databinding.PushNotificationSettingsBindingImpl;
import com.dalnoren.two.databinding.ResultListEmptyBindingImpl;
import com.dalnoren.two.databinding.RichtextBindingImpl;
import com.dalnoren.two.databinding.SaveSearchRedirectBindingImpl;
import com.dalnoren.two.databinding.SavedObjectsSearchBarBindingImpl;
import com.dalnoren.two.databinding.SoortaanbodToggleBindingImpl;
import com.dalnoren.two.databinding.SponsorBlokBindingImpl;
import com.dalnoren.two.databinding.TextlinkBannerBindingImpl;
import com.dalnoren.two.databinding.TooltipBindingImpl;
import com.dalnoren.two.databinding.VirtualViewingDescriptionTextBindingImpl;
import com.dalnoren.two.databinding.WoningtypeChildBindingImpl;
import com.dalnoren.two.databinding.WoningtypeParentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts and view tags of com.dalnoren.two to their binding classes. Returns null for
 * layout ids it does not register, and lists two further mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a layout id
   * it does not hold. getDataBinder treats any result not above 0 as an unregistered layout, so a
   * constant of 0 could never be reached.
   */
  private static final int LAYOUT_ACTIVITYLOCATIONFILTER = 1;

  private static final int LAYOUT_CATEGORYBANNER = 2;

  private static final int LAYOUT_COMPACTRESULTLISTOBJECTITEM = 3;

  private static final int LAYOUT_COMPACTRESULTLISTOBJECTTOPITEM = 4;

  /**
   * The constants follow the alphabetical order of the layout names, one apart, with no gaps. They
   * are used only as lookup values and switch labels inside this class, so renumbering changes no
   * behaviour as long as each stays unique and positive.
   */
  private static final int LAYOUT_CONTACTFORMCHECKBOX = 5;

  private static final int LAYOUT_CONTACTFORMEDITTEXT = 6;

  private static final int LAYOUT_CONTACTFORMGROUP = 7;

  private static final int LAYOUT_CONTACTFORMIMAGE = 8;

  private static final int LAYOUT_CONTACTFORMLINKBTN = 9;

  private static final int LAYOUT_CONTACTFORMRADIO = 10;

  private static final int LAYOUT_CONTACTFORMRICHTEXTLINES = 11;

  private static final int LAYOUT_CONTACTFORMSINGLESELECT = 12;

  private static final int LAYOUT_CONTACTFORMSUBMITBTN = 13;

  private static final int LAYOUT_CONTACTFORMSUBTITLE = 14;

  private static final int LAYOUT_CONTACTFORMTEXTINPUT = 15;

  private static final int LAYOUT_CONTACTFORMTOGGLE = 16;

  private static final int LAYOUT_DETAILMAPTYPESELECTOR = 17;

  private static final int LAYOUT_DETAILVIRTUALVIEWING = 18;

  private static final int LAYOUT_DIALOGCOMMSG = 19;

  private static final int LAYOUT_DIALOGDISABLESAVEDSEARCH = 20;

  private static final int LAYOUT_DIALOGPERSONALNOTE = 21;

  private static final int LAYOUT_DIALOGPUSHNOTIFICATIONPRIMER = 22;

  private static final int LAYOUT_DIALOGSAVEDSEARCH = 23;

  private static final int LAYOUT_DRAWEROBJECTDETAILS = 24;

  /**
   * One of two layouts whose binding class is built from a View array. It is handled by both
   * getDataBinder overloads.
   */
  private static final int LAYOUT_FABMENUMINIFABITEM = 25;

  private static final int LAYOUT_FILTERLOCATION = 26;

  /**
   * The second layout handled by the array overload of getDataBinder, together with local id 25.
   */
  private static final int LAYOUT_FLOATINGACTIONBUTTONMENU = 27;

  private static final int LAYOUT_FRAGMENTCOMPACTRESULTLIST = 28;

  private static final int LAYOUT_FRAGMENTRESULTLIST = 29;

  private static final int LAYOUT_FRAGMENTRESULTLISTERROR = 30;

  private static final int LAYOUT_HEALTHSTATUSBOARD = 31;

  private static final int LAYOUT_ITEMCACHEDSUGGESTIONHEADER = 32;

  private static final int LAYOUT_ITEMMULTIPLELOCATIONS = 33;

  private static final int LAYOUT_ITEMSEARCHSTOREDSUGGESTION = 34;

  private static final int LAYOUT_ITEMSEARCHSUGGESTION = 35;

  private static final int LAYOUT_ITEMSEARCHSUGGESTIONCURRENTLOCATION = 36;

  private static final int LAYOUT_ITEMSEARCHSUGGESTIONERROR = 37;

  private static final int LAYOUT_LOGINFRAGMENT = 38;

  private static final int LAYOUT_MAPSTICKYSEARCHBAR = 39;

  private static final int LAYOUT_NIEUWBOUWPROJECTFASETITLEDESCRIPTION = 40;

  private static final int LAYOUT_NOTIFICATIONSETTINGS = 41;

  private static final int LAYOUT_OBJECTDETAILGENERICLINK = 42;

  private static final int LAYOUT_OBJECTDETAILKENMERKEN = 43;

  private static final int LAYOUT_OBJECTDETAILLOCALINSIGHTSENTRY = 44;

  private static final int LAYOUT_OBJECTDETAILMAP = 45;

  private static final int LAYOUT_OBJECTDETAILOBJECTINSIGHTS = 46;

  private static final int LAYOUT_OBJECTDETAILOMGEVING = 47;

  private static final int LAYOUT_OBJECTDETAILPHOTO = 48;

  private static final int LAYOUT_OBJECTDETAILSCORE = 49;

  /**
   * Ids 42 to 50 are the object_detail layouts; object_insight at 51 is a separate layout.
   */
  private static final int LAYOUT_OBJECTDETAILWONINGTYPE = 50;

  private static final int LAYOUT_OBJECTINSIGHT = 51;

  private static final int LAYOUT_POIBOTTOMSHEET = 52;

  private static final int LAYOUT_POICATEGORY = 53;

  private static final int LAYOUT_POIDELETEBUTTON = 54;

  private static final int LAYOUT_POIOVERVIEWDRAWER = 55;

  private static final int LAYOUT_POIOVERVIEWDRAWERSEPARATOR = 56;

  private static final int LAYOUT_POISAVEACTIVITY = 57;

  private static final int LAYOUT_POISAVEBUTTON = 58;

  private static final int LAYOUT_POISECTIONICONANDRICHTEXT = 59;

  private static final int LAYOUT_POISUBCATEGORY = 60;

  private static final int LAYOUT_PREVIEWPERSONALNOTE = 61;

  private static final int LAYOUT_PRIVACYPOLICY = 62;

  private static final int LAYOUT_PROFILELISTFRAGMENT = 63;

  private static final int LAYOUT_PROFILELISTTOOLBAR = 64;

  private static final int LAYOUT_PROJECTFASE = 65;

  private static final int LAYOUT_PROSCONSADDMOREITEM = 66;

  private static final int LAYOUT_PROSCONSITEM = 67;

  private static final int LAYOUT_PROSCONSPREVIEWITEM = 68;

  private static final int LAYOUT_PUSHNOTIFICATIONSETTINGS = 69;

  private static final int LAYOUT_RESULTLISTEMPTY = 70;

  private static final int LAYOUT_RICHTEXT = 71;

  private static final int LAYOUT_SAVESEARCHREDIRECT = 72;

  private static final int LAYOUT_SAVEDOBJECTSSEARCHBAR = 73;

  private static final int LAYOUT_SOORTAANBODTOGGLE = 74;

  private static final int LAYOUT_SPONSORBLOK = 75;

  private static final int LAYOUT_TEXTLINKBANNER = 76;

  private static final int LAYOUT_TOOLTIP = 77;

  private static final int LAYOUT_VIRTUALVIEWINGDESCRIPTIONTEXT = 78;

  private static final int LAYOUT_WONINGTYPECHILD = 79;

  /**
   * The highest local id, 80, equals the number of registered layouts and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_WONINGTYPEPARENT = 80;

  /**
   * Keys are R.layout resource ids and values are the local constants above. SparseIntArray keeps
   * its keys sorted and finds them by binary search. The capacity of 80 only presizes the storage
   * and does not limit how many entries can be added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Each put pairs one layout resource with its own constant. SparseIntArray.put replaces the
    // value for an existing key, so two puts with the same key would silently leave one constant's
    // case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.activity_location_filter, LAYOUT_ACTIVITYLOCATIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.category_banner, LAYOUT_CATEGORYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.compact_result_list_object_item, LAYOUT_COMPACTRESULTLISTOBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.compact_result_list_object_top_item, LAYOUT_COMPACTRESULTLISTOBJECTTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_checkbox, LAYOUT_CONTACTFORMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_edit_text, LAYOUT_CONTACTFORMEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_group, LAYOUT_CONTACTFORMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_image, LAYOUT_CONTACTFORMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_link_btn, LAYOUT_CONTACTFORMLINKBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_radio, LAYOUT_CONTACTFORMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_richtext_lines, LAYOUT_CONTACTFORMRICHTEXTLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_singleselect, LAYOUT_CONTACTFORMSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_submit_btn, LAYOUT_CONTACTFORMSUBMITBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_subtitle, LAYOUT_CONTACTFORMSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_text_input, LAYOUT_CONTACTFORMTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.contact_form_toggle, LAYOUT_CONTACTFORMTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.detail_maptype_selector, LAYOUT_DETAILMAPTYPESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.detail_virtual_viewing, LAYOUT_DETAILVIRTUALVIEWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.dialog_com_msg, LAYOUT_DIALOGCOMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.dialog_disable_saved_search, LAYOUT_DIALOGDISABLESAVEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.dialog_personal_note, LAYOUT_DIALOGPERSONALNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.dialog_push_notification_primer, LAYOUT_DIALOGPUSHNOTIFICATIONPRIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.dialog_saved_search, LAYOUT_DIALOGSAVEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.drawer_object_details, LAYOUT_DRAWEROBJECTDETAILS);
    // fab_menu_mini_fab_item is registered like the other layouts, so the single-view overload
    // also accepts it and wraps the view in an array itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.fab_menu_mini_fab_item, LAYOUT_FABMENUMINIFABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.filter_location, LAYOUT_FILTERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.floating_action_button_menu, LAYOUT_FLOATINGACTIONBUTTONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.fragment_compact_result_list, LAYOUT_FRAGMENTCOMPACTRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.fragment_result_list, LAYOUT_FRAGMENTRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.fragment_result_list_error, LAYOUT_FRAGMENTRESULTLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.health_status_board, LAYOUT_HEALTHSTATUSBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.item_cached_suggestion_header, LAYOUT_ITEMCACHEDSUGGESTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.item_multiple_locations, LAYOUT_ITEMMULTIPLELOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.item_search_stored_suggestion, LAYOUT_ITEMSEARCHSTOREDSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.item_search_suggestion, LAYOUT_ITEMSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.item_search_suggestion_current_location, LAYOUT_ITEMSEARCHSUGGESTIONCURRENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.item_search_suggestion_error, LAYOUT_ITEMSEARCHSUGGESTIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.map_sticky_search_bar, LAYOUT_MAPSTICKYSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.nieuwbouw_projectfase_title_description, LAYOUT_NIEUWBOUWPROJECTFASETITLEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.notification_settings, LAYOUT_NOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.object_detail_generic_link, LAYOUT_OBJECTDETAILGENERICLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.object_detail_kenmerken, LAYOUT_OBJECTDETAILKENMERKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.object_detail_local_insights_entry, LAYOUT_OBJECTDETAILLOCALINSIGHTSENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.object_detail_map, LAYOUT_OBJECTDETAILMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.object_detail_object_insights, LAYOUT_OBJECTDETAILOBJECTINSIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.object_detail_omgeving, LAYOUT_OBJECTDETAILOMGEVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.object_detail_photo, LAYOUT_OBJECTDETAILPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.object_detail_score, LAYOUT_OBJECTDETAILSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.object_detail_woningtype, LAYOUT_OBJECTDETAILWONINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.object_insight, LAYOUT_OBJECTINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.poi_bottom_sheet, LAYOUT_POIBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.poi_category, LAYOUT_POICATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.poi_delete_button, LAYOUT_POIDELETEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.poi_overview_drawer, LAYOUT_POIOVERVIEWDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.poi_overview_drawer_separator, LAYOUT_POIOVERVIEWDRAWERSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.poi_save_activity, LAYOUT_POISAVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.poi_save_button, LAYOUT_POISAVEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.poi_section_icon_and_richtext, LAYOUT_POISECTIONICONANDRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.poi_subcategory, LAYOUT_POISUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.preview_personal_note, LAYOUT_PREVIEWPERSONALNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.privacy_policy, LAYOUT_PRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.profile_list_fragment, LAYOUT_PROFILELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.profile_list_toolbar, LAYOUT_PROFILELISTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.projectfase, LAYOUT_PROJECTFASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.pros_cons_add_more_item, LAYOUT_PROSCONSADDMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.pros_cons_item, LAYOUT_PROSCONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.pros_cons_preview_item, LAYOUT_PROSCONSPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.push_notification_settings, LAYOUT_PUSHNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.result_list_empty, LAYOUT_RESULTLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.richtext, LAYOUT_RICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.save_search_redirect, LAYOUT_SAVESEARCHREDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.saved_objects_search_bar, LAYOUT_SAVEDOBJECTSSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.soortaanbod_toggle, LAYOUT_SOORTAANBODTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.sponsor_blok, LAYOUT_SPONSORBLOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.textlink_banner, LAYOUT_TEXTLINKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.tooltip, LAYOUT_TOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.virtual_viewing_description_text, LAYOUT_VIRTUALVIEWINGDESCRIPTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.woningtype_child, LAYOUT_WONINGTYPECHILD);
    // After this put the array holds 80 entries, one for each constant from 1 to 80, provided all
    // the R.layout ids differ.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnoren.two.R.layout.woningtype_parent, LAYOUT_WONINGTYPEPARENT);
  }

  /**
   * Returns a new binding for a single root view. Example: layoutId R.layout.tooltip maps to 77,
   * and the LAYOUT_TOOLTIP case checks that the tag equals "layout/tooltip_0" before constructing
   * TooltipBindingImpl. An unregistered layoutId yields null. A registered one with a null tag
   * throws RuntimeException, and a tag that does not match throws IllegalArgumentException. For a
   * registered layout the view must be non-null, because getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A value of 0 means layoutId is not in the table. The tag is then never read, so an
    // unregistered layout returns null even for a view that has no tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. It is typed Object, so a tag that is not a
      // String never equals a literal and ends at that case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A null tag fails with a generic RuntimeException before any layout-specific check, so this
      // message does not name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag with the _0 suffix for its own layout name. No other suffix
      // is matched anywhere in this switch.
      switch(localizedLayoutId) {
        // Local id 1. The string literal is the receiver of equals, so the comparison works for a
        // tag of any type and cannot throw on it.
        case  LAYOUT_ACTIVITYLOCATIONFILTER: {
          if ("layout/activity_location_filter_0".equals(tag)) {
            return new ActivityLocationFilterBindingImpl(component, view);
          }
          // Concatenation calls the tag's toString, so a view tagged for another layout shows that
          // other tag in the message, for example Received: layout/category_banner_0.
          throw new IllegalArgumentException("The tag for activity_location_filter is invalid. Received: " + tag);
        }
        // Local id 2. The component argument is passed to the constructor unchanged, as in every
        // case.
        case  LAYOUT_CATEGORYBANNER: {
          if ("layout/category_banner_0".equals(tag)) {
            return new CategoryBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_banner is invalid. Received: " + tag);
        }
        // Local id 3. The item and top-item layouts have distinct tags, so a view inflated from
        // one is rejected when bound as the other.
        case  LAYOUT_COMPACTRESULTLISTOBJECTITEM: {
          if ("layout/compact_result_list_object_item_0".equals(tag)) {
            return new CompactResultListObjectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compact_result_list_object_item is invalid. Received: " + tag);
        }
        // Local id 4. A view tagged layout/compact_result_list_object_item_0 reaches the throw
        // below, not the return above.
        case  LAYOUT_COMPACTRESULTLISTOBJECTTOPITEM: {
          if ("layout/compact_result_list_object_top_item_0".equals(tag)) {
            return new CompactResultListObjectTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compact_result_list_object_top_item is invalid. Received: " + tag);
        }
        // Local id 5, the first of twelve consecutive ids, 5 to 16, given to the contact_form
        // layouts.
        case  LAYOUT_CONTACTFORMCHECKBOX: {
          if ("layout/contact_form_checkbox_0".equals(tag)) {
            return new ContactFormCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_checkbox is invalid. Received: " + tag);
        }
        // Local id 6. Each call constructs a new binding object; nothing is cached between calls.
        case  LAYOUT_CONTACTFORMEDITTEXT: {
          if ("layout/contact_form_edit_text_0".equals(tag)) {
            return new ContactFormEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_edit_text is invalid. Received: " + tag);
        }
        // Local id 7. Every block in this switch ends in a return or a throw, so no case falls
        // through into the next.
        case  LAYOUT_CONTACTFORMGROUP: {
          if ("layout/contact_form_group_0".equals(tag)) {
            return new ContactFormGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_group is invalid. Received: " + tag);
        }
        // Local id 8. The declared return type is ViewDataBinding, so callers can reach the
        // concrete class only through a cast.
        case  LAYOUT_CONTACTFORMIMAGE: {
          if ("layout/contact_form_image_0".equals(tag)) {
            return new ContactFormImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_image is invalid. Received: " + tag);
        }
        // Local id 9. As in every case, the tag is the layout name with a layout/ prefix and a _0
        // suffix.
        case  LAYOUT_CONTACTFORMLINKBTN: {
          if ("layout/contact_form_link_btn_0".equals(tag)) {
            return new ContactFormLinkBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_link_btn is invalid. Received: " + tag);
        }
        // Local id 10. Reaching this throw means the layout id and the view's tag disagree, not
        // that the layout is unknown.
        case  LAYOUT_CONTACTFORMRADIO: {
          if ("layout/contact_form_radio_0".equals(tag)) {
            return new ContactFormRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_radio is invalid. Received: " + tag);
        }
        // Local id 11. This name appears in the lookup put, in this literal and as an
        // InnerLayoutIdLookup key. All three must agree for a tag to resolve to this case.
        case  LAYOUT_CONTACTFORMRICHTEXTLINES: {
          if ("layout/contact_form_richtext_lines_0".equals(tag)) {
            return new ContactFormRichtextLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_richtext_lines is invalid. Received: " + tag);
        }
        // Local id 12. equals is case-sensitive, so the tag must match the lowercase layout name
        // exactly.
        case  LAYOUT_CONTACTFORMSINGLESELECT: {
          if ("layout/contact_form_singleselect_0".equals(tag)) {
            return new ContactFormSingleselectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_singleselect is invalid. Received: " + tag);
        }
        // Local id 13. A view with no tag never gets here, because it has already failed at the
        // null check before the switch.
        case  LAYOUT_CONTACTFORMSUBMITBTN: {
          if ("layout/contact_form_submit_btn_0".equals(tag)) {
            return new ContactFormSubmitBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_submit_btn is invalid. Received: " + tag);
        }
        // Local id 14. The message names contact_form_subtitle, which identifies the expected
        // layout, since the exception carries no resource id.
        case  LAYOUT_CONTACTFORMSUBTITLE: {
          if ("layout/contact_form_subtitle_0".equals(tag)) {
            return new ContactFormSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_subtitle is invalid. Received: " + tag);
        }
        // Local id 15. contact_form_text_input and contact_form_edit_text are separate layouts
        // with separate constants, 15 and 6.
        case  LAYOUT_CONTACTFORMTEXTINPUT: {
          if ("layout/contact_form_text_input_0".equals(tag)) {
            return new ContactFormTextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_text_input is invalid. Received: " + tag);
        }
        // Local id 16, the last of the contact_form run that began at 5.
        case  LAYOUT_CONTACTFORMTOGGLE: {
          if ("layout/contact_form_toggle_0".equals(tag)) {
            return new ContactFormToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_form_toggle is invalid. Received: " + tag);
        }
        // Local id 17. When the tag matches, the method leaves through this return, so the
        // trailing return null is skipped.
        case  LAYOUT_DETAILMAPTYPESELECTOR: {
          if ("layout/detail_maptype_selector_0".equals(tag)) {
            return new DetailMaptypeSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_maptype_selector is invalid. Received: " + tag);
        }
        // Local id 18. The constructor receives the view itself; the tag is only compared and not
        // passed on.
        case  LAYOUT_DETAILVIRTUALVIEWING: {
          if ("layout/detail_virtual_viewing_0".equals(tag)) {
            return new DetailVirtualViewingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_virtual_viewing is invalid. Received: " + tag);
        }
        // Local id 19, the first of five dialog layouts numbered 19 to 23.
        case  LAYOUT_DIALOGCOMMSG: {
          if ("layout/dialog_com_msg_0".equals(tag)) {
            return new DialogComMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_com_msg is invalid. Received: " + tag);
        }
        // Local id 20. dialog_disable_saved_search and dialog_saved_search are distinct tags with
        // distinct constants, 20 and 23.
        case  LAYOUT_DIALOGDISABLESAVEDSEARCH: {
          if ("layout/dialog_disable_saved_search_0".equals(tag)) {
            return new DialogDisableSavedSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_disable_saved_search is invalid. Received: " + tag);
        }
        // Local id 21. Only the tag of the view passed in is inspected; child views are not
        // examined here.
        case  LAYOUT_DIALOGPERSONALNOTE: {
          if ("layout/dialog_personal_note_0".equals(tag)) {
            return new DialogPersonalNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_personal_note is invalid. Received: " + tag);
        }
        // Local id 22. A mismatched tag throws IllegalArgumentException, which, unlike the
        // null-tag RuntimeException, names this layout.
        case  LAYOUT_DIALOGPUSHNOTIFICATIONPRIMER: {
          if ("layout/dialog_push_notification_primer_0".equals(tag)) {
            return new DialogPushNotificationPrimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_notification_primer is invalid. Received: " + tag);
        }
        // Local id 23, the last of the dialog run.
        case  LAYOUT_DIALOGSAVEDSEARCH: {
          if ("layout/dialog_saved_search_0".equals(tag)) {
            return new DialogSavedSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_saved_search is invalid. Received: " + tag);
        }
        // Local id 24. Comparing the tag and constructing the binding are the only work in this
        // branch.
        case  LAYOUT_DRAWEROBJECTDETAILS: {
          if ("layout/drawer_object_details_0".equals(tag)) {
            return new DrawerObjectDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_object_details is invalid. Received: " + tag);
        }
        // Local id 25. This binding class takes a View array, so the single view is wrapped in a
        // one-element array. That is the same input the array overload passes when called with
        // that one view.
        case  LAYOUT_FABMENUMINIFABITEM: {
          if ("layout/fab_menu_mini_fab_item_0".equals(tag)) {
            return new FabMenuMiniFabItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for fab_menu_mini_fab_item is invalid. Received: " + tag);
        }
        // Local id 26. filter_location and activity_location_filter are separate layouts with ids
        // 26 and 1.
        case  LAYOUT_FILTERLOCATION: {
          if ("layout/filter_location_0".equals(tag)) {
            return new FilterLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_location is invalid. Received: " + tag);
        }
        // Local id 27. Like id 25, it is built from a one-element View array and is also handled
        // by the array overload.
        case  LAYOUT_FLOATINGACTIONBUTTONMENU: {
          if ("layout/floating_action_button_menu_0".equals(tag)) {
            return new FloatingActionButtonMenuBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for floating_action_button_menu is invalid. Received: " + tag);
        }
        // Local id 28, the compact result list. The plain result list is id 29.
        case  LAYOUT_FRAGMENTCOMPACTRESULTLIST: {
          if ("layout/fragment_compact_result_list_0".equals(tag)) {
            return new FragmentCompactResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compact_result_list is invalid. Received: " + tag);
        }
        // Local id 29. A view tagged layout/fragment_result_list_error_0 is rejected here, because
        // that tag belongs to id 30.
        case  LAYOUT_FRAGMENTRESULTLIST: {
          if ("layout/fragment_result_list_0".equals(tag)) {
            return new FragmentResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_list is invalid. Received: " + tag);
        }
        // Local id 30. Its binding class is chosen only when layoutId is this layout's own id.
        case  LAYOUT_FRAGMENTRESULTLISTERROR: {
          if ("layout/fragment_result_list_error_0".equals(tag)) {
            return new FragmentResultListErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_list_error is invalid. Received: " + tag);
        }
        // Local id 31. A tag with any suffix other than _0 is rejected.
        case  LAYOUT_HEALTHSTATUSBOARD: {
          if ("layout/health_status_board_0".equals(tag)) {
            return new HealthStatusBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for health_status_board is invalid. Received: " + tag);
        }
        // Local id 32, the first of six item layouts numbered 32 to 37.
        case  LAYOUT_ITEMCACHEDSUGGESTIONHEADER: {
          if ("layout/item_cached_suggestion_header_0".equals(tag)) {
            return new ItemCachedSuggestionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cached_suggestion_header is invalid. Received: " + tag);
        }
        // Local id 33. The branch returns a new binding or throws; it never returns null.
        case  LAYOUT_ITEMMULTIPLELOCATIONS: {
          if ("layout/item_multiple_locations_0".equals(tag)) {
            return new ItemMultipleLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multiple_locations is invalid. Received: " + tag);
        }
        // Local id 34. The stored suggestion (34) and the plain suggestion (35) are separate
        // entries with separate tags.
        case  LAYOUT_ITEMSEARCHSTOREDSUGGESTION: {
          if ("layout/item_search_stored_suggestion_0".equals(tag)) {
            return new ItemSearchStoredSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_stored_suggestion is invalid. Received: " + tag);
        }
        // Local id 35. The three item_search_suggestion layouts, 35 to 37, share a prefix, but
        // each needs its own exact tag.
        case  LAYOUT_ITEMSEARCHSUGGESTION: {
          if ("layout/item_search_suggestion_0".equals(tag)) {
            return new ItemSearchSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggestion is invalid. Received: " + tag);
        }
        // Local id 36. Only the full tag ending in _current_location_0 matches.
        case  LAYOUT_ITEMSEARCHSUGGESTIONCURRENTLOCATION: {
          if ("layout/item_search_suggestion_current_location_0".equals(tag)) {
            return new ItemSearchSuggestionCurrentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggestion_current_location is invalid. Received: " + tag);
        }
        // Local id 37, the last of the item run.
        case  LAYOUT_ITEMSEARCHSUGGESTIONERROR: {
          if ("layout/item_search_suggestion_error_0".equals(tag)) {
            return new ItemSearchSuggestionErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggestion_error is invalid. Received: " + tag);
        }
        // Local id 38. A tag that is not a String, such as an Integer, falls to the throw with its
        // value printed in the message.
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        // Local id 39. Long or short, every name is compared in full; no prefix matching is done.
        case  LAYOUT_MAPSTICKYSEARCHBAR: {
          if ("layout/map_sticky_search_bar_0".equals(tag)) {
            return new MapStickySearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_sticky_search_bar is invalid. Received: " + tag);
        }
        // Local id 40. This layout is distinct from projectfase, id 65, although the names
        // overlap.
        case  LAYOUT_NIEUWBOUWPROJECTFASETITLEDESCRIPTION: {
          if ("layout/nieuwbouw_projectfase_title_description_0".equals(tag)) {
            return new NieuwbouwProjectfaseTitleDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nieuwbouw_projectfase_title_description is invalid. Received: " + tag);
        }
        // Local id 41. notification_settings and push_notification_settings are different layouts,
        // ids 41 and 69.
        case  LAYOUT_NOTIFICATIONSETTINGS: {
          if ("layout/notification_settings_0".equals(tag)) {
            return new NotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_settings is invalid. Received: " + tag);
        }
        // Local id 42, the first of nine object_detail layouts numbered 42 to 50.
        case  LAYOUT_OBJECTDETAILGENERICLINK: {
          if ("layout/object_detail_generic_link_0".equals(tag)) {
            return new ObjectDetailGenericLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for object_detail_generic_link is invalid. Received: " + tag);
        }
        // Local id 43. Layout names are used exactly as written in the tag.
        case  LAYOUT_OBJECTDETAILKENMERKEN: {
          if ("layout/object_detail_kenmerken_0".equals(tag)) {
            return new ObjectDetailKenmerkenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for object_detail_kenmerken is invalid. Received: " + tag);
        }
        // Local id 44. The tag includes the full local_insights_entry part of the name.
        case  LAYOUT_OBJECTDETAILLOCALINSIGHTSENTRY: {
          if ("layout/object_detail_local_insights_entry_0".equals(tag)) {
            return new ObjectDetailLocalInsightsEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for object_detail_local_insights_entry is invalid. Received: " + tag);
        }
        // Local id 45. object_detail_map and map_sticky_search_bar are unrelated entries, ids 45
        // and 39.
        case  LAYOUT_OBJECTDETAILMAP: {
          if ("layout/object_detail_map_0".equals(tag)) {
            return new ObjectDetailMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for object_detail_map is invalid. Received: " + tag);
        }
        // Local id 46. object_detail_object_insights is separate from object_insight, id 51.
        case  LAYOUT_OBJECTDETAILOBJECTINSIGHTS: {
          if ("layout/object_detail_object_insights_0".equals(tag)) {
            return new ObjectDetailObjectInsightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for object_detail_object_insights is invalid. Received: " + tag);
        }
        // Local id 47. A matching tag yields a new binding on each call.
        case  LAYOUT_OBJECTDETAILOMGEVING: {
          if ("layout/object_detail_omgeving_0".equals(tag)) {
            return new ObjectDetailOmgevingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for object_detail_omgeving is invalid. Received: " + tag);
        }
        // Local id 48. The throw below uses the same name as the literal, so the message matches
        // the layout expected here.
        case  LAYOUT_OBJECTDETAILPHOTO: {
          if ("layout/object_detail_photo_0".equals(tag)) {
            return new ObjectDetailPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for object_detail_photo is invalid. Received: " + tag);
        }
        // Local id 49. An unmatched tag throws rather than falling through to the next case.
        case  LAYOUT_OBJECTDETAILSCORE: {
          if ("layout/object_detail_score_0".equals(tag)) {
            return new ObjectDetailScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for object_detail_score is invalid. Received: " + tag);
        }
        // Local id 50, the last object_detail layout. It is distinct from woningtype_child and
        // woningtype_parent, ids 79 and 80.
        case  LAYOUT_OBJECTDETAILWONINGTYPE: {
          if ("layout/object_detail_woningtype_0".equals(tag)) {
            return new ObjectDetailWoningtypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for object_detail_woningtype is invalid. Received: " + tag);
        }
        // Local id 51. object_insight is separate from object_detail_object_insights, id 46.
        case  LAYOUT_OBJECTINSIGHT: {
          if ("layout/object_insight_0".equals(tag)) {
            return new ObjectInsightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for object_insight is invalid. Received: " + tag);
        }
        // Local id 52, the first of nine poi layouts numbered 52 to 60.
        case  LAYOUT_POIBOTTOMSHEET: {
          if ("layout/poi_bottom_sheet_0".equals(tag)) {
            return new PoiBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_bottom_sheet is invalid. Received: " + tag);
        }
        // Local id 53. poi_category and poi_subcategory are separate entries, ids 53 and 60.
        case  LAYOUT_POICATEGORY: {
          if ("layout/poi_category_0".equals(tag)) {
            return new PoiCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_category is invalid. Received: " + tag);
        }
        // Local id 54. The delete and save buttons are separate layouts, ids 54 and 58.
        case  LAYOUT_POIDELETEBUTTON: {
          if ("layout/poi_delete_button_0".equals(tag)) {
            return new PoiDeleteButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_delete_button is invalid. Received: " + tag);
        }
        // Local id 55. The drawer and its separator, id 56, each need their own tag.
        case  LAYOUT_POIOVERVIEWDRAWER: {
          if ("layout/poi_overview_drawer_0".equals(tag)) {
            return new PoiOverviewDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_overview_drawer is invalid. Received: " + tag);
        }
        // Local id 56. layout/poi_overview_drawer_0 is rejected here, since equals requires the
        // whole string.
        case  LAYOUT_POIOVERVIEWDRAWERSEPARATOR: {
          if ("layout/poi_overview_drawer_separator_0".equals(tag)) {
            return new PoiOverviewDrawerSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_overview_drawer_separator is invalid. Received: " + tag);
        }
        // Local id 57. The binding is constructed from the view alone, like every single-view case
        // except 25 and 27.
        case  LAYOUT_POISAVEACTIVITY: {
          if ("layout/poi_save_activity_0".equals(tag)) {
            return new PoiSaveActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_save_activity is invalid. Received: " + tag);
        }
        // Local id 58. A matching tag returns at once; nothing else about the view is checked.
        case  LAYOUT_POISAVEBUTTON: {
          if ("layout/poi_save_button_0".equals(tag)) {
            return new PoiSaveButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_save_button is invalid. Received: " + tag);
        }
        // Local id 59. This layout shares the richtext part of its name with ids 11 and 71, but
        // each has its own tag.
        case  LAYOUT_POISECTIONICONANDRICHTEXT: {
          if ("layout/poi_section_icon_and_richtext_0".equals(tag)) {
            return new PoiSectionIconAndRichtextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_section_icon_and_richtext is invalid. Received: " + tag);
        }
        // Local id 60, the last of the poi run.
        case  LAYOUT_POISUBCATEGORY: {
          if ("layout/poi_subcategory_0".equals(tag)) {
            return new PoiSubcategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_subcategory is invalid. Received: " + tag);
        }
        // Local id 61. preview_personal_note and dialog_personal_note are separate layouts, ids 61
        // and 21.
        case  LAYOUT_PREVIEWPERSONALNOTE: {
          if ("layout/preview_personal_note_0".equals(tag)) {
            return new PreviewPersonalNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_personal_note is invalid. Received: " + tag);
        }
        // Local id 62. The view must carry this tag, or the call throws.
        case  LAYOUT_PRIVACYPOLICY: {
          if ("layout/privacy_policy_0".equals(tag)) {
            return new PrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_policy is invalid. Received: " + tag);
        }
        // Local id 63. The fragment and the toolbar, id 64, are separate layouts.
        case  LAYOUT_PROFILELISTFRAGMENT: {
          if ("layout/profile_list_fragment_0".equals(tag)) {
            return new ProfileListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_list_fragment is invalid. Received: " + tag);
        }
        // Local id 64. A view tagged with the fragment's string is rejected here.
        case  LAYOUT_PROFILELISTTOOLBAR: {
          if ("layout/profile_list_toolbar_0".equals(tag)) {
            return new ProfileListToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_list_toolbar is invalid. Received: " + tag);
        }
        // Local id 65. projectfase is matched only by its own short tag.
        case  LAYOUT_PROJECTFASE: {
          if ("layout/projectfase_0".equals(tag)) {
            return new ProjectfaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for projectfase is invalid. Received: " + tag);
        }
        // Local id 66, the first of three pros_cons layouts numbered 66 to 68.
        case  LAYOUT_PROSCONSADDMOREITEM: {
          if ("layout/pros_cons_add_more_item_0".equals(tag)) {
            return new ProsConsAddMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pros_cons_add_more_item is invalid. Received: " + tag);
        }
        // Local id 67. pros_cons_item and pros_cons_preview_item differ in tag and in constant.
        case  LAYOUT_PROSCONSITEM: {
          if ("layout/pros_cons_item_0".equals(tag)) {
            return new ProsConsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pros_cons_item is invalid. Received: " + tag);
        }
        // Local id 68, the last pros_cons layout.
        case  LAYOUT_PROSCONSPREVIEWITEM: {
          if ("layout/pros_cons_preview_item_0".equals(tag)) {
            return new ProsConsPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pros_cons_preview_item is invalid. Received: " + tag);
        }
        // Local id 69. This layout is separate from notification_settings, id 41.
        case  LAYOUT_PUSHNOTIFICATIONSETTINGS: {
          if ("layout/push_notification_settings_0".equals(tag)) {
            return new PushNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for push_notification_settings is invalid. Received: " + tag);
        }
        // Local id 70. Any other tag reaches the throw below.
        case  LAYOUT_RESULTLISTEMPTY: {
          if ("layout/result_list_empty_0".equals(tag)) {
            return new ResultListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_list_empty is invalid. Received: " + tag);
        }
        // Local id 71. The bare richtext tag matches only this layout, not ids 11 or 59.
        case  LAYOUT_RICHTEXT: {
          if ("layout/richtext_0".equals(tag)) {
            return new RichtextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for richtext is invalid. Received: " + tag);
        }
        // Local id 72. save_search_redirect differs from the saved-search dialog layouts, ids 20
        // and 23.
        case  LAYOUT_SAVESEARCHREDIRECT: {
          if ("layout/save_search_redirect_0".equals(tag)) {
            return new SaveSearchRedirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for save_search_redirect is invalid. Received: " + tag);
        }
        // Local id 73. Tag and layout name differ only by the prefix and the _0 suffix.
        case  LAYOUT_SAVEDOBJECTSSEARCHBAR: {
          if ("layout/saved_objects_search_bar_0".equals(tag)) {
            return new SavedObjectsSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for saved_objects_search_bar is invalid. Received: " + tag);
        }
        // Local id 74. The name is used exactly as written, in lowercase.
        case  LAYOUT_SOORTAANBODTOGGLE: {
          if ("layout/soortaanbod_toggle_0".equals(tag)) {
            return new SoortaanbodToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for soortaanbod_toggle is invalid. Received: " + tag);
        }
        // Local id 75. The binding is built directly from the tagged root view.
        case  LAYOUT_SPONSORBLOK: {
          if ("layout/sponsor_blok_0".equals(tag)) {
            return new SponsorBlokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsor_blok is invalid. Received: " + tag);
        }
        // Local id 76. A mismatched tag throws, and the message names textlink_banner.
        case  LAYOUT_TEXTLINKBANNER: {
          if ("layout/textlink_banner_0".equals(tag)) {
            return new TextlinkBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for textlink_banner is invalid. Received: " + tag);
        }
        // Local id 77. Worked example: layoutId R.layout.tooltip looks up 77, the tag
        // "layout/tooltip_0" matches, and a TooltipBindingImpl is returned. A tag of
        // "layout/richtext_0" would throw instead.
        case  LAYOUT_TOOLTIP: {
          if ("layout/tooltip_0".equals(tag)) {
            return new TooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tooltip is invalid. Received: " + tag);
        }
        // Local id 78. This layout is distinct from detail_virtual_viewing, id 18.
        case  LAYOUT_VIRTUALVIEWINGDESCRIPTIONTEXT: {
          if ("layout/virtual_viewing_description_text_0".equals(tag)) {
            return new VirtualViewingDescriptionTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_viewing_description_text is invalid. Received: " + tag);
        }
        // Local id 79. The child and parent layouts, 79 and 80, have separate tags.
        case  LAYOUT_WONINGTYPECHILD: {
          if ("layout/woningtype_child_0".equals(tag)) {
            return new WoningtypeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for woningtype_child is invalid. Received: " + tag);
        }
        // Local id 80, the highest constant and the last case.
        case  LAYOUT_WONINGTYPEPARENT: {
          if ("layout/woningtype_parent_0".equals(tag)) {
            return new WoningtypeParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for woningtype_parent is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unregistered layoutId: each of the local ids 1 to 80 has a case, and
    // every case returns or throws.
    return null;
  }

  /**
   * Array overload for layouts whose binding is built from several root views. Only local ids 25
   * and 27 have cases. Any other registered layout passes the lookup and the tag check, matches no
   * case and returns null. Only the tag of views[0] is compared; the other elements are passed to
   * the constructor without any check.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so this case never throws, even for a
    // registered layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload; 0 means the layout is unregistered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] must be non-null here, because getTag is called on it.
      final Object tag = views[0].getTag();
      // A missing tag on the first view throws even for layouts that have no case below and would
      // otherwise return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Unlike the single-view switch, this one has cases for only 2 of the 80 layouts.
      switch(localizedLayoutId) {
        // Local id 25. The whole array is passed to the binding, not just its first element.
        case  LAYOUT_FABMENUMINIFABITEM: {
          if ("layout/fab_menu_mini_fab_item_0".equals(tag)) {
            return new FabMenuMiniFabItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for fab_menu_mini_fab_item is invalid. Received: " + tag);
        }
        // Local id 27. The expected tag is the same string as in the single-view overload.
        case  LAYOUT_FLOATINGACTIONBUTTONMENU: {
          if ("layout/floating_action_button_menu_0".equals(tag)) {
            return new FloatingActionButtonMenuBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for floating_action_button_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unregistered layouts and for registered layouts other than 25 and 27.
    return null;
  }

  /**
   * Maps a root tag such as "layout/tooltip_0" to R.layout.tooltip, the id getDataBinder expects.
   * A null or unknown tag yields 0, the same value the internal table uses for "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is ever put into InnerLayoutIdLookup, so a lookup would find nothing anyway.
    // This early return just skips it.
    if (tag == null) {
      return 0;
    }
    // The value is a boxed Integer, so a missing key gives null instead of throwing. Unboxing
    // happens only after the null test on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for an id from InnerBrLookup. For example, 21 gives "model" and 0
   * gives "_all". Ids outside 0 to 49 give null, because SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // There is no range check here; the lookup itself handles negative and too-large ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further mappers: one from the androidx data binding base adapters and one from the
   * insetter data binding package. Each call builds new instances and a new list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of property names indexed by integer id, read by convertBrIdToString. Ids run from 0 to
   * 49 with no gaps. Index 0 holds "_all", and the other names follow in alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * Public and static, so one map is shared by every instance of the outer class. The capacity
     * of 50 equals the number of puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(50);

    static {
      // Id 0 maps to "_all", which sorts ahead of every property name in the list.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionClickHandler");
      sKeys.put(2, "addMoreListener");
      sKeys.put(3, "adsEnabled");
      sKeys.put(4, "analyticsCallbackPreview");
      sKeys.put(5, "category");
      sKeys.put(6, "checkListItem");
      sKeys.put(7, "clickHandler");
      sKeys.put(8, "description");
      sKeys.put(9, "expandListener");
      sKeys.put(10, "expanded");
      sKeys.put(11, "field");
      sKeys.put(12, "handler");
      sKeys.put(13, "hint");
      sKeys.put(14, "isEven");
      sKeys.put(15, "itemCallback");
      sKeys.put(16, "listener");
      sKeys.put(17, "localInsightsPreviewModel");
      sKeys.put(18, "locationFilterStr");
      sKeys.put(19, "locationFilterViewModel");
      sKeys.put(20, "mediaViewerViewModel");
      sKeys.put(21, "model");
      sKeys.put(22, "noteModel");
      // convertBrIdToString(21) returns this name.
      sKeys.put(23, "onLinkClickListener");
      sKeys.put(24, "onMapClickListener");
      sKeys.put(25, "onNeighbourhoodClickListener");
      sKeys.put(26, "otherFiltersStr");
      sKeys.put(27, "personalNoteListener");
      sKeys.put(28, "poiBottomSheet");
      sKeys.put(29, "poiCategoriesAdapter");
      sKeys.put(30, "presenter");
      sKeys.put(31, "previewNoteModel");
      sKeys.put(32, "priceFilterStr");
      sKeys.put(33, "profileUIEventListener");
      sKeys.put(34, "propertyCallback");
      sKeys.put(35, "response");
      sKeys.put(36, "richText");
      sKeys.put(37, "scoreUpdateListener");
      sKeys.put(38, "selectedLocation");
      sKeys.put(39, "showSaveIcon");
      sKeys.put(40, "soortAanbodContainer");
      sKeys.put(41, "soortAanbodToggle");
      sKeys.put(42, "subCategory");
      sKeys.put(43, "text");
      sKeys.put(44, "toggleHandler");
      sKeys.put(45, "type");
      sKeys.put(46, "viewModel");
      sKeys.put(47, "woningTypeChildClickListener");
      sKeys.put(48, "woningTypeParentExpandListener");
      // The highest id is 49, so convertBrIdToString(50) finds nothing and returns null.
      sKeys.put(49, "woningTypesHandler");
    }

    /**
     * The private constructor keeps this holder of sKeys from being instantiated outside the
     * class.
     */
    private InnerBrLookup() {}
  }

  /**
   * The reverse of the tag checks in getDataBinder: it maps each "layout/<name>_0" string to its
   * R.layout id for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 80 keys, one per layout constant. Each value is also a key of
     * INTERNAL_LAYOUT_ID_LOOKUP, which is what lets a tag found here lead to a case in
     * getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Round-trip example: this key gives R.layout.activity_location_filter.
      // INTERNAL_LAYOUT_ID_LOOKUP maps that id to 1, and the case for 1 accepts exactly this tag.
      sKeys.put("layout/activity_location_filter_0", com.dalnoren.two.R.layout.activity_location_filter);
      sKeys.put("layout/category_banner_0", com.dalnoren.two.R.layout.category_banner);
      sKeys.put("layout/compact_result_list_object_item_0", com.dalnoren.two.R.layout.compact_result_list_object_item);
      sKeys.put("layout/compact_result_list_object_top_item_0", com.dalnoren.two.R.layout.compact_result_list_object_top_item);
      sKeys.put("layout/contact_form_checkbox_0", com.dalnoren.two.R.layout.contact_form_checkbox);
      sKeys.put("layout/contact_form_edit_text_0", com.dalnoren.two.R.layout.contact_form_edit_text);
      sKeys.put("layout/contact_form_group_0", com.dalnoren.two.R.layout.contact_form_group);
      sKeys.put("layout/contact_form_image_0", com.dalnoren.two.R.layout.contact_form_image);
      sKeys.put("layout/contact_form_link_btn_0", com.dalnoren.two.R.layout.contact_form_link_btn);
      sKeys.put("layout/contact_form_radio_0", com.dalnoren.two.R.layout.contact_form_radio);
      sKeys.put("layout/contact_form_richtext_lines_0", com.dalnoren.two.R.layout.contact_form_richtext_lines);
      sKeys.put("layout/contact_form_singleselect_0", com.dalnoren.two.R.layout.contact_form_singleselect);
      sKeys.put("layout/contact_form_submit_btn_0", com.dalnoren.two.R.layout.contact_form_submit_btn);
      sKeys.put("layout/contact_form_subtitle_0", com.dalnoren.two.R.layout.contact_form_subtitle);
      sKeys.put("layout/contact_form_text_input_0", com.dalnoren.two.R.layout.contact_form_text_input);
      sKeys.put("layout/contact_form_toggle_0", com.dalnoren.two.R.layout.contact_form_toggle);
      sKeys.put("layout/detail_maptype_selector_0", com.dalnoren.two.R.layout.detail_maptype_selector);
      sKeys.put("layout/detail_virtual_viewing_0", com.dalnoren.two.R.layout.detail_virtual_viewing);
      sKeys.put("layout/dialog_com_msg_0", com.dalnoren.two.R.layout.dialog_com_msg);
      sKeys.put("layout/dialog_disable_saved_search_0", com.dalnoren.two.R.layout.dialog_disable_saved_search);
      sKeys.put("layout/dialog_personal_note_0", com.dalnoren.two.R.layout.dialog_personal_note);
      sKeys.put("layout/dialog_push_notification_primer_0", com.dalnoren.two.R.layout.dialog_push_notification_primer);
      sKeys.put("layout/dialog_saved_search_0", com.dalnoren.two.R.layout.dialog_saved_search);
      sKeys.put("layout/drawer_object_details_0", com.dalnoren.two.R.layout.drawer_object_details);
      // This tag also serves the array overload: views[0] carrying this string resolves to the
      // layout whose local id is 25.
      sKeys.put("layout/fab_menu_mini_fab_item_0", com.dalnoren.two.R.layout.fab_menu_mini_fab_item);
      sKeys.put("layout/filter_location_0", com.dalnoren.two.R.layout.filter_location);
      // Like the entry for id 25, this tag is also accepted by the array overload, as id 27.
      sKeys.put("layout/floating_action_button_menu_0", com.dalnoren.two.R.layout.floating_action_button_menu);
      sKeys.put("layout/fragment_compact_result_list_0", com.dalnoren.two.R.layout.fragment_compact_result_list);
      sKeys.put("layout/fragment_result_list_0", com.dalnoren.two.R.layout.fragment_result_list);
      sKeys.put("layout/fragment_result_list_error_0", com.dalnoren.two.R.layout.fragment_result_list_error);
      sKeys.put("layout/health_status_board_0", com.dalnoren.two.R.layout.health_status_board);
      sKeys.put("layout/item_cached_suggestion_header_0", com.dalnoren.two.R.layout.item_cached_suggestion_header);
      sKeys.put("layout/item_multiple_locations_0", com.dalnoren.two.R.layout.item_multiple_locations);
      sKeys.put("layout/item_search_stored_suggestion_0", com.dalnoren.two.R.layout.item_search_stored_suggestion);
      sKeys.put("layout/item_search_suggestion_0", com.dalnoren.two.R.layout.item_search_suggestion);
      sKeys.put("layout/item_search_suggestion_current_location_0", com.dalnoren.two.R.layout.item_search_suggestion_current_location);
      sKeys.put("layout/item_search_suggestion_error_0", com.dalnoren.two.R.layout.item_search_suggestion_error);
      sKeys.put("layout/login_fragment_0", com.dalnoren.two.R.layout.login_fragment);
      sKeys.put("layout/map_sticky_search_bar_0", com.dalnoren.two.R.layout.map_sticky_search_bar);
      sKeys.put("layout/nieuwbouw_projectfase_title_description_0", com.dalnoren.two.R.layout.nieuwbouw_projectfase_title_description);
      sKeys.put("layout/notification_settings_0", com.dalnoren.two.R.layout.notification_settings);
      sKeys.put("layout/object_detail_generic_link_0", com.dalnoren.two.R.layout.object_detail_generic_link);
      sKeys.put("layout/object_detail_kenmerken_0", com.dalnoren.two.R.layout.object_detail_kenmerken);
      sKeys.put("layout/object_detail_local_insights_entry_0", com.dalnoren.two.R.layout.object_detail_local_insights_entry);
      sKeys.put("layout/object_detail_map_0", com.dalnoren.two.R.layout.object_detail_map);
      sKeys.put("layout/object_detail_object_insights_0", com.dalnoren.two.R.layout.object_detail_object_insights);
      sKeys.put("layout/object_detail_omgeving_0", com.dalnoren.two.R.layout.object_detail_omgeving);
      sKeys.put("layout/object_detail_photo_0", com.dalnoren.two.R.layout.object_detail_photo);
      sKeys.put("layout/object_detail_score_0", com.dalnoren.two.R.layout.object_detail_score);
      sKeys.put("layout/object_detail_woningtype_0", com.dalnoren.two.R.layout.object_detail_woningtype);
      sKeys.put("layout/object_insight_0", com.dalnoren.two.R.layout.object_insight);
      sKeys.put("layout/poi_bottom_sheet_0", com.dalnoren.two.R.layout.poi_bottom_sheet);
      sKeys.put("layout/poi_category_0", com.dalnoren.two.R.layout.poi_category);
      sKeys.put("layout/poi_delete_button_0", com.dalnoren.two.R.layout.poi_delete_button);
      sKeys.put("layout/poi_overview_drawer_0", com.dalnoren.two.R.layout.poi_overview_drawer);
      sKeys.put("layout/poi_overview_drawer_separator_0", com.dalnoren.two.R.layout.poi_overview_drawer_separator);
      sKeys.put("layout/poi_save_activity_0", com.dalnoren.two.R.layout.poi_save_activity);
      sKeys.put("layout/poi_save_button_0", com.dalnoren.two.R.layout.poi_save_button);
      sKeys.put("layout/poi_section_icon_and_richtext_0", com.dalnoren.two.R.layout.poi_section_icon_and_richtext);
      sKeys.put("layout/poi_subcategory_0", com.dalnoren.two.R.layout.poi_subcategory);
      sKeys.put("layout/preview_personal_note_0", com.dalnoren.two.R.layout.preview_personal_note);
      sKeys.put("layout/privacy_policy_0", com.dalnoren.two.R.layout.privacy_policy);
      sKeys.put("layout/profile_list_fragment_0", com.dalnoren.two.R.layout.profile_list_fragment);
      sKeys.put("layout/profile_list_toolbar_0", com.dalnoren.two.R.layout.profile_list_toolbar);
      sKeys.put("layout/projectfase_0", com.dalnoren.two.R.layout.projectfase);
      sKeys.put("layout/pros_cons_add_more_item_0", com.dalnoren.two.R.layout.pros_cons_add_more_item);
      sKeys.put("layout/pros_cons_item_0", com.dalnoren.two.R.layout.pros_cons_item);
      sKeys.put("layout/pros_cons_preview_item_0", com.dalnoren.two.R.layout.pros_cons_preview_item);
      sKeys.put("layout/push_notification_settings_0", com.dalnoren.two.R.layout.push_notification_settings);
      sKeys.put("layout/result_list_empty_0", com.dalnoren.two.R.layout.result_list_empty);
      sKeys.put("layout/richtext_0", com.dalnoren.two.R.layout.richtext);
      sKeys.put("layout/save_search_redirect_0", com.dalnoren.two.R.layout.save_search_redirect);
      sKeys.put("layout/saved_objects_search_bar_0", com.dalnoren.two.R.layout.saved_objects_search_bar);
      sKeys.put("layout/soortaanbod_toggle_0", com.dalnoren.two.R.layout.soortaanbod_toggle);
      sKeys.put("layout/sponsor_blok_0", com.dalnoren.two.R.layout.sponsor_blok);
      sKeys.put("layout/textlink_banner_0", com.dalnoren.two.R.layout.textlink_banner);
      sKeys.put("layout/tooltip_0", com.dalnoren.two.R.layout.tooltip);
      sKeys.put("layout/virtual_viewing_description_text_0", com.dalnoren.two.R.layout.virtual_viewing_description_text);
      sKeys.put("layout/woningtype_child_0", com.dalnoren.two.R.layout.woningtype_child);
      // The last key. HashMap.put replaces the value for an existing key, so a repeated tag string
      // would send both tags to one layout id.
      sKeys.put("layout/woningtype_parent_0", com.dalnoren.two.R.layout.woningtype_parent);
    }

    /**
     * Private constructor, as in InnerBrLookup, so the class serves only as a holder for sKeys.
     */
    private InnerLayoutIdLookup() {}
  }
}
