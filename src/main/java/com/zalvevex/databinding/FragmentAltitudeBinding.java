/*
 * Holds eight view references, two LinearLayouts, one ImageView and five TextViews, stored once by
 * the protected constructor as public final fields.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAltitudeBinding extends ViewDataBinding {

    public final LinearLayout a;
    public final ImageView b;
    public final LinearLayout c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    /**
     * The five TextView parameters d to h share a type. Their positions alone decide which view
     * each field gets.
     */
    protected FragmentAltitudeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout a
        , ImageView b
        , LinearLayout c
        , TextView d
        , TextView e
        , TextView f
        , TextView g
        , TextView h
        ) {
        // The local field count is handed to ViewDataBinding along with the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
