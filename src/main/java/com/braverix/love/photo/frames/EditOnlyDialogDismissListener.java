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
		if ( editor.pendingSession != null )
		{
			editor.handleDismissedSession(editor.pendingSession);
		}
		// Skips dismissing while the activity is finishing. The setPendingSession call below still
		// runs either way.
		if ( !editor.isFinishing() )
		{
			dialog.dismiss();
		}
		EditOnly.setPendingSession(editor, null);
	}
}
