/*
 * Draws nothing but one fill colour over its whole area, and that colour can be read back, which
 * is how the dialog gets the chosen colour.
 */
package com.tallanor.fushi.operate.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** A swatch of one colour (the old and the new colour of ColorPickerDialog). */
public class ColorPickerPanelView extends View {
    private int mColor = 0xFF000000;

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        mColor = color;
        // Invalidating makes the swatch repaint with the new colour.
        invalidate();
    }

    public int getColor() {
        return mColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill covers the whole view, and the colour's alpha is drawn as is.
        canvas.drawColor(mColor);
    }
}
