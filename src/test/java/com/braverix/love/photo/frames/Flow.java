package com.braverix.love.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * Steps through the app as a user would: the landing, the activities it starts, the waits.
 */
final class Flow {

	static MainFrameActivity landing() {
		return Robolectric.buildActivity(MainFrameActivity.class).setup().get();
	}

	/**
	 * The activity that `from` started last, checked to be `type`, started on its intent; the
	 * other intents sent till then are dropped.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static aboutpage chooser() {
		MainFrameActivity landing = landing();
		landing.findViewById(R.id.start_button).performClick();
		return next(landing, aboutpage.class);
	}

	/**
	 * Plays the gallery app: MainActivity is handed a blue photo.
	 */
	static ShareActivity framing() throws Exception {
		aboutpage about = chooser();
		about.findViewById(R.id.gallery_icon).performClick();
		MainActivity main = next(about, MainActivity.class);
		IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		File photo = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"), 640, 480, Color.BLUE);
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertTrue(main.isFinishing());
		return next(main, ShareActivity.class);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main thread until the background work has brought `done` about.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	static File jpeg(File file, int width, int height, int color) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}

	static boolean near(int expected, int actual) {
		return Math.abs(Color.red(expected) - Color.red(actual)) < 12 && Math.abs(Color.green(expected) - Color.green(actual)) < 12
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
	}
}
