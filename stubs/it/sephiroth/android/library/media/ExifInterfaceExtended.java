// Stand-in for the EXIF helper library: the platform ExifInterface plus bulk tag copy through a Bundle.
package it.sephiroth.android.library.media;

import android.media.ExifInterface;
import android.os.Bundle;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class ExifInterfaceExtended extends ExifInterface {
	private static Set<String> tagNames;

	public ExifInterfaceExtended(String path) throws IOException {
		super(path);
	}

	private static synchronized Set<String> tagNames() {
		if (tagNames == null) {
			tagNames = new LinkedHashSet<>();
			for (Field f : ExifInterface.class.getFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) && f.getType() == String.class && f.getName().startsWith("TAG_")) {
					try {
						tagNames.add((String) f.get(null));
					} catch (IllegalAccessException ignored) {
					}
				}
			}
		}
		return tagNames;
	}

	public void a(Bundle out) {
		for (String name : tagNames()) {
			String value = getAttribute(name);
			if (value != null) out.putString(name, value);
		}
	}

	public void a(Bundle in, boolean overwrite) {
		for (String name : in.keySet()) {
			String value = in.getString(name);
			if (value == null) continue;
			if (!overwrite && getAttribute(name) != null) continue;
			setAttribute(name, value);
		}
	}

	public void a(String tag, String value) {
		setAttribute(tag, value);
	}

	public void d() throws IOException {
		saveAttributes();
	}

	public static String a(Date date) {
		return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(date);
	}
}
