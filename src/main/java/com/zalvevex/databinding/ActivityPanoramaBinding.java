/*
 * Holds final references to five views of one layout: two LinearLayouts, an ImageView and two
 * TextViews, supplied once by a subclass constructor.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPanoramaBinding extends ViewDataBinding {

    public final LinearLayout adLinearLayout;
    public final ImageView back;
    public final TextView tvLogo;
    public final TextView tvTip;
    public final LinearLayout webLayout;

    /**
     * Parameters follow alphabetical field order, so webLayout comes last even though it is the
     * first id-mapped view in the subclass.
     */
    protected ActivityPanoramaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout
        , ImageView back
        , TextView tvLogo
        , TextView tvTip
        , LinearLayout webLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.back = back;
        this.tvLogo = tvLogo;
        this.tvTip = tvTip;
        this.webLayout = webLayout;
    }
}
