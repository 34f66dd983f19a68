/*
 * Builds one child view per adapter item, in adapter order, and lays them out left to right from
 * the left padding. Their total width becomes contentWidth for scrolling. Views are fetched during
 * measure, and only when dataChanged is set, so layout sees the current items.
 */
package customview.hlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Horizontal list: one view per adapter item, laid out side by side from the left.
 */
public class HListView extends AbsHListView {

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /** Fetches the item views again after a data change, handing each old view back for reuse. */
    private void fillItems() {
        if (!dataChanged) {
            return;
        }
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            // The child at the same index is offered for reuse; a different view replaces it at
            // that index.
            View view = adapter.getView(i, old, this);
            if (view != old) {
                if (old != null) {
                    removeViewInLayout(old);
                }
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Added without requesting another layout, since a measure is already running.
                addViewInLayout(view, i, params == null ? generateDefaultLayoutParams() : params, true);
            }
        }
        // Drops children past the adapter count, all of them when the adapter is null or empty.
        if (getChildCount() > count) {
            removeViewsInLayout(count, getChildCount() - count);
        }
        dataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillItems();
        int padV = getPaddingTop() + getPaddingBottom();
        int width = getPaddingLeft() + getPaddingRight(), height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A fixed lp.width is used exactly; match and wrap both measure unconstrained, so each
            // item takes its own width.
            child.measure(lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    getChildMeasureSpec(heightMeasureSpec, padV, lp.height));
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Example: padding 8 on each side with items 100 and 120 wide wants 236 pixels, which
        // resolveSize fits to the spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height + padV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        contentWidth = x + getPaddingRight();
        layoutDone();
    }
}
