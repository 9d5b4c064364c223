/*
 * Holds final references to nine views of a header layout: a button, three linear layouts, a
 * recycler view and four text views. A subclass supplies them through the protected constructor,
 * which stores each argument in the field of the same name.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHeaderBinding extends ViewDataBinding {

    public final Button a;
    public final LinearLayout b;
    public final LinearLayout c;
    public final LinearLayout d;
    public final RecyclerView e;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;

    /**
     * The parameter order must match the field order. The TextView slots share one type, as do the
     * LinearLayout slots, so a misplaced argument still compiles.
     */
    protected ViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button a
        , LinearLayout b
        , LinearLayout c
        , LinearLayout d
        , RecyclerView e
        , TextView g
        , TextView h
        , TextView i
        , TextView j
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
