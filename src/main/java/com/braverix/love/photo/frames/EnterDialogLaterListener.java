package com.braverix.love.photo.frames;

import android.app.Dialog;
import android.view.View;

final class EnterDialogLaterListener implements View.OnClickListener {
	
	private MainFrameActivity activity;
	private Dialog dialog;

	EnterDialogLaterListener(MainFrameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// "laterclick" moves the next back press off the every-3rd prompt; at "later" 2 the prompt
		// stops.
		MainFrameActivity.prefsEditor.putInt("laterclick", 1).commit();
		MainFrameActivity.prefsEditor.putInt("later", MainFrameActivity.prefs.getInt("later", 0) + 1).commit();
		dialog.dismiss();
		activity.finish();
	}
}
