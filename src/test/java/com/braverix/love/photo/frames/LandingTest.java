/*
 * Checks the landing screen's start, rate and share buttons and its back-key flow under
 * Robolectric; back shows either a first prompt or a rate dialog. The counters in
 * MainFrameActivity.prefs carry over from one landing to the next within a test. Later landings
 * therefore see earlier choices, and the tests land several times through Flow.landing, reading
 * the counts after each step. Store visits and shares are read back as the next started intent.
 */
package com.braverix.love.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LandingTest {

	/**
	 * Store page Uri expected from the rate button and from rating in either dialog.
	 */
	private static final String STORE = "market://details?id=com.braverix.love.photo.frames";

	private static Dialog back(MainFrameActivity activity) {
		// onKeyDown must report the back key as handled; the dialog returned is the one shown
		// last, which the helper takes to be the one this press opened.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		return ShadowDialog.getLatestDialog();
	}

	private static int pref(String key) {
		// A counter not yet written reads as 0.
		return MainFrameActivity.prefs.getInt(key, 0);
	}

	private static void assertStorePage(MainFrameActivity activity) {
		// Takes the next started intent off the queue, so two checks in one test need two started
		// intents.
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE, store.getDataString());
	}

	@Test
	public void startOpensTheChooserAndCountsTheEntry() {
		MainFrameActivity activity = Flow.landing();
		activity.findViewById(R.id.start_button).performClick();
		// Start leads on to the chooser screen and raises the enter count from 0 to 1.
		Flow.next(activity, aboutpage.class);
		assertEquals(1, pref("enter"));
	}

	@Test
	public void rateOpensTheStoreAndShareSendsTheStoreLink() {
		MainFrameActivity activity = Flow.landing();
		activity.findViewById(R.id.rate_button).performClick();
		assertStorePage(activity);

		activity.findViewById(R.id.share_button).performClick();
		// Sharing wraps a plain-text ACTION_SEND in a chooser; only the package part of the store
		// link is checked in the text.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.braverix.love.photo.frames"));
	}

	@Test
	public void firstBackShowsThePromptAndLaterLeaves() {
		MainFrameActivity activity = Flow.landing();
		Dialog prompt = back(activity);
		assertTrue(prompt.isShowing());
		// The first back counts a start and a shown dialog, each going from 0 to 1.
		assertEquals(1, pref("start"));
		assertEquals(1, pref("dialogshow"));

		// Later closes the prompt, finishes the screen and counts both laterclick and later.
		prompt.findViewById(R.id.bt_later).performClick();
		assertFalse(prompt.isShowing());
		assertTrue(activity.isFinishing());
		assertEquals(1, pref("laterclick"));
		assertEquals(1, pref("later"));
	}

	@Test
	public void afterLaterAndAnEntryBackShowsTheRateDialog() {
		// One landing where later is chosen, then a new landing with one entry; with those counts
		// back shows the rate dialog instead of the prompt.
		back(Flow.landing()).findViewById(R.id.bt_later).performClick();
		MainFrameActivity activity = Flow.landing();
		activity.findViewById(R.id.start_button).performClick();

		Dialog rate = back(activity);
		assertNotNull(rate.findViewById(R.id.rate_dialog_layout));
		rate.findViewById(R.id.nothanks_button).performClick();
		assertTrue(activity.isFinishing());

		// A third landing, where rate it counts the rating and opens the store.
		activity = Flow.landing();
		back(activity).findViewById(R.id.rateit_button).performClick();
		assertEquals(1, pref("rate"));
		assertStorePage(activity);
	}

	@Test
	public void thePromptStopsOnceLaterWasChosenTwice() {
		back(Flow.landing()).findViewById(R.id.bt_later).performClick();
		// After one later the second back still shows the prompt; a second later raises the count
		// to 2, after which back turns to the rate dialog.
		Dialog again = back(Flow.landing());
		assertNotNull(again.findViewById(R.id.bt_later));
		again.findViewById(R.id.bt_later).performClick();
		assertEquals(2, pref("later"));

		assertNotNull(back(Flow.landing()).findViewById(R.id.rate_dialog_layout));
	}

	@Test
	public void cancellingThePromptLeavesAndLeadsToTheSeventhEntryPrompt() {
		MainFrameActivity activity = Flow.landing();
		back(activity).cancel();
		// The finish is checked only after Flow.idle, so it is not expected to happen straight
		// from cancel.
		Flow.idle();
		assertTrue(activity.isFinishing());
		assertEquals(1, pref("backclick"));

		activity = Flow.landing();
		// On the next landing back shows a dialog with bt_ok, whose click counts a rating and
		// opens the store.
		back(activity).findViewById(R.id.bt_ok).performClick();
		assertEquals(1, pref("rate"));
		assertStorePage(activity);
	}

	@Test
	public void theInterstitialLoadedAtStartIsShown() {
		// Only create is run, so the ad can be seen loaded before anything pending runs; once
		// Flow.idle has run it is no longer loaded, which the test takes as shown.
		MainFrameActivity activity = Robolectric.buildActivity(MainFrameActivity.class).create().get();
		assertTrue(activity.interstitialAd.isLoaded());
		Flow.idle();
		assertFalse(activity.interstitialAd.isLoaded());
	}
}
