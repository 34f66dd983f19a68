package taurus.menufuntion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The content view above a menu behind it on the left and, in mode LEFT_RIGHT, a secondary menu
 * on the right. Opening a menu moves the content aside so the menu shows, leaving the behind
 * offset of the content visible. Menus open from code at any time; a horizontal swipe anywhere
 * opens and closes them only while sliding is enabled.
 */
public class SlidingMenu extends ViewGroup {
    /**
     * Any mode other than LEFT_RIGHT behaves as LEFT.
     */
    public static final int LEFT = 0, LEFT_RIGHT = 2;
    private static final int CONTENT = 0, MENU = 1, SECONDARY = 2;

    private final FrameLayout menu, secondary, content;
    private int mode = LEFT, state = CONTENT;
    private int behindOffset, shadowWidth, navigationWidth;
    private Drawable shadow, secondaryShadow;
    private boolean slidingEnabled = true;
    private float downX, downY;
    private boolean swipeAllowed;

    public SlidingMenu(Context context) {
        super(context);
        menu = new FrameLayout(context);
        secondary = new FrameLayout(context);
        content = new FrameLayout(context);
        addView(menu);
        addView(secondary);
        // Content is added last so it draws above both menus.
        addView(content);
        // Both menus start hidden, matching state CONTENT.
        updateVisibility();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setContent(View view) {
        content.removeAllViews();
        content.addView(view);
    }

    public void setMenu(int layoutRes) {
        menu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, menu, true);
    }

    public void setSecondaryMenu(int layoutRes) {
        secondary.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, secondary, true);
    }

    public void setShadowWidthRes(int dimenRes) {
        shadowWidth = getResources().getDimensionPixelSize(dimenRes);
        invalidate();
    }

    public void setShadowDrawable(int drawableRes) {
        shadow = getResources().getDrawable(drawableRes);
        invalidate();
    }

    public void setSecondaryShadowDrawable(int drawableRes) {
        secondaryShadow = getResources().getDrawable(drawableRes);
        invalidate();
    }

    /** How much of the content stays in sight while a menu is open. */
    public void setBehindOffsetRes(int dimenRes) {
        behindOffset = getResources().getDimensionPixelSize(dimenRes);
        requestLayout();
    }

    /**
     * The darkening of a menu that is only partly open. Menus here open at once, without a
     * partial slide, so there is never anything to darken.
     */
    public void setFadeDegree(float fadeDegree) {
    }

    /** The callers' touch mode 1 (full screen): a swipe anywhere. */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    /** Sizes the menus from the screen width (less the behind offset) rather than the view's. */
    public void fillSizeToScreen() {
        // Reads behindOffset now, so set the offset first. Example: screen 1080, offset 200 gives
        // menus 880 wide.
        setSideNavigationWidth(getResources().getDisplayMetrics().widthPixels - behindOffset);
    }

    /** A fixed menu width in pixels. */
    public void setSideNavigationWidth(int width) {
        navigationWidth = width;
        requestLayout();
    }

    public void showMenu() {
        setState(MENU);
    }

    public void showSecondaryMenu() {
        // Ignored unless the mode is LEFT_RIGHT.
        if (mode == LEFT_RIGHT) {
            setState(SECONDARY);
        }
    }

    public void showContent() {
        setState(CONTENT);
    }

    public boolean isMenuShowing() {
        return state == MENU;
    }

    public boolean isSecondaryMenuShowing() {
        return state == SECONDARY;
    }

    private void setState(int state) {
        this.state = state;
        updateVisibility();
        requestLayout();
        invalidate();
    }

    private void updateVisibility() {
        // Only the open menu is VISIBLE. GONE keeps a closed menu from drawing or taking touches.
        menu.setVisibility(state == MENU ? VISIBLE : GONE);
        secondary.setVisibility(state == SECONDARY ? VISIBLE : GONE);
    }

    private int menuWidth(int width) {
        // 0 means the view width less the behind offset. The result is kept within 0..width; width
        // 1080 with offset 1200 gives 0.
        int w = navigationWidth > 0 ? navigationWidth : width - behindOffset;
        return Math.max(0, Math.min(w, width));
    }

    /** Where the content's left edge goes in the current state. */
    private int contentLeft(int width) {
        int m = menuWidth(width);
        // Left menu: content moves right by m. Right menu: content moves left by m.
        return state == MENU ? m : state == SECONDARY ? -m : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the parent's size for EXACTLY and AT_MOST, 0 when unspecified.
        int w = getDefaultSize(0, widthMeasureSpec), h = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(w, h);
        int hSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        int mSpec = MeasureSpec.makeMeasureSpec(menuWidth(w), MeasureSpec.EXACTLY);
        content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hSpec);
        menu.measure(mSpec, hSpec);
        secondary.measure(mSpec, hSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: width 1080, offset 200 gives m 880; with the left menu open the content starts
        // at 880, leaving 200 px in sight.
        int w = r - l, h = b - t, m = menuWidth(w);
        menu.layout(0, 0, m, h);
        secondary.layout(w - m, 0, w, h);
        int left = contentLeft(w);
        content.layout(left, 0, left + w, h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the shadow lies over the menu along the content's edge.
        super.dispatchDraw(canvas);
        if (state == CONTENT) {
            return;
        }
        boolean rightSide = state == SECONDARY;
        Drawable d = rightSide ? secondaryShadow : shadow;
        if (d != null) {
            int edge = rightSide ? content.getRight() : content.getLeft();
            d.setBounds(rightSide ? edge : edge - shadowWidth, 0,
                    rightSide ? edge + shadowWidth : edge, getHeight());
            d.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slidingEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            // Reset on each DOWN, so one gesture toggles at most once.
            swipeAllowed = true;
            return false;
        case MotionEvent.ACTION_MOVE:
            float dx = ev.getX() - downX;
            // Needs a horizontal move past the touch slop that is larger than the vertical one.
            if (!swipeAllowed || Math.abs(dx) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    || Math.abs(dx) < Math.abs(ev.getY() - downY)) {
                return false;
            }
            swipeAllowed = false;
            swipe(dx > 0);
            // true takes the rest of the gesture from the child.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child took the touch, or after a swipe was caught above.
        onInterceptTouchEvent(ev);
        // Returning true on DOWN keeps the moves coming here, where the same swipe check runs.
        return slidingEnabled;
    }

    /** A swipe to the right brings in the menu on the left side, or closes the one on the right. */
    private void swipe(boolean toRight) {
        // -1 marks "no right menu", so a left swipe then opens nothing.
        int rightMenu = mode == LEFT_RIGHT ? SECONDARY : -1;
        int opening = toRight ? MENU : rightMenu, closing = toRight ? rightMenu : MENU;
        // A swipe toward a menu's side closes it. Menus open only from the content, never straight
        // from the other menu.
        if (state == closing) {
            showContent();
        } else if (state == CONTENT && opening >= 0) {
            setState(opening);
        }
    }
}
