/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for each layout
 * in this app module, and maps tag strings back to layout ids. A static SparseIntArray folds each
 * R.layout id into a compact local number from 1 to 56. getDataBinder switches on that number,
 * checks the root view's tag against the exact string expected for that layout, and constructs the
 * matching binding class. getLayoutId goes the other way, from tag string to resource id, through
 * the HashMap in InnerLayoutIdLookup, so both tables and the switch must list the same layouts
 * with the same tag strings. Lookups that miss return null or 0 instead of throwing, and
 * collectDependencies returns one further mapper from the base adapters library.
 */
package com.zalvevex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevex.databinding.ActivityAboutBindingImpl;
import com.zalvevex.databinding.ActivityAreaBindingImpl;
import com.zalvevex.databinding.ActivityBasicNaviBindingImpl;
import com.zalvevex.databinding.ActivityChangeCityBindingImpl;
import com.zalvevex.databinding.ActivityConstainerBindingImpl;
import com.zalvevex.databinding.ActivityContentBindingImpl;
import com.zalvevex.databinding.ActivityContentWhiteBindingImpl;
import com.zalvevex.databinding.ActivityDashangBindingImpl;
import com.zalvevex.databinding.ActivityFavoriteBindingImpl;
import com.zalvevex.databinding.ActivityFeedbackBindingImpl;
import com.zalvevex.databinding.ActivityHomeCompanyFavoriteBindingImpl;
import com.zalvevex.databinding.ActivityLineBindingImpl;
import com.zalvevex.databinding.ActivityMainBindingImpl;
import com.zalvevex.databinding.ActivityOfflineMap2BindingImpl;
import com.zalvevex.databinding.ActivityOfflineMapBindingImpl;
import com.zalvevex.databinding.ActivityPanoramaBindingImpl;
import com.zalvevex.databinding.ActivityPayBindingImpl;
import com.zalvevex.databinding.ActivityPrivacyBindingImpl;
import com.zalvevex.databinding.ActivityRadarBindingImpl;
import com.zalvevex.databinding.ActivityRouteBindingImpl;
import com.zalvevex.databinding.ActivityRouteBusBindingImpl;
import com.zalvevex.databinding.ActivityScenicWebviewBindingImpl;
import com.zalvevex.databinding.ActivitySearchAddressBindingImpl;
import com.zalvevex.databinding.ActivitySearchBindingImpl;
import com.zalvevex.databinding.ActivitySelectLntBindingImpl;
import com.zalvevex.databinding.ActivitySelectPoiBindingImpl;
import com.zalvevex.databinding.ActivitySettingBindingImpl;
import com.zalvevex.databinding.ActivityShareBindingImpl;
import com.zalvevex.databinding.ActivityWebBindingImpl;
import com.zalvevex.databinding.ActivityWelcomeBindingImpl;
import com.zalvevex.databinding.BottomSettingBindingImpl;
import com.zalvevex.databinding.BottomSheetBusBindingImpl;
import com.zalvevex.databinding.BottomSheetNavigationBindingImpl;
import com.zalvevex.databinding.CpuwebfragBindingImpl;
import com.zalvevex.databinding.FragmentAltitudeBindingImpl;
import com.zalvevex.databinding.FragmentBusBindingImpl;
import com.zalvevex.databinding.FragmentCompassBindingImpl;
import com.zalvevex.databinding.FragmentGpsSpeedBindingImpl;
import com.zalvevex.databinding.FragmentGradienterBindingImpl;
import com.zalvevex.databinding.FragmentLntSelecteBindingImpl;
import com.zalvevex.databinding.FragmentMagneticBindingImpl;
import com.zalvevex.databinding.FragmentMapBindingImpl;
import com.zalvevex.databinding.FragmentMapRouteBindingImpl;
import com.zalvevex.databinding.FragmentMineBindingImpl;
import com.zalvevex.databinding.FragmentNearBindingImpl;
import com.zalvevex.databinding.FragmentNearSearchBindingImpl;
import com.zalvevex.databinding.FragmentPoiDetailBindingImpl;
import com.zalvevex.databinding.FragmentPoiSelecteBindingImpl;
import com.zalvevex.databinding.FragmentRadar2BindingImpl;
import com.zalvevex.databinding.FragmentRadarBindingImpl;
import com.zalvevex.databinding.FragmentRouteHistoryBindingImpl;
import com.zalvevex.databinding.FragmentScenicListBindingImpl;
import com.zalvevex.databinding.FragmentSearchBindingImpl;
import com.zalvevex.databinding.FragmentToolBindingImpl;
import com.zalvevex.databinding.ViewHeaderBindingImpl;
import com.zalvevex.databinding.ViewTopbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and is filled in a static initializer, which the
 * JVM runs once before the class is otherwise used, so all later calls only read the tables and
 * any number of instances share them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_ constants are local numbers, not resource ids. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module". They are also the case labels of the switch in getDataBinder, so each value must
   * be distinct and positive.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAREA = 2;

  private static final int LAYOUT_ACTIVITYBASICNAVI = 3;

  private static final int LAYOUT_ACTIVITYCHANGECITY = 4;

  private static final int LAYOUT_ACTIVITYCONSTAINER = 5;

  private static final int LAYOUT_ACTIVITYCONTENT = 6;

  private static final int LAYOUT_ACTIVITYCONTENTWHITE = 7;

  private static final int LAYOUT_ACTIVITYDASHANG = 8;

  private static final int LAYOUT_ACTIVITYFAVORITE = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYHOMECOMPANYFAVORITE = 11;

  private static final int LAYOUT_ACTIVITYLINE = 12;

  /**
   * Worked value: R.layout.activity_main is stored under 13 in INTERNAL_LAYOUT_ID_LOOKUP, so
   * getDataBinder lands on this case and expects the tag "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 13;

  /**
   * The numbering follows the alphabetical order of layout names, so activity_offline_map gets 14
   * and activity_offline_map2 gets 15. The shown code depends only on each value being distinct,
   * not on this order.
   */
  private static final int LAYOUT_ACTIVITYOFFLINEMAP = 14;

  private static final int LAYOUT_ACTIVITYOFFLINEMAP2 = 15;

  private static final int LAYOUT_ACTIVITYPANORAMA = 16;

  private static final int LAYOUT_ACTIVITYPAY = 17;

  private static final int LAYOUT_ACTIVITYPRIVACY = 18;

  private static final int LAYOUT_ACTIVITYRADAR = 19;

  private static final int LAYOUT_ACTIVITYROUTE = 20;

  private static final int LAYOUT_ACTIVITYROUTEBUS = 21;

  private static final int LAYOUT_ACTIVITYSCENICWEBVIEW = 22;

  private static final int LAYOUT_ACTIVITYSEARCH = 23;

  private static final int LAYOUT_ACTIVITYSEARCHADDRESS = 24;

  private static final int LAYOUT_ACTIVITYSELECTLNT = 25;

  private static final int LAYOUT_ACTIVITYSELECTPOI = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYSHARE = 28;

  private static final int LAYOUT_ACTIVITYWEB = 29;

  private static final int LAYOUT_ACTIVITYWELCOME = 30;

  private static final int LAYOUT_BOTTOMSETTING = 31;

  private static final int LAYOUT_BOTTOMSHEETBUS = 32;

  private static final int LAYOUT_BOTTOMSHEETNAVIGATION = 33;

  /**
   * cpuwebfrag has no activity_ or fragment_ prefix, but it is numbered and tagged like every
   * other layout, with the constant name being the layout name in upper case and without
   * underscores.
   */
  private static final int LAYOUT_CPUWEBFRAG = 34;

  private static final int LAYOUT_FRAGMENTALTITUDE = 35;

  private static final int LAYOUT_FRAGMENTBUS = 36;

  private static final int LAYOUT_FRAGMENTCOMPASS = 37;

  private static final int LAYOUT_FRAGMENTGPSSPEED = 38;

  private static final int LAYOUT_FRAGMENTGRADIENTER = 39;

  private static final int LAYOUT_FRAGMENTLNTSELECTE = 40;

  private static final int LAYOUT_FRAGMENTMAGNETIC = 41;

  private static final int LAYOUT_FRAGMENTMAP = 42;

  private static final int LAYOUT_FRAGMENTMAPROUTE = 43;

  private static final int LAYOUT_FRAGMENTMINE = 44;

  private static final int LAYOUT_FRAGMENTNEAR = 45;

  private static final int LAYOUT_FRAGMENTNEARSEARCH = 46;

  private static final int LAYOUT_FRAGMENTPOIDETAIL = 47;

  private static final int LAYOUT_FRAGMENTPOISELECTE = 48;

  /**
   * fragment_radar takes 49 and fragment_radar2 takes 50. Their tags differ only by the "2", and
   * the exact equals comparison in getDataBinder keeps them apart.
   */
  private static final int LAYOUT_FRAGMENTRADAR = 49;

  private static final int LAYOUT_FRAGMENTRADAR2 = 50;

  private static final int LAYOUT_FRAGMENTROUTEHISTORY = 51;

  private static final int LAYOUT_FRAGMENTSCENICLIST = 52;

  private static final int LAYOUT_FRAGMENTSEARCH = 53;

  private static final int LAYOUT_FRAGMENTTOOL = 54;

  private static final int LAYOUT_VIEWHEADER = 55;

  /**
   * 56 is the highest local number and equals the number of layouts, which is also the initial
   * capacity of both lookup tables. To add a layout, create constant 57, add a put to
   * INTERNAL_LAYOUT_ID_LOOKUP, add a case to getDataBinder and add a tag entry to
   * InnerLayoutIdLookup. The capacities are only starting sizes, so both tables still grow if they
   * are left unchanged.
   */
  private static final int LAYOUT_VIEWTOPBAR = 56;

  /**
   * Keyed by R.layout resource id, with values from the LAYOUT_ constants. Resource ids are
   * assigned by the build and are neither small nor contiguous, so this table turns them into the
   * dense range 1 to 56 that the switch uses. An initial capacity of 56 lets the static block fill
   * it without resizing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Each put pairs one R.layout id with its local number. If a layout is left out here,
    // getDataBinder returns null for it even when a switch case exists. A repeated key replaces
    // the earlier value, because SparseIntArray.put overwrites, and the first mapping is then lost
    // silently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_area, LAYOUT_ACTIVITYAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_basic_navi, LAYOUT_ACTIVITYBASICNAVI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_change_city, LAYOUT_ACTIVITYCHANGECITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_constainer, LAYOUT_ACTIVITYCONSTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_content, LAYOUT_ACTIVITYCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_content_white, LAYOUT_ACTIVITYCONTENTWHITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_dashang, LAYOUT_ACTIVITYDASHANG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_home_company_favorite, LAYOUT_ACTIVITYHOMECOMPANYFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_line, LAYOUT_ACTIVITYLINE);
        // Example: put(R.layout.activity_main, 13). Any id not stored here reads back as 0 from
        // get.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_offline_map, LAYOUT_ACTIVITYOFFLINEMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_offline_map2, LAYOUT_ACTIVITYOFFLINEMAP2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_panorama, LAYOUT_ACTIVITYPANORAMA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_radar, LAYOUT_ACTIVITYRADAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_route, LAYOUT_ACTIVITYROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_route_bus, LAYOUT_ACTIVITYROUTEBUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_scenic_webview, LAYOUT_ACTIVITYSCENICWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_search_address, LAYOUT_ACTIVITYSEARCHADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_select_lnt, LAYOUT_ACTIVITYSELECTLNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_select_poi, LAYOUT_ACTIVITYSELECTPOI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.bottom_setting, LAYOUT_BOTTOMSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.bottom_sheet_bus, LAYOUT_BOTTOMSHEETBUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.bottom_sheet_navigation, LAYOUT_BOTTOMSHEETNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.cpuwebfrag, LAYOUT_CPUWEBFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_altitude, LAYOUT_FRAGMENTALTITUDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_bus, LAYOUT_FRAGMENTBUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_compass, LAYOUT_FRAGMENTCOMPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_gps_speed, LAYOUT_FRAGMENTGPSSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_gradienter, LAYOUT_FRAGMENTGRADIENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_lnt_selecte, LAYOUT_FRAGMENTLNTSELECTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_magnetic, LAYOUT_FRAGMENTMAGNETIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_map_route, LAYOUT_FRAGMENTMAPROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_near, LAYOUT_FRAGMENTNEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_near_search, LAYOUT_FRAGMENTNEARSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_poi_detail, LAYOUT_FRAGMENTPOIDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_poi_selecte, LAYOUT_FRAGMENTPOISELECTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_radar, LAYOUT_FRAGMENTRADAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_radar2, LAYOUT_FRAGMENTRADAR2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_route_history, LAYOUT_FRAGMENTROUTEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_scenic_list, LAYOUT_FRAGMENTSCENICLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.view_header, LAYOUT_VIEWHEADER);
        // This is the last of the 56 puts. Its count must match the LAYOUT_ constants and the
        // switch cases.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvevex.R.layout.view_topbar, LAYOUT_VIEWTOPBAR);
  }

  /**
   * Builds the binding for a single root view. It translates layoutId to a local number, requires
   * the view to have a tag, and then, in the matching case, accepts only the exact tag string for
   * that layout before constructing its binding class with the given component and view. A known
   * layout with a wrong tag throws IllegalArgumentException, and a layout this module does not
   * know returns null. Trace: layoutId = R.layout.fragment_map gives 42; with the tag
   * "layout/fragment_map_0" the result is a new FragmentMapBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // get falls back to 0 for an unknown key. An id from another module or library therefore gives
    // 0, never an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test depends on the constants starting at 1. When the layout is unknown, the tag is not
    // even read, so a tagless view from a foreign layout yields null instead of the
    // RuntimeException below.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case, so it is fetched a single time per call.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here, before the switch runs. No case ever
      // receives a null tag.
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so none falls through. A local number with
      // no case would leave the switch and reach return null. The current table has no such
      // number, because its 56 values match the 56 cases.
      switch(localizedLayoutId) {
          // Every case follows the same pattern: compare the tag with "layout/" plus the layout
          // name plus "_0", construct on a match, and throw otherwise.
          case  LAYOUT_ACTIVITYABOUT: {
            // equals is called on the string literal, not on the tag, so a tag of any type can be
            // compared. A tag that is not a String, such as an Integer, never matches and goes to
            // the throw. Example: "layout/activity_area_0" arriving for activity_about's id fails
            // this test.
            if ("layout/activity_about_0".equals(tag)) {
              // The binding component is passed on as received. The binding class takes ownership
              // of the view from here, and each call builds a new binding object.
              return new ActivityAboutBindingImpl(bindingComponent, view);
            }
            // String concatenation calls toString on the tag, so the message shows whatever was
            // actually stored. For the example above it ends with "Received:
            // layout/activity_area_0".
            throw new java.lang.IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAREA: {
            if ("layout/activity_area_0".equals(tag)) {
              return new ActivityAreaBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_area is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBASICNAVI: {
            if ("layout/activity_basic_navi_0".equals(tag)) {
              return new ActivityBasicNaviBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_basic_navi is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHANGECITY: {
            if ("layout/activity_change_city_0".equals(tag)) {
              return new ActivityChangeCityBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_change_city is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCONSTAINER: {
            if ("layout/activity_constainer_0".equals(tag)) {
              return new ActivityConstainerBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_constainer is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCONTENT: {
            if ("layout/activity_content_0".equals(tag)) {
              return new ActivityContentBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCONTENTWHITE: {
            if ("layout/activity_content_white_0".equals(tag)) {
              return new ActivityContentWhiteBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_content_white is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDASHANG: {
            if ("layout/activity_dashang_0".equals(tag)) {
              return new ActivityDashangBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_dashang is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFAVORITE: {
            if ("layout/activity_favorite_0".equals(tag)) {
              return new ActivityFavoriteBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFEEDBACK: {
            if ("layout/activity_feedback_0".equals(tag)) {
              return new ActivityFeedbackBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHOMECOMPANYFAVORITE: {
            if ("layout/activity_home_company_favorite_0".equals(tag)) {
              return new ActivityHomeCompanyFavoriteBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_home_company_favorite is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLINE: {
            if ("layout/activity_line_0".equals(tag)) {
              return new ActivityLineBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_line is invalid. Received: " + tag);
          }
          // activity_main follows the same rule. Only "layout/activity_main_0" is accepted, and
          // the layout name in the message lets a failure be traced to the right XML file.
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYOFFLINEMAP: {
            if ("layout/activity_offline_map_0".equals(tag)) {
              return new ActivityOfflineMapBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_offline_map is invalid. Received: " + tag);
          }
          // The exact comparison matters here. "layout/activity_offline_map_0" is a different
          // string from the one below, so a view tagged for activity_offline_map reaching this
          // case throws instead of binding as map2.
          case  LAYOUT_ACTIVITYOFFLINEMAP2: {
            if ("layout/activity_offline_map2_0".equals(tag)) {
              return new ActivityOfflineMap2BindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_offline_map2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPANORAMA: {
            if ("layout/activity_panorama_0".equals(tag)) {
              return new ActivityPanoramaBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_panorama is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPAY: {
            if ("layout/activity_pay_0".equals(tag)) {
              return new ActivityPayBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRIVACY: {
            if ("layout/activity_privacy_0".equals(tag)) {
              return new ActivityPrivacyBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRADAR: {
            if ("layout/activity_radar_0".equals(tag)) {
              return new ActivityRadarBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_radar is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYROUTE: {
            if ("layout/activity_route_0".equals(tag)) {
              return new ActivityRouteBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_route is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYROUTEBUS: {
            if ("layout/activity_route_bus_0".equals(tag)) {
              return new ActivityRouteBusBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_route_bus is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSCENICWEBVIEW: {
            if ("layout/activity_scenic_webview_0".equals(tag)) {
              return new ActivityScenicWebviewBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_scenic_webview is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCH: {
            if ("layout/activity_search_0".equals(tag)) {
              return new ActivitySearchBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHADDRESS: {
            if ("layout/activity_search_address_0".equals(tag)) {
              return new ActivitySearchAddressBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_search_address is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSELECTLNT: {
            if ("layout/activity_select_lnt_0".equals(tag)) {
              return new ActivitySelectLntBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_select_lnt is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSELECTPOI: {
            if ("layout/activity_select_poi_0".equals(tag)) {
              return new ActivitySelectPoiBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_select_poi is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTING: {
            if ("layout/activity_setting_0".equals(tag)) {
              return new ActivitySettingBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHARE: {
            if ("layout/activity_share_0".equals(tag)) {
              return new ActivityShareBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEB: {
            if ("layout/activity_web_0".equals(tag)) {
              return new ActivityWebBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWELCOME: {
            if ("layout/activity_welcome_0".equals(tag)) {
              return new ActivityWelcomeBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSETTING: {
            if ("layout/bottom_setting_0".equals(tag)) {
              return new BottomSettingBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for bottom_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETBUS: {
            if ("layout/bottom_sheet_bus_0".equals(tag)) {
              return new BottomSheetBusBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for bottom_sheet_bus is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETNAVIGATION: {
            if ("layout/bottom_sheet_navigation_0".equals(tag)) {
              return new BottomSheetNavigationBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for bottom_sheet_navigation is invalid. Received: " + tag);
          }
          // The tag string is built from the layout name alone, so a layout name without a prefix
          // gives "layout/cpuwebfrag_0".
          case  LAYOUT_CPUWEBFRAG: {
            if ("layout/cpuwebfrag_0".equals(tag)) {
              return new CpuwebfragBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for cpuwebfrag is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTALTITUDE: {
            if ("layout/fragment_altitude_0".equals(tag)) {
              return new FragmentAltitudeBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_altitude is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBUS: {
            if ("layout/fragment_bus_0".equals(tag)) {
              return new FragmentBusBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_bus is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMPASS: {
            if ("layout/fragment_compass_0".equals(tag)) {
              return new FragmentCompassBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGPSSPEED: {
            if ("layout/fragment_gps_speed_0".equals(tag)) {
              return new FragmentGpsSpeedBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_gps_speed is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGRADIENTER: {
            if ("layout/fragment_gradienter_0".equals(tag)) {
              return new FragmentGradienterBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_gradienter is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLNTSELECTE: {
            if ("layout/fragment_lnt_selecte_0".equals(tag)) {
              return new FragmentLntSelecteBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_lnt_selecte is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAGNETIC: {
            if ("layout/fragment_magnetic_0".equals(tag)) {
              return new FragmentMagneticBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_magnetic is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAP: {
            if ("layout/fragment_map_0".equals(tag)) {
              return new FragmentMapBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAPROUTE: {
            if ("layout/fragment_map_route_0".equals(tag)) {
              return new FragmentMapRouteBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_map_route is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMINE: {
            if ("layout/fragment_mine_0".equals(tag)) {
              return new FragmentMineBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEAR: {
            if ("layout/fragment_near_0".equals(tag)) {
              return new FragmentNearBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_near is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEARSEARCH: {
            if ("layout/fragment_near_search_0".equals(tag)) {
              return new FragmentNearSearchBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_near_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOIDETAIL: {
            if ("layout/fragment_poi_detail_0".equals(tag)) {
              return new FragmentPoiDetailBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_poi_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOISELECTE: {
            if ("layout/fragment_poi_selecte_0".equals(tag)) {
              return new FragmentPoiSelecteBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_poi_selecte is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRADAR: {
            if ("layout/fragment_radar_0".equals(tag)) {
              return new FragmentRadarBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_radar is invalid. Received: " + tag);
          }
          // Same check as case 49 with the "2" suffix. Swapping the tags of the two radar
          // fragments would make both throw.
          case  LAYOUT_FRAGMENTRADAR2: {
            if ("layout/fragment_radar2_0".equals(tag)) {
              return new FragmentRadar2BindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_radar2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTROUTEHISTORY: {
            if ("layout/fragment_route_history_0".equals(tag)) {
              return new FragmentRouteHistoryBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_route_history is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSCENICLIST: {
            if ("layout/fragment_scenic_list_0".equals(tag)) {
              return new FragmentScenicListBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_scenic_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEARCH: {
            if ("layout/fragment_search_0".equals(tag)) {
              return new FragmentSearchBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOOL: {
            if ("layout/fragment_tool_0".equals(tag)) {
              return new FragmentToolBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWHEADER: {
            if ("layout/view_header_0".equals(tag)) {
              return new ViewHeaderBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
          }
          // The last case, local number 56. A new layout needs its own case added after this one,
          // with its tag and binding class.
          case  LAYOUT_VIEWTOPBAR: {
            if ("layout/view_topbar_0".equals(tag)) {
              return new ViewTopbarBindingImpl(bindingComponent, view);
            }
            throw new java.lang.IllegalArgumentException("The tag for view_topbar is invalid. Received: " + tag);
          }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Null means "not handled by
    // this mapper", which lets a caller that holds several mappers, such as the one from
    // collectDependencies, try the others.
    return null;
  }

  /**
   * Multi-root form. A null or empty array returns null at once. For a layout this module knows,
   * the first view must carry a tag or a RuntimeException is thrown. After those checks the method
   * returns null for every layout, because no layout here is built from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null and length checks come first, so views[0] below never throws
    // ArrayIndexOutOfBoundsException or NullPointerException for the array itself.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view form: an unknown id gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    // Both paths, known and unknown layout, end here with null once the tag check has passed.
    return null;
  }

  /**
   * Converts a tag string such as "layout/fragment_tool_0" back to its R.layout id, here
   * R.layout.fragment_tool. A null tag or a tag with no entry gives 0. Because the map is keyed by
   * exact string, "layout/fragment_tool_1" or a tag from another module also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map lookup avoids the first access to InnerLayoutIdLookup for null
    // input, so that holder class is not loaded for such calls.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys makes the JVM run that class's static block and
    // fill the map. The 56 entries are therefore built only when getLayoutId first receives a
    // non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. Testing for it before unboxing the Integer
    // prevents a NullPointerException and turns the miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. The only entry is 0, which maps to "_all", so any
   * other localId returns null from SparseArray.get, and the caller gets null rather than an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys loads that holder class and fills its one-entry table on the
    // first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one relies on: a new list of capacity 1 with a single mapper from
   * androidx.databinding.library.baseAdapters. Each call creates a new list and a new mapper
   * instance, so callers can change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency is the base adapters mapper from the library package, which has the same
    // simple class name as this class but a different package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table. It is a separate static class, so the table is
   * built on first use of convertBrIdToString and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding-variable id. The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all". Other ids have no name in this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the reverse map from tag string to R.layout id, loaded on first access from
   * getLayoutId. Each key must equal, character for character, the string its layout's case in
   * getDataBinder accepts. Otherwise getLayoutId would return an id whose binding then fails the
   * tag check, or return 0 for a valid tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 56 matches the number of layouts. HashMap grows on its own if entries are
     * added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Example: "layout/activity_about_0" maps to R.layout.activity_about, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into local number 1. Following the id through both tables
      // brings getDataBinder back to the case that accepts this same tag.
      sKeys.put("layout/activity_about_0", com.zalvevex.R.layout.activity_about);
      sKeys.put("layout/activity_area_0", com.zalvevex.R.layout.activity_area);
      sKeys.put("layout/activity_basic_navi_0", com.zalvevex.R.layout.activity_basic_navi);
      sKeys.put("layout/activity_change_city_0", com.zalvevex.R.layout.activity_change_city);
      sKeys.put("layout/activity_constainer_0", com.zalvevex.R.layout.activity_constainer);
      sKeys.put("layout/activity_content_0", com.zalvevex.R.layout.activity_content);
      sKeys.put("layout/activity_content_white_0", com.zalvevex.R.layout.activity_content_white);
      sKeys.put("layout/activity_dashang_0", com.zalvevex.R.layout.activity_dashang);
      sKeys.put("layout/activity_favorite_0", com.zalvevex.R.layout.activity_favorite);
      sKeys.put("layout/activity_feedback_0", com.zalvevex.R.layout.activity_feedback);
      sKeys.put("layout/activity_home_company_favorite_0", com.zalvevex.R.layout.activity_home_company_favorite);
      sKeys.put("layout/activity_line_0", com.zalvevex.R.layout.activity_line);
      sKeys.put("layout/activity_main_0", com.zalvevex.R.layout.activity_main);
      sKeys.put("layout/activity_offline_map_0", com.zalvevex.R.layout.activity_offline_map);
      // activity_offline_map2 has its own key. A HashMap key must match exactly, so this entry and
      // the one above cannot collide.
      sKeys.put("layout/activity_offline_map2_0", com.zalvevex.R.layout.activity_offline_map2);
      sKeys.put("layout/activity_panorama_0", com.zalvevex.R.layout.activity_panorama);
      sKeys.put("layout/activity_pay_0", com.zalvevex.R.layout.activity_pay);
      sKeys.put("layout/activity_privacy_0", com.zalvevex.R.layout.activity_privacy);
      sKeys.put("layout/activity_radar_0", com.zalvevex.R.layout.activity_radar);
      sKeys.put("layout/activity_route_0", com.zalvevex.R.layout.activity_route);
      sKeys.put("layout/activity_route_bus_0", com.zalvevex.R.layout.activity_route_bus);
      sKeys.put("layout/activity_scenic_webview_0", com.zalvevex.R.layout.activity_scenic_webview);
      sKeys.put("layout/activity_search_0", com.zalvevex.R.layout.activity_search);
      sKeys.put("layout/activity_search_address_0", com.zalvevex.R.layout.activity_search_address);
      sKeys.put("layout/activity_select_lnt_0", com.zalvevex.R.layout.activity_select_lnt);
      sKeys.put("layout/activity_select_poi_0", com.zalvevex.R.layout.activity_select_poi);
      sKeys.put("layout/activity_setting_0", com.zalvevex.R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", com.zalvevex.R.layout.activity_share);
      sKeys.put("layout/activity_web_0", com.zalvevex.R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", com.zalvevex.R.layout.activity_welcome);
      sKeys.put("layout/bottom_setting_0", com.zalvevex.R.layout.bottom_setting);
      sKeys.put("layout/bottom_sheet_bus_0", com.zalvevex.R.layout.bottom_sheet_bus);
      sKeys.put("layout/bottom_sheet_navigation_0", com.zalvevex.R.layout.bottom_sheet_navigation);
      // The tag for cpuwebfrag follows the same "layout/" + name + "_0" pattern as the rest of the
      // table.
      sKeys.put("layout/cpuwebfrag_0", com.zalvevex.R.layout.cpuwebfrag);
      sKeys.put("layout/fragment_altitude_0", com.zalvevex.R.layout.fragment_altitude);
      sKeys.put("layout/fragment_bus_0", com.zalvevex.R.layout.fragment_bus);
      sKeys.put("layout/fragment_compass_0", com.zalvevex.R.layout.fragment_compass);
      sKeys.put("layout/fragment_gps_speed_0", com.zalvevex.R.layout.fragment_gps_speed);
      sKeys.put("layout/fragment_gradienter_0", com.zalvevex.R.layout.fragment_gradienter);
      sKeys.put("layout/fragment_lnt_selecte_0", com.zalvevex.R.layout.fragment_lnt_selecte);
      sKeys.put("layout/fragment_magnetic_0", com.zalvevex.R.layout.fragment_magnetic);
      sKeys.put("layout/fragment_map_0", com.zalvevex.R.layout.fragment_map);
      sKeys.put("layout/fragment_map_route_0", com.zalvevex.R.layout.fragment_map_route);
      sKeys.put("layout/fragment_mine_0", com.zalvevex.R.layout.fragment_mine);
      sKeys.put("layout/fragment_near_0", com.zalvevex.R.layout.fragment_near);
      sKeys.put("layout/fragment_near_search_0", com.zalvevex.R.layout.fragment_near_search);
      sKeys.put("layout/fragment_poi_detail_0", com.zalvevex.R.layout.fragment_poi_detail);
      sKeys.put("layout/fragment_poi_selecte_0", com.zalvevex.R.layout.fragment_poi_selecte);
      sKeys.put("layout/fragment_radar_0", com.zalvevex.R.layout.fragment_radar);
      sKeys.put("layout/fragment_radar2_0", com.zalvevex.R.layout.fragment_radar2);
      sKeys.put("layout/fragment_route_history_0", com.zalvevex.R.layout.fragment_route_history);
      sKeys.put("layout/fragment_scenic_list_0", com.zalvevex.R.layout.fragment_scenic_list);
      sKeys.put("layout/fragment_search_0", com.zalvevex.R.layout.fragment_search);
      sKeys.put("layout/fragment_tool_0", com.zalvevex.R.layout.fragment_tool);
      sKeys.put("layout/view_header_0", com.zalvevex.R.layout.view_header);
      // The last of the 56 entries. The set of keys here should equal the set of tag strings
      // tested in getDataBinder.
      sKeys.put("layout/view_topbar_0", com.zalvevex.R.layout.view_topbar);
    }
  }
}
