/*
 * Closes the given dialog and then finishes the given MainFrameActivity, with no preference
 * written.
 */
package com.braverix.love.photo.frames;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	
	private MainFrameActivity activity;
	private Dialog dialog;

	DismissDialogListener(MainFrameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is dismissed before finish so its window is gone when the activity ends.
		dialog.dismiss();
		activity.finish();
	}
}
