/*
 * Forwards every click on its view to EditOnly.pickImage, passing the EditOnly it was built with.
 */
package com.braverix.love.photo.frames;

import android.view.View;

final class EditOnlyClickListener implements View.OnClickListener
{
	private EditOnly editor;

	EditOnlyClickListener(EditOnly editOnly) {
		editor = editOnly;
	}

	@Override
	public final void onClick( View v )
	{
		EditOnly.pickImage(editor);
	}
}
