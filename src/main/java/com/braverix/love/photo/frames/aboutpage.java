/*
 * About screen: onCreate inflates about_page and attaches a separate click listener, each given
 * this activity, to two buttons and two images, while onStart and onStop report the screen to
 * EasyTracker.
 */
package com.braverix.love.photo.frames;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;

/*****************************************************************************
 * CLASS: aboutpage
 * About screen with two buttons and two clickable images.
 * 
 *****************************************************************************/
public class aboutpage extends Activity {
	private ImageView headerImage;
	private ImageView footerImage;
	private Button firstButton;
	private Button secondButton;
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Must come before the findViewById calls below, which return null until a layout is set.
		setContentView(R.layout.about_page);
			headerImage = (ImageView) findViewById(R.id.backimage);
		firstButton = (Button) findViewById(R.id.first_btn);
		firstButton.setOnClickListener(new FirstButtonClickListener(this)); 
		secondButton = (Button) findViewById(R.id.second_btn);
		secondButton.setOnClickListener(new SecondButtonClickListener(this)); 
		headerImage.setOnClickListener( new HeaderImageClickListener(this) );
			footerImage = (ImageView) findViewById(R.id.gallery_icon);
		footerImage.setOnClickListener( new FooterImageClickListener(this) );
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A failure while stopping the tracker is ignored, so it cannot break the activity's stop.
		try {
			EasyTracker.getInstance(this).activityStop(this);
		} catch (Exception e) {
			
		}
	}
}
