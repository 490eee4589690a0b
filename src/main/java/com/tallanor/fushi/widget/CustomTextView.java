/*
 * A CheckBox subclass that adds only constructors, so a tap toggles its checked state like any
 * CheckBox. The AttributeSet constructor lets layouts inflate it.
 */
package com.tallanor.fushi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** A text label that is checked and unchecked by tapping it. */
public class CustomTextView extends CheckBox {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
