/*
 * An ImageView whose scale type is set to MATRIX at inflation, so only setImageMatrix places the
 * image.
 */
package com.tallanor.fushi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView placed by its image matrix. */
public class MatrixImageView extends ImageView {

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }
}
