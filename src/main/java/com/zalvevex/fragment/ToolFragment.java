/*
 * Shows a grid of tool cards and opens the matching tool screen when one is tapped. initView makes
 * this fragment the one click listener for all ten cards, so onClick picks the action from the
 * tapped view's id. Nine of the ten cards check location permission first. When the permission is
 * missing, the tap requests it and returns without opening anything. onResume asks the ad control
 * to show an ad in the ad container each time the fragment becomes visible again.
 */
package com.zalvevex.fragment;

import android.content.Intent;
import android.view.View;

import com.zalvevex.R;
import com.zalvevex.activity.AltitudeActivity;
import com.zalvevex.activity.CompassActivity;
import com.zalvevex.activity.GPSSpeedActivity;
import com.zalvevex.activity.LevelActivity;
import com.zalvevex.activity.LineActivity;
import com.zalvevex.activity.RadarActivity;
import com.zalvevex.activity.SelectLntActivity;
import com.zalvevex.activity.SubwayBusWebViewActivity;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.databinding.FragmentToolBinding;

/**
 * The class itself is the click listener, so every card below shares the one onClick method.
 */
public class ToolFragment extends BaseFragment<FragmentToolBinding> implements View.OnClickListener {
    @Override
    public int layoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        // Each card passes this fragment as its listener; a card added to the layout but not
        // registered here does nothing when tapped.
        viewBinding.cardCompass.setOnClickListener(this);
        viewBinding.cardSubway.setOnClickListener(this);
        viewBinding.cardBus.setOnClickListener(this);
        viewBinding.cardTestDistance.setOnClickListener(this);
        viewBinding.cardTestArea.setOnClickListener(this);
        viewBinding.cardShuipingyi.setOnClickListener(this);
        viewBinding.cardGPSSpeed.setOnClickListener(this);
        viewBinding.cardGPSRadar.setOnClickListener(this);
        viewBinding.cardAltitude.setOnClickListener(this);
        viewBinding.cardLnt.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not just once in initView, so the ad is shown again after the
        // user comes back from any tool screen. requireActivity throws IllegalStateException if
        // the fragment is not attached.
        adControl.showAd(viewBinding.adLinearLayout, requireActivity());
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by the tapped view's id; an id with no matching case falls out of
        // the switch and nothing happens.
        switch (v.getId()) {
            case R.id.cardCompass:
                // When the permission is missing, this tap only asks for it and returns before any
                // screen is started.
                if (!hasLocationPermission()){
                    requestLocationPermission(null);
                    return;
                }

                startActivity(new Intent(requireActivity(), CompassActivity.class));
                break;
            case R.id.cardSubway:

                if (!hasLocationPermission()){
                    requestLocationPermission(null);
                    return;
                }

                // Subway and bus open the same web view screen; the integer picks the mode, 2 here
                // and 1 for the bus card below.
                SubwayBusWebViewActivity.startIntent(requireActivity(), 2);
                break;
            case R.id.cardBus:

                if (!hasLocationPermission()){
                    requestLocationPermission(null);
                    return;
                }

                SubwayBusWebViewActivity.startIntent(requireActivity(), 1);
                break;
            case R.id.cardTestDistance:

                if (!hasLocationPermission()){
                    requestLocationPermission(null);
                    return;
                }

                // Distance and area use the same screen; true is passed for the distance card and
                // false for the area card below.
                LineActivity.startIntent(requireActivity(),true);
                break;
            case R.id.cardTestArea:

                if (!hasLocationPermission()){
                    requestLocationPermission(null);
                    return;
                }

                LineActivity.startIntent(requireActivity(),false);
                break;
            case R.id.cardShuipingyi:

                // The level card is the only one that opens without a location permission check.
                startActivity(new Intent(requireActivity(), LevelActivity.class));
                break;
            case R.id.cardGPSSpeed:

                if (!hasLocationPermission()){
                    requestLocationPermission(null);
                    return;
                }

                startActivity(new Intent(requireActivity(), GPSSpeedActivity.class));
                break;
            case R.id.cardGPSRadar:

                if (!hasLocationPermission()){
                    requestLocationPermission(null);
                    return;
                }

                startActivity(new Intent(requireActivity(), RadarActivity.class));
                break;
            case R.id.cardAltitude:

                if (!hasLocationPermission()){
                    requestLocationPermission(null);
                    return;
                }

                startActivity(new Intent(requireActivity(), AltitudeActivity.class));
                break;
            case R.id.cardLnt:

                if (!hasLocationPermission()){
                    requestLocationPermission(null);
                    return;
                }

                startActivity(new Intent(requireActivity(), SelectLntActivity.class));
                break;
        }
    }

    @Override
    public boolean isUserADControl() {
        // Overrides the base class hook and always answers true for this fragment.
        return true;
    }
}
