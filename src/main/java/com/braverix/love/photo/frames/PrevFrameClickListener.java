/*
 * Steps the preview back one frame and wraps from the first index to the last.
 */
package com.braverix.love.photo.frames;

import android.view.View;

final class PrevFrameClickListener implements View.OnClickListener
{
	private ShareActivity activity;
	

	PrevFrameClickListener(ShareActivity shareActivity) {
		activity = shareActivity;
	}

	@Override
	public final void onClick( View v )
	{
		try {
			// With 44 frames, index 0 wraps to 43 and index 10 steps to 9.
			if (activity.frameIndex == 0) {
				activity.frameIndex = 43;
			} else {
				activity.frameIndex--;
			}
			activity.framePreview.setImageResource(activity.frameResources[activity.frameIndex]);
		} catch (Exception e) {
		}
	}
}
