package com.aviary.android.feather.library.geometry;

import android.os.Parcelable;

/**
 * A shape that can be written to a Parcel and read back through its CREATOR.
 */
public interface ParcelableShape extends Parcelable {
}
