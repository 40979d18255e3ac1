package com.braverix.love.photo.frames;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Scan client for the share task. It scans and disconnects through its own connection.
 */
final class ShareScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private final File file;
    private  ShareScreenshotTask task;
    /** The connection this client was given to, set by the task. */
    MediaScannerConnection connection;

	ShareScanClient( ShareScreenshotTask task, File file) {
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
