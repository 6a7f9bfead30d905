package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.ads.utils.RedirectActivity;

import org.junit.Test;

public class MenuTest extends AppTestBase {
	@Test
	public void menuStartsBehindThePackageCheck() {
		ma menu = screen(ma.class);

		assertEquals(RedirectActivity.class.getName(), className(shadowOf(menu).getNextStartedActivity()));
		assertEquals(1, prefs().getInt("tgo", 0));
		assertTrue(menu.isFinishing());
		assertEquals(1, prefs().getInt("firstrun", 0));
		assertEquals(5, prefs().getInt("help", 0));
		assertTrue(menu.mediaPlayer.isPlaying());
		assertEquals(View.INVISIBLE, menu.layout1.getVisibility());
		idle(600);
		assertEquals(View.VISIBLE, menu.layout1.getVisibility());
		assertEquals(View.INVISIBLE, menu.layout2.getVisibility());
		idle(1800);
		assertEquals(View.VISIBLE, menu.layout4.getVisibility());
	}

	@Test
	public void mutedMenuPlaysNoMusic() {
		prefs().edit().putInt("volume", 1).commit();
		ma menu = screen(ma.class);

		assertFalse(menu.mediaPlayer.isPlaying());
	}
}
