package com.braverix.love.photo.frames;

import android.view.MotionEvent;

/**
 * Moves, scales and rotates the entity that the controller finds under the first finger. One
 * finger drags it; two fingers scale it by their span and turn it by their angle. A change in the
 * number of fingers starts the gesture afresh from where things stand, so the entity doesn't jump.
 */
public final class TouchGestureDetector {

	private MultiTouchController controller;
	private PointerState pointerState = new PointerState();
	private TransformState transformState = new TransformState();
	private Object selectedEntity;
	private int pointerCount;

	private float[] xs = new float[20];
	private float[] ys = new float[xs.length];
	private float[] pressures = new float[xs.length];
	private int[] pointerIds = new int[xs.length];

	// where the gesture started: the pointers' centre, span and angle, and the entity's transform
	private float startCenterX, startCenterY, startSpan, startAngle;
	private float startX, startY, startScaleX, startScaleY, startScaleSpan, startRotation;

	public TouchGestureDetector(MultiTouchController controller) {
		this.controller = controller;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// A finger going up is left out, so that the count is that of the fingers still down.
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		int count = 0;
		for (int i = 0; i < event.getPointerCount() && count < xs.length; i++) {
			if (i != lifted) {
				xs[count] = event.getX(i);
				ys[count] = event.getY(i);
				pressures[count] = event.getPressure(i);
				pointerIds[count] = event.getPointerId(i);
				count++;
			}
		}
		boolean isDown = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
		PointerState.set(pointerState, count, xs, ys, pressures, pointerIds, action, isDown, event.getEventTime());

		if (action == MotionEvent.ACTION_DOWN) {
			selectedEntity = controller.findTouchedEntity(pointerState);
			if (selectedEntity == null) {
				return false;
			}
			controller.selectEntity(selectedEntity, pointerState);
			startGesture(count);
		} else if (selectedEntity == null) {
			return false;
		} else if (!isDown) {
			controller.selectEntity(selectedEntity, pointerState);
			selectedEntity = null;
		} else if (count != pointerCount) {
			startGesture(count);
		} else if (action == MotionEvent.ACTION_MOVE) {
			float scale = pointerState.isMultiTouch() && startSpan != 0 ? pointerState.getSpan() / startSpan : 1;
			transformState.setTransform(startX + pointerState.getCenterX() - startCenterX,
					startY + pointerState.getCenterY() - startCenterY,
					startScaleX * scale, startScaleY * scale, startScaleSpan * scale,
					startRotation + pointerState.getAngle() - startAngle);
			controller.updateTransform(selectedEntity, transformState, pointerState);
		}
		return true;
	}

	private void startGesture(int count) {
		pointerCount = count;
		controller.readTransform(selectedEntity, transformState);
		startCenterX = pointerState.getCenterX();
		startCenterY = pointerState.getCenterY();
		startSpan = pointerState.getSpan();
		startAngle = pointerState.getAngle();
		startX = transformState.getX();
		startY = transformState.getY();
		startScaleX = transformState.getScaleX();
		startScaleY = transformState.getScaleY();
		startScaleSpan = transformState.getScaleSpan();
		startRotation = transformState.getRotation();
	}
}
