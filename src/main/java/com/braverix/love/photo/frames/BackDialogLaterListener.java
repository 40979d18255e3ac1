/*
 * On a click, adds one to the "later" count, then closes the dialog and finishes the activity.
 */
package com.braverix.love.photo.frames;

import android.app.Dialog;
import android.view.View;

final class BackDialogLaterListener implements View.OnClickListener {
	
	private MainFrameActivity activity;
	private Dialog dialog;

	BackDialogLaterListener(MainFrameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// An unset "later" reads as 0, so the first click stores 1; commit writes the value before
		// finish runs.
		MainFrameActivity.prefsEditor.putInt("later", MainFrameActivity.prefs.getInt("later", 0) + 1).commit();
		dialog.dismiss();
		activity.finish();
	}
}
