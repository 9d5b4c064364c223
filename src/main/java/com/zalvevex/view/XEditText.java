/*
 * Lets screens register focus and text listeners on an EditText through two forwarding methods,
 * using two marker interfaces that add nothing to the platform listener types.
 */
package com.zalvevex.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import android.widget.EditText;

/**
 * EditText whose focus and text listeners are set under the names the screens use.
 */
public class XEditText extends EditText {

    public interface FocusChangeListener extends View.OnFocusChangeListener {
    }

    public interface TextChangeListener extends TextWatcher {
    }

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier focus listener, because the platform setter keeps only one.
     */
    public void setOnXFocusChangeListener(FocusChangeListener listener) {
        setOnFocusChangeListener(listener);
    }

    /**
     * Adds rather than replaces, so every call registers another watcher and all of them fire on
     * each text change.
     */
    public void setOnXTextChangeListener(TextChangeListener listener) {
        addTextChangedListener(listener);
    }
}
