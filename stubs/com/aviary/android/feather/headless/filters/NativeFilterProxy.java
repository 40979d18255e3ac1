// Stand-in for the photo-editor engine's native setup: there is no native library, so it only checks the context.
package com.aviary.android.feather.headless.filters;

import android.content.Context;

import com.aviary.android.feather.headless.b;

public final class NativeFilterProxy {
	private static volatile boolean ready;

	private NativeFilterProxy() {
	}

	public static void a(Context context) throws b {
		if (context == null) throw new b("Cannot initialize the engine without a context");
		ready = true;
	}
}
