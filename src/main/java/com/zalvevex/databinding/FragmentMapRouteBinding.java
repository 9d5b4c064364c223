/*
 * Holds final references to the views of a route-planning layout, keyed by single-letter field
 * names. There are twenty-four fields: twelve TextViews, eight LinearLayouts, one ImageView, one
 * ListView, the AMap SDK MapView and one nested ViewHeaderBinding. The names carry no layout
 * meaning, so only FragmentMapRouteBindingImpl's slot table and its constructor call tie each
 * field to a layout id. A subclass passes every reference to the protected constructor, which
 * initialises ViewDataBinding and then assigns each field once.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;

public abstract class FragmentMapRouteBinding extends ViewDataBinding {

    public final TextView a;
    public final LinearLayout b;
    public final ImageView c;
    public final LinearLayout d;
    public final LinearLayout e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final LinearLayout i;
    public final LinearLayout j;
    public final ListView k;
    public final LinearLayout l;
    public final LinearLayout m;
    public final MapView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final LinearLayout s;
    public final TextView t;
    public final TextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;
    /**
     * y has type ViewHeaderBinding, a nested binding rather than a View. It is the only field
     * whose views must be reached through another binding's fields.
     */
    public final ViewHeaderBinding y;

    /**
     * Arguments bind to fields strictly by position. With twelve TextViews and eight LinearLayouts
     * among them, any reordering compiles silently, so this list must stay aligned with the cast
     * sequence in FragmentMapRouteBindingImpl.
     */
    protected FragmentMapRouteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView a
        , LinearLayout b
        , ImageView c
        , LinearLayout d
        , LinearLayout e
        , TextView f
        , TextView g
        , TextView h
        , LinearLayout i
        , LinearLayout j
        , ListView k
        , LinearLayout l
        , LinearLayout m
        , MapView n
        , TextView o
        , TextView p
        , TextView q
        , LinearLayout s
        , TextView t
        , TextView u
        , TextView v
        , TextView w
        , TextView x
        , ViewHeaderBinding y
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
    }
}
