/*
 * From aboutpage, resets "value1" to 0 and opens PhotoCaptureActivity.
 */
package com.braverix.love.photo.frames;

import android.content.Intent;
import android.view.View;

final class FirstButtonClickListener implements View.OnClickListener {
	
	private aboutpage activity;

	FirstButtonClickListener(aboutpage activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// PhotoCaptureActivity opens the camera by itself while "value1" is 0.
		MainFrameActivity.prefsEditor.putInt("value1", 0).commit();
		// The commit comes first so that PhotoCaptureActivity already reads 0 when it starts;
		// aboutpage stays underneath.
		activity.startActivity(new Intent(activity, PhotoCaptureActivity.class));
	}
}
