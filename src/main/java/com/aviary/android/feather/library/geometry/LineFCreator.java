/*
 * Parcelable creator for LineF: it creates an all-zero line, fills its endpoints from the parcel
 * through readFromParcel, and allocates typed arrays.
 */
package com.aviary.android.feather.library.geometry;

import android.os.Parcel;
import android.os.Parcelable;

final class LineFCreator implements Parcelable.Creator<LineF> {
	@Override
	public LineF createFromParcel( Parcel parcel ) {
		LineF obj = new LineF(); 
		obj.readFromParcel( parcel );
		return obj;
	}

	@Override
	public LineF[] newArray(int size) {
		return new LineF[size];
	}
}
