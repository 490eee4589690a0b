/*
 * A NumberPicker with no behaviour of its own; its only constructor takes layout attributes.
 */
package com.tallanor.fushi.widget.wheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** A scroll wheel picker. */
public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
