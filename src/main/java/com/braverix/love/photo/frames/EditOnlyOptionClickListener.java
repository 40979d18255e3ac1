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
		// A click with no selected option does nothing.
		if ( editor.selectedOption != null )
		{
			EditOnly.access$1200(editor, editor.selectedOption);
		}
	}
}
