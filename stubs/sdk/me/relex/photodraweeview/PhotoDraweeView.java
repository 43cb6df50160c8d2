// Stand-in (working) for me.relex's PhotoDraweeView: a Fresco SimpleDraweeView that zooms with two
// fingers or a double tap, pans while zoomed, and reports single taps to an OnPhotoTapListener.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 3f;

    private float mScale = 1f;
    private float mTranslateX;
    private float mTranslateY;
    private OnPhotoTapListener mTapListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The reported fractions are of the whole view, taps on empty space around the
                // picture included. PhotoDraweeView reports fractions of the displayed image.
                if (mTapListener != null && getWidth() > 0 && getHeight() > 0) {
                    mTapListener.onPhotoTap(PhotoDraweeView.this, (e.getX() - mTranslateX) / mScale / getWidth(),
                            (e.getY() - mTranslateY) / mScale / getHeight());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // This toggles between 1x and half of MAX_SCALE, whereas PhotoDraweeView cycles
                // through its minimum, medium and maximum scales.
                zoom(mScale > 1f ? 1f : MAX_SCALE / 2, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                mTranslateX -= dx;
                mTranslateY -= dy;
                clamp();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mTapListener = listener;
    }

    /** Scales about the focus point, keeping the photo over the whole view. */
    private void zoom(float scale, float focusX, float focusY) {
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale));
        mTranslateX = focusX - (focusX - mTranslateX) * newScale / mScale;
        mTranslateY = focusY - (focusY - mTranslateY) * newScale / mScale;
        mScale = newScale;
        clamp();
    }

    private void clamp() {
        // Pan limits here follow the view's edges, whereas PhotoDraweeView bounds panning by the
        // displayed image's rectangle.
        mTranslateX = Math.max(getWidth() - getWidth() * mScale, Math.min(0, mTranslateX));
        mTranslateY = Math.max(getHeight() - getHeight() * mScale, Math.min(0, mTranslateY));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While zoomed, a pager around the view must not take the drag.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(mScale > 1f || event.getPointerCount() > 1);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.translate(mTranslateX, mTranslateY);
        canvas.scale(mScale, mScale);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
