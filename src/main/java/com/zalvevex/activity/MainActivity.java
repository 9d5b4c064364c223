/*
 * Runs the app's main screen: a four-tab host that swaps map, nearby, tool and profile fragments
 * in one container, plus two bottom sheets (a place-detail card and a map-settings panel) and an
 * end-side drawer. The map fragment is the hub. Many actions here read from it (selected place,
 * favorites, map type, tilt) and push changes back into it, while MapSettings holds the user's map
 * choices so onResume and the settings panel can reapply them. Route, navigation and searchClick
 * first check coarse location and otherwise fall back to a dialog that requests location access
 * with code 101. EventBus subscriptions are registered in initView and unregistered in onDestroy.
 * initView must run setCurrentIndex(0) and initBottomSheet before anything touches mapFragment or
 * the sheet behaviors, because those fields start out null.
 */
package com.zalvevex.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.zalvevex.MyApplication;
import com.zalvevex.R;
import com.zalvevex.activity.amaproute.RideRouteActivity;
import com.zalvevex.activity.amaproute.WalkRouteActivity;
import com.zalvevex.analytics.AnalyticsHelper;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.data.MapSettings;
import com.zalvevex.databinding.ActivityMainBinding;
import com.zalvevex.dialog.LoginDialog;
import com.zalvevex.dialog.MessageDialog;
import com.zalvevex.dialog.PermissionWindow;
import com.zalvevex.event.NaviStateEvent;
import com.zalvevex.fragment.BottomSheetMoreFragment;
import com.zalvevex.fragment.MapFragment;
import com.zalvevex.fragment.MineFragment;
import com.zalvevex.fragment.NearFragment;
import com.zalvevex.fragment.ToolFragment;
import com.zalvevex.model.NavigationType;
import com.zalvevex.model.PoiBean;
import com.zalvevex.model.SearchType;
import com.zalvevex.utils.AppConfig;
import com.zalvevex.utils.PermissionUtils;
import com.zalvevex.utils.PreferenceUtils;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.event.RefreshFavoriteEvent;
import com.viewstreetvr.net.net.event.ResetLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements
        View.OnClickListener, DrawerLayout.DrawerListener {

    /**
     * Serves as the request code for the search and favorites screens, and onActivityResult also
     * compares the returned result code against this same value before handling a result.
     */
    public static final int REQUEST_SEARCH = 999;
    /**
     * Process-wide flag read in onDestroy; when it is set, destroying this activity also ends the
     * process through System.exit.
     */
    public static boolean isExit = false;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; a second press within
     * 1500 ms of it lets the activity close.
     */
    private long backTime;
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment is created on its first selection and then kept, so these fields stay null
     * until their tab has been shown once.
     */
    private MapFragment mapFragment;
    private NearFragment nearFragment;
    private ToolFragment toolFragment;
    private MineFragment mineFragment;
    /**
     * Tilt flag: true means the map is tilted to 45 degrees, false means flat. Only setAMapAngle
     * writes it.
     */
    private boolean isLookAngle;

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Data string of the launching intent; when it equals "search", firstLocationComplete opens
     * the search screen.
     */
    private String mTypeShortcuts;

    /**
     * Pushes the stored traffic preference into the map fragment. It runs on every resume and
     * after changeTraffic, so the map follows MapSettings. It requires mapFragment to be set.
     */
    private void initUiConfig() {
        //开启实时交通
        mapFragment.setTrafficEnabled(MapSettings.isTrafficEnabled());
    }

    private BottomSheetMoreFragment bottomSheetDialogFragment;
    /**
     * Behavior of the place-detail card; hiding it by any means routes through showPoiLayout(null,
     * -1), which clears the card's listeners.
     */
    private BottomSheetBehavior bottomSheetPoi;

    /**
     * Keeps the previous value when the intent or its data string is null.
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getDataString() != null) {
            mTypeShortcuts = getIntent().getDataString();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on every resume so that a change made on the settings screen takes effect
        // when the user returns here.
        if (MapSettings.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        initUiConfig();
        AnalyticsHelper.onPageResume(this);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; the two @Subscribe methods below receive events
        // only between these two calls.
        EventBus.getDefault().register(this);
        viewBinding.navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Each tab consumes its long click, so pressing and holding a navigation item does
        // nothing.
        viewBinding.navigation.findViewById(R.id.navigation_map).setOnLongClickListener(disableLongClick);
        viewBinding.navigation.findViewById(R.id.navigation_near).setOnLongClickListener(disableLongClick);
        viewBinding.navigation.findViewById(R.id.navigation_tool).setOnLongClickListener(disableLongClick);
        viewBinding.navigation.findViewById(R.id.navigation_me).setOnLongClickListener(disableLongClick);
        fragmentManager = getSupportFragmentManager();
        // Creates and adds the map fragment now, so isSatelliteMap below and the later
        // setCurrentIndex(0) find mapFragment non-null.
        setCurrentIndex(0);
        findViewById(R.id.llMore1).setOnClickListener(this);
        findViewById(R.id.llMore2).setOnClickListener(this);
        findViewById(R.id.llMore3).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.tvFavorite).setOnClickListener(this);
        findViewById(R.id.tvUserCenter).setOnClickListener(this);
        findViewById(R.id.tvOffLineMap).setOnClickListener(this);
        findViewById(R.id.tvSetting).setOnClickListener(this);
        findViewById(R.id.tvDashang).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        viewBinding.tvRoute.setOnClickListener(this);
        viewBinding.tvNavigation.setOnClickListener(this);
        viewBinding.drawerLayout.addDrawerListener(this);
        //高德操作
        initAMapAngle(isLookAngle());
        initMapType(isSatelliteMap());

        // Must run before the delayed showPoiLayout call and before any place is shown, since both
        // sheet behaviors are assigned here.
        initBottomSheet();
        // After 2000 ms the place card is hidden, its panorama and favorite listeners are cleared,
        // and the map fragment's setRouteLineClick is called.
        viewBinding.container.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPoiLayout(null, -1);
            }
        }, 2000);
        initIntent();
        // This second call finds mapFragment already created, so it only hides all tabs and shows
        // the map again.
        setCurrentIndex(0);
    }

    // 底部菜单选项
    private void setCurrentIndex(int index) {
        // Every switch first hides all existing tab fragments, then either adds the chosen one
        // under its tag or shows it if it was already added, so only one tab is visible. An index
        // outside 0 to 3 leaves all tabs hidden. commitAllowingStateLoss lets the switch run even
        // after state has been saved, at the cost of the change possibly not being restored.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragment(ft);
        switch (index) {
            case 0:
                if (mapFragment == null) {
                    mapFragment = MapFragment.newInstance();
                    ft.add(R.id.lay_content, mapFragment, "mapFragment");
                } else {
                    ft.show(mapFragment);
                }
                break;
            case 1:
                if (nearFragment == null) {
                    nearFragment = new NearFragment();
                    ft.add(R.id.lay_content, nearFragment, "nearFragment");
                } else {
                    ft.show(nearFragment);
                }
                break;
            case 2:
                if (toolFragment == null) {
                    toolFragment = new ToolFragment();
                    ft.add(R.id.lay_content, toolFragment, "toolFragment");
                } else {
                    ft.show(toolFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    ft.add(R.id.lay_content, mineFragment, "mineFragment");
                } else {
                    ft.show(mineFragment);
                }
                break;
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Null checks skip tabs that were never opened; hiding keeps a fragment alive, so its state
     * survives tab changes.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mapFragment != null) transaction.hide(mapFragment);
        if (mineFragment != null) transaction.hide(mineFragment);
        if (nearFragment != null) transaction.hide(nearFragment);
        if (toolFragment != null) transaction.hide(toolFragment);
    }

    /**
     * Returning true marks the long click as handled, so no further long-press behavior runs.
     */
    private View.OnLongClickListener disableLongClick = v -> true;

    /**
     * Maps each bottom-navigation item to a tab index. Returning true lets the view mark the item
     * selected, while false for an unknown id leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_map:
                setCurrentIndex(0);
                return true;

            case R.id.navigation_near:
                setCurrentIndex(1);
                return true;

            case R.id.navigation_tool:
                setCurrentIndex(2);
                return true;

            case R.id.navigation_me:
                setCurrentIndex(3);
                return true;
        }
        return false;
    };

    /**
     * Behavior of the map-settings panel; its state also drives the content background color and
     * the order in which back presses close things.
     */
    private BottomSheetBehavior bottomSheetSetting;

    private void initBottomSheet() {
        // The place card starts hidden. Any later move to hidden, including a swipe down, resets
        // it through showPoiLayout(null, -1).
        bottomSheetPoi = BottomSheetBehavior.from(viewBinding.layoutPoi);
        bottomSheetPoi.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetPoi.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    showPoiLayout(null, -1);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The settings panel also starts hidden. In any other state the content area gets a blue
        // background, which returns to transparent once the panel is hidden again.
        bottomSheetSetting = BottomSheetBehavior.from(viewBinding.layoutSetting);
        bottomSheetSetting.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetSetting.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    findViewById(R.id.lay_content).setBackgroundColor(getResources().getColor(android.R.color.transparent));
                } else {
                    findViewById(R.id.lay_content).setBackgroundColor(getResources().getColor(R.color.blue));
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * Passing a place fills in the card and shows it. Passing null hides the card and drops the
     * panorama and favorite listeners, so they cannot act on a stale place. The favorite button's
     * selected state records whether the place is already saved, and addFavorite reads it back on
     * click.
     */
    public void showPoiLayout(final PoiBean poi, int distance) {
        if (poi != null) {
            // Only one sheet is expanded at a time: an open settings panel is hidden before the
            // place card opens.
            if (bottomSheetSetting.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetSetting.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            bottomSheetPoi.setState(BottomSheetBehavior.STATE_EXPANDED);
            if (null != mapFragment) {
                boolean isFavorite = mapFragment.getPoiFavorites().isFavorite(poi);
                viewBinding.tvPoiFavorite.setSelected(isFavorite);
                viewBinding.tvPoiFavorite.setText(isFavorite ? "已收藏" : "收藏");
            }
            viewBinding.tvPoiName.setText(poi.getName());
            viewBinding.tvPoiAddress.setText(poi.getAddress());
            viewBinding.tvPoiDistance.setVisibility(View.VISIBLE);
            // Distance is in meters. Values from 1 to 999 show as meters, and 1000 and up show as
            // whole kilometers by integer division, so 2750 becomes 2公里. Zero or negative, such as
            // the -1 used when hiding, hides the field.
            if (1000 > distance && distance > 0) {//米
                viewBinding.tvPoiDistance.setText(distance + "米");
            } else if (1000 <= distance) {//公里
                viewBinding.tvPoiDistance.setText((distance / 1000) + "公里");
            } else {
                viewBinding.tvPoiDistance.setVisibility(View.GONE);
            }

            // For the user's own location the distance line is reused for accuracy and altitude.
            // Accuracy 12.7 and altitude 48.3 give 精度12米以内  海拔48米; with zero accuracy and altitude
            // the line is visible but empty.
            if ("我的位置".equals(poi.getName())) {
                String jingdu = "";
                String haiba = "";
                if (poi.getAccuracy() > 0) {
                    jingdu = "精度" + ((int) poi.getAccuracy()) + "米以内";
                }
                if (poi.getAltitude() != 0) {
                    haiba = "  海拔" + ((int) poi.getAltitude()) + "米";
                }
                jingdu += haiba;
                viewBinding.tvPoiDistance.setText(jingdu);
                viewBinding.tvPoiDistance.setVisibility(View.VISIBLE);
            }
            if (null != mapFragment) {
                mapFragment.setRouteNavigationClick(poi, distance);
            }
            // The listener captures this place. It is replaced on the next call with a place and
            // cleared when the card hides.
            viewBinding.tvPanorama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putParcelable("poi", poi);
                    openActivity(PanoramaActivity.class, b, false);
                }
            });

            viewBinding.tvPoiFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addFavorite(poi, v.isSelected());
                }
            });
        } else {
            bottomSheetPoi.setState(BottomSheetBehavior.STATE_HIDDEN);
            viewBinding.tvPanorama.setOnClickListener(null);
            viewBinding.tvPoiFavorite.setOnClickListener(null);
            if (null != mapFragment) mapFragment.setRouteLineClick();
        }
    }

    /**
     * 路径规划
     */
    public void routeNavigation(PoiBean end, int distance) {
        // Only coarse location is checked before planning a route.
        if (!checkPermission()) {//检测权限
            showPermissionDialog();
            return;
        }
        Bundle bundle = new Bundle();
        // The navigation mode setting picks the type: 0 chooses by distance, 1 walk, 2 bus, 3
        // bike, 4 drive, and any other value leaves HISTORY. In mode 0 a distance of 1000 gives
        // walk and 1001 gives drive; the -1 passed for an unknown distance also gives walk.
        NavigationType type = NavigationType.HISTORY;
        if (MapSettings.getNavigationMode() == 0) {//智能
            if (distance <= 1000) {//步行
                type = NavigationType.WALK;
                bundle.putSerializable("typeNavi", NavigationType.WALK);
            } else {//驾车
                type = NavigationType.DRIVE;
                bundle.putSerializable("typeNavi", NavigationType.DRIVE);
            }
        } else if (MapSettings.getNavigationMode() == 1) {//步行
            type = NavigationType.WALK;
            bundle.putSerializable("typeNavi", NavigationType.WALK);
        } else if (MapSettings.getNavigationMode() == 3) {//骑行
            type = NavigationType.BIKE;
            bundle.putSerializable("typeNavi", NavigationType.BIKE);
        } else if (MapSettings.getNavigationMode() == 4) {//驾车
            type = NavigationType.DRIVE;
            bundle.putSerializable("typeNavi", NavigationType.DRIVE);
        } else if (MapSettings.getNavigationMode() == 2) {//公交
            type = NavigationType.BUS;
            bundle.putSerializable("typeNavi", NavigationType.BUS);
        }
        if (null != MyApplication.currentPoi) {
            bundle.putParcelable("start", MyApplication.currentPoi);
        }
        bundle.putParcelable("start", MyApplication.currentPoi);
        bundle.putParcelable("end", end);
        // The start point is always the current location held in MyApplication.currentPoi.
        routeLine(type, MyApplication.currentPoi, end);
    }

    /**
     * isFavorite is the button's selected state at click time, so the dialog offers delete for a
     * saved place and add otherwise. Nothing changes until the user confirms.
     */
    private void addFavorite(PoiBean poi, boolean isFavorite) {
        if (poi == null) return;

        new MessageDialog(this)
                .setTitle(isFavorite ? "删除收藏" : "添加收藏")
                .setMessage(poi.getName())
                .setIcon(isFavorite ? R.mipmap.dialog_delete : R.mipmap.ic_favorite)
                .setPositiveText(isFavorite ? "删除" : "添加")
                .setNegativeText("暂不")
                .setButtonListener(new MessageDialog.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        boolean isDeleted = false;
                        int addStatus = 0;
                        if (mapFragment != null) {
                            if (isFavorite) {
                                isDeleted = mapFragment.getPoiFavorites().removeFavorite(poi);
                            } else {
                                addStatus = mapFragment.getPoiFavorites().addFavorite(poi);
                            }
                        }
                        // Success means a positive add status or a true remove result. When
                        // mapFragment is null both keep their defaults and the failure message
                        // shows. On success the markers refresh and the button flips to the new
                        // state.
                        if (addStatus > 0 || isDeleted) {
                            if (mapFragment != null) mapFragment.refreshGradeMarkers();
                            MainActivity.this.onMessage(isFavorite ? "删除成功" : "收藏成功");
                            viewBinding.tvPoiFavorite.setSelected(!isFavorite);
                            viewBinding.tvPoiFavorite.setText(isFavorite ? "收藏" : "已收藏");
                        } else {
                            MainActivity.this.onMessage("收藏失败，请尝试修改名称");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    /**
     * Sends a plain-text message with a map link built from currentPoi's latitude and longitude
     * through the system share chooser.
     */
    private void shareMyLocation() {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
        share_intent.setType("text/plain");// 设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "我在这里");// 添加分享内容标题
        share_intent.putExtra(Intent.EXTRA_TEXT, "我在这里 http://maps.google.com/maps?q=" + MyApplication.currentPoi.getLatitude() + "," + MyApplication.currentPoi.getLongitude());
        share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(share_intent, "分享"));
    }

    /**
     * Both location permissions are requested together under code 101, which
     * onRequestPermissionsResult matches.
     */
    private static final int REQUEST_LOCATION = 101;
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * With both location permissions granted, location starts at once. Otherwise the prompt is
     * throttled by the stored permissionTime: it appears only when more than 10 minutes (600000
     * ms) have passed since that time, and the time is reset whenever it appears.
     */
    public void verifyPermissions() {
        int permissionLocation = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionLocation2 = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionLocation == PackageManager.PERMISSION_GRANTED
                && permissionLocation2 == PackageManager.PERMISSION_GRANTED) {
            if (null != mapFragment) {
                mapFragment.startLocation();
            }
        } else {
            //权限申请有时间间隔
            //获取上次申请的时间
            long lastPermissionTime = (Long) PreferenceUtils.get("permissionTime", 0L);
            //小米、华为渠道首次不立即申请，从现在开始计时
            if (lastPermissionTime==0 && ("xiaomi".equalsIgnoreCase(AppConfig.getMetaData("UMENG_CHANNEL"))
            || "huawei".equalsIgnoreCase(AppConfig.getMetaData("UMENG_CHANNEL")))) {
                // On the first check, for two specific channel values, the clock starts now
                // instead of at 0, so the first prompt waits 10 minutes. Other channels read 0,
                // pass the check and are prompted right away.
                lastPermissionTime = System.currentTimeMillis();
                PreferenceUtils.put("permissionTime", lastPermissionTime);
            }
            //距上次申请超过10分钟则再次申请，初始为0即立刻申请
            if ((System.currentTimeMillis()-lastPermissionTime) > (10 * 60 * 1000)) {
                // The time is stored right after showing the dialog, so calls within the next 10
                // minutes stay silent.
                showPermissionDialog();
                PreferenceUtils.put("permissionTime", System.currentTimeMillis());
            }
        }
    }

    /**
     * Two-step prompt. The app's own dialog explains the need, and only its positive button opens
     * the PermissionWindow and the system request. The negative button does nothing, so the next
     * attempt asks again.
     */
    public void showPermissionDialog() {
        showAlertDialog("权限申请", getString(R.string.location__permisstion_tips),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The window stays up during the system request and is dismissed in
                        // onRequestPermissionsResult, which is why it is kept in a field.
                        permissionWindow = new PermissionWindow(MainActivity.this);
                        permissionWindow.setTitleText("位置权限申请");
                        permissionWindow.setContentText(getString(R.string.location__permisstion_tips));
                        permissionWindow.showWindow();
                        ActivityCompat.requestPermissions(MainActivity.this,
                                PERMISSIONS_LOCATION, REQUEST_LOCATION);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    private PermissionWindow permissionWindow;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_LOCATION) {
            if (null != permissionWindow) {
                permissionWindow.dismiss();
            }
            // After a grant, starting location and onLocateClick both still depend on the map tab
            // existing; any denial shows a message and leaves location off.
            if (PermissionUtils.allGranted(grantResults)) {
                if (mapFragment != null) {
                    mapFragment.startLocation();
                    mapFragment.onLocateClick();
                }
            } else {
                onMessage("您没有授予所需权限");
            }
        } else {
            // Other request codes go to the base class, so permission requests made elsewhere
            // still get their results.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetLoginEvent(ResetLoginEvent event) {
        // Only a failed login event shows the notice; a success or a null event is ignored.
        // Delivery on the main thread allows the dialog call here.
        if (event != null && !event.isSuccess()) {//登录失败
            showAlertDialog("提示", "获取数据失败，请退出应用重新进入！",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFavorite(RefreshFavoriteEvent event) {
        // Any favorite change posted elsewhere redraws the map's favorite markers.
        if (mapFragment != null) mapFragment.refreshGradeMarkers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 反注册EventBus
        // Runs after unregistering and ends the whole process rather than just this activity.
        if (isExit) {
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the settings-panel rows, its close button, the drawer entries, and the route and
        // navigation buttons. Route and navigation take currentPoi as the start and the map's
        // selected place as the end, and both need coarse location.
        int id = v.getId();
        if (R.id.llMore1 == id) { // 普通地图
            changeMapType(false);//普通地图
        } else if (R.id.llMore2 == id) { // 平视角度
            // Toggles against the icon's selected state, which initAMapAngle keeps in step with
            // isLookAngle.
            changeAngle(!viewBinding.layoutMore.ivAngle.isSelected());
        } else if (R.id.llMore3 == id) { // 卫星地图
            changeMapType(true);//卫星地图
        } else if (R.id.ivClose == id) { // 隐藏
            bottomSheetSetting.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (R.id.tvDashang == id) { // 打赏
            // A user with no id signs in through the dialog first; the target screen then opens
            // from the login listener.
            if(TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())){
                LoginDialog loginDialog = new LoginDialog(this);
                loginDialog.setLoginListener(()->{
                    DaShangActivity.startIntent(this, false);
                }).show();
            }else{
                DaShangActivity.startIntent(this, false);
            }
        } else if (R.id.tvFavorite == id) { // 收藏夹
            // Started for a result under REQUEST_SEARCH, so a place picked from favorites comes
            // back through onActivityResult.
            startActivityForResult(new Intent(MainActivity.this, FavoriteActivity.class), REQUEST_SEARCH);
        } else if (R.id.tvRoute == id) { // 路线
            if (checkPermission()) {
                PoiBean start = MyApplication.currentPoi;
                // The end is null when the map tab was never created or no place is selected;
                // startNavigation then shows a prompt instead of navigating.
                PoiBean end = mapFragment != null ? mapFragment.getSelectedPoi() : null;
                RouteActivity.startIntent(MainActivity.this, start, end, NavigationType.DRIVE);
            } else {
                showPermissionDialog();
            }
        } else if (R.id.tvNavigation == id) { // 导航
            if (checkPermission()) {
                PoiBean start = MyApplication.currentPoi;
                PoiBean end = mapFragment != null ? mapFragment.getSelectedPoi() : null;
                startNavigation(start, end);
            } else {
                showPermissionDialog();
            }
        } else if (R.id.tvUserCenter == id) { // 用户中心
            startActivity(new Intent(MainActivity.this, MineActivity.class));
        } else if (R.id.tvSetting == id) { // 设置
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
        }
    }

    /**
     * 发起高德导航
     */
    private void startNavigation(PoiBean start, PoiBean end) {
        // Both ends are required; a missing start or end shows a prompt, and the first-navigation
        // flag is left untouched.
        if (start == null || end == null) {
            Toast.makeText(MainActivity.this, "请选择目的地", Toast.LENGTH_SHORT).show();
            return;
        }
        NaviLatLng sNaviLatLng = new NaviLatLng(start.getLatitude(), start.getLongitude());
        NaviLatLng eNaviLatLng = new NaviLatLng(end.getLatitude(), end.getLongitude());

        // The straight-line distance in meters picks the mode. From 1 to 200 m walking route
        // planning is used; anything else, including exactly 0 for identical points, uses the
        // driving navigation page. For example 150 m gives walk and 201 m gives drive.
        int distance = (int) AMapUtils.calculateLineDistance(
                new LatLng(start.getLatitude(), start.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude()));
        NavigationType type = NavigationType.DRIVE;
        if (distance > 0 && distance <= 200) {
            type = NavigationType.WALK;
        }
        // The first-navigation flag is cleared after this switch, whichever mode ran.
        switch (type) {
            case WALK:
                // 步行路径规划
                WalkRouteActivity.startIntent(this, sNaviLatLng, eNaviLatLng);
                break;
            case DRIVE:
                // 驾车路径规划
                AmapNaviParams params = new AmapNaviParams(
                        new Poi(
                                start.getName(),
                                new LatLng(start.getLatitude(), start.getLongitude()),
                                ""
                        ),
                        null,
                        new Poi(
                                end.getName(),
                                new LatLng(end.getLatitude(), end.getLongitude()),
                                ""
                        ),
                        AmapNaviType.DRIVER
                );
                params.setUseInnerVoice(true);
                params.setTrafficEnabled(true);//是否开启实时路况
                params.setMultipleRouteNaviMode(true);// 是否多路径导航
                params.setSecondActionVisible(true);// 是否展示第二个按钮
                params.setShowCrossImage(true);// 是否展示路口小地图
                params.setRouteStrategy(10);//路径算路策略
                params.setShowRouteStrategyPreferenceView(true);
                // The page is shown with MyAmapRouteActivity as its host class, and the callback
                // reports navigation start and end to the rest of the app through NaviStateEvent.
                AmapNaviPage.getInstance().showRouteActivity(MainActivity.this,
                        params,
                        new INaviInfoCallback() {
                    @Override
                    public void onInitNaviFailure() {

                    }

                    @Override
                    public void onGetNavigationText(String s) {

                    }

                    @Override
                    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

                    }

                    @Override
                    public void onArriveDestination(boolean b) {

                    }

                    // State 2 marks navigation as started; onExitPage posts state 1 only when its
                    // exit code is 1.
                    @Override
                    public void onStartNavi(int i) {
                        // 导航开始
                        EventBus.getDefault().post(new NaviStateEvent(2));
                    }

                    @Override
                    public void onCalculateRouteSuccess(int[] ints) {

                    }

                    @Override
                    public void onCalculateRouteFailure(int i) {

                    }

                    @Override
                    public void onStopSpeaking() {

                    }

                    @Override
                    public void onReCalculateRoute(int i) {

                    }

                    @Override
                    public void onExitPage(int i) {
                        if (i == 1) {
                            // 导航结束
                            EventBus.getDefault().post(new NaviStateEvent(1));
                        }
                    }

                    @Override
                    public void onStrategyChanged(int i) {

                    }

                    @Override
                    public View getCustomNaviView() {
                        return null;
                    }

                    @Override
                    public View getCustomNaviBottomView() {
                        return null;
                    }

                    @Override
                    public void onArrivedWayPoint(int i) {

                    }

                    @Override
                    public void onMapTypeChanged(int i) {

                    }

                    @Override
                    public void onNaviDirectionChanged(int i) {

                    }

                    @Override
                    public void onDayAndNightModeChanged(int i) {

                    }

                    @Override
                    public void onBroadcastModeChanged(int i) {

                    }

                    @Override
                    public void onScaleAutoChanged(boolean b) {

                    }

                    @Override
                    public View getCustomMiddleView() {
                        return null;
                    }
                }, MyAmapRouteActivity.class);
                break;
            case BIKE:
                //骑行路径规划
                RideRouteActivity.startIntent(this, sNaviLatLng, eNaviLatLng);
                break;
        }
        // 不是第一次导航了
        PreferenceUtils.put("IS_FIRST_NAVIGATION", false);
    }

    /**
     * Opens city search with from set to MainActivity; the chosen place comes back under
     * REQUEST_SEARCH to onActivityResult.
     */
    public void searchClick() {
        if (!checkPermission()) {//检测权限
            showPermissionDialog();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", SearchType.CITY);
        bundle.putString("from", "MainActivity");
        Intent intent = new Intent(MainActivity.this, SearchAddressActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SEARCH);
    }

    /**
     * Opens route planning from the current location with no end set, defaulting to driving.
     */
    public void routeLine() {
        if (checkPermission()) {//检测权限
            RouteActivity.startIntent(this, MyApplication.currentPoi, null,
                    NavigationType.DRIVE);
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Flips the map's current traffic state, mirrors it on the menu item when one is given, and
     * stores it. The trailing initUiConfig then re-applies the stored value.
     */
    public void changeTraffic(MenuItem item) {
        if (mapFragment != null) {
            boolean enabled = !mapFragment.isTrafficEnabled();
            this.mapFragment.setTrafficEnabled(enabled);
            if (null != item) {
                item.setChecked(enabled);
            }
            MapSettings.setTrafficEnabled(enabled);
        }

        initUiConfig();
    }

    /**
     * Toggles against the field isLookAngle, while the click path toggles against the icon's
     * selected state; both are kept equal by setAMapAngle.
     */
    public void changeAngle() {
        // Does nothing before the map tab exists.
        if (mapFragment != null) {
            setAMapAngle(!isLookAngle);
            // isLookAngle already holds the new value here, so the location icon shows the explore
            // image in tilt mode.
            setAMapAngleIcon(isLookAngle);
        }
    }

    /**
     * Updates the angle button, the flag and the map tilt together so they stay in step: true
     * tilts to 45 degrees and false resets to 0. Requires mapFragment to be set.
     */
    private void setAMapAngle(boolean isAngle) {
        initAMapAngle(isAngle);
        isLookAngle = isAngle;
        if (isAngle) {
            mapFragment.setTilt(45);
        } else {
            mapFragment.setTilt(0);
        }
    }

    public void setAMapAngleIcon(boolean isAngle) {
        if (null != mapFragment)
            mapFragment.viewBinding.ivLocation.setImageResource(
                    isAngle ? R.drawable.ic_explore : R.drawable.icon_my_location);
    }

    public boolean isLookAngle() {
        return isLookAngle;
    }

    // 地图类型既不是1也不是3时视为卫星地图
    public boolean isSatelliteMap() {
        // Reports false, the normal state, when the map tab does not exist yet.
        return mapFragment != null
                && mapFragment.getMapType() != AMap.MAP_TYPE_NORMAL
                && mapFragment.getMapType() != AMap.MAP_TYPE_NIGHT;
    }

    /**
     * The panel buttons are updated first, then the map. The normal view uses the night type when
     * the stored map style is 2 and the normal type otherwise. The choice is stored even when the
     * map tab does not exist yet.
     */
    public void changeMapType(boolean isSatellite) {
        initMapType(isSatellite);
        if (null != mapFragment) {
            if (!isSatellite) {
                if (MapSettings.getMapStyle() == 2) {//夜间
                    mapFragment.setMapType(AMap.MAP_TYPE_NIGHT);
                } else {
                    mapFragment.setMapType(AMap.MAP_TYPE_NORMAL);//普通地图
                }
            } else {
                mapFragment.setMapType(AMap.MAP_TYPE_SATELLITE);//卫星地图
            }
        }
        MapSettings.setSatelliteMap(isSatellite);
    }

    /**
     * Only changes the angle button's look: selected with the highlight color in tilt mode, plain
     * color otherwise. The map itself is untouched.
     */
    public void initAMapAngle(boolean isAngle) {
        if (isAngle) {
            viewBinding.layoutMore.ivAngle.setSelected(true);
            viewBinding.layoutMore.tvAngle.setTextColor(getResources().getColor(R.color.more_text_color_s));
            viewBinding.layoutMore.tvAngle.setText("俯视3D");
        } else {
            viewBinding.layoutMore.ivAngle.setSelected(false);
            viewBinding.layoutMore.tvAngle.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            viewBinding.layoutMore.tvAngle.setText("平视角度");
        }
    }

    /**
     * Marks one of the normal and satellite options as selected and highlighted and the other as
     * plain; view state only.
     */
    public void initMapType(boolean isSatellite) {
        if (!isSatellite) {//普通地图
            viewBinding.layoutMore.ivSatellite.setSelected(false);
            viewBinding.layoutMore.tvSatellite.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            viewBinding.layoutMore.tvMapNormal.setTextColor(getResources().getColor(R.color.more_text_color_s));
            viewBinding.layoutMore.ivMapNormal.setSelected(true);
        } else {//卫星地图
            viewBinding.layoutMore.ivSatellite.setSelected(true);
            viewBinding.layoutMore.tvSatellite.setTextColor(getResources().getColor(R.color.more_text_color_s));
            viewBinding.layoutMore.tvMapNormal.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            viewBinding.layoutMore.ivMapNormal.setSelected(false);
        }
    }


    /**
     * Click path into setAMapAngle. Unlike the public changeAngle, it neither checks mapFragment
     * nor updates the location icon.
     */
    private void changeAngle(boolean isDown) {
        setAMapAngle(isDown);
    }

    @Override
    public void onMessage(String message) {
        // Any progress indicator is hidden before the message shows, so a caller can end a task
        // and report it with one call.
        hideProgress();
        Snackbar.make(viewBinding.layoutMain, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Acts only for the search shortcut, when the intent data string stored by initIntent equals
     * "search". It builds the same request as searchClick but skips the permission check.
     */
    public void firstLocationComplete() {
        if ("search".equals(mTypeShortcuts)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", SearchType.CITY);
            bundle.putString("from", "MainActivity");
            Intent intent = new Intent(MainActivity.this, SearchAddressActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_SEARCH);
        }
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        refreshUserInfo();
    }

    private void refreshUserInfo() {
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Visibility is set before expanding so the panel can appear even if its view was hidden.
     * Hiding only changes the sheet state, which the callback then turns into a transparent
     * background.
     */
    public void showBottomMore(boolean isShow) {
        if (isShow) {
            viewBinding.layoutSetting.setVisibility(View.VISIBLE);
            bottomSheetSetting.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetSetting.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handling depends on the result code: only a result of 999 closes an open end drawer and
        // forwards the data.
        if (REQUEST_SEARCH == resultCode) {//搜索回调
            if (viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                viewBinding.drawerLayout.closeDrawer(GravityCompat.END);
            }
            onActivityResultBundle(requestCode, resultCode, data);
        }
    }

    /**
     * Forwards the original codes and intent to the map fragment only when extras exist; a null
     * intent or missing extras does nothing.
     */
    public void onActivityResultBundle(int requestCode, int resultCode, Intent data) {
        PoiBean end = null;
        ArrayList<PoiBean> poiArrayList = null;
        int typeRoute = 0;
        if (data != null && data.getExtras() != null) {
            end = data.getExtras().getParcelable("poi");
            poiArrayList = data.getExtras().getParcelableArrayList("poiAll");
            typeRoute = data.getExtras().getInt("position");
            if (mapFragment != null) mapFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the innermost open layer first, in this order: drawer, settings panel, place
        // card, then the map's own sheet from expanded to collapsed and from collapsed to hidden.
        // The exit check runs only when all of these are closed.
        if (viewBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            viewBinding.drawerLayout.closeDrawer(GravityCompat.END);
        } else if (bottomSheetSetting.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetSetting.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (bottomSheetPoi.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetPoi.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (mapFragment != null
                && mapFragment.bottomSheetBehavior.getState()
                == BottomSheetBehavior.STATE_EXPANDED) {
            mapFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (mapFragment != null
                && mapFragment.bottomSheetBehavior.getState()
                == BottomSheetBehavior.STATE_COLLAPSED) {
            mapFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (canBack() && System.currentTimeMillis() - backTime > 1500) {
            backTime = System.currentTimeMillis();
            Toast.makeText(MainActivity.this, "再按一次返回退出", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    private void showBottomDialogFragment() {
        if (!bottomSheetDialogFragment.isAdded()) {
            bottomSheetDialogFragment.show(getSupportFragmentManager(), BottomSheetMoreFragment.class.getSimpleName());
        }
    }

    private void hideBottomDialogFragment() {
        if (bottomSheetDialogFragment.isAdded()) {
            bottomSheetDialogFragment.dismiss();
        }
    }

    /**
     * 检测权限结果
     */
    public boolean checkPermission() {
        // Checks coarse location only, unlike verifyPermissions, which needs both coarse and fine.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
