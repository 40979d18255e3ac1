/*
 * Landscape full-screen home screen. It loads a banner and an interstitial ad, wires three buttons
 * to listener classes, and intercepts the back key. On back, it chooses between a rating prompt,
 * the interstitial and the rate dialog, using counters kept in the "myPrefsKey" preferences. prefs
 * and prefsEditor are static and assigned in onCreate, and PhotoCaptureActivity reads and writes
 * them, so this activity has to be created before that one uses them. Analytics tracking starts in
 * onStart and stops in onStop.
 */
package com.braverix.love.photo.frames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainFrameActivity extends Activity {
	
	Intent launchIntent;
		
	private Button startButton;
	private Button rateButton;
	/**
	 * Shared with other activities in the package; null until some instance of this activity has
	 * run onCreate.
	 */
	static SharedPreferences prefs;
	static SharedPreferences.Editor prefsEditor;
	private Button shareButton;
	static int sessionCount;
	static int exitCount = 0;
	
	private Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide title and status bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Content is set after requestWindowFeature because window features cannot be requested
		// once content exists.
		setContentView(R.layout.main_frame_activity);

		context = MainFrameActivity.this;

		prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		startButton = (Button) findViewById(R.id.start_button);
		rateButton = (Button) findViewById(R.id.rate_button);
		shareButton = (Button) findViewById(R.id.share_button);
		
		// Google AdMob
		try {
			// One request marks the emulator as a test device and is shared by both the banner and
			// the interstitial.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

			AdView mAdView = new AdView(this);
			mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			mAdView.setAdSize(AdSize.BANNER);

			mAdView.loadAd(adRequest);

			LinearLayout ll = (LinearLayout) findViewById(R.id.linear_layout);

			ll.addView(mAdView);

			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitialAd.loadAd(adRequest);

			interstitialAd.setAdListener(new AdLoadListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		startButton.setOnClickListener(new FirstButtonListener(this));
		rateButton.setOnClickListener(new SecondButtonListener(this));
		shareButton.setOnClickListener(new ThirdButtonListener(this));
	}

	/**
	 * Created in onCreate and checked on each back press to decide whether the ad or the rate
	 * dialog appears.
	 */
	InterstitialAd interstitialAd;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every back press is consumed here, and the activity itself never finishes in this
		// method.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The prompt path opens when nothing is started or rated yet, or when the dialog has
			// shown, no rating was given and "later" is below 2. A missing key reads as 0.
			if ((prefs.getInt("start", 0) == 0 && prefs.getInt("rate", 0) == 0)
					|| (prefs.getInt("dialogshow", 0) == 1 && prefs.getInt("rate", 0) == 0 && prefs.getInt("later", 0) < 2)) {

				// When laterclick is 1 or start is 0, the prompt uses the every-third test below;
				// otherwise the backclick branch decides.
				if (!(prefs.getInt("laterclick", 0) == 1 || prefs.getInt("start", 0) == 0)) {
					// Here start is already non-zero, so only backclick matters: 1 leads to the
					// every-seventh prompt, and anything else to the ad or the rate dialog.
					if (!(prefs.getInt("backclick", 0) == 1 || prefs.getInt("start", 0) == 0)) {
						if (interstitialAd.isLoaded()) {
							interstitialAd.show();
						} else {
							showRateDialog();
						}
					} else {
						// The prompt shows when enter is 0, 7, 14 and so on. An unset key reads as
						// 0, so the first check passes.
						if (prefs.getInt("enter", 0) % 7 == 0) {
							// Resets enter and sets dialogshow and start to 1, each committed
							// synchronously. With start at 1, later presses no longer take the
							// start-equals-0 paths.
							prefsEditor.putInt("enter", 0).commit();
							prefsEditor.putInt("dialogshow", 1).commit();
							prefsEditor.putInt("start", 1).commit();

							final Dialog dialog = new Dialog(this);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

							Button okButton = (Button) dialog.findViewById(R.id.bt_ok);
							Button laterButton = (Button) dialog.findViewById(R.id.bt_later);

							okButton.setOnClickListener(new BackDialogOkListener(this, dialog));
							laterButton.setOnClickListener(new BackDialogLaterListener(this, dialog));

							dialog.setOnCancelListener(new BackDialogCancelListener(this));

							dialog.show();
						} else {
							if (interstitialAd.isLoaded()) {
								interstitialAd.show();
							} else {
								showRateDialog();
							}
						}
					}
				} else {
					// Same prompt with different listeners, shown when enter is 0, 3, 6 and so on.
					// For example, enter 4 falls through to the ad.
					if (prefs.getInt("enter", 0) % 3 == 0) {
						prefsEditor.putInt("enter", 0).commit();
						prefsEditor.putInt("dialogshow", 1).commit();
						prefsEditor.putInt("start", 1).commit();

						final Dialog dialog = new Dialog(this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

						Button okButton = (Button) dialog.findViewById(R.id.bt_ok);
						Button laterButton = (Button) dialog.findViewById(R.id.bt_later);

						okButton.setOnClickListener(new EnterDialogOkListener(this, dialog));

						laterButton.setOnClickListener(new EnterDialogLaterListener(this, dialog));

						dialog.setOnCancelListener(new EnterDialogCancelListener(this));

						dialog.show();
					} else {
						if (interstitialAd.isLoaded()) {
							interstitialAd.show();
						} else {
							showRateDialog();
						}
					}
				}
			} else {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					showRateDialog();
				}
			}

			// Returning true stops the default back handling from closing the activity.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows the rate dialog: "no thanks" dismisses it through DismissDialogListener, and "rate it"
	 * goes to RateNowListener.
	 */
	public final void showRateDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.rate_dialog);
		dialog.findViewById(R.id.rate_dialog_layout);
		Button bt_no_thanks = (Button) dialog.findViewById(R.id.nothanks_button);
		Button bt_rate_now = (Button) dialog.findViewById(R.id.rateit_button);
		
		bt_no_thanks.setOnClickListener(new DismissDialogListener(this, dialog));
		bt_rate_now.setOnClickListener(new RateNowListener(this));
		
		dialog.show();
		
		// Attached after show; the listener is read only when a cancel happens, so it still
		// applies.
		dialog.setOnCancelListener(new RateDialogCancelListener(this));
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so the tracker sees this screen's visible span.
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
