/*
 * Satisfies ViewBinding by handing back the LinearLayout held in rootView from getRoot.
 */
package com.zalvevex.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogCityCodeBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
