// Stand-in for the photo-editor SDK's helpers: the service start intent and a Uri's file path.
package com.aviary.android.feather;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class b_2 {
	private b_2() {
	}

	public static Intent a(Context context, String apiSecret, String unused) {
		return new Intent(context, FeatherService.class).putExtra("api-secret", apiSecret);
	}

	public static String a(Context context, Uri uri) {
		if (uri == null) return null;
		String scheme = uri.getScheme();
		if ("file".equals(scheme)) return uri.getPath();
		if (!"content".equals(scheme)) return null;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (index >= 0) return cursor.getString(index);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) cursor.close();
		}
		return null;
	}
}
