package com.aviary.android.feather.library.download;

import android.content.Context;
import android.util.Log;

import com.aviary.android.feather.common.log.DebugConfig;
import com.aviary.android.feather.utils.ThreadUtils;

public final class DownloadManager extends DownloadManagerBase {

    /** The local sqlite storage. It contains the creation timestamp of the files. */
    private DownloadDatabase database;

    /**
     * Instantiates a new Download manager.
     * 
     * @param context
     *           the context
     * @param maxSize
     *           the max size
     */
    public DownloadManager(final Context context, final int maxSize) {
        super(context);

        database = new DownloadDatabase(context);

        new ThreadUtils( context, "downloaded-content" );
    }

    @Override
    public void dispose() {
        // The database is closed only on the first dispose. This check must run before
        // super.dispose(), which sets the flag.
        if ( !this.disposed ) {
            database.close();
        }
        super.dispose();
    }

    /**
     * Deletes all the files in the local database older than the expiration date
     * 
     * @param expirationDate
     *           the expiration date in milliseconds
     */
    public void deleteOlderThan( final long expirationDate ) {

        // Once disposed this does nothing. expirationDate is in milliseconds;
        // DownloadDatabase.deleteFiles turns it into seconds.
        if ( !this.disposed ) {
            int count = database.deleteFiles( expirationDate );

            if ( DebugConfig.LOG_ENABLED ) {
                Log.d( "DownloadManager", "deleted: " + count + " rows" );
            }
        }
    }
}
