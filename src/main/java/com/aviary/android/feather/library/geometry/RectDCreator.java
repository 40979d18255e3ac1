/*
 * Parcelable creator for RectD: it builds an empty rectangle, fills its four doubles through
 * readFromParcel, and allocates typed arrays.
 */
package com.aviary.android.feather.library.geometry;

import android.os.Parcel;
import android.os.Parcelable;

final class RectDCreator implements Parcelable.Creator<RectD> {
	@Override
	public RectD createFromParcel( Parcel parcel ) {
		RectD obj = new RectD(); 
		obj.readFromParcel( parcel );
		return obj;
	}

	@Override
	public RectD[] newArray(int size) {
		return new RectD[size];
	}
}
