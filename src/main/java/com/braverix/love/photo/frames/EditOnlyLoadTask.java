/*
 * On a background thread, calls c.a with the editor's base context, then on the UI thread passes
 * the returned string to EditOnly.setApiKey.
 */
package com.braverix.love.photo.frames;

import android.os.AsyncTask;

final class EditOnlyLoadTask extends AsyncTask<Object, Void, String>
{
	private EditOnly editor;

	EditOnlyLoadTask(EditOnly editOnly) {
		editor = editOnly;
	}

	protected final String doInBackground( Object... params )
	{
		return com.aviary.android.feather.common.utils.c.a(editor.getBaseContext());
	}

	protected final void onPostExecute( String result )
	{
		super.onPostExecute(result);
		EditOnly.setApiKey(editor, result);
	}
}
