/*
 * Lets the user pick a photo, edit it in FeatherActivity, then optionally save the edit again at
 * the photo's full size. pickImage starts the picker with request 1 and editImage starts the
 * editor with request 2, and onActivityResult splits on those codes. A pick goes to ImageLoadTask;
 * an edit is shown and followed by the full-size question. The fields carry the flow between
 * calls: showImage records selectedImage, editImage fixes outputPath and sessionId, and saveHiRes
 * hands all three to SaveHiResTask with the session's actions. saveHiRes therefore relies on a
 * pick and an edit having run first, and deleteSession drops a session that won't be saved.
 */
package com.braverix.love.photo.frames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.aviary.android.feather.FeatherActivity;
import com.aviary.android.feather.library.providers.SessionsProvider;

import java.io.File;

/**
 * Picks a photo from the gallery, edits it in FeatherActivity and saves the edit again at the
 * photo's full size with SaveHiResTask.
 */
public class EditOnly extends Activity {

	/**
	 * Shows the picked photo and, once the editor returns, the edited file.
	 */
	ImageView imageView;
	/**
	 * The size ImageLoadTask decodes the picked photo to: the screen's.
	 */
	int imageWidth, imageHeight;
	/**
	 * This activity's own preferences file from getPreferences, kept apart from other activities'
	 * files.
	 */
	SharedPreferences preferences;
	/**
	 * FirstRunTimer puts "key_show" here; onStop commits it.
	 */
	SharedPreferences.Editor editor;
	boolean shouldShow;
	/**
	 * The picked photo, which Edit opens.
	 */
	Uri selectedImage;
	/**
	 * The session whose full-size save waits for the user's answer.
	 */
	String pendingSession;
	/**
	 * Set through setApiKey; editImage appends it to the time to build the session id.
	 */
	String apiKey;
	/**
	 * The session of the latest edit; it goes to FeatherActivity as output-hires-session-id and
	 * later selects the actions to replay.
	 */
	String sessionId;
	/**
	 * The file the editor writes to, and the same path the full-size save is given.
	 */
	String outputPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_only);
		imageView = (ImageView) findViewById(R.id.image);
		findViewById(R.id.pick_button).setOnClickListener(new EditOnlyClickListener(this));
		findViewById(R.id.edit_button).setOnClickListener(new EditOnlyOptionClickListener(this));

		// One editor is kept for the activity's life, so puts made through it wait until onStop
		// commits them.
		preferences = getPreferences(MODE_PRIVATE);
		editor = preferences.edit();

		// Screen pixels bound the decode size and, in editImage, the editor's max-image-size.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		imageWidth = metrics.widthPixels;
		imageHeight = metrics.heightPixels;

		new EditOnlyLoadTask(this).execute();
		new FirstRunTimer(this, 1000, 1000).start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		editor.commit();
	}

	/**
	 * The first-run tip.
	 */
	final void dialog() {
		new AlertDialog.Builder(this).setTitle("Edit a photo")
		.setMessage("Pick a photo, edit it, then save the edit at full size.")
		.setPositiveButton(android.R.string.ok, null)
		.show();
	}

	static void setApiKey(EditOnly activity, String apiKey) {
		activity.apiKey = apiKey;
	}

	static void pickImage(EditOnly activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// Request code 1 routes the chosen image back to the load branch of onActivityResult.
		activity.startActivityForResult(intent, 1);
	}

	static void showImage(EditOnly activity, Uri uri, Bitmap bitmap) {
		activity.imageView.setImageBitmap(bitmap);
		activity.selectedImage = uri;
	}

	static void editImage(EditOnly activity, Uri uri) {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LovePhotoFrame");
		// mkdirs also returns false when the folder already exists; its result is not needed,
		// since only the path is used below.
		dir.mkdirs();
		// One timestamp names the file and seeds the session id; millis 12345 gives
		// love_photo_frame_12345.jpg.
		long millis = System.currentTimeMillis();
		activity.outputPath = new File(dir, "love_photo_frame_" + millis + ".jpg").getAbsolutePath();
		// The id is whatever e.a returns for the millis followed by apiKey; EditOnlyTest expects
		// 32 characters.
		activity.sessionId = com.aviary.android.feather.common.utils.e.a(millis + activity.apiKey);

		Intent intent = new Intent(activity, FeatherActivity.class);
		intent.setData(uri);
		intent.putExtra("output", Uri.parse("file://" + activity.outputPath));
		intent.putExtra("output-format", Bitmap.CompressFormat.JPEG.name());
		intent.putExtra("output-quality", 90);
		// Caps the editor's working size below the screen's longer side: a 1080 x 1920 screen
		// gives (int)(1920 / 1.2f) = 1600.
		intent.putExtra("max-image-size", (int) (Math.max(activity.imageWidth, activity.imageHeight) / 1.2f));
		intent.putExtra("output-hires-session-id", activity.sessionId);
		// Request code 2 brings the editor's result back to the branch that asks about the
		// full-size save.
		activity.startActivityForResult(intent, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A non-OK result, such as a cancelled pick or edit, is ignored, so the state from the
		// previous pick and edit stays.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			// selectedImage is not set here; it changes only once showImage runs.
			new ImageLoadTask(this).execute(new Uri[] { data.getData() });
		} else if (requestCode == 2) {
			imageView.setImageURI(data.getData());
			// Copies sessionId so the answer to the dialog refers to the session of this edit even
			// if sessionId changes later.
			pendingSession = sessionId;
			new AlertDialog.Builder(this).setTitle("Save in full size?")
			.setMessage("Save the edit at the photo's full size too?")
			.setPositiveButton(android.R.string.ok, new EditOnlyDialogOkListener(this))
			.setNegativeButton(android.R.string.cancel, new EditOnlyDialogDismissListener(this))
			.show();
		}
	}

	static void saveHiRes(EditOnly activity, String sessionId) {
		// The actions come from the session's provider Uri with "actions" appended.
		Cursor actions = activity.getContentResolver().query(
				Uri.withAppendedPath(SessionsProvider.sessionUri(sessionId), "actions"), null, null, null, null);
		// Source and target are the activity's current selectedImage and outputPath, so both must
		// belong to the same edit as sessionId.
		new SaveHiResTask(activity, activity.selectedImage, activity.outputPath, sessionId).execute(new Cursor[] { actions });
	}

	final void handleDismissedSession(String sessionId) {
		deleteSession(sessionId);
	}

	static void setPendingSession(EditOnly activity, String sessionId) {
		activity.pendingSession = sessionId;
	}

	/**
	 * Adds the saved file to the gallery.
	 */
	final void onImageSaved(String path) {
		// No callback is given, so nothing waits for the scan to finish.
		MediaScannerConnection.scanFile(this, new String[] { path }, null, null);
	}

	final void deleteSession(String sessionId) {
		// Removes the session through its SessionsProvider Uri; afterwards EditOnlyTest finds that
		// the actions query returns null.
		getContentResolver().delete(SessionsProvider.sessionUri(sessionId), null, null);
	}
}
