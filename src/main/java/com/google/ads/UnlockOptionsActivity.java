/*
 * Offers four ways to earn one help credit: a video interstitial, opening a download link, and two
 * share options. Whether each option is shown depends on stored timestamps and counters in shared
 * preferences. A click sets a pending flag and timerActive, and a one-second timer then counts
 * elapsedSeconds while the user is away. On return, onResume calls the matching grant method. It
 * awards a credit only after at least 7 seconds, or 9 for the download, then saves the timestamp,
 * counter and help total, plays the reveal and finishes. Each grant method clears its pending
 * flag, timerActive and elapsedSeconds whether or not it awards.
 */
package com.google.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import crosswordlight.cherrylab.R;

public class UnlockOptionsActivity extends Activity implements
		InterstitialAdListener {
	private ImageView closeButton;
	LinearLayout mainLayout;
	private TextView helpText;
	private TextView titleText;
	private LinearLayout videoLayout;
	private LinearLayout downloadLayout;
	private LinearLayout fbShareLayout;
	private LinearLayout whatsappLayout;
	private Typeface typeface;
	private TextView optionText1;
	private TextView optionText2;
	private TextView optionText3;
	private TextView optionText4;
	private TextView optionText5;
	String shareUrl;
	String downloadUrl;
	String[] configValues;
	SharedPreferences prefs;
	String helpKey;
	String volumeKey;
	String watsappShareKey;
	String downloadAppKey;
	String fbShareKey;
	int clickSoundId;
	SoundPool soundPool;
	int helpCount;
	String videoContKey;
	String watsappCountKey;
	String downloadCountKey;
	String fbCountKey;
	String videoRunKey;
	int revealSoundId;
	private InterstitialAd fbInterstitial;
	/**
	 * Shared by all four options and changed only on the UI thread by the timer task.
	 */
	int elapsedSeconds = 0;
	Handler handler = new Handler();
	boolean timerActive = false;
	boolean sharePendingWhatsapp = false;
	boolean downloadPending = false;
	boolean sharePendingFb = false;
	/**
	 * Set when the interstitial is displayed and cleared by grantVideoReward on the next resume.
	 */
	boolean returnedFromAd = false;
	/**
	 * Once an ad has been displayed, video clicks in this instance stop requesting new ones.
	 */
	boolean adDisplayed = false;
	Timer timer = new Timer();
	/**
	 * Counts options still on cooldown; when it reaches 4, the no-help message is shown.
	 */
	int unavailableCount = 0;

	/**
	 * Returns true unless getPackageInfo throws NameNotFoundException.
	 */
	private boolean isPackageInstalled(String packageName) {
		PackageManager packageManager = getPackageManager();
		boolean status = true;
		try {
			// Only the exception matters here, not the returned info.
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			status = false;
		}
		return status;
	}

	/**
	 * The activity closes 2000 ms after the blink and reveal sound, giving both time to play.
	 */
	private void finishWithReveal() {
		try {
			Animation blinkAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.blink);
			helpText.startAnimation(blinkAnimation);
			soundPool.play(revealSoundId, 1.0F, 1.0F, 0, 0, 1.0F);

			handler.postDelayed(new Runnable() {
				public void run() {
					finish();
				}
			}, 2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Seconds are counted from onInterstitialDisplayed. The stored count goes up by one, for
	 * example 2 becomes 3, and onCreate compares it with 3 to hide the video option.
	 */
	private void grantVideoReward() {
		if (elapsedSeconds >= 7) {
			int contStatus = prefs.getInt(videoContKey, 1);
			contStatus++;
			saveInt(videoContKey, contStatus);
			saveTimestamp(videoRunKey);
			helpCount++;
			saveInt(helpKey, helpCount);
			helpText.setText(getString(R.string.got1help));
			finishWithReveal();
		}
		timerActive = false;
		elapsedSeconds = 0;
		returnedFromAd = false;
	}

	/**
	 * The threshold is 9 seconds here, and helpCount is re-read from preferences before the
	 * increment.
	 */
	private void grantDownloadReward() {
		int downloadCount = prefs.getInt(downloadCountKey, 0);
		if (elapsedSeconds >= 9) {
			downloadCount++;
			saveInt(downloadCountKey, downloadCount);
			saveTimestamp(downloadAppKey);
			helpCount = prefs.getInt(helpKey, 0);
			helpCount++;
			saveInt(helpKey, helpCount);
			helpText.setText(getString(R.string.got1help));
			finishWithReveal();
		}
		timerActive = false;
		elapsedSeconds = 0;
		downloadPending = false;
	}

	/**
	 * A missing key reads as 0, so the result is true on first use. For 2 hours the limit is
	 * 7,200,000 ms, and the comparison is strictly greater.
	 */
	private boolean isHoursElapsed(String key, int hours) {
		long savedTime = prefs.getLong(key, 0L);
		long currentTime = System.currentTimeMillis();
		boolean elapsed = (currentTime - savedTime) > (hours * 3600000);
		return elapsed;
	}

	/**
	 * For 75 minutes the limit is 4,500,000 ms.
	 */
	private boolean isMinutesElapsed(String key, int minutes) {
		long savedTime = prefs.getLong(key, 0L);
		long currentTime = System.currentTimeMillis();
		boolean elapsed = (currentTime - savedTime) > (minutes * 60000);
		return elapsed;
	}

	/**
	 * Each call creates a new ad with this activity as listener, so onAdLoaded shows it once it
	 * loads.
	 */
	private void loadInterstitial() {
		fbInterstitial = new InterstitialAd(this,
				getString(R.string.facbid));
		fbInterstitial.setAdListener(this);
		fbInterstitial.loadAd();
	}

	private void shareOnFacebook() {
		String shareText = shareUrl;
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.sharefb));
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
		try {
			List<ResolveInfo> matches = getPackageManager().queryIntentActivities(
					shareIntent, 0);
			boolean found = false;
			// The first handler whose lowercased package starts with the prefix is chosen.
			for (ResolveInfo match : matches) {
				if (match.activityInfo.packageName.toLowerCase().startsWith(
						"com.facebook.katana")) {
					found = true;
					shareIntent.setPackage(match.activityInfo.packageName);
					break;
				}
			}
			// Clearing both flags stops onResume from running grantFacebookReward after only the
			// toast.
			if (!found) {
				Toast.makeText(getApplicationContext(),
						getString(R.string.notinstalled), Toast.LENGTH_LONG).show();
				sharePendingFb = false;
				timerActive = false;
				return;
			}
			startActivity(shareIntent);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Uses the helpCount field loaded in onCreate and needs at least 7 counted seconds.
	 */
	private void grantFacebookReward() {
		int shareCount = prefs.getInt(fbCountKey, 0);
		if (elapsedSeconds >= 7) {
			shareCount++;
			saveInt(fbCountKey, shareCount);
			saveTimestamp(fbShareKey);
			helpCount++;
			saveInt(helpKey, helpCount);
			helpText.setText(getString(R.string.got1help));
			finishWithReveal();
		}
		sharePendingFb = false;
		timerActive = false;
		elapsedSeconds = 0;
	}

	private void grantWhatsappReward() {
		int shareCount = prefs.getInt(watsappCountKey, 0);
		if (elapsedSeconds >= 7) {
			saveTimestamp(watsappShareKey);
			shareCount++;
			saveInt(watsappCountKey, shareCount);
			helpCount++;
			saveInt(helpKey, helpCount);
			helpText.setText(getString(R.string.got1help));
			finishWithReveal();
		}
		sharePendingWhatsapp = false;
		timerActive = false;
		elapsedSeconds = 0;
	}

	/**
	 * These timestamps are what isHoursElapsed and isMinutesElapsed later compare with the current
	 * time.
	 */
	private void saveTimestamp(String key) {
		try {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(key, System.currentTimeMillis());
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void saveInt(String key, int value) {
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
	 * The ad is shown as soon as it loads, and onInterstitialDisplayed then starts the counting.
	 */
	public void onAdLoaded(Ad ad) {
		fbInterstitial.show();
	}

	public void onBackPressed() {
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.activisettr);

		mainLayout = (LinearLayout) findViewById(R.id.liner);
		mainLayout.setVisibility(View.VISIBLE);
		String fileName = getString(R.string.file);
		prefs = getApplicationContext().getSharedPreferences(fileName, MODE_PRIVATE);
		typeface = Typeface.createFromAsset(getAssets(),
				getString(R.string.fonty));
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		clickSoundId = soundPool.load(this, R.raw.button, 1);
		revealSoundId = soundPool.load(this, R.raw.reveal, 1);

		videoLayout = (LinearLayout) findViewById(R.id.liner_video);
		downloadLayout = (LinearLayout) findViewById(R.id.liner_down);
		fbShareLayout = (LinearLayout) findViewById(R.id.liner_fbshare);
		whatsappLayout = (LinearLayout) findViewById(R.id.liner_whatsap);

		helpText = (TextView) findViewById(R.id.tv_help);
		titleText = (TextView) findViewById(R.id.tv_title);
		optionText1 = (TextView) findViewById(R.id.tv1);
		optionText2 = (TextView) findViewById(R.id.tv2);
		optionText3 = (TextView) findViewById(R.id.tv3);
		optionText4 = (TextView) findViewById(R.id.tv4);
		optionText5 = (TextView) findViewById(R.id.tv5);

		optionText1.setTypeface(typeface);
		optionText2.setTypeface(typeface);
		optionText3.setTypeface(typeface);
		optionText4.setTypeface(typeface);
		optionText5.setTypeface(typeface);

		String[] configData = getResources().getStringArray(R.array.conf);
		configValues = configData;
		// The conf array must have at least two entries: the share URL first, the download URL
		// second.
		shareUrl = configData[0];
		downloadUrl = configData[1];

		helpKey = getString(R.string.help);
		volumeKey = getString(R.string.volume);
		watsappShareKey = getString(R.string.watsapshr);
		downloadAppKey = getString(R.string.downl_app);
		fbShareKey = getString(R.string.fbshare);
		videoContKey = getString(R.string.video_cont);
		watsappCountKey = getString(R.string.watsapshr_count);
		downloadCountKey = getString(R.string.downl_app_count);
		fbCountKey = getString(R.string.fbshare_count);
		videoRunKey = getString(R.string.videLtrun);

		helpText.setTypeface(typeface);
		titleText.setTypeface(typeface);
		closeButton = (ImageView) findViewById(R.id.iv_close);

		int volumeStatus = prefs.getInt(volumeKey, 0);
		if (volumeStatus == 1) {
			soundPool.release();
		}

		helpText.setText("");
		// The grant methods increment this value and write it back.
		helpCount = prefs.getInt(helpKey, 0);

		// All three options start hidden, then reappear once their cooldown has passed.
		downloadLayout.setVisibility(View.GONE);
		fbShareLayout.setVisibility(View.GONE);
		whatsappLayout.setVisibility(View.GONE);

		// Cooldowns are 2 hours for the watsappShareKey option and 1 hour each for download and
		// fbShareKey.
		if (isHoursElapsed(watsappShareKey, 2)) {
			whatsappLayout.setVisibility(View.VISIBLE);
		} else {
			unavailableCount++;
		}

		if (isHoursElapsed(downloadAppKey, 1)) {
			downloadLayout.setVisibility(View.VISIBLE);
		} else {
			unavailableCount++;
		}

		if (isHoursElapsed(fbShareKey, 1)) {
			fbShareLayout.setVisibility(View.VISIBLE);
		} else {
			unavailableCount++;
		}

		int fbShareCount = prefs.getInt(fbCountKey, 0);
		int downloadCount = prefs.getInt(downloadCountKey, 0);
		int watsapCount = prefs.getInt(watsappCountKey, 0);

		// Only exact matches (5, 5 and 10) force these options back on during a cooldown.
		if (watsapCount == 5) {
			whatsappLayout.setVisibility(View.VISIBLE);
		}

		if (downloadCount == 5) {
			downloadLayout.setVisibility(View.VISIBLE);
		}

		if (fbShareCount == 10) {
			fbShareLayout.setVisibility(View.VISIBLE);
		}

		int videoContCount = prefs.getInt(videoContKey, 0);
		// After 75 minutes the count is reset, for the visibility below as well. The later read
		// sees the reset value too, because apply() updates memory at once.
		if (isMinutesElapsed(videoRunKey, 75)) {
			saveInt(videoContKey, 0);
			videoContCount = 0;
		}

		// Up to three video rewards can be earned per 75-minute window.
		if (videoContCount < 3) {
			videoLayout.setVisibility(View.VISIBLE);
		} else {
			videoLayout.setVisibility(View.GONE);
		}

		// This read uses default 1, and only exactly 3 counts as unavailable. With all three
		// cooldowns active and a stored 3, the count reaches 4.
		int videoCount = prefs.getInt(videoContKey, 1);
		if (videoCount == 3) {
			unavailableCount++;
		}

		if (unavailableCount == 4) {
			helpText.setText(getString(R.string.nohelp));
		}

		// Counts the seconds spent away while a share, download or ad is active.
		timer.schedule(new TimerTask() {
			// Work is moved to the UI thread so that elapsedSeconds and timerActive are only
			// touched there.
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						if (timerActive) {
							elapsedSeconds++;
						}
					}
				});
			}
		}, 0L, 1000L);

		// Counting does not start on click; timerActive is set only when the ad is actually
		// displayed.
		videoLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
				if (!adDisplayed) {
					loadInterstitial();
				}
			}
		});

		fbShareLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
				// Set before shareOnFacebook, which clears both flags when no share handler is
				// found.
				sharePendingFb = true;
				timerActive = true;
				shareOnFacebook();
			}
		});

		// Seconds count while the link's target app is in front, until this activity resumes.
		downloadLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
				downloadPending = true;
				timerActive = true;
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(downloadUrl));
				startActivity(intent);
				overridePendingTransition(R.anim.activity_1,
						R.anim.activity_2);
			}
		});

		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
				finish();
			}
		});

		whatsappLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
				// The pending and timer flags are set before the install check and cleared again
				// when only the toast appears.
				sharePendingWhatsapp = true;
				timerActive = true;
				boolean installed = isPackageInstalled("com.whatsapp");
				if (installed) {
					try {
						Intent whatsappIntent = new Intent();
						whatsappIntent.setAction(Intent.ACTION_SEND);
						whatsappIntent.putExtra(
								Intent.EXTRA_SUBJECT,
								getResources().getString(R.string.app_name));
						whatsappIntent.putExtra(
								Intent.EXTRA_TEXT,
								getResources().getString(R.string.share_intent)
										+ "  " + shareUrl);
						whatsappIntent.setType("text/plain");
						// setPackage sends the share straight to that app instead of showing a
						// chooser.
						whatsappIntent.setPackage("com.whatsapp");
						startActivity(whatsappIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							getString(R.string.notinstalled), Toast.LENGTH_LONG).show();
					sharePendingWhatsapp = false;
					timerActive = false;
				}
			}
		});
	}

	/**
	 * Cancelling the timer stops its counting task, and the interstitial is destroyed only if one
	 * was ever created.
	 */
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
		timer.purge();
		timer = null;
		// In the muted case this pool was already released in onCreate.
		soundPool.release();
		if (fbInterstitial != null) {
			fbInterstitial.destroy();
		}
	}

	public void onError(Ad ad, AdError adError) {
	}

	public void onInterstitialDismissed(Ad ad) {
	}

	/**
	 * Setting returnedFromAd makes the next onResume call grantVideoReward with the seconds
	 * counted from now.
	 */
	public void onInterstitialDisplayed(Ad ad) {
		adDisplayed = true;
		returnedFromAd = true;
		timerActive = true;
	}

	public void onLoggingImpression(Ad ad) {
	}

	protected void onPause() {
		super.onPause();
	}

	/**
	 * Flags are checked in a fixed order. On the first resume after onCreate, all of them are
	 * false, so nothing is granted.
	 */
	public void onResume() {
		super.onResume();
		if (sharePendingWhatsapp) {
			grantWhatsappReward();
		}
		if (downloadPending) {
			grantDownloadReward();
		}
		if (sharePendingFb) {
			grantFacebookReward();
		}
		if (returnedFromAd) {
			grantVideoReward();
		}
	}

	/**
	 * Returning false leaves touch events unconsumed.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		event.getAction();
		return false;
	}
}
