/*
 * Holds typed references to three LinearLayouts, one favorite TextView and three text TextViews.
 * The Impl passes them in field-name order through the protected constructor. Each view is then
 * available as a public final field.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSettingBinding extends ViewDataBinding {

    public final LinearLayout llMore1;
    public final LinearLayout llMore2;
    public final LinearLayout llMore3;
    public final TextView tvFavorite;
    public final TextView tvMoreText1;
    public final TextView tvMoreText2;
    public final TextView tvMoreText3;

    /**
     * The llMore and tvMoreText parameters come in numbered runs. A caller must keep llMore1 to
     * llMore3 and tvMoreText1 to tvMoreText3 in order, because swapping same-typed views would
     * compile unnoticed.
     */
    protected BottomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMore1
        , LinearLayout llMore2
        , LinearLayout llMore3
        , TextView tvFavorite
        , TextView tvMoreText1
        , TextView tvMoreText2
        , TextView tvMoreText3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMore1 = llMore1;
        this.llMore2 = llMore2;
        this.llMore3 = llMore3;
        this.tvFavorite = tvFavorite;
        this.tvMoreText1 = tvMoreText1;
        this.tvMoreText2 = tvMoreText2;
        this.tvMoreText3 = tvMoreText3;
    }
}
