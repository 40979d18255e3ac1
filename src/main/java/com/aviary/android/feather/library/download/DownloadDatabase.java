/*
 * SQLite helper for a one-table index of cached files, kept in file_cache_download.sqlite at
 * schema version 1. onCreate builds the files table, whose created column defaults to the insert
 * time in whole seconds since the epoch. deleteFiles removes rows by comparing that column with a
 * cutoff, and close logs before the helper closes.
 */
package com.aviary.android.feather.library.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.aviary.android.feather.common.log.DebugConfig;

public final class DownloadDatabase extends SQLiteOpenHelper {

    private static final boolean DEBUG = DebugConfig.LOG_ENABLED;

    /** The Constant SDCARD_COLUMNS. */
    private static final String[] SDCARD_COLUMNS = { "path" };

    /**
     * Instantiates a new download database.
     *
     * @param context the context
     */
    public DownloadDatabase(Context context) {
        super(context, "file_cache_download.sqlite", null, 1);
    }

    /**
     * Returns the number of deleted rows, or 0 when the writable database cannot be opened. The
     * cutoff arrives in milliseconds and is divided by 1000 so it matches the seconds in created:
     * 90500 ms becomes 90, so a row created at 89 s is removed and one created at 90 s is kept.
     */
    public int deleteFiles(final long expirationDate) {
        Log.i("FileSQLManager", "deleteFiles older than " + expirationDate);
        int count = 0;

        SQLiteDatabase database = null;

        try {
            database = getWritableDatabase();
        } catch (SQLiteException sqlex) {
            sqlex.printStackTrace();
            return count;
        }

        // delete the files created before the expiration date (stored in seconds)
        count =
                database.delete("files", "created < ?", new String[]{String.valueOf((int) (expirationDate / 1000))});
        return count;
    }

    @Override
    public synchronized void close() {
        Log.i("FileSQLManager", "close");
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS files (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
                + "name TEXT UNIQUE, created TIMESTAMP NOT NULL DEFAULT (strftime('%s', 'now')), path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
