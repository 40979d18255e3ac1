package com.braverix.love.photo.frames;

import android.content.DialogInterface;

final class EnterDialogCancelListener implements DialogInterface.OnCancelListener {
	
	private MainFrameActivity activity;

	EnterDialogCancelListener(MainFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// "backclick" moves the next back presses to the every-7th prompt.
		MainFrameActivity.prefsEditor.putInt("backclick", 1).commit();
		activity.finish();
	}
}
