/*
 * Advances the preview to the next frame and wraps from the last index back to the first.
 */
package com.braverix.love.photo.frames;

import android.view.View;

final class NextFrameClickListener implements View.OnClickListener
{
	private ShareActivity activity;
	

	NextFrameClickListener(ShareActivity shareActivity) {
		activity = shareActivity;
	}

	@Override
	public final void onClick( View v )
	{
		try {
			// 43 is the last index of the 44 entries in frameResources, so 43 steps to 0 and 5
			// steps to 6.
			if (activity.frameIndex == 43) {
				activity.frameIndex = 0;
			} else {
				activity.frameIndex++;
			}
			activity.framePreview.setImageResource(activity.frameResources[activity.frameIndex]);
		} catch (Exception e) {
		}
		
	}
}
