/*
 * A finger-drawing surface: while a finger moves, points are collected in one Path and drawn live
 * over an offscreen bitmap, and when the finger lifts that stroke is painted into the bitmap and
 * the Path is emptied. onDraw stacks the committed bitmap and then the live stroke, both through
 * the shared stroke Paint that the setters change. The bitmap and its Canvas only exist after
 * onSizeChanged, so drawing, touch handling and startNew need the view to have been measured
 * first.
 */
package at.software.customeview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import at.software.res.values.AppResources;

public class DrawingView extends View {
    private Path path;
    private Paint paint;

    /**
     * Opaque ARGB colour that setColor replaces.
     */
    private int color = 0xFF660000;

    private boolean erasing = false;

    /**
     * Field initializers run after the View constructor, so getResources() is usable here; this
     * resource value is taken as raw pixels, not converted from dp as setBrushSize does.
     */
    private float brushSize =
            getResources().getInteger(AppResources.Integers.brushSize);

    /**
     * Only stored and returned for callers; nothing in this class draws with it.
     */
    private float lastBrushSize = brushSize;

    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Paint bitmapPaint;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.path = new Path();
        this.paint = new Paint();
        this.paint.setColor(this.color);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(this.brushSize);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        // Used only to blit the committed bitmap in onDraw.
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize builds a fresh, empty bitmap, so anything drawn before is lost; ARGB_8888 keeps
        // alpha so erased pixels become transparent.
        this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.bitmapCanvas = new Canvas(this.bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, 0, 0, this.bitmapPaint);
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Returning true for DOWN is what makes the framework deliver the following MOVE and
            // UP events.
            case MotionEvent.ACTION_DOWN:
                this.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                this.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                this.path.lineTo(x, y);
                // Commit the finished stroke with the current paint, then reset so onDraw does not
                // draw it twice.
                this.bitmapCanvas.drawPath(this.path, this.paint);
                this.path.reset();
                break;
            default:
                // Cancel and multi-pointer actions land here: no invalidate, event reported as
                // unhandled.
                return false;
        }
        invalidate();
        return true;
    }

    public void setColor(String newColor) {
        // The redraw is requested before parsing, so it happens even if parseColor throws on an
        // unknown string; the new colour also applies to a stroke still in progress.
        invalidate();
        this.color = Color.parseColor(newColor);
        this.paint.setColor(this.color);
    }


    public void setBrushSize(float newSize) {
        // Converts dp to pixels, e.g. 10 at density 2.0 gives a 20-pixel stroke; no redraw is
        // requested.
        this.brushSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                newSize, getResources().getDisplayMetrics());
        this.paint.setStrokeWidth(this.brushSize);
    }

    public void setLastBrushSize(float lastSize) {
        this.lastBrushSize = lastSize;
    }

    public float getLastBrushSize() {
        return this.lastBrushSize;
    }

    public void setErase(boolean isErase) {
        this.erasing = isErase;
        if (this.erasing) {
            // CLEAR turns pixels touched by the committed stroke transparent in the bitmap.
            this.paint.setXfermode(
                    new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else
            this.paint.setXfermode(null);
    }

    public void startNew() {
        // Empties only the committed bitmap; a stroke in progress stays in path.
        this.bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }
}
