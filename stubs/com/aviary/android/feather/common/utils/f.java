// Stand-in for the photo-editor SDK's platform check: whether to read a content Uri as a stream.
package com.aviary.android.feather.common.utils;

import android.os.Build;

public final class f {
	private f() {
	}

	public static boolean b() {
		return Build.VERSION.SDK_INT >= 19;
	}
}
