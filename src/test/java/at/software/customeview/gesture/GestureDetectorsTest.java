package at.software.customeview.gesture;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureDetectorsTest {
    /** One touch event with a pointer at each (x, y) pair. */
    public static MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    // E8: two fingers move the layer by the focus delta and turn it by the angle delta
    @Test
    public void reportDeltasOfTwoFingerGesture() {
        final float[] seen = new float[3];
        MoveDetector move = new MoveDetector(null, new MoveDetector.MoveGestureListener() {
            @Override
            public boolean onMove(MoveDetector d) {
                seen[0] += d.getFocusDelta().x;
                seen[1] += d.getFocusDelta().y;
                return true;
            }
        });
        RotateDetector rotate = new RotateDetector(null, new RotateDetector.RotateGestureListener() {
            @Override
            public boolean onRotate(RotateDetector d) {
                seen[2] += d.getRotationDegreesDelta();
                return true;
            }
        });
        MotionEvent[] gesture = {
                event(MotionEvent.ACTION_DOWN, 100, 100),
                event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100),
                // both fingers 10 px right, 20 px down: focus (150,100) -> (160,120), no turn
                event(MotionEvent.ACTION_MOVE, 110, 120, 210, 120),
                // second finger swings to straight below the first: a 90 degree clockwise turn on screen
                event(MotionEvent.ACTION_MOVE, 110, 120, 110, 220),
                event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 120, 110, 220),
                event(MotionEvent.ACTION_MOVE, 115, 120),
                event(MotionEvent.ACTION_UP, 115, 120)};
        for (MotionEvent e : gesture) {
            move.onTouchEvent(e);
            rotate.onTouchEvent(e);
        }
        // moves: (+10,+20), then focus (160,120)->(110,170): (-50,+50), after the lift (110,120)->(115,120): (+5,0)
        assertEquals(-35f, seen[0], 0.01f);
        assertEquals(70f, seen[1], 0.01f);
        // previous angle minus current: 0 - 90
        assertEquals(-90f, seen[2], 0.01f);
    }
}
