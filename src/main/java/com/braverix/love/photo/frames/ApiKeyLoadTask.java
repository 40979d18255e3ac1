/*
 * Fetches a string in the background from the activity's base context, then on the main thread
 * stores it as the activity's apiKey and, if it is null, shows an alert asking for the API key
 * meta-data entry in the manifest.
 */
package com.braverix.love.photo.frames;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;

final class ApiKeyLoadTask extends AsyncTask {
	
	private PhotoCaptureActivity activity;

	ApiKeyLoadTask(PhotoCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return com.aviary.android.feather.common.utils.c.a(activity.getBaseContext());
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The cast relies on the background call returning a String or null.
		final String api = (String) result;
		super.onPostExecute(api);
		try {
			Log.i("LovePhotoFrames", "api-key: " + (api != null ? "present" : "missing"));
			// save the api_key.
			activity.apiKey = api;

			// The key is stored before this check, so a missing key leaves apiKey null rather than
			// unchanged.
			if (api == null) {
				new AlertDialog.Builder(activity).setTitle("API-KEY Missing!")
				.setMessage(
						"API-KEY is missing. Did you forget to add the "
								+ "<meta-data android:name='com.aviary.android.feather.v1.API_KEY'"
								+ " android:value='your-api-key' /> inside the <application /> tag of your AndroidManifest.xml file?")
								.show();
			}
		}
		catch (Exception e) {
		}
	}


}
