package com.braverix.love.photo.frames;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Scans the file once the connection is up and disconnects when the scan completes. It works
 * through task.activity.scanner, so that field must still hold the connection this client was
 * built for.
 */
final class ScreenshotScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private final File file;
    private  SaveScreenshotTask task;

	ScreenshotScannerClient( SaveScreenshotTask task, File file) {
		this.task = task;
		this.file = file;
	}

	@Override
	public void onMediaScannerConnected() {
        task.activity.scanner.scanFile(file.getAbsolutePath(), null);
    }

	@Override
    public void onScanCompleted(String path, Uri uri) {
    	task.activity.scanner.disconnect();
    }
}
