// Stand-in for com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout (PuzzleLayout library, not
// served): areas cut by straight lines, built as rows (or columns) of equal cells.
package com.xiaopo.flying.puzzle.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class StraightPuzzleLayout extends PuzzleLayout {

    /** Rows from top to bottom, each with counts[i] equal cells; an even grid when all counts match. */
    public static StraightPuzzleLayout rows(int... counts) {
        StraightPuzzleLayout l = new StraightPuzzleLayout();
        boolean even = true;
        for (int r = 0; r < counts.length; r++) {
            for (int c = 0; c < counts[r]; c++) {
                l.areas.add(new float[]{(float) c / counts[r], (float) r / counts.length,
                        (float) (c + 1) / counts[r], (float) (r + 1) / counts.length});
            }
            even &= counts[r] == counts[0];
        }
        if (even) {
            l.gridColumns = counts[0];
            l.gridRows = counts.length;
        }
        return l;
    }

    /** Columns from left to right, each with counts[i] equal cells stacked. */
    public static StraightPuzzleLayout columns(int... counts) {
        StraightPuzzleLayout l = new StraightPuzzleLayout();
        for (int c = 0; c < counts.length; c++) {
            for (int r = 0; r < counts[c]; r++) {
                l.areas.add(new float[]{(float) c / counts.length, (float) r / counts[c],
                        (float) (c + 1) / counts.length, (float) (r + 1) / counts[c]});
            }
        }
        return l;
    }

    /** The same cells squeezed into the part (left, top, right, bottom fractions) of the outer bounds. */
    public StraightPuzzleLayout within(float left, float top, float right, float bottom) {
        for (float[] a : areas) {
            a[0] = left + a[0] * (right - left);
            a[2] = left + a[2] * (right - left);
            a[1] = top + a[1] * (bottom - top);
            a[3] = top + a[3] * (bottom - top);
        }
        return this;
    }
}
