// Stand-in for the photo-editor engine's image size caps, in megapixels.
package com.aviary.android.feather.headless.utils;

public enum a {
	Mp5(5), Mp10(10), Mp15(15), Mp30(30);

	public final int megapixels;

	a(int megapixels) {
		this.megapixels = megapixels;
	}
}
