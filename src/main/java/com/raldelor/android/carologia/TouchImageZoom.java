package com.raldelor.android.carologia;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A full-screen image that a pinch zooms, by scaling its image matrix about the fingers.
 */
public class TouchImageZoom extends ImageView {

    private ScaleGestureDetector scaleDetector;

    public TouchImageZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Starts from the matrix that the current scale type draws with.
                Matrix matrix = new Matrix(getImageMatrix());
                // Each call scales by the change in finger span since the last event, about the
                // fingers' midpoint. Going from 260 to 340 apart gives 1.31, and successive calls
                // compound.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                // Set only after the current matrix is copied, so the first pinch grows the image
                // as it was last drawn.
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }
}
