/*
 * Draws a background bitmap with TextObject items over it and turns touches into edits on the
 * selected item. ACTION_DOWN picks a mode from where the touch lands relative to that item.
 * ACTION_MOVE applies a move, or a rotate and scale, measured from the last touch point. ACTION_UP
 * treats a short gesture as a tap that either requests a copy or reselects. Selection is a flag
 * held by each item, and getSelected returns the first selected one in list order.
 */
package com.tallanor.fushi.operate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture with text items over it. A tap selects the item under it (or none) and reports it
 * through onClick; dragging moves the selected item; dragging its bottom-right mark rotates and
 * scales it; a tap on its top-right mark asks for a copy (onCreateNew).
 */
public class OperateView extends View {
    public interface MyListener {
        /** The tapped item, or null for an empty spot. */
        void onClick(TextObject obj);

        void onCreateNew(TextObject obj);
    }

    private final Bitmap bgBmp;
    /**
     * Drawing order: later entries are painted on top and are hit-tested first.
     */
    private final List<TextObject> items = new ArrayList<>();
    private boolean multiAdd;
    private MyListener listener;
    private int mode;
    /**
     * lastX and lastY trail the finger for incremental moves; downX and downY stay at the press
     * point for the tap test.
     */
    private float lastX, lastY, downX, downY;
    private static final int NONE = 0, MOVE = 1, ROTATE = 2, NEW = 3;

    public OperateView(Context context, Bitmap bgBmp) {
        super(context);
        this.bgBmp = bgBmp;
    }

    public void setMultiAdd(boolean multiAdd) {
        this.multiAdd = multiAdd;
    }

    public void setOnListener(MyListener listener) {
        this.listener = listener;
    }

    /** Adds the item on top, selected alone; without multi-add it replaces the others. */
    public void addItem(TextObject obj) {
        if (!multiAdd) {
            items.clear();
        }
        // Earlier items lose their selection; the new item keeps whatever state it already has.
        for (TextObject o : items) {
            o.setSelected(false);
        }
        items.add(obj);
        invalidate();
    }

    public void removeItem(TextObject obj) {
        items.remove(obj);
        invalidate();
    }

    public TextObject getSelected() {
        for (TextObject o : items) {
            if (o.isSelected()) {
                return o;
            }
        }
        return null;
    }

    /** Removes every item. */
    public void clean() {
        items.clear();
        invalidate();
    }

    /** Deselects everything, so the next drawing is the final picture. */
    public void save() {
        for (TextObject o : items) {
            o.setSelected(false);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is drawn unscaled at the top-left corner.
        canvas.drawBitmap(bgBmp, 0, 0, null);
        for (TextObject o : items) {
            o.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        TextObject sel = getSelected();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                mode = NONE;
                if (sel != null) {
                    float[][] c = sel.corners();
                    // The hit radius around a corner mark is the mark bitmap's width, or 30
                    // without a bitmap. With a 48-pixel mark, a press within 48 pixels of the
                    // corner counts.
                    float r = sel.getSrcBm() == null ? 30 : sel.getSrcBm().getWidth();
                    // Corner 0 is checked before corner 1 and before the body, so overlapping
                    // areas resolve in that order.
                    if (Math.hypot(x - c[0][0], y - c[0][1]) < r) {
                        mode = NEW;
                    } else if (Math.hypot(x - c[1][0], y - c[1][1]) < r) {
                        mode = ROTATE;
                    } else if (sel.contains(x, y)) {
                        mode = MOVE;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // MOVE and ROTATE are set only when sel was non-null at ACTION_DOWN.
                if (mode == MOVE) {
                    sel.moveBy(x - lastX, y - lastY);
                } else if (mode == ROTATE) {
                    float cx = sel.getX(), cy = sel.getY();
                    double before = Math.hypot(lastX - cx, lastY - cy), after = Math.hypot(x - cx, y - cy);
                    if (before > 0) {
                        // Scale follows distance from the item's centre: moving from 100 to 150
                        // pixels away turns scale 1.0 into 1.5. A zero previous distance skips
                        // scaling.
                        sel.setScale((float) (sel.getScale() * after / before));
                    }
                    // Rotation grows by the change in the finger's angle around the centre, in
                    // degrees.
                    sel.setRotation(sel.getRotation() + (float) Math.toDegrees(
                            Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx)));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Less than 10 pixels from the press point counts as a tap. A ROTATE gesture never
                // taps, and a longer drag does nothing on release.
                if (Math.hypot(x - downX, y - downY) < 10) {
                    if (mode == NEW) {
                        if (listener != null) {
                            listener.onCreateNew(sel);
                        }
                    } else if (mode == NONE || mode == MOVE) {
                        tap(x, y);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        TextObject hit = null;
        // Searches from the top-most item down and stops at the first hit.
        for (int i = items.size() - 1; i >= 0 && hit == null; i--) {
            if (items.get(i).contains(x, y)) {
                hit = items.get(i);
            }
        }
        for (TextObject o : items) {
            // Exactly the hit item ends up selected; a miss clears all selection.
            o.setSelected(o == hit);
        }
        invalidate();
        if (listener != null) {
            // Called on a miss as well, with null.
            listener.onClick(hit);
        }
    }
}
