package com.braverix.love.photo.frames;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Scans the file once the connection is up and disconnects when the scan completes, through its
 * own connection.
 */
final class ScreenshotScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private final File file;
    private  SaveScreenshotTask task;
    /** The connection this client was given to, set by the task. */
    MediaScannerConnection connection;

	ScreenshotScannerClient( SaveScreenshotTask task, File file) {
		this.task = task;
		this.file = file;
	}

	@Override
	public void onMediaScannerConnected() {
        connection.scanFile(file.getAbsolutePath(), null);
    }

	@Override
    public void onScanCompleted(String path, Uri uri) {
    	connection.disconnect();
    }
}
