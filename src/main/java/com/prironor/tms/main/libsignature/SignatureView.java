/*
 * Collects finger strokes into one Path and repaints on each touch event. The same Path is drawn
 * onto a white bitmap on request, and mSigned records whether any stroke was drawn.
 */
package com.prironor.tms.main.libsignature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名板: draws what the finger writes; the strokes can be cleared or taken as a bitmap on a white
 * background.
 */
public class SignatureView extends View {

    /**
     * Black, 6-pixel stroke with round caps and joins, shared by on-screen drawing and getBitmap
     * so both look the same.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Set by the first move and reset only by clear; this is what isSigned reports.
     */
    private boolean mSigned;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6f);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press starts a new subpath, so separate strokes are not joined by a line.
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                // Only movement marks the pad signed; a tap with no move leaves it false.
                mSigned = true;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving the move events that
        // follow the down.
        return true;
    }

    public boolean isSigned() {
        return mSigned;
    }

    public void clear() {
        mPath.reset();
        mSigned = false;
        invalidate();
    }

    public Bitmap getBitmap() {
        // Before layout the size is 0, which createBitmap rejects, so each side is at least 1
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent; filling it white first gives the strokes an
        // opaque background.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }
}
