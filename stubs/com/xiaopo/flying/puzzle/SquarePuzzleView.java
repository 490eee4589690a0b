// Stand-in for com.xiaopo.flying.puzzle.SquarePuzzleView (PuzzleLayout library, not served): a
// PuzzleView placed in layouts; it keeps the size its layout params give it (no forced square).
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.util.AttributeSet;

public class SquarePuzzleView extends PuzzleView {
    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
