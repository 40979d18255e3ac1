package com.braverix.love.photo.frames;

import android.content.DialogInterface;

final class EditOnlyDialogDismissListener implements DialogInterface.OnClickListener
{
	private EditOnly editor;

	EditOnlyDialogDismissListener(EditOnly editOnly) {
		editor = editOnly;
	}

	@Override
	public final void onClick( DialogInterface dialog, int which )
	{
		if ( editor.pendingItem != null )
		{
			editor.handleDismissedItem(editor.pendingItem);
		}
		// Skips dismissing while the activity is finishing. The access$1900 call below still runs
		// either way.
		if ( !editor.isFinishing() )
		{
			dialog.dismiss();
		}
		EditOnly.access$1900(editor, null);
	}
}
