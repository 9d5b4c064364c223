/*
 * Implements ViewBinding, where getRoot returns whatever LinearLayout the rootView field currently
 * holds.
 */
package com.zalvevex.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogLoginBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
