/*
 * Draws a light-gray cover over the image and clears it along the finger's path, so the image
 * shows through. The view is split into square cells half the brush radius wide. scratch marks the
 * cells whose centres fall inside the brush and reports the scratched fraction through
 * RevealListener. onRevealStart fires on the first touch-down only, and onReveal fires only when
 * the fraction grows. Touches are ignored until onSizeChanged has built the grid.
 */
package com.zentetro.unlimitedy.master.Activity.Scratch;

// Stands in for the scratch-card view library (ScratchImageView), which no registry serves: an
// ImageView under a plain cover that the finger scratches away, reporting the revealed share.

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ScratchImageView extends ImageView {

    public interface RevealListener {
        void onRevealStart(ScratchImageView siv);

        void onReveal(ScratchImageView siv, float percent);
    }

    private RevealListener revealListener;
    private final Path path = new Path();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 20 dp in pixels; at density 2 this is 40 px, so strokes are 80 px wide.
     */
    private final float brushRadius;
    /**
     * Half the radius: 20 px at density 2, so a 400 x 300 px view gets 20 x 15 cells.
     */
    private final float cellSize;
    // cells of the cover already scratched away; the revealed share is their part of the whole
    private boolean[] scratched;
    private int columns, rows, scratchedCount;
    private float lastX, lastY;
    /**
     * Never reset, so onRevealStart fires at most once per view, even after a size change.
     */
    private boolean started;

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushRadius = 20 * getResources().getDisplayMetrics().density;
        cellSize = brushRadius / 2;
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeWidth(brushRadius * 2);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // CLEAR makes pixels under the stroke transparent within the layer, removing the gray
        // instead of painting over it.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setRevealListener(RevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ceil counts partial edge cells, and max(1, ...) keeps at least one cell when a side is
        // 0.
        columns = Math.max(1, (int) Math.ceil(w / cellSize));
        rows = Math.max(1, (int) Math.ceil(h / cellSize));
        scratched = new boolean[columns * rows];
        scratchedCount = 0;
        path.reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing into a separate layer lets CLEAR cut holes in the gray only, not in the image
        // drawn by super.onDraw.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(Color.LTGRAY);
        canvas.drawPath(path, erasePaint);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is no grid before the first onSizeChanged, so returning false declines the
        // gesture.
        if (scratched == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!started) {
                    started = true;
                    if (revealListener != null) {
                        revealListener.onRevealStart(this);
                    }
                }
                path.moveTo(x, y);
                // A zero-length segment, so a tap alone leaves a round dot through the round cap.
                path.lineTo(x, y);
                scratch(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                scratch(lastX, lastY, x, y);
                break;
            default:
                // Up, cancel and other actions are consumed without updating lastX/lastY or
                // redrawing.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    // Marks the cells under the brush along the segment and reports the share when it grows.
    private void scratch(float fromX, float fromY, float toX, float toY) {
        int before = scratchedCount;
        float length = (float) Math.hypot(toX - fromX, toY - fromY);
        // Samples at most one cell apart so a fast move skips no cell; a 100 px move with 20 px
        // cells gives 5 steps, which is 6 samples.
        int steps = Math.max(1, (int) Math.ceil(length / cellSize));
        for (int i = 0; i <= steps; i++) {
            float cx = fromX + (toX - fromX) * i / steps;
            float cy = fromY + (toY - fromY) * i / steps;
            // Bounding box of the cells the brush circle at (cx, cy) can touch, clamped to the
            // grid.
            int minCol = Math.max(0, (int) ((cx - brushRadius) / cellSize));
            int maxCol = Math.min(columns - 1, (int) ((cx + brushRadius) / cellSize));
            int minRow = Math.max(0, (int) ((cy - brushRadius) / cellSize));
            int maxRow = Math.min(rows - 1, (int) ((cy + brushRadius) / cellSize));
            for (int row = minRow; row <= maxRow; row++) {
                for (int col = minCol; col <= maxCol; col++) {
                    float dx = (col + 0.5f) * cellSize - cx;
                    float dy = (row + 0.5f) * cellSize - cy;
                    // A cell counts only once, and only if its centre is inside the brush circle,
                    // so scratchedCount never exceeds scratched.length.
                    if (!scratched[row * columns + col] && dx * dx + dy * dy <= brushRadius * brushRadius) {
                        scratched[row * columns + col] = true;
                        scratchedCount++;
                    }
                }
            }
        }
        if (scratchedCount > before && revealListener != null) {
            // A fraction in 0..1; for example, 150 of 300 cells reports 0.5.
            revealListener.onReveal(this, (float) scratchedCount / scratched.length);
        }
    }
}
