/*
 * Drives the group screen and La through saved prefs. Stars, unlocked_N, complete_S_N and the
 * rating keys are written before a screen is built, and the test then reads back views, dialogs
 * and started intents. A call to started() before each click drops the intents left over from
 * setup, so startedOnly sees only what the click started.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import crosswordlight.cherrylab.R;

public class GroupAndLevelTest extends AppTestBase {
	@Test
	public void firstGroupOpensItsFirstLevelAndThatLevelOpensThePuzzle() {
		prefs().edit().putInt("stars", 4).commit();
		GroupSelectActivity groups = screen(GroupSelectActivity.class);
		// The test expects level 1 to be unlocked even with no prefs, stored as unlocked_1 = 1.
		assertEquals(1, prefs().getInt("unlocked_1", 0));
		assertEquals("4", text(groups, "tv_stars"));
		assertEquals(R.drawable.nextbu, background(groups, "iv_lock1"));
		assertEquals(R.drawable.star, background(groups, "iv_star1"));
		// The count is stars out of 27, which is three complete flags for each of a group's nine
		// levels (groups start at levels 1, 10, 19 and 28).
		assertEquals("0/27", text(groups, "stnum1"));
		started();

		view(groups, "linear1").performClick();
		Intent level = startedOnly();
		assertEquals(La.class.getName(), className(level));
		assertEquals(1, level.getIntExtra("level_val", 0));

		La levels = Robolectric.buildActivity(La.class, level).setup().get();
		assertEquals(groups.getString(R.string.groub1), text(levels, "tv_title"));
		assertEquals("4", text(levels, "tv_stars"));
		assertEquals("1", text(levels, "bu1"));
		assertEquals(R.drawable.unlock, background(levels, "bu1"));
		assertEquals("", text(levels, "bu2"));
		assertEquals(R.drawable.locked, background(levels, "bu2"));
		started();

		view(levels, "bu1").performClick();
		Intent puzzle = startedOnly();
		assertEquals(ga.class.getName(), className(puzzle));
		assertEquals(1, puzzle.getIntExtra("level", 0));
	}

	@Test
	public void groupOpensAtItsStarsOnlyOnceItsFirstLevelIsUnlocked() {
		prefs().edit().putInt("stars", 40).putInt("unlocked_10", 1).putInt("unlocked_28", 1)
				.putInt("complete_1_10", 1).putInt("complete_2_10", 1).putInt("complete_3_12", 1).commit();
		GroupSelectActivity groups = screen(GroupSelectActivity.class);

		// Group 2 counts three flags in levels 10 to 18 (complete_1_10, complete_2_10,
		// complete_3_12), so it shows 3/27. Group 3 stays closed because unlocked_19 is not set.
		// Group 4 has unlocked_28 but stays closed, since 40 stars are short of the 60 its message
		// names.
		assertTrue(groups.unlocked[2]);
		assertEquals("3/27", text(groups, "stnum2"));
		assertFalse(groups.unlocked[3]);
		assertFalse(groups.unlocked[4]);
		assertEquals("", text(groups, "stnum4"));
		started();

		view(groups, "linear4").performClick();
		assertTrue(started().isEmpty());
		TextView message = shownDialog().findViewById(R.id.tv_text);
		assertEquals(groups.getString(R.string.closedgroub) + " 60" + groups.getString(R.string.startxt), message.getText().toString());

		view(groups, "linear2").performClick();
		assertEquals(10, startedOnly().getIntExtra("level_val", 0));

		view(groups, "liner_back").performClick();
		groups.onBackPressed();
		assertTrue(started().isEmpty());
	}

	@Test
	public void levelButtonsFollowTheFlagsByPrecedence() {
		// Buttons 1 to 5 of level 10 stand for levels 10 to 14. A level with several flags shows
		// its highest one, so level 10, which has complete_3 and complete_1, shows complete3.
		// Level 13, with only an unlock flag, shows unlock and its number. Level 14, with no flag,
		// is locked and blank.
		prefs().edit().putInt("complete_3_10", 1).putInt("complete_1_10", 1).putInt("complete_2_11", 1)
				.putInt("complete_1_12", 1).putInt("unlocked_13", 1).commit();
		La levels = level(10);

		assertEquals(levels.getString(R.string.groub2), text(levels, "tv_title"));
		int[] looks = {R.drawable.complete3, R.drawable.complete2, R.drawable.complete1, R.drawable.unlock, R.drawable.locked};
		for (int i = 1; i <= 5; i++) {
			assertEquals(looks[i - 1], background(levels, "bu" + i));
			assertEquals(i == 5 ? "" : String.valueOf(9 + i), text(levels, "bu" + i));
		}
		started();

		view(levels, "bu5").performClick();
		assertTrue(started().isEmpty());
		TextView title = shownDialog().findViewById(R.id.tv_title);
		assertEquals(levels.getString(R.string.lockedleveltitle), title.getText().toString());

		// Level 12 has only a complete_1 flag and still opens its puzzle, while the locked level
		// 14 only raised a dialog.
		view(levels, "bu3").performClick();
		assertEquals(12, startedOnly().getIntExtra("level", 0));
	}

	@Test
	public void ratingDialogComesOnEvenLevelsOncePerLevelUntilRated() {
		// The test expects these results: odd level 3 shows no rating dialog. Level 2 shows it and
		// stores rtlv2 so it does not come back for that level. Declining leaves rtdone at 0.
		// Accepting on level 4 sets rtdone and opens the conf link, and after that even level 6
		// shows nothing.
		level(3);
		assertNull(ShadowDialog.getLatestDialog());

		level(2);
		Dialog rating = shownDialog();
		assertEquals(1, prefs().getInt("rtlv2", 0));
		rating.findViewById(R.id.bu_no).performClick();
		assertEquals(0, prefs().getInt("rtdone", 0));
		ShadowDialog.reset();

		level(2);
		assertNull(ShadowDialog.getLatestDialog());

		La levels = level(4);
		started();
		shownDialog().findViewById(R.id.bu_yes).performClick();
		assertEquals(1, prefs().getInt("rtdone", 0));
		assertEquals(levels.getResources().getStringArray(R.array.conf)[0], startedOnly().getDataString());
		ShadowDialog.reset();

		level(6);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void backAndTheBackRowOpenTheGroups() {
		La levels = level(1);
		started();

		levels.onBackPressed();
		assertEquals(GroupSelectActivity.class.getName(), className(startedOnly()));
		view(levels, "liner_back").performClick();
		assertEquals(GroupSelectActivity.class.getName(), className(startedOnly()));
	}

	/**
	 * Builds La directly from a level_val extra, the same extra the group screen's click sends.
	 */
	private static La level(int level) {
		Intent intent = new Intent().putExtra("level_val", level);
		return Robolectric.buildActivity(La.class, intent).setup().get();
	}
}
