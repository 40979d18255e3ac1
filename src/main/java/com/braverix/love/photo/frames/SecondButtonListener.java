/*
 * Opens this package's store page by its market: Uri; unlike RateNowListener it leaves "rate"
 * unchanged.
 */
package com.braverix.love.photo.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SecondButtonListener implements View.OnClickListener {
	
	private MainFrameActivity activity;

	SecondButtonListener(MainFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Opens the app's page in the store.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
