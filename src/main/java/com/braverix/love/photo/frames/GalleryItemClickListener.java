/*
 * Makes a tapped gallery item the current frame by showing its drawable in the preview and storing
 * its position as frameIndex, the index the next and previous buttons step from.
 */
package com.braverix.love.photo.frames;

import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
	private ShareActivity activity;
	

	GalleryItemClickListener(ShareActivity shareActivity) {
		activity = shareActivity;
	}

	@Override
	public final void onItemClick( AdapterView parent, View v, int position, long id )
	{
		activity.framePreview.setImageResource(activity.frameResources[position]);
		activity.frameIndex=position;
	}
}
