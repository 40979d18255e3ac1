/*
 * Builds a plain-text ACTION_SEND intent from the landing screen and hands it to the system.
 */
package com.braverix.love.photo.frames;

import android.content.Intent;
import android.view.View;

final class ThirdButtonListener implements View.OnClickListener {
	
	private MainFrameActivity activity;

	ThirdButtonListener(MainFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Shares a line with the app's store link through the system chooser.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The package name is read at run time, so the link carries the installed app's id.
		intent.putExtra(Intent.EXTRA_TEXT, "Try Love Photo Frames: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		// createChooser makes the system offer the list of apps each time instead of going to a
		// default one.
		activity.startActivity(Intent.createChooser(intent, "Share via"));
	}
}
