/*
 * Holds the two named views of a radar layout, a SatelliteRadarView and a count TextView, as final
 * fields set once by the subclass through the constructor.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.view.SatelliteRadarView;

public abstract class FragmentRadarBinding extends ViewDataBinding {

    public final SatelliteRadarView radarView;
    public final TextView tvCount;

    protected FragmentRadarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SatelliteRadarView radarView
        , TextView tvCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radarView = radarView;
        this.tvCount = tvCount;
    }
}
