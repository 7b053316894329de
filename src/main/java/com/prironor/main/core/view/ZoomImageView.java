/*
 * ImageView that pinch-zooms by feeding touches to a scale detector, which builds up scaling in a
 * matrix around the pinch centre.
 */
package com.prironor.main.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放图片: pinch to zoom the image in or out.
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * Holds the accumulated zoom; two scale events of 1.1 each leave it scaled by 1.21.
     */
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // On the first pinch, the matrix the current scale type produced is copied before
                // switching to MATRIX, so the image does not jump.
                if (getScaleType() != ScaleType.MATRIX) {
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Scaling about the fingers' focus point keeps the spot under them in place.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The super handler runs only when the detector returns false.
        return mScaleDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
