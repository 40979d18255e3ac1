// Stand-in for the photo-editor SDK's bitmap decode options: only the pixel format.
package com.aviary.android.feather.library.utils;

import android.graphics.Bitmap;

public class f {
	public Bitmap.Config a = Bitmap.Config.ARGB_8888;

	public f() {
	}
}
