/*
 * Builds ma under Robolectric and checks its start-up: the package check, first-run prefs, music
 * and a staged fade-in of layouts, plus the daily help gift. It also checks each button on the
 * menu and in its settings dialog. Most tests build a fresh instance, discard its start-up intents
 * with started(), click one control, then inspect prefs, toasts, dialogs and the next started
 * intent.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.ads.utils.RedirectActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import crosswordlight.cherrylab.R;

public class MenuTest extends AppTestBase {
	/**
	 * One hour in milliseconds, used to set checklastrun relative to the current time.
	 */
	private static final long HOUR = 3600000;

	@Test
	public void menuStartsBehindThePackageCheck() {
		ma menu = screen(ma.class);

		// Under the test runtime the built name differs from the package name. The test expects
		// the redirect screen to start, tgo to be stored as 1 and the screen to finish, while the
		// rest of start-up still runs.
		assertNotEquals(menu.getPackageName(), new StringTable().buildString() + new PackageNameEnd().joinFragments());
		// This reads the shadow queue directly because started() would filter the redirect out.
		assertEquals(RedirectActivity.class.getName(), className(shadowOf(menu).getNextStartedActivity()));
		assertEquals(1, prefs().getInt("tgo", 0));
		assertTrue(menu.isFinishing());
		assertEquals(1, prefs().getInt("firstrun", 0));
		assertEquals(5, prefs().getInt("help", 0));
		assertTrue(menu.mediaPlayer.isPlaying());
		// The layouts appear in stages on the main looper: layout1 is visible after 600 ms while
		// layout2 is still hidden, and layout4 is visible 1800 ms later.
		assertEquals(View.INVISIBLE, menu.layout1.getVisibility());
		idle(600);
		assertEquals(View.VISIBLE, menu.layout1.getVisibility());
		assertEquals(View.INVISIBLE, menu.layout2.getVisibility());
		idle(1800);
		assertEquals(View.VISIBLE, menu.layout4.getVisibility());
	}

	@Test
	public void mutedMenuPlaysNoMusic() {
		// A volume of 1 means muted here, the same value the sound toggle writes when it switches
		// sound off.
		prefs().edit().putInt("volume", 1).commit();
		ma menu = screen(ma.class);

		assertFalse(menu.mediaPlayer.isPlaying());
	}

	@Test
	public void dailyHelpComesOnlyBetween14And24Hours() {
		// With firstrun already set, the gift depends on the hours since checklastrun. At 20 hours
		// the dialog shows, help goes from 2 to 3 and checklastrun moves to now. At 30 hours there
		// is no gift but the time is still reset. At 2 hours neither help nor the stored time
		// changes.
		prefs().edit().putInt("firstrun", 1).putInt("help", 2).commit();

		long lastRun = System.currentTimeMillis() - 20 * HOUR;
		prefs().edit().putLong("checklastrun", lastRun).commit();
		screen(ma.class);
		assertNotNull(shownDialog().findViewById(R.id.bu_ok));
		assertEquals(3, prefs().getInt("help", 0));
		assertTrue(prefs().getLong("checklastrun", 0) > lastRun);

		// Clearing the latest dialog lets the next assertNull see only dialogs from the following
		// screen.
		ShadowDialog.reset();
		lastRun = System.currentTimeMillis() - 30 * HOUR;
		prefs().edit().putLong("checklastrun", lastRun).commit();
		screen(ma.class);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(3, prefs().getInt("help", 0));
		assertTrue(prefs().getLong("checklastrun", 0) > lastRun);

		lastRun = System.currentTimeMillis() - 2 * HOUR;
		prefs().edit().putLong("checklastrun", lastRun).commit();
		screen(ma.class);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(3, prefs().getInt("help", 0));
		assertEquals(lastRun, prefs().getLong("checklastrun", 0));
	}

	@Test
	public void playOpensTheGroups() {
		ma menu = screen(ma.class);
		started();
		menu.findViewById(R.id.bu_play).performClick();

		assertEquals(GroupSelectActivity.class.getName(), className(startedOnly()));
	}

	@Test
	public void soundToggleSwitchesVolumeToastAndIcon() {
		Dialog settings = settings(screen(ma.class));
		View sound = settings.findViewById(R.id.iv_sound);

		sound.performClick();
		assertEquals(1, prefs().getInt("volume", 0));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.soundoff), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.sound_off, shadowOf(sound.getBackground()).getCreatedFromResId());

		sound.performClick();
		assertEquals(0, prefs().getInt("volume", 1));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.soundon), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.sound, shadowOf(sound.getBackground()).getCreatedFromResId());
	}

	@Test
	public void settingsShareRateAndGameList() {
		ma menu = screen(ma.class);
		String[] conf = menu.getResources().getStringArray(R.array.conf);
		started();

		settings(menu).findViewById(R.id.bu_share).performClick();
		// The share button starts a chooser; its wrapped intent carries the share text, a space
		// and the first conf entry.
		Intent share = startedOnly().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(menu.getString(R.string.share_intent) + " " + conf[0], share.getStringExtra(Intent.EXTRA_TEXT));

		settings(menu).findViewById(R.id.bu_rate).performClick();
		Intent rate = startedOnly();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(conf[0], rate.getDataString());

		settings(menu).findViewById(R.id.bu_gamelist).performClick();
		assertEquals(glst.class.getName(), className(startedOnly()));
	}

	@Test
	public void resetClearsThePrefsOnlyWhenConfirmed() {
		ma menu = screen(ma.class);
		prefs().edit().putInt("score", 40).commit();

		settings(menu).findViewById(R.id.bu_reset).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the dialog's dismissal run on the looper before the test checks that the
		// score pref is untouched.
		idle(10);
		assertFalse(confirm.isShowing());
		assertEquals(40, prefs().getInt("score", 0));

		settings(menu).findViewById(R.id.bu_reset).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		// Confirming removes every pref, not only the score, and shows the reset toast.
		assertTrue(prefs().getAll().isEmpty());
		assertEquals(menu.getString(R.string.resetdone), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leaderboardSignsInFirstThenShowsTheSubmittedScore() {
		ma menu = screen(ma.class);
		started();

		// With no signed-in account, the test expects the leaderboard button to start the sign-in
		// intent with RC_SIGN_IN.
		menu.findViewById(R.id.bu_leader).performClick();
		ShadowActivity.IntentForResult signIn = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(ma.RC_SIGN_IN, signIn.requestCode);

		GoogleSignIn.signIn(menu);
		prefs().edit().putInt("score", 70).commit();
		menu.findViewById(R.id.bu_leader).performClick();
		idle(10);
		// After sign-in, the next click, once the looper runs, starts an intent with request code
		// 9004 that carries the leaderboard string and the saved score 70 as extras.
		ShadowActivity.IntentForResult board = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(9004, board.requestCode);
		assertEquals(menu.getString(R.string.leaderboard__), board.intent.getStringExtra("leaderboard"));
		assertEquals(70, board.intent.getLongExtra("score", 0));
	}

	@Test
	public void gamesLinkDoubleBackAndAchievements() {
		ma menu = screen(ma.class);
		started();

		menu.findViewById(R.id.bu_games).performClick();
		Intent games = startedOnly();
		assertEquals(menu.getResources().getStringArray(R.array.conf)[1], games.getDataString());

		menu.findViewById(R.id.bu_achive).performClick();
		// The test expects the achievements button to start nothing and show no dialog here.
		assertTrue(started().isEmpty());
		assertNull(ShadowDialog.getLatestDialog());

		// The first back shows the exit toast and a second back right after adds no toast. After
		// 3000 ms a third back shows the toast again, bringing the count to 2.
		menu.onBackPressed();
		assertEquals(menu.getString(R.string.backexit), ShadowToast.getTextOfLatestToast());
		menu.onBackPressed();
		assertEquals(1, ShadowToast.shownToastCount());
		idle(3000);
		menu.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
	}

	/**
	 * Clicks the settings button and returns the dialog once it is showing.
	 */
	private static Dialog settings(ma menu) {
		menu.findViewById(R.id.bu_settings).performClick();
		return shownDialog();
	}
}
