/*
 * Draws a progress dial in a centred square that fits inside the padding, so a wide or tall view
 * still shows a circular arc. Callers set the value through setmCurrent, which triggers a redraw.
 * Each onDraw then recomputes the geometry from the current size and draws three things in turn:
 * the track, the filled arc and the centred percentage text.
 */
package com.norrolia.battle.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.norrolia.battle.R;

/**
 * A dial that shows a percentage: a grey track of 270 degrees, the part up to the current value
 * in the theme colour, and the value in the middle.
 */
public class DialProgress extends View {

    /**
     * Canvas angles run clockwise from three o'clock, so the arc starts at 135 degrees (lower
     * left) and ends at 135 + 270 = 405, i.e. 45 degrees (lower right), which leaves a 90 degree
     * gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    /**
     * Values outside 0 to 100 are kept as given; only the arc clamps them.
     */
    private int mCurrent;
    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so that onDraw allocates no new rectangle.
     */
    private RectF arcRect = new RectF();

    public DialProgress(Context context) {
        this(context, null);
    }

    public DialProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both arcs use the same stroke width, and onDraw insets the rectangle by half of the
        // track's width, so the two widths must stay equal.
        float stroke = dp(8);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(0xffe5e5e5);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.home_selectorbg));
        textPaint.setColor(ContextCompat.getColor(context, R.color.home_selectorbg));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * 设置当前值（0-100），并重绘
     */
    public void setmCurrent(int mCurrent) {
        // No range check happens here: 150 is stored as is, draws a full arc, and is shown as
        // "150%".
        this.mCurrent = mCurrent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // The side of the square is the smaller content dimension. Example: 300x200 with no
        // padding gives size 200, left 50 and top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Insetting by half the stroke keeps the thick stroke inside the square; otherwise the
        // outer half of the line would be clipped at the view's edges.
        arcRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // Clamped to 0 to 100, so a value of -5 draws no progress and 120 draws the full 270
        // degrees.
        float value = Math.max(0, Math.min(mCurrent, 100));
        // The sweep is proportional to the value: 40 gives 270 × 40 / 100 = 108 degrees from the
        // start angle.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * value / 100f, false, progressPaint);

        // The text scales with the dial, so a 200 px square gets 50 px text.
        textPaint.setTextSize(size / 4);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The ascent is negative and the descent positive, so subtracting half their sum from the
        // centre puts the middle of the glyphs, not the baseline, at the dial's centre.
        float baseline = arcRect.centerY() - (metrics.ascent + metrics.descent) / 2;
        // Draws the raw mCurrent rather than the clamped value, so the text and the arc can
        // disagree outside 0 to 100.
        canvas.drawText(mCurrent + "%", arcRect.centerX(), baseline, textPaint);
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
