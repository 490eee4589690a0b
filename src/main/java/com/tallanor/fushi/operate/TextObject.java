/*
 * Holds and draws a single movable, rotatable text item: setters only change fields, commit()
 * rebuilds the paint and the unscaled box size boxW by boxH, and matrix() maps that box onto the
 * view around the centre (x, y). draw, corners and contains all go through the same matrix, so hit
 * tests and control marks line up with what is drawn. After changing text, colour, font, size or
 * alignment, callers must call commit(), or the paint and box stay stale. Scale, rotation and
 * moves take effect at once, because matrix() reads them on every call.
 */
package com.tallanor.fushi.operate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * One text item of an OperateView: text, colour, font (an asset fonts/NAME.ttf), alignment (0
 * horizontal, 1 vertical: one character a line), size, scale and rotation about its centre (x, y).
 * Setters only store; commit() lays the text out again. srcBm is the control mark drawn at the
 * corners while it is selected.
 */
public class TextObject {
    private final Context context;
    private final Bitmap srcBm;
    private String text = "";
    private int color = 0xFF000000, textAlign, textSize = 60, x, y;
    private float scale = 1f, rotation;
    private String typeface;
    private boolean selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int boxW, boxH;

    TextObject(Context context, Bitmap srcBm, String text, int x, int y) {
        this.context = context;
        this.srcBm = srcBm;
        this.text = text;
        this.x = x;
        this.y = y;
        // Laying out here gives the box a size before the first draw or hit test.
        commit();
    }

    /** Lays the text out with the current settings. */
    public void commit() {
        paint.setColor(color);
        paint.setTextSize(textSize);
        Typeface tf = Typeface.DEFAULT;
        // A null or empty name keeps the default font, and a failing asset load falls back to it
        // too, so a bad font name never stops layout.
        if (typeface != null && !typeface.isEmpty()) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + typeface + ".ttf");
            } catch (RuntimeException e) {
                tf = Typeface.DEFAULT;
            }
        }
        paint.setTypeface(tf);
        boxW = 0;
        boxH = 0;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height is rounded up from the font metrics, and the box is the widest line by the
        // number of lines times that height. For example, ascent -45.5 and descent 12.2 give 58,
        // so two lines give boxH 116.
        int lineH = (int) Math.ceil(fm.descent - fm.ascent);
        for (String line : lines()) {
            boxW = Math.max(boxW, (int) Math.ceil(paint.measureText(line)));
            boxH += lineH;
        }
    }

    private String[] lines() {
        // In vertical mode each char becomes its own line, so empty text gives no lines and a 0 by
        // 0 box.
        if (textAlign == 1) {
            String[] l = new String[text.length()];
            for (int i = 0; i < l.length; i++) {
                l[i] = text.substring(i, i + 1);
            }
            return l;
        }
        // The -1 limit keeps trailing empty lines, so "a\n" is two lines and empty text is one
        // line of width 0.
        return text.split("\n", -1);
    }

    /** Item-to-view matrix: box centred on (x, y), scaled and rotated about it. */
    Matrix matrix() {
        Matrix m = new Matrix();
        // The translate puts the box's top-left so that its centre sits on (x, y). Scale and
        // rotate then pivot on (x, y), keeping the centre fixed. With boxW 200, boxH 58 and (x, y)
        // = (300, 400), the top-left lands at (200, 371).
        m.setTranslate(x - boxW / 2f, y - boxH / 2f);
        m.postScale(scale, scale, x, y);
        m.postRotate(rotation, x, y);
        return m;
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line height is not rounded here as it is in commit(), so drawn lines can sit a
        // fraction of a pixel tighter than boxH assumes.
        float lineH = fm.descent - fm.ascent, top = 0;
        for (String line : lines()) {
            float w = paint.measureText(line);
            // The baseline sits at top minus the negative ascent, so the glyph tops start at top.
            // Vertical mode centres each char across the box, and horizontal mode left-aligns each
            // line.
            canvas.drawText(line, textAlign == 1 ? (boxW - w) / 2 : 0, top - fm.ascent, paint);
            top += lineH;
        }
        if (selected) {
            Paint frame = new Paint();
            frame.setStyle(Paint.Style.STROKE);
            frame.setColor(0xFF888888);
            // The frame is drawn in item space, so it scales and rotates with the text.
            canvas.drawRect(0, 0, boxW, boxH, frame);
        }
        // Restoring before the marks keeps them unscaled and upright, centred on the mapped corner
        // points.
        canvas.restore();
        if (selected && srcBm != null) {
            for (float[] c : corners()) {
                canvas.drawBitmap(srcBm, c[0] - srcBm.getWidth() / 2f, c[1] - srcBm.getHeight() / 2f, null);
            }
        }
    }

    /** View positions of the top-right ("new") and bottom-right (rotate/scale) controls. */
    float[][] corners() {
        // The box-space points (boxW, 0) and (boxW, boxH) are mapped, so the controls follow the
        // rotated box.
        float[] p = {boxW, 0, boxW, boxH};
        matrix().mapPoints(p);
        return new float[][]{{p[0], p[1]}, {p[2], p[3]}};
    }

    boolean contains(float px, float py) {
        Matrix inv = new Matrix();
        // The touch point is mapped back into box space, so a rotated item is tested against its
        // plain unrotated rectangle.
        matrix().invert(inv);
        float[] p = {px, py};
        inv.mapPoints(p);
        return new RectF(0, 0, boxW, boxH).contains(p[0], p[1]);
    }

    void moveBy(float dx, float dy) {
        // Each delta is rounded on its own, so a move of under half a pixel per call is dropped.
        x += Math.round(dx);
        y += Math.round(dy);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Bitmap getSrcBm() {
        return srcBm;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Null is stored as empty text, so lines() and commit() never see null.
        this.text = text == null ? "" : text;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /** Width of the scaled text box. */
    public int getWidth() {
        // Only the scale is applied here; rotation is ignored, so this is not the on-screen
        // bounding size.
        return Math.round(boxW * scale);
    }

    public int getHeight() {
        return Math.round(boxH * scale);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // Scale and rotation need no commit(), since matrix() reads them live.
        this.scale = scale;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTypeface() {
        return typeface;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }

    public int getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
