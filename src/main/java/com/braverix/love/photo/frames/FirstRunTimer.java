/*
 * Counts down once and, on finishing, reads the key_show preference (default true); if it is true,
 * it shows the activity's dialog and a toast, then puts false for key_show into the activity's
 * editor.
 */
package com.braverix.love.photo.frames;

import android.os.CountDownTimer;
import android.widget.Toast;

public final class FirstRunTimer extends CountDownTimer{
	private EditOnly context;

	public FirstRunTimer(EditOnly con, long millisInFuture,
			long countDownInterval) {
		super(1000, 1000);
		context = con;
		
	}

	@Override
	public final void onFinish() {
		context.shouldShow = context.preferences.getBoolean("key_show", true);
		if (context.shouldShow) {
			
			context.dialog();

			Toast.makeText(context.getBaseContext(), "hai", 200).show();
			context.editor.putBoolean("key_show", false);
		}
	}

	@Override
	public final void onTick(long millisUntilFinished) {}

}
