package com.google.ads;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.utils.RedirectActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import crosswordlight.cherrylab.R;

public class ga extends Activity implements InterstitialAdListener, RewardedVideoAdListener {
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewarded();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // A completed rewarded video adds one help and stores it at once, so it survives a
        // restart.
        helpCount += 1;
        helpView.setText(String.valueOf(helpCount));
        savePref(helpKey, helpCount);

    }

    private ImageView storeIcon;
    GridView grid1,grid2;
    LinearLayout mainLiner;
    LinearLayout row1,row2,row3,row4;
    private Typeface typeface;
    private ImageView star1, star2, star3;
    private InterstitialAd interstitialAd;
    LinearLayout lettersLiner, answerLiner;
    TextView mainTextView, infoView, helpView, levelView, revealView, removeView;
    Button volumeButton,shareButton,fbShareButton;
    LinearLayout revealButton, removeButton;
    String imageName;
    String answer;
    String[] infoTexts;// an array to store the puzzles texts
    Button[] letterButtons = new Button[15];//looping through the 14 buttons in the game
    TextView[] answerViews = new TextView[9];//looping through the 9 TextView in the game
    int lastAnswerIndex = 8;//the last index of the 9 TextView in the game
    Handler handler = new Handler();
    int[] buttonOrder = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };//running the 0 to 13 on 14 buttons
    Random random = new Random();
    private Boolean inputEnabled = true; //prevent keyboard clicks during solution animation or after solving
    private Boolean solved = false; //check if the current puzzle has been solved by the player
    private Boolean inputAllowed = true; //allow or disable all keyboard and control inputs
    private Boolean removeUsed = false; //flag to track if the player used the (remove) help option
    private Boolean secondRemoveUsed = false; // flag set once the remove help has been used twice
    private Boolean storeAvailable = true;
    int[] letterHits = new int[9]; //per-slot values appended to the level key when a letter is revealed
    int wordLength; //length of the answer word for the current puzzle
    SharedPreferences prefs;
    // Sound effect IDs
    SoundPool soundPool;
    int typeBackSound, revealSound;
    int tone1, tone2, tone3, tone4, tone5, tone6;
    int levelUpSound, unlockSound, successSound, buttonSound;
    int newPuzzleSound, wrongSound;
    String volumeKey, levelKey, starsKey, helpKey, scoreKey, progressKey, levelPrefix;
    int pressCount = 0; //key press sequence for tone mapping
    int hintIndex;
    int earnedStars = 0; // total number of stars earned
    int placedLetters = 0; // track the count of letters placed in the answer slots of the current puzzle
    int helpCount;
    int score = 0;
    int levelNumber;
    int puzzleIndex; // index of the current puzzle's entries in the puzzle array
    int puzzleNumber; // number of the current puzzle within the level
    /**
     * For each answer slot, this holds the index of the letter button that filled it; it is read
     * back when the slot is cleared.
     */
    int[] letterSlots = new int[15];
    ArrayList<String> letterPool; // List of letters used to fill the puzzle
    String[] config;
    String shareText;
    RewardedVideoAd rewardedAd;
    com.google.android.gms.ads.InterstitialAd interstitial;
    boolean rewardPending=false;
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activimmare);
        grid1 = findViewById(R.id.grd1);
        grid1.setVisibility(View.GONE);

        grid2 = findViewById(R.id.grd2);
        grid2.setVisibility(View.GONE);
        mainLiner=findViewById(R.id.mliner);
        mainLiner.setVisibility(View.VISIBLE);
        row1 = findViewById(R.id.ln1);
        row1.setVisibility(View.VISIBLE);

        row2 = findViewById(R.id.ln2);
        row2.setVisibility(View.VISIBLE);

        row3 = findViewById(R.id.ln3);
        row3.setVisibility(View.VISIBLE);

        row4 = findViewById(R.id.ln4);
        row4.setVisibility(View.VISIBLE);
        String pk = getString(R.string.file);
        prefs = getApplicationContext().getSharedPreferences(pk, MODE_PRIVATE);
        String ft = getString(R.string.fonty);
        typeface = Typeface.createFromAsset(getAssets(), ft);
        //Load ads
        MobileAds.initialize(this, initializationStatus -> {});
        rewardedAd=MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        loadRewarded();
        loadInterstitial();
        helpKey = getString(R.string.help);
        volumeKey = getResources().getString(R.string.volume);
        starsKey = getString(R.string.stars_str);
        levelKey = getString(R.string.level_val);
        scoreKey = getString(R.string.score);

        // Exit when the expected package name does not match
        String pkgName = getPackageName();
        StringTable firstPart = new StringTable();
        PackageNameEnd secondPart = new PackageNameEnd();
        // The package name must equal firstPart.buildString() followed by
        // secondPart.joinFragments(); otherwise exitGame stores the tgo flag.
        if(!(firstPart.buildString() + secondPart.joinFragments()).equals(pkgName)) {
            exitGame();
        }
        // Once the tgo flag is 1, every later start leaves through exitGame. finish() does not end
        // onCreate, so the setup below still runs in both cases.
        if(prefs.getInt(getString(R.string.tgo),0)==1)
            exitGame();
        // Load puzzles
        infoTexts = getResources().getStringArray(R.array.arr);

        // Link XML elements
        lettersLiner = (LinearLayout) findViewById(R.id.letters_liner);
        answerLiner = (LinearLayout) findViewById(R.id.answer_liner);

        mainTextView = (TextView) findViewById(R.id.tv_main);
        infoView = (TextView) findViewById(R.id.tv_info);
        helpView = (TextView) findViewById(R.id.tv_help);
        revealView = (TextView) findViewById(R.id.tv_reveal);
        removeView = (TextView) findViewById(R.id.tv_remove);
        levelView = (TextView) findViewById(R.id.tv_level);
        shareButton = (Button) findViewById(R.id.bu_share);
        fbShareButton = (Button) findViewById(R.id.fbshare);
        volumeButton = (Button) findViewById(R.id.bu_vol);
        revealButton = findViewById(R.id.bu_reveal);
        removeButton = findViewById(R.id.bu_remove);
        star1 = (ImageView) findViewById(R.id.iv_xpstar1);
        star2 = (ImageView) findViewById(R.id.iv_xpstar2);
        star3 = (ImageView) findViewById(R.id.iv_xpstar3);
        storeIcon=findViewById(R.id.iv_store);
        // Set font
        infoView.setTypeface(typeface);
        mainTextView.setTypeface(typeface);
        helpView.setTypeface(typeface);
        levelView.setTypeface(typeface);
        removeView.setTypeface(typeface);
        revealView.setTypeface(typeface);
        // conf needs at least four entries: the share text and three ids.
        config=getResources().getStringArray(R.array.conf);
        shareText=config[0];
        String id1=config[1];
        String id2=config[2];
        String id3=config[3];
        //Load user progress
        earnedStars = prefs.getInt(starsKey, 0); // load star count
        score = prefs.getInt(scoreKey, 0); // load score
        helpCount = prefs.getInt(helpKey, 0); // load number of hints allowed
        helpView.setText(String.valueOf(helpCount));//display the number of available hints
        // Load ads
        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        AdRequest mConfig = new AdRequest.Builder().build();
        mAdView.loadAd(mConfig);
        interstitial = new com.google.android.gms.ads.InterstitialAd(ga.this);
        interstitial.setAdUnitId(getString(R.string.Interstitia));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
        // Load intent data for puzzle selection
        Intent gIntent = getIntent();
        Bundle gData = gIntent.getExtras();
        // The launching intent must carry extras with an int "level" of 1 or more. A missing key
        // reads as 0, which makes the puzzle index negative: 3 * 1 + (0 - 1) * 30 = -27.
        levelNumber = gData.getInt("level");
        levelPrefix = "level_" + levelNumber; // Prefix for shared preferences
        // Retrieve the first unsolved puzzle of the level
        for (int l = 1; l <= 10; l++) {
            // Flags are stored under levelPrefix plus the puzzle number, e.g. level 3, puzzle 7
            // reads "level_37". When all ten flags are non-zero the loop ends with no match.
            // puzzleIndex then keeps the tenth flag value, and puzzleNumber and progressKey keep
            // their defaults (0 and null).
            puzzleIndex = prefs.getInt(levelPrefix + l, 0); // Read the completion flag of puzzle l
            if (puzzleIndex == 0) { // The puzzle is not solved yet
                // Each puzzle owns three consecutive entries in the arr resource: info key, image
                // name or text, and answer. For level 2, puzzle 4 the base is 3 * 4 + (2 - 1) * 30
                // = 42, so entries 42, 43 and 44 are read. Puzzle 10 of level n ends at 30n + 2,
                // so the array needs at least 30n + 3 entries.
                puzzleNumber = l; // Record the current puzzle number
                // Index of the puzzle's entries: 3 * puzzleNumber + (level - 1) * 30
                puzzleIndex = 3 * puzzleNumber + (levelNumber - 1) * 30;
                // Set the next puzzle key using levelPrefix and l
                progressKey = levelPrefix + l;
                break; // Exit the loop as we have found the unsolved puzzle
            }
        }
        // Show the current puzzle
        showInfo(infoTexts[puzzleIndex]); //show the hint of the current puzzle
        imageName = infoTexts[puzzleIndex + 1]; //get the image name of the current puzzle
        answer = infoTexts[puzzleIndex + 2]; //get the expected answer word
        showImage(imageName); //show the image of the current puzzle
        levelView.setText("" + getString(R.string.puzzlen) + puzzleNumber + "/10");
        // Link answer letter input TextViews
        for (int i = 0; i <= lastAnswerIndex; i++) {
            int resID = getResources().getIdentifier("tv" + i, "id", getPackageName());
            answerViews[i] = (TextView) findViewById(resID);
            answerViews[i].setTypeface(typeface);
            answerViews[i].setVisibility(View.GONE);
            answerViews[i].setText("");
            bindAnswerBox(answerViews[i], i); //allow the user to remove the input letter
        }
        // Link Shuffled letter buttons
        for (int i = 0; i < 14; i++) {
            int resID = getResources().getIdentifier("bu" + i, "id", getPackageName());
            letterButtons[i] = (Button) findViewById(resID);
            letterButtons[i].setTypeface(typeface);
        }
        shareButton.setVisibility(View.INVISIBLE);
        volumeButton.setVisibility(View.INVISIBLE);
        //Check if level completed to show completion message
        if (prefs.getInt("complete_3_" + levelNumber, 0) == 1) {
            mainTextView.setText(getString(R.string.infodone));
            infoView.setText(getString(R.string.txtdone));
            inputAllowed =false;
            inputEnabled = false;
            star1.setBackgroundResource(R.drawable.star);
            star2.setBackgroundResource(R.drawable.star);
            star3.setBackgroundResource(R.drawable.star);
            levelView.setText(getString(R.string.puzzlen)+getString(R.string.tenonten));
            lettersLiner.setVisibility(View.INVISIBLE);
            answerLiner.setVisibility(View.INVISIBLE);
            storeAvailable=false;
        } else {  //if level not completed get the word puzzle for the current play
            setupPuzzle();
            showStars();
            // The share button slides in at 1500 ms and the volume button at 1500 + 700 = 2200 ms.
            handler.postDelayed(new Runnable() {
                public void run() {
                    Animation swip2 = AnimationUtils.loadAnimation(ga.this, R.anim.shr_anim);
                    shareButton.startAnimation(swip2);
                    shareButton.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Animation swip2 = AnimationUtils.loadAnimation(ga.this, R.anim.shr_anim);
                            volumeButton.startAnimation(swip2);
                            volumeButton.setVisibility(View.VISIBLE);
                        }
                    }, 700);
                }
            }, 1500);
        }
        revealButton.setOnClickListener(view->{
             if (inputAllowed){
                 if (!solved) {
                     revealLetter();
                 }}});
        removeButton.setOnClickListener(view -> {
            if (inputAllowed){
                if (!secondRemoveUsed && !solved) {
                    useRemoveHelp();
                }
            }
        });
        storeIcon.setOnClickListener(view -> {
            soundPool.play(buttonSound, 1, 1, 0, 0, 1);
            showVideoDialog();
            });
        shareButton.setOnClickListener(v->{
            soundPool.play(buttonSound, 1, 1, 0, 0, 1);
            // From Android 6 the storage permission is granted at run time. When it is missing,
            // this tap only asks for it; the screenshot is taken on a later tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasStoragePermission()) {
                    requestStoragePermission();
                } else {
                    saveScreenshot();
                    shareScreenshot();
                }
            } else {
                saveScreenshot();
                shareScreenshot();
            }
        });
        fbShareButton.setOnClickListener(v->{

        });

        volumeButton.setOnClickListener(view-> {
            toggleSound();
        });
        loadSounds(); // load sound effects
        // Same flag as in toggleSound: 1 releases the pool loaded just above.
        int vol = prefs.getInt(volumeKey, 0);
        if (vol == 0) {
            volumeButton.setBackgroundResource(R.drawable.vol);
        }
        if (vol == 1) {
            volumeButton.setBackgroundResource(R.drawable.mute);
            soundPool.release();
        }
    }

    /**
     * Fisher–Yates in place: each position i, from the end down, swaps with a random position 0 to
     * i, so every order is equally likely.
     */
    private void shuffle(int[] btnIds) {
        Random rg = new Random();
        for (int i = btnIds.length - 1; i > 0; i--) {
            int randomIndex = rg.nextInt(i + 1);
            // Simple swap
            int a = btnIds[randomIndex];
            btnIds[randomIndex] = btnIds[i];
            btnIds[i] = a;
        }
    }

    /**
     * The volume flag is 0 for sound on and 1 for muted. Muting releases the pool; unmuting builds
     * a new one through loadSounds, so every sound ID is reassigned.
     */
    private void toggleSound() {
        int y = prefs.getInt(volumeKey, 0);
        if (y == 0) {
            volumeButton.setBackgroundResource(R.drawable.mute);
            savePref(volumeKey, 1);
            Toast.makeText(getApplicationContext(), getString(R.string.soundoff), Toast.LENGTH_SHORT).show();
            soundPool.release();
        } else if (y == 1) {
            volumeButton.setBackgroundResource(R.drawable.vol);
            savePref(volumeKey, 0);
            Toast.makeText(getApplicationContext(), getString(R.string.soundon), Toast.LENGTH_SHORT).show();
            loadSounds();
            // SoundPool loads asynchronously, so this play right after loadSounds may be silent.
            soundPool.play(buttonSound, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Captures the whole window and writes it as a JPEG at quality 100 to imagecrossword.jpg in
     * the external storage root, the same path shareScreenshot reads. Failures are only printed,
     * and sharing still runs afterwards.
     */
    private void saveScreenshot() {
        try {
            String fileName = Environment.getExternalStorageDirectory().toString() + "/imagecrossword.jpg";
            View rootView=getWindow().getDecorView().getRootView();
            // The drawing cache must be enabled for getDrawingCache to return a bitmap.
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
            File file = new File(fileName);
            FileOutputStream outStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void shareScreenshot() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpg");
        String path = Environment.getExternalStorageDirectory() + "/imagecrossword.jpg";
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.askforhlp) + "  "+shareText);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
    }

    /**
     * Builds the keyboard for the current answer. Answer letters go to the buttons at
     * buttonOrder[0] to buttonOrder[wordLength - 1], and decoys from the shuffled 27-letter pool
     * fill buttonOrder[wordLength] to buttonOrder[13]. The answer must be 1 to 9 characters, since
     * only nine answer views exist. Example: a 5-letter answer uses 5 buttons, and pool entries 0
     * to 8 fill the other 9.
     */
    private void setupPuzzle() {
        // Create a list of letters in Arabic for word formation
        String[] lettersArray = new String[27];
        lettersArray[0] = "ا";
        lettersArray[1] = "ب";
        lettersArray[2] = "ت";
        lettersArray[3] = "ث";
        lettersArray[4] = "ج";
        lettersArray[5] = "ح";
        lettersArray[6] = "خ";
        lettersArray[7] = "د";
        lettersArray[8] = "ذ";
        lettersArray[9] = "ر";
        lettersArray[10] = "ز";
        lettersArray[11] = "س";
        lettersArray[12] = "ش";
        lettersArray[13] = "ص";
        lettersArray[14] = "ض";
        lettersArray[15] = "ط";
        lettersArray[16] = "ع";
        lettersArray[17] = "غ";
        lettersArray[18] = "ف";
        lettersArray[19] = "ق";
        lettersArray[20] = "ك";
        lettersArray[21] = "ل";
        lettersArray[22] = "م";
        lettersArray[23] = "ن";
        lettersArray[24] = "ة";
        lettersArray[25] = "ي";
        lettersArray[26] = "و";
        // Convert the array to a list for manipulation
        List<String> letterList = Arrays.asList(lettersArray);
        letterPool = new ArrayList<>(letterList);
        // Shuffle the letters for randomness
        Collections.shuffle(letterPool);
        // buttonOrder is shuffled in place and never reset, so each puzzle starts from the
        // previous permutation. The mapping from answer position to button holds only until the
        // next call.
        shuffle(buttonOrder);
        // Setup buttons for letter input
        for (int b = 0; b < 14; b++) {
            letterButtons[b].setVisibility(View.VISIBLE);
            letterButtons[b].setEnabled(true);
            bindLetterButton(letterButtons[b], b);
            letterButtons[b].setText(""); // Clear text from all buttons
        }
        for (int n = 0; n < 9; n++) {
            answerViews[n].setVisibility(View.GONE);
            answerViews[n].setText(""); // Clear text from answer views
            answerViews[n].setBackgroundResource(R.drawable.tvn); // Set background for answer views
            answerViews[n].setEnabled(true);
        }
        wordLength = answer.length(); // Get the length of the answer
        for (int i = 0; i < wordLength; i++) {
            answerViews[i].setVisibility(View.VISIBLE);
            answerViews[i].setEnabled(true);
            letterButtons[buttonOrder[i]].setText(String.valueOf(answer.charAt(i))); // Set text for letter buttons
        }
        for (int i = 0; i < wordLength; i++) {
            String letter = String.valueOf(answer.charAt(i));
            // remove(Object) drops one occurrence, and each letter is in the pool once, so a
            // repeated answer letter removes nothing more. Decoys therefore never repeat a pool
            // letter that is also in the answer. At least 27 - wordLength letters stay, more than
            // the 14 - wordLength decoys needed.
            letterPool.remove(letter); // Remove the answer's letters from the selection list
        }
        // Fill remaining buttons with random letters
        for (int j = wordLength; j <= 13; j++) {
            letterButtons[buttonOrder[j]].setText(letterPool.get(j - wordLength)); // Set text for remaining buttons
        }
    }

    /**
     * The button index is kept in letterSlots for the slot it fills, so tapping that slot later
     * shows the same button again. Clicks are ignored while inputEnabled is false, i.e. after a
     * solve or a wrong full answer.
     */
    private void bindLetterButton(Button button, int index) {
    //Set response to button click
        button.setOnClickListener(v-> {
            if (!inputEnabled) return;
            String selectedLetter = button.getText().toString();
            playPressSound();
            // loop on answer textviews to put the letter value
            for (int i = 0; i < wordLength; i++) {
                if (answerViews[i].getText().equals("")) {
                    letterSlots[i] = index;
                    answerViews[i].setText(selectedLetter);
                    answerViews[i].setBackgroundResource(R.drawable.keybu);
                    button.setVisibility(View.INVISIBLE);
                    break;
                }
            }
            placedLetters++; // increase number of letters filled into text views
            if (placedLetters == wordLength) {
                // all text views are filled go to check answer
                checkAnswer();
            }
        });
    }
    private void disableLetter(int hintIndex) {
        letterButtons[buttonOrder[hintIndex]].setVisibility(View.INVISIBLE);
        letterButtons[buttonOrder[hintIndex]].setEnabled(false);
    }
    /**
     * Revealed slots are disabled views, so their clicks never reach this listener and a revealed
     * letter cannot be taken back. Tapping a slot sets inputEnabled again; besides resetBoard and
     * startNextPuzzle, this is what lifts the keyboard lock left by flashError.
     */
    private void bindAnswerBox(TextView tv, int index) {
    //Set response to letter input textviews
        tv.setOnClickListener(v-> {
            // Do nothing if input is disabled or the puzzle is already solved
            if (!inputAllowed || solved) {
                return;
            }
            inputEnabled = true;
            // clear the tapped slot and give its letter back to the keyboard
            if (!tv.getText().equals("")) {
                soundPool.play(typeBackSound, 1, 1, 0, 0, 1);
                // pressCount steps back with the slot, so the next key press replays the same
                // tone.
                pressCount -= 1;
                placedLetters -= 1;
                letterButtons[letterSlots[index]].setVisibility(View.VISIBLE);
                tv.setBackgroundResource(R.drawable.tvn);
                tv.setText("");
            }
        });
    }
    /**
     * Clears every slot the player filled but keeps revealed (disabled) slots, which are counted
     * back into placedLetters. Example: a 6-letter answer with 2 revealed letters leaves
     * placedLetters = 2. Buttons hidden by a hint stay disabled and hidden; the others are shown
     * again.
     */
    private void resetBoard() {
        //Rebuild the same puzzle: 1.reset slots / 2.show buttons
        pressCount = 0;
        inputEnabled = true;
        placedLetters = 0; // Reset the count of filled letter slots
        for (int i = 0; i < wordLength; i++) {
            if (answerViews[i].isEnabled()) {
                answerViews[i].setText("");
                answerViews[i].setBackgroundResource(R.drawable.tvn);
            } else {
                placedLetters += 1;
            }
        }
        for (int j = 0; j < 14; j++) {
            if (letterButtons[j].isEnabled()) {
                letterButtons[j].setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Maps the keys "a1" to "a18" to hint strings; any other key leaves the previous hint on
     * screen.
     */
    private void showInfo(String k) {
        if(k.equals("a1"))
            infoView.setText(getString(R.string.info1));
        if(k.equals("a2"))
            infoView.setText(getString(R.string.info2));
        if(k.equals("a3"))
            infoView.setText(getString(R.string.info3));
        if(k.equals("a4"))
            infoView.setText(getString(R.string.info4));
        if(k.equals("a5"))
            infoView.setText(getString(R.string.info5));
        if(k.equals("a6"))
            infoView.setText(getString(R.string.info6));
        if(k.equals("a7"))
            infoView.setText(getString(R.string.info7));
        if(k.equals("a8"))
            infoView.setText(getString(R.string.info8));
        if(k.equals("a9"))
            infoView.setText(getString(R.string.info9));
        if(k.equals("a10"))
            infoView.setText(getString(R.string.info10));
        if(k.equals("a11"))
            infoView.setText(getString(R.string.info11));
        if(k.equals("a12"))
            infoView.setText(getString(R.string.info12));
        if(k.equals("a13"))
            infoView.setText(getString(R.string.info13));
        if(k.equals("a14"))
            infoView.setText(getString(R.string.info14));
        if(k.equals("a15"))
            infoView.setText(getString(R.string.info15));
        if(k.equals("a16"))
            infoView.setText(getString(R.string.info16));
        if(k.equals("a17"))
            infoView.setText(getString(R.string.info17));
        if(k.equals("a18"))
            infoView.setText(getString(R.string.info18));
    }
    /**
     * Values longer than 4 characters are shown as text on the picture view, and shorter ones name
     * a drawable: "img1" is drawn, "Paris" is printed. A missing drawable gives id 0, which clears
     * the background. The answer row reappears after 1000 ms with the new-puzzle sound.
     */
    private void showImage(String n) {
        Animation swipe = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imgpop);
        mainTextView.startAnimation(swipe);
        answerLiner.setVisibility(View.INVISIBLE);
        handler.postDelayed(new Runnable() {
            public void run() {
                Animation swip = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.liner_anim);
                answerLiner.startAnimation(swip);
                answerLiner.setVisibility(View.VISIBLE);
                soundPool.play(newPuzzleSound, 1, 1, 0, 0, 1);
            }
        }, 1000);
        if(n.length()>4)
        {
            mainTextView.setText(n);
            mainTextView.setBackgroundResource(0);
        }
        else {
            int image = getResources().getIdentifier(n, "drawable", getPackageName());
            mainTextView.setBackgroundResource(image);
            mainTextView.setText("");
        }
    }
    private void useRemoveHelp() {
    //Hint type 1 icon
        soundPool.play(buttonSound, 1, 1, 0, 0, 1);
        // Each use spends one help; with none left the ad dialog opens instead.
        if (helpCount >= 1) {
            helpCount = helpCount - 1;
            helpView.setText(String.valueOf(helpCount));
            savePref(helpKey, helpCount);
            // The board is reset before decoys are hidden, so a decoy already sitting in a slot
            // goes back to its button first and is then hidden with it.
            resetBoard();
            Animation vanish = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vanish);
            try {
                // The first use hides the five decoys at buttonOrder[wordLength] to
                // buttonOrder[wordLength + 4]. With the longest, 9-letter answer this reaches 13,
                // the last button.
                for (int k = wordLength; k <= wordLength + 4; k++) {
                    if (letterButtons[buttonOrder[k]].isEnabled()) {
                        letterButtons[buttonOrder[k]].setVisibility(View.INVISIBLE);
                        letterButtons[buttonOrder[k]].setEnabled(false);
                        letterButtons[buttonOrder[k]].startAnimation(vanish);
                    }
                }
                // The second use also hides decoys up to position 12, leaving only
                // buttonOrder[13]. Example: for a 6-letter answer the first use hides positions
                // 6–10 and the second hides 11–12. After that the remove button does nothing,
                // because its listener checks secondRemoveUsed.
                if (removeUsed && !secondRemoveUsed) {
                    secondRemoveUsed = true;
                    for (int k = wordLength; k <= 12; k++) {
                        if (letterButtons[buttonOrder[k]].isEnabled()) {
                            letterButtons[buttonOrder[k]].setVisibility(View.INVISIBLE);
                            letterButtons[buttonOrder[k]].setEnabled(false);
                            letterButtons[buttonOrder[k]].startAnimation(vanish);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeUsed = true;
        } else {
            showVideoDialog();
        }
    }
    /**
     * Spends one help to fill a random still-enabled slot with its correct letter. It locks that
     * slot and hides the button that setupPuzzle gave that letter.
     */
    private void revealLetter() {
    //Hint type 2 icon
        soundPool.play(buttonSound, 1, 1, 0, 0, 1);
        boolean ex = false;
        if (helpCount >= 1) {
            soundPool.play(revealSound, 1, 1, 0, 0, 1);
            helpCount = helpCount - 1;
            helpView.setText(String.valueOf(helpCount));
            savePref(helpKey, helpCount);
            hintIndex = 0;
            // At least one slot must still be enabled, or this loop never ends. That holds while
            // the puzzle is unsolved: revealing the last open slot leaves every slot correct, and
            // checkAnswer then sets solved, which blocks the reveal button.
            while (ex == false) {
                hintIndex = random.nextInt(wordLength);
                if (answerViews[hintIndex].isEnabled()) {
                    ex = true;
                }
            }
            answerViews[hintIndex].setText(String.valueOf(answer.charAt(hintIndex)));
            savePref(levelPrefix + letterHits[hintIndex], 1);
            answerViews[hintIndex].setBackgroundResource(R.drawable.reveal);
            // The slot is disabled before resetBoard so that resetBoard keeps the revealed letter
            // and counts it in placedLetters.
            answerViews[hintIndex].setEnabled(false);
            // disableLetter must run before resetBoard, otherwise resetBoard would show that
            // button again because it is still enabled.
            disableLetter(hintIndex);
            resetBoard();
            Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
            answerViews[hintIndex].startAnimation(blink);

            if (placedLetters == wordLength) {
                // all text views are filled so go to check answer
                checkAnswer();
            }
        } else {
            showVideoDialog();
        }
    }
    /**
     * Opens when no helps are left or when the store icon is tapped. The dialog cannot be
     * cancelled, so one of its two buttons must be chosen.
     */
    private void showVideoDialog() {
    //ad to play in case of no more help icons
        final Dialog dialog = new Dialog(this, R.style.popupdlg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.vidply);
        TextView text = dialog.findViewById(R.id.tv_text);
        text.setTypeface(typeface);
        TextView text1 = dialog.findViewById(R.id.tv_title);
        text1.setTypeface(typeface);
        Button yes = dialog.findViewById(R.id.bu_yes);
        yes.setTypeface(typeface);
        Button no = dialog.findViewById(R.id.bu_no);
        no.setTypeface(typeface);
        yes.setOnClickListener(v-> {
            soundPool.play(buttonSound, 1, 1, 0, 0, 1);
             // r picks, 50/50, which ad type is tried first. Either way, when no ad is ready the
             // player gets a toast and the store.
             int r = random.nextInt(2);
            // Without a network connection no ad is tried, and the no-connection toast is shown
            // instead.
            if (NetworkUtil.isNetworkConnected(this))
            {
                if(r==1) {
                    String mt = getString(R.string.vidp);
                    if (rewardedAd.isLoaded()) {
                        rewardedAd.show();  // Play the video ad
                    } else if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show(); // If video ad is not ready, show an interstitial
                        // rewardPending is read in onInterstitialDisplayed, which adds one help
                        // and clears the flag.
                        rewardPending=true;
                    } else {
                       Toast.makeText(ga.this,mt, Toast.LENGTH_SHORT).show();
                       openStoreOnce();
                    }
                }
                else {
                    String mt = getString(R.string.vidp);
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show(); // Show the interstitial first, otherwise the video ad
                        rewardPending=true;
                    } else if (rewardedAd.isLoaded()) {
                        rewardedAd.show();
                    } else {
                        rewardPending=false;
                        Toast.makeText(ga.this,mt, Toast.LENGTH_SHORT).show();
                        openStoreOnce();
                    }
                }
            }
            else {
                String mt = getString(R.string.noconnection);
                Toast.makeText(ga.this, mt, Toast.LENGTH_SHORT).show();
                openStoreOnce();
            }
                dialog.dismiss();
        });

        no.setOnClickListener(v-> {
            soundPool.play(buttonSound, 1, 1, 0, 0, 1);
            dialog.dismiss(); openStoreOnce();
        });
        dialog.show();

    }
    /**
     * storeAvailable stops repeated taps from stacking store screens; onResume sets it back to
     * true each time this screen returns.
     */
    private void openStoreOnce() {
        if (storeAvailable) {
            storeAvailable = false;
            Intent storeIntent = new Intent(getApplicationContext(), UnlockOptionsActivity.class);
            startActivity(storeIntent);
            overridePendingTransition(R.anim.store_anim, 0);
        }
    }

    private void loadRewarded() {
        try {
            String adUnitId = getString(R.string.rewd);
            AdRequest adRequest = new AdRequest.Builder().build();
            rewardedAd.loadAd(adUnitId, adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once placedLetters reaches wordLength. A full match locks the keyboard and records the
     * puzzle; a full mismatch triggers flashError.
     */
    private void checkAnswer() {
    //loop on the input answer characters to ensure the full answer is the same as expected word.
        int sameCount = 0;
        for (int i = 0; i < wordLength; i++) {
            String s = String.valueOf(answer.charAt(i));
            if (answerViews[i].getText().equals(s)) {
                sameCount++;
            }
        }
        if (sameCount == wordLength) {
            soundPool.play(levelUpSound, 1, 1, 0, 0, 1);
            inputEnabled = false;
            solved = true; // Mark the puzzle as solved to disable input keyboard controls
            onLevelCompleted(); // Handle any actions required upon completing the puzzle
            // Apply a blinking animation to indicate success
            Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
            lettersLiner.startAnimation(blink);
            for (int i = 0; i < wordLength; i++) {
                answerViews[i].setBackgroundResource(R.drawable.reveal); // Set background indicating correctness
            }
        } else {
            // If not all letters match, check if all letter slots are filled
            int filledCount = 0;
            for (int i = 0; i < wordLength; i++) {
                if (!answerViews[i].getText().equals("")) {
                    filledCount++;
                }
            }
            if (filledCount == wordLength) {
                // If all slots are filled but the answer is incorrect, show error feedback
                flashError();
            }
        }

    }
    /**
     * Moves to puzzle puzzleNumber + 1 without reading its stored flag, so puzzles are played in
     * order from the one found in onCreate. It is reached only after puzzles 1 to 9; puzzle 10
     * ends in the level-up dialog.
     */
    private void startNextPuzzle() {
        pressCount = 0; // Reset pressCount to track button presses
        inputEnabled = true; // Enable input for the new puzzle
        puzzleNumber += 1; // Advance to the next puzzle number
        placedLetters = 0; // Reset the count of filled letter slots
        solved = false; // Mark current puzzle as unsolved
        // Same layout as in onCreate: after puzzle 3 of level 1, puzzle 4 reads entries 12, 13 and
        // 14.
        puzzleIndex = 3 * puzzleNumber + (levelNumber - 1) * 30; // Index of the next puzzle's entries
        removeUsed = false; // Reset flags for the remove help option
        secondRemoveUsed = false;
        levelPrefix = "level_" + levelNumber; // Get next level prefix name
        progressKey = levelPrefix + puzzleNumber; // track progress of each level
        showInfo(infoTexts[puzzleIndex]); // Show info for the next puzzle
        imageName = infoTexts[puzzleIndex + 1]; // Retrieve image name for the next puzzle
        answer = infoTexts[puzzleIndex + 2]; // Retrieve the answer word for the next puzzle
        showImage(imageName); // Display image for the next puzzle
        levelView.setText("" + getString(R.string.puzzlen) + puzzleNumber + "/10");
        setupPuzzle();
    }
    private void showLevelUpDialog() {
        soundPool.play(successSound, 1, 1, 0, 0, 1);
        final Dialog dialog = new Dialog(this, R.style.Dialog_right_to_left);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.levelup);
        TextView text = dialog.findViewById(R.id.tv_text);
        text.setTypeface(typeface);
        TextView text2 = dialog.findViewById(R.id.tv_title);
        text2.setTypeface(typeface);
        TextView text1 = dialog.findViewById(R.id.tv_gothelp);
        text1.setTypeface(typeface);
        Button go = dialog.findViewById(R.id.button_next);
        go.setTypeface(typeface);
        go.setVisibility(View.INVISIBLE);
        // Every ninth level (9, 18, ...) ends a group, and nextLevel then opens the group screen
        // instead of the next level.
        if (levelNumber % 9 == 0)
            text.setText(getString(R.string.endgroub));
        else
            text.setText(getString(R.string.endlevel));
        ImageView st1 = dialog.findViewById(R.id.iv_star1);
        ImageView st2 = dialog.findViewById(R.id.iv_star2);
        ImageView st3 = dialog.findViewById(R.id.iv_star3);
        st1.setVisibility(View.INVISIBLE);
        st2.setVisibility(View.INVISIBLE);
        st3.setVisibility(View.INVISIBLE);
        popStar(st1, 1000);
        popStar(st2, 1500);
        popStar(st3, 2000);
        slideIn(go, 2000);

        go.setOnClickListener(v-> {
            soundPool.play(buttonSound, 1, 1, 0, 0, 1);
            // puzzleNumber is 10 whenever this dialog is shown, so this branch is the one taken.
            if (puzzleNumber % 5 == 0) {
                showInterstitialThenNext();
            } else {
                nextLevel();
            }
            dialog.dismiss();
        });

        dialog.show();
    }
    private void showNextDialog(int ti) {
        final Dialog dialog = new Dialog(this, R.style.Dialog_right_to_left);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.nextqustl);
        TextView text = dialog.findViewById(R.id.tv_text);
        text.setTypeface(typeface);
        TextView text1 = dialog.findViewById(R.id.tv_title);
        text1.setTypeface(typeface);
        Button next = dialog.findViewById(R.id.bu_next);
        next.setTypeface(typeface);
        next.setOnClickListener(v-> {
            soundPool.play(buttonSound, 1, 1, 0, 0, 1);
            // Only after puzzle 4 is the interstitial tried before moving on. When
            // interstitial.isLoaded() is true, the next puzzle starts from the listener's
            // onAdClosed() instead of here.
            if (puzzleNumber == 4) {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    startNextPuzzle();
                    loadInterstitial();
                }
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        loadAdRequest();
                        startNextPuzzle();
                    }

                });

        }
            else
            {
                startNextPuzzle();

            }
            dialog.dismiss();
        });

        // The dialog appears after ti ms: 700 after puzzles 1–7, 1000 after puzzle 9, and 1200
        // after the unlock emblem.
        handler.postDelayed(() -> dialog.show(), ti);
    }

    /**
     * When interstitial.isLoaded() is false the next level opens at once; otherwise nextLevel runs
     * from the listener's onAdClosed().
     */
    private void showInterstitialThenNext() {
        if(interstitial.isLoaded()) {
            interstitial.show();
        }
        else {
            loadInterstitial();
            nextLevel();
        }
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                nextLevel();
            }
        });
    }

    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
    }
    private void loadInterstitial() {
        // Register the test device
        AdSettings.addTestDevice(getString(R.string.device));

        // Initialize the interstitial ad
        interstitialAd = new InterstitialAd(this, getString(R.string.facbid));
        interstitialAd.setAdListener(this);

        // Load the ad asynchronously
        interstitialAd.loadAd();
    }

    private void nextLevel() {
    //Go to next level clicked
        if (levelNumber % 9 == 0) {
            Intent intent = new Intent(getApplicationContext(), GroupSelectActivity.class);
            startActivity(intent);
            finish();
        } else {
            int nextLevel = levelNumber + 1;
            openLevel(nextLevel);//go directly to the next level
        }
    }
    /**
     * The level number is passed under the key held in levelKey, and this screen is finished so it
     * leaves the back stack.
     */
    private void openLevel(int ln) {
    //Open specific level by number
        Intent i = new Intent(getApplicationContext(), La.class);
        i.putExtra(levelKey, ln);
        startActivity(i);
        finish();
    }
    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after sees the new value.
     */
    private void savePref(String key, int value) {
    //Save Game preferences
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Stars 1 and 2 follow the completion flags of puzzles 8 and 9, e.g. "level_48" and "level_49"
     * for level 4. Star 3 is drawn only by the finished-level branch of onCreate.
     */
    private void showStars() {
        if(prefs.getInt(levelPrefix + 8, 0)==1)
            star1.setBackgroundResource(R.drawable.star);
        if(prefs.getInt(levelPrefix + 9, 0)==1)
            star2.setBackgroundResource(R.drawable.star);
    }
    // Flash error effect and disable input during the animation
    private void flashError() {
        soundPool.play(wrongSound, 1, 1, 0, 0, 1);
        // inputAllowed comes back after 700 ms, but inputEnabled stays false until a slot is
        // tapped or the board is reset. The keyboard therefore stays locked until the player
        // clears a letter.
        inputEnabled = false;
        inputAllowed = false;
        for (int i = 0; i < wordLength; i++) {
            if (answerViews[i].isEnabled())
                answerViews[i].setBackgroundResource(R.drawable.error);
        }
        handler.postDelayed(new Runnable() {
            public void run() {
                inputAllowed = true;
                for (int i = 0; i < wordLength; i++) {
                    // Only enabled slots are repainted, so revealed letters keep their reveal
                    // background.
                    if (answerViews[i].isEnabled())
                        answerViews[i].setBackgroundResource(R.drawable.keybu);
                }
            }
        }, 700);
    }
        // Popup animation for stars
        public void popStar(View star, int delay) {
            // Fades in over 300 ms while shrinking from 1.8x to normal size around a point at 80%
            // of the view's width and height. The animation plays once now on the still-invisible
            // view and again after the delay, when the star is shown.
            Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(300);
            fadeIn.setFillAfter(true);

            Animation scaleUp = new ScaleAnimation(1.8f, 1f, 1.8f, 1f, Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF, 0.8f);
            scaleUp.setDuration(600);
            scaleUp.setFillAfter(true);
            AnimationSet popAnimation = new AnimationSet(true);
            popAnimation.addAnimation(fadeIn);
            popAnimation.addAnimation(scaleUp);
            star.startAnimation(popAnimation);
            star.setBackgroundResource(R.drawable.star);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    star.startAnimation(popAnimation);
                    star.setVisibility(View.VISIBLE);
                }
            }, delay);
        }
        // Slide-in animation for a view
        public void slideIn(View view, int delay) {
            // Starts 200 px below its place and rises into position over 800 ms, after the delay.
            Animation slideUp = new TranslateAnimation(0, 0, 200, 0);
            slideUp.setDuration(800);
            slideUp.setFillAfter(true);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.startAnimation(slideUp);
                    view.setVisibility(View.VISIBLE);
                }
            }, delay);
        }
        public void showStarAnimation(View statView, int delay) {
            // Turns from 90° to 0° and shrinks from 2x to normal over 1.2 s, keeping the final
            // frame; the star drawable is set at once.
            Animation rotate12 = new RotateAnimation(90f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate12.setDuration(1200);
            rotate12.setFillAfter(true);
            Animation scaleDown = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.8f);
            scaleDown.setDuration(1200);
            scaleDown.setFillAfter(true);
            AnimationSet animationSet12 = new AnimationSet(true);
            animationSet12.addAnimation(rotate12);
            animationSet12.addAnimation(scaleDown);
            statView.startAnimation(animationSet12);
            statView.setBackgroundResource(R.drawable.star);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {}
            }, delay);
        }
        @Override
        public void onError(Ad ad, AdError adError) {}
        @Override
        public void onAdLoaded(Ad ad) {}
        @Override
        public void onAdClicked(Ad ad) {
            loadInterstitial();
        }
        @Override
        public void onLoggingImpression(Ad ad) {}
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            if (rewardPending) {
                helpCount += 1;
                helpView.setText(String.valueOf(helpCount));
                savePref(helpKey, helpCount);
                rewardPending = false; // لمنع إعادة الإضافة عند الإغلاق
            }
        }
        @Override
        public void onInterstitialDismissed(Ad ad) {
            loadInterstitial();
        }
        /**
         * Each solved puzzle adds 10 to the score and sets its progress flag. Puzzles 1–7 lead to
         * the next-puzzle dialog; 8 earns star 1 and unlocks level levelNumber + 1; 9 earns star 2.
         * Puzzle 10 earns star 3 and sets complete_3_, which onCreate checks to show the finished
         * screen.
         */
        private void onLevelCompleted() {
            score += 10; // Increase score for each completed puzzle
            savePref(scoreKey, score); // Save updated score to shared preferences
            savePref(progressKey, 1); // Mark current puzzle as complete
            // Handle different completion scenarios based on the puzzle number
            if (puzzleNumber < 8) {
                showNextDialog(700); // Show next dialog with a delay of 700ms
            }
            if (puzzleNumber == 8) {
                earnedStars += 1;
                soundPool.play(unlockSound, 1, 1, 0, 0, 1); // Play unlock sound
                savePref(getString(R.string.stars), earnedStars); // Save star count
                savePref("complete_1_" + levelNumber, 1); // Mark level completion for 1 star
                showStarAnimation(star1, 200); // Show animation for star 1
                String id = getString(R.string.unlocked_);
                savePref(id + (levelNumber + 1), 1); // Mark next level as unlocked
                // The unlock dialog queues the next-puzzle dialog itself, so showNextDialog is not
                // called here for puzzle 8.
                showUnlockDialog(); // Show dialog indicating the next level is unlocked
            }
            if (puzzleNumber == 9) {
                earnedStars += 1;
                soundPool.play(unlockSound, 1, 1, 0, 0, 1); // Play unlock sound
                showStarAnimation(star2, 200); // Show animation for star 2
                savePref(getString(R.string.stars), earnedStars); // Save star count
                savePref("complete_2_" + levelNumber, 1); // Mark level completion for 2 stars
                showNextDialog(1000); // Show next dialog with a delay of 1000ms
            }
            if (puzzleNumber == 10) {
                earnedStars += 1;
                showStarAnimation(star3, 200); // Show animation for star 3
                savePref(getString(R.string.stars), earnedStars); // Save star count
                savePref("complete_3_" + levelNumber, 1); // Mark level completion for 3 stars
                showLevelUpDialog(); // Show level-up dialog
            }
        }
        /**
         * The emblem appears at 1000 ms and queues the next-puzzle dialog 1200 ms later, at 2200
         * ms. The unlock dialog closes at 2500 ms, so both are on screen for about 300 ms.
         */
        private void showUnlockDialog() {
            soundPool.play(unlockSound, 1, 1, 0, 0, 1);
            // Create a new dialog instance
            final Dialog dialog = new Dialog(this, R.style.Dialog_right_to_left);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.unlock_level);
            TextView unlockText = dialog.findViewById(R.id.tv_title);
            unlockText.setTypeface(typeface);
            TextView unlockedText = dialog.findViewById(R.id.tv_text);
            unlockedText.setTypeface(typeface);
            unlockedText.setText(getString(R.string.unlocklevel));
            ImageView emblem = dialog.findViewById(R.id.iv_star);
            emblem.setVisibility(View.INVISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emblem.setVisibility(View.VISIBLE);
                    Animation snapAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.star_anim);
                    emblem.startAnimation(snapAnimation);
                    showNextDialog(1200);
                }
            }, 1000);
            dialog.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    if(interstitial.isLoaded()) {
                        interstitial.show();
                    }
                    // This listener's onAdClosed() only reloads the ad; the puzzle moves on through
                    // the next-puzzle dialog queued above.
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            loadAdRequest();
                        }
                    });
                }
            }, 2500);
        }
        @Override
        protected void onPause() {
            super.onPause();
        }
        @Override
        protected void onDestroy() {
            // Frees the Facebook interstitial and the sound pool before the activity goes away.
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            releaseSound();
            super.onDestroy();
        }

        /**
         * Sharing is not retried here; the player taps share again after granting.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == 1 && grantResults.length > 0) {
                int result = grantResults[0];
            }
        }
   /**
    * A request is made only while no rationale is due; once shouldShowRequestPermissionRationale
    * returns true, nothing is asked.
    */
   private void requestStoragePermission() {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    /**
     * The tgo flag is stored before leaving, so onCreate exits at the flag check on every later
     * start.
     */
    private void exitGame()
    {
        savePref(getString(R.string.tgo),1);
        Intent o = new Intent(getApplicationContext(), RedirectActivity.class);
        startActivity(o);
        finish();
    }
    /**
     * The help count is read again each time the screen comes to the front, which includes right
     * after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        helpCount = prefs.getInt("help", 0);
        helpView.setText(String.valueOf(helpCount));
        storeAvailable = true;
    }
    /**
     * Back reopens the level screen for the current level.
     */
    @Override
    public void onBackPressed() {
        openLevel(levelNumber);
    }
    /**
     * Consecutive key presses climb through tones 1 to 6, and from the sixth press on tone 6
     * repeats. pressCount is reset in resetBoard and startNextPuzzle and drops by one when a slot
     * is cleared.
     */
    private void playPressSound() {
        // Use a sound mapping for the pressed buttons
        pressCount += 1;
        if (pressCount == 1) {
            soundPool.play(tone1, 1, 1, 0, 0, 1);
        }
        if (pressCount == 2) {
            soundPool.play(tone2, 1, 1, 0, 0, 1);
        }
        if (pressCount == 3) {
            soundPool.play(tone3, 1, 1, 0, 0, 1);
        }
        if (pressCount == 4) {
            soundPool.play(tone4, 1, 1, 0, 0, 1);
        }
        if (pressCount == 5) {
            soundPool.play(tone5, 1, 1, 0, 0, 1);
        }
        if (pressCount >= 6) {
            soundPool.play(tone6, 1, 1, 0, 0, 1);
        }
    }
    /**
     * Up to 6 sounds play at once on the music stream. Play calls use only the IDs stored in
     * fields.
     */
    private void loadSounds() {
        int priority = 1;
        int maxStreams = 6;
        int streamType = AudioManager.STREAM_MUSIC;
        soundPool = new SoundPool(maxStreams, streamType, 1);
        soundPool.load(this, R.raw.type, priority);
        typeBackSound = soundPool.load(this, R.raw.typeback, priority);
        soundPool.load(this, R.raw.levelup, priority);
        buttonSound = soundPool.load(this, R.raw.button, priority);
        revealSound = soundPool.load(this, R.raw.reveal, priority);
        tone1 = soundPool.load(this, R.raw.b1, priority);
        tone2 = soundPool.load(this, R.raw.b2, priority);
        tone3 = soundPool.load(this, R.raw.b3, priority);
        tone4 = soundPool.load(this, R.raw.b4, priority);
        tone5 = soundPool.load(this, R.raw.b5, priority);
        tone6 = soundPool.load(this, R.raw.b6, priority);
        soundPool.load(this, R.raw.reveal, priority);
        levelUpSound = soundPool.load(this, R.raw.levelup, priority);
        successSound = soundPool.load(this, R.raw.success, priority);
        soundPool.load(this, R.raw.type, priority);
        buttonSound = soundPool.load(this, R.raw.button, priority);
        soundPool.load(this, R.raw.tab, priority);
        soundPool.load(this, R.raw.tab_r, priority);
        soundPool.load(this, R.raw.tab_l, priority);
        newPuzzleSound = soundPool.load(this, R.raw.newpuz, priority);
        wrongSound = soundPool.load(this, R.raw.wrongselect, priority);
        unlockSound = soundPool.load(this, R.raw.unlock_level, priority);
    }
    public void releaseSound() {
        if (soundPool != null) {
            soundPool.release();
        }

    }
}
