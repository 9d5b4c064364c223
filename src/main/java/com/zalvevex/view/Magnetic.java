package com.zalvevex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Field-strength gauge: a ProgressView from 0 to max showing the value with its unit.
 */
public class Magnetic extends ProgressView {

    public Magnetic(Context context) {
        super(context);
    }

    public Magnetic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeAndUnit(int max, String unit) {
        this.unit = unit;
        setRange(max, 1);
    }
}
