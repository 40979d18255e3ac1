/*
 * Opens MainActivity, the photo picker, from aboutpage without finishing aboutpage, so back
 * returns to it.
 */
package com.braverix.love.photo.frames;

import android.content.Intent;
import android.view.View;

final class FooterImageClickListener implements View.OnClickListener {
	
	private aboutpage activity;

	FooterImageClickListener(aboutpage activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}
}
