/*
 * Opens the EditOnly pick-and-edit screen on top of aboutpage, which stays in the back stack.
 */
package com.braverix.love.photo.frames;

import android.content.Intent;
import android.view.View;

final class SecondButtonClickListener implements View.OnClickListener {
	
	private aboutpage activity;

	SecondButtonClickListener(aboutpage activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, EditOnly.class));
	}
}
