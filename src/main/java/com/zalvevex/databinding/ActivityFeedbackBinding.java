/*
 * Holds final references to a Button, an EditText, a Toolbar and a title TextView from one layout;
 * a concrete subclass locates them and hands them to the constructor, after which they never
 * change.
 */
package com.zalvevex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    public final Button btSend;
    public final TextView centerTitle;
    public final EditText etFeedback;
    public final Toolbar toolbar;

    /**
     * Arguments are stored in declaration order, so callers must match it.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btSend
        , TextView centerTitle
        , EditText etFeedback
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSend = btSend;
        this.centerTitle = centerTitle;
        this.etFeedback = etFeedback;
        this.toolbar = toolbar;
    }
}
