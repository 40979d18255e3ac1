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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Same capture as SaveScreenshotTask, but always writes one fixed file and then sends it with
 * ACTION_SEND.
 */
public final class ShareScreenshotTask extends AsyncTask<java.lang.Object, java.lang.Void, java.lang.Object> {

	ShareActivity activity;

	public ShareScreenshotTask( ShareActivity activity )
	{
		super();
		this.activity = activity;
	}

	protected final java.lang.Object doInBackground( java.lang.Object... params )
	{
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

			// createBitmap throws if the crop reaches beyond bm1. The outer catch skips writing,
			// but onPostExecute still sends the share intent.
			int width=activity.activity.getWindowManager().getDefaultDisplay().getWidth(); 
			int height=activity.activity.getWindowManager().getDefaultDisplay().getHeight();
			
			// cut off the status bar
			activity.screenshot = Bitmap.createBitmap(bm1, 0, statusBarHeight, width, height-statusBarHeight);

			v1.destroyDrawingCache();
			new BitmapDrawable(bm1);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			activity.screenshot.compress(Bitmap.CompressFormat.PNG, 100, stream);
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
				// The content is PNG even though the name and the shared MIME type say JPEG.
				activity.screenshot.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
				fos.close();
				
				File SDCardRoot = Environment.getExternalStorageDirectory();

			    File file = new File(SDCardRoot, "LovePhotoFrames");

			    // get all the files in the directory
			    file.listFiles();
			   
			    System.out.println("files:" + file.getAbsolutePath());
			    String filename = "MyLovePhotoFrames.jpg"; // the name of the file in the folder

			    File newFile = new File(file, filename);

			    newFile.getAbsolutePath();

			    // let the media scanner pick up the saved file
			    activity.scanner = new MediaScannerConnection(activity.getApplicationContext(), new ShareScanClient(this, newFile));
		        // The connection is kept on the activity so ShareScanClient can scan through it
		        // and disconnect it.
		        activity.scanner.connect();
			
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
	 * Runs even when capture or writing failed, because errors are only printed. The intent may
	 * then point at an older file or a missing one.
	 */
	protected final void onPostExecute( java.lang.Object result )
	{
		super.onPostExecute(result);
		//Restore visibility
		activity.topLayout.setVisibility(View.VISIBLE);
		activity.bottomLayout.setVisibility(View.VISIBLE);
		activity.nextButton.setVisibility(View.VISIBLE);
		activity.prevButton.setVisibility(View.VISIBLE);
		activity.adContainer.setVisibility(View.VISIBLE);
		
		// Must match the path written in doInBackground.
		File fileLocation = new File("/sdcard/LovePhotoFrames/MyLovePhotoFrames.jpg"); //Set filename to share with other apps
		Intent shareintent = new Intent();
		shareintent.setAction(Intent.ACTION_SEND);
		shareintent.setType("image/jpeg");
		shareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileLocation));
		activity.startActivity(shareintent);
		
		}

		

}
