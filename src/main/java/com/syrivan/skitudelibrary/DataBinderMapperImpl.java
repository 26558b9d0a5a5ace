/*
 * Turns a layout resource id plus an inflated root view into a data-binding object, and answers
 * the reverse and side lookups the data binding library asks a mapper for. A layout id is first
 * translated through a static table into an internal number from 1 to 93. That number selects one
 * of two switch-based helpers, and the helper compares the root view's tag with the one exact
 * string expected for that layout before it constructs the matching binding class. A second table
 * maps a tag string back to its layout resource id, and a third maps a numeric binding-variable id
 * to its name. Every table is static and filled once by a static initializer, the two nested ones
 * only on first read, so all instances share the same data and need no setup call.
 */
package com.syrivan.skitudelibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrivan.skitudelibrary.databinding.ActivityLoginRegisterBindingImpl;
import com.syrivan.skitudelibrary.databinding.ActivityMessageDetailBindingImpl;
import com.syrivan.skitudelibrary.databinding.ActivityMessagesListBindingImpl;
import com.syrivan.skitudelibrary.databinding.ActivityRecoverPwdBindingImpl;
import com.syrivan.skitudelibrary.databinding.ActivityRegistrationConfirmedBindingImpl;
import com.syrivan.skitudelibrary.databinding.ActivitySceneformBindingImpl;
import com.syrivan.skitudelibrary.databinding.ActivitySubscriptionBindingImpl;
import com.syrivan.skitudelibrary.databinding.ActivityTermsBindingImpl;
import com.syrivan.skitudelibrary.databinding.ActivityValidateMailBindingImpl;
import com.syrivan.skitudelibrary.databinding.ActivityWelcomeBindingImpl;
import com.syrivan.skitudelibrary.databinding.ActivityWithFragmentBindingImpl;
import com.syrivan.skitudelibrary.databinding.AppbarBindingImpl;
import com.syrivan.skitudelibrary.databinding.BarSkitudeBindingImpl;
import com.syrivan.skitudelibrary.databinding.CardGraphTrackDetailBindingImpl;
import com.syrivan.skitudelibrary.databinding.CardTimelineTrackBindingImpl;
import com.syrivan.skitudelibrary.databinding.ChallengesBindingImpl;
import com.syrivan.skitudelibrary.databinding.ChallengesRankingsBindingImpl;
import com.syrivan.skitudelibrary.databinding.CheckRegisterBindingImpl;
import com.syrivan.skitudelibrary.databinding.ComposableActivityBindingImpl;
import com.syrivan.skitudelibrary.databinding.DialogDeleteAccountBindingImpl;
import com.syrivan.skitudelibrary.databinding.DialogGimcanaAcabadaBindingImpl;
import com.syrivan.skitudelibrary.databinding.EticketsActivityBindingImpl;
import com.syrivan.skitudelibrary.databinding.FilterServicesBindingImpl;
import com.syrivan.skitudelibrary.databinding.FilterServicesItemBindingImpl;
import com.syrivan.skitudelibrary.databinding.FragmentMultiTabsBindingImpl;
import com.syrivan.skitudelibrary.databinding.FragmentRegisterBindingImpl;
import com.syrivan.skitudelibrary.databinding.FragmentTimelineBindingImpl;
import com.syrivan.skitudelibrary.databinding.FragmentWelcomeBindingImpl;
import com.syrivan.skitudelibrary.databinding.GalleryBindingImpl;
import com.syrivan.skitudelibrary.databinding.GimcanaFitaBindingImpl;
import com.syrivan.skitudelibrary.databinding.GimcanaListBindingImpl;
import com.syrivan.skitudelibrary.databinding.GlobalResortSelectorBindingImpl;
import com.syrivan.skitudelibrary.databinding.InstallationItemLayoutBindingImpl;
import com.syrivan.skitudelibrary.databinding.InstallationQueueItemLayoutBindingImpl;
import com.syrivan.skitudelibrary.databinding.InstallationsHeaderBindingImpl;
import com.syrivan.skitudelibrary.databinding.InstallationsListBindingImpl;
import com.syrivan.skitudelibrary.databinding.InstallationsQueueListBindingImpl;
import com.syrivan.skitudelibrary.databinding.ItemComposeBindingImpl;
import com.syrivan.skitudelibrary.databinding.LayoutLoadingDialogBindingImpl;
import com.syrivan.skitudelibrary.databinding.LikesBarBindingImpl;
import com.syrivan.skitudelibrary.databinding.LogoutButtonBindingImpl;
import com.syrivan.skitudelibrary.databinding.MainActivityBindingImpl;
import com.syrivan.skitudelibrary.databinding.MapboxFragmentBindingImpl;
import com.syrivan.skitudelibrary.databinding.MenuFragmentBindingImpl;
import com.syrivan.skitudelibrary.databinding.MenuFragmentSkitudeBindingImpl;
import com.syrivan.skitudelibrary.databinding.MessageItemBindingImpl;
import com.syrivan.skitudelibrary.databinding.MoreInfoRegisterBindingImpl;
import com.syrivan.skitudelibrary.databinding.OfflineScreenBindingImpl;
import com.syrivan.skitudelibrary.databinding.OutdatedDataWarningBindingImpl;
import com.syrivan.skitudelibrary.databinding.PickerEstacionsBindingImpl;
import com.syrivan.skitudelibrary.databinding.PickerServicesActivityBindingImpl;
import com.syrivan.skitudelibrary.databinding.PlaceholderBindingImpl;
import com.syrivan.skitudelibrary.databinding.PoiDetailSubdetailBindingImpl;
import com.syrivan.skitudelibrary.databinding.PoiListBindingImpl;
import com.syrivan.skitudelibrary.databinding.PoidetailsBindingImpl;
import com.syrivan.skitudelibrary.databinding.ProfileItemBindingImpl;
import com.syrivan.skitudelibrary.databinding.ProfileSettingsFilterBindingImpl;
import com.syrivan.skitudelibrary.databinding.ProfileSettingsItemBindingImpl;
import com.syrivan.skitudelibrary.databinding.ProfileSettingsItemWithoutSeparatorBindingImpl;
import com.syrivan.skitudelibrary.databinding.QueueSortLayoutBindingImpl;
import com.syrivan.skitudelibrary.databinding.RankingsBindingImpl;
import com.syrivan.skitudelibrary.databinding.RecyclerViewSummaryBindingImpl;
import com.syrivan.skitudelibrary.databinding.ReportActivityBindingImpl;
import com.syrivan.skitudelibrary.databinding.ResortAdapterFragmentItemBindingImpl;
import com.syrivan.skitudelibrary.databinding.ResortConditionsBindingImpl;
import com.syrivan.skitudelibrary.databinding.ResortConditionsDetailBindingImpl;
import com.syrivan.skitudelibrary.databinding.ResortHeaderBindingImpl;
import com.syrivan.skitudelibrary.databinding.ResortMenuBindingImpl;
import com.syrivan.skitudelibrary.databinding.RouteDetailBindingImpl;
import com.syrivan.skitudelibrary.databinding.RoutesListBindingImpl;
import com.syrivan.skitudelibrary.databinding.SaveTrackBindingImpl;
import com.syrivan.skitudelibrary.databinding.ScreenSlidePageBannerBindingImpl;
import com.syrivan.skitudelibrary.databinding.SocialButtonBindingImpl;
import com.syrivan.skitudelibrary.databinding.SosBindingImpl;
import com.syrivan.skitudelibrary.databinding.StaticmaponlineBindingImpl;
import com.syrivan.skitudelibrary.databinding.StationMenuBindingImpl;
import com.syrivan.skitudelibrary.databinding.StationsMenuCoreBindingImpl;
import com.syrivan.skitudelibrary.databinding.SummaryTrackDetailBindingImpl;
import com.syrivan.skitudelibrary.databinding.TrackDetailBindingImpl;
import com.syrivan.skitudelibrary.databinding.TrackerBindingImpl;
import com.syrivan.skitudelibrary.databinding.TrophiesListBindingImpl;
import com.syrivan.skitudelibrary.databinding.TrophyDetailBindingImpl;
import com.syrivan.skitudelibrary.databinding.UpdateDateBindingImpl;
import com.syrivan.skitudelibrary.databinding.UsageConditionsBindingImpl;
import com.syrivan.skitudelibrary.databinding.WeatherActivityBindingImpl;
import com.syrivan.skitudelibrary.databinding.WeatherFragmentBindingImpl;
import com.syrivan.skitudelibrary.databinding.WeatherMoreInfoItemBindingImpl;
import com.syrivan.skitudelibrary.databinding.WeatherSummaryFragmentBindingImpl;
import com.syrivan.skitudelibrary.databinding.WebcamsRecyclerBindingImpl;
import com.syrivan.skitudelibrary.databinding.Webview3dmapBindingImpl;
import com.syrivan.skitudelibrary.databinding.WebviewActivityBindingImpl;
import com.syrivan.skitudelibrary.databinding.WebviewFragmentBindingImpl;
import com.syrivan.skitudelibrary.databinding.ZoneListItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields; every lookup reads static tables, so any number of instances return
 * identical answers. Each public method overrides one DataBinderMapper hook, and the getDataBinder
 * path is the only one that constructs objects other than collections.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Has no body to run because nothing is per-instance; the static tables are already filled by
   * the time this runs, since Java completes class initialization, including the static block
   * below, before any constructor of the class executes.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Maps an R.layout resource id to this class's internal LAYOUT_ number. It is sized for 93
   * entries, the same as the number of constants below, so the static block's puts never grow its
   * backing arrays. SparseIntArray.get returns 0 for a key it does not hold, which is why the
   * internal numbers start at 1: a result of 0 can then only mean the layout is not one this
   * mapper serves.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(93);

  /**
   * Internal numbers run from 1 to 93 with no gaps. getDataBinder picks a helper with (number - 1)
   * / 50 and each helper switches on these same constants, so every value here must appear as a
   * case in the helper for its group; otherwise that layout yields null instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYLOGINREGISTER = 1;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYMESSAGESLIST = 3;

  private static final int LAYOUT_ACTIVITYRECOVERPWD = 4;

  private static final int LAYOUT_ACTIVITYREGISTRATIONCONFIRMED = 5;

  private static final int LAYOUT_ACTIVITYSCENEFORM = 6;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 7;

  private static final int LAYOUT_ACTIVITYTERMS = 8;

  private static final int LAYOUT_ACTIVITYVALIDATEMAIL = 9;

  private static final int LAYOUT_ACTIVITYWELCOME = 10;

  private static final int LAYOUT_ACTIVITYWITHFRAGMENT = 11;

  private static final int LAYOUT_APPBAR = 12;

  private static final int LAYOUT_BARSKITUDE = 13;

  private static final int LAYOUT_CARDGRAPHTRACKDETAIL = 14;

  private static final int LAYOUT_CARDTIMELINETRACK = 15;

  private static final int LAYOUT_CHALLENGES = 16;

  private static final int LAYOUT_CHALLENGESRANKINGS = 17;

  private static final int LAYOUT_CHECKREGISTER = 18;

  private static final int LAYOUT_COMPOSABLEACTIVITY = 19;

  private static final int LAYOUT_DIALOGDELETEACCOUNT = 20;

  private static final int LAYOUT_DIALOGGIMCANAACABADA = 21;

  private static final int LAYOUT_ETICKETSACTIVITY = 22;

  private static final int LAYOUT_FILTERSERVICES = 23;

  private static final int LAYOUT_FILTERSERVICESITEM = 24;

  private static final int LAYOUT_FRAGMENTMULTITABS = 25;

  private static final int LAYOUT_FRAGMENTREGISTER = 26;

  private static final int LAYOUT_FRAGMENTTIMELINE = 27;

  private static final int LAYOUT_FRAGMENTWELCOME = 28;

  private static final int LAYOUT_GALLERY = 29;

  private static final int LAYOUT_GIMCANAFITA = 30;

  private static final int LAYOUT_GIMCANALIST = 31;

  private static final int LAYOUT_GLOBALRESORTSELECTOR = 32;

  private static final int LAYOUT_INSTALLATIONITEMLAYOUT = 33;

  private static final int LAYOUT_INSTALLATIONQUEUEITEMLAYOUT = 34;

  private static final int LAYOUT_INSTALLATIONSHEADER = 35;

  private static final int LAYOUT_INSTALLATIONSLIST = 36;

  private static final int LAYOUT_INSTALLATIONSQUEUELIST = 37;

  private static final int LAYOUT_ITEMCOMPOSE = 38;

  private static final int LAYOUT_LAYOUTLOADINGDIALOG = 39;

  private static final int LAYOUT_LIKESBAR = 40;

  private static final int LAYOUT_LOGOUTBUTTON = 41;

  private static final int LAYOUT_MAINACTIVITY = 42;

  private static final int LAYOUT_MAPBOXFRAGMENT = 43;

  private static final int LAYOUT_MENUFRAGMENT = 44;

  private static final int LAYOUT_MENUFRAGMENTSKITUDE = 45;

  private static final int LAYOUT_MESSAGEITEM = 46;

  private static final int LAYOUT_MOREINFOREGISTER = 47;

  private static final int LAYOUT_OFFLINESCREEN = 48;

  private static final int LAYOUT_OUTDATEDDATAWARNING = 49;

  /**
   * Number 50 is the last one served by internalGetViewDataBinding0: (50 - 1) / 50 is 49 / 50,
   * which integer division truncates to 0.
   */
  private static final int LAYOUT_PICKERESTACIONS = 50;

  /**
   * Number 51 opens the second group: (51 - 1) / 50 is exactly 1, so this constant and every later
   * one is handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_PICKERSERVICESACTIVITY = 51;

  private static final int LAYOUT_PLACEHOLDER = 52;

  private static final int LAYOUT_POIDETAILSUBDETAIL = 53;

  private static final int LAYOUT_POILIST = 54;

  private static final int LAYOUT_POIDETAILS = 55;

  private static final int LAYOUT_PROFILEITEM = 56;

  private static final int LAYOUT_PROFILESETTINGSFILTER = 57;

  private static final int LAYOUT_PROFILESETTINGSITEM = 58;

  private static final int LAYOUT_PROFILESETTINGSITEMWITHOUTSEPARATOR = 59;

  private static final int LAYOUT_QUEUESORTLAYOUT = 60;

  private static final int LAYOUT_RANKINGS = 61;

  private static final int LAYOUT_RECYCLERVIEWSUMMARY = 62;

  private static final int LAYOUT_REPORTACTIVITY = 63;

  private static final int LAYOUT_RESORTADAPTERFRAGMENTITEM = 64;

  private static final int LAYOUT_RESORTCONDITIONS = 65;

  private static final int LAYOUT_RESORTCONDITIONSDETAIL = 66;

  private static final int LAYOUT_RESORTHEADER = 67;

  private static final int LAYOUT_RESORTMENU = 68;

  private static final int LAYOUT_ROUTEDETAIL = 69;

  private static final int LAYOUT_ROUTESLIST = 70;

  private static final int LAYOUT_SAVETRACK = 71;

  private static final int LAYOUT_SCREENSLIDEPAGEBANNER = 72;

  private static final int LAYOUT_SOCIALBUTTON = 73;

  private static final int LAYOUT_SOS = 74;

  private static final int LAYOUT_STATICMAPONLINE = 75;

  private static final int LAYOUT_STATIONMENU = 76;

  private static final int LAYOUT_STATIONSMENUCORE = 77;

  private static final int LAYOUT_SUMMARYTRACKDETAIL = 78;

  private static final int LAYOUT_TRACKDETAIL = 79;

  private static final int LAYOUT_TRACKER = 80;

  private static final int LAYOUT_TROPHIESLIST = 81;

  private static final int LAYOUT_TROPHYDETAIL = 82;

  private static final int LAYOUT_UPDATEDATE = 83;

  private static final int LAYOUT_USAGECONDITIONS = 84;

  private static final int LAYOUT_WEATHERACTIVITY = 85;

  private static final int LAYOUT_WEATHERFRAGMENT = 86;

  private static final int LAYOUT_WEATHERMOREINFOITEM = 87;

  private static final int LAYOUT_WEATHERSUMMARYFRAGMENT = 88;

  private static final int LAYOUT_WEBCAMSRECYCLER = 89;

  private static final int LAYOUT_WEBVIEW3DMAP = 90;

  private static final int LAYOUT_WEBVIEWACTIVITY = 91;

  private static final int LAYOUT_WEBVIEWFRAGMENT = 92;

  /**
   * The highest number, 93, still falls in group 1 because (93 - 1) / 50 is 92 / 50, truncated to
   * 1. Adding layouts up to number 100 would keep the two-group scheme; number 101 would give
   * index 2, which the switch in getDataBinder has no case for.
   */
  private static final int LAYOUT_ZONELISTITEMLAYOUT = 93;

  static {
    // Each put links one layout resource id to one internal number; the pairing must agree with
    // the case labels in the helpers, since a resource id mapped here to number N is only served
    // if the helper for N's group has a case N. Putting the same resource id twice would leave
    // only the later number, because SparseIntArray.put replaces an existing key's value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_register, LAYOUT_ACTIVITYLOGINREGISTER);
    // Insertion order does not matter here: SparseIntArray keeps its keys sorted and finds them by
    // binary search, so a lookup among 93 keys takes at most seven comparisons, as 2 to the 7th is
    // 128.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messages_list, LAYOUT_ACTIVITYMESSAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recover_pwd, LAYOUT_ACTIVITYRECOVERPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_confirmed, LAYOUT_ACTIVITYREGISTRATIONCONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sceneform, LAYOUT_ACTIVITYSCENEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_validate_mail, LAYOUT_ACTIVITYVALIDATEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_fragment, LAYOUT_ACTIVITYWITHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar, LAYOUT_APPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bar_skitude, LAYOUT_BARSKITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_graph_track_detail, LAYOUT_CARDGRAPHTRACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_timeline_track, LAYOUT_CARDTIMELINETRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges, LAYOUT_CHALLENGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_rankings, LAYOUT_CHALLENGESRANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_register, LAYOUT_CHECKREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.composable_activity, LAYOUT_COMPOSABLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gimcana_acabada, LAYOUT_DIALOGGIMCANAACABADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.etickets_activity, LAYOUT_ETICKETSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_services, LAYOUT_FILTERSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_services_item, LAYOUT_FILTERSERVICESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_tabs, LAYOUT_FRAGMENTMULTITABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery, LAYOUT_GALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gimcana_fita, LAYOUT_GIMCANAFITA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gimcana_list, LAYOUT_GIMCANALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_resort_selector, LAYOUT_GLOBALRESORTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.installation_item_layout, LAYOUT_INSTALLATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.installation_queue_item_layout, LAYOUT_INSTALLATIONQUEUEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.installations_header, LAYOUT_INSTALLATIONSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.installations_list, LAYOUT_INSTALLATIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.installations_queue_list, LAYOUT_INSTALLATIONSQUEUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compose, LAYOUT_ITEMCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_dialog, LAYOUT_LAYOUTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likes_bar, LAYOUT_LIKESBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_button, LAYOUT_LOGOUTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mapbox_fragment, LAYOUT_MAPBOXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_fragment, LAYOUT_MENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_fragment_skitude, LAYOUT_MENUFRAGMENTSKITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item, LAYOUT_MESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_info_register, LAYOUT_MOREINFOREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_screen, LAYOUT_OFFLINESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.outdated_data_warning, LAYOUT_OUTDATEDDATAWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_estacions, LAYOUT_PICKERESTACIONS);
    // First entry whose number, 51, routes it to the second helper; the entries above it all
    // resolve through internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_services_activity, LAYOUT_PICKERSERVICESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder, LAYOUT_PLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poi_detail_subdetail, LAYOUT_POIDETAILSUBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poi_list, LAYOUT_POILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poidetails, LAYOUT_POIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item, LAYOUT_PROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_settings_filter, LAYOUT_PROFILESETTINGSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_settings_item, LAYOUT_PROFILESETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_settings_item_without_separator, LAYOUT_PROFILESETTINGSITEMWITHOUTSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.queue_sort_layout, LAYOUT_QUEUESORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rankings, LAYOUT_RANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_summary, LAYOUT_RECYCLERVIEWSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_activity, LAYOUT_REPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resort_adapter_fragment_item, LAYOUT_RESORTADAPTERFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resort_conditions, LAYOUT_RESORTCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resort_conditions_detail, LAYOUT_RESORTCONDITIONSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resort_header, LAYOUT_RESORTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resort_menu, LAYOUT_RESORTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_detail, LAYOUT_ROUTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routes_list, LAYOUT_ROUTESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.save_track, LAYOUT_SAVETRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_slide_page_banner, LAYOUT_SCREENSLIDEPAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_button, LAYOUT_SOCIALBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos, LAYOUT_SOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staticmaponline, LAYOUT_STATICMAPONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_menu, LAYOUT_STATIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stations_menu_core, LAYOUT_STATIONSMENUCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summary_track_detail, LAYOUT_SUMMARYTRACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_detail, LAYOUT_TRACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracker, LAYOUT_TRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trophies_list, LAYOUT_TROPHIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trophy_detail, LAYOUT_TROPHYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_date, LAYOUT_UPDATEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_conditions, LAYOUT_USAGECONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_activity, LAYOUT_WEATHERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_fragment, LAYOUT_WEATHERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_more_info_item, LAYOUT_WEATHERMOREINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_summary_fragment, LAYOUT_WEATHERSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webcams_recycler, LAYOUT_WEBCAMSRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_3dmap, LAYOUT_WEBVIEW3DMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_activity, LAYOUT_WEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_fragment, LAYOUT_WEBVIEWFRAGMENT);
    // Last of the 93 puts. After this block finishes the table is only ever read, which is why
    // getDataBinder can consult it from any caller without setting anything up first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zone_list_item_layout, LAYOUT_ZONELISTITEMLAYOUT);
  }

  /**
   * Builds the binding for a single inflated root view in four steps: translate layoutId to the
   * internal number, reject a view with no tag, choose the helper from the number's group, and let
   * that helper check the exact tag and construct the binding. Example: R.layout.appbar maps to
   * 12, and (12 - 1) / 50 is 0, so internalGetViewDataBinding0 requires the tag "layout/appbar_0"
   * and returns a new AppbarBindingImpl. A layoutId missing from the table gives 0, and the method
   * returns null without ever reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so an id from another module or a layout
    // without bindings comes back as 0 here rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. For every other id the tag checks below are
    // skipped, so views from unrelated layouts may carry any tag or none at all.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down, so the helper compares exactly the object that was
      // null-checked on the next line.
      final Object tag = view.getTag();
      // A null tag ends the call here with a plain RuntimeException, before any group is chosen.
      // The helpers therefore never receive a null tag, and their IllegalArgumentException always
      // reports a tag that is present but different from the one expected.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int index = (localizedLayoutId - 1) / 50;
      // Only indexes 0 and 1 can occur while the numbers stop at 93; any other index would fall
      // out of the switch to the final return null rather than throwing.
      switch(index) {
        case 0: {
          // Index 0 covers internal numbers 1 through 50, from activity_login_register to
          // picker_estacions.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Index 1 covers internal numbers 51 through 93, from picker_services_activity to
          // zone_list_item_layout.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layoutId this mapper does not know, and for a group index with no case; a null
    // result lets the caller treat the view as having no binding from this mapper.
    return null;
  }

  /**
   * Resolves internal numbers 1 through 50. Each case accepts the view only if its tag equals one
   * fixed string for that layout, and then builds that layout's binding class from the component
   * and the view. Any other tag, including a tag object that is not a String, makes String.equals
   * return false and leads to an IllegalArgumentException quoting the received tag, so no binding
   * is built on a view that does not carry the expected tag.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    // Each case ends in either a return or a throw, so control never falls through from one case
    // into the next even though none of them uses break.
    switch(localizedLayoutId) {
      // Internal number 1, the first case; the layouts handled here follow the numbering of the
      // constants exactly, one case per number.
      case  LAYOUT_ACTIVITYLOGINREGISTER: {
        // The literal is placed on the left, so the comparison is done by String.equals against
        // whatever object the tag is; a non-String tag or a String differing by even one character
        // fails the test and moves on to the throw.
        if ("layout/activity_login_register_0".equals(tag)) {
          // The component argument is passed straight through to the binding's constructor, and
          // the new binding is returned immediately; this mapper keeps no reference to it, so
          // every call builds a fresh object.
          return new ActivityLoginRegisterBindingImpl(component, view);
        }
        // Throwing rather than returning null means a view whose tag does not match fails
        // immediately. The message is built by string concatenation, so it shows the tag's
        // toString output whatever type the tag has.
        throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGESLIST: {
        if ("layout/activity_messages_list_0".equals(tag)) {
          return new ActivityMessagesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_messages_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOVERPWD: {
        if ("layout/activity_recover_pwd_0".equals(tag)) {
          return new ActivityRecoverPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recover_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRATIONCONFIRMED: {
        if ("layout/activity_registration_confirmed_0".equals(tag)) {
          return new ActivityRegistrationConfirmedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration_confirmed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENEFORM: {
        if ("layout/activity_sceneform_0".equals(tag)) {
          return new ActivitySceneformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sceneform is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTION: {
        if ("layout/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMS: {
        if ("layout/activity_terms_0".equals(tag)) {
          return new ActivityTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVALIDATEMAIL: {
        if ("layout/activity_validate_mail_0".equals(tag)) {
          return new ActivityValidateMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_validate_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHFRAGMENT: {
        if ("layout/activity_with_fragment_0".equals(tag)) {
          return new ActivityWithFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_fragment is invalid. Received: " + tag);
      }
      // Internal number 12, the case reached in the worked example for R.layout.appbar: only the
      // tag "layout/appbar_0" is accepted here.
      case  LAYOUT_APPBAR: {
        if ("layout/appbar_0".equals(tag)) {
          return new AppbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appbar is invalid. Received: " + tag);
      }
      case  LAYOUT_BARSKITUDE: {
        if ("layout/bar_skitude_0".equals(tag)) {
          return new BarSkitudeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bar_skitude is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDGRAPHTRACKDETAIL: {
        if ("layout/card_graph_track_detail_0".equals(tag)) {
          return new CardGraphTrackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_graph_track_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDTIMELINETRACK: {
        if ("layout/card_timeline_track_0".equals(tag)) {
          return new CardTimelineTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_timeline_track is invalid. Received: " + tag);
      }
      case  LAYOUT_CHALLENGES: {
        if ("layout/challenges_0".equals(tag)) {
          return new ChallengesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenges is invalid. Received: " + tag);
      }
      case  LAYOUT_CHALLENGESRANKINGS: {
        if ("layout/challenges_rankings_0".equals(tag)) {
          return new ChallengesRankingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenges_rankings is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKREGISTER: {
        if ("layout/check_register_0".equals(tag)) {
          return new CheckRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_register is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPOSABLEACTIVITY: {
        if ("layout/composable_activity_0".equals(tag)) {
          return new ComposableActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for composable_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEACCOUNT: {
        if ("layout/dialog_delete_account_0".equals(tag)) {
          return new DialogDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGIMCANAACABADA: {
        if ("layout/dialog_gimcana_acabada_0".equals(tag)) {
          return new DialogGimcanaAcabadaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gimcana_acabada is invalid. Received: " + tag);
      }
      case  LAYOUT_ETICKETSACTIVITY: {
        if ("layout/etickets_activity_0".equals(tag)) {
          return new EticketsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for etickets_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERSERVICES: {
        if ("layout/filter_services_0".equals(tag)) {
          return new FilterServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_services is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERSERVICESITEM: {
        if ("layout/filter_services_item_0".equals(tag)) {
          return new FilterServicesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_services_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTITABS: {
        if ("layout/fragment_multi_tabs_0".equals(tag)) {
          return new FragmentMultiTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMELINE: {
        if ("layout/fragment_timeline_0".equals(tag)) {
          return new FragmentTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_GALLERY: {
        if ("layout/gallery_0".equals(tag)) {
          return new GalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_GIMCANAFITA: {
        if ("layout/gimcana_fita_0".equals(tag)) {
          return new GimcanaFitaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gimcana_fita is invalid. Received: " + tag);
      }
      case  LAYOUT_GIMCANALIST: {
        if ("layout/gimcana_list_0".equals(tag)) {
          return new GimcanaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gimcana_list is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALRESORTSELECTOR: {
        if ("layout/global_resort_selector_0".equals(tag)) {
          return new GlobalResortSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_resort_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTALLATIONITEMLAYOUT: {
        if ("layout/installation_item_layout_0".equals(tag)) {
          return new InstallationItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for installation_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTALLATIONQUEUEITEMLAYOUT: {
        if ("layout/installation_queue_item_layout_0".equals(tag)) {
          return new InstallationQueueItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for installation_queue_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTALLATIONSHEADER: {
        if ("layout/installations_header_0".equals(tag)) {
          return new InstallationsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for installations_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTALLATIONSLIST: {
        if ("layout/installations_list_0".equals(tag)) {
          return new InstallationsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for installations_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTALLATIONSQUEUELIST: {
        if ("layout/installations_queue_list_0".equals(tag)) {
          return new InstallationsQueueListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for installations_queue_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPOSE: {
        if ("layout/item_compose_0".equals(tag)) {
          return new ItemComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_compose is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGDIALOG: {
        if ("layout/layout_loading_dialog_0".equals(tag)) {
          return new LayoutLoadingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LIKESBAR: {
        if ("layout/likes_bar_0".equals(tag)) {
          return new LikesBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for likes_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGOUTBUTTON: {
        if ("layout/logout_button_0".equals(tag)) {
          return new LogoutButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logout_button is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPBOXFRAGMENT: {
        if ("layout/mapbox_fragment_0".equals(tag)) {
          return new MapboxFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mapbox_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUFRAGMENT: {
        if ("layout/menu_fragment_0".equals(tag)) {
          return new MenuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUFRAGMENTSKITUDE: {
        if ("layout/menu_fragment_skitude_0".equals(tag)) {
          return new MenuFragmentSkitudeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_fragment_skitude is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEITEM: {
        if ("layout/message_item_0".equals(tag)) {
          return new MessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREINFOREGISTER: {
        if ("layout/more_info_register_0".equals(tag)) {
          return new MoreInfoRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_info_register is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFLINESCREEN: {
        if ("layout/offline_screen_0".equals(tag)) {
          return new OfflineScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OUTDATEDDATAWARNING: {
        if ("layout/outdated_data_warning_0".equals(tag)) {
          return new OutdatedDataWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for outdated_data_warning is invalid. Received: " + tag);
      }
      // Internal number 50, the last case in this helper; the next number, 51 for
      // picker_services_activity, is served by internalGetViewDataBinding1 instead.
      case  LAYOUT_PICKERESTACIONS: {
        if ("layout/picker_estacions_0".equals(tag)) {
          return new PickerEstacionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picker_estacions is invalid. Received: " + tag);
      }
    }
    // Returned for a number that has no case above. getDataBinder sends this helper only numbers 1
    // to 50, and each of those has a case here, so with the tables as filled every call ends in
    // one of the cases.
    return null;
  }

  /**
   * Resolves internal numbers 51 through 93, the 43 layouts that follow picker_estacions, using
   * the same check-the-tag-then-construct pattern as internalGetViewDataBinding0. Its arguments
   * have the same meaning as there, and its tag is known to be non-null because getDataBinder
   * rejects a null tag before calling it.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    // The case labels are the same constants declared above, so a number between 51 and 93 is
    // matched directly by the switch; no number 1 to 50 has a case here.
    switch(localizedLayoutId) {
      // Internal number 51, the first case of this group, since (51 - 1) / 50 is 1.
      case  LAYOUT_PICKERSERVICESACTIVITY: {
        if ("layout/picker_services_activity_0".equals(tag)) {
          return new PickerServicesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picker_services_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PLACEHOLDER: {
        if ("layout/placeholder_0".equals(tag)) {
          return new PlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_POIDETAILSUBDETAIL: {
        if ("layout/poi_detail_subdetail_0".equals(tag)) {
          return new PoiDetailSubdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poi_detail_subdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_POILIST: {
        if ("layout/poi_list_0".equals(tag)) {
          return new PoiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POIDETAILS: {
        if ("layout/poidetails_0".equals(tag)) {
          return new PoidetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poidetails is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEITEM: {
        if ("layout/profile_item_0".equals(tag)) {
          return new ProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESETTINGSFILTER: {
        if ("layout/profile_settings_filter_0".equals(tag)) {
          return new ProfileSettingsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_settings_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESETTINGSITEM: {
        if ("layout/profile_settings_item_0".equals(tag)) {
          return new ProfileSettingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_settings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESETTINGSITEMWITHOUTSEPARATOR: {
        if ("layout/profile_settings_item_without_separator_0".equals(tag)) {
          return new ProfileSettingsItemWithoutSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_settings_item_without_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_QUEUESORTLAYOUT: {
        if ("layout/queue_sort_layout_0".equals(tag)) {
          return new QueueSortLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for queue_sort_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RANKINGS: {
        if ("layout/rankings_0".equals(tag)) {
          return new RankingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rankings is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWSUMMARY: {
        if ("layout/recycler_view_summary_0".equals(tag)) {
          return new RecyclerViewSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTACTIVITY: {
        if ("layout/report_activity_0".equals(tag)) {
          return new ReportActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RESORTADAPTERFRAGMENTITEM: {
        if ("layout/resort_adapter_fragment_item_0".equals(tag)) {
          return new ResortAdapterFragmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resort_adapter_fragment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RESORTCONDITIONS: {
        if ("layout/resort_conditions_0".equals(tag)) {
          return new ResortConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resort_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_RESORTCONDITIONSDETAIL: {
        if ("layout/resort_conditions_detail_0".equals(tag)) {
          return new ResortConditionsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resort_conditions_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_RESORTHEADER: {
        if ("layout/resort_header_0".equals(tag)) {
          return new ResortHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resort_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RESORTMENU: {
        if ("layout/resort_menu_0".equals(tag)) {
          return new ResortMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resort_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ROUTEDETAIL: {
        if ("layout/route_detail_0".equals(tag)) {
          return new RouteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for route_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROUTESLIST: {
        if ("layout/routes_list_0".equals(tag)) {
          return new RoutesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for routes_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SAVETRACK: {
        if ("layout/save_track_0".equals(tag)) {
          return new SaveTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for save_track is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENSLIDEPAGEBANNER: {
        if ("layout/screen_slide_page_banner_0".equals(tag)) {
          return new ScreenSlidePageBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_slide_page_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALBUTTON: {
        if ("layout/social_button_0".equals(tag)) {
          return new SocialButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for social_button is invalid. Received: " + tag);
      }
      // Internal number 74. Short tags work like long ones: only the exact string "layout/sos_0"
      // passes, and "layout/sos_1" or "sos_0" would reach the throw below.
      case  LAYOUT_SOS: {
        if ("layout/sos_0".equals(tag)) {
          return new SosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sos is invalid. Received: " + tag);
      }
      case  LAYOUT_STATICMAPONLINE: {
        if ("layout/staticmaponline_0".equals(tag)) {
          return new StaticmaponlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staticmaponline is invalid. Received: " + tag);
      }
      case  LAYOUT_STATIONMENU: {
        if ("layout/station_menu_0".equals(tag)) {
          return new StationMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for station_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_STATIONSMENUCORE: {
        if ("layout/stations_menu_core_0".equals(tag)) {
          return new StationsMenuCoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stations_menu_core is invalid. Received: " + tag);
      }
      case  LAYOUT_SUMMARYTRACKDETAIL: {
        if ("layout/summary_track_detail_0".equals(tag)) {
          return new SummaryTrackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_track_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKDETAIL: {
        if ("layout/track_detail_0".equals(tag)) {
          return new TrackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKER: {
        if ("layout/tracker_0".equals(tag)) {
          return new TrackerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracker is invalid. Received: " + tag);
      }
      case  LAYOUT_TROPHIESLIST: {
        if ("layout/trophies_list_0".equals(tag)) {
          return new TrophiesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trophies_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TROPHYDETAIL: {
        if ("layout/trophy_detail_0".equals(tag)) {
          return new TrophyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trophy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATEDATE: {
        if ("layout/update_date_0".equals(tag)) {
          return new UpdateDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_date is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGECONDITIONS: {
        if ("layout/usage_conditions_0".equals(tag)) {
          return new UsageConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for usage_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_WEATHERACTIVITY: {
        if ("layout/weather_activity_0".equals(tag)) {
          return new WeatherActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weather_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WEATHERFRAGMENT: {
        if ("layout/weather_fragment_0".equals(tag)) {
          return new WeatherFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weather_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WEATHERMOREINFOITEM: {
        if ("layout/weather_more_info_item_0".equals(tag)) {
          return new WeatherMoreInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weather_more_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WEATHERSUMMARYFRAGMENT: {
        if ("layout/weather_summary_fragment_0".equals(tag)) {
          return new WeatherSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weather_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBCAMSRECYCLER: {
        if ("layout/webcams_recycler_0".equals(tag)) {
          return new WebcamsRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webcams_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEW3DMAP: {
        if ("layout/webview_3dmap_0".equals(tag)) {
          return new Webview3dmapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_3dmap is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWACTIVITY: {
        if ("layout/webview_activity_0".equals(tag)) {
          return new WebviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWFRAGMENT: {
        if ("layout/webview_fragment_0".equals(tag)) {
          return new WebviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
      }
      // Internal number 93, the highest; its resource id is also the last put into
      // INTERNAL_LAYOUT_ID_LOOKUP and the last key added to InnerLayoutIdLookup.
      case  LAYOUT_ZONELISTITEMLAYOUT: {
        if ("layout/zone_list_item_layout_0".equals(tag)) {
          return new ZoneListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_list_item_layout is invalid. Received: " + tag);
      }
    }
    // Returned for a number with no case in this group; getDataBinder sends only 51 to 93 here,
    // and each of those has a case above.
    return null;
  }

  /**
   * Variant for a binding whose root is several views at once. It returns null for a null or empty
   * array and for an unknown layoutId; for a known layoutId it only checks that the first view
   * carries a tag and then also returns null, since no case here builds a binding. Example: a
   * two-view array for R.layout.appbar returns null if views[0] has a tag and throws a
   * RuntimeException if it has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array first keeps views[0] below from throwing NullPointerException on a null
    // array or ArrayIndexOutOfBoundsException on an empty one; both cases simply give null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an unknown id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout resource id, the id the
   * getDataBinder methods take as input. Example: "layout/appbar_0" gives R.layout.appbar, which
   * getDataBinder then maps to internal number 12. Reading InnerLayoutIdLookup.sKeys here is what
   * first initializes that nested class and fills its map, so the map costs nothing until the
   * first call.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read; 0 is also the result for a tag not in the map,
    // so callers cannot tell these two cases apart from the return value.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag with no entry, for example a tag that belongs to a layout
    // served by another mapper.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing; returning tmpVal directly as an int would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a numeric binding-variable id to its name through InnerBrLookup; SparseArray.get
   * yields null for an id not in that table, and the null is returned unchanged. The first call is
   * what initializes InnerBrLookup and fills its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding one new mapper instance from
   * androidx.databinding.library.baseAdapters; the list's initial capacity of 1 matches that
   * single element. Nothing is cached, so two calls return distinct lists and distinct mapper
   * objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one; importing it would clash with the name of the enclosing
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-variable names. Java initializes a nested class only on its first
   * active use, so this table is built the first time convertBrIdToString reads sKeys, not when
   * the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put in below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry in the table; every other id passed to convertBrIdToString comes back as
      // null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout map that getLayoutId reads, built lazily on the first read
   * of sKeys in the same way as InnerBrLookup. Its keys are the same strings the helper methods
   * compare tags against, so a tag that getLayoutId resolves to a layout here also passes that
   * layout's tag check in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 93: the standard HashMap rounds this up to a 128-slot table with a resize
     * threshold of 96 at the default 0.75 load factor, so the 93 puts below complete without a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Each key is the tag a root view must carry for that layout, and each value is the resource
      // id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key, which is what lets a tag go through
      // getLayoutId and then getDataBinder. Putting the same key twice would keep only the later
      // value, as HashMap.put replaces it.
      sKeys.put("layout/activity_login_register_0", R.layout.activity_login_register);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_messages_list_0", R.layout.activity_messages_list);
      sKeys.put("layout/activity_recover_pwd_0", R.layout.activity_recover_pwd);
      sKeys.put("layout/activity_registration_confirmed_0", R.layout.activity_registration_confirmed);
      sKeys.put("layout/activity_sceneform_0", R.layout.activity_sceneform);
      sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/activity_validate_mail_0", R.layout.activity_validate_mail);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_with_fragment_0", R.layout.activity_with_fragment);
      sKeys.put("layout/appbar_0", R.layout.appbar);
      sKeys.put("layout/bar_skitude_0", R.layout.bar_skitude);
      sKeys.put("layout/card_graph_track_detail_0", R.layout.card_graph_track_detail);
      sKeys.put("layout/card_timeline_track_0", R.layout.card_timeline_track);
      sKeys.put("layout/challenges_0", R.layout.challenges);
      sKeys.put("layout/challenges_rankings_0", R.layout.challenges_rankings);
      sKeys.put("layout/check_register_0", R.layout.check_register);
      sKeys.put("layout/composable_activity_0", R.layout.composable_activity);
      sKeys.put("layout/dialog_delete_account_0", R.layout.dialog_delete_account);
      sKeys.put("layout/dialog_gimcana_acabada_0", R.layout.dialog_gimcana_acabada);
      sKeys.put("layout/etickets_activity_0", R.layout.etickets_activity);
      sKeys.put("layout/filter_services_0", R.layout.filter_services);
      sKeys.put("layout/filter_services_item_0", R.layout.filter_services_item);
      sKeys.put("layout/fragment_multi_tabs_0", R.layout.fragment_multi_tabs);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_timeline_0", R.layout.fragment_timeline);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/gallery_0", R.layout.gallery);
      sKeys.put("layout/gimcana_fita_0", R.layout.gimcana_fita);
      sKeys.put("layout/gimcana_list_0", R.layout.gimcana_list);
      sKeys.put("layout/global_resort_selector_0", R.layout.global_resort_selector);
      sKeys.put("layout/installation_item_layout_0", R.layout.installation_item_layout);
      sKeys.put("layout/installation_queue_item_layout_0", R.layout.installation_queue_item_layout);
      sKeys.put("layout/installations_header_0", R.layout.installations_header);
      sKeys.put("layout/installations_list_0", R.layout.installations_list);
      sKeys.put("layout/installations_queue_list_0", R.layout.installations_queue_list);
      sKeys.put("layout/item_compose_0", R.layout.item_compose);
      sKeys.put("layout/layout_loading_dialog_0", R.layout.layout_loading_dialog);
      sKeys.put("layout/likes_bar_0", R.layout.likes_bar);
      sKeys.put("layout/logout_button_0", R.layout.logout_button);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/mapbox_fragment_0", R.layout.mapbox_fragment);
      sKeys.put("layout/menu_fragment_0", R.layout.menu_fragment);
      sKeys.put("layout/menu_fragment_skitude_0", R.layout.menu_fragment_skitude);
      sKeys.put("layout/message_item_0", R.layout.message_item);
      sKeys.put("layout/more_info_register_0", R.layout.more_info_register);
      sKeys.put("layout/offline_screen_0", R.layout.offline_screen);
      sKeys.put("layout/outdated_data_warning_0", R.layout.outdated_data_warning);
      sKeys.put("layout/picker_estacions_0", R.layout.picker_estacions);
      // First key whose layout resolves, via internal number 51, to the second helper; the keys
      // above it lead to internalGetViewDataBinding0.
      sKeys.put("layout/picker_services_activity_0", R.layout.picker_services_activity);
      sKeys.put("layout/placeholder_0", R.layout.placeholder);
      sKeys.put("layout/poi_detail_subdetail_0", R.layout.poi_detail_subdetail);
      sKeys.put("layout/poi_list_0", R.layout.poi_list);
      sKeys.put("layout/poidetails_0", R.layout.poidetails);
      sKeys.put("layout/profile_item_0", R.layout.profile_item);
      sKeys.put("layout/profile_settings_filter_0", R.layout.profile_settings_filter);
      sKeys.put("layout/profile_settings_item_0", R.layout.profile_settings_item);
      sKeys.put("layout/profile_settings_item_without_separator_0", R.layout.profile_settings_item_without_separator);
      sKeys.put("layout/queue_sort_layout_0", R.layout.queue_sort_layout);
      sKeys.put("layout/rankings_0", R.layout.rankings);
      sKeys.put("layout/recycler_view_summary_0", R.layout.recycler_view_summary);
      sKeys.put("layout/report_activity_0", R.layout.report_activity);
      sKeys.put("layout/resort_adapter_fragment_item_0", R.layout.resort_adapter_fragment_item);
      sKeys.put("layout/resort_conditions_0", R.layout.resort_conditions);
      sKeys.put("layout/resort_conditions_detail_0", R.layout.resort_conditions_detail);
      sKeys.put("layout/resort_header_0", R.layout.resort_header);
      sKeys.put("layout/resort_menu_0", R.layout.resort_menu);
      sKeys.put("layout/route_detail_0", R.layout.route_detail);
      sKeys.put("layout/routes_list_0", R.layout.routes_list);
      sKeys.put("layout/save_track_0", R.layout.save_track);
      sKeys.put("layout/screen_slide_page_banner_0", R.layout.screen_slide_page_banner);
      sKeys.put("layout/social_button_0", R.layout.social_button);
      sKeys.put("layout/sos_0", R.layout.sos);
      sKeys.put("layout/staticmaponline_0", R.layout.staticmaponline);
      sKeys.put("layout/station_menu_0", R.layout.station_menu);
      sKeys.put("layout/stations_menu_core_0", R.layout.stations_menu_core);
      sKeys.put("layout/summary_track_detail_0", R.layout.summary_track_detail);
      sKeys.put("layout/track_detail_0", R.layout.track_detail);
      sKeys.put("layout/tracker_0", R.layout.tracker);
      sKeys.put("layout/trophies_list_0", R.layout.trophies_list);
      sKeys.put("layout/trophy_detail_0", R.layout.trophy_detail);
      sKeys.put("layout/update_date_0", R.layout.update_date);
      sKeys.put("layout/usage_conditions_0", R.layout.usage_conditions);
      sKeys.put("layout/weather_activity_0", R.layout.weather_activity);
      sKeys.put("layout/weather_fragment_0", R.layout.weather_fragment);
      sKeys.put("layout/weather_more_info_item_0", R.layout.weather_more_info_item);
      sKeys.put("layout/weather_summary_fragment_0", R.layout.weather_summary_fragment);
      sKeys.put("layout/webcams_recycler_0", R.layout.webcams_recycler);
      sKeys.put("layout/webview_3dmap_0", R.layout.webview_3dmap);
      sKeys.put("layout/webview_activity_0", R.layout.webview_activity);
      sKeys.put("layout/webview_fragment_0", R.layout.webview_fragment);
      // Last of the 93 keys; after this block the map is only read, through getLayoutId.
      sKeys.put("layout/zone_list_item_layout_0", R.layout.zone_list_item_layout);
    }
  }
}
