// Stand-in for the photo-editor SDK's editor screen: no screen and no edits, it writes the source image (size-capped) to the output.
package com.aviary.android.feather;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.aviary.android.feather.library.providers.SessionsProvider;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FeatherActivity extends Activity {
	private static final String TAG = "FeatherActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Uri source = intent.getData();
		Uri output = intent.getParcelableExtra("output");
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		String formatName = intent.getStringExtra("output-format");
		if (formatName != null) {
			try {
				format = Bitmap.CompressFormat.valueOf(formatName);
			} catch (IllegalArgumentException ignored) {
			}
		}
		int quality = intent.getIntExtra("output-quality", 90);
		int maxSize = intent.getIntExtra("max-image-size", 0);

		Bitmap bitmap = source == null ? null : decode(source, maxSize);
		if (bitmap == null || output == null || output.getPath() == null || !write(bitmap, output.getPath(), format, quality)) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		String sessionId = intent.getStringExtra("output-hires-session-id");
		if (sessionId != null && !sessionId.isEmpty()) {
			try {
				getContentResolver().insert(SessionsProvider.sessionUri(sessionId), null);
			} catch (RuntimeException e) {
				Log.w(TAG, "cannot open session " + sessionId, e);
			}
		}
		setResult(RESULT_OK, new Intent().setData(output));
		finish();
	}

	private Bitmap decode(Uri uri, int maxSize) {
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			try (InputStream in = getContentResolver().openInputStream(uri)) {
				BitmapFactory.decodeStream(in, null, bounds);
			}
			if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
			int longer = Math.max(bounds.outWidth, bounds.outHeight);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = 1;
			while (maxSize > 0 && longer / (opts.inSampleSize * 2) >= maxSize) opts.inSampleSize *= 2;
			Bitmap bitmap;
			try (InputStream in = getContentResolver().openInputStream(uri)) {
				bitmap = BitmapFactory.decodeStream(in, null, opts);
			}
			if (bitmap == null) return null;
			int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
			if (maxSize > 0 && side > maxSize) {
				float scale = (float) maxSize / side;
				int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
				int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
				Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
				if (scaled != bitmap) bitmap.recycle();
				bitmap = scaled;
			}
			return bitmap;
		} catch (Exception | OutOfMemoryError e) {
			Log.w(TAG, "cannot read " + uri, e);
			return null;
		}
	}

	private static boolean write(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			return bitmap.compress(format, quality, out);
		} catch (IOException e) {
			Log.w(TAG, "cannot write " + path, e);
			return false;
		} finally {
			bitmap.recycle();
		}
	}
}
