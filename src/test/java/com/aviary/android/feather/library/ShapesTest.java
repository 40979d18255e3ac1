/*
 * Checks that CircleF, LineF and RectD come back equal from a Parcel, where a LineF crosses a
 * RectF, and RectD's setRect, contains and normalize.
 */
package com.aviary.android.feather.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.aviary.android.feather.library.geometry.CircleF;
import com.aviary.android.feather.library.geometry.LineF;
import com.aviary.android.feather.library.geometry.RectD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapesTest {

	private static Parcelable readBack(Parcelable shape) {
		Parcel parcel = Parcel.obtain();
		// writeParcelable stores the class before the fields, so reading back with the shape's
		// class loader rebuilds the same type once the position is rewound to 0.
		parcel.writeParcelable(shape, 0);
		parcel.setDataPosition(0);
		return parcel.readParcelable(shape.getClass().getClassLoader());
	}

	@Test
	public void eachShapeComesBackFromAParcel() {
		CircleF circle = new CircleF();
		circle.setCircle(1, 2, 3);
		assertEquals(circle, readBack(circle));
		LineF line = new LineF(1, 2, 3, 4);
		assertEquals(line, readBack(line));
		RectD rect = new RectD(1, 2, 3, 4);
		assertEquals(rect, readBack(rect));

		Parcel parcel = Parcel.obtain();
		// Written directly, a RectD's parcel holds its four values as doubles in constructor
		// order: 1, 2, 3, 4.
		rect.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		for (double side : new double[] { 1, 2, 3, 4 }) {
			assertEquals(side, parcel.readDouble(), 0);
		}
	}

	@Test
	public void aLineMeetsARectangleTwiceOnceOrNever() {
		RectF rect = new RectF(0, 0, 10, 10);
		// A line across the whole square yields two points, the one at x = 10 first and then the
		// one at x = 0.
		PointF[] across = new LineF(-5, 5, 15, 5).intersectRect(rect);
		assertEquals(new PointF(10, 5), across[0]);
		assertEquals(new PointF(0, 5), across[1]);
		// A line that starts inside and leaves yields one point, (10, 5).
		PointF[] ending = new LineF(5, 5, 15, 5).intersectRect(rect);
		assertEquals(1, ending.length);
		assertEquals(new PointF(10, 5), ending[0]);
		// A vertical line at x = 20 misses the square and gives null, not an empty array.
		assertNull(new LineF(20, 0, 20, 10).intersectRect(rect));
	}

	@Test
	public void rectangleRules() {
		RectD rect = new RectD();
		rect.setRect(1, 2, 3, 4);
		assertEquals(new RectD(1, 2, 3, 4), rect);

		// A rectangle that shares edges with the outer one still counts as contained.
		assertTrue(new RectD(0, 0, 10, 10).contains(new RectD(2, 2, 10, 5)));
		// An empty rectangle contains nothing, not even another empty one.
		assertFalse(new RectD(0, 0, 0, 0).contains(new RectD(0, 0, 0, 0)));
		// A reversed rectangle, with left greater than right, contains nothing until it is
		// normalized.
		assertFalse(new RectD(10, 10, 0, 0).contains(new RectD(2, 2, 5, 5)));

		RectD reversed = new RectD(10, 5, 0, 0);
		// Swaps the sides so that left <= right and top <= bottom: (10, 5, 0, 0) becomes (0, 0,
		// 10, 5).
		reversed.normalize();
		assertEquals(new RectD(0, 0, 10, 5), reversed);
	}
}
