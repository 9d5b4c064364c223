/*
 * Implements ViewBinding with a ConstraintLayout root, which getRoot returns straight from the
 * rootView field.
 */
package com.zalvevex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCommonBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
