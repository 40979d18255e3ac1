/*
 * Turns path commands into a queue of points. moveTo queues a null marker and then the start
 * point, and lineTo queues its end point. cubicTo takes one control point and an end point, raises
 * them to cubic control points and passes them to flatten. flatten recurses on the halves of
 * curve.c() while curve.b() exceeds tolerance, and otherwise queues curve.a(). lastPoint carries
 * the current position between calls.
 */
package com.aviary.android.feather.library.geometry;

import android.graphics.PointF;

import com.google.android.gms.ads.a.a;

import java.util.LinkedList;

public final class PathFlattener {

	private static double defaultTolerance = 0.001F;
	private double tolerance;
	private a curve;
	private PointF lastPoint;
	private LinkedList points = new LinkedList();
	
	public PathFlattener() {
		this( defaultTolerance ); 
	}
	
	public PathFlattener( double tolerance ) {
		this.tolerance = tolerance;
		curve = new a( 0, 0, 0, 0, 0, 0, 0, 0 );
		lastPoint = new PointF( 0, 0 );
	}
	
	public PointF nextPoint() {
		PointF point;
		
		synchronized( points ) {
			// remove() takes the head, so points come out in insertion order; it throws
			// NoSuchElementException on an empty queue, and a null result is a moveTo marker.
			point = (PointF) points.remove();
		}
		return point;
	}
	
	public void moveTo( float x, float y ) {
		synchronized( points ) {
			lastPoint.set( x, y );
			
			points.add( null );
			points.add( new PointF( x, y ) );
		}
	}
	
	public void cubicTo( float x1, float y1, float x2, float y2 ) {
		// Example: from (0,0) with control (3,3) and end (6,0), the cubic control points come out
		// as (2,2) and (4,2).
		PointF p0 = new PointF( lastPoint.x, lastPoint.y );
		PointF p1 = new PointF( x1, y1 );
		PointF p2 = new PointF( x2, y2 );
		
		// control points of the cubic curve equivalent to the quadratic one
		double qx1 = 1.0 / 3.0 * p0.x + 2.0 / 3.0 * p1.x;
		double qy1 = 1.0 / 3.0 * p0.y + 2.0 / 3.0 * p1.y;
		
		double qx2 = 2.0 / 3.0 * p1.x + 1.0 / 3.0 * p2.x;
		double qy2 = 2.0 / 3.0 * p1.y + 1.0 / 3.0 * p2.y;
		
		lastPoint.set( x2, y2 );
		flatten( p0.x, p0.y, qx1, qy1, qx2, qy2, p2.x, p2.y );
	}
	
	public void lineTo( float x, float y ) {
		synchronized( points ) {
			points.add( new PointF(x, y) );
			lastPoint.set( x, y );
		}
	}
	
	public int size() {
		synchronized( points ) {
			return points.size();	
		}
	}
	
	private void flatten( double x0, double y0, double x1, double y1, double x2, double y2, double x3, double y3 ) {
		
		curve.a( x0, y0, x1, y1, x2, y2, x3, y3 );
		
		// The 16-value array is read as two groups of eight coordinates, recursed on first then
		// second, so queued points keep their path order.
		if( curve.b() > tolerance ) {
			double subdivide[] = curve.c();
			
			flatten( subdivide[0], subdivide[1], subdivide[2], subdivide[3], subdivide[4], subdivide[5], subdivide[6], subdivide[7] );
			flatten( subdivide[8], subdivide[9], subdivide[10], subdivide[11], subdivide[12], subdivide[13], subdivide[14], subdivide[15] );			
		}
		else {
			synchronized( points ) {
				points.add( curve.a() );
			}
		}		
	}

}
