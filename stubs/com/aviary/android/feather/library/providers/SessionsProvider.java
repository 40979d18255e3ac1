// Stand-in for the photo-editor SDK's sessions provider: keeps hi-res sessions and their actions in memory.
package com.aviary.android.feather.library.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SessionsProvider extends ContentProvider {
	public static final String AUTHORITY = "com.aviary.android.feather.sessions";
	private static final String[] COLUMNS = { "_id", "session_id", "ctime", "action" };

	private static final class Action {
		final long id;
		final long ctime;
		final String text;

		Action(long id, long ctime, String text) {
			this.id = id;
			this.ctime = ctime;
			this.text = text;
		}
	}

	private final Map<String, List<Action>> sessions = new LinkedHashMap<>();
	private long nextId = 1;

	public static Uri sessionUri(String sessionId) {
		return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("sessions").appendPath(sessionId).build();
	}

	// The session id of a sessions/<id> (actions false) or sessions/<id>/actions (actions true) Uri, else null.
	private static String sessionId(Uri uri, boolean actions) {
		List<String> p = uri.getPathSegments();
		if (!AUTHORITY.equals(uri.getAuthority()) || p.size() != (actions ? 3 : 2) || !"sessions".equals(p.get(0))) return null;
		return !actions || "actions".equals(p.get(2)) ? p.get(1) : null;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		String id = sessionId(uri, false);
		if (id != null) {
			if (!sessions.containsKey(id)) sessions.put(id, new ArrayList<Action>());
			return uri;
		}
		id = sessionId(uri, true);
		List<Action> actions = id == null ? null : sessions.get(id);
		String text = values == null ? null : values.getAsString("action");
		if (actions == null || text == null) return null;
		Action action = new Action(nextId++, System.currentTimeMillis(), text);
		actions.add(action);
		return ContentUris.withAppendedId(uri, action.id);
	}

	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String id = sessionId(uri, true);
		List<Action> actions = id == null ? null : sessions.get(id);
		if (actions == null) return null;
		MatrixCursor cursor = new MatrixCursor(COLUMNS, actions.size());
		for (Action a : actions) cursor.addRow(new Object[] { a.id, id, a.ctime, a.text });
		return cursor;
	}

	@Override
	public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
		String id = sessionId(uri, false);
		return id != null && sessions.remove(id) != null ? 1 : 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
