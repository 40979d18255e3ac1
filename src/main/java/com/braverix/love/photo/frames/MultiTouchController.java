package com.braverix.love.photo.frames;

/**
 * What TouchGestureDetector asks of the view whose entities it moves, scales and rotates.
 */
public interface MultiTouchController {

	/**
	 * The entity under the first finger, or null when there is none.
	 */
	Object findTouchedEntity(PointerState touchPoint);

	/**
	 * Called when a gesture takes the entity and, with touchPoint no longer down, when it lets it
	 * go.
	 */
	void selectEntity(Object entity, PointerState touchPoint);

	/**
	 * Writes the entity's current position, scale and rotation into transform.
	 */
	void readTransform(Object entity, TransformState transform);

	/**
	 * Applies transform to the entity; returns whether it changed.
	 */
	boolean updateTransform(Object entity, TransformState transform, PointerState touchPoint);
}
