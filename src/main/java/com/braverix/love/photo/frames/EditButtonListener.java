/*
 * Opens the captured photo in FeatherActivity when a photo URI exists and external storage is
 * mounted. It builds a timestamped JPEG path inside the activity's pictureDir and stores it in
 * outputPath. It then starts the editor for result, passing the source URI, output file, format
 * and size limits. It reads apiKey, which ApiKeyLoadTask fills in asynchronously, and writes
 * sessionId back to the activity. Without a mounted card it shows dialog 1, and without an
 * existing pictureDir it shows an alert.
 */
package com.braverix.love.photo.frames;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.aviary.android.feather.FeatherActivity;

import java.io.File;

final class EditButtonListener implements View.OnClickListener {
	
	private PhotoCaptureActivity activity;

	EditButtonListener(PhotoCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Opens the captured photo in the Aviary editor
		
		if (activity.photoUri != null) {
			Uri uri = activity.photoUri;

			Log.d("LovePhotoFrames", "uri: " + uri);

			// check if the external memory is available
			boolean extStore = android.os.Environment.MEDIA_MOUNTED.equals(
					android.os.Environment.getExternalStorageState());

			if (!extStore) {
				// No Storage Card found
				activity.showDialog(1);
			}
			else {
				// Output file on external storage as jpg image
				File file = null;
				if (activity.pictureDir != null && activity.pictureDir.exists()){
					// The millisecond timestamp gives each edit its own file name, as long as
					// clicks are at least a millisecond apart.
					file = new File(activity.pictureDir, "love_photo_frame_" + System.currentTimeMillis() + ".jpg");
				}

				if (file != null) {
					activity.outputPath = file.getAbsolutePath();

					Intent newIntent = new Intent(activity, FeatherActivity.class);
					newIntent.setData(uri);
					newIntent.putExtra("output", Uri.parse("file://" + activity.outputPath));
					newIntent.putExtra("output-format", Bitmap.CompressFormat.JPEG.name());
					newIntent.putExtra("output-quality", 90);
					newIntent.putExtra("white-label", true);

					DisplayMetrics metrics = new DisplayMetrics();
					activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
					// Caps the editor image at the longer screen side divided by 1.2, truncated to
					// an int. For example, a 1920x1080 display gives 1920 / 1.2 = 1600.
					newIntent.putExtra("max-image-size", (int) (Math.max(metrics.widthPixels, metrics.heightPixels) / 1.2f));
					// The input text is the current time in milliseconds followed by apiKey. If
					// the key has not loaded yet, the text ends in "null".
					activity.sessionId = com.aviary.android.feather.common.utils.e.a(System.currentTimeMillis() + activity.apiKey);

					Log.d("LovePhotoFrames", "session: " + activity.sessionId + ", size: " + activity.sessionId.length());
					newIntent.putExtra("output-hires-session-id", activity.sessionId);
					newIntent.putExtra("save-on-no-changes", true);
					newIntent.putExtra("extra-api-key-secret", "YOUR_AVIARY_API_SECRET");

					// PhotoCaptureActivity.onActivityResult acts only on request code 100, so the
					// result for 99 matches no case there.
					activity.startActivityForResult(newIntent, 99);
				}
				else {
					new AlertDialog.Builder(activity).setTitle(android.R.string.dialog_alert_title)
					.setMessage("Failed to create a new File")
					.show();
				}
			}
		}
	}
}
