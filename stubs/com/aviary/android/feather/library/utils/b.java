// Stand-in for the photo-editor SDK's bitmap loader: decodes a Uri sampled down to fit a size.
package com.aviary.android.feather.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public final class b {
	private b() {
	}

	public static Bitmap a(Context context, Uri uri, int width, int height, f options) {
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				BitmapFactory.decodeStream(in, null, bounds);
			}
			if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
			int sample = 1;
			while ((width > 0 && ceilDiv(bounds.outWidth, sample) > width) || (height > 0 && ceilDiv(bounds.outHeight, sample) > height)) sample *= 2;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = sample;
			opts.inPreferredConfig = options != null && options.a != null ? options.a : Bitmap.Config.ARGB_8888;
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				return BitmapFactory.decodeStream(in, null, opts);
			}
		} catch (Exception | OutOfMemoryError e) {
			return null;
		}
	}

	private static int ceilDiv(int value, int divisor) {
		return (value + divisor - 1) / divisor;
	}
}
