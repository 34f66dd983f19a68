/*
 * Draws a circular progress indicator: a full rim with a contour line on each side, a bar arc, a
 * filled centre circle and centred multi-line text. The constructor reads colours, widths and
 * speed from styled attributes; onSizeChanged fits a centred square into the view, builds the
 * drawing rectangles and configures every paint, and onDraw only reads that state. The bar has two
 * modes sharing angle: a growing sweep set by setProgress, or, while spinning is true, a
 * fixed-length arc that spinHandler advances by posting messages to itself.
 */
package taurus.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import taurus.resources.AppResources;

public class ProgressWheel extends View {
    
    /**
     * Last size passed to onSizeChanged; the geometry below is built from these.
     */
    private int viewHeight = 0;
    private int viewWidth = 0;
    
    // Sizes (with defaults)
    private int wheelRadius = 100;
    /**
     * Replaced in onSizeChanged: circleRadius becomes wheelRadius minus barWidth plus one and is
     * the radius of the filled centre circle.
     */
    private int circleRadius = 80;
    /**
     * Degrees of arc the bar covers while spinning.
     */
    private int arcSweepAngle = 60;
    private int barWidth = 20;
    private int rimWidth = 20;
    private int textSize = 20;
    /**
     * Stroke width of both contour circles; at the default 0 the stroke paint draws hairlines.
     */
    private float contourWidth = 0;
    
    // Padding (with defaults)
    private int paddingTop = 5;
    /**
     * These hold the view's own padding plus the offset that centres the square drawing area;
     * recomputed in onSizeChanged and returned by the padding getters below.
     */
    private int paddingBottom = 5;
    private int paddingLeft = 5;
    private int paddingRight = 5;
    
    // Colors (with defaults)
    private int barColor = 0xAA000000;
    /**
     * ARGB colour ints; the AA top byte gives these defaults partial alpha.
     */
    private int contourColor = 0xAA000000;
    private int circleColor = Color.TRANSPARENT;
    private int rimColor = 0xAADDDDDD;
    private int textColor = Color.BLACK;
    
    // Paints
    private Paint barPaint = new Paint();
    private Paint circlePaint = new Paint();
    private Paint rimPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint contourPaint = new Paint();
    
    // Rectangles
    private RectF viewBounds = new RectF();
    /**
     * All rebuilt in onSizeChanged; before the first size change they are empty.
     */
    private RectF innerRect = new RectF();
    private RectF outerContourRect = new RectF();
    private RectF innerContourRect = new RectF();
    
    // Animation
    // Degrees advanced per frame and the delay between frames in milliseconds
    private int spinSpeed = 2;
    /**
     * A delay of 0 posts the next frame without waiting, so spinning redraws as fast as the
     * message queue runs.
     */
    private int frameDelayMs = 0;
    
    /**
     * Built with the no-argument constructor, the handler runs on the looper of the thread that
     * creates the view. Every message redraws; while spinning is true it also advances angle and
     * posts the next frame, so the loop ends by itself once spinning turns false.
     */
    private Handler spinHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
            if (spinning) {
                angle += spinSpeed;
                // With spinSpeed 2 from 0, angle reaches 360 and is drawn there, then 362 exceeds
                // 360 and it resets to 0.
                if (angle > 360) {
                    angle = 0;
                }
                spinHandler.sendEmptyMessageDelayed(0, frameDelayMs);
            }
        }
    };
    
    // Other
    int angle = 0;
    /**
     * Package-visible state shared by the handler and onDraw: angle is the filled sweep when not
     * spinning and the start offset of the bar when spinning.
     */
    boolean spinning = false;
    private String text = "";
    /**
     * Lines drawn one under another; empty until setText runs.
     */
    private String[] textLines = {};

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        final TypedArray typedAttrs;
        // Values are read below by index into this styleable array, so each index must match its
        // position there.
        typedAttrs = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.progressWheel);
        
        // Sizes (with defaults)
        barWidth = (int) typedAttrs.getDimension(10, barWidth);
        rimWidth = (int) typedAttrs.getDimension(5, rimWidth);
        // getDimension converts units to pixels and the result is truncated to int.
        spinSpeed = (int) typedAttrs.getDimension(6, spinSpeed);
        frameDelayMs = typedAttrs.getInteger(7, frameDelayMs);
        // Negative delays are clamped to 0.
        if (frameDelayMs < 0) {
            frameDelayMs = 0;
        }
        
        // Colors (with defaults)
        barColor = typedAttrs.getColor(3, barColor);
        arcSweepAngle = (int) typedAttrs.getDimension(11, arcSweepAngle);

        // Text (with defaults)
        textSize = (int) typedAttrs.getDimension(2, textSize);
        textColor = typedAttrs.getColor(1, textColor);
        // Without this attribute the text stays empty and no lines are drawn.
        if(typedAttrs.hasValue(0)) {
            setText(typedAttrs.getString(0));
        }
        circleColor = typedAttrs.getColor(8, circleColor);
        
        contourColor = typedAttrs.getColor(12, contourColor);
        contourWidth = typedAttrs.getDimension(13, contourWidth);
        rimColor = typedAttrs.getColor(4, rimColor);
        // Recycled after the last read; the TypedArray must not be used afterwards.
        typedAttrs.recycle();
    }
    
    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        viewWidth = newWidth;
        viewHeight = newHeight;

        // Center a square area inside the view
        int minValue = Math.min(viewWidth, viewHeight);
        // Only the longer side has leftover, and half goes to each edge. Example: 300 x 200 gives
        // xPadding 100, so 50 is added to left and right and 0 to top and bottom; an odd leftover
        // of 101 loses one pixel to integer division.
        int xPadding = viewWidth - minValue;
        int yPadding = viewHeight - minValue;

        paddingTop = super.getPaddingTop() + (yPadding / 2);
        paddingBottom = super.getPaddingBottom() + (yPadding / 2);
        paddingLeft = super.getPaddingLeft() + (xPadding / 2);
        paddingRight = super.getPaddingRight() + (xPadding / 2);
        
        // Work out the areas and drawing parameters
        viewBounds = new RectF(
                paddingLeft, 
                paddingTop, 
                (viewWidth - paddingRight),
                (viewHeight - paddingBottom));
        
        // Inset by barWidth on every side; rim and bar strokes are centred on this path, so they
        // stay inside the square.
        innerRect = new RectF(
                paddingLeft + barWidth,
                paddingTop + barWidth,
                (viewWidth - paddingRight) - barWidth,
                (viewHeight - paddingBottom) - barWidth
        );
        
        // Inset from innerRect by half the rim stroke plus half the contour stroke, so the contour
        // sits just inside the rim. Example: rimWidth 20 and contourWidth 2 give an inset of 11.
        innerContourRect = new RectF(
                innerRect.left + (rimWidth / 2.0f) + (contourWidth / 2.0f), 
                innerRect.top + (rimWidth / 2.0f) + (contourWidth / 2.0f), 
                innerRect.right - (rimWidth / 2.0f) - (contourWidth / 2.0f), 
                innerRect.bottom - (rimWidth / 2.0f) - (contourWidth / 2.0f));
        
        // The same offset outward puts the second contour just outside the rim.
        outerContourRect = new RectF(
                innerRect.left - (rimWidth / 2.0f) - (contourWidth / 2.0f), 
                innerRect.top - (rimWidth / 2.0f) - (contourWidth / 2.0f), 
                innerRect.right + (rimWidth / 2.0f) + (contourWidth / 2.0f), 
                innerRect.bottom + (rimWidth / 2.0f) + (contourWidth / 2.0f));
        // Uses the horizontal extent only. Example: width 200, padding 5 on each side and barWidth
        // 20 give (200 - 10 - 20) / 2 = 85, then circleRadius 66.
        wheelRadius = (viewWidth - paddingLeft - paddingRight - barWidth) / 2;
        circleRadius = wheelRadius - barWidth + 1;
        
        // Paints are configured only here, so colours and widths read in the constructor take
        // effect from the first size change.
        barPaint.setColor(barColor);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        
        rimPaint.setColor(rimColor);
        rimPaint.setAntiAlias(true);
        rimPaint.setStyle(Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
        
        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Style.FILL);
        
        textPaint.setColor(textColor);
        textPaint.setStyle(Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        
        contourPaint.setColor(contourColor);
        contourPaint.setAntiAlias(true);
        contourPaint.setStyle(Style.STROKE);
        contourPaint.setStrokeWidth(contourWidth);
        
        invalidate();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the rim
        canvas.drawArc(innerRect, 360, 360, false, rimPaint);
        
        // Draw outer rim contour
        canvas.drawArc(outerContourRect, 360, 360, false, contourPaint);
        
        // Draw inner rim contour
        canvas.drawArc(innerContourRect, 360, 360, false, contourPaint);
        
        // Draw the bar
        if (spinning) {
            // Canvas angles start at 3 o'clock, so minus 90 starts at 12 o'clock; the bar is a
            // fixed arcSweepAngle arc that moves round as angle grows.
            canvas.drawArc(innerRect, angle - 90, arcSweepAngle, false, barPaint);
        } else {
            // Not spinning: an arc growing clockwise from 12 o'clock whose sweep is angle, so 180
            // fills the right half.
            canvas.drawArc(innerRect, -90, angle, false, barPaint);
        }

        // Draw the inner circle
        canvas.drawCircle((innerRect.width()/2) + rimWidth + paddingLeft, (innerRect.height()/2) + rimWidth + paddingTop, circleRadius, circlePaint);
                
        // Draw the text (attempts to center it horizontally and vertically)
        float textHeight = textPaint.descent() - textPaint.ascent();
        // ascent is negative, so textHeight is the full line height; half of it minus descent puts
        // the baseline so one line is centred on the view's middle.
        float verticalTextOffset = (textHeight / 2) - textPaint.descent();
        // The lines are stacked one text height apart, the block centred on the view's middle.
        float lineOffset = verticalTextOffset - (textLines.length - 1) * textHeight / 2;
        // With three lines of height 30 the offsets are verticalTextOffset - 30, then
        // verticalTextOffset, then verticalTextOffset + 30.
        for (String line : textLines) {
            // Each line is centred on its own measured width.
            float horizontalTextOffset = textPaint.measureText(line) / 2;
            canvas.drawText(line, this.getWidth() / 2 - horizontalTextOffset,
                    this.getHeight() / 2 + lineOffset, textPaint);
            lineOffset += textHeight;
        }
    }
    
    /**
     * progress is a percentage converted to degrees with integer arithmetic: 50 gives 180, 33
     * gives 118 (11880 / 100). It stops spinning, and the single message redraws once; with
     * spinning false the handler does not post again.
     */
    public void setProgress(int progress) {
            spinning = false;
            angle = progress * 360/ 100;
            spinHandler.sendEmptyMessage(0);
    }
    
    public void setText(String text) {
        this.text = text;
        // split drops trailing empty strings, but an empty text still yields one empty line, which
        // draws nothing.
        this.textLines = this.text.split("\n");
    }
    
    /**
     * The padding getters return the computed values, which include the centring offsets, not only
     * the padding set on the view.
     */
    @Override
    public int getPaddingTop() {
        return paddingTop;
    }

    @Override
    public int getPaddingBottom() {
        return paddingBottom;
    }

    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }
}
