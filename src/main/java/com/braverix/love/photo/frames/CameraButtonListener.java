/*
 * On click, sets captureStarted to 1 and relaunches the camera, so cancelling this capture no
 * longer closes the activity.
 */
package com.braverix.love.photo.frames;

import android.view.View;

final class CameraButtonListener implements View.OnClickListener {
	
	private PhotoCaptureActivity activity;

	CameraButtonListener(PhotoCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.captureStarted = 1;
		activity.launchCamera();
	}
}
