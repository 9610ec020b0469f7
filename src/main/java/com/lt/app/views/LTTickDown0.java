/*
 * Draws a round countdown-style badge: a filled disc, a faint ring, centred text, and a progress
 * arc that starts at the top and sweeps clockwise by the progress fraction. onMeasure forces a
 * square size and stores the radius that onDraw later uses, so measuring must run before drawing.
 * Setters return the view for chaining, and only setProgress requests a redraw.
 */
package com.lt.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LTTickDown0 extends AppCompatTextView {

    private int mBorderColor;
    private int mProgressColor;
    private int mBackgroundColor;
    private int mTextColor;
    private String mText;

    private int mCircleRadius;
    private Paint mPaint;
    private Rect mBounds;
    private RectF mArcRectF;

    /**
     * Fraction of the full circle the arc covers; the default 0.2 sweeps 72 degrees.
     */
    private float mProgress = 0.2f;

    public LTTickDown0(Context context) {
        this(context, null);
    }

    public LTTickDown0(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mBorderColor = 0x19ff0000;
        this.mProgressColor = 0xffff0000;
        this.mBackgroundColor = 0x99888888;
        this.mTextColor = 0xffffffff;
        this.mText = "SKIP";

        init();
    }

    public LTTickDown0(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mBorderColor = 0x19ff0000;
        this.mProgressColor = 0xffff0000;
        this.mBackgroundColor = 0x99888888;
        this.mTextColor = 0xffffffff;
        this.mText = "SKIP";

        init();
    }

    public void init() {
        mPaint = new Paint();
        mBounds = new Rect();
        mArcRectF = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // getDrawingRect includes scroll offsets, so the disc, text and arc follow the visible
        // area.
        getDrawingRect(mBounds);

        int centerX = mBounds.centerX();
        int centerY = mBounds.centerY();
        int strokeWidth = 4;

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackgroundColor);
        canvas.drawCircle(mBounds.centerX(), mBounds.centerY(), mCircleRadius, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(mBorderColor);
        // Inset by the stroke width so the ring sits inside the filled disc.
        canvas.drawCircle(mBounds.centerX(), mBounds.centerY(), mCircleRadius - strokeWidth, mPaint);

        // Reuses the TextView's own paint, so its text size applies to the label.
        Paint textPaint = getPaint();
        textPaint.setColor(mTextColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so this centres the glyphs vertically; with ascent -30 and descent 8
        // the baseline lands 11 pixels below centerY.
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(mText, centerX, baseline, textPaint);

        // The paint is still in STROKE style from the ring, so the arc is drawn as an outline, not
        // a filled wedge.
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(mProgressColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mArcRectF.set(mBounds.left + strokeWidth, mBounds.top + strokeWidth, mBounds.right - strokeWidth, mBounds.bottom - strokeWidth);
        // -90 starts the arc at twelve o'clock; a progress of 0.5 sweeps 180 degrees.
        canvas.drawArc(mArcRectF, -90, mProgress * 360, false, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the larger measured side, so 120x80 becomes 120x120 with a radius of 60.
        int dimension = Math.max(getMeasuredWidth(), getMeasuredHeight());
        mCircleRadius = dimension / 2;
        setMeasuredDimension(dimension, dimension);
    }

    /**
     * These setters only change fields, and the change shows on the next draw.
     */
    public LTTickDown0 setBgColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public LTTickDown0 setBorderColor(int color) {
        mProgressColor = color;
        // The arc takes the full colour, while the ring keeps only its RGB at alpha 25 of 255.
        mBorderColor = Color.argb(25, Color.red(color), Color.green(color), Color.blue(color));
        return this;
    }

    public LTTickDown0 setColor(int color) {
        mTextColor = color;
        return this;
    }

    public void setProgress(float progress) {
        this.mProgress = progress;
        // postInvalidate allows calls from a non-UI thread.
        postInvalidate();
    }

    public LTTickDown0 setText(String text) {
        this.mText = text;
        return this;
    }

}
