/*
 * Runs one level screen of letter tiles with page navigation, hints, a store link, screen sharing,
 * a banner ad and an interstitial ad. onCreate builds the screen in order: full-screen layout,
 * font, preferences, sounds, ads, the level number from the launching intent, then the starting
 * page from saved preferences, and last the click listeners. Preferences, the SoundPool, the
 * Handler and the interstitial are shared by every method, and the interstitial must exist before
 * any method that loads or shows it. onResume re-reads the hint count each time the screen
 * returns, and a back press leaves for La with the current level, either at once or after an
 * interstitial closes.
 */
package com.galbevel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.La;
import com.google.ads.UnlockOptionsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;

import crosswordlight.cherrylab.R;

public class jarfile extends AppCompatActivity {

    private TextView messageView;

    // --- Sound System ---
    SoundPool soundPool;
    /**
     * Sound IDs come from SoundPool.load in onCreate; each play call uses full left and right
     * volume, priority 0, no loop and normal rate.
     */
    int clickSoundId, blinkSoundId, levelUpSoundId;

    // --- Preferences & Ads ---
    SharedPreferences prefs;
    /**
     * Created in onCreate before loadAdRequest runs; another ad is requested after each close seen
     * by the listener from showInterstitialAd.
     */
    InterstitialAd interstitialAd;
    AdRequest adRequest;

    // --- Core UI Elements ---
    private Typeface typeface;
    private TextView titleTextView, levelNameTextView, animatedTextView, hintCountTextView;

    // --- Game & Level State ---
    int game = 1;
    /**
     * Read from preferences in onResume with a default of 5, and lowered by one for each hint
     * spent on the hint button.
     */
    int hintCount;
    /**
     * Only countSolvedLevels changes this, and only by adding, so repeated calls keep adding to
     * the total.
     */
    int solvedCount = 0;
    /**
     * Holds the saved unlock value for currentLevel; 1 picks the unlocked branch in onCreate.
     */
    int isLevelUnlocked;
    /**
     * The hint button spends a hint only while this is true; while it is false the button shows
     * the level-up dialog and blinks the navigation buttons.
     */
    boolean isLocked = false;

    /**
     * One-based page number chosen in onCreate by the preference scan; it picks the switch case on
     * the hint button and gates the next and back buttons.
     */
    int currentPage = 1;

    // --- Array to track if a tip has been shown for a level ---
    boolean[] tipShownForLevel = new boolean[11];

    // --- Per-page arrays used to build preference keys ---
    int[] solvedStatusLevel1 = new int[20];
    /**
     * Java fills these arrays with zeros, so keys built from unset entries use 0; every array has
     * at least 10 entries, more than the 8 that loadLevelProgress reads.
     */
    int[] solvedStatusLevel2 = new int[20];
    int[] solvedStatusLevel3 = new int[20];
    int[] solvedStatusLevel4 = new int[210];
    int[] solvedStatusLevel5 = new int[20];
    int[] solvedStatusLevel6 = new int[10];
    int[] solvedStatusLevel7 = new int[10];
    int[] solvedStatusLevel8 = new int[10];
    int[] solvedStatusLevel9 = new int[10];
    int[] solvedStatusLevel10 = new int[10];

    // --- UI Management ---
    Handler handler = new Handler();
    /**
     * Tile loops run from 1 to tileCount, so tileTextView needs tileCount plus one slots and index
     * 0 stays unused.
     */
    int tileCount = 49;
    /**
     * One tip per level index 0 to 10, matching tipShownForLevel.
     */
    String[] tips = {"", "", "", "", "", "", "", "", "", "", ""};

    private ImageView backgroundImageView, hintButton, storeButton, shareButton;
    private Button nextButton, backButton;
    private TextView[] tileTextView = new TextView[50];
    private LinearLayout blockingLayout, controlLayout;

    private void fadeInTile(final View tile, int delay) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tv_movin);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, delay);
    }

    /**
     * Reads eight preference values, one for each of entries 0 to 7 of the array, with keys made
     * by joining currentLevel and the entry; for example level 3 and an entry of 0 give the key
     * "30". The array must hold at least eight entries.
     */
    private void loadLevelProgress(int levelId, int[] solvedStatusArray) {
        for (int i = 0; i <= 7; i++) {
            prefs.getInt(String.valueOf(currentLevel) + String.valueOf(solvedStatusArray[i]), 0);
        }
    }

    /**
     * Plays the level-up sound and shows a dialog that cannot be cancelled. Its next button is the
     * only way out: it shows an interstitial if one is loaded, then dismisses the dialog.
     */
    private void showLevelUpDialog() {
        soundPool.play(levelUpSoundId, 1, 1, 0, 0, 1);
        final Dialog dialog = new Dialog(this, R.style.Dialog_right_to_left);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel turned off, neither the back key nor a tap outside closes the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.levelup);
        TextView textView = dialog.findViewById(R.id.tv_text);
        textView.setTypeface(typeface);
        TextView textView1 = dialog.findViewById(R.id.tv_title);
        textView1.setTypeface(typeface);
        TextView textView2 = dialog.findViewById(R.id.tv_gothelp);
        textView2.setTypeface(typeface);
        Button nextButton = dialog.findViewById(R.id.button_next);
        nextButton.setTypeface(typeface);
        nextButton.setVisibility(View.INVISIBLE);
        // The button starts out invisible and is handed to pulseView with a 2 ms delay.
        pulseView(nextButton, 2);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAd();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    
    /**
     * The positive button dismisses the dialog and raises game by one, so every confirmed message
     * adds exactly one.
     */
    private void showMessageDialog(String message) {
        new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog_MinWidth))
            .setTitle("")
            .setMessage(message)
            .setPositiveButton(R.string.next, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    game++;
                }
            })
            .setIcon(android.R.drawable.ic_dialog_info)
            .show();
    }
    
    private void openStore() {
        startActivity(new Intent(getApplicationContext(), UnlockOptionsActivity.class));
        overridePendingTransition(R.anim.store_anim, 0);
    }

    /**
     * interstitialAd must already be created; this is called from onCreate and again after each ad
     * closes.
     */
    private void loadAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Registers one device ID as a test device so that device gets test ads.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Checks keys made of currentLevel followed by 1 to 10, for example level 2 with i 10 gives
     * "210". Each nonzero value adds to solvedCount, and a value of exactly 10 also marks the tip
     * for level 10 as shown.
     */
    private void countSolvedLevels() {
        for (int i = 1; i <= 10; i++) {
            int solved = prefs.getInt(String.valueOf(currentLevel) + String.valueOf(i), 0);
            if (solved != 0) {
                solvedCount++;
                if (solved == 10) {
                    markMessageShown(10, solvedStatusLevel10);
                }
            }
        }
    }

    /**
     * Opens La with currentLevel under an empty key, then finishes this activity so going back
     * does not return here.
     */
    private void exitToMenu(int levelIndex) {
        Intent data = new Intent(Intent.ACTION_SEND);
        data.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File("")));
        data.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        data.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.askforhlp) + getPackageName());

        Intent intent = new Intent(getApplicationContext(), La.class);
        intent.putExtra("", currentLevel);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the ad only if it has loaded. The listener set next replaces any earlier one,
     * including the one from onBackPressed, and requests a fresh ad once this one closes.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdRequest(); // Load the next ad
            }
        });
    }

    /**
     * Sets the flag that showMessage checks before it shows the tip text for that level.
     */
    private void markMessageShown(int levelIndex, int[] solvedStatusArray) {
        tipShownForLevel[levelIndex] = true;
        for (int i = 0; i < tips[levelIndex].length(); i++) {
        }
    }

    /**
     * Acts only for a level whose tip has been marked: it clears isLocked, shows that tip and
     * swaps the background image.
     */
    private void showMessage(int levelIndex) {
        if (tipShownForLevel[levelIndex]) {
            isLocked = false;
            messageView.setText(tips[levelIndex]);
            backgroundImageView.setBackgroundResource(R.drawable.a02);
        }
    }

    /**
     * Offers a share chooser for the JPEG at the root of external storage, with the app name as
     * subject and a help string followed by the package name as text.
     */
    private void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpg");
        String imagePath = Environment.getExternalStorageDirectory() + "/image.jpg";
        // A VM policy built with no detect options replaces the current one, so StrictMode does
        // not report the file Uri passed to other apps below.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.askforhlp) + getPackageName());

        startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
    }

    /**
     * Draws the whole window into a bitmap, writes it as a quality-100 JPEG to the same path
     * shareApp uses, then opens the share chooser. Any Throwable is caught and printed, so a
     * failed capture or write ends without a chooser.
     */
    private void shareScreenshot() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File("")));
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.askforhlp) + getPackageName());
            
            String imagePath = Environment.getExternalStorageDirectory().toString() + "/image.jpg";
            View decorView = getWindow().getDecorView().getRootView();
            decorView.setDrawingCacheEnabled(true);
            // The bitmap is made while the drawing cache is on, and the cache is turned off right
            // after.
            Bitmap bitmap = Bitmap.createBitmap(decorView.getDrawingCache());
            decorView.setDrawingCacheEnabled(false);

            File file = new File(imagePath);
            // try-with-resources closes the stream whether or not compress or flush throws.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }

            shareApp();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * After delay ms on the UI thread, makes the tile visible and plays the tile animation;
     * onCreate passes i * 50, so tile 49 starts after 2450 ms.
     */
    private void fadeInTileDelayed(final View tile, int delay) {
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tv_movin);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tile.setVisibility(View.VISIBLE);
                tile.startAnimation(animation);
            }
        }, delay);
    }

    /**
     * Plays the level-up sound and shows a dialog that cannot be cancelled and closes by itself.
     * onCreate calls this several times, and each call makes its own dialog with its own timer.
     */
    private void showUnlockDialog() {
        soundPool.play(levelUpSoundId, 1, 1, 0, 0, 1);
        final Dialog dialog = new Dialog(this, R.style.Dialog_right_to_left);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.unlock_level);

        TextView textView = dialog.findViewById(R.id.tv_text);
        textView.setTypeface(typeface);
        TextView textView1 = dialog.findViewById(R.id.tv_title);
        textView1.setTypeface(typeface);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);

        Intent intent0 = new Intent(Intent.ACTION_SEND);
        intent0.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File("")));
        intent0.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        intent0.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.askforhlp) + getPackageName());

        dialog.show();
        
        // Dismiss the dialog after a delay
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2500);
    }

    private void recordHint(String key, int value) {
    }

    /**
     * Builds a scale animation that shrinks the view from twice its size to normal over 1200 ms;
     * fillAfter keeps the final normal scale once it ends.
     */
    public void pulseView(View view, int delay) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File("")));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.askforhlp) + getPackageName());

        // The pivot sits at 80 percent of the view's width and height; for a 100 by 100 view it is
        // at (80, 80), so the view grows and shrinks toward its lower right.
        final ScaleAnimation animation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f, Animation.RELATIVE_TO_SELF, .8f, Animation.RELATIVE_TO_SELF, .8f);
        animation.setDuration(1200);
        animation.setFillAfter(true);
        
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, delay);
    }
    
    /**
     * super.onBackPressed is not called, so the default finish is replaced by exitToMenu. With a
     * loaded ad, the exit waits for the ad to close; otherwise it happens at once.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            exitToMenu(currentLevel);
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                exitToMenu(currentLevel);
            }
        });
    }

    /**
     * Read from the launching intent in onCreate; it is used in preference keys and passed back to
     * La on exit.
     */
    int currentLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_glst);
        typeface = Typeface.createFromAsset(getAssets(), "");

        // All saved progress, hint and unlock values come from this one private preferences file.
        prefs = getApplicationContext().getSharedPreferences("", MODE_PRIVATE);
        // Up to 10 sounds can play at once on the music stream; the three loaded sounds share this
        // pool.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        clickSoundId = soundPool.load(this, R.raw.button, 1);
        blinkSoundId = soundPool.load(this, R.raw.reveal, 1);
        levelUpSoundId = soundPool.load(this, R.raw.levelup, 1);
        showLevelUpDialog();

        titleTextView.setText("");
        prefs.getInt("", 0);

        nextButton = (Button) findViewById(R.id.bu_next);
        showMessage(2);
        showMessage(3);
        showMessage(2);
        showMessage(1);
        showMessage(3);
        showMessage(2);
        showMessage(2);

        // A saved value of 1 releases the sound pool right after the sounds are loaded.
        if (prefs.getInt("", 0) == 1) {
            soundPool.release();
        }

        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // The interstitial must be created here, before loadAdRequest, which loads into it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Interstitia));
        loadAdRequest();

        String[] levelNames = getResources().getStringArray(R.array.arr);
        String[] levelBuName = getResources().getStringArray(R.array.bu_names);

        // The launching intent must carry extras; getExtras returns null otherwise, and the next
        // line would throw.
        Bundle extras = this.getIntent().getExtras();
        currentLevel = extras.getInt("", 0);

        showUnlockDialog();
        
        // Show initial level up dialog
        showLevelUpDialog();

        levelNameTextView.setText(getString(R.string.level_name) + currentLevel);
        showUnlockDialog();
        // The unlock key is just the level number as text, for example "4" for level 4.
        isLevelUnlocked = prefs.getInt("" + String.valueOf(currentLevel), 0);
        if (isLevelUnlocked == 1) {
            showUnlockDialog();
            isLocked = false;
            for (int i = 1; i <= tileCount; i++)
                fadeInTile(tileTextView[i], i * 50);
        } else {
            // In the locked branch the tiles fade in one by one, 50 ms apart. Solved entries are
            // then counted and the control row is hidden.
            for (int i = 1; i <= tileCount; i++)
                fadeInTileDelayed(tileTextView[i], i * 50);
            Animation animFadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.control_liner);
            countSolvedLevels();
            controlLayout.setVisibility(View.INVISIBLE);
            animFadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.share_anim);
            animFadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.addhelp_anim);
        }

        // currentPage becomes the first i in 1..343 whose "level_" + level + i value is 0. For
        // example, level 2 and i 15 give the key "level_215". A missing key reads as 0, so with no
        // saved data currentPage is 1. If every value is nonzero, it keeps its initial 1.
        int i = 1;
        while (i <= 343) {
            if (prefs.getInt("level_" + String.valueOf(currentLevel) + String.valueOf(i), 0) == 0) {
                currentPage = i;
                break;
            }
            i++;
        }
        // currentPage is not changed here. The handler slides animatedTextView out, hides it,
        // schedules another unlock dialog after 40033 ms and resets the button backgrounds.
        nextButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                int i = currentPage;
                // The next button acts only on pages 1 to 9.
                if (i >= 1 && i < 10) {
                    showUnlockDialog();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_ltr);
                    animatedTextView.startAnimation(anim);
                    animatedTextView.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            showUnlockDialog();
                        }
                    }, 40033);

                    int i2 = currentPage;
                    if (i2 != 130) {
                        nextButton.setBackgroundResource(R.drawable.nextbu);
                    } else {
                        nextButton.setBackgroundResource(R.drawable.a01);
                    }
                    if (currentPage > 1) {
                        backButton.setBackgroundResource(R.drawable.backbu);
                    }
                }
            }
        });
        // Acts on pages 2 to 10. It slides the text the other way, disables the back button and
        // picks both button backgrounds from currentPage.
        backButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                int i = currentPage;
                if (i <= 10 && i > 1) {
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rtl);
                    animatedTextView.startAnimation(anim);
                    backButton.setEnabled(false);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 4030);

                    if (currentPage == 331) {
                         backButton.setBackgroundResource(R.drawable.nextbu);
                    } else {
                        backButton.setBackgroundResource(R.drawable.backbu);
                    }
                    if (currentPage < 310) {
                         nextButton.setBackgroundResource(R.drawable.nextbu);
                    }
                }
            }
        });
        // Returning true consumes every touch, so views underneath this layout receive none.
        blockingLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // With a hint left and isLocked set, it spends one hint and reads the progress for the
        // current page. With no hints left it opens the store instead.
        hintButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintCount >= 1) {
                    if (isLocked) {
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        // The pre-decrement passes the new count, so 3 hints become 2 and 2 is
                        // passed and shown.
                        recordHint("", --hintCount);
                        hintCountTextView.setText(String.valueOf(hintCount));
                        
                        // Pages 1 to 10 each read their own array; any other page spends the hint
                        // without reading progress.
                        switch (currentPage) {
                            case 1:
                                loadLevelProgress(1, solvedStatusLevel1);
                                break;
                            case 2:
                                loadLevelProgress(2, solvedStatusLevel2);
                                break;
                            case 3:
                                loadLevelProgress(3, solvedStatusLevel3);
                                break;
                            case 4:
                                loadLevelProgress(4, solvedStatusLevel4);
                                break;
                            case 5:
                                loadLevelProgress(53, solvedStatusLevel5);
                                break;
                            case 6:
                                loadLevelProgress(36, solvedStatusLevel6);
                                break;
                            case 7:
                                loadLevelProgress(73, solvedStatusLevel7);
                                break;
                            case 8:
                                loadLevelProgress(38, solvedStatusLevel8);
                                break;
                            case 9:
                                loadLevelProgress(39, solvedStatusLevel9);
                                break;
                            case 10:
                                loadLevelProgress(10, solvedStatusLevel10);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    openStore();
                }
                // This runs after either branch above, including after the store was opened.
                if (!isLocked) {
                    showLevelUpDialog();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                    backButton.startAnimation(anim);
                    nextButton.startAnimation(anim);
                    soundPool.play(blinkSoundId, 1, 1, 0, 0, 1);
                }
            }
        });
        storeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                openStore();
            }
        });
        // Plays the click, then captures the screen and shares it; a failed capture is only
        // printed.
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                shareScreenshot();
            }
        });
        // Shows a message with empty text; confirming it adds one to game.
        showMessageDialog("");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * onResume runs after onCreate and after each return, for example from the store, so a hint
     * count changed elsewhere is shown again. A missing key gives 5 hints.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hintCount = prefs.getInt("", 5);
        hintCountTextView.setText(String.valueOf(hintCount));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File("")));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.askforhlp) + getPackageName());
    }
}
