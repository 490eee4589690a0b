/*
 * Picks a straight layout by photo count first and variant second. Every inner switch returns, so
 * no count falls through to the next one. An unlisted themeId takes its count's default, and a
 * count with no case gets a near-square grid from defaultRows. For counts 2 to 9 every variant's
 * cells add up to the count, while count 1 returns grids of several cells.
 */
package com.tallanor.fushi.puzzle;

import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/**
 * The layout catalogue. type 1 is the straight family. pieceSize is the number of photos of a
 * puzzle (1 for the ID-photo sheets and single prints, whose themeId picks the grid), themeId the
 * variant; each variant lists its rows (or columns) from top (left) with the cells in each.
 */
public class PuzzleUtils {

    public static PuzzleLayout getPuzzleLayout(int type, int pieceSize, int themeId) {
        switch (pieceSize) {
            case 1:
                // Variants 1 and 4 are not listed here, so, like any other unlisted id, they get a
                // single cell.
                switch (themeId) {
                    case 0: return StraightPuzzleLayout.rows(1, 1);          // 5151: 1x2
                    case 2: return StraightPuzzleLayout.rows(2, 2);          // 4050/4060: 2x2
                    case 3: return StraightPuzzleLayout.rows(2, 2, 2);       // 3545/4545/3348: 2x3
                    case 5: return StraightPuzzleLayout.rows(3, 3, 3);       // 3139: 3x3
                    case 6: return StraightPuzzleLayout.rows(3, 3, 3, 3);    // 2535: 3x4
                    case 7: return StraightPuzzleLayout.rows(5, 5);          // 10 on a landscape sheet
                    default: return StraightPuzzleLayout.rows(1);            // 8, 9, 10: 3/5/4-inch singles
                }
            case 2:
                switch (themeId) {
                    case 1: return StraightPuzzleLayout.columns(1, 1);
                    // The bounds are divided by 900f so that float division is used; as ints, 37 /
                    // 900 would be 0.
                    case 7: return StraightPuzzleLayout.rows(2).within(37 / 900f, 184 / 900f, 863 / 900f, 716 / 900f); // half sheet: 2 of 35x45 mm
                    default: return StraightPuzzleLayout.rows(1, 1);
                }
            case 3:
                switch (themeId) {
                    case 1: return StraightPuzzleLayout.columns(1, 1, 1);
                    case 3: return StraightPuzzleLayout.rows(1, 2);
                    case 5: return StraightPuzzleLayout.columns(1, 2);
                    default: return StraightPuzzleLayout.rows(1, 1, 1);
                }
            case 4:
                switch (themeId) {
                    case 8: return StraightPuzzleLayout.rows(1, 1, 1, 1);
                    case 9: return StraightPuzzleLayout.rows(1, 3);
                    // These use the same float fractions as the two-photo half sheet, with
                    // different bounds.
                    case 10: return StraightPuzzleLayout.rows(2, 2).within(155 / 900f, 37 / 900f, 745 / 900f, 863 / 900f); // half sheet: 4 of 25x35 mm
                    default: return StraightPuzzleLayout.rows(2, 2);         // 2
                }
            case 5:
                switch (themeId) {
                    case 18: return StraightPuzzleLayout.rows(3, 2);
                    case 19: return StraightPuzzleLayout.columns(2, 3);
                    case 20: return StraightPuzzleLayout.rows(1, 2, 2);
                    default: return StraightPuzzleLayout.rows(2, 3);         // 17
                }
            case 6:
                switch (themeId) {
                    case 1: return StraightPuzzleLayout.rows(3, 3);
                    case 13: return StraightPuzzleLayout.rows(1, 2, 3);
                    case 14: return StraightPuzzleLayout.rows(3, 2, 1);
                    default: return StraightPuzzleLayout.rows(2, 2, 2);
                }
            case 7:
                switch (themeId) {
                    case 4: return StraightPuzzleLayout.rows(3, 1, 3);
                    case 9: return StraightPuzzleLayout.rows(1, 3, 3);
                    case 10: return StraightPuzzleLayout.columns(3, 4);
                    case 11: return StraightPuzzleLayout.rows(3, 3, 1);
                    case 12: return StraightPuzzleLayout.columns(4, 3);
                    default: return StraightPuzzleLayout.rows(2, 3, 2);
                }
            case 8:
                switch (themeId) {
                    case 6: return StraightPuzzleLayout.rows(3, 2, 3);
                    case 7: return StraightPuzzleLayout.rows(2, 3, 3);
                    case 11: return StraightPuzzleLayout.rows(1, 3, 4);
                    case 12: return StraightPuzzleLayout.rows(4, 3, 1);
                    default: return StraightPuzzleLayout.rows(2, 2, 2, 2);   // 1, and 15 life-fourfold
                }
            case 9:
                switch (themeId) {
                    case 8: return StraightPuzzleLayout.rows(2, 3, 4);
                    case 9: return StraightPuzzleLayout.rows(4, 1, 4);
                    case 10: return StraightPuzzleLayout.rows(4, 3, 2);
                    default: return StraightPuzzleLayout.rows(3, 3, 3);
                }
            default:
                // This covers counts of 10 and up, and also 0 or less.
                return StraightPuzzleLayout.rows(defaultRows(pieceSize));
        }
    }

    /** Rows of at most ceil(sqrt(n)) cells holding n cells. */
    private static int[] defaultRows(int n) {
        // Rows hold ceil(sqrt(n)) cells, and the last row takes the remainder. n = 5 gives 3 per
        // row and rows 3, 2; n = 10 gives 4, 4, 2; n = 0 gives one row of 0 cells.
        int perRow = Math.max(1, (int) Math.ceil(Math.sqrt(n)));
        int[] rows = new int[Math.max(1, (n + perRow - 1) / perRow)];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = Math.min(perRow, n - i * perRow);
        }
        return rows;
    }
}
