/*
 * On the landing screen, counts each press in "enter" and opens aboutpage.
 */
package com.braverix.love.photo.frames;

import android.content.Intent;
import android.view.View;

final class FirstButtonListener implements View.OnClickListener {
	
	private MainFrameActivity activity;

	FirstButtonListener(MainFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// onKeyDown reads "enter" to choose when the prompt shows.
		MainFrameActivity.prefsEditor.putInt("enter", MainFrameActivity.prefs.getInt("enter", 0) + 1).commit();
		// An unset count starts at 0; it is committed before the start, so a later back press sees
		// the new value.
		activity.startActivity(new Intent(activity, aboutpage.class));
	}
}
