package com.aviary.android.feather.library.geometry;

import android.os.Parcel;

/**
 * A rectangle in doubles. It parcels as left, top, right, bottom, which is not the order the
 * fields are declared in.
 */
public final class RectD implements ParcelableShape {

	public static final Creator<RectD> CREATOR = new RectDCreator();

    /**
     * The X coordinate of the left side of the rectangle
     */
    public double left = 0;

    /**
     * The Y coordinate of the bottom of the rectangle
     */
    public double bottom;

    /**
     * The X coordinate of the right side of the rectangle
     */
    public double right;

    /**
     * The Y coordinate of the top of the rectangle
     */
    public double top = 0;

    /**
     * Create a new empty rectangle. All values are zero.
     */
    public RectD() {
    }

    /**
     * Create a new rectangle with the specified coordinates. Note: no range checking is performed, so the caller must
     * ensure that left <= right and top <= bottom.
     * 
     * @param left
     *            The X coordinate of the left side of the rectangle
     * @param top
     *            The Y coordinate of the top of the rectangle
     * @param right
     *            The X coordinate of the right side of the rectangle
     * @param bottom
     *            The Y coordinate of the bottom of the rectangle
     */
    public RectD( final double left, final double top, final double right, final double bottom ) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copy the coordinates from src into this rectangle.
     * 
     * @param r
     *            The rectangle whose coordinates are copied into this rectangle.
     */
    public RectD( final RectD r ) {
        // Reads r's fields directly, so a null r throws NullPointerException.
        this.left = r.left;
        this.top = r.top;
        this.right = r.right;
        this.bottom = r.bottom;
    }

    /**
     * @return the rectangle's height
     */
    public final double getHeight() {
        // Negative when top is greater than bottom; getWidth likewise when left is greater than
        // right. Call normalize first for non-negative sizes.
        return bottom - top;
    }

    /**
     * @return the rectangle's width
     */
    public final double getWidth() {
        return right - left;
    }

    /**
     * Offset the rectangle by adding dx to its left and right coordinates, and adding dy to its top and bottom
     * coordinates.
     * 
     * @param dx
     *            The amount to add to the rectangle's left and right coordinates
     * @param dy
     *            The amount to add to the rectangle's top and bottom coordinates
     */
    public void offset( final double dx, final double dy ) {
        // Moves the rectangle without changing its width or height; e.g. (0, 0, 10, 5) offset by
        // (2, 3) gives (2, 3, 12, 8).
        left += dx;
        top += dy;
        right += dx;
        bottom += dy;
    }
    
    public void setRect( final double x1, final double y1, final double x2, final double y2 ) {
        left = x1;
        top = y1;
        right = x2;
        bottom = y2;
    }

    /**
     * Returns true if the specified rectangle r is inside or equal to this rectangle.
     */
    public boolean contains( final RectD r ) {
        // An empty or inverted rectangle contains nothing, not even itself. Edges may touch: (0,
        // 0, 10, 10) contains (2, 2, 10, 5).
        return ( // check for empty first
                left < right && top < bottom
                // now check for containment
                        && left <= r.left && top <= r.top && right >= r.right && bottom >= r.bottom );
    }

    /**
     * Inset the rectangle by (dx,dy). If dx is positive, then the sides are moved inwards, making the rectangle
     * narrower. If dx is negative, then the sides are moved outwards, making the rectangle wider. The same holds true
     * for dy and the top and bottom.
     * 
     * @param dx
     *            The amount to add(subtract) from the rectangle's left(right)
     * @param dy
     *            The amount to add(subtract) from the rectangle's top(bottom)
     */
    public void inset( final double dx, final double dy ) {
        // E.g. (0, 0, 10, 10) inset by (2, 3) gives (2, 3, 8, 7). Insetting by more than half the
        // width leaves left greater than right: inset(6, 0) gives left 6, right 4.
        left += dx;
        top += dy;
        right -= dx;
        bottom -= dy;
    }

    /**
     * Copy the coordinates from r into this rectangle.
     * 
     * @param r
     *            The rectangle whose coordinates are copied into this rectangle.
     */
    public final void setFrom( final RectD r ) {
        this.left = r.left;
        this.top = r.top;
        this.right = r.right;
        this.bottom = r.bottom;
    }
    
    /**
     * If the rectangle's coordinates are reversed, swap the coordinates so that left <= right and top <= bottom.
     */
    public void normalize() {
        // Each axis is swapped on its own; e.g. (10, 0, 0, 5) becomes (0, 0, 10, 5).
        if ( this.left > right ) {
            final double temp = this.left;
            this.left = right;
            this.right = temp;
        }
        if ( this.top > bottom ) {
            final double temp = this.top;
            this.top = bottom;
            this.bottom = temp;
        }
    }
    
    /**
     * Must read in the order writeToParcel writes: left, top, right, bottom.
     */
    public void readFromParcel( final Parcel in ) {
        left = in.readDouble();
        top = in.readDouble();
        right = in.readDouble();
        bottom = in.readDouble();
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

        final RectD other = (RectD) obj;

        boolean res = true;

        // Fields are compared in the same order in which they feed hashCode.
        if ( this.left != other.left ) {
            res = false;
        } else if ( this.top != other.top ) {
            res = false;
        } else if ( this.right != other.right ) {
            res = false;
        } else if ( this.bottom != other.bottom ) {
            res = false;
        }
        return res;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 0;
        result = prime * result + Double.valueOf( left ).hashCode();
        result = prime * result + Double.valueOf( top ).hashCode();
        result = prime * result + Double.valueOf( right ).hashCode();
        result = prime * result + Double.valueOf( bottom ).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RectD(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }

    @Override
    public void writeToParcel( final Parcel out, final int flags ) {
        out.writeDouble( left );
        out.writeDouble( top );
        out.writeDouble( right );
        out.writeDouble( bottom );
    }

}
