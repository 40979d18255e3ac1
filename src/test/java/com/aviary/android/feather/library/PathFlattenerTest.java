/*
 * Checks that PathFlattener turns a cubic from (0, 0) to (6, 0) into points along it, and that a
 * tighter tolerance gives more points.
 */
package com.aviary.android.feather.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.aviary.android.feather.library.geometry.PathFlattener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathFlattenerTest {

	private static PathFlattener curve(double tolerance) {
		PathFlattener path = new PathFlattener(tolerance);
		path.moveTo(0, 0);
		path.cubicTo(3, 3, 6, 0);
		return path;
	}

	@Test
	public void aCurveFlattensToPointsEndingAtItsEnd() {
		PathFlattener path = curve(0.001);
		int size = path.size();
		// The first nextPoint is null and the second is the start, so the loop from 2 reads the
		// remaining size - 2 points.
		assertNull(path.nextPoint());
		assertEquals(new PointF(0, 0), path.nextPoint());
		PointF point = null;
		for (int i = 2; i < size; i++) {
			point = path.nextPoint();
			// the curve from (0, 0) to (6, 0) rises to 1.5 at its middle
			assertTrue(point.y >= 0 && point.y <= 1.5f + 1e-4f);
		}
		// The last point read is the curve's end, (6, 0), within 1e-4.
		assertEquals(6, point.x, 1e-4);
		assertEquals(0, point.y, 1e-4);
	}

	@Test
	public void aSmallerToleranceGivesMorePoints() {
		// 0.001 must produce more points than 0.5 for the same curve.
		assertTrue(curve(0.001).size() > curve(0.5).size());
	}
}
