/*
 * Plays ga puzzles level by level. Prefs written before setup decide which puzzle appears, and
 * helper methods type words by clicking visible letter keys. The assertions track score, stars,
 * help count, solved, completion and unlock flags, dialogs, and the intents that lead on. level_LP
 * marks puzzle P of level L as solved, complete_S_L marks star S of level L, and help holds the
 * hints left.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import crosswordlight.cherrylab.R;

public class PuzzleTest extends AppTestBase {
	@Test
	public void firstUnsolvedPuzzleIsShownAndARightAnswerScores() {
		prefs().edit().putInt("unlocked_1", 1).putInt("help", 1).commit();
		La levels = Robolectric.buildActivity(La.class, new Intent().putExtra("level_val", 1)).setup().get();
		started();
		view(levels, "bu1").performClick();
		ga puzzle = Robolectric.buildActivity(ga.class, startedOnly()).setup().get();

		// The arr array holds three entries per puzzle and 30 per level. The clue of puzzle p in
		// level L is at 3p+30(L-1)+1 and its answer one entry later. Puzzle 1 of level 1 reads
		// entries 4 and 5, and puzzle 3 of level 2 answers at 3*3+30+2 = 41.
		String[] arr = puzzle.getResources().getStringArray(R.array.arr);
		assertEquals(puzzle.getString(R.string.info1), text(puzzle, "tv_info"));
		assertEquals(arr[4], text(puzzle, "tv_main"));
		assertEquals(arr[5], puzzle.answer);
		assertEquals(puzzle.getString(R.string.puzzlen) + "1/10", text(puzzle, "tv_level"));
		// Nine answer slots exist; only as many as the answer has letters are visible, and the
		// rest are gone.
		for (int i = 0; i < 9; i++) {
			assertEquals(i < arr[5].length() ? View.VISIBLE : View.GONE, puzzle.answerViews[i].getVisibility());
		}
		StringBuilder keys = new StringBuilder();
		// Fourteen keys each carry one letter and together include every letter of the answer, so
		// type() can find each letter it needs.
		for (int i = 0; i < 14; i++) {
			keys.append(puzzle.letterButtons[i].getText());
		}
		assertEquals(14, keys.length());
		for (char letter : arr[5].toCharArray()) {
			assertTrue(keys.indexOf(String.valueOf(letter)) >= 0);
		}

		type(puzzle, puzzle.answer);
		// A right answer adds 10 to score and sets level_11. After that, clicking a slot and
		// pressing remove change nothing: the slot keeps its letter and help stays at 1.
		assertEquals(10, prefs().getInt("score", 0));
		assertEquals(1, prefs().getInt("level_11", 0));
		puzzle.answerViews[0].performClick();
		view(puzzle, "bu_remove").performClick();
		assertEquals(String.valueOf(puzzle.answer.charAt(0)), puzzle.answerViews[0].getText().toString());
		assertEquals(1, prefs().getInt("help", 0));
		// The next-puzzle dialog appears only after the looper has run, here for 700 ms.
		idle(700);
		assertNotNull(shownDialog().findViewById(R.id.bu_next));
	}

	@Test
	public void laterPuzzlesAndPicturesComeInOrder() {
		// With puzzles 1 and 2 of level 2 solved, the screen opens at puzzle 3, the first unsolved
		// one.
		prefs().edit().putInt("level_21", 1).putInt("level_22", 1).commit();
		ga puzzle = puzzle(2);
		assertEquals(3, puzzle.puzzleNumber);
		assertEquals(puzzle.getResources().getStringArray(R.array.arr)[3 * 3 + 30 + 2], puzzle.answer);

		prefs().edit().putInt("level_11", 1).putInt("level_12", 1).commit();
		puzzle = puzzle(1);
		// Puzzle 3 of level 1 is expected to show a red drawable background and no clue text.
		assertEquals(R.drawable.red, shadowOf(view(puzzle, "tv_main").getBackground()).getCreatedFromResId());
		assertEquals("", text(puzzle, "tv_main"));
	}

	@Test
	public void wrongAnswerLocksTheKeyboardUntilASlotIsCleared() {
		ga puzzle = puzzle(1);
		// Builds a wrong word of the answer's length from keys whose letters are not in the
		// answer.
		String wrong = "";
		for (Button key : puzzle.letterButtons) {
			if (key != null && wrong.length() < puzzle.answer.length() && puzzle.answer.indexOf(key.getText().toString()) < 0) {
				wrong += key.getText();
			}
		}
		type(puzzle, wrong);
		// A full wrong word puts the error drawable on the slots, and key clicks change nothing,
		// so the hidden-key count stays the same. After 700 ms the slots go back to the key look.
		assertEquals(R.drawable.error, shadowOf(puzzle.answerViews[0].getBackground()).getCreatedFromResId());
		int hidden = hiddenKeys(puzzle);
		visibleKey(puzzle, puzzle.answer.charAt(0)).performClick();
		assertEquals(hidden, hiddenKeys(puzzle));
		idle(700);
		assertEquals(R.drawable.keybu, shadowOf(puzzle.answerViews[0].getBackground()).getCreatedFromResId());

		// Clicking each filled slot empties it and shows its key again, so all 14 keys are visible
		// before the right answer is typed.
		for (int i = 0; i < puzzle.answer.length(); i++) {
			puzzle.answerViews[i].performClick();
			assertEquals("", puzzle.answerViews[i].getText().toString());
		}
		assertEquals(0, hiddenKeys(puzzle));
		type(puzzle, puzzle.answer);
		assertEquals(10, prefs().getInt("score", 0));
	}

	@Test
	public void nextPuzzleAfterPuzzleFourWaitsForTheInterstitial() {
		// With puzzles 1 to 3 solved the screen opens at puzzle 4. After it is solved, the next
		// click leaves puzzleNumber at 4 until the looper runs. Then it moves to 5, whose answer
		// is arr[3*5+2] = arr[17].
		solvedUpTo(1, 3);
		ga puzzle = puzzle(1);
		type(puzzle, puzzle.answer);
		idle(700);
		shownDialog().findViewById(R.id.bu_next).performClick();
		assertEquals(4, puzzle.puzzleNumber);
		idle(10);
		assertEquals(5, puzzle.puzzleNumber);
		assertEquals(puzzle.getResources().getStringArray(R.array.arr)[3 * 5 + 2], puzzle.answer);
	}

	@Test
	public void puzzlesEightNineAndTenGiveTheStarsAndTheNextLevel() {
		prefs().edit().putInt("stars", 6).commit();
		// Puzzles 8, 9 and 10 each add one star, taking 6 to 7, 8 and 9, and set complete_1,
		// complete_2 and complete_3 for level 1. Puzzle 8 also sets unlocked_2 and shows the
		// unlock message.
		solvedUpTo(1, 7);
		ga puzzle = puzzle(1);
		started();

		type(puzzle, puzzle.answer);
		assertEquals(7, prefs().getInt("stars", 0));
		assertEquals(1, prefs().getInt("complete_1_1", 0));
		assertEquals(1, prefs().getInt("unlocked_2", 0));
		TextView unlocked = shownDialog().findViewById(R.id.tv_text);
		assertEquals(puzzle.getString(R.string.unlocklevel), unlocked.getText().toString());
		idle(2600);
		shownDialog().findViewById(R.id.bu_next).performClick();
		assertEquals(9, puzzle.puzzleNumber);

		type(puzzle, puzzle.answer);
		assertEquals(8, prefs().getInt("stars", 0));
		assertEquals(1, prefs().getInt("complete_2_1", 0));
		idle(1000);
		shownDialog().findViewById(R.id.bu_next).performClick();
		assertEquals(10, puzzle.puzzleNumber);

		type(puzzle, puzzle.answer);
		assertEquals(9, prefs().getInt("stars", 0));
		assertEquals(1, prefs().getInt("complete_3_1", 0));
		Dialog levelUp = shownDialog();
		assertEquals(puzzle.getString(R.string.endlevel), ((TextView) levelUp.findViewById(R.id.tv_text)).getText().toString());
		idle(2000);
		// Once the looper runs, the level-end button starts La with level_val 2.
		levelUp.findViewById(R.id.button_next).performClick();
		idle(10);
		Intent next = startedOnly();
		assertEquals(La.class.getName(), className(next));
		assertEquals(2, next.getIntExtra("level_val", 0));
	}

	@Test
	public void ninthLevelEndsItsGroupOnTheGroupScreen() {
		// Level 9 ends its group, since groups hold nine levels. Solving its tenth puzzle shows
		// the group-end text, and the button returns to the group screen instead of opening level
		// 10.
		solvedUpTo(9, 9);
		ga puzzle = puzzle(9);
		started();
		type(puzzle, puzzle.answer);

		Dialog levelUp = shownDialog();
		assertEquals(puzzle.getString(R.string.endgroub), ((TextView) levelUp.findViewById(R.id.tv_text)).getText().toString());
		levelUp.findViewById(R.id.button_next).performClick();
		idle(10);
		assertEquals(GroupSelectActivity.class.getName(), className(startedOnly()));
	}

	@Test
	public void finishedLevelShowsTheDoneTextAndThreeStars() {
		// complete_3_5 alone is enough for level 5 to show the done texts and the third star and
		// to hide the letter keys.
		prefs().edit().putInt("complete_3_5", 1).commit();
		ga puzzle = puzzle(5);

		assertEquals(puzzle.getString(R.string.infodone), text(puzzle, "tv_main"));
		assertEquals(puzzle.getString(R.string.txtdone), text(puzzle, "tv_info"));
		assertEquals(R.drawable.star, background(puzzle, "iv_xpstar3"));
		assertEquals(View.INVISIBLE, view(puzzle, "letters_liner").getVisibility());
	}

	@Test
	public void revealSpendsAHelpAndFillsASlotOrOpensTheVideoDialog() {
		// With 2 helps, one reveal spends a help and fills one slot with the answer's letter,
		// disables that slot and hides one key. A second reveal spends the last help and the score
		// reaches 10. On a new screen with no help left, reveal opens the video dialog.
		prefs().edit().putInt("help", 2).commit();
		ga puzzle = puzzle(2);
		view(puzzle, "bu_reveal").performClick();

		assertEquals(1, prefs().getInt("help", 0));
		// If slot 0 is still enabled, the reveal went to slot 1, so this index picks whichever
		// slot was filled.
		int revealed = puzzle.answerViews[0].isEnabled() ? 1 : 0;
		assertFalse(puzzle.answerViews[revealed].isEnabled());
		assertEquals(String.valueOf(puzzle.answer.charAt(revealed)), puzzle.answerViews[revealed].getText().toString());
		assertEquals(1, hiddenKeys(puzzle));

		view(puzzle, "bu_reveal").performClick();
		assertEquals(0, prefs().getInt("help", 0));
		assertEquals(10, prefs().getInt("score", 0));

		puzzle = puzzle(3);
		view(puzzle, "bu_reveal").performClick();
		assertNotNull(shownDialog().findViewById(R.id.bu_yes));
	}

	@Test
	public void removeHidesDecoysTwiceThenNothingMore() {
		prefs().edit().putInt("help", 2).commit();
		ga puzzle = puzzle(1);
		int length = puzzle.answer.length();

		// The first remove hides 5 decoy keys and the second hides the rest, 13 - length in all.
		// That leaves the answer's letters plus one key. A third remove with no help shows no
		// dialog, yet a new screen with no help opens the video dialog.
		view(puzzle, "bu_remove").performClick();
		assertEquals(1, prefs().getInt("help", 0));
		assertEquals(5, hiddenKeys(puzzle));
		view(puzzle, "bu_remove").performClick();
		assertEquals(0, prefs().getInt("help", 0));
		assertEquals(13 - length, hiddenKeys(puzzle));
		view(puzzle, "bu_remove").performClick();
		assertNull(ShadowDialog.getLatestDialog());

		puzzle = puzzle(1);
		view(puzzle, "bu_remove").performClick();
		assertNotNull(shownDialog().findViewById(R.id.bu_yes));
	}

	@Test
	public void videoDialogGivesAHelpByEitherAdOrOpensTheStore() {
		// The test keeps the controller so it can pause and resume the screen after another screen
		// has started.
		ActivityController<ga> controller = Robolectric.buildActivity(ga.class, level(1)).setup();
		ga puzzle = controller.get();
		prefs().edit().putInt("help", 0).commit();
		started();

		for (int adType = 0; adType <= 1; adType++) {
			final int chosen = adType;
			// A Random whose nextInt always returns the loop value tries type 0, then type 1. Each
			// yes adds one help and updates tv_help without starting any intent.
			puzzle.random = new Random() {
				@Override
				public int nextInt(int bound) {
					return chosen;
				}
			};
			view(puzzle, "iv_store").performClick();
			shownDialog().findViewById(R.id.bu_yes).performClick();
			idle(10);
			assertEquals(adType + 1, prefs().getInt("help", 0));
			assertEquals(String.valueOf(adType + 1), text(puzzle, "tv_help"));
		}
		assertTrue(started().isEmpty());

		view(puzzle, "iv_store").performClick();
		shownDialog().findViewById(R.id.bu_no).performClick();
		assertEquals(UnlockOptionsActivity.class.getName(), className(startedOnly()));
		controller.pause().resume();

		ConnectivityManager connectivity = (ConnectivityManager) puzzle.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, yes shows the no-connection toast and the unlock options screen
		// starts.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		view(puzzle, "iv_store").performClick();
		shownDialog().findViewById(R.id.bu_yes).performClick();
		assertEquals(puzzle.getString(R.string.noconnection), ShadowToast.getTextOfLatestToast());
		assertEquals(UnlockOptionsActivity.class.getName(), className(startedOnly()));
	}

	@Test
	public void shareAsksForStorageThenSharesTheScreenshotAndVolumeAndBack() {
		ga puzzle = puzzle(3);
		started();

		// Without storage permission, share only asks for it. Once the permission is granted,
		// share writes imagecrossword.jpg to external storage and sends it as the stream of a
		// chooser.
		view(puzzle, "bu_share").performClick();
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(puzzle).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, startedOnly().getAction());

		shadowOf(puzzle.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		view(puzzle, "bu_share").performClick();
		Intent share = startedOnly().getParcelableExtra(Intent.EXTRA_INTENT);
		File picture = new File(Environment.getExternalStorageDirectory(), "imagecrossword.jpg");
		assertEquals(Uri.fromFile(picture), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(picture.length() > 0);

		// The volume button sets the volume pref to 1 with the mute icon, then back to 0 with the
		// volume icon.
		view(puzzle, "bu_vol").performClick();
		assertEquals(1, prefs().getInt("volume", 0));
		assertEquals(R.drawable.mute, background(puzzle, "bu_vol"));
		view(puzzle, "bu_vol").performClick();
		assertEquals(0, prefs().getInt("volume", 1));
		assertEquals(R.drawable.vol, background(puzzle, "bu_vol"));

		// Back starts La for the same level, 3.
		puzzle.onBackPressed();
		Intent back = startedOnly();
		assertEquals(La.class.getName(), className(back));
		assertEquals(3, back.getIntExtra("level_val", 0));
	}

	/**
	 * ga is given its level in a level extra, while La uses level_val.
	 */
	private static Intent level(int level) {
		return new Intent().putExtra("level", level);
	}

	private static ga puzzle(int level) {
		// Clearing the latest dialog first keeps dialogs from an earlier screen out of this
		// screen's checks.
		ShadowDialog.reset();
		return Robolectric.buildActivity(ga.class, level(level)).setup().get();
	}

	private static void solvedUpTo(int level, int puzzle) {
		for (int p = 1; p <= puzzle; p++) {
			// The key puts level and puzzle together with no separator, so level 1, puzzle 10
			// writes level_110.
			prefs().edit().putInt("level_" + level + p, 1).commit();
		}
	}

	private static void type(ga puzzle, String word) {
		for (char letter : word.toCharArray()) {
			// Each letter clicks the first visible key that shows it, so a repeated letter needs a
			// second matching key that is still visible.
			visibleKey(puzzle, letter).performClick();
		}
	}

	private static Button visibleKey(ga puzzle, char letter) {
		for (Button key : puzzle.letterButtons) {
			if (key != null && key.getVisibility() == View.VISIBLE && key.getText().toString().equals(String.valueOf(letter))) {
				return key;
			}
		}
		throw new AssertionError("no key " + letter);
	}

	private static int hiddenKeys(ga puzzle) {
		int hidden = 0;
		for (int i = 0; i < 14; i++) {
			// Keys that are invisible and keys that are gone both count as hidden, across all 14.
			hidden += puzzle.letterButtons[i].getVisibility() == View.VISIBLE ? 0 : 1;
		}
		return hidden;
	}
}
