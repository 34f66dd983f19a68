/*
 * Turns touches on a row of adapter item views into horizontal scrolling, flings and item taps,
 * and leaves creating and placing the items to a subclass. A drag changes the scroll position
 * directly. A fast lift starts an OverScroller fling that computeScroll plays back, and scroll
 * positions pass through clampScroll to stay between 0 and contentWidth minus the view width. An
 * adapter change sets dataChanged and requests a layout. The subclass's onLayout sets contentWidth
 * and then calls layoutDone, which restores a remembered item and runs any deferred scroll
 * request. Child index i is used as adapter position i.
 */
package customview.hlistview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * Horizontal adapter list: scrolls with the finger (and flings), a tap on an item reaches the
 * item click listener. Subclasses build and place the item views (see HListView).
 */
public abstract class AbsHListView extends AdapterView<ListAdapter> {

    /** The action mode of the multi-choice mode, if one is running. */
    public ActionMode choiceActionMode;
    /** Set when the adapter's data changed and the item views must be fetched again. */
    public boolean dataChanged;

    /**
     * Set only through setAdapter, which moves the data set observer from the old adapter to the
     * new one.
     */
    protected ListAdapter adapter;
    /** Right edge of the last item (plus padding), from the last layout. */
    protected int contentWidth;
    private final OverScroller scroller;
    /**
     * The slop is the distance in pixels a press must move to count as a drag; the fling bounds
     * are in pixels per second.
     */
    private final int touchSlop, minFling, maxFling;
    private VelocityTracker velocityTracker;
    /**
     * downX is where the press began, for the slop test; lastX is the x of the last applied scroll
     * step.
     */
    private float downX, lastX;
    private boolean beingDragged;
    /**
     * pendingPosition holds a smoothScrollToPosition request until layout finishes; syncPosition
     * and syncOffset hold a child index and its left edge relative to the scroll; -1 means none.
     */
    private int pendingPosition = -1, syncPosition = -1, syncOffset;

    /**
     * A change or invalidation of the adapter's data only marks the items stale and schedules a
     * layout.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public AbsHListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
        // ViewGroups skip their own drawing by default; turning that off lets the scroll bar be
        // drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(true);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Old item views are dropped without a layout of their own, since requestLayout below
        // rebuilds from the new adapter.
        removeAllViewsInLayout();
        scroller.forceFinished(true);
        syncPosition = -1;
        // Calls super directly so the old items' contentWidth does not clamp the reset.
        super.scrollTo(0, 0);
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    /** Nothing checks an item of this list, so there are no choices to clear or count. */
    public void clearChoices() {
    }

    public int getCheckedItemCount() {
        return 0;
    }

    /** Keeps the first shown item at its place across the next layout after a data change. */
    public void rememberSyncState() {
        // Example: with scroll 750 and a child spanning 700 to 900, that child is chosen and
        // syncOffset is 700 - 750 = -50.
        syncPosition = positionAt(getScrollX());
        // When no child covers that x, nothing is synced and layoutDone only clamps the current
        // scroll.
        if (syncPosition >= 0) {
            syncOffset = getChildAt(syncPosition).getLeft() - getScrollX();
        }
    }

    public void smoothScrollToPosition(int position) {
        // Child positions are stale while data or layout is pending, so the request waits for
        // layoutDone; a newer call replaces the waiting one.
        if (dataChanged || isLayoutRequested()) {
            pendingPosition = position;
            return;
        }
        if (position >= 0 && position < getChildCount()) {
            scroller.forceFinished(true);
            // Aims the item's left edge just inside the left padding, clamped so the end of the
            // content stays at the right edge.
            int target = clampScroll(getChildAt(position).getLeft() - getPaddingLeft());
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
            postInvalidate();
        }
    }

    /** The index of the item at content x (scroll included), or -1. */
    protected int positionAt(int x) {
        // Children sit in content coordinates, so callers add the scroll offset first; left edge
        // inclusive, right exclusive, and padding gives -1.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                return i;
            }
        }
        return -1;
    }

    /** Called by subclasses at the end of onLayout, once contentWidth is known. */
    protected void layoutDone() {
        // Old left 700 with offset -50 and new left 900 gives scroll 950, keeping the item where
        // it was on screen.
        if (syncPosition >= 0 && syncPosition < getChildCount()) {
            super.scrollTo(clampScroll(getChildAt(syncPosition).getLeft() - syncOffset), 0);
        } else {
            // Reclamps, since contentWidth may have shrunk below the current scroll.
            super.scrollTo(clampScroll(getScrollX()), 0);
        }
        syncPosition = -1;
        if (pendingPosition >= 0) {
            final int position = pendingPosition;
            pendingPosition = -1;
            // Posted so it runs after this layout pass has finished rather than from inside
            // onLayout.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollToPosition(position);
                }
            });
        }
    }

    private int clampScroll(int x) {
        // Example: contentWidth 1000 and width 400 allow 0 to 600, so 700 becomes 600; narrower
        // content makes the upper bound negative, and max gives 0.
        return Math.max(0, Math.min(x, contentWidth - getWidth()));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Drags through scrollBy and flings through computeScroll land here and are clamped.
        super.scrollTo(clampScroll(x), 0);
    }

    @Override
    public void computeScroll() {
        // Invalidating again keeps the animation running until the scroller reports it is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected int computeHorizontalScrollRange() {
        // Never below the width, so with short content the scroll bar's extent does not exceed its
        // range.
        return Math.max(contentWidth, getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = lastX = ev.getX();
            // a press during a fling stops it and keeps the gesture for scrolling
            beingDragged = !scroller.isFinished();
            scroller.forceFinished(true);
            break;
        case MotionEvent.ACTION_MOVE:
            // Past the slop, returning true takes the gesture from the children; lastX restarts
            // here so the slop distance is not scrolled at once.
            if (Math.abs(ev.getX() - downX) > touchSlop) {
                beingDragged = true;
                lastX = ev.getX();
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            beingDragged = false;
            break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = lastX = x;
            scroller.forceFinished(true);
            return true;
        case MotionEvent.ACTION_MOVE:
            if (!beingDragged && Math.abs(x - downX) > touchSlop) {
                beingDragged = true;
                // Stops the parent from intercepting the rest of this drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (beingDragged) {
                // A finger moving left from 100 to 88 scrolls by +12, bringing later items into
                // view.
                scrollBy(Math.round(lastX - x), 0);
                lastX = x;
            }
            break;
        case MotionEvent.ACTION_UP:
            if (beingDragged) {
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) velocityTracker.getXVelocity();
                if (Math.abs(velocity) > minFling) {
                    // Negated because a rightward finger speed means a decreasing scroll; the
                    // fling has the same bounds as clampScroll.
                    scroller.fling(getScrollX(), 0, -velocity, 0, 0, Math.max(0, contentWidth - getWidth()), 0, 0);
                    postInvalidate();
                }
            } else {
                int position = positionAt(Math.round(x) + getScrollX());
                // Skipped while dataChanged, when children may not match adapter positions.
                if (position >= 0 && adapter != null && !dataChanged) {
                    performItemClick(getChildAt(position), position, adapter.getItemId(position));
                }
            }
            // fall through
        case MotionEvent.ACTION_CANCEL:
            beingDragged = false;
            if (velocityTracker != null) {
                // Recycled after each gesture; trackVelocity obtains a fresh one for the next.
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
        }
        return true;
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }
}
