// Stand-in for the photo-editor SDK's background service: there is nothing to set up, so it stops at once.
package com.aviary.android.feather;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FeatherService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
