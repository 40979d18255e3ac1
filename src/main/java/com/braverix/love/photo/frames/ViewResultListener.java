/*
 * Handles the Yes button of the save dialog by opening the task's outputPath as a JPEG through an
 * ACTION_VIEW intent.
 */
package com.braverix.love.photo.frames;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ViewResultListener implements DialogInterface.OnClickListener {

	private SaveHiResTask task;
	
	ViewResultListener( SaveHiResTask task) {
		this.task = task;
	}

	@Override
	public final void onClick( final DialogInterface dialog, final int which ) {
		Intent intent = new Intent( Intent.ACTION_VIEW );
		String newDestinationFile = task.outputPath;
		if ( !newDestinationFile.startsWith( "file:" ) ) newDestinationFile = "file://" + newDestinationFile;
		intent.setDataAndType( Uri.parse( newDestinationFile ), "image/jpeg" );
		task.activity.startActivity( intent );
	}
}
