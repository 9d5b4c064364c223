/*
 * Holds final references to the views of the level screen layout: one LinearLayout, the custom
 * LevelView, one RelativeLayout and four TextViews. A subclass supplies each view to the protected
 * constructor, which first initialises ViewDataBinding and then fills the fields once.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.view.LevelView;

public abstract class FragmentGradienterBinding extends ViewDataBinding {

    public final LinearLayout adContainer;
    public final LevelView levelView;
    public final RelativeLayout rootLayout;
    public final TextView tvPitch;
    public final TextView tvRoll;
    public final TextView tvlHorz;
    public final TextView tvlVertical;

    /**
     * Four parameters share the TextView type, so argument order alone decides which field each
     * view lands in. Reordering them compiles but shows pitch, roll and the other values in the
     * wrong places.
     */
    protected FragmentGradienterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adContainer
        , LevelView levelView
        , RelativeLayout rootLayout
        , TextView tvPitch
        , TextView tvRoll
        , TextView tvlHorz
        , TextView tvlVertical
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.levelView = levelView;
        this.rootLayout = rootLayout;
        this.tvPitch = tvPitch;
        this.tvRoll = tvRoll;
        this.tvlHorz = tvlHorz;
        this.tvlVertical = tvlVertical;
    }
}
