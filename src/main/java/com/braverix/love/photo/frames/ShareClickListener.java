/*
 * Starts a new ShareScreenshotTask on each click; unlike the save listener, it hides no controls
 * before the capture.
 */
package com.braverix.love.photo.frames;

import android.annotation.SuppressLint;
import android.view.View;

final class ShareClickListener implements View.OnClickListener
{

	private ShareActivity activity;
	

	ShareClickListener(ShareActivity shareActivity) {
		activity = shareActivity;
	}

	@Override
	@SuppressLint("SdCardPath")
	public final void onClick( View v )
	{	
		new ShareScreenshotTask(activity).execute();
	}
}
