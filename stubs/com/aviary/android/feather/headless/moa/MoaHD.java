// Stand-in for the photo-editor engine's native hi-res renderer: it loads and saves the image, and only records actions.
package com.aviary.android.feather.headless.moa;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.aviary.android.feather.headless.a;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MoaHD {
	private interface Decoder {
		Bitmap decode(BitmapFactory.Options options);
	}

	private com.aviary.android.feather.headless.utils.a cap;
	private Bitmap bitmap;
	private boolean disposed;
	private final List<String> actions = new ArrayList<>();

	public MoaHD() {
	}

	public void a(com.aviary.android.feather.headless.utils.a size) {
		cap = size;
	}

	public void a(String path) throws a {
		load(o -> BitmapFactory.decodeFile(path, o));
	}

	public void a(InputStream in) throws a {
		byte[] data;
		try (InputStream input = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[16384];
			for (int n; (n = input.read(buf)) > 0;) out.write(buf, 0, n);
			data = out.toByteArray();
		} catch (IOException | RuntimeException e) {
			throw new a("Cannot read the image: " + e.getMessage());
		}
		load(o -> BitmapFactory.decodeByteArray(data, 0, data.length, o));
	}

	public void a(FileDescriptor fd) throws a {
		load(o -> BitmapFactory.decodeFileDescriptor(fd, null, o));
	}

	private void load(Decoder decoder) throws a {
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			decoder.decode(bounds);
			if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new a("Cannot decode the image");
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = 1;
			long limit = cap == null ? Long.MAX_VALUE : cap.megapixels * 1000000L;
			while ((long) (bounds.outWidth / opts.inSampleSize) * (bounds.outHeight / opts.inSampleSize) > limit) opts.inSampleSize *= 2;
			Bitmap decoded = decoder.decode(opts);
			if (decoded == null) throw new a("Cannot decode the image");
			if (bitmap != null) bitmap.recycle();
			bitmap = decoded;
		} catch (RuntimeException | OutOfMemoryError e) {
			throw new a("Cannot decode the image: " + e.getMessage());
		}
	}

	public void b(String action) {
		actions.add(action);
	}

	public void c(String path) throws a {
		if (bitmap == null) throw new a("No image loaded");
		try (FileOutputStream out = new FileOutputStream(path)) {
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new a("Cannot encode the image");
		} catch (IOException e) {
			throw new a("Cannot save the image: " + e.getMessage());
		}
	}

	public boolean a() {
		return bitmap != null;
	}

	public void c() throws a {
		if (bitmap != null) bitmap.recycle();
		bitmap = null;
	}

	public boolean b() {
		return disposed;
	}

	public void d() {
		bitmap = null;
		disposed = true;
	}
}
