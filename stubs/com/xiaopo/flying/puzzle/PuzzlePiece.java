// Stand-in for com.xiaopo.flying.puzzle.PuzzlePiece (PuzzleLayout library, not served): a photo
// placed in one area of the puzzle with its own bitmap-to-view matrix.
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public class PuzzlePiece {
    Bitmap bitmap;
    final Matrix matrix = new Matrix();
    final RectF area = new RectF();
    /** Zoom relative to the centre-crop fit of the area. */
    float zoom = 1f;

    PuzzlePiece(Bitmap bitmap, RectF area) {
        this.bitmap = bitmap;
        fit(area);
    }

    /** Centre-crops the bitmap into area. */
    void fit(RectF area) {
        this.area.set(area);
        float s = Math.max(area.width() / bitmap.getWidth(), area.height() / bitmap.getHeight());
        matrix.setScale(s, s);
        matrix.postTranslate(area.centerX() - bitmap.getWidth() * s / 2, area.centerY() - bitmap.getHeight() * s / 2);
        zoom = 1f;
    }

    /** Moves to a new area, keeping the placement the user gave the photo. */
    void moveTo(RectF newArea) {
        Matrix m = new Matrix();
        m.setRectToRect(area, newArea, Matrix.ScaleToFit.FILL);
        matrix.postConcat(m);
        area.set(newArea);
    }

    public PointF getCurrentDrawableCenterPoint() {
        float[] p = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    void draw(Canvas canvas, float padding, Paint paint) {
        canvas.save();
        canvas.clipRect(area.left + padding, area.top + padding, area.right - padding, area.bottom - padding);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }
}
