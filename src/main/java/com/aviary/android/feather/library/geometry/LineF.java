/*
 * Mutable, parcelable line segment held as two PointF objects that are updated in place, never
 * replaced. intersectRect tests the segment against each edge of a RectF through intersectSegment
 * and returns up to two crossing points. equals, hashCode, toString and the parcel methods all use
 * the four coordinates in start-then-end order. LineFCreator rebuilds a segment by filling an
 * all-zero instance through readFromParcel.
 */
package com.aviary.android.feather.library.geometry;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;

public final class LineF implements ParcelableShape {
	
	public static final Creator<LineF> CREATOR = new LineFCreator();
	 
    private final PointF end = new PointF( 0, 0 );
    private final PointF start = new PointF( 0, 0 );

    /**
     * Create a new empty line. All values are zero.
     */
    public LineF() {
        this( 0, 0, 0, 0 );
    }

    /**
     * Create a new line from (x1, y1) to (x2, y2).
     */
    public LineF( final float x1, final float y1, final float x2, final float y2 ) {
    	start.set( x1, y1 );
    	end.set( x2, y2 );
    }
    
    public void setLine( final float x1, final float y1, final float x2, final float y2 ) {
    	start.set( x1, y1 );
    	end.set( x2, y2 );
    }
    
    public void reset() {
    	start.set( 0, 0 );
    	end.set( 0, 0 );
    }
    
    // intersection of this line with the segment (x1, y1) - (x2, y2), or null
    private PointF intersectSegment( final float x1, final float y1, final float x2, final float y2 ) {
		PointF intersection = null;
		
        // ua is the crossing's position along start to end, and ub its position along the given
        // segment, both as fractions. Example: start (0,0) and end (10,10) against (0,5)-(10,5)
        // give denom -100, ua = ub = 0.5 and the point (5,5).
        double denom = (y2 - y1)*(end.x - start.x) - (x2 - x1)*(end.y - start.y);
        
        double ua = ((x2 - x1)*(start.y - y1) - (y2 - y1)*(start.x - x1))/denom;
        double ub = ((end.x - start.x)*(start.y - y1) - (end.y - start.y)*(start.x - x1))/denom;
        
        // A zero denom means the two are parallel or collinear, so overlapping collinear pairs
        // also return null.
        if( denom == 0 )
            return null;
            
        // Both fractions must lie within 0..1, so this line counts as a finite segment, not an
        // infinite line.
        if (!((ua >= 0) && (ua <= 1) && (ub >= 0) && (ub <= 1)))
            return null;
            
        intersection = new PointF();
        intersection.x = (float) ( start.x + (end.x - start.x)*ua );
        intersection.y = (float) ( start.y + (end.y - start.y)*ua );
        
        return intersection;
    }
    
    /**
     * Edges are tried in the order top, right, bottom, left. Bottom and left are skipped once two
     * points are found, which keeps count within the two-slot array. The result is a two-element
     * array, a one-element array, or null when nothing crosses. A segment through a corner is
     * reported by both edges that meet there, so the two entries can be equal.
     */
    public PointF[] intersectRect( final RectF r ) {
     	PointF[] intersections = new PointF[2];
     	PointF intersection;
     	int count = 0;
         
     	intersection = intersectSegment( r.left, r.top, r.right, r.top );
     	
     	if (intersection != null) {
     		intersections[count] = intersection;
     		count += 1;
     	}
     	
     	intersection = intersectSegment( r.right, r.top, r.right, r.bottom );
     	
     	if (intersection != null) {
     		intersections[count] = intersection;
     		count += 1;
     	}
     	
         if (count < 2) {
         	intersection = intersectSegment( r.left, r.bottom, r.right, r.bottom );
         	
         	if (intersection != null) {
         		intersections[count] = intersection;
         		count += 1;
         	}
         }
         
         if (count < 2) {
             intersection = intersectSegment( r.left, r.top, r.left, r.bottom );
             	
             if (intersection != null) {
             	intersections[count] = intersection;
             	count += 1;
             }
         }
         
         if(count == 2)
         	return intersections;
         else if(count == 1)
         	return new PointF[] { intersections[0] };
         else
         	return null;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals( final Object obj ) {
        if ( this == obj ) {
            return true;
        }
        if ( obj == null || getClass() != obj.getClass() ) {
            return false;
        }

        final LineF other = (LineF) obj;

        boolean res = true;

        if ( start.x != other.start.x ) {
            res = false;
        } else if ( start.y != other.start.y ) {
            res = false;
        } else if ( end.x != other.end.x ) {
            res = false;
        } else if ( end.y != other.end.y ) {
            res = false;
        }
        return res;
    }

    @Override
    public int hashCode() {
        final int prime1 = 37;
        final int prime2 = 17;

        int result = prime2;
        // For the all-zero line the result runs 17, 629, 23273, 861101, 31860737.
        result = prime1 * result + Float.valueOf( start.x ).hashCode();
        result = prime1 * result + Float.valueOf( start.y ).hashCode();
        result = prime1 * result + Float.valueOf( end.x ).hashCode();
        result = prime1 * result + Float.valueOf( end.y ).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LineF(" + start.x + ", " + start.y + " - " + end.x + ", " + end.y + ")";
    }

    @Override
    public void writeToParcel( final Parcel out, final int flags ) {
        // Written start then end, the same order readFromParcel reads, whatever the order of the
        // field declarations.
        out.writeFloat( start.x );
        out.writeFloat( start.y );
        out.writeFloat( end.x );
        out.writeFloat( end.y );
    }

	public void readFromParcel( final Parcel source ) {
		start.x = source.readFloat();
		start.y = source.readFloat();
		end.x = source.readFloat();
		end.y = source.readFloat();
	}
}
