/*
 * A GridView that measures its height as the total of all its rows, so it grows instead of
 * scrolling inside a scrolling parent.
 */
package com.tallanor.fushi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/** A GridView as tall as all its rows, for use inside scrolling parents. */
public class MyGridview extends GridView {

    public MyGridview(Context context) {
        super(context);
    }

    public MyGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by 2 keeps the size within the bits MeasureSpec leaves free of mode flags.
        // AT_MOST with that size lets GridView report its full content height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
