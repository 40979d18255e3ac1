/*
 * Dialog button handler: if the EditOnly has a pending session, it passes that session to
 * EditOnly.saveHiRes, and in every case it then clears the pending session to null.
 */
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
		if ( editor.pendingSession != null )
		{
			EditOnly.saveHiRes(editor, editor.pendingSession);
		}
		EditOnly.setPendingSession(editor, null);
	}
}
