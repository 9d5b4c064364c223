/*
 * Settings screen: each switch is tied to one MapSettings getter and setter through bind, and the
 * navigation mode radio group maps to a mode index. Each toggle writes straight to MapSettings,
 * and nothing is saved on leaving, so readers see the new values the next time they ask.
 */
package com.zalvevex.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.data.MapSettings;
import com.zalvevex.databinding.ActivitySettingBinding;

/**
 * The MapSettings values the map screens read; each change is stored at once.
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * One-method setter, so bind accepts method references and lambdas alike.
     */
    private interface Setter {
        void set(boolean on);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setCenterTitle("设置");
        bind(viewBinding.swTraffic, MapSettings.isTrafficEnabled(), MapSettings::setTrafficEnabled);
        bind(viewBinding.swKeepScreenOn, MapSettings.isKeepScreenOn(), MapSettings::setKeepScreenOn);
        // Night map is style 2; turning it off writes style 1, so any other stored style shows as
        // off and is replaced by 1 on the first change.
        bind(viewBinding.swNightMap, MapSettings.getMapStyle() == 2, on -> MapSettings.setMapStyle(on ? 2 : 1));
        bind(viewBinding.swControlsRight, MapSettings.isControlsOnRight(), MapSettings::setControlsOnRight);
        bind(viewBinding.swScaleBar, MapSettings.isScaleControlsEnabled(), MapSettings::setScaleControlsEnabled);
        bind(viewBinding.swZoomGestures, MapSettings.isZoomGesturesEnabled(), MapSettings::setZoomGesturesEnabled);
        bind(viewBinding.swTiltGestures, MapSettings.isTiltGesturesEnabled(), MapSettings::setTiltGesturesEnabled);
        bind(viewBinding.swRotateGestures, MapSettings.isRotateGesturesEnabled(), MapSettings::setRotateGesturesEnabled);

        // The radio buttons stand in mode order: 0 smart, 1 walk, 2 bus, 3 bike, 4 drive.
        int mode = MapSettings.getNavigationMode();
        // A stored mode out of range leaves every button unchecked.
        if (mode >= 0 && mode < viewBinding.rgNavigationMode.getChildCount()) {
            ((RadioButton) viewBinding.rgNavigationMode.getChildAt(mode)).setChecked(true);
        }
        viewBinding.rgNavigationMode.setOnCheckedChangeListener((group, checkedId) ->
                MapSettings.setNavigationMode(group.indexOfChild(group.findViewById(checkedId))));
    }

    private static void bind(CompoundButton button, boolean value, Setter setter) {
        // Checked before the listener is attached, so loading the stored value does not write it
        // back.
        button.setChecked(value);
        button.setOnCheckedChangeListener((b, on) -> setter.set(on));
    }
}
