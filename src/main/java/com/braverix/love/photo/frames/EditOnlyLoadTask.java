package com.braverix.love.photo.frames;

import android.os.AsyncTask;

final class EditOnlyLoadTask extends AsyncTask<java.lang.Object, java.lang.Void, java.lang.String>
{
	private EditOnly editor;

	EditOnlyLoadTask(EditOnly editOnly) {
		editor = editOnly;
	}

	/**
	 * Runs off the UI thread. The result reaches EditOnly on the UI thread through onPostExecute.
	 */
	protected final java.lang.String doInBackground( java.lang.Object... params )
	{
		return com.aviary.android.feather.common.utils.c.a(editor.getBaseContext());
	}

	protected final void onPostExecute( java.lang.String result )
	{
		super.onPostExecute(result);
		EditOnly.setApiKey(editor, result);
	}
}
