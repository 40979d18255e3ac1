/*
 * Captures a photo with the system camera, shows a downsampled preview, then offers retake, edit
 * and share buttons. onCreate hides the buttons and launches the camera only when the shared
 * "value1" flag is still 0. It also starts the editor service, loads the API key through
 * ApiKeyLoadTask and resolves pictureDir for edited output. launchCamera sets photoUri, which
 * onActivityResult decodes for request 100 and which survives recreation through the saved
 * instance state. The listener classes read and write the package-private fields directly.
 */
package com.braverix.love.photo.frames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoCaptureActivity extends Activity {

	private Button 		captureButton, shareButton, editButton;
	Uri 				photoUri;
	private ImageView 	imageView;

	/**
	 * Static so ShareButtonListener can test it. It is set on each successful capture and outlives
	 * this activity instance.
	 */
	static Bitmap 		capturedBitmap = null;
	
	
	String 		apiKey;
	String 		sessionId;
	String 		outputPath;
	/**
	 * Stays 0 for the automatic first launch; CameraButtonListener sets it to 1.
	 */
	int 			captureStarted = 0;
	
	File 		pictureDir;
	
	final void launchCamera() {
		
		// Intent to open the default camera app 
		Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		
		// The camera writes originals to "LovePhotoFrames", while onCreate uses "LovePhotoFrame"
		// for edited output, so the two kinds of image land in separate folders.
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LovePhotoFrames");
		
		// File to save the image in storage card.
		File file = null;
		
		// mkdirs runs only when the directory is missing.
		if (!dir.exists() && !dir.mkdirs()){
			Log.d("LovePhotoFrames", "Oops! Failed create LovePhotoFrames directory");
		}
		else { 
			// Setting date stamp 
			String timeStamp =  new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
			// The name is stamped to the second, so two captures within the same second get the
			// same name.
			file = new File(dir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");
		}
		
		// Photo URI
		photoUri = Uri.fromFile(file);
		//Sending image to intent
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		//Launch camera intent
		startActivityForResult(cameraIntent, 100);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 99 from the editor matches no case in either switch.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				try {
					imageView.setVisibility(View.VISIBLE);
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Decodes at 1/8 width and height, so a 4000x3000 photo becomes 500x375 in
					// memory.
					options.inSampleSize = 8;
					// The image is read from the path given as EXTRA_OUTPUT, so the returned
					// intent is not used. A file that cannot be decoded gives a null bitmap.
					capturedBitmap = ( BitmapFactory.decodeFile(photoUri.getPath(), options) );
					
					imageView.setImageBitmap( capturedBitmap );
				}
				catch (NullPointerException e2) {
					e2.printStackTrace();
				}

				// The buttons appear even if decoding failed.
				captureButton.setVisibility(View.VISIBLE);
				editButton.setVisibility(View.VISIBLE);
				shareButton.setVisibility(View.VISIBLE);
				break;
			}

		} else if (resultCode == RESULT_CANCELED) {
			switch (requestCode) {

			case 100:
				// Cancelling the automatic first launch closes the screen, while cancelling a
				// capture started from the button leaves it open.
				if (captureStarted == 0) finish();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide title and status bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.photo_capture_activity);

		// Google AdMob
		try {
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

			AdView mAdView = new AdView(this);
			mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			mAdView.setAdSize(AdSize.BANNER);
			mAdView.loadAd(adRequest);
			LinearLayout ll = (LinearLayout)findViewById(R.id.linear_layout);
			ll.addView(mAdView);
		}  catch (Exception e) {}

		imageView = (ImageView) findViewById(R.id.captured_image);
		captureButton = (Button) findViewById(R.id.capture_button);
		editButton = (Button) findViewById(R.id.edit_button);
		shareButton = (Button) findViewById(R.id.photo_share_button);
		
		captureButton.setVisibility(View.INVISIBLE);
		editButton.setVisibility(View.INVISIBLE);
		shareButton.setVisibility(View.INVISIBLE);

		// Check device for Camera hardware
		boolean hasCamera = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);

		try {
			// "value1" works as a once-only flag: the first run sets it to 1 and opens the camera,
			// and later runs wait for the capture button. If prefs was never set, the exception is
			// swallowed and no camera starts.
			if (MainFrameActivity.prefs.getInt("value1", 0) == 0) {
				MainFrameActivity.prefsEditor.putInt( "value1", 1 );
				MainFrameActivity.prefsEditor.commit();
				launchCamera();
			}
		} catch (Exception e) {}
		
		//sdk initialization
		Intent feather = com.aviary.android.feather.b_2.a(getBaseContext(), "YOUR_AVIARY_API_SECRET", null);
		startService(feather);
		
		// Runs asynchronously, so apiKey can still be null if edit is pressed right away.
		new ApiKeyLoadTask(this).execute();

		captureButton.setOnClickListener(new CameraButtonListener(this));
		shareButton.setOnClickListener(new ShareButtonListener(this));
		
		editButton.setOnClickListener(new EditButtonListener(this));
		
		//locating/creating pictures folder
		final File pFolder;
		// API levels below 8 fall back to the storage root for the public pictures folder.
		if (Build.VERSION.SDK_INT < 8) {
			pFolder = Environment.getExternalStorageDirectory();
		}
		else {
			pFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		}
		if (pFolder != null) {
			Log.d("LovePhotoFrames", "Pictures folder: " + pFolder.getAbsolutePath());
			File dir = new File(pFolder, "LovePhotoFrame");
			// If "LovePhotoFrame" cannot be created, edited images go to the storage root instead.
			if (!dir.exists() && !dir.mkdirs()){
				pictureDir = Environment.getExternalStorageDirectory();
			} else {
				pictureDir = dir;
			}
		} else {
			pictureDir = Environment.getExternalStorageDirectory();
		}

		// A device without a camera gets a toast and the activity finishes.
		if (hasCamera == false){// no camera on this device
			Toast.makeText(getApplicationContext(), "Sorry! Your device doesn't support camera",
					Toast.LENGTH_LONG).show();
			finish();
		} 
	}
	
//restoring photo uri from saved state when activity is recreated
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restoring the URI lets onActivityResult find the photo even if this activity was
		// destroyed while the camera was in front.
		photoUri = savedInstanceState.getParcelable("file_uri");
	} 

	// Saving photo uri to recreate activity
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("file_uri", photoUri);
	} 
	
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onStop() {
	   super.onStop();
	   try {
		   EasyTracker.getInstance(this).activityStop(this);
		   
	   }catch(Exception e) {}
	}
}
