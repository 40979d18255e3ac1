/*
 * Finishes the given MainFrameActivity when the dialog is cancelled, leaving every preference as
 * it was.
 */
package com.braverix.love.photo.frames;

import android.content.DialogInterface;

final class RateDialogCancelListener implements DialogInterface.OnCancelListener {
	
	private MainFrameActivity activity;

	RateDialogCancelListener(MainFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
