package at.software.customeview.dragsort;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView whose rows can be dragged to a new place. A press on a row that moves vertically past
 * the touch slop picks the row up (taps and long-presses still reach the row's own views); a
 * floating copy follows the finger and, on release, the DropListener gets the row's original
 * position and the position it was dropped on. The list does not reorder the data itself.
 */
public class DragSortListView extends ListView {

	public interface DropListener {
		void drop(int from, int to);
	}

	private DropListener dropListener;
	private final int touchSlop;
	private final Paint floatPaint = new Paint();
	private int downX, downY, dragFrom = INVALID_POSITION, touchY, grabOffset;
	private View dragRow;
	private Bitmap floatBitmap;

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		floatPaint.setAlpha(180);
	}

	public void setDropListener(DropListener l) {
		dropListener = l;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Once pickUp returns true the list takes the gesture from its rows. Until then taps and
		// long-presses still reach the row's own views.
		return pickUp(ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// No drag yet. A press that landed on no view that takes touches comes here, so pickUp can
		// still start the drag from this method.
		if (floatBitmap == null) {
			if (!pickUp(ev)) {
				return super.onTouchEvent(ev);
			}
			// the list's own scroll / click handling loses the gesture
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
			return true;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			touchY = (int) ev.getY();
			// near the edges the list scrolls under the dragged row
			int edge = getHeight() / 6;
			if (touchY < edge) {
				smoothScrollBy(-touchSlop, 0);
			} else if (touchY > getHeight() - edge) {
				smoothScrollBy(touchSlop, 0);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			int to = dropPosition((int) ev.getY());
			// Read before stopDrag resets dragFrom to INVALID_POSITION.
			int from = dragFrom;
			stopDrag();
			if (dropListener != null) {
				dropListener.drop(from, to);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			stopDrag();
			break;
		}
		return true;
	}

	/** Remembers the press, and picks the pressed row up once the press moves vertically. */
	private boolean pickUp(MotionEvent ev) {
		int x = (int) ev.getX(), y = (int) ev.getY();
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = x;
			downY = y;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && floatBitmap == null
				&& Math.abs(y - downY) > touchSlop && Math.abs(y - downY) > Math.abs(x - downX)
				&& startDrag(downX, downY)) {
			touchY = y;
		}
		return floatBitmap != null;
	}

	private boolean startDrag(int x, int y) {
		int position = pointToPosition(x, y);
		// pointToPosition gives INVALID_POSITION when the point hits no row.
		if (position == INVALID_POSITION || getAdapter() == null) {
			return false;
		}
		View row = getChildAt(position - getFirstVisiblePosition());
		// Bitmap.createBitmap throws on a zero width or height, so a row that is not laid out
		// still gets a 1×1 bitmap.
		floatBitmap = Bitmap.createBitmap(Math.max(1, row.getWidth()), Math.max(1, row.getHeight()),
				Bitmap.Config.ARGB_8888);
		row.draw(new Canvas(floatBitmap));
		// INVISIBLE keeps the row's space, so the other rows do not shift while the copy floats.
		row.setVisibility(View.INVISIBLE);
		dragRow = row;
		dragFrom = position;
		// The finger keeps the same spot on the floating copy as on the row it grabbed.
		grabOffset = y - row.getTop();
		return true;
	}

	private void stopDrag() {
		if (dragRow != null) {
			dragRow.setVisibility(View.VISIBLE);
		}
		dragRow = null;
		floatBitmap = null;
		dragFrom = INVALID_POSITION;
		invalidate();
	}

	/** The adapter position under y, or the first/last one when y is above/below the rows. */
	private int dropPosition(int y) {
		int count = getCount();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int position = getFirstVisiblePosition() + i;
			// Children past the last adapter position (position >= getCount) are never returned.
			if (y < child.getBottom() && position < count) {
				return position;
			}
		}
		// Below all rows this is count - 1.
		return y < 0 ? getFirstVisiblePosition() : count - 1;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (floatBitmap != null) {
			// Always drawn at x 0, so the copy only moves vertically.
			canvas.drawBitmap(floatBitmap, 0, touchY - grabOffset, floatPaint);
		}
	}
}
