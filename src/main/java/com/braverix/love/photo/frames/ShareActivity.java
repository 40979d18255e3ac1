/*
 * Screen where the user places a photo under one of 44 frame overlays, then saves or shares the
 * result. onCreate locks the screen to landscape fullscreen, adds a banner ad and chooses the
 * bitmap from MainActivity or PhotoCaptureActivity according to the intent's value extra. It then
 * connects the gallery and buttons to listener classes, each of which receives this activity.
 * Those listeners, and the save and share tasks, read and write its package-visible fields
 * directly: frameIndex and framePreview for the current frame, the layouts and buttons they hide
 * and restore, and screenshot, screenshotBytes and scanner for the capture.
 */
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

public class ShareActivity extends Activity {

	ImageView prevButton, nextButton, framePreview;
	private ImageView shareButton;
	/**
	 * The save task and the share task each overwrite this with their own capture, so it holds
	 * only the most recent one.
	 */
	Bitmap screenshot;
	LinearLayout adContainer;
	/**
	 * Each save or share replaces this, and each scan client keeps its own reference to disconnect
	 * through.
	 */
	MediaScannerConnection scanner;
	private Gallery frameGallery;
	private ImageView saveButton;
	byte[] screenshotBytes = null;
	/**
	 * Index into frameResources of the frame shown in framePreview, kept between 0 and 43 by the
	 * previous and next listeners.
	 */
	int frameIndex = 0;

	LinearLayout topLayout, bottomLayout;
	/**
	 * Set to this in onCreate; the screenshot tasks reach the window and window manager through
	 * it.
	 */
	Activity activity;

	// drawable resources of the frames, in gallery order
	Integer[] frameResources = { R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
			R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7,
			R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11,
			R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15,
			R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19,
			R.drawable.frame20, R.drawable.frame21, R.drawable.frame22, R.drawable.frame23,
			R.drawable.frame24, R.drawable.frame25, R.drawable.frame26, R.drawable.frame27,
			R.drawable.frame28, R.drawable.frame29, R.drawable.frame30, R.drawable.frame31,
			R.drawable.frame32, R.drawable.frame33, R.drawable.frame34, R.drawable.frame35,
			R.drawable.frame36, R.drawable.frame37, R.drawable.frame38, R.drawable.frame39,
			R.drawable.frame40, R.drawable.frame41, R.drawable.frame42, R.drawable.frame43,
			R.drawable.frame44 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.share);

		adContainer = (LinearLayout) findViewById(R.id.adHolder);
		// A failure while setting up the ad is ignored, so the rest of the screen is still built.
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

		Intent intent = getIntent();
		// getExtras must not be null here. A value of 1 takes MainActivity.bitmap, 2 takes
		// PhotoCaptureActivity.capturedBitmap, and any other value leaves bitmap null.
		int value = intent.getExtras().getInt("value");
		Bitmap bitmap = null;
		if (value == 1) {
			bitmap = MainActivity.bitmap;
		} else if (value == 2) {
			bitmap = PhotoCaptureActivity.capturedBitmap;
		}

		MultiTouchView mtImage = (MultiTouchView) findViewById(R.id.MtImage);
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

		// Must be set before the buttons work, because the screenshot tasks read the window
		// through this field.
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
		} catch (Exception e) {

		}
	}

}
