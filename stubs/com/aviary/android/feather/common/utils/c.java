// Stand-in for the photo-editor SDK's API key reader: the key from the manifest's application meta-data.
package com.aviary.android.feather.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class c {
	private static final String KEY = "com.aviary.android.feather.v1.API_KEY";

	private c() {
	}

	public static String a(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.getString(KEY);
		} catch (Exception e) {
			return null;
		}
	}
}
