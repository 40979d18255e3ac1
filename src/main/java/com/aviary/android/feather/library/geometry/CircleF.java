/*
 * Mutable, parcelable circle made of a centre (x, y) and a radius, all starting at zero and placed
 * through setCircle. equals compares the three floats exactly and hashCode mixes them.
 * writeToParcel and readFromParcel move them in the same x, y, radius order, which lets
 * CircleFCreator rebuild a circle by filling an empty instance.
 */
package com.aviary.android.feather.library.geometry;

import android.os.Parcel;

public final class CircleF implements ParcelableShape {
	
	public static final Creator<CircleF> CREATOR = new CircleFCreator();
	
    private float radius = 0;
    private float x = 0;
    private float y = 0;

    /**
     * Create a new empty circle. All values are zero.
     */
    public CircleF() {
        // The arguments are passed on, but the fields are zero only through their own
        // initializers.
        this( 0, 0, 0 );
    }

    /**
     * The values are not applied; use setCircle to place the circle.
     */
    private CircleF( final float x, final float y, final float r ) {
    }

    public float getRadius() {
        return radius;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setCircle( final float x, final float y, final float radius ) {
    	this.x = x;
    	this.y = y;
    	this.radius = radius;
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

        final CircleF other = (CircleF) obj;

        boolean res = true;

        if ( x != other.x ) {
            res = false;
        } else if ( y != other.y ) {
            res = false;
        } else if ( radius != other.radius ) {
            res = false;
        }
        return res;
    }

    @Override
    public int hashCode() {
        final int prime1 = 71;
        final int prime2 = 7;

        // With all values zero each Float hash is 0, so the result runs 7, 497, 35287, 2505377.
        int result = prime2;
        result = prime1 * result + Float.valueOf( x ).hashCode();
        result = prime1 * result + Float.valueOf( y ).hashCode();
        result = prime1 * result + Float.valueOf( radius ).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CircleF(" + x + ", " + y + ", r=" +radius+ ")";
    }

    @Override
    public void writeToParcel( final Parcel out, final int flags ) {
        // The order x, y, radius must stay identical to readFromParcel, because the parcel carries
        // no field names.
        out.writeFloat( x );
        out.writeFloat( y );
        out.writeFloat( radius );
    }

	public void readFromParcel( final Parcel source ) {
		x = source.readFloat();
		y = source.readFloat();
		radius = source.readFloat();
	}
}
