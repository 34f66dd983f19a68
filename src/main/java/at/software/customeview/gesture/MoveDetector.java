package at.software.customeview.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows the focus (the mean position of all pointers) of a touch gesture and reports on each
 * ACTION_MOVE how far it went since the last move the listener accepted. A pointer going down or
 * up starts again from the new focus, so the delta does not jump.
 */
public class MoveDetector {
    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MoveDetector detector) {
            return false;
        }
    }

    public static class MoveGestureListener extends SimpleOnMoveGestureListener {
    }

    private final SimpleOnMoveGestureListener listener;
    /**
     * The reference point that focusDelta is measured from. It only advances when the listener
     * accepts a move.
     */
    private final PointF focus = new PointF();
    private final PointF focusDelta = new PointF();
    private boolean inProgress;

    public MoveDetector(Context context, SimpleOnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
        case MotionEvent.ACTION_POINTER_UP:
            // On ACTION_POINTER_UP the lifting pointer is left out, so the focus jumps to the
            // pointers that remain.
            focusOf(event, focus);
            focusDelta.set(0, 0);
            inProgress = true;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!inProgress) {
                break;
            }
            PointF current = new PointF();
            focusOf(event, current);
            focusDelta.set(current.x - focus.x, current.y - focus.y);
            // If the listener returns false, focus stays put and the next delta counts from the
            // old point. Two unaccepted moves of 3 px then 4 px give a delta of 7.
            if (listener.onMove(this)) {
                focus.set(current);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            inProgress = false;
            break;
        }
        return true;
    }

    /** Mean of the pointers that stay down after this event. */
    private static void focusOf(MotionEvent event, PointF out) {
        // -1 matches no index, so every pointer counts.
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                n++;
            }
        }
        // n is at least 1 here. ACTION_POINTER_UP always has two or more pointers, and skip
        // removes only one.
        out.set(x / n, y / n);
    }

    public PointF getFocusDelta() {
        return focusDelta;
    }
}
