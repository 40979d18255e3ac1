/*
 * When its view is clicked, sends the EditOnly's current selectedImage to EditOnly.editImage.
 */
package com.braverix.love.photo.frames;

import android.view.View;

final class EditOnlyOptionClickListener implements View.OnClickListener
{
	private EditOnly editor;

	EditOnlyOptionClickListener(EditOnly editOnly) {
		editor = editOnly;
	}

	@Override
	public final void onClick( View v )
	{
		// A click with no selected image does nothing.
		if ( editor.selectedImage != null )
		{
			EditOnly.editImage(editor, editor.selectedImage);
		}
	}
}
