/*
 * Abstract binding that holds three public final view references: a Button, a ListView and a
 * TextView. Each is set once in the constructor, after ViewDataBinding has been initialised with
 * the component, the root and the local field count.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBusBinding extends ViewDataBinding {

    public final Button btSelectEnd;
    public final ListView listBusRoute;
    public final TextView textData;

    protected FragmentBusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btSelectEnd
        , ListView listBusRoute
        , TextView textData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSelectEnd = btSelectEnd;
        this.listBusRoute = listBusRoute;
        this.textData = textData;
    }
}
