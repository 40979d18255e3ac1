// Stand-in for the photo-editor SDK's session action record, read from a sessions cursor row.
package com.aviary.android.feather.library.providers;

import android.database.Cursor;

public final class b {
	public long a;
	public String b;
	public long c;
	private final String action;

	private b(long id, String session, long time, String action) {
		this.a = id;
		this.b = session;
		this.c = time;
		this.action = action;
	}

	public String a() {
		return action;
	}

	public static b a(Cursor cursor) {
		String action = string(cursor, "action");
		if (action == null || action.isEmpty()) return null;
		return new b(number(cursor, "_id"), string(cursor, "session_id"), number(cursor, "ctime"), action);
	}

	private static String string(Cursor cursor, String column) {
		int i = cursor.getColumnIndex(column);
		return i < 0 || cursor.isNull(i) ? null : cursor.getString(i);
	}

	private static long number(Cursor cursor, String column) {
		int i = cursor.getColumnIndex(column);
		return i < 0 || cursor.isNull(i) ? 0 : cursor.getLong(i);
	}
}
