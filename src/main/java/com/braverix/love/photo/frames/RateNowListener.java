/*
 * Marks "rate" as 1 and opens this package's store page; it dismisses no dialog and finishes
 * nothing.
 */
package com.braverix.love.photo.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateNowListener implements View.OnClickListener {
	
	private MainFrameActivity activity;

	RateNowListener(MainFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Committed before the store opens, so the flag is already stored while the user is away.
		MainFrameActivity.prefsEditor.putInt("rate", 1).commit();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
