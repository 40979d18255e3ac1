/*
 * Drives EditOnly under Robolectric from the landing screen: picking a photo, editing it in
 * FeatherActivity, answering the full-size question, a photo that can't be read, and the first-run
 * tip. Helpers reach the screen through Flow, stand in for the gallery by returning a file Uri,
 * and check the editor's session through SessionsProvider. edited() brings both save tests to the
 * same point: a 1200 x 900 photo tagged with a camera make, a smaller edit on disk, and the dialog
 * open. OK must then restore full size and the tag; Cancel must drop the session and write nothing
 * more.
 */
package com.braverix.love.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;

import com.aviary.android.feather.FeatherActivity;
import com.aviary.android.feather.library.providers.SessionsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditOnlyTest {

	private static EditOnly screen() {
		// Reaches EditOnly as a user would: landing, start button, then the second button on
		// aboutpage.
		aboutpage about = Flow.chooser();
		about.findViewById(R.id.second_btn).performClick();
		return Flow.next(about, EditOnly.class);
	}

	/**
	 * Plays the gallery app: hands the screen the Uri of `photo`.
	 */
	private static void pick(EditOnly activity, File photo) {
		activity.findViewById(R.id.pick_button).performClick();
		// Checks that the pick asks for any image type, then returns the file's Uri as an OK
		// result.
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
	}

	/**
	 * Picks a 1200 x 900 photo with EXIF tags, edits it, and leaves the full-size question open.
	 */
	private static EditOnly edited() throws Exception {
		File photo = Flow.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.jpg"), 1200, 900, Color.GREEN);
		// The make tag is what the full-size save has to carry over into the output.
		ExifInterface exif = new ExifInterface(photo.getPath());
		exif.setAttribute(ExifInterface.TAG_MAKE, "LoveCam");
		exif.saveAttributes();

		EditOnly activity = screen();
		pick(activity, photo);
		// The load finishes in background work, so the test polls until selectedImage is set.
		Flow.await(() -> activity.selectedImage != null);
		assertNotNull(activity.imageView.getDrawable());
		assertEquals(Uri.fromFile(photo), activity.selectedImage);

		activity.findViewById(R.id.edit_button).performClick();
		IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(FeatherActivity.class.getName(), edit.intent.getComponent().getClassName());
		assertEquals(activity.selectedImage, edit.intent.getData());
		assertEquals(Uri.parse("file://" + activity.outputPath), edit.intent.getParcelableExtra("output"));
		// The session id is checked only by its length of 32 characters.
		assertEquals(32, edit.intent.getStringExtra("output-hires-session-id").length());

		// Runs FeatherActivity on the intent and feeds its result code and data straight back, as
		// the system would.
		FeatherActivity editor = Robolectric.buildActivity(FeatherActivity.class, edit.intent).create().get();
		shadowOf(activity).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		assertEquals(activity.sessionId, activity.pendingSession);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The editor's own output is narrower than the source, because editImage caps
		// max-image-size below the screen's longer side.
		assertTrue(BitmapFactory.decodeFile(activity.outputPath).getWidth() < 1200);
		return activity;
	}

	private static void answer(int button) {
		// Clicks one button of the latest dialog, then runs the queued main-thread work.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		Flow.idle();
	}

	private static boolean sessionOpen(EditOnly activity) {
		// A session counts as open while the actions query returns a cursor; the cursor is closed
		// at once because only whether it exists matters.
		Cursor actions = activity.getContentResolver().query(
				Uri.withAppendedPath(SessionsProvider.sessionUri(activity.sessionId), "actions"), null, null, null, null);
		if (actions != null) {
			actions.close();
		}
		return actions != null;
	}

	@Test
	public void okSavesTheEditAtFullSizeWithTheSourceTags() throws Exception {
		EditOnly activity = edited();
		// The session exists before the answer, so its later closing can be taken as the end of
		// the save.
		assertTrue(sessionOpen(activity));
		answer(DialogInterface.BUTTON_POSITIVE);
		Flow.await(() -> !sessionOpen(activity));

		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(activity.outputPath, size);
		// Full size means the source's 1200 x 900, and the make tag has come across from the
		// source EXIF.
		assertEquals(1200, size.outWidth);
		assertEquals(900, size.outHeight);
		assertEquals("LoveCam", new ExifInterface(activity.outputPath).getAttribute(ExifInterface.TAG_MAKE));
		assertEquals("File saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The answer clears the pending session.
		assertNull(activity.pendingSession);
	}

	@Test
	public void cancelDropsTheSessionAndWritesNothingMore() throws Exception {
		EditOnly activity = edited();
		// Size of the editor's output before the answer, so the test can show that Cancel leaves
		// the file untouched.
		long written = new File(activity.outputPath).length();
		answer(DialogInterface.BUTTON_NEGATIVE);
		// The session is gone right after the answer, with no wait.
		assertTrue(!sessionOpen(activity));
		// Two seconds of main-thread time give any delayed work a chance to run before the size is
		// compared.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(written, new File(activity.outputPath).length());
		assertNull(activity.pendingSession);
	}

	@Test
	public void aPhotoThatCantBeReadIsReported() throws Exception {
		EditOnly activity = screen();
		// This file is never created, so its Uri can't be decoded.
		File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg");
		pick(activity, missing);
		Flow.await(() -> ShadowToast.getLatestToast() != null);
		// The toast names the Uri that failed, and selectedImage stays null.
		assertEquals("Failed to load image " + Uri.fromFile(missing), ShadowToast.getTextOfLatestToast());
		assertNull(activity.selectedImage);
	}

	@Test
	public void theTipShowsOnTheFirstStartOnly() {
		aboutpage about = Flow.chooser();
		about.findViewById(R.id.second_btn).performClick();
		// One intent is reused for both starts, so that only the stored preferences differ between
		// them.
		Intent intent = shadowOf(about).getNextStartedActivity();

		ActivityController<EditOnly> first = Robolectric.buildActivity(EditOnly.class, intent).setup();
		// One second of main-thread time lets the first-run timer run and show the tip.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Edit a photo", shadowOf(tip).getTitle());
		// Stopping runs onStop, which commits the first-run flag before the second start.
		first.pause().stop().destroy();

		// The second start must add no dialog to the list of shown ones.
		int shown = ShadowDialog.getShownDialogs().size();
		Robolectric.buildActivity(EditOnly.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}
}
