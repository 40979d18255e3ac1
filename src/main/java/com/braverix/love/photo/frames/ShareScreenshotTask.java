package com.braverix.love.photo.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Same capture as SaveScreenshotTask, but always writes one fixed file and then sends it with
 * ACTION_SEND.
 */
public final class ShareScreenshotTask extends AsyncTask<Object, Void, Object> {

	ShareActivity activity;
	/**
	 * This task's own capture, so that another save or share can't swap it before it is written.
	 */
	private Bitmap screenshot;

	public ShareScreenshotTask( ShareActivity activity )
	{
		super();
		this.activity = activity;
	}

	/**
	 * Captures the window on the UI thread, which alone may draw the views. On failure no
	 * screenshot is left for doInBackground to write.
	 */
	protected final void onPreExecute()
	{
		super.onPreExecute();
		try {
			View v1 = activity.activity.getWindow().getDecorView();
			v1.setDrawingCacheEnabled(true);
			v1.buildDrawingCache();
			Bitmap bm1 = v1.getDrawingCache();
			
			//Create Rect area
			
			Rect rect = new Rect();
			// The visible frame's top is the status bar height. For example, 25 on a 480-high
			// display leaves a 455-row crop.
			activity.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
			//get status bar height
			int statusBarHeight= rect.top;

			// createBitmap throws if the crop reaches beyond bm1. The catch then leaves no
			// screenshot, and onPostExecute sends nothing.
			int width=activity.activity.getWindowManager().getDefaultDisplay().getWidth(); 
			int height=activity.activity.getWindowManager().getDefaultDisplay().getHeight();
			
			// cut off the status bar
			activity.screenshot = screenshot = Bitmap.createBitmap(bm1, 0, statusBarHeight, width, height-statusBarHeight);

			v1.destroyDrawingCache();
			new BitmapDrawable(bm1);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	protected final Object doInBackground( Object... params )
	{
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			screenshot.compress(Bitmap.CompressFormat.PNG, 100, stream);
			// PNG is lossless, so the quality argument has no effect on these bytes.
			activity.screenshotBytes = stream.toByteArray();

			System.out.println("data: "+ activity.screenshotBytes.toString());
			
			File dir = new File("/sdcard/LovePhotoFrames"); // folder LovePhotoFrames on the SD card
			if (!dir.exists())
			{
				dir.mkdirs();
			}
			
			FileOutputStream fos;
			try {
				// Each share overwrites the previous file. onPostExecute reads this same path, so
				// change both together.
				fos = new FileOutputStream("/sdcard/LovePhotoFrames/MyLovePhotoFrames.jpg");
				try {
					// compress reports a failed write by returning false
					if (!screenshot.compress(Bitmap.CompressFormat.JPEG, 90, fos))
						throw new IOException("the picture was not written");
					fos.flush();
				} finally {
					fos.close();
				}
				
				File SDCardRoot = Environment.getExternalStorageDirectory();

			    File file = new File(SDCardRoot, "LovePhotoFrames");

			    // get all the files in the directory
			    file.listFiles();
			   
			    System.out.println("files:" + file.getAbsolutePath());
			    String filename = "MyLovePhotoFrames.jpg"; // the name of the file in the folder

			    File newFile = new File(file, filename);

			    newFile.getAbsolutePath();

			    // let the media scanner pick up the saved file
			    ShareScanClient client = new ShareScanClient(this, newFile);
			    activity.scanner = new MediaScannerConnection(activity.getApplicationContext(), client);
		        // The client keeps its own connection to scan through and disconnect, as a later
		        // save or share replaces the one on the activity.
		        client.connection = activity.scanner;
		        activity.scanner.connect();
		        return newFile;
			
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Runs even when capture or writing failed. The file is shared only when doInBackground
	 * returned it as written.
	 */
	protected final void onPostExecute( Object result )
	{
		super.onPostExecute(result);
		//Restore visibility
		activity.topLayout.setVisibility(View.VISIBLE);
		activity.bottomLayout.setVisibility(View.VISIBLE);
		activity.nextButton.setVisibility(View.VISIBLE);
		activity.prevButton.setVisibility(View.VISIBLE);
		activity.adContainer.setVisibility(View.VISIBLE);
		if (result == null)
		{
			Toast.makeText(activity.getApplicationContext(), "could not share the picture", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Must match the path written in doInBackground.
		File fileLocation = new File("/sdcard/LovePhotoFrames/MyLovePhotoFrames.jpg"); //Set filename to share with other apps
		Intent shareintent = new Intent();
		shareintent.setAction(Intent.ACTION_SEND);
		shareintent.setType("image/jpeg");
		shareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileLocation));
		activity.startActivity(shareintent);
		
		}

		

}
