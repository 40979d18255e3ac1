/*
 * Parcelable creator for CircleF: it builds an empty circle, fills it from the parcel through
 * readFromParcel, and allocates typed arrays.
 */
package com.aviary.android.feather.library.geometry;

import android.os.Parcel;
import android.os.Parcelable;

final class CircleFCreator implements Parcelable.Creator<CircleF> {
	@Override
	public CircleF createFromParcel( Parcel parcel ) {
		CircleF obj = new CircleF(); 
		obj.readFromParcel( parcel );
		return obj;
	}

	@Override
	public CircleF[] newArray(int size) {
		return new CircleF[size];
	}
}
