// Stand-in for the photo-editor SDK's logging switch: debug logging is off.
package com.aviary.android.feather.common.log;

public final class DebugConfig {
	public static final boolean LOG_ENABLED = false;

	private DebugConfig() {
	}
}
