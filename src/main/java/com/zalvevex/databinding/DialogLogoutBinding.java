/*
 * Gives ViewBinding callers the LinearLayout stored in rootView as this binding's root.
 */
package com.zalvevex.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogLogoutBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
