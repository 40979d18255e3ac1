// Stand-in for the ads SDK's cubic Bezier helper: one curve segment with flatness and midpoint split.
package com.google.android.gms.ads.a;

import android.graphics.PointF;

public final class a {
	private double x0, y0, x1, y1, x2, y2, x3, y3;

	public a(double x0, double y0, double x1, double y1, double x2, double y2, double x3, double y3) {
		a(x0, y0, x1, y1, x2, y2, x3, y3);
	}

	public void a(double x0, double y0, double x1, double y1, double x2, double y2, double x3, double y3) {
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;
	}

	public double b() {
		return Math.max(distance(x1, y1), distance(x2, y2));
	}

	private double distance(double px, double py) {
		double dx = x3 - x0, dy = y3 - y0;
		double len = Math.hypot(dx, dy);
		if (len == 0) return Math.hypot(px - x0, py - y0);
		return Math.abs(dx * (py - y0) - dy * (px - x0)) / len;
	}

	public double[] c() {
		double ax = (x0 + x1) / 2, ay = (y0 + y1) / 2;
		double bx = (x1 + x2) / 2, by = (y1 + y2) / 2;
		double cx = (x2 + x3) / 2, cy = (y2 + y3) / 2;
		double abx = (ax + bx) / 2, aby = (ay + by) / 2;
		double bcx = (bx + cx) / 2, bcy = (by + cy) / 2;
		double mx = (abx + bcx) / 2, my = (aby + bcy) / 2;
		return new double[] { x0, y0, ax, ay, abx, aby, mx, my, mx, my, bcx, bcy, cx, cy, x3, y3 };
	}

	public PointF a() {
		return new PointF((float) x3, (float) y3);
	}
}
