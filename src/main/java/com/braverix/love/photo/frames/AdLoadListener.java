package com.braverix.love.photo.frames;

import com.google.android.gms.ads.AdListener;

final class AdLoadListener extends AdListener {
	
	private MainFrameActivity activity;

	AdLoadListener(MainFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		// Shows the interstitial as soon as it has loaded.
		activity.interstitialAd.show();
	}
}
