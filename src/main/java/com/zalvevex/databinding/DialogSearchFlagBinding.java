/*
 * Exposes its rootView LinearLayout as the root through getRoot, the single ViewBinding method.
 */
package com.zalvevex.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogSearchFlagBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
