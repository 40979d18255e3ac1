/*
 * Follows each path out of the chooser screen: capturing and previewing a photo, handing it to the
 * editor, framing it and picking a frame, then saving and sharing the framed picture. The camera
 * is played by writing a JPEG where the capture intent's EXTRA_OUTPUT points and feeding back
 * RESULT_OK. The editor is FeatherActivity created on the edit intent. The tests read pixels,
 * started intents, toasts and prefs values, and the save and share tests wait through Flow.await
 * for work that ends later.
 */
package com.braverix.love.photo.frames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.aviary.android.feather.FeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PhotoPathsTest {

	private static PhotoCaptureActivity camera(boolean hasCamera) {
		// The camera feature is set before the chooser opens the capture screen; with it off, that
		// screen is expected to finish at once with a toast.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, hasCamera);
		aboutpage about = Flow.chooser();
		about.findViewById(R.id.first_btn).performClick();
		return Flow.next(about, PhotoCaptureActivity.class);
	}

	/**
	 * Plays the camera app: a red photo where the camera intent points.
	 */
	private static PhotoCaptureActivity captured() throws Exception {
		PhotoCaptureActivity activity = camera(true);
		IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// An 800x600 red JPEG is written at the EXTRA_OUTPUT path, and RESULT_OK comes back with
		// no data intent, so the activity has to read the photo from the Uri it handed out.
		Flow.jpeg(new File(output.getPath()), 800, 600, Color.RED);
		shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
		return activity;
	}

	private static int centre(View view) {
		// The view is drawn into an ARGB bitmap of its own size and its middle pixel read; a view
		// with zero width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
	}

	private static void assertFrame(ShareActivity activity, int index) {
		assertEquals(index, activity.frameIndex);
		// Compares the top-left pixel of the shown frame with that of the frame resource at index.
		int shown = ((BitmapDrawable) activity.framePreview.getDrawable()).getBitmap().getPixel(0, 0);
		Bitmap frame = BitmapFactory.decodeResource(activity.getResources(), activity.frameResources[index]);
		assertEquals(frame.getPixel(0, 0), shown);
	}

	@Test
	public void theChooserOpensEachPath() {
		aboutpage about = Flow.chooser();
		about.findViewById(R.id.first_btn).performClick();
		assertEquals(PhotoCaptureActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		// Opening the capture path writes 0 to value1; the -1 default shows that the key was
		// written.
		assertEquals(0, MainFrameActivity.prefs.getInt("value1", -1));
		about.findViewById(R.id.second_btn).performClick();
		assertEquals(EditOnly.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		// The gallery icon opens MainActivity and backimage finishes the chooser.
		about.findViewById(R.id.gallery_icon).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		about.findViewById(R.id.backimage).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void theCameraOpensByItselfAndItsPhotoIsPreviewed() throws Exception {
		PhotoCaptureActivity activity = captured();
		// The capture raises value1 to 1, and the 800-wide photo is previewed scaled down to 100
		// pixels wide.
		assertEquals(1, MainFrameActivity.prefs.getInt("value1", 0));
		assertEquals(100, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.captured_image)).getDrawable()).getBitmap().getWidth());
		for (int id : new int[] { R.id.capture_button, R.id.edit_button, R.id.photo_share_button }) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
	}

	@Test
	public void cancellingTheFirstCaptureOrHavingNoCameraLeaves() {
		PhotoCaptureActivity activity = camera(true);
		IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
		// A cancelled first capture finishes the screen; without the camera feature the screen
		// finishes at once and says so in a toast.
		shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());

		assertTrue(camera(false).isFinishing());
		assertEquals("Sorry! Your device doesn't support camera", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void editOpensTheEditorWhichWritesItsOutput() throws Exception {
		// External storage reads as mounted before editing, whose output path is then checked to
		// lie under Pictures/LovePhotoFrame.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PhotoCaptureActivity activity = captured();
		activity.findViewById(R.id.edit_button).performClick();
		IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(FeatherActivity.class.getName(), edit.intent.getComponent().getClassName());
		// The editor gets the photo Uri as data and the activity's own 32-character session id.
		assertEquals(activity.photoUri, edit.intent.getData());
		Uri output = edit.intent.getParcelableExtra("output");
		assertTrue(output.getPath().contains("/Pictures/LovePhotoFrame/love_photo_frame_"));
		assertEquals(activity.sessionId, edit.intent.getStringExtra("output-hires-session-id"));
		assertEquals(32, activity.sessionId.length());

		// Creating FeatherActivity on the same intent runs the edit at once; it must end with
		// RESULT_OK and leave a decodable image at the output path.
		FeatherActivity editor = Robolectric.buildActivity(FeatherActivity.class, edit.intent).create().get();
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		assertNotNull(BitmapFactory.decodeFile(output.getPath()));
	}

	@Test
	public void framesShowTheCapturedOrPickedPhoto() throws Exception {
		PhotoCaptureActivity activity = captured();
		activity.findViewById(R.id.photo_share_button).performClick();
		ShareActivity share = Flow.next(activity, ShareActivity.class);
		// value 2 marks arrival from the capture path and value 1 from Flow.framing; the photo
		// view's centre pixel must be near the capture's red here and near blue there.
		assertEquals(2, share.getIntent().getIntExtra("value", 0));
		assertTrue(Flow.near(Color.RED, centre(share.findViewById(R.id.MtImage))));

		share = Flow.framing();
		assertEquals(1, share.getIntent().getIntExtra("value", 0));
		assertTrue(Flow.near(Color.BLUE, centre(share.findViewById(R.id.MtImage))));
	}

	@Test
	public void theGalleryAndArrowsChooseTheFrame() throws Exception {
		ShareActivity share = Flow.framing();
		Gallery gallery = share.findViewById(R.id.gallery);
		// Item 43 is picked by position and id; next from 43 wraps to 0 and previous from 0 wraps
		// back to 43, so 43 is expected to be the last frame.
		gallery.performItemClick(null, 43, 43);
		assertFrame(share, 43);
		share.nextButton.performClick();
		assertFrame(share, 0);
		share.prevButton.performClick();
		assertFrame(share, 43);
	}

	@Test
	public void saveWritesThePictureAndShareSendsIt() throws Exception {
		ShareActivity share = Flow.framing();
		// notes a draw off the main thread, which alone may draw the views
		boolean[] drawnOffMain = { false };
		// The probe is added to the content and laid out by hand at 10x10, so any draw of the
		// screen's content also draws it and records the thread.
		View probe = new View(share) {
			@Override
			protected void onDraw(Canvas canvas) {
				drawnOffMain[0] |= !Looper.getMainLooper().isCurrentThread();
			}
		};
		share.addContentView(probe, new ViewGroup.LayoutParams(10, 10));
		probe.layout(0, 0, 10, 10);
		File dir = new File("/sdcard/LovePhotoFrames");
		dir.mkdirs();
		// Names already in the folder are noted, so the save shows up as the one new name.
		Set<String> before = new HashSet<>(Arrays.asList(dir.list()));
		share.findViewById(R.id.saveButton).performClick();
		// The top bar is hidden as soon as save is clicked and shown again when saving ends, which
		// is what the wait keys on.
		assertEquals(View.GONE, share.topLayout.getVisibility());
		Flow.await(() -> share.topLayout.getVisibility() == View.VISIBLE);
		Set<String> after = new HashSet<>(Arrays.asList(dir.list()));
		after.removeAll(before);
		assertEquals(1, after.size());
		assertJpeg(new File(dir, after.iterator().next()));
		assertEquals("saved to the folder LovePhotoFrames", ShadowToast.getTextOfLatestToast());

		share.findViewById(R.id.shareButton).performClick();
		Flow.await(() -> shadowOf(share).peekNextStartedActivity() != null);
		Intent send = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// Share writes the fixed file MyLovePhotoFrames.jpg and sends its file Uri as
		// EXTRA_STREAM.
		assertEquals(Uri.fromFile(new File(dir, "MyLovePhotoFrames.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertJpeg(new File(dir, "MyLovePhotoFrames.jpg"));
		// Neither save nor share may have drawn the screen off the main thread.
		assertFalse(drawnOffMain[0]);
	}

	@Test
	public void aFailedCaptureIsNeitherSavedNorShared() throws Exception {
		ShareActivity share = Flow.framing();
		Display display = share.getWindowManager().getDefaultDisplay();
		// With the display made twice as tall the capture is expected to fail, and save and share
		// must each report it in a toast.
		shadowOf(display).setHeight(display.getHeight() * 2);
		share.findViewById(R.id.saveButton).performClick();
		Flow.await(() -> share.topLayout.getVisibility() == View.VISIBLE);
		assertEquals("could not save to the folder LovePhotoFrames", ShadowToast.getTextOfLatestToast());

		share.findViewById(R.id.shareButton).performClick();
		Flow.await(() -> "could not share the picture".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("could not share the picture", ShadowToast.getTextOfLatestToast());
		// No intent may be started when sharing fails.
		assertNull(shadowOf(share).getNextStartedActivity());
	}

	private static void assertJpeg(File file) throws Exception {
		byte[] head = new byte[3];
		try (FileInputStream in = new FileInputStream(file)) {
			in.read(head);
		}
		// The file must begin with the JPEG start-of-image marker followed by the first byte of
		// the next marker, and decode 470 pixels tall.
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF }, head);
		assertEquals(470, BitmapFactory.decodeFile(file.getPath()).getHeight());
	}
}
