/*
 * Opens ShareActivity with the extra "value" set to 2, but only after a capture has produced a
 * bitmap; earlier clicks do nothing.
 */
package com.braverix.love.photo.frames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class ShareButtonListener implements View.OnClickListener {
	
	private PhotoCaptureActivity activity;

	ShareButtonListener(PhotoCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (PhotoCaptureActivity.capturedBitmap != null){
			Intent intent = new Intent(activity, ShareActivity.class);
			Bundle b = new Bundle();
			b.putInt("value", 2);
			intent.putExtras(b);
			activity.startActivity(intent);
		}
	}
}
