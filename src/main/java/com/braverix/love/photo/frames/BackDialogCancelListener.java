/*
 * Finishes the MainFrameActivity it was given when the dialog it listens to is cancelled, and
 * changes no preference.
 */
package com.braverix.love.photo.frames;

import android.content.DialogInterface;

final class BackDialogCancelListener implements DialogInterface.OnCancelListener {
	
	private MainFrameActivity activity;

	BackDialogCancelListener(MainFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
