/*
 * A ViewPager that refuses every touch, so the user cannot drag it between pages. Pages change
 * only when code calls setCurrentItem.
 */
package com.tallanor.fushi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager turned by the screen's buttons only; swipes do not page it. */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting means child views receive entire gestures, including horizontal
        // drags.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager consumes no touch events of its own.
        return false;
    }
}
