/*
 * Runs the level-group picker: seven groups of nine levels each, with lock state and star totals
 * read from a shared preferences file. onCreate finds each group's views by building resource
 * names from a prefix plus the group number. It redirects to RedirectActivity when the package
 * check or a stored flag says so, then sets up sound and ads. It then calls setupGroup once for
 * each group with a rising star threshold. setupGroup sets the group's lock state and star label,
 * and its click handler either starts La at the group's first level or shows the locked-group
 * dialog.
 */
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.utils.RedirectActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import crosswordlight.cherrylab.R;

public class GroupSelectActivity extends Activity implements
		InterstitialAdListener {
	LinearLayout backLayout;
	LinearLayout mainLayout;
	int starCount;
	SoundPool soundPool;
	int soundId;
	private TextView tvBack;
	private TextView tvGroups;
	private TextView tvStars;
	private Typeface typeface;
	SharedPreferences prefs;
	com.google.android.gms.ads.InterstitialAd interstitial;
	private InterstitialAd fbInterstitial;
	String volumeKey;
	String levelKey;
	String starsKey;
	String unlockedKey;
	/**
	 * Sized 8 so that group numbers 1 to 7 can index the arrays directly; slot 0 is not touched by
	 * the code here.
	 */
	LinearLayout[] groupLayouts = new LinearLayout[8];
	private TextView[] groupTitles = new TextView[8];
	private TextView[] starNumbers = new TextView[8];
	private ImageView[] starIcons = new ImageView[8];
	private ImageView[] lockIcons = new ImageView[8];
	/**
	 * setupGroup only adds to these totals and nothing here resets them, so each group must be set
	 * up once per activity instance.
	 */
	int[] completedCounts = new int[8];
	boolean[] unlocked = new boolean[8];

	/**
	 * The parameter receives the star threshold from setupGroup, not a group index, so the message
	 * shows 40 for group 3.
	 */
	private void showClosedDialog(final int groupNumber) {
		Dialog dialog = new Dialog(this, R.style.popupdlg);
		// The feature has to be requested before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The back key cannot close this dialog; only nextButton dismisses it.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.closed_g);

		final TextView messageText = (TextView) dialog.findViewById(R.id.tv_text);
		messageText.setTypeface(this.typeface);

		final TextView titleText = (TextView) dialog.findViewById(R.id.tv_title);
		titleText.setTypeface(this.typeface);

		messageText.setText(getString(R.string.closedgroub) + " "
				+ String.valueOf(groupNumber) + getString(R.string.startxt));

		Button nextButton = (Button) dialog.findViewById(R.id.button_next);
		nextButton.setTypeface(this.typeface);

		ImageView lockIcon = (ImageView) dialog.findViewById(R.id.iv_lock);

		nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				soundPool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
			}
		});

		dialog.show();
	}

	// Each group covers nine levels, each level worth up to three stars.
	private void setupGroup(final int groupIndex, final int requiredStars,
			LinearLayout layout) {
		// For group 3 this gives firstLevel 19 and lastLevel 27.
		int firstLevel = (groupIndex - 1) * 9 + 1;
		int lastLevel = firstLevel + 8;
		// The key is built from the first level, for example "unlocked_19" for group 3, and a
		// missing key counts as locked.
		int check_unlo = prefs.getInt("unlocked_" + String.valueOf(firstLevel),
				0);

		// Both conditions are needed. Group 1 has threshold 0, so only its flag matters.
		if (check_unlo == 1 && starCount >= requiredStars) {

			this.unlocked[groupIndex] = true;
			this.lockIcons[groupIndex]
					.setBackgroundResource(R.drawable.nextbu);
			this.starIcons[groupIndex].setBackgroundResource(R.drawable.star);

			// Each level has three completion flags, so nine levels give at most 27, the
			// denominator shown in the label.
			for (int i = firstLevel; i <= lastLevel; ++i) {
				int complete1 = prefs.getInt("complete_1_" + String.valueOf(i),
						0);
				int complete2 = prefs.getInt("complete_2_" + String.valueOf(i),
						0);
				int complete3 = prefs.getInt("complete_3_" + String.valueOf(i),
						0);

				if (complete1 == 1) {
					completedCounts[groupIndex]++;
				}

				if (complete2 == 1) {
					completedCounts[groupIndex]++;
				}

				if (complete3 == 1) {
					completedCounts[groupIndex]++;
				}
			}

			// Locked groups skip this, so their star label keeps whatever text the layout
			// supplies.
			this.starNumbers[groupIndex]
					.setText(String.valueOf(completedCounts[groupIndex]) + "/"
							+ "27");
		}

		// The listener is installed for locked groups too and checks unlocked[] only when clicked.
		layout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
				if (unlocked[groupIndex]) {
					Intent intent = new Intent(getApplicationContext(),
							La.class);
					// La receives the group's first level, for example 10 for
					// group 2.
					intent.putExtra(levelKey, firstLevel);
					startActivity(intent);
					// Finishing here means leaving La does not return to this screen unless it is
					// started again.
					GroupSelectActivity.this.finish();
					overridePendingTransition(R.anim.fade1, R.anim.fade2);
				} else {
					showClosedDialog(requiredStars);
				}
			}
		});
	}

	/**
	 * Storing 1 under the tgo key makes the check in onCreate redirect on every later launch as
	 * well.
	 */
	private void redirectAndFinish() {
		putIntPref(getString(R.string.tgo), 1);
		startActivity(new Intent(getApplicationContext(), RedirectActivity.class));
		finish();
	}

	/**
	 * Must run after setAdUnitId, because the request is loaded into the interstitial that it
	 * configures.
	 */
	private void loadAdRequest() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
		AdRequest adRequest = adRequestBuilder.build();
		interstitial.loadAd(adRequest);
	}

	/**
	 * Must run after the typeface is created in onCreate, because it applies that typeface.
	 */
	private void bindViews() {
		this.tvBack = (TextView) findViewById(R.id.tv_back);
		this.tvGroups = (TextView) findViewById(R.id.tv_groubs);
		this.tvStars = (TextView) findViewById(R.id.tv_stars);
		this.tvGroups.setTypeface(this.typeface);
		this.tvStars.setTypeface(this.typeface);
		this.tvBack.setTypeface(this.typeface);
	}

	/**
	 * apply() writes to disk in the background, and any exception is printed and swallowed.
	 */
	private void putIntPref(String key, int value) {
		try {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(key, value);
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onAdClicked(Ad ad) {
	}

	/**
	 * The interstitial is shown as soon as it finishes loading.
	 */
	public void onAdLoaded(Ad ad) {
		this.fbInterstitial.show();
	}

	public void onBackPressed() {
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activitsg);
		this.mainLayout = ((LinearLayout) findViewById(R.id.mliner));
		this.mainLayout.setVisibility(View.VISIBLE);
		String fileName = getString(R.string.file);
		this.prefs = getApplicationContext().getSharedPreferences(fileName, MODE_PRIVATE);
		this.typeface = Typeface.createFromAsset(getAssets(),
				getString(R.string.fonty));
		volumeKey = getString(R.string.volume);
		starsKey = getString(R.string.stars_str);
		unlockedKey = getString(R.string.unlocked_1);
		levelKey = getString(R.string.level_val);
		// The completion callback is empty, and the ad requests below do not wait for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// The layout must have linear, tv, stnum, iv_lock and iv_star ids for 1 to 7. An unknown
		// name resolves to 0, findViewById then returns null, and setTypeface would throw.
		for (int i = 1; i <= 7; ++i) {
			int layoutId = getResources().getIdentifier("linear" + i, "id",
					getPackageName());
			this.groupLayouts[i] = (LinearLayout) findViewById(layoutId);

			int titleId = getResources().getIdentifier("tv" + i, "id",
					getPackageName());
			this.groupTitles[i] = (TextView) findViewById(titleId);
			this.groupTitles[i].setTypeface(this.typeface);

			int starNumberId = getResources().getIdentifier("stnum" + i, "id",
					getPackageName());
			this.starNumbers[i] = (TextView) findViewById(starNumberId);
			this.starNumbers[i].setTypeface(this.typeface);

			int lockIconId = getResources().getIdentifier("iv_lock" + i, "id",
					getPackageName());
			this.lockIcons[i] = (ImageView) findViewById(lockIconId);

			int starIconId = getResources().getIdentifier("iv_star" + i, "id",
					getPackageName());
			this.starIcons[i] = (ImageView) findViewById(starIconId);

			this.unlocked[i] = false;
		}

		bindViews();

		// Redirect when the running package name differs from the expected one.
		String packageName = getPackageName();
		StringTable prefixPart = new StringTable();
		PackageNameEnd suffixPart = new PackageNameEnd();

		if (!(prefixPart.buildString() + suffixPart.joinFragments())
				.equals(packageName)) {
			// finish() does not end onCreate, so the setup below still runs before the activity
			// closes.
			redirectAndFinish();
		}

		int tgoValue = prefs.getInt(getString(R.string.tgo), 0);
		// The flag is written by redirectAndFinish, so one redirect makes every later launch
		// redirect too.
		if (tgoValue == 1) {
			redirectAndFinish();
		}

		this.backLayout = ((LinearLayout) findViewById(R.id.liner_back));
		this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		this.soundId = this.soundPool.load(this, R.raw.button, 1);
		// A stored 1 under the volume key means sound is off, so the pool is released right after
		// its only sound is loaded.
		if (prefs.getInt(this.volumeKey, 0) == 1) {
			this.soundPool.release();
		}

		((AdView) findViewById(R.id.adView))
				.loadAd(new AdRequest.Builder().build());
		this.interstitial = new com.google.android.gms.ads.InterstitialAd(this);
		this.interstitial.setAdUnitId(getString(R.string.Interstitia));
		loadAdRequest();

		// Must be read before the setupGroup calls, which compare it with each threshold.
		this.starCount = prefs.getInt(this.starsKey, 0);
		this.tvStars.setText(String.valueOf(this.starCount));

		// From the first launch on, this key always holds 1.
		if (prefs.getInt(this.unlockedKey, 0) == 0) {
			putIntPref(this.unlockedKey, 1);
		}

		// The threshold rises by 20 per group, 20 × (k − 1) stars for group k. Group 7 therefore
		// needs 120.
		setupGroup(1, 0, this.groupLayouts[1]);
		setupGroup(2, 20, this.groupLayouts[2]);
		setupGroup(3, 40, this.groupLayouts[3]);
		setupGroup(4, 60, this.groupLayouts[4]);
		setupGroup(5, 80, this.groupLayouts[5]);
		setupGroup(6, 100, this.groupLayouts[6]);
		setupGroup(7, 120, this.groupLayouts[7]);

		this.backLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
				GroupSelectActivity.this.finish();
			}
		});
	}

	public void onError(Ad ad, AdError adError) {
	}

	public void onInterstitialDismissed(Ad ad) {
	}

	public void onInterstitialDisplayed(Ad ad) {
	}

	public void onLoggingImpression(Ad ad) {
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onDestroy() {
		super.onDestroy();
		// The pool was already released in onCreate when sound is off.
		this.soundPool.release();
	}
}
