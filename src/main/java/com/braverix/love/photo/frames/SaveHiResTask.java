/*
 * Applies a stored list of edit actions to the full-resolution source image off the UI thread and
 * writes the result to outputPath. onPreExecute shows a spinner. doInBackground hands the cursor
 * to runActions, which loads the source, replays each cursor row through MoaHD, saves and copies
 * EXIF tags. onProgressUpdate relays step counts to the dialog. onPostExecute reports an error or
 * announces the file, offers to open it and deletes the session. The exif field is set in
 * loadSource and read later in runActions, so loading must come first.
 */
package com.braverix.love.photo.frames;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import com.aviary.android.feather.b_2;
import com.aviary.android.feather.headless.filters.NativeFilterProxy;
import com.aviary.android.feather.headless.moa.MoaHD;

import it.sephiroth.android.library.media.ExifInterfaceExtended;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

final class SaveHiResTask extends AsyncTask {

	private String sessionId;
	private Uri imageUri;
	/**
	 * Package-visible so ViewResultListener can read the saved path when the user asks to view it.
	 */
	String outputPath;
	private ProgressDialog progressDialog;
	/**
	 * Set only when the source resolves to a file path and its EXIF reads; otherwise it stays null
	 * and the EXIF copy is skipped.
	 */
	private ExifInterfaceExtended exif;
	EditOnly activity;
	
	public SaveHiResTask(EditOnly activity, Uri imageUri, String outputPath, String sessionId) {
		this.activity = activity;
		this.imageUri = imageUri;
		this.outputPath = outputPath;
		this.sessionId = sessionId;
		
	}


	/**
	 * Returns null on success, including for a null cursor, which does nothing; otherwise it
	 * returns an error message. Every failure return closes the cursor first.
	 */
	private String runActions( Cursor... params ) {
		Cursor actionList = params[0];
		String error = null;

		if ( actionList != null ) {

			try {
				NativeFilterProxy.a( activity.getBaseContext() );
			} catch ( com.aviary.android.feather.headless.b e ) {
				actionList.close();
				return e.getMessage(); 
			}

			// Create an instance of Moa class

			MoaHD context = new MoaHD();
			context.a( com.aviary.android.feather.headless.utils.a.Mp15 );

			try {
				if ( !loadSource( context ) ) {
					actionList.close();
					return "Failed to load the image";
				}
			} catch ( com.aviary.android.feather.headless.a e ) {
				actionList.close();
				return e.getMessage();
			}

			// total counts all rows; progress is reported as 0-based positions against it.
			int total = actionList.getCount();

			Log.d("LovePhotoFrames", "total actions: " + total );

			if ( actionList.moveToFirst() ) {
				do {
					// Sent before each action, e.g. the third row publishes {2, total}, shown as
					// "Applying action 3 of total".
					publishProgress( new Integer[] { actionList.getPosition(), total } );

					com.aviary.android.feather.library.providers.b action = com.aviary.android.feather.library.providers.b.a( actionList );
					// A row that yields no action is logged and skipped, and the loop goes on.
					if ( null != action ) {
						Log.d("LovePhotoFrames", "executing: " + action.a + "(" + action.c + " on " + action.b + ") = " + action.a() );
						context.b( action.a() );
					} else {
						Log.e("LovePhotoFrames", "Woa, something went wrong! Invalid action returned" );
					}
				} while ( actionList.moveToNext() );
			}

			// The -1 pair tells onProgressUpdate that the actions are done and saving begins.
			publishProgress( new Integer[] { -1, -1 } );

			try {
				context.c( outputPath );
			} catch ( com.aviary.android.feather.headless.a e ) {
				actionList.close();
				return e.getMessage();
			} finally {
				// Runs whether or not the save threw.
				context.d();
			}

			if( null != exif ){
				// Copy the source image's EXIF tags to the saved file
				ExifInterfaceExtended newExif;
				try {
					newExif = new ExifInterfaceExtended( outputPath );
				} catch ( IOException e ) {
					e.printStackTrace();
					newExif = null;
				}

				if ( newExif != null ) {
					Bundle bundle = new Bundle();
					exif.a( bundle );
					newExif.a( bundle, true );
					// These writes come after the bundle copy so they override the source's
					// Orientation, Software and DateTime values.
					newExif.a( "Orientation", "0" );
					newExif.a( "Software", "Love Photo frame 3.1.1" );
					newExif.a( "DateTime", ExifInterfaceExtended.a( new Date() ) );
					try {
						// A write failure here is only logged; the task still reports success.
						newExif.d();
					} catch ( IOException e ) {
						e.printStackTrace();
					}
				}
			}
			
			actionList.close();

			if( context.a() ){
				try {
					context.c();
				} catch ( com.aviary.android.feather.headless.a e ) {
				}
			}
			if( !context.b() ){
				context.d();
			}
		}

		return error;
	}

	private boolean loadSource( MoaHD context ) throws com.aviary.android.feather.headless.a {
		// A non-null path lets the image load from the file and enables EXIF reading; otherwise it
		// is read through the content resolver.
		String filepath = b_2.a( activity, imageUri );

		if ( null != filepath ) {
			try {
				exif = new ExifInterfaceExtended( filepath );
			} catch ( IOException e ) {
				// If EXIF cannot be read, exif stays null and loading still goes on.
				e.printStackTrace();
			}

			context.a( filepath );
			return true;
		}

		// Picks a stream or a file descriptor; try-with-resources closes either once MoaHD has
		// read it.
		if ( com.aviary.android.feather.common.utils.f.b() ) {
			InputStream is;
			try {
				is = activity.getContentResolver().openInputStream( imageUri );
			} catch ( IOException e ) {
				e.printStackTrace();
				return false;
			}
			try ( is ) {
				context.a( is );
			} catch ( IOException e ) {
				// A read or close error is only logged, and the method still returns true.
				e.printStackTrace();
			}
		} else {
			ParcelFileDescriptor pfd;

			try {
				pfd = activity.getContentResolver().openFileDescriptor( imageUri, "r" );
			} catch ( FileNotFoundException e ) {
				e.printStackTrace();
				return false;
			}
			try ( pfd ) {
				context.a( pfd.getFileDescriptor() );
			} catch ( IOException e ) {
				e.printStackTrace();
			}
		}

		return true;
	}

	@Override
	protected final Object doInBackground( final Object... params ) {
		// runActions uses only the first element.
		return runActions( (Cursor[]) params );
	}

	@Override
	protected final void onPostExecute( final Object result ) {
		String error = (String) result;
		super.onPostExecute( error );

		if ( progressDialog.getWindow() != null ) {
			progressDialog.dismiss();
		}

		// On error only a toast is shown; the session is kept and no view dialog appears.
		if ( null != error ) {
			Toast.makeText( activity, "There was an error: " + error, Toast.LENGTH_SHORT ).show();
			return;
		}

		// Called before the dialog, so it happens whatever the user answers.
		activity.onImageSaved(outputPath);

		new AlertDialog.Builder( activity )
		.setTitle( "File saved" )
		.setMessage( "File saved in " + outputPath + ". Do you want to see the HD file?" )
		.setPositiveButton( android.R.string.yes, new ViewResultListener( this ) )
		.setNegativeButton( android.R.string.no, null )
		.show();
		Log.d("LovePhotoFrames", "delete session: " + sessionId );
		// show() does not wait for an answer, so the session is deleted while the dialog is still
		// open.
		activity.deleteSession( sessionId );
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		progressDialog = new ProgressDialog( activity );
		progressDialog.setIndeterminate( true );
		progressDialog.setTitle( "Processing Hi-res image" );
		progressDialog.setMessage( "Loading image..." );
		progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
		// Cannot be dismissed by the user while the background work runs; onPostExecute dismisses
		// it.
		progressDialog.setCancelable( false );
		progressDialog.show();
	}

	@Override
	protected final void onProgressUpdate( final Object... values ) {
		Integer[] props = (Integer[]) values;
		super.onProgressUpdate( props );

		int action = props[0].intValue();
		int total = props[1].intValue();
		String message;

		if ( action == -1 ) {
			message = "Saving image...";
		} else {
			// Positions are 0-based, hence the +1 for display.
			message = "Applying action " + (action + 1) + " of " + total;
		}

		progressDialog.setMessage( message );
		Log.d("LovePhotoFrames", action + "/" + total + ", message: " + message );
	}

}
