/*
 * Checks app-wide pieces that belong to no single screen: analytics is set up once at application
 * start, the redirect screen opens the app link, ad sizes compare by value, and the network check
 * follows the connectivity service. The shared base clears the analytics holder after each test,
 * so every test starts it fresh.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.ads.utils.RedirectActivity;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import crosswordlight.cherrylab.R;

public class AppTest extends AppTestBase {
	@Test
	public void applicationCreatesTheAppTrackerOnce() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof ap);

		Tracker tracker = AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
		assertNotNull(tracker);
		assertSame(tracker, AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP));
		// The application has already initialized the holder at startup, so a second call must
		// throw rather than replace the cached tracker.
		assertThrows(IllegalStateException.class, () -> AnalyticsTrackers.initialize(app));
	}

	@Test
	public void redirectOpensTheAppLinkAndFinishes() {
		RedirectActivity redirect = screen(RedirectActivity.class);

		Intent link = startedOnly();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(redirect.getResources().getStringArray(R.array.conf)[0], link.getDataString());
		assertTrue(redirect.isFinishing());
	}

	@Test
	public void adSizesKeepWidthAndHeightAndCompareByValue() {
		assertEquals(320, AdSize.BANNER.getWidth());
		assertEquals(50, AdSize.BANNER.getHeight());
		// A new wrapper of a 320 by 50 size equals BANNER and has the same hash, because both
		// delegate to the wrapped value.
		assertEquals(AdSize.BANNER, new AdSize(new com.google.android.gms.ads.AdSize(320, 50)));
		assertEquals(AdSize.BANNER.hashCode(), new AdSize(new com.google.android.gms.ads.AdSize(320, 50)).hashCode());
		assertNotEquals(AdSize.BANNER, AdSize.IAB_MRECT);
	}

	@Test
	public void networkFollowsTheConnectivityState() {
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(NetworkUtil.isNetworkConnected(app));

		// Clearing the shadow's active network info makes the connectivity manager report no
		// network, and the check is expected to turn false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(NetworkUtil.isNetworkConnected(app));
	}
}
