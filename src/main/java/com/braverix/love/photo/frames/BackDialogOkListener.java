/*
 * Marks "rate" as 1, closes the dialog and opens this package's store page through a market: Uri.
 */
package com.braverix.love.photo.frames;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BackDialogOkListener implements View.OnClickListener {
	
	private MainFrameActivity activity;
	private Dialog dialog;

	BackDialogOkListener(MainFrameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Once "rate" is 1, onKeyDown no longer shows the prompt.
		MainFrameActivity.prefsEditor.putInt("rate", 1).commit();
		dialog.dismiss();
		// The activity is not finished here, unlike the Later and Cancel paths, so it stays
		// underneath the store page.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
