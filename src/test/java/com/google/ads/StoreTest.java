/*
 * Checks what UnlockOptionsActivity shows and pays according to the preference keys it reads and
 * writes. The first test stores cooldown stamps and counters and rebuilds the screen after each
 * change. The second sets up WhatsApp and a Facebook share target in Robolectric's package
 * manager. It then clicks one option on each of four screens and brings them back after over ten
 * seconds of real time. The third covers an instant return, absent apps and closing.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import crosswordlight.cherrylab.R;

public class StoreTest extends AppTestBase {
	private static final long MINUTE = 60000;

	@Test
	public void optionsShowByTheirCooldownsAndCounts() {
		UnlockOptionsActivity store = screen(UnlockOptionsActivity.class);
		for (String option : new String[] {"liner_whatsap", "liner_down", "liner_fbshare", "liner_video"}) {
			assertEquals(View.VISIBLE, view(store, option).getVisibility());
		}
		assertEquals("", text(store, "tv_help"));

		long now = System.currentTimeMillis();
		// WhatsApp hides at 119 minutes here and shows at 121 below, so its wait lies between
		// them; download and Facebook switch between 59 and 61 minutes.
		stamps(now - 119 * MINUTE, now - 61 * MINUTE, now - 59 * MINUTE);
		store = screen(UnlockOptionsActivity.class);
		assertEquals(View.GONE, view(store, "liner_whatsap").getVisibility());
		assertEquals(View.VISIBLE, view(store, "liner_down").getVisibility());
		assertEquals(View.GONE, view(store, "liner_fbshare").getVisibility());

		// Swapped offsets flip every row, so each row is shown to follow its own stamp.
		stamps(now - 121 * MINUTE, now - 59 * MINUTE, now - 61 * MINUTE);
		store = screen(UnlockOptionsActivity.class);
		assertEquals(View.VISIBLE, view(store, "liner_whatsap").getVisibility());
		assertEquals(View.GONE, view(store, "liner_down").getVisibility());
		assertEquals(View.VISIBLE, view(store, "liner_fbshare").getVisibility());

		stamps(now, now, now);
		// With all stamps fresh, counts of 5 for WhatsApp and 10 for Facebook still leave those
		// rows shown, while a download count of 4 does not.
		prefs().edit().putInt("watsapshr_count", 5).putInt("downl_app_count", 4).putInt("fbshare_count", 10).commit();
		store = screen(UnlockOptionsActivity.class);
		assertEquals(View.VISIBLE, view(store, "liner_whatsap").getVisibility());
		assertEquals(View.GONE, view(store, "liner_down").getVisibility());
		assertEquals(View.VISIBLE, view(store, "liner_fbshare").getVisibility());

		// One below those counts, with 3 videos run and the last 74 minutes ago, the video row
		// hides and the nohelp text shows.
		prefs().edit().putInt("watsapshr_count", 4).putInt("fbshare_count", 9).putInt("video_cont", 3)
				.putLong("videLtrun", now - 74 * MINUTE).commit();
		store = screen(UnlockOptionsActivity.class);
		assertEquals(View.GONE, view(store, "liner_video").getVisibility());
		assertEquals(store.getString(R.string.nohelp), text(store, "tv_help"));

		// At 76 minutes the video row returns, so its wait lies between 74 and 76, and video_cont
		// reads 0 though the getInt default here is 3, so the screen wrote it.
		prefs().edit().putLong("videLtrun", now - 76 * MINUTE).commit();
		store = screen(UnlockOptionsActivity.class);
		assertEquals(View.VISIBLE, view(store, "liner_video").getVisibility());
		assertEquals(0, prefs().getInt("video_cont", 3));
		assertEquals("", text(store, "tv_help"));
	}

	@Test
	public void eachOptionPaysOneHelpAfterItsTimeAway() throws InterruptedException {
		prefs().edit().putInt("help", 3).commit();
		PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		// With com.whatsapp installed, the WhatsApp row starts a share instead of the toast seen
		// in the third test.
		shadowOf(packages).installPackage(whatsapp);
		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "Share";
		// A text/plain ACTION_SEND target in the Facebook package gives the Facebook row somewhere
		// to share.
		shadowOf(packages).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);

		ActivityController<UnlockOptionsActivity> download = Robolectric.buildActivity(UnlockOptionsActivity.class).setup();
		ActivityController<UnlockOptionsActivity> whatsappShare = Robolectric.buildActivity(UnlockOptionsActivity.class).setup();
		ActivityController<UnlockOptionsActivity> facebookShare = Robolectric.buildActivity(UnlockOptionsActivity.class).setup();
		ActivityController<UnlockOptionsActivity> video = Robolectric.buildActivity(UnlockOptionsActivity.class).setup();
		// Clears the intents started during setup, so the checks below see only those of the
		// clicks.
		started();

		view(download.get(), "liner_down").performClick();
		assertEquals(download.get().getResources().getStringArray(R.array.conf)[1], startedOnly().getDataString());
		view(whatsappShare.get(), "liner_whatsap").performClick();
		assertEquals("com.whatsapp", startedOnly().getPackage());
		view(facebookShare.get(), "liner_fbshare").performClick();
		assertEquals("com.facebook.katana", startedOnly().getPackage());
		view(video.get(), "liner_video").performClick();
		idle(10);
		assertTrue(video.get().adDisplayed);
		for (ActivityController<UnlockOptionsActivity> away : List.of(download, whatsappShare, facebookShare, video)) {
			away.pause();
		}
		// Real time, not looper time, must pass, since the stamps checked below are compared with
		// System.currentTimeMillis; 10.5 seconds away pays, while the instant return in the third
		// test pays nothing.
		Thread.sleep(10500);
		idle(10);

		download.resume();
		// Help was 3, so the download return alone pays one; the other returns are checked through
		// their counters.
		assertEquals(4, prefs().getInt("help", 0));
		assertEquals(1, prefs().getInt("downl_app_count", 0));
		whatsappShare.resume();
		assertEquals(1, prefs().getInt("watsapshr_count", 0));
		facebookShare.resume();
		assertEquals(1, prefs().getInt("fbshare_count", 0));
		video.resume();
		assertEquals(1, prefs().getInt("video_cont", 0));
		long now = System.currentTimeMillis();
		for (String stamp : new String[] {"downl_app", "watsapshr", "fbshare", "videLtrun"}) {
			assertTrue(stamp, now - prefs().getLong(stamp, 0) < MINUTE);
		}
		idle(2000);
		for (ActivityController<UnlockOptionsActivity> paid : List.of(download, whatsappShare, facebookShare, video)) {
			assertEquals(paid.get().getString(R.string.got1help), text(paid.get(), "tv_help"));
			assertTrue(paid.get().isFinishing());
		}
	}

	@Test
	public void earlyReturnPaysNothingAndMissingAppsOnlyToast() {
		prefs().edit().putInt("help", 3).commit();
		ActivityController<UnlockOptionsActivity> controller = Robolectric.buildActivity(UnlockOptionsActivity.class).setup();
		UnlockOptionsActivity store = controller.get();

		view(store, "liner_down").performClick();
		// Going away and back at once pays no help, counts nothing and clears the pending download
		// flag.
		controller.pause().resume();
		assertEquals(3, prefs().getInt("help", 0));
		assertEquals(0, prefs().getInt("downl_app_count", 0));
		assertFalse(store.downloadPending);
		started();

		// Neither WhatsApp nor a Facebook share target is set up in this test, so each row shows a
		// toast and starts nothing.
		view(store, "liner_whatsap").performClick();
		assertEquals(store.getString(R.string.notinstalled), ShadowToast.getTextOfLatestToast());
		view(store, "liner_fbshare").performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(started().isEmpty());

		view(store, "iv_close").performClick();
		assertTrue(store.isFinishing());
		UnlockOptionsActivity again = screen(UnlockOptionsActivity.class);
		again.onBackPressed();
		assertTrue(again.isFinishing());
	}

	private static void stamps(long whatsapp, long download, long facebook) {
		prefs().edit().putLong("watsapshr", whatsapp).putLong("downl_app", download).putLong("fbshare", facebook).commit();
	}
}
