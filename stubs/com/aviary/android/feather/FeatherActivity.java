// Stand-in for the photo-editor SDK's editor screen: no screen and no edits, it writes the source image (size-capped) to the output.
package com.aviary.android.feather;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.aviary.android.feather.library.providers.SessionsProvider;

import java.io.FileOutputStream;
import java.io.IOException;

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

		// sampled down so that neither side passes max-image-size; 0 leaves it whole
		Bitmap bitmap = source == null ? null : com.aviary.android.feather.library.utils.b.a(this, source, maxSize, maxSize, null);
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
