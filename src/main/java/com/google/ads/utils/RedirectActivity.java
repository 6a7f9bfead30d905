/*
 * Opens the first entry of the conf string array as a viewed link, then finishes at once, so this
 * screen does not stay on the back stack.
 */
package com.google.ads.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import crosswordlight.cherrylab.R;

/**
 * Started by the package check of each screen: opens the app's own link, entry 0 of R.array.conf,
 * and finishes.
 */
public class RedirectActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String link = getResources().getStringArray(R.array.conf)[0];
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		finish();
	}
}
