package com.braverix.love.photo.frames;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * This class handles Bitmap data as well as basic transformations on that
 * data.
 * 
 */
public final class TransformableBitmap {

	// /////////////////////////////////////////////////////////////////////////
	// Member variables

	private Bitmap bitmap;

	/**
	 * Edges of the unrotated destination rectangle in screen pixels. setTransform always
	 * recomputes them from the center.
	 */
	private float left;
	private float top;
	private float right;
	private float bottom;

	private int screenWidth;
	private int screenHeight;

	private float centerX = 0f;
	private float centerY = 0f;
	private float scale = 1f;
	private float rotation = 0f;

	/**
	 * Derives the edges from half the bitmap size times the scale. The halving is integer
	 * division, so a 101 px wide bitmap at scale 2 gives deltaX 100, not 101. Only scaleX is
	 * stored as scale, and scaleY affects only top and bottom. Always returns true.
	 */
	private boolean setTransform(float centerX,
			float centerY,
			float scaleX,
			float scaleY,
			float rotation) {
		final float deltaX = bitmap.getWidth() / 2 * scaleX;
		final float deltaY = bitmap.getHeight() / 2 * scaleY;
		this.centerX = centerX;
		this.centerY = centerY;
		this.scale = scaleX;
		this.rotation = rotation;
		this.left = centerX - deltaX;
		this.top = centerY - deltaY;
		this.right = centerX + deltaX;
		this.bottom = centerY + deltaY;
		return true;
	}

	// /////////////////////////////////////////////////////////////////////////
	// Public methods

	public TransformableBitmap() {

	}

	public TransformableBitmap(Bitmap b) {
		this();
		bitmap = b;
	}

	/**
	 * @return The x coordinate of the center.
	 */
	public final float getCenterX() {
		return centerX;
	}

	/**
	 * @return The y coordinate of the center.
	 */
	public final float getCenterY() {
		return centerY;
	}

	/**
	 * @return The rotation in radians.
	 */
	public final float getRotation() {
		return rotation;
	}

	public final float getScale() {
		return scale;
	}

	/**
	 * Reads the screen size from the resources and centres the bitmap on the
	 * screen if no position has been set yet.
	 * 
	 * @param resources
	 */
	public final void updateFromResources(Resources resources) {
		// Orientation decides which metric is the width. Metrics of 480x800 give w=800, h=480 in
		// landscape and w=480, h=800 otherwise.
		final DisplayMetrics metrics = resources.getDisplayMetrics();

		final int w;
		final int h;
		if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			w = Math.max(metrics.widthPixels, metrics.heightPixels);
			h = Math.min(metrics.widthPixels, metrics.heightPixels);
		} else {
			w = Math.min(metrics.widthPixels, metrics.heightPixels);
			h = Math.max(metrics.widthPixels, metrics.heightPixels);
		}

		screenWidth = w;
		screenHeight = h;

		// A center of exactly 0 counts as unset and is moved to the screen middle. A bitmap placed
		// at x=0 on purpose moves to w/2 on the next call.
		setTransform((centerX == 0 ? w * 0.5f : this.centerX), (centerY == 0 ? h * 0.5f
				: this.centerY),
				scale,
				scale,
				rotation);
	}

	public final void draw(Canvas canvas) {

		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		float centerX = (right + left) / 2;
		float centerY = (bottom + top) / 2;

		// save the canvas for recovery
		canvas.save();

		// transformation
		canvas.translate(centerX, centerY);
		// rotation is stored in radians and the canvas takes degrees. π gives 180.
		canvas.rotate(rotation * 180 / 3.1415927f);
		canvas.translate(-centerX, -centerY);

		// The whole bitmap is scaled into the edge rectangle. Casting the float edges to int can
		// shift it by less than a pixel.
		if (bitmap != null) {
			// draw the bitmap
			Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			Rect dst = new Rect((int) left, (int) top, (int) right, (int) bottom);
			canvas.drawBitmap(bitmap, src, dst, null);
		}

		canvas.restore();
	}

	/**
	 * Determines if the given point is contained within the bitmap.
	 * 
	 * @param x
	 *            The x coordinate of the point to check.
	 * @param y
	 *            The y coordinate of the point to check.
	 * @return true if the given coordinates are inside the canvas, false
	 *         otherwise.
	 */
	public final boolean contains(float x, float y) {
		// Tests the unrotated rectangle with inclusive edges. Rotation is not taken into account.
		if (x >= this.left && x <= this.right && y >= this.top && y <= this.bottom) {
			return true;
		}

		return false;
	}

	/**
	 * Copies position, scale and rotation from the state. With move set, the current center is
	 * kept and the state's x and y are ignored. Always returns true.
	 */
	public final boolean applyFrom(TransformState state,
			int action,
			int switchX_Y,
			boolean move) {
		float posX = state.getX();
		float posY = state.getY();

		if (move) {
			posX = centerX;
			posY = centerY;
		}

		// bit 2 of the action selects separate horizontal and vertical scale values
		setTransform(posX, posY,
				(action & 2) != 0 ? state
						.getScaleY() : state
						.getScaleX(),
				(action & 2) != 0 ? state
						.getScaleSpan() : state
						.getScaleX(),
				state.getRotation());
		return true;
	}

}
