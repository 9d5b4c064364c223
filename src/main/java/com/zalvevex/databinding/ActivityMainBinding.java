/*
 * Holds final references to the views of one layout whose root is a DrawerLayout, plus layoutMore,
 * which is a child ActivityConstainerBinding rather than a view. The other fields are a
 * CoordinatorLayout, a FrameLayout, a BottomNavigationView, three LinearLayouts and thirteen
 * TextViews, all supplied once by the subclass constructor. Because layoutMore is a binding,
 * callers reach its views through its own fields, and its rebinds are driven by the owning
 * binding.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final LinearLayout container;
    /**
     * The layout root; the subclass takes it from slot 0.
     */
    public final DrawerLayout drawerLayout;
    public final TextView ivClose;
    public final FrameLayout layContent;
    public final CoordinatorLayout layoutMain;
    /**
     * Typed as a binding, not a View, so its root view is reached through that binding's
     * getRoot().
     */
    public final ActivityConstainerBinding layoutMore;
    public final LinearLayout layoutPoi;
    public final LinearLayout layoutSetting;
    public final BottomNavigationView navigation;
    public final TextView tvDashang;
    public final TextView tvFavorite;
    public final TextView tvNavigation;
    public final TextView tvOffLineMap;
    public final TextView tvPanorama;
    public final TextView tvPoiAddress;
    public final TextView tvPoiDistance;
    public final TextView tvPoiFavorite;
    public final TextView tvPoiName;
    public final TextView tvRoute;
    public final TextView tvSetting;
    public final TextView tvUserCenter;

    /**
     * ivClose is typed TextView despite its prefix. The parameters are in alphabetical field
     * order, which the subclass's casts must follow.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , DrawerLayout drawerLayout
        , TextView ivClose
        , FrameLayout layContent
        , CoordinatorLayout layoutMain
        , ActivityConstainerBinding layoutMore
        , LinearLayout layoutPoi
        , LinearLayout layoutSetting
        , BottomNavigationView navigation
        , TextView tvDashang
        , TextView tvFavorite
        , TextView tvNavigation
        , TextView tvOffLineMap
        , TextView tvPanorama
        , TextView tvPoiAddress
        , TextView tvPoiDistance
        , TextView tvPoiFavorite
        , TextView tvPoiName
        , TextView tvRoute
        , TextView tvSetting
        , TextView tvUserCenter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.layoutMain = layoutMain;
        this.layoutMore = layoutMore;
        this.layoutPoi = layoutPoi;
        this.layoutSetting = layoutSetting;
        this.navigation = navigation;
        this.tvDashang = tvDashang;
        this.tvFavorite = tvFavorite;
        this.tvNavigation = tvNavigation;
        this.tvOffLineMap = tvOffLineMap;
        this.tvPanorama = tvPanorama;
        this.tvPoiAddress = tvPoiAddress;
        this.tvPoiDistance = tvPoiDistance;
        this.tvPoiFavorite = tvPoiFavorite;
        this.tvPoiName = tvPoiName;
        this.tvRoute = tvRoute;
        this.tvSetting = tvSetting;
        this.tvUserCenter = tvUserCenter;
    }
}
