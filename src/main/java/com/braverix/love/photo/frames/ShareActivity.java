package com.braverix.love.photo.frames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Landscape screen that lays a chosen frame over the photo and lets the user save the result or
 * send it to another app.
 */
public class ShareActivity extends Activity {

	ImageView prevButton, nextButton, framePreview;
	private ImageView shareButton;
	Bitmap screenshot;
	LinearLayout adContainer;
	MediaScannerConnection scanner;
	private Gallery frameGallery;
	private ImageView saveButton;
	byte[] screenshotBytes = null;
	/**
	 * Index into frameResources of the frame shown in framePreview. The prev and next listeners
	 * wrap it between 0 and 43, the last index of the 44 entries.
	 */
	int frameIndex = 0;

	LinearLayout topLayout, bottomLayout;
	Activity activity;

	// drawable resources of the frames, in gallery order
	Integer[] frameResources = { 2130837707, 2130837718, 2130837729, 2130837740, 2130837746, 2130837747,
			2130837748, 2130837749, 2130837750, 2130837708, 2130837709, 2130837710, 2130837711, 2130837712,
			2130837713, 2130837714, 2130837715, 2130837716, 2130837717, 2130837719, 2130837720, 2130837721,
			2130837722, 2130837723, 2130837724, 2130837725, 2130837726, 2130837727, 2130837728, 2130837730,
			2130837731, 2130837732, 2130837733, 2130837734, 2130837735, 2130837736, 2130837737, 2130837738,
			2130837739, 2130837741, 2130837742, 2130837743, 2130837744, 2130837745 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.share);

		adContainer = (LinearLayout) findViewById(R.id.adHolder);
		// Any failure while building the banner is ignored, so the screen still opens.
		try {
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					AdRequest.DEVICE_ID_EMULATOR).build();

			AdView adView = new AdView(
					this);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adView.setAdSize(AdSize.BANNER);
			adView.loadAd(adRequest);

			adContainer.addView(adView);
		} catch (Exception e) {
		}

		// The starting intent must carry an int extra "value". 1 takes MainActivity.bitmap, 2
		// takes PhotoCaptureActivity.capturedBitmap, and any other value leaves bitmap null.
		Intent intent = getIntent();
		int value = intent.getExtras().getInt("value");
		Bitmap bitmap = null;
		if (value == 1) {
			bitmap = MainActivity.bitmap;
		} else if (value == 2) {
			bitmap = PhotoCaptureActivity.capturedBitmap;
		}

		MultiTouchView mtImage = (MultiTouchView) findViewById(R.id.MtImage);
		// Any exception from setBitmap is ignored so the rest of the screen is still set up.
		try {
			mtImage.setBitmap(bitmap);
		} catch (Exception e) {

		}

		saveButton = (ImageView) findViewById(R.id.saveButton);
		prevButton = (ImageView) findViewById(R.id.prevButton);
		nextButton = (ImageView) findViewById(R.id.nextButton);
		shareButton = (ImageView) findViewById(R.id.shareButton);

		topLayout = (LinearLayout) findViewById(R.id.topLayout);
		bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);

		frameGallery = (Gallery) findViewById(R.id.gallery);
		frameGallery.setSpacing(10);

		// The screenshot tasks read the window and window manager through this field.
		activity = this;
		framePreview = (ImageView) findViewById(R.id.iv_frames);

		frameGallery.setAdapter(new FrameAdapter(this)); // Set up gallery
															// frame images
		frameGallery.setOnItemClickListener(new GalleryItemClickListener(this));

		saveButton.setOnClickListener(new SaveClickListener(this)); // take
																	// screenshot
																	// of the
																	// view
		prevButton.setOnClickListener(new PrevFrameClickListener(this)); // show
																			// prev
																			// frame
		nextButton.setOnClickListener(new NextFrameClickListener(this)); // show
																			// next
																			// frame
		shareButton.setOnClickListener(new ShareClickListener(this)); // share
																		// screenshot
																		// with
																		// other
																		// apps

	}

	/**
	 * Paired with the EasyTracker call in onStop.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Errors from the tracker on stop are ignored.
		try {
			EasyTracker.getInstance(this).activityStop(this);
		} catch (Exception e) {

		}
	}

}
