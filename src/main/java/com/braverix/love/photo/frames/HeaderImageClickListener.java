/*
 * Finishes the aboutpage it holds on any click, taking it off the back stack.
 */
package com.braverix.love.photo.frames;

import android.view.View;

final class HeaderImageClickListener implements View.OnClickListener {
	
	private aboutpage activity;

	HeaderImageClickListener(aboutpage activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Back to the landing screen.
		activity.finish();
	}
}
