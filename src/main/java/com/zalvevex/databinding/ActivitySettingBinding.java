/*
 * Declares typed handles for the views of the setting layout: one title TextView, five
 * RadioButtons, a RadioGroup, eight Switches and a Toolbar. ActivitySettingBindingImpl finds these
 * views in an inflated tree and passes them to the protected constructor. The constructor stores
 * each view once in a public final field, so screen code can reach the widgets directly.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    public final TextView centerTitle;
    public final RadioButton rbNaviBike;
    public final RadioButton rbNaviBus;
    public final RadioButton rbNaviDrive;
    public final RadioButton rbNaviSmart;
    public final RadioButton rbNaviWalk;
    public final RadioGroup rgNavigationMode;
    public final Switch swControlsRight;
    public final Switch swKeepScreenOn;
    public final Switch swNightMap;
    public final Switch swRotateGestures;
    public final Switch swScaleBar;
    public final Switch swTiltGestures;
    public final Switch swTraffic;
    public final Switch swZoomGestures;
    public final Toolbar toolbar;

    /**
     * Views arrive in field-name order, not layout order. Many parameters share a type, such as
     * the eight Switches. Passing two of them in swapped positions would still compile but would
     * wire the wrong widget to the wrong field.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView centerTitle
        , RadioButton rbNaviBike
        , RadioButton rbNaviBus
        , RadioButton rbNaviDrive
        , RadioButton rbNaviSmart
        , RadioButton rbNaviWalk
        , RadioGroup rgNavigationMode
        , Switch swControlsRight
        , Switch swKeepScreenOn
        , Switch swNightMap
        , Switch swRotateGestures
        , Switch swScaleBar
        , Switch swTiltGestures
        , Switch swTraffic
        , Switch swZoomGestures
        , Toolbar toolbar
        ) {
        // ViewDataBinding keeps the root and the local field count. ActivitySettingBindingImpl
        // passes 0 for the count, which matches its onFieldChange never reporting a change.
        super(_bindingComponent, _root, _localFieldCount);
        this.centerTitle = centerTitle;
        this.rbNaviBike = rbNaviBike;
        this.rbNaviBus = rbNaviBus;
        this.rbNaviDrive = rbNaviDrive;
        this.rbNaviSmart = rbNaviSmart;
        this.rbNaviWalk = rbNaviWalk;
        this.rgNavigationMode = rgNavigationMode;
        this.swControlsRight = swControlsRight;
        this.swKeepScreenOn = swKeepScreenOn;
        this.swNightMap = swNightMap;
        this.swRotateGestures = swRotateGestures;
        this.swScaleBar = swScaleBar;
        this.swTiltGestures = swTiltGestures;
        this.swTraffic = swTraffic;
        this.swZoomGestures = swZoomGestures;
        this.toolbar = toolbar;
    }
}
