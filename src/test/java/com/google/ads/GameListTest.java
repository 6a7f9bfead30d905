/*
 * Checks the game list screen: each of its five rows shows a title and opens a link, and back
 * finishes the screen.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

import crosswordlight.cherrylab.R;

public class GameListTest extends AppTestBase {
	@Test
	public void rowsShowTitlesAndOpenTheirLinks() {
		glst list = screen(glst.class);
		String[] url = list.getResources().getStringArray(R.array.url);

		for (int i = 1; i <= 5; i++) {
			int row = list.getResources().getIdentifier("liner" + i, "id", list.getPackageName());
			int title = list.getResources().getIdentifier("tv" + i, "id", list.getPackageName());
			// The url array holds two entries per row: index 2i-2 is the title and 2i-1 is the
			// link. Row 1 uses entries 0 and 1, and row 5 uses entries 8 and 9.
			assertEquals(url[2 * i - 2], ((TextView) list.findViewById(title)).getText().toString());
			list.findViewById(row).performClick();
			assertEquals(url[2 * i - 1], startedOnly().getDataString());
		}

		assertFalse(list.isFinishing());
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}
}
