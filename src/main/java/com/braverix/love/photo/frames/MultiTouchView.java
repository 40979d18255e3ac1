/*
 * Draws a single TransformableBitmap on white and lets touch gestures move, scale and rotate it.
 * Raw touch events go to TouchGestureDetector, which calls back through the MultiTouchController
 * methods. findTouchedEntity hit-tests the picture, readTransform reports its current position,
 * scale and rotation, and updateTransform applies new values and redraws. setBitmap has to run
 * before the first draw or touch, since onDraw and findTouchedEntity dereference selectedEntity.
 */
package com.braverix.love.photo.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MultiTouchView extends View implements MultiTouchController {
	
	/**
	 * The context the view was built with; setBitmap reads the screen size through it.
	 */
	private Context context;

	private TransformableBitmap selectedEntity;
	private TouchGestureDetector gestureDetector = new TouchGestureDetector (this);
	
	/**
	 * Bit flags read by readTransform: bit 1 enables rotation, and bit 2 switches from one uniform
	 * scale to separate scaling. With the default 1, rotation is on and the single scale travels
	 * in the scaleX slot.
	 */
	private int touchMode = 1;

	private int measuredWidth, measuredHeight;

	public MultiTouchView(Context context) {
		super(context);
		this.context = context;
	}

	public MultiTouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MultiTouchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}


	@Override
	public final Object findTouchedEntity(PointerState touchPoint) {

		float x = touchPoint.getCenterX(), y = touchPoint.getCenterY();
		// Only one entity exists, so a touch outside its bounds returns null and no gesture is
		// applied.
		return selectedEntity.contains(x, y) ? selectedEntity : null;

	}

	public final void setBitmap(Bitmap bitmap) {
		// Replaces any earlier picture, so its previous position, scale and rotation are
		// discarded.
		selectedEntity = new TransformableBitmap(bitmap);
		selectedEntity.updateFromResources(context.getResources());
	}

	@Override
	public final void selectEntity(Object entity, PointerState touchPoint) {
		TransformableBitmap picture = (TransformableBitmap) entity;
		// Selection changes only on a down event, but the view redraws on every call.
		if (touchPoint.isDown()) {
			selectedEntity = picture;
		}
		invalidate();
	}

	@Override
	public final void readTransform(Object entity, TransformState toTransform) {
		TransformableBitmap photo=(TransformableBitmap) entity;
		// The average of the photo's scale with itself is just that scale. With mode 1, the flags
		// give hasScaleX true, hasScale false and hasRotation true.
		toTransform.setTransformWithFlags (
			      photo.getCenterX(), photo.getCenterY(), 
			      (touchMode & 2) == 0, 
			      (photo.getScale() + photo.getScale()) / 2, 
			      (touchMode & 2) != 0,
			      photo.getScale(), photo.getScale(), 
			      (touchMode & 1) != 0, 
			      photo.getRotation()
			   );
	}

	@Override
	public final boolean updateTransform(Object entity, TransformState trans,
			PointerState touchState) {

		boolean update = ((TransformableBitmap) entity).applyFrom(trans, 
			      touchMode, 
			      2, 
			      touchState.isMultiTouch()
			   );

		// Redraws only when applyFrom reports a change, and the same flag goes back to the
		// detector.
		if (update)
			invalidate();
		return update;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		canvas.drawColor(Color.WHITE);
		selectedEntity.draw(canvas);
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the parent's size for exact specs. Under wrap_content it shrinks to the suggested
		// minimum, which is 0 unless a background or minimum size sets one.
		measuredWidth = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        measuredHeight = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(measuredWidth, measuredHeight);	
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Every event is delegated, and the detector's return value tells Android whether the
		// stream was consumed.
		return gestureDetector.onTouchEvent(event);
	}
}
