/*
 * Holds a Matrix plus scale, rotation and focus values for an ImageView, with plain getters and
 * setters; the shown code never applies them to drawing.
 */
package at.software.customeview.view;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

public class MyImageView extends ImageView {

	private Matrix matrix;
	private float scaleFactor;
	private float rotationDegrees;
	private float focusX;
	private float focusY;

	public MyImageView(Context context) {
		super(context);
		this.matrix = new Matrix();
		this.scaleFactor = 1.0f;
		this.rotationDegrees = 0.f;
		// Default focus point in pixels; scale 1 and rotation 0 mean no transform.
		this.focusX = 150.f;
		this.focusY = 250.f;
	}

	public float getmScaleFactor() {
		return scaleFactor;
	}

	public void setmScaleFactor(float mScaleFactor) {
		this.scaleFactor = mScaleFactor;
	}

	public float getmRotationDegrees() {
		return rotationDegrees;
	}

	public void setmRotationDegrees(float mRotationDegrees) {
		this.rotationDegrees = mRotationDegrees;
	}

	public float getmFocusX() {
		return focusX;
	}

	public void setmFocusX(float mFocusX) {
		this.focusX = mFocusX;
	}

	public float getmFocusY() {
		return focusY;
	}

	public void setmFocusY(float mFocusY) {
		this.focusY = mFocusY;
	}

	/**
	 * Returns the live instance, so a caller's changes alter this view's matrix.
	 */
	public Matrix getmMatrix() {
		return matrix;
	}

}
