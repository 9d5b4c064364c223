/*
 * Holds seven view references, a Guideline, a CompassSatelliteView, a RelativeLayout and four
 * TextViews. It also exposes the RelativeLayout a second time as rootLayout. The protected
 * constructor sets all eight fields from seven parameters.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.view.CompassSatelliteView;

public abstract class FragmentCompassBinding extends ViewDataBinding {

    public final Guideline a;
    public final CompassSatelliteView b;
    public final RelativeLayout c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final RelativeLayout rootLayout;

    /**
     * No separate root-layout parameter exists. rootLayout is derived from c instead of being
     * passed in.
     */
    protected FragmentCompassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline a
        , CompassSatelliteView b
        , RelativeLayout c
        , TextView d
        , TextView e
        , TextView f
        , TextView g
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        // Makes rootLayout refer to the same object as c, so the two fields can never point to
        // different views.
        this.rootLayout = c;
    }
}
