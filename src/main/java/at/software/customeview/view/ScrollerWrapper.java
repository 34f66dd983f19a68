/*
 * Thin delegate over a Scroller held in a package-visible field that is never set here, so it must
 * be assigned before any method is called.
 */
package at.software.customeview.view;

import android.widget.Scroller;

final class ScrollerWrapper {

	Scroller scroller;

	public final boolean isFinished() {
		return this.scroller.isFinished();
	}

	public final int getCurrY() {
		return this.scroller.getCurrY();
	}

	/**
	 * Always returns 0, whatever the scroller's state.
	 */
	public final float getCurrVelocity() {
		return 0f;
	}

	public final boolean computeScrollOffset() {
		return this.scroller.computeScrollOffset();
	}

	public final void fling(int startX, int startY, int velocityX,
			int velocityY, int minX, int maxX, int minY, int maxY) {
		this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX,
				minY, maxY);
	}

	public final void abortAnimation() {
		this.scroller.abortAnimation();
	}

}
