/*
 * Keeps one reference angle, set when a pointer goes down or up, and on each move compares the
 * angle of pointers 0 and 1 against it. The listener's return value decides whether the reference
 * moves on, so moves it rejects add up into one larger delta on the next call. ACTION_DOWN, UP and
 * CANCEL end the tracking and zero the delta, so a new gesture starts only with a second pointer.
 */
package at.software.customeview.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows the line from the first to the second pointer while two or more are down and reports
 * on each ACTION_MOVE how much its angle changed since the last move the listener accepted: the
 * previous angle minus the current one, in degrees within (-180, 180].
 */
public class RotateDetector {
    public static class SimpleOnRotateGestureListener {
        public boolean onRotate(RotateDetector detector) {
            return false;
        }
    }

    public static class RotateGestureListener extends SimpleOnRotateGestureListener {
    }

    private final SimpleOnRotateGestureListener listener;
    private double angle;
    private float delta;
    private boolean inProgress;

    public RotateDetector(Context context, SimpleOnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_POINTER_DOWN:
        case MotionEvent.ACTION_POINTER_UP:
            // On POINTER_UP the lifting pointer is still in the event, so its index is left out
            // when choosing the pair; -1 skips nothing.
            int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
            int first = -1, second = -1;
            for (int i = 0; i < event.getPointerCount() && second < 0; i++) {
                if (i == skip) {
                    continue;
                }
                if (first < 0) {
                    first = i;
                } else {
                    second = i;
                }
            }
            // With fewer than two pointers left (one of two lifts), tracking stops until another
            // POINTER_DOWN.
            inProgress = second >= 0;
            if (inProgress) {
                angle = angleOf(event, first, second);
            }
            delta = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!inProgress || event.getPointerCount() < 2) {
                break;
            }
            double current = angleOf(event, 0, 1);
            // atan2 gives (-π, π], so the difference lies within (-360, 360) degrees; e.g. 170°
            // before and -170° now gives 340, which is folded to -20.
            double d = Math.toDegrees(angle - current) % 360;
            if (d > 180) {
                d -= 360;
            } else if (d <= -180) {
                d += 360;
            }
            delta = (float) d;
            // Only an accepted move becomes the new reference angle.
            if (listener.onRotate(this)) {
                angle = current;
            }
            break;
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            inProgress = false;
            delta = 0;
            break;
        }
        return true;
    }

    private static double angleOf(MotionEvent event, int first, int second) {
        return Math.atan2(event.getY(second) - event.getY(first), event.getX(second) - event.getX(first));
    }

    public float getRotationDegreesDelta() {
        return delta;
    }
}
