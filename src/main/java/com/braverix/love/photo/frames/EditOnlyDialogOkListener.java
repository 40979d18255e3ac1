package com.braverix.love.photo.frames;

import android.content.DialogInterface;

final class EditOnlyDialogOkListener implements DialogInterface.OnClickListener
{
	private EditOnly editor;

	EditOnlyDialogOkListener(EditOnly editOnly) {
		editor = editOnly;
	}

	@Override
	public final void onClick( DialogInterface dialog, int which )
	{
		if ( editor.pendingItem != null )
		{
			EditOnly.access$1800(editor, editor.pendingItem);
		}
		// Runs with null after every confirm, whether or not an item was pending.
		EditOnly.access$1900(editor, null);
	}
}
