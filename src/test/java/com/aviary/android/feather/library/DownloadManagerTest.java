/*
 * Checks that deleteOlderThan removes only the rows of the files table created strictly before the
 * given time, and that it removes nothing once the manager is disposed.
 */
package com.aviary.android.feather.library;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.aviary.android.feather.library.download.DownloadDatabase;
import com.aviary.android.feather.library.download.DownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Opened directly through DownloadDatabase so the test can seed rows and count them beside the
	 * manager.
	 */
	private final SQLiteDatabase files = new DownloadDatabase(context).getWritableDatabase();

	/**
	 * Rows hold seconds; the test passes seconds times 1000 to deleteOlderThan.
	 */
	private void add(String name, long createdSeconds) {
		ContentValues row = new ContentValues();
		row.put("name", name);
		row.put("created", createdSeconds);
		files.insert("files", null, row);
	}

	@Test
	public void onlyFilesCreatedBeforeTheDateGoAndNothingGoesAfterDispose() {
		add("old", 1000);
		add("dated", 2000);
		add("new", 3000);
		DownloadManager manager = new DownloadManager(context, 10);
		// Cut-off of 2000 s: "old" (1000) goes, while "dated" (exactly 2000) and "new" stay, which
		// leaves 2 rows.
		manager.deleteOlderThan(2000 * 1000L);
		assertEquals(2, DatabaseUtils.queryNumEntries(files, "files"));
		assertEquals(0, DatabaseUtils.queryNumEntries(files, "files", "name = ?", new String[] { "old" }));

		manager.dispose();
		// A cut-off past every row (5000 s) still deletes nothing after dispose.
		manager.deleteOlderThan(5000 * 1000L);
		assertEquals(2, DatabaseUtils.queryNumEntries(files, "files"));
		files.close();
	}
}
