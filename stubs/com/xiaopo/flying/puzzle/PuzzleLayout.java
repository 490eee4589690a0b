// Stand-in for com.xiaopo.flying.puzzle.PuzzleLayout (PuzzleLayout library, not served): areas as
// fractions of the outer bounds.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    /** Areas as {left, top, right, bottom} fractions of the outer bounds. */
    protected final List<float[]> areas = new ArrayList<>();
    /** Columns and rows when the areas form an even grid, else 0. */
    protected int gridColumns, gridRows;
    final RectF outerBounds = new RectF();

    public void setOuterBounds(RectF bounds) {
        outerBounds.set(bounds);
    }

    public int getAreaCount() {
        return areas.size();
    }

    /** Area i placed inside bounds. */
    RectF getArea(int i, RectF bounds) {
        float[] a = areas.get(i);
        return new RectF(bounds.left + a[0] * bounds.width(), bounds.top + a[1] * bounds.height(),
                bounds.left + a[2] * bounds.width(), bounds.top + a[3] * bounds.height());
    }
}
