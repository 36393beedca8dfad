// Stands in for com.anupkumarpanwar.scratchview.ScratchView (ScratchView library): a grey cover over
// a 10x10 grid; touching scratches the cells under the finger, a click reveals it all. The listener
// hears each new revealed fraction (0..1) and onRevealed once everything is uncovered.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Counts scratch progress in whole cells of a 10x10 grid, so each reported fraction is a multiple
 * of 0.01; a touch at x=55 on a 100-pixel-wide view marks column 5. Listeners hear only when the
 * count grows, and onRevealed follows the fraction callback once all 100 cells are marked.
 */
public class ScratchView extends View {
    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private static final int GRID = 10;
    private final boolean[] scratched = new boolean[GRID * GRID];
    private int scratchedCount;
    private final Paint cover = new Paint();
    private IRevealListener revealListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.LTGRAY);
        setClickable(true);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    public boolean isRevealed() {
        return scratchedCount == scratched.length;
    }

    public void reveal() {
        int before = scratchedCount;
        java.util.Arrays.fill(scratched, true);
        scratchedCount = scratched.length;
        changed(before);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        reveal();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && getWidth() > 0 && getHeight() > 0) {
            int before = scratchedCount;
            for (int i = 0; i < event.getHistorySize(); i++) {
                scratch(event.getHistoricalX(i), event.getHistoricalY(i));
            }
            scratch(event.getX(), event.getY());
            changed(before);
        }
        return true;
    }

    private void scratch(float x, float y) {
        int col = Math.min(GRID - 1, Math.max(0, (int) (x * GRID / getWidth())));
        int row = Math.min(GRID - 1, Math.max(0, (int) (y * GRID / getHeight())));
        if (!scratched[row * GRID + col]) {
            scratched[row * GRID + col] = true;
            scratchedCount++;
        }
    }

    private void changed(int before) {
        if (scratchedCount == before) return;
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, scratchedCount / (float) scratched.length);
            if (isRevealed()) revealListener.onRevealed(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) GRID, h = getHeight() / (float) GRID;
        for (int i = 0; i < scratched.length; i++) {
            if (!scratched[i]) {
                canvas.drawRect(i % GRID * w, i / GRID * h, (i % GRID + 1) * w, (i / GRID + 1) * h, cover);
            }
        }
    }
}
