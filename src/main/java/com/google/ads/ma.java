/*
 * Runs the game's main menu screen. It sets up a full-screen layout, a custom font, sounds and a
 * banner ad, fades the menu rows in one after another, and wires each button to gameplay,
 * settings, an external games link or the Play Games leaderboard. State lives in one
 * SharedPreferences file that onCreate opens; the dialogs and helpers then read and write it, so
 * onCreate must run before any of them. onCreate also checks the package name and a stored
 * redirect flag, and grants a help when the player returns 14 to 24 hours after the last recorded
 * run. The shared SoundPool is released and rebuilt when sound is toggled, and released again in
 * onDestroy.
 */
package com.google.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;

import crosswordlight.cherrylab.R;

/**
 * Implements InterstitialAdListener so that this activity receives the interstitial's callbacks
 * directly; onAdLoaded is the only one that acts.
 */
public class ma extends Activity implements InterstitialAdListener {

    private Button playButton;
    private Button settingsButton;
    private Button leaderboardButton;
    private Button achievementsButton;
    private Button gamesButton;
    /**
     * Filled from R.array.conf in onCreate. The rate button uses element 0 as its link.
     */
    String[] configUrls;
    private Typeface typeface;

    String helpKey;
    String firstRunKey;
    /**
     * Opened in onCreate from the file name in R.string.file and null before that, so no helper
     * that touches it may run earlier.
     */
    SharedPreferences prefs;
    LinearLayout menuLayout;
    /**
     * Key for the sound setting. A stored 0, or no value at all, means sound on; 1 means sound
     * off.
     */
    String volumeKey;
    String shareText;
    /**
     * The settings toggle replaces this pool with a new one. The listeners read the field at click
     * time, so they always use the current pool.
     */
    SoundPool soundPool;
    int buttonSoundId;
    int introSoundId;
    int revealSoundId;
    /**
     * Plays the intro track once at startup unless sound is off, and is released in onDestroy.
     */
    MediaPlayer mediaPlayer;
    String gamesUrl;
    private ImageView logoImage;
    LinearLayout container;
    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout3;
    LinearLayout layout4;
    private InterstitialAd interstitialAd;
    /**
     * Built on the main thread while the activity is constructed, so its delayed runnables run on
     * the main thread and may change views.
     */
    Handler handler = new Handler();
    /**
     * Counts back presses inside the current exit window; a runnable posted by onBackPressed sets
     * it back to 0.
     */
    int backPressCount = 0;
    /**
     * Loaded from the same array resource as configUrls. Index 0 is the share text and index 1 is
     * the games link, so the array needs at least two entries.
     */
    String[] configValues;
    /**
     * Request code for the sign-in intent; the leaderboard screen uses 9004 instead.
     */
    public static int RC_SIGN_IN = 9001;

    /**
     * Shows the notice for a granted help. It only displays text; onCreate raises the stored help
     * count itself.
     */
    private void showHelpDialog() {
        soundPool.play(revealSoundId, 1, 1, 0, 0, 1);
        final Dialog dialog = new Dialog(this, R.style.Dialog_right_to_left);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(back);
        dialog.setContentView(R.layout.gain_help);

        TextView dt1 = (TextView) dialog.findViewById(R.id.tv_text);
        dt1.setTypeface(typeface);
        TextView dt2 = (TextView) dialog.findViewById(R.id.tv_text2);
        dt2.setTypeface(typeface);
        TextView dt3 = (TextView) dialog.findViewById(R.id.tv_title);
        dt3.setTypeface(typeface);

        Button okButton = (Button) dialog.findViewById(R.id.bu_ok);
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount++;
            Toast.makeText(this, getString(R.string.backexit), Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
        handler.postDelayed(new Runnable() {
            public void run() {
                backPressCount = 0;
            }
        }, 3000);
    }

    /**
     * Builds the settings dialog with close, sound toggle, share, reset, rate and game-list
     * controls, each playing the button sound.
     */
    private void showSettingsDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog_right_to_left);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(back);
        dialog.setContentView(R.layout.settings);

        ImageView closeImage = (ImageView) dialog.findViewById(R.id.iv_close);
        closeImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
            }
        });

        TextView dt1 = (TextView) dialog.findViewById(R.id.tv_text);
        dt1.setTypeface(typeface);
        TextView dt2 = (TextView) dialog.findViewById(R.id.tv_title);
        dt2.setTypeface(typeface);

        final ImageView soundView = (ImageView) dialog.findViewById(R.id.iv_sound);
        // The icon follows the stored value. A value other than 0 or 1 leaves the layout's default
        // background.
        int volume = prefs.getInt(volumeKey, 0);
        if (volume == 0) {
            soundView.setBackgroundResource(R.drawable.sound);
        }
        if (volume == 1) {
            soundView.setBackgroundResource(R.drawable.sound_off);
        }
        soundView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Reads the stored value again at click time, not the one read above, so repeated
                // taps alternate between on and off.
                int vol = prefs.getInt(volumeKey, 0);
                if (vol == 0) {
                    soundView.setBackgroundResource(R.drawable.sound_off);
                    saveInt(volumeKey, 1);
                    Toast.makeText(getApplicationContext(), getString(R.string.soundoff), Toast.LENGTH_SHORT).show();
                    // Turning sound off releases the pool. It stays released until sound is turned
                    // back on here or the activity is created again.
                    soundPool.release();

                } else if (vol == 1) {
                    soundView.setBackgroundResource(R.drawable.sound);
                    saveInt(volumeKey, 0);
                    Toast.makeText(getApplicationContext(), getString(R.string.soundon), Toast.LENGTH_SHORT).show();
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                    // A released SoundPool cannot be reused, so a new single-stream pool is built
                    // and all three samples are loaded again. Their new ids overwrite the old
                    // ones.
                    soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
                    buttonSoundId = soundPool.load(getApplicationContext(), R.raw.button, 1);
                    introSoundId = soundPool.load(getApplicationContext(), R.raw.intro, 1);
                    revealSoundId = soundPool.load(getApplicationContext(), R.raw.reveal, 1);
                }
            }
        });


        Button shareButton = (Button) dialog.findViewById(R.id.bu_share);
        shareButton.setTypeface(typeface);
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                Intent mailer = new Intent(android.content.Intent.ACTION_SEND);
                mailer.setType("text/plain");
                mailer.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The shared text is the R.string.share_intent text, a space, then shareText
                // (configValues[0]).
                mailer.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.share_intent) + " " + shareText);
                startActivity(Intent.createChooser(mailer, getResources().getString(R.string.app_name)));
                dialog.dismiss();
            }
        });

        Button resetButton = (Button) dialog.findViewById(R.id.bu_reset);
        resetButton.setTypeface(typeface);
        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                new AlertDialog.Builder(new ContextThemeWrapper(ma.this, android.R.style.Theme_Holo_Dialog_MinWidth))
                        .setTitle(getString(R.string.reset_title))
                        .setMessage(getString(R.string.resetgame))
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                                // Clears the whole preference file: sound setting, first-run mark,
                                // help count, last-run time and redirect flag. The next onCreate
                                // therefore treats the launch as a first run and grants five helps
                                // again. commit writes synchronously before the toast appears.
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.clear();
                                editor.commit();
                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), getString(R.string.resetdone), Toast.LENGTH_LONG).show();
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .show();
            }
        });

        Button rateButton = (Button) dialog.findViewById(R.id.bu_rate);
        rateButton.setTypeface(typeface);
        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                // Opens configUrls[0] with ACTION_VIEW, so any app that handles that URI may open
                // it.
                String ratelink = configUrls[0];
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ratelink));
                startActivity(rateIntent);
                overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                dialog.dismiss();
            }
        });

        Button gameListButton = (Button) dialog.findViewById(R.id.bu_gamelist);
        gameListButton.setTypeface(typeface);
        gameListButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                // Opens the glst activity with the shared slide transition, then closes the
                // dialog.
                Intent listIntent = new Intent(getApplicationContext(), glst.class);
                startActivity(listIntent);
                overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Does nothing when no account is signed in. Otherwise it asks the Play Games client for the
     * leaderboard intent of R.string.leaderboard__ and starts it with request code 9004 once the
     * task succeeds. Exceptions thrown while building the request are only printed.
     */
    private void  showLeaderboard() {

        if (isSignedIn()) {
            try {
                Games.getLeaderboardsClient(ma.this, GoogleSignIn.getLastSignedInAccount(this))

                        .getLeaderboardIntent( getString(R.string.leaderboard__))

                        .addOnSuccessListener(new OnSuccessListener<Intent>() {
                            @Override
                            public void onSuccess(Intent intent) {
                                startActivityForResult(intent, 9004);
                            }
                        });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Signed in here means Google Sign-In has a cached last account; no network check is made.
     */
    private boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    /**
     * Starts the Play Games sign-in flow with RC_SIGN_IN. Failures while building the intent are
     * printed and otherwise ignored.
     */
    private void startSignIn() {
        try {
            Intent signInIntent = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Must run after setContentView and after typeface is created, because it looks up the buttons
     * and applies the font to each. onCreate calls it in that order.
     */
    private void bindViews() {
        playButton = (Button) findViewById(R.id.bu_play);
        playButton.setTypeface(typeface);

        settingsButton = (Button) findViewById(R.id.bu_settings);
        settingsButton.setTypeface(typeface);

        leaderboardButton = (Button) findViewById(R.id.bu_leader);
        achievementsButton = (Button) findViewById(R.id.bu_achive);

        gamesButton = (Button) findViewById(R.id.bu_games);
        gamesButton.setTypeface(typeface);
        achievementsButton.setTypeface(typeface);
        leaderboardButton.setTypeface(typeface);
    }

    /**
     * apply queues the write asynchronously. A null num fails while unboxing inside the try and is
     * only printed.
     */
    private void saveLong(String key, Long num) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, num);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern as saveLong: the write is asynchronous and exceptions are printed, not
     * rethrown.
     */
    private void saveInt(String key, int num) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, num);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the int stored under R.string.score (0 if absent) to the leaderboard, but only when
     * signed in. The submit task's result is not observed.
     */
    void submitScore() {

        try {
            if (isSignedIn()) {
                int imoney =  prefs.getInt( getString(R.string.score), 0);

                Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                        .submitScore( getString(R.string.leaderboard__), imoney);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores 1 under R.string.tgo so that every later onCreate redirects again, then starts
     * RedirectActivity and finishes this one. Only clearing the preference file removes the flag.
     */
    private void launchGtfAndFinish() {
        saveInt(getString(R.string.tgo), 1);
        Intent gtfIntent = new Intent(getApplicationContext(),RedirectActivity.class);
        startActivity(gtfIntent);
        finish();
    }

    /**
     * duration is the delay before the view appears; the animation's own length comes from
     * R.anim.container. Setting VISIBLE keeps the view shown after the animation ends.
     */
    private void showWithAnimation(final View view, int duration) {
        handler.postDelayed(new Runnable() {
            public void run() {
                Animation fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.container);
                view.startAnimation(fadeInAnimation);
                view.setVisibility(View.VISIBLE);
            }
        }, duration);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ma);

        // The completion callback is empty, so nothing below waits for initialization to finish.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        menuLayout = (LinearLayout)findViewById(R.id.mliner);
        menuLayout.setVisibility(View.VISIBLE);

        String prefsFile = getString(R.string.file);
        prefs = getApplicationContext().getSharedPreferences(prefsFile, MODE_PRIVATE);

        String fontPath = getString(R.string.fonty);
        typeface = Typeface.createFromAsset(getAssets(), fontPath);

        // Up to ten streams can play at once in this pool. The settings toggle later replaces it
        // with a one-stream pool.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        buttonSoundId = soundPool.load(this, R.raw.button, 1);
        soundPool.load(this, R.raw.intro, 1);
        revealSoundId = soundPool.load(this, R.raw.reveal, 1);

        configUrls = getResources().getStringArray(R.array.conf);

        // The package name must match the one built from the two string parts
        StringTable stringTable = new StringTable();
        PackageNameEnd encodedStrings = new PackageNameEnd();
        String part1 = stringTable.buildString();
        String part2 = encodedStrings.joinFragments();

        // The two parts must join to exactly getPackageName(), or the app goes to the redirect.
        // finish() does not return from onCreate, so the setup below still runs after either redirect.
        String combined = part1 + part2;
        String realPackage = getPackageName();
        if (!combined.equals(realPackage)) {
            launchGtfAndFinish();
        }

        // The stored redirect flag set by launchGtfAndFinish sends every later launch straight to
        // the redirect.
        if (prefs.getInt( getString(R.string.tgo), 0) == 1) {
            launchGtfAndFinish();
        }


        helpKey = getString(R.string.help);
        volumeKey = getString(R.string.volume);
        firstRunKey = getString(R.string.firstrun);

        bindViews();
        mediaPlayer = MediaPlayer.create(ma.this, R.raw.intro);

        // With sound off the pool is released and the intro never starts; with sound on only the
        // MediaPlayer plays the intro.
        if (prefs.getInt(volumeKey, 0) == 1) {
            soundPool.release();
        } else {
            mediaPlayer.start();
        }

        // On the first run this marks the run and grants five helps. After a reset clears the
        // file, the next launch does this again.
        if (prefs.getInt(firstRunKey, 0) == 0) {
            saveInt(firstRunKey, 1);
            saveInt(helpKey, 5);
        }

        configValues = getResources().getStringArray(R.array.conf);
        shareText = configValues[0];
        gamesUrl = configValues[1];
        logoImage = (ImageView) findViewById(R.id.logo);


        container = (LinearLayout) findViewById(R.id.container);

        layout1 = (LinearLayout) findViewById(R.id.l1);
        layout2 = (LinearLayout) findViewById(R.id.l2);
        layout3 = (LinearLayout) findViewById(R.id.l3);
        layout4 = (LinearLayout) findViewById(R.id.l4);

        Animation fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.logoanim);
        logoImage.startAnimation(fadeInAnimation);

        // All four rows start hidden so that the delayed fades below can reveal them.
        layout1.setVisibility(View.INVISIBLE);
        layout2.setVisibility(View.INVISIBLE);
        layout3.setVisibility(View.INVISIBLE);
        layout4.setVisibility(View.INVISIBLE);

        // Rows appear 600 ms apart, at 0.6, 1.2, 1.8 and 2.4 seconds after onCreate.
        showWithAnimation(layout1, 600);
        showWithAnimation(layout2, 1200);
        showWithAnimation(layout3, 1800);
        showWithAnimation(layout4, 2400);

        AdView adView =(AdView)findViewById(R.id.adView);
        // Loads the banner with a plain request.
        adView.loadAd(new AdRequest.Builder().build());

        // Starts group selection with the shared slide transition; the menu stays on the back
        // stack.
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                Intent mainIntent = new Intent(getApplicationContext(), GroupSelectActivity.class);
                startActivity(mainIntent);
                ma.this.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
            }
        });

        settingsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                showSettingsDialog();
            }
        });

        achievementsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });

        // When signed in, it submits the stored score and then opens the leaderboard. Otherwise it
        // only starts sign-in, so the player taps again after signing in to see the board.
        leaderboardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                try {

                    if (isSignedIn()) {
                        submitScore();
                        showLeaderboard();
                    } else {
                        startSignIn();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });



        // Opens gamesUrl (configValues[1]) with ACTION_VIEW.
        gamesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(gamesUrl));
                startActivity(launchIntent);
                ma.this.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
            }
        });

        long lastPlay;
        long currentPlay;
        // Time in milliseconds of the last run that was recorded; 0 means none has been stored
        // yet.
        long lastRun = prefs.getLong(getString(R.string.checklastrun), 0);

        if (lastRun == 0) {
            // first run
            currentPlay = System.currentTimeMillis();
            saveLong(getString(R.string.checklastrun), currentPlay);
        } else {
            currentPlay = System.currentTimeMillis();
            lastPlay = lastRun;
            // Worked values: 50400000 ms is 14 hours and 86400000 ms is 24 hours. After 15 hours,
            // passedTime is 54000000, so a help is granted and the time is updated. After 2 hours
            // nothing is saved, so the older time still counts for a later launch. After 30 hours
            // only the time is updated. At exactly 86400000, neither branch saves anything.
            long passedTime = currentPlay - lastPlay;
            // Between 14 and 24 hours since the last run grants one help
            if (passedTime > 50400000 && passedTime < 86400000) {
                showHelpDialog();
                // Adds one help to the stored count, starting from 0 if no count exists.
                int helpCount = prefs.getInt(helpKey, 0);
                helpCount++;
                saveInt(helpKey, helpCount);
                saveLong(getString(R.string.checklastrun), currentPlay);
            } else {
                if (passedTime > 86400000) {
                    saveLong(getString(R.string.checklastrun), currentPlay);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        soundPool.release();
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    /**
     * Shows the interstitial as soon as its load completes; the other listener callbacks take no
     * action.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
