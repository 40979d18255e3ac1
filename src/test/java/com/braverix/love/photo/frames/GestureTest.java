/*
 * Drives the framing screen's photo view with made-up touch events under Robolectric and checks
 * how the touched photo moves, scales and turns. Before each test the photo is found by a hit test
 * at (160, 235), and its centre is pinned there. The tests then build MotionEvents from x,y pairs
 * through touch and dispatch them to the view, reading the photo's centre, scale and rotation
 * afterwards.
 */
package com.braverix.love.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {

	/**
	 * Action code for a second pointer going down: pointer index 1 is shifted into the index bits
	 * and or-ed into ACTION_POINTER_DOWN, so 5 | (1 << 8) gives 261.
	 */
	private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	private MultiTouchView view;
	private TransformableBitmap photo;

	@Before
	public void showAPhoto() throws Exception {
		view = Flow.framing().findViewById(R.id.MtImage);
		PointerState centre = new PointerState();
		// A single pointer at (160, 235) serves only as the hit test that picks the photo; the
		// cast assumes the entity found there is a TransformableBitmap.
		PointerState.set(centre, 1, new float[] { 160 }, new float[] { 235 }, new float[] { 1 }, new int[] { 0 }, 0, true, 0);
		photo = (TransformableBitmap) view.findTouchedEntity(centre);
		assertEquals(160, photo.getCenterX(), 0);
		assertEquals(235, photo.getCenterY(), 0);
	}

	private boolean touch(int action, float... xy) {
		// Coordinates come as x,y pairs, so pointer i sits at xy[2i], xy[2i+1] and gets id i; an
		// odd trailing value is dropped by the integer division.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		// Returns whether the view consumed the event; times, meta state and flags are zero and
		// both precisions are 1.
		return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void oneFingerDragsThePhoto() {
		// Drag by (+40, +20) from a point off the centre: the centre goes from (160, 235) to (200,
		// 255), so the photo keeps the finger's offset instead of jumping under it.
		touch(MotionEvent.ACTION_DOWN, 150, 230);
		touch(MotionEvent.ACTION_MOVE, 190, 250);
		touch(MotionEvent.ACTION_UP, 190, 250);
		assertEquals(200, photo.getCenterX(), 0.01);
		assertEquals(255, photo.getCenterY(), 0.01);
	}

	@Test
	public void twoFingersSpreadToTwiceTheSpanAndTurnedScaleAndTurnThePhoto() {
		// The fingers start 60 apart on a horizontal line through the centre and end 120 apart on
		// a vertical one with the same midpoint (160, 235), so the span doubles to scale 2, the
		// line turns a quarter turn (PI/2) and centre x stays at 160.
		touch(MotionEvent.ACTION_DOWN, 130, 235);
		touch(SECOND_DOWN, 130, 235, 190, 235);
		touch(MotionEvent.ACTION_MOVE, 160, 175, 160, 295);
		assertEquals(2, photo.getScale(), 0.01);
		assertEquals(Math.PI / 2, photo.getRotation(), 0.01);
		assertEquals(160, photo.getCenterX(), 0.01);
	}

	@Test
	public void aTouchOutsideThePhotoMovesNothing() {
		// (160, 20) lies off the photo, so the view must refuse the down, and the later move must
		// not drag it.
		assertFalse(touch(MotionEvent.ACTION_DOWN, 160, 20));
		touch(MotionEvent.ACTION_MOVE, 100, 300);
		assertEquals(160, photo.getCenterX(), 0);
		assertEquals(235, photo.getCenterY(), 0);
	}
}
