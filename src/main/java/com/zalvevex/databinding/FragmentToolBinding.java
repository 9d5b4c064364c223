/*
 * Holds direct references to the views of a tool screen, one linear layout and ten card views, so
 * callers reach them without lookups. A subclass finds the views and passes them to the protected
 * constructor. The constructor stores each view once in the final field of the same name.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentToolBinding extends ViewDataBinding {

    public final LinearLayout adLinearLayout;
    public final CardView cardAltitude;
    public final CardView cardBus;
    public final CardView cardCompass;
    public final CardView cardGPSRadar;
    public final CardView cardGPSSpeed;
    public final CardView cardLnt;
    public final CardView cardShuipingyi;
    public final CardView cardSubway;
    public final CardView cardTestArea;
    public final CardView cardTestDistance;

    /**
     * The parameters follow the field order, not the order the views sit in the layout. A subclass
     * must pass each view in its matching slot: every card is a CardView, so a swapped argument
     * still compiles.
     */
    protected FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , CardView cardAltitude
        , CardView cardBus
        , CardView cardCompass
        , CardView cardGPSRadar
        , CardView cardGPSSpeed
        , CardView cardLnt
        , CardView cardShuipingyi
        , CardView cardSubway
        , CardView cardTestArea
        , CardView cardTestDistance
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.cardAltitude = cardAltitude;
        this.cardBus = cardBus;
        this.cardCompass = cardCompass;
        this.cardGPSRadar = cardGPSRadar;
        this.cardGPSSpeed = cardGPSSpeed;
        this.cardLnt = cardLnt;
        this.cardShuipingyi = cardShuipingyi;
        this.cardSubway = cardSubway;
        this.cardTestArea = cardTestArea;
        this.cardTestDistance = cardTestDistance;
    }
}
