package com.braverix.love.photo.frames;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Scan client for the share task. It uses task.activity.scanner for both the scan and the
 * disconnect, so that field must be the connection this client was given to.
 */
final class ShareScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private final File file;
    private  ShareScreenshotTask task;

	ShareScanClient( ShareScreenshotTask task, File file) {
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
