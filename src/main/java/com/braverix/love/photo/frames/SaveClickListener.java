package com.braverix.love.photo.frames;

import android.view.View;

final class SaveClickListener implements View.OnClickListener
{
	private ShareActivity activity;
	

	SaveClickListener(ShareActivity shareActivity) {
		activity = shareActivity;
	}

	@Override
	public final void onClick( View v )
	{
		// hide the controls so that they are not part of the screenshot
		activity.topLayout.setVisibility(View.GONE);
		activity.bottomLayout.setVisibility(View.GONE);
		activity.nextButton.setVisibility(View.GONE);
		activity.prevButton.setVisibility(View.GONE);
		activity.adContainer.setVisibility(View.GONE);
		
		// The controls stay hidden during the capture. SaveScreenshotTask.onPostExecute makes them
		// visible again.
		new SaveScreenshotTask(activity).execute();

	}
}
