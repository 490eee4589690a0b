// Stand-in for com.xiaopo.flying.puzzle.PuzzleView (PuzzleLayout library, with the app makers'
// additions; not served): lays photos into the areas of a PuzzleLayout, lets the user select, move,
// zoom, rotate and replace them, and renders the puzzle at print size.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PuzzleView extends View {
    private static final float MIN_ZOOM = 1f, MAX_ZOOM = 4f;

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);

        void onPieceSelectCancel();
    }

    private PuzzleLayout puzzleLayout;
    private final List<PuzzlePiece> pieces = new CopyOnWriteArrayList<>();
    private PuzzlePiece handlingPiece;
    private OnPieceSelectedListener listener;
    private final RectF outer = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int printType, lineColor = Color.WHITE, selectedLineColor = Color.BLACK, handleBarColor = Color.BLACK;
    private int lineSize = 4, animateDuration;
    private float piecePadding, downX, downY, lastX, lastY;
    private boolean touchEnable = true, needDrawLine = true, needDrawOuterLine = true, needFillArea = true;
    private boolean showCutLine, isHalf, moved;
    private Drawable bgDrawable;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sets the layout inside the view's bounds once the view has a size (as the library does);
     * before that, one without outer bounds gets the current ones. Pieces move to the new areas.
     */
    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzleLayout = layout;
        if (getWidth() > 0) {
            layout.setOuterBounds(new RectF(0, 0, getWidth(), getHeight()));
        } else if (layout.outerBounds.isEmpty()) {
            layout.setOuterBounds(outer.isEmpty() ? new RectF(0, 0, getWidth(), getHeight()) : outer);
        }
        outer.set(layout.outerBounds);
        relayout();
    }

    /** Print type: the ID-photo size (e.g. 3545 for 35x45 mm) whose tile ratio the areas keep. */
    public void setPrintType(int printType) {
        this.printType = printType;
        relayout();
    }

    public void setIsHalf(boolean half) {
        isHalf = half;
        relayout();
    }

    /**
     * The puzzle's rectangle in view pixels: the outer bounds, or for an ID-photo grid the largest
     * rectangle of the grid's print ratio centred in them.
     */
    public RectF getBounds() {
        RectF b = new RectF(outer);
        int[] tile = tileSize(printType);
        if (puzzleLayout == null || isHalf || tile == null || puzzleLayout.gridColumns == 0) {
            return b;
        }
        float ratio = (float) (puzzleLayout.gridColumns * tile[0]) / (puzzleLayout.gridRows * tile[1]);
        if (b.width() / b.height() > ratio) {
            float w = b.height() * ratio;
            b.inset((b.width() - w) / 2, 0);
        } else {
            float h = b.width() / ratio;
            b.inset(0, (b.height() - h) / 2);
        }
        return b;
    }

    /** Tile size in print pixels (300 dpi) of an ID-photo print type, or null. */
    private static int[] tileSize(int printType) {
        switch (printType) {
            case 2535: return new int[]{295, 413};
            case 3139: return new int[]{366, 461};
            case 3545: return new int[]{413, 531};
            case 4545: return new int[]{531, 531};
            case 3348: return new int[]{390, 567};
            case 4050: return new int[]{472, 591};
            case 4060: return new int[]{472, 709};
            case 5151: return new int[]{602, 602};
            default: return null;
        }
    }

    private void relayout() {
        if (puzzleLayout == null) {
            return;
        }
        RectF bounds = getBounds();
        for (int i = 0; i < pieces.size() && i < puzzleLayout.getAreaCount(); i++) {
            pieces.get(i).moveTo(puzzleLayout.getArea(i, bounds));
        }
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        outer.set(0, 0, w, h);
        if (puzzleLayout != null) {
            puzzleLayout.setOuterBounds(outer);
            relayout();
        }
    }

    /** Puts bitmap into the next free area; ignored once every area holds a photo. */
    public void addPiece(Bitmap bitmap) {
        if (puzzleLayout == null || bitmap == null || pieces.size() >= puzzleLayout.getAreaCount()) {
            return;
        }
        pieces.add(new PuzzlePiece(bitmap, puzzleLayout.getArea(pieces.size(), getBounds())));
        postInvalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap b : bitmaps) {
            addPiece(b);
        }
    }

    /** Replaces the selected piece's photo, fitted anew. */
    public void replace(Bitmap bitmap) {
        if (handlingPiece == null || bitmap == null) {
            return;
        }
        handlingPiece.bitmap = bitmap;
        handlingPiece.fit(handlingPiece.area);
        postInvalidate();
    }

    public void rotate(float degrees) {
        if (handlingPiece == null) {
            return;
        }
        PointF c = handlingPiece.getCurrentDrawableCenterPoint();
        handlingPiece.matrix.postRotate(degrees, c.x, c.y);
        postInvalidate();
    }

    /** Zooms the selected piece by scale about point; false (nothing changes) past the zoom limits. */
    public boolean zoombyButton(float scale, PointF point) {
        if (handlingPiece == null) {
            return false;
        }
        float zoom = handlingPiece.zoom * scale;
        if (zoom < MIN_ZOOM - 0.001f || zoom > MAX_ZOOM + 0.001f) {
            return false;
        }
        PointF p = point != null ? point : handlingPiece.getCurrentDrawableCenterPoint();
        handlingPiece.matrix.postScale(scale, scale, p.x, p.y);
        handlingPiece.zoom = zoom;
        postInvalidate();
        return true;
    }

    public void reset() {
        clearPieces();
    }

    public void clearPieces() {
        pieces.clear();
        clearHandling();
    }

    public void clearHandling() {
        handlingPiece = null;
        postInvalidate();
    }

    /** Redraws with no piece selected. */
    public void refreshView() {
        clearHandling();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener l) {
        listener = l;
    }

    public void setTouchEnable(boolean b) {
        touchEnable = b;
    }

    public void setNeedDrawLine(boolean b) {
        needDrawLine = b;
    }

    public void setNeedDrawOuterLine(boolean b) {
        needDrawOuterLine = b;
    }

    public void setNeedFillArea(boolean b) {
        needFillArea = b;
    }

    public void setShowCutLine(boolean b) {
        showCutLine = b;
    }

    public void setLineColor(int c) {
        lineColor = c;
    }

    public void setSelectedLineColor(int c) {
        selectedLineColor = c;
    }

    public void setHandleBarColor(int c) {
        handleBarColor = c;
    }

    public void setLineSize(int size) {
        lineSize = size;
    }

    /**
     * The duration is kept but never read here, so pieces change without animation, unlike the
     * library, which animates them.
     */
    public void setAnimateDuration(int duration) {
        animateDuration = duration;
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        postInvalidate();
    }

    /** A frame drawn over the photos (e.g. the life-fourfold card). */
    public void setBgDrawale(Drawable drawable) {
        bgDrawable = drawable;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPuzzle(canvas, 1f);
        if (bgDrawable != null) {
            RectF b = getBounds();
            bgDrawable.setBounds((int) b.left, (int) b.top, (int) b.right, (int) b.bottom);
            bgDrawable.draw(canvas);
        }
        linePaint.setStrokeWidth(lineSize);
        if (needDrawOuterLine) {
            linePaint.setColor(lineColor);
            canvas.drawRect(getBounds(), linePaint);
        }
        for (PuzzlePiece p : pieces) {
            if (needDrawLine || p == handlingPiece) {
                linePaint.setColor(p == handlingPiece ? selectedLineColor : lineColor);
                canvas.drawRect(p.area, linePaint);
            }
        }
        if (handlingPiece != null) {
            paint.setColor(handleBarColor);
            RectF a = handlingPiece.area;
            for (float[] c : new float[][]{{a.left, a.top}, {a.right, a.top}, {a.left, a.bottom}, {a.right, a.bottom}}) {
                canvas.drawCircle(c[0], c[1], lineSize * 2, paint);
            }
        }
    }

    /** Photos, empty-area fill and cut lines; scale is the output pixels per view pixel. */
    private void drawPuzzle(Canvas canvas, float scale) {
        if (puzzleLayout == null) {
            return;
        }
        RectF bounds = getBounds();
        if (needFillArea) {
            paint.setColor(Color.LTGRAY);
            for (int i = pieces.size(); i < puzzleLayout.getAreaCount(); i++) {
                canvas.drawRect(puzzleLayout.getArea(i, bounds), paint);
            }
        }
        for (PuzzlePiece p : pieces) {
            p.draw(canvas, piecePadding, paint);
        }
        if (showCutLine) {
            Paint cut = new Paint();
            cut.setStyle(Paint.Style.STROKE);
            cut.setColor(Color.GRAY);
            cut.setStrokeWidth(1f / scale);
            for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
                canvas.drawRect(puzzleLayout.getArea(i, bounds), cut);
            }
        }
    }

    /**
     * Renders the puzzle scaled by scale (output pixels per view pixel), centred on a white w x h
     * bitmap, without selection marks.
     */
    public Bitmap getPuzzleView(int w, int h, Bitmap.Config config, float scale) {
        Bitmap out = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        RectF b = getBounds();
        canvas.translate((w - b.width() * scale) / 2, (h - b.height() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.translate(-b.left, -b.top);
        drawPuzzle(canvas, scale);
        return out;
    }

    public Bitmap getPuzzleViewsThreeInch(int w, int h, Bitmap.Config config, float scale) {
        return getPuzzleView(w, h, config, scale);
    }

    public Bitmap getPuzzleViewFourInch(int w, int h, Bitmap.Config config, float scale) {
        return getPuzzleView(w, h, config, scale);
    }

    public Bitmap getPuzzleViewFiveInch(int w, int h, Bitmap.Config config, float scale) {
        return getPuzzleView(w, h, config, scale);
    }

    public Bitmap getPuzzleViewLifeFourFold(int w, int h, Bitmap.Config config, float scale) {
        return getPuzzleView(w, h, config, scale);
    }

    public Bitmap getHalfPuzzleView(int w, int h, Bitmap.Config config, float scale) {
        return getPuzzleView(w, h, config, scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        // Only taps that select a piece and one-finger drags of the selected piece are handled
        // here, whereas the library also zooms pieces with two fingers, drags the lines between
        // areas and swaps pieces.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(x - downX, y - downY) > 10;
                if (moved && handlingPiece != null && handlingPiece.area.contains(downX, downY)) {
                    handlingPiece.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    select(x, y);
                }
                return true;
            default:
                return true;
        }
    }

    private void select(float x, float y) {
        for (int i = 0; i < pieces.size(); i++) {
            if (pieces.get(i).area.contains(x, y)) {
                handlingPiece = pieces.get(i);
                if (listener != null) {
                    listener.onPieceSelected(handlingPiece, i);
                }
                invalidate();
                return;
            }
        }
        handlingPiece = null;
        if (listener != null) {
            listener.onPieceSelectCancel();
        }
        invalidate();
    }
}
