// Stand-in for the photo-editor SDK's thread helper: it only keeps its context and name.
package com.aviary.android.feather.utils;

import android.content.Context;

public class ThreadUtils {
	private final Context context;
	private final String name;

	public ThreadUtils(Context context, String name) {
		this.context = context;
		this.name = name;
	}
}
