/*
 * Exposes a LinearLayout as the root view that ViewBinding requires, returning the rootView field.
 */
package com.zalvevex.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogBaseTextviewBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
