package com.braverix.love.photo.frames;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Captures the activity window into a file under /sdcard/LovePhotoFrames and asks the media
 * scanner to index it.
 */
public final class SaveScreenshotTask extends AsyncTask<java.lang.Object, java.lang.Void, java.lang.Object> {

	ShareActivity activity;

	public SaveScreenshotTask( ShareActivity ShareActivity )
	{
		super();
		activity = ShareActivity;
	}

	protected final java.lang.Object doInBackground( java.lang.Object... params )
	{
		try {
			Random generator=new Random();
			// The random suffix 0 to 99999 names the file. If the same number comes up again, the
			// earlier save is overwritten.
			int number=generator.nextInt(100000);
			
			View v1 = activity.activity.getWindow().getDecorView();
			v1.setDrawingCacheEnabled(true);
			v1.buildDrawingCache();
			Bitmap bm1 = v1.getDrawingCache();
			
			Rect rectangle= new Rect();
			activity.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
			// The visible frame's top is the status bar height. For example, 25 on a 480-high
			// display leaves a 455-row crop.
			int statusBarHeight= rectangle.top;

			// createBitmap throws if the crop reaches beyond bm1. The outer catch then skips the
			// save, but onPostExecute still runs.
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
				fos = new FileOutputStream( "/sdcard/LovePhotoFrames/"+"MyLovePhotoFrames"+String.valueOf(number)+".jpg" );
				// The file content is PNG whatever the .jpg name says. Quality 90 has no effect
				// here.
				activity.screenshot.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
				fos.close();
				
				File SDCardRoot = Environment.getExternalStorageDirectory();

			    File file = new File(SDCardRoot, "LovePhotoFrames");

			    // get all the files in the directory
			    file.listFiles();
			   
			    System.out.println("files:" + file.getAbsolutePath());
			    String filename = "MyLovePhotoFrames"+String.valueOf(number)+".jpg"; // the name of the file in the folder

			    File newFile = new File(file, filename);

			    newFile.getAbsolutePath();

			    // let the media scanner pick up the saved file
			    activity.scanner = new MediaScannerConnection(activity.getApplicationContext(), new ScreenshotScannerClient(this, newFile));
		        // The connection is kept on the activity so the scanner client can scan through it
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
	 * Runs on the UI thread after the capture, whether or not it succeeded. Errors are only
	 * printed, so the toast appears either way.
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
		
	
			Toast.makeText(activity.getApplicationContext(), "saved to the folder LovePhotoFrames", Toast.LENGTH_SHORT).show();
			
	}

		

}
