/*
 * Loads the image at a Uri into a Bitmap off the UI thread while a cancelable progress dialog is
 * showing. onPreExecute shows the dialog. doInBackground waits until the EditOnly's image view has
 * a width, then decodes the image through b.a using the editor's imageWidth and imageHeight.
 * onPostExecute dismisses the dialog, then either hands the bitmap to EditOnly.showImage or shows
 * a failure toast. Cancelling the dialog calls cancel(true), so onCancelled runs in place of
 * onPostExecute.
 */
package com.braverix.love.photo.frames;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

final class ImageLoadTask extends AsyncTask<Object, Void, Object> implements
                DialogInterface.OnCancelListener
{
	private Uri imageUri;
	private ProgressDialog progressDialog;
	private EditOnly editor;

	ImageLoadTask(EditOnly editOnly) {
		editor = editOnly;
	}

	private Bitmap loadImage( Uri... params )
	{
		// Stored for onPostExecute, which shows it with the bitmap or names it in the failure
		// toast.
		imageUri = params[0];
		// wait until the image view has been laid out
		while ( editor.imageView.getWidth() <= 0 )
		{
			try
			{
				// The loop polls once a millisecond with no timeout, so it ends only when the view
				// is laid out or the thread is interrupted.
				Thread.sleep(1);
			}
			catch ( InterruptedException e )
			{
				// cancel(true) interrupts the wait: stop here, as onCancelled takes over
				e.printStackTrace();
				return null;
			}
		}

		Log.d("LovePhotoFrames", "width: " + editor.imageView.getWidth());

		final com.aviary.android.feather.library.utils.f options = new com.aviary.android.feather.library.utils.f();

		return com.aviary.android.feather.library.utils.b.a(editor, imageUri, editor.imageWidth,
						editor.imageHeight, options);

	}

	protected final Object doInBackground( Object... params )
	{
		return loadImage((Uri[]) params);
	}

	@Override
	public final void onCancel( DialogInterface dialog )
	{
		Log.i("LovePhotoFrames", "onProgressCancel");
		cancel(true);
	}

	protected final void onCancelled()
	{
		super.onCancelled();
		Log.i("LovePhotoFrames", "onCancelled");
	}

	protected final void onPostExecute( Object result )
	{
		Bitmap bitmap = (Bitmap) result;
		super.onPostExecute(bitmap);

		if ( progressDialog.getWindow() != null )
		{
			progressDialog.dismiss();
		}

		if ( bitmap != null )
		{
			EditOnly.showImage(editor, imageUri, bitmap);
			return;
		}
		else
		{
			Toast.makeText(editor, "Failed to load image " + imageUri, Toast.LENGTH_SHORT).show();
			return;
		}
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
		progressDialog = new ProgressDialog(editor);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("Loading image...");
		progressDialog.setOnCancelListener(this);
		progressDialog.show();
	}

}
