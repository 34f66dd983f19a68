/*
 * A pinch-and-pan image view. fit() computes fitScale, the scale at which the whole drawable fits
 * the view, and centres the drawable; it runs whenever the drawable or the view size changes.
 * Pinch scaling and one-finger drags both edit the shared imageMatrix and then call applyMatrix,
 * which keeps the picture against the view edges before showing it. currentScale reads the zoom
 * back from that matrix, and onTouchEvent uses it to decide whether to pan and whether the parent
 * may take the touch.
 */
package taurus.customview.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture fitted and centred, zooms it with a pinch (up to four times
 * the fitted size) and pans it with a drag while it is zoomed in. While zoomed it keeps the touch
 * from its parent, so a ViewPager around it pages only at the fitted size.
 */
public class ImageZoom extends ImageView {
    private static final float MAX_ZOOM = 4f;
    /**
     * The matrix only ever gets uniform scales and translations, so its X scale equals the zoom.
     */
    private final Matrix imageMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private float fitScale = 1f;
    /**
     * Position of the tracked pointer at the previous event; each MOVE pans by the distance from
     * it.
     */
    private float lastX, lastY;

    public ImageZoom(Context context) {
        this(context, null);
    }

    public ImageZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = currentScale();
                        // Clamps the new scale to the range fitScale to fitScale*MAX_ZOOM and
                        // turns it into a relative factor. For example, with fitScale 0.5, a scale
                        // of 1.8 and a gesture factor of 1.5, the product 2.7 is clamped to 2.0,
                        // so the factor is 2.0/1.8 ≈ 1.11.
                        float factor = Math.max(fitScale, Math.min(scale * detector.getScaleFactor(),
                                fitScale * MAX_ZOOM)) / scale;
                        imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        applyMatrix();
                        return true;
                    }
                });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Fits the whole picture into the view, centred. */
    private void fit() {
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        // fit can run from the ImageView constructor, before scaleDetector and imageMatrix are
        // assigned; the null check on scaleDetector makes it return then. It also waits until the
        // view has a size and the drawable has one.
        if (scaleDetector == null || d == null || w == 0 || h == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        fitScale = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
        imageMatrix.setScale(fitScale, fitScale);
        imageMatrix.postTranslate((w - d.getIntrinsicWidth() * fitScale) / 2,
                (h - d.getIntrinsicHeight() * fitScale) / 2);
        setImageMatrix(imageMatrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the picture over the view (centred along a side where it is smaller) and shows it. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            imageMatrix.mapRect(r);
            // Where the picture is wider than the view, min(0, -left) pulls a gap on the left back
            // to 0 and max(0, width - right) fills a gap on the right. For a 1000-wide view
            // showing a 2000-wide picture spanning -1200 to 800, this gives dx = 0 + 200, so the
            // right edge lands at 1000.
            float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                    : Math.min(0, -r.left) + Math.max(0, getWidth() - r.right);
            float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                    : Math.min(0, -r.top) + Math.max(0, getHeight() - r.bottom);
            imageMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // The 1% margin absorbs float rounding after zooming back out to fitScale.
        boolean zoomed = currentScale() > fitScale * 1.01f;
        // Keeps a parent such as a pager from stealing the touch while zoomed in or while several
        // fingers are down.
        getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
        int last = event.getPointerCount() - 1;
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_MOVE:
            // Skips panning during a pinch, so the focus scaling is not doubled by a drag.
            if (zoomed && !scaleDetector.isInProgress()) {
                imageMatrix.postTranslate(event.getX(last) - lastX, event.getY(last) - lastY);
                applyMatrix();
            }
            break;
        case MotionEvent.ACTION_POINTER_UP:
            // When the pointer that goes up is the one at the highest index, tracking moves to the
            // one before it, so the next MOVE doesn't jump.
            last = event.getActionIndex() == last ? last - 1 : last;
            break;
        }
        lastX = event.getX(last);
        lastY = event.getY(last);
        // Always consumes the touch, so later events of the gesture keep arriving.
        return true;
    }
}
