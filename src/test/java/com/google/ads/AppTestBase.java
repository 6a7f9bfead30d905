/*
 * Shared Robolectric setup and helpers for the screen tests. Media decoding is stubbed before each
 * test and the analytics singleton is cleared after it. In between, tests read prefs, advance the
 * main looper, drain started intents and look up views by their id names.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import crosswordlight.cherrylab.R;

/** What the tests share: the phone's sound decoder, the game's prefs, the looper and started intents. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@Before
	public void decodeSounds() {
		// Every media source reports a 1000 ms duration and no preparation delay, so sound players
		// can prepare and start under the test runtime.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Each test stands for a new process, so the analytics holder that ap sets up goes with it. */
	@After
	public void endProcess() throws ReflectiveOperationException {
		// Reflection clears the private static field, because initialize refuses a second call
		// while the field is set.
		Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(
				RuntimeEnvironment.getApplication().getString(R.string.file), 0);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The intents started since the last call, in order, leaving out the package check's redirect. */
	static List<Intent> started() {
		List<Intent> intents = new ArrayList<>();
		// Draining the shadow's queue consumes each intent, so tests call started() on its own to
		// throw away intents from screen setup before they click.
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			// Intents with no component, such as view or chooser intents, are kept; only explicit
			// intents aimed at the redirect screen are dropped.
			if (intent.getComponent() == null || !intent.getComponent().getClassName().endsWith("RedirectActivity")) {
				intents.add(intent);
			}
		}
		return intents;
	}

	static Intent startedOnly() {
		List<Intent> intents = started();
		// If the count is not exactly one, the failure message lists the intents that were
		// actually started.
		assertEquals(String.valueOf(intents), 1, intents.size());
		return intents.get(0);
	}

	static String className(Intent intent) {
		return intent.getComponent().getClassName();
	}

	static <T extends Activity> T screen(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	static View view(Activity screen, String id) {
		return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
	}

	static String text(Activity screen, String id) {
		return ((TextView) view(screen, id)).getText().toString();
	}

	static int background(Activity screen, String id) {
		// Returns the drawable resource id the background was created from, so tests can compare
		// it with R.drawable constants.
		return shadowOf(view(screen, id).getBackground()).getCreatedFromResId();
	}

	static Dialog shownDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}
}
