/*
 * Bottom sheet of map settings for MainActivity: standard or satellite map type, a viewing-angle
 * toggle, and a link to favourites. initViews reads the current angle and map type from
 * MainActivity so the selected states and colours match. Each click first updates these views and
 * then calls MainActivity to apply the change. The getActivity casts require the host to be
 * MainActivity.
 */
package com.zalvevex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalvevex.R;
import com.zalvevex.activity.FavoriteActivity;
import com.zalvevex.activity.MainActivity;

public class BottomSheetMoreFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private LinearLayout mapTypeStandardLayout;
    private LinearLayout angleLayout;
    private LinearLayout mapTypeSatelliteLayout;
    private TextView mapTypeStandardText;
    private TextView angleText;
    private TextView mapTypeSatelliteText;
    private View favoriteView;
    private View moreView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.bottom_setting, container, false);
        initViews(contentView);
        return contentView;
    }


    private void initViews(View contentView) {
        favoriteView = contentView.findViewById(R.id.tvFavorite);
        mapTypeStandardLayout = contentView.findViewById(R.id.llMore1);
        angleLayout = contentView.findViewById(R.id.llMore2);
        mapTypeSatelliteLayout = contentView.findViewById(R.id.llMore3);
        mapTypeStandardText = contentView.findViewById(R.id.tvMoreText1);
        angleText = contentView.findViewById(R.id.tvMoreText2);
        mapTypeSatelliteText = contentView.findViewById(R.id.tvMoreText3);
        favoriteView.setOnClickListener(this);
        // moreView is never bound to a layout view
        if (moreView != null) {
            moreView.setOnClickListener(this);
        }
        mapTypeStandardLayout.setOnClickListener(this);
        angleLayout.setOnClickListener(this);
        mapTypeSatelliteLayout.setOnClickListener(this);
        // Casts getActivity to MainActivity; any other host causes a ClassCastException.
        boolean isLook = ((MainActivity)getActivity()).isLookAngle();
        updateAngleView(isLook);
        boolean isSatellite = ((MainActivity)getActivity()).isSatelliteMap();
        updateMapTypeView(isSatellite);
    }

    /**
     * The new state is shown here, but changeAngle is called without it, so MainActivity decides
     * the resulting angle on its own.
     */
    private void applyAngle(boolean enabled) {
        updateAngleView(enabled);
        ((MainActivity)getActivity()).changeAngle();
    }

    /**
     * Selected means the 3D top-down view: the layout is marked selected, the label takes the
     * highlight colour and reads "俯视3D". Otherwise it is unselected with the black label "平视角度".
     */
    public void updateAngleView(boolean enabled) {
        if(enabled) {
            angleLayout.setSelected(true);
            angleText.setTextColor(getResources().getColor(R.color.more_text_color_s));
            angleText.setText("俯视3D");
        }else {
            angleLayout.setSelected(false);
            angleText.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            angleText.setText("平视角度");
        }
    }
    private void applyMapType(boolean type) {
        updateMapTypeView(type);
        ((MainActivity)getActivity()).changeMapType(type);
    }
    /**
     * true means satellite, as with isSatelliteMap and the llMore3 click. Exactly one of the two
     * layouts is left selected, and its text takes the highlight colour.
     */
    public void updateMapTypeView(boolean type) {
        if(!type){
            mapTypeSatelliteLayout.setSelected(false);
            mapTypeSatelliteText.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            mapTypeStandardText.setTextColor(getResources().getColor(R.color.more_text_color_s));
            mapTypeStandardLayout.setSelected(true);
        }else {
            mapTypeSatelliteLayout.setSelected(true);
            mapTypeSatelliteText.setTextColor(getResources().getColor(R.color.more_text_color_s));
            mapTypeStandardText.setTextColor(getResources().getColor(R.color.ad_prefix_black));
            mapTypeStandardLayout.setSelected(false);
        }
    }

    private void toggleAngle(boolean enabled) {
        applyAngle(enabled);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.llMore1 == id) {
            applyMapType(false);
        } else if (R.id.llMore2 == id) {
            // The angle layout's selected state serves as the current value, so a click always
            // switches it to the opposite.
            toggleAngle(!angleLayout.isSelected());
        } else if (R.id.llMore3 == id) {
            applyMapType(true);
        } else if (R.id.tvFavorite == id) {
            //收藏
            startActivityForResult(new Intent(getActivity(), FavoriteActivity.class), 999);
        }

    }
}
