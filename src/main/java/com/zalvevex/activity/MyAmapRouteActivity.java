/*
 * Extends the map SDK's route-selection screen with three additions: a touch gate on its two
 * navigation buttons, a logo label, and a double-press back exit. onCreate finds the SDK's buttons
 * and top panel by walking the view tree, attaches the shared touchListener to the buttons and
 * places the logo. The listener spends a free trial, opens the pay dialog, or lets the touch
 * through, and it saves the route from the launching intent whenever navigation goes ahead.
 * NaviStateEvent posts move the logo between the top panel and the content frame and set
 * logoOnContent, which onConfigurationChanged and onBackPressed read later.
 */
package com.zalvevex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.R;
import com.amap.api.navi.model.NaviPoi;
import com.zalvevex.data.AppStorage;
import com.zalvevex.dialog.VipDialog;
import com.zalvevex.event.NaviStateEvent;
import com.zalvevex.model.RouteHistoryBean;
import com.zalvevex.utils.AppConfig;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.constants.FeatureEnum;
import com.viewstreetvr.net.net.constants.SysConfigEnum;
import com.yingyongduoduo.ad.config.AdConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MyAmapRouteActivity extends AmapRouteActivity implements View.OnClickListener {

    private TextView logoView;
    private Dialog dialog;

    private RelativeLayout topLayout;
    private FrameLayout contentView;

    /**
     * Logo margins in dp, converted to pixels in attachLogo. The top panel uses 50/8 in either
     * orientation, while the content frame uses 10/70 in portrait and 195/62 in landscape.
     */
    private int topLeftMargin = 50;
    private int topBottomMargin = 8;
    private int contentLeftMargin = 10;
    private int contentBottomMargin = 70;
    private int landscapeLeftMargin = 195;
    private int landscapeBottomMargin = 62;

    // A free trial is consumed first; otherwise the paid feature is required before navigating
    public View.OnTouchListener touchListener = (v, event) -> {
        // Only the finger-up event is judged. Returning false leaves the touch to the button's own
        // handling, so navigation starts; returning true consumes it, so the SDK button never sees
        // the release. Example: a count of 2 stores 1 and proceeds, while a count of 0 for a user
        // who must pay and lacks the feature opens the dialog instead.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int count = CacheUtils.getFreeCount(SysConfigEnum.FREE_TRIALS.getKeyName(), CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS));
            if (count > 0) {
                CacheUtils.setFreeCount(SysConfigEnum.FREE_TRIALS.getKeyName(), count - 1);
                saveRouteHistory();
                return false;
            } else if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                showPayDialog();
                return true;
            } else {
                // Paid or exempt users fall through to the final return false, so navigation goes
                // ahead after the history is saved.
                saveRouteHistory();
            }
        }
        return false;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set after super.onCreate, replacing the inherited permission arrays with location-only
        // sets; the second set also asks for background location.
        needPermissions = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION};
        needPermissionsForQ = new String[]{android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION};
        // Paired with the unregister in onDestroy; without it onAddSelfLogoEvent would never
        // receive NaviStateEvent posts.
        EventBus.getDefault().register(this);
        contentView = findViewById(android.R.id.content);
        // The SDK's top panel is found by searching the content tree. If it is absent this is
        // null, and every attachLogo call that targets it does nothing.
        topLayout = (RelativeLayout) findViewByIdRecursive(contentView, R.id.navi_sdk_route_select_top);
        attachLogo(topLayout, topLeftMargin, topBottomMargin);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The id comes from AdConfig, with the SDK's own id passed in. The null check covers a
        // layout where no view carries that id, which leaves that button without the gate.
        View navi_sdk_route_select_info_navi = findViewByIdRecursive(contentView, AdConfig.getNaviButtonId(R.id.navi_sdk_route_select_info_navi));
        if (navi_sdk_route_select_info_navi != null) {
            navi_sdk_route_select_info_navi.setOnTouchListener(touchListener);
        }

        View navi_sdk_route_select_foot_gpsnavi_btn = findViewByIdRecursive(contentView, AdConfig.getGpsNaviButtonId(R.id.navi_sdk_route_select_foot_gpsnavi_btn));
        if (navi_sdk_route_select_foot_gpsnavi_btn != null) {
            navi_sdk_route_select_foot_gpsnavi_btn.setOnTouchListener(touchListener);
        }


    }

    /**
     * Builds a history entry from the start_poi and end_poi parcelables in the intent's data
     * bundle, stamped with the current time, and stores it through AppStorage. Nothing is saved
     * when the bundle, either POI or the end coordinate is missing. A JSONException from storage
     * is only logged, so navigation still proceeds.
     */
    private void saveRouteHistory() {
        Intent intent = this.getIntent();
        Bundle bundle = null;
        if (intent != null && (bundle = intent.getBundleExtra("data")) != null) {
            NaviPoi startPoi = bundle.getParcelable("start_poi");
            NaviPoi endPoi = bundle.getParcelable("end_poi");
            if (startPoi != null && endPoi != null && endPoi.getCoordinate() != null) {
                try {
                    RouteHistoryBean history = new RouteHistoryBean();
                    history.setNameStart(startPoi.getName());
                    history.setLatStart(startPoi.getCoordinate().latitude);
                    history.setLngStart(startPoi.getCoordinate().longitude);
                    history.setNameEnd(endPoi.getName());
                    history.setLatEnd(endPoi.getCoordinate().latitude);
                    history.setLngEnd(endPoi.getCoordinate().longitude);
                    history.setTime(System.currentTimeMillis());
                    AppStorage.addNavigationHistory(history);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The VipDialog is created once and reused. It is not shown while the activity is finishing or
     * when it is already visible, so repeated presses do not stack dialogs.
     */
    protected void showPayDialog() {
        if (dialog == null) {
            dialog = new VipDialog(this);
        }
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Required by View.OnClickListener; no clicks are handled here.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Delivered on the main thread because it changes views. State 1 returns the logo to the top
     * panel and state 2 moves it to the content frame; any other state leaves both the logo and
     * logoOnContent unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSelfLogoEvent(NaviStateEvent event) {
        if (event.getState() == 1) {
            logoOnContent = false;
            attachLogo(topLayout, topLeftMargin, topBottomMargin);
        } else if (event.getState() == 2) {
            logoOnContent = true;
            attachLogo(contentView, contentLeftMargin, contentBottomMargin);
        }
    }


    /**
     * Does nothing when the panel is null or AdConfig turns the logo off, and in that case any
     * earlier logo stays where it was. Otherwise the old label is detached from its parent and a
     * fresh one is built, so only one logo made here is on screen. With the top-panel values 50
     * and 8, the label sits 50dp from the left and 8dp above the bottom edge.
     */
    private void attachLogo(ViewGroup panel, int leftMargin, int bottomMargin) {
        if (panel == null) {
            return;
        }
        if (AdConfig.isShowLogo()) {
            if (logoView != null) {
                ViewGroup parent = (ViewGroup) logoView.getParent();
                if (parent != null) {
                    parent.removeView(logoView);
                }
            }
            logoView = new TextView(this);
            logoView.setBackgroundResource(com.zalvevex.R.drawable.logo_bg);
            logoView.setText(AppConfig.getLogoTips());
            logoView.setTextColor(getResources().getColor(com.zalvevex.R.color.logo_text));
            logoView.setHeight(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(28.0F));
            logoView.setMinWidth(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(70.0F));
            logoView.setGravity(Gravity.CENTER);
            // A RelativeLayout needs its own params and the ALIGN_PARENT_BOTTOM rule to pin the
            // label to the bottom. Any other panel gets FrameLayout params with bottom gravity,
            // which suits the content frame.
            if (panel instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(leftMargin);
                params.bottomMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(bottomMargin);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                panel.addView(logoView, params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(leftMargin);
                params.bottomMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(bottomMargin);
                params.gravity = Gravity.BOTTOM;
                logoView.setLayoutParams(params);
                panel.addView(logoView);
            }
        }
    }


    /**
     * Depth-first search over the children of panel, not panel itself, in child order. It returns
     * the first view whose id matches, or null when nothing matches or panel is null. A match
     * inside a nested group ends the loop at once.
     */
    private View findViewByIdRecursive(ViewGroup panel, int id) {
        View viewContainer = null;
        if (panel == null) {
            return viewContainer;
        }
        int viewCount = panel.getChildCount();
        for (int i = 0; i < viewCount; ++i) {
            View view = panel.getChildAt(i);
            int viewId = view.getId();
            if (viewId == id) {
                return view;
            } else if (view instanceof ViewGroup) {
                viewContainer = findViewByIdRecursive((ViewGroup) view, id);
                if (viewContainer != null) {
                    break;
                }
            }
        }
        return viewContainer;
    }

    /**
     * True while the logo sits on the content frame after a state-2 event. It decides which panel
     * is used on rotation and turns on the double-press exit.
     */
    private boolean logoOnContent = false;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the logo with margins for the new orientation. Only the content-frame placement
        // differs between orientations: 10/70 in portrait and 195/62 in landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (logoOnContent) {
                attachLogo(contentView, contentLeftMargin, contentBottomMargin);
            } else {
                attachLogo(topLayout, topLeftMargin, topBottomMargin);
            }
        } else {
            if (logoOnContent) {
                attachLogo(contentView, landscapeLeftMargin, landscapeBottomMargin);
            } else {
                attachLogo(topLayout, topLeftMargin, topBottomMargin);
            }
        }
    }

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always prompts.
     */
    long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // This applies only while logoOnContent is set. A press more than 1500 ms after the last
        // prompt shows the prompt and resets the timer, and a second press within 1500 ms finishes
        // the activity. Any press while the logo is on the top panel finishes at once, and super
        // is never called.
        if (logoOnContent && System.currentTimeMillis() - lastBackPressTime > 1500) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        // An exception from the SDK's onDestroy is caught and logged, so the EventBus unregister
        // below still runs.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
    }
}
