/*
 * Shows one group of nine crossword levels and lets the player pick one. onCreate takes the
 * requested level from the starting intent and turns it into a group number. It then reads each
 * level's star and unlock flags from the preference store b and gives each of the nine buttons a
 * look and a click handler through bindLevelButton. Along the way it loads a banner and an
 * interstitial ad, prepares the click sound, and may send the user to RedirectActivity or show the
 * rating dialog. Every preference write in this class goes through j, and leaving the screen, by
 * back or by a level, finishes it.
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
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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

/**
 * Implements the Facebook interstitial listener so this activity receives that ad's load, error,
 * click, display, dismissal and impression callbacks; only onAdLoaded acts on one.
 */
public class La extends Activity implements InterstitialAdListener {

	// main layout
	LinearLayout mainLayout;
	
	/**
	 * Facebook interstitial that onAdLoaded shows as soon as it has loaded.
	 */
	private InterstitialAd fbInterstitial;

	// preference key of the volume flag
	String volumeKey;

	// level buttons, used from index 1 to 9
	private Button[] levelButtons = new Button[10];
	
	/**
	 * Font loaded once in onCreate from the asset named by R.string.fonty; the screen's labels,
	 * every level button and both dialogs use it.
	 */
	private Typeface typeface;
		
	// back label, title and star counter
	private TextView backText, titleText, starsText;
	
	// group of nine levels shown on this screen
	int group;
	
	// preference key of the first level's unlock flag
	String unlockedKey;
	
	// back button area
	LinearLayout backLayout;
	
	// per button: unlocked flag and one, two or three star completion flags
	int[] unlockedFlags = new int[10];
	int[] oneStarFlags = new int[10];
	int[] twoStarFlags = new int[10];
	int[] threeStarFlags = new int[10];

	/**
	 * Preference store opened in onCreate; level flags, the star count and the rating and redirect
	 * flags are read from it and j writes to it, so it must be set before any j call.
	 */
	SharedPreferences b; 
	
    /**
     * Google interstitial, given its ad unit id in onCreate and then loaded by loadAdRequest.
     */
    com.google.android.gms.ads.InterstitialAd interstitial;
    /**
     * Request built by loadAdRequest for the interstitial; the banner in onCreate uses its own
     * local request of the same name.
     */
    AdRequest adRequest;


	/**
	 * Plays the click sound; created in onCreate and released in onDestroy.
	 */
	SoundPool soundPool;
	int soundId;
	
	String[] configValues;


	/**
	 * Gives a level button its click handler. Every click plays the click sound; an unlocked level
	 * starts ga with the level number and finishes this screen, while a locked one stays here and
	 * opens showLockedDialog. level and unlocked are final so the anonymous listener can capture
	 * them.
	 */
	private void bindLevelButton(Button button, final int level, final boolean unlocked){
    	button.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

        	  soundPool.play(soundId, 1, 1, 0, 0, 1);
        	  
        	  if (unlocked) {
        		 Intent intent=new Intent(getApplicationContext(), ga.class);
        		 // The level goes out under the R.string.level key, while onCreate reads its own
        		 // incoming level under R.string.level_val.
        		 intent.putExtra(getString(R.string.level), level);//level selected
        		 startActivity(intent);
        		 finish();   
        		 // Called right after startActivity and finish so these animations are used for
        		 // this change of screen.
        		 overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
        	  } else {
        		  showLockedDialog();
        	  }
          }
    	});
	}
	
	/**
	 * Stores the tgo flag as 1 before moving to RedirectActivity and finishing, so the check on
	 * that flag in onCreate sends every later launch of this screen the same way.
	 */
	private void e(){
		j(getString(R.string.tgo), 1);
		Intent intent = new Intent(getApplicationContext(), RedirectActivity.class);
		startActivity(intent);
		finish(); 		
	}
	
    /**
     * Returns to GroupSelectActivity; finishing removes this screen from the back stack, so
     * backing out of the group list does not land here again.
     */
    private void openGroups(){
		Intent intent=new Intent(getApplicationContext(), GroupSelectActivity.class);
		startActivity(intent);
		finish();
	}
    
    /**
     * Notice for a locked level. With setCancelable(false) neither back nor an outside tap closes
     * it, so only its button dismisses it.
     */
    private void showLockedDialog(){
		final Dialog dialog = new Dialog(this, R.style.popupdlg);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Transparent window background so only what the closed_g layout draws is visible around
		// the text.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.closed_g);
		
		TextView textView = (TextView) dialog.findViewById(R.id.tv_text);
		textView.setTypeface(typeface);
		
		TextView titleTV = (TextView) dialog.findViewById(R.id.tv_title);
		titleTV.setTypeface(typeface);

		titleTV.setText(getString(R.string.lockedleveltitle));
		textView.setText(getString(R.string.locked_level));

		Button button = (Button) dialog.findViewById(R.id.button_next);
		button.setTypeface(typeface);
		
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();	
				soundPool.play(soundId, 1, 1, 0, 0, 1);  
	        }
		});

		dialog.show();

    }

    /**
     * interstitial must already have its ad unit id set, as onCreate does before calling this.
     */
    private void loadAdRequest(){		
	    // Builds a fresh request on each call; the device given to addTestDevice receives test ads
	    // instead of live ones.
	    AdRequest.Builder builder=new AdRequest.Builder();
	    builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
	    adRequest=builder.build();
	            
	    interstitial.loadAd(adRequest);

    }
    
    /**
     * Rating prompt. Yes stores rtdone before opening configValues[0], so the prompt is never offered
     * again. No stores nothing, so the prompt can come back on a later even level.
     */
    private void showRateDialog(){
		final Dialog dialog = new Dialog(this, R.style.popupdlg);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so the user has to pick Yes or No to close it.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.rtourapp);
		
		TextView textView = (TextView) dialog.findViewById(R.id.tv_text);
		textView.setTypeface(typeface);
		
		TextView title = (TextView) dialog.findViewById(R.id.tv_title);
		title.setTypeface(typeface);	
		
		// updateText only gets the font here; its text comes from the rtourapp layout.
		TextView updateText = (TextView) dialog.findViewById(R.id.tv_text2);
		updateText.setTypeface(typeface);
		
		Button btYes = (Button) dialog.findViewById(R.id.bu_yes);
		btYes.setTypeface(typeface);
		
		Button btCancel = (Button) dialog.findViewById(R.id.bu_no);
		btCancel.setTypeface(typeface);

		
		btYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				soundPool.play(soundId, 1, 1, 0, 0, 1);  
				j(getString(R.string.rtdone), 1);
				String url = configValues[0];
				// ACTION_VIEW hands the link to whatever app handles it, such as a browser; if no
				// app can, startActivity throws ActivityNotFoundException.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			    startActivity(intent);
		        overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
				dialog.dismiss();
	        }
		});

		btCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				soundPool.play(soundId, 1, 1, 0, 0, 1);  
				dialog.dismiss();
	        }
		});

		dialog.show();

    }

    /**
     * Writes one integer flag to b. apply() updates the in-memory values at once and saves to disk
     * in the background, so a getInt right after this call already sees the new value.
     */
    private void j(String key, int value) {
		SharedPreferences.Editor configEditor = b.edit();
		configEditor.putInt(key, value);
		configEditor.apply();  
	}
    
	/**
	 * The Facebook callbacks other than onAdLoaded are empty, so clicks, errors, impressions and
	 * dismissals change nothing on this screen.
	 */
	@Override
	public void onAdClicked(Ad ad) {

				
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Shows the ad the moment loading finishes, so nothing else has to call show.
		fbInterstitial.show();
		
	}

	/**
	 * A failed load reaches only this empty handler, so the screen carries on without the ad.
	 */
	@Override
	public void onError(Ad ad, AdError error) {
		
				
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		
			
	}

	
    
	
	/**
	 * Back does the same as the back area: it opens GroupSelectActivity and finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		openGroups();			
	}		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    // The window feature has to be requested before setContentView, which Android enforces by
	    // throwing if the order is reversed.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                         WindowManager.LayoutParams.FLAG_FULLSCREEN);	
	    setContentView(R.layout.activittrtla);

	    mainLayout = (LinearLayout) findViewById(R.id.mliner);
	    mainLayout.setVisibility(View.VISIBLE);
	    
	    // Starts the Mobile Ads SDK; the listener is empty and nothing waits on it, so the banner
	    // and interstitial loads below are started straight away.
	    MobileAds.initialize(this, new OnInitializationCompleteListener() {     @Override     public void onInitializationComplete(InitializationStatus initializationStatus) {     }  });
		
		String filename = getString(R.string.file);
		// MODE_PRIVATE keeps the file readable only by this app; opening it through the
		// application context ties it to the app rather than to this activity.
		b = this.getApplicationContext().getSharedPreferences(filename, MODE_PRIVATE); 
		
		typeface = Typeface.createFromAsset(getAssets(), getString(R.string.fonty));	
		
		volumeKey = getString(R.string.volume);
		unlockedKey = getString(R.string.unlocked_1);

		
		// The banner's request has no test device, unlike the one loadAdRequest builds for the
		// interstitial.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		interstitial = new com.google.android.gms.ads.InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.Interstitia));

		loadAdRequest();
		
		// Allows up to 10 sounds playing at once on the music stream; the last argument is the
		// sample-rate quality, for which 0 is the usual value.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// soundId is the sound that every click plays.
		soundId = soundPool.load(this, R.raw.button, 1);
		
		// sound is off when the volume flag is set
		if (b.getInt(volumeKey, 0) == 1){
			soundPool.release();
		}
		
		backText = (TextView) findViewById(R.id.tv_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		starsText = (TextView) findViewById(R.id.tv_stars);
		
		titleText.setTypeface(typeface);
		starsText.setTypeface(typeface);
		backText.setTypeface(typeface);		
		backLayout = (LinearLayout) findViewById(R.id.liner_back);
		// configValues[0] is the link the rating dialog opens.
		configValues = getResources().getStringArray(R.array.conf);
		
		String myPackageName = getPackageName();
		
		StringTable result5 = new StringTable();
		PackageNameEnd fg = new PackageNameEnd();
		
		// The expected package name is put together at run time from the StringTable and
		// PackageNameEnd outputs and then compared with the real one from getPackageName.
		String answer5 = result5.buildString()+fg.joinFragments();  

		// leave this screen when the package name is not the expected one
		if (answer5.equals(myPackageName) == false){
			e();

		}

		// Any value other than 1, including the default 0 when the key is missing, lets the screen
		// load normally.
		if (b.getInt(getString(R.string.tgo), 0) == 1){
			e();

		}

		int id;
		// The layout must define bu1 to bu9, or getIdentifier gives 0 and levelButtons[i] is null.
		// Index 0 is never used.
		for (int i=1; i<=9; i++) {
			// Finds bu1, bu2 and so on by name, since the generated R ids cannot be built from the
			// loop counter.
			id = getResources().getIdentifier("bu"+i, "id", getPackageName());
			levelButtons[i] = (Button) findViewById(id);
			levelButtons[i].setTypeface(typeface);		
		}
		
		// getExtras() returns null when the intent carries no extras, so callers must always pass
		// the level. Values outside 1 to 63 leave group at 0, and then no group below is drawn.
		int levelact=getIntent().getExtras().getInt(getString(R.string.level_val), 0);
		
		// Each group holds nine levels, so level 20 gives group = 3.
		if (levelact>0 && levelact<=9) {group=1;}
		// Upper bounds are inclusive: level 9 stays in group 1 and level 10 starts group 2. At
		// most one of these checks can hold, so their order does not matter.
		if (levelact>9 && levelact<=18) {group=2;}
		if (levelact>18 && levelact<=27) {group=3;}
		if (levelact>27 && levelact<=36) {group=4;}
		if (levelact>36 && levelact<=45) {group=5;}
		if (levelact>45 && levelact<=54) {group=6;}
		if (levelact>54 && levelact<=63) {group=7;}

		if (b.getInt(unlockedKey, 0) == 0) {//unlocked level 1 and save flag
			j(unlockedKey, 1);
		}
		// Each even level gets its own record key, this string with the level number appended,
		// such as the rtlv string followed by 12 for level 12.
		String rtlvKey = getString(R.string.rtlv);

		// until the app is rated, offer the rating dialog once per even level
		if ((b.getInt(getString(R.string.rtdone), 0)) == 0){
			// Reads the same extra as levelact, so levelRT always has the same value.
			int levelRT=getIntent().getExtras().getInt(getString(R.string.level_val), 0);
		    // Level 7 fails the even test and shows nothing; level 8 shows the dialog once, after
		    // which its stored record stops it. Level 0, the default when the extra is missing,
		    // also counts as even.
		    if (((levelRT %2)==0) && (b.getInt(rtlvKey+String.valueOf(levelRT), 0) ==0)) {
		  	  showRateDialog();
		  	  // show() does not wait for an answer, so the record is stored whether the user later
		  	  // taps Yes or No.
		  	  j(rtlvKey+String.valueOf(levelRT), 1);
	    	}
		}

 

		// Each group block picks one look per button from the highest flag set: three stars, then
		// two, then one, then unlocked, else locked. A level with any star flag is playable even
		// if its unlock flag is 0.
		if (group == 1) {
			titleText.setText(getString(R.string.groub1));

			for (int i=1; i<=9; i++) {
				// In group 1 the button number is the level itself, so button 4 reads
				// complete_1_4, complete_2_4, complete_3_4 and unlocked_4.
				oneStarFlags[i] = b.getInt("complete_1_"+ i, 0);
				twoStarFlags[i] = b.getInt("complete_2_"+ i, 0);
				threeStarFlags[i] = b.getInt("complete_3_"+ i, 0);

				unlockedFlags[i] = b.getInt("unlocked_"+ i, 0);
				
				if (threeStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(i));
					levelButtons[i].setBackgroundResource(R.drawable.complete3);
					bindLevelButton(levelButtons[i], i, true);
				} else if (twoStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(i));
					levelButtons[i].setBackgroundResource(R.drawable.complete2);
					bindLevelButton(levelButtons[i], i, true);
				} else if (oneStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(i));
					levelButtons[i].setBackgroundResource(R.drawable.complete1);
					bindLevelButton(levelButtons[i], i, true);
				} else {
					if (unlockedFlags[i] == 1) {
						levelButtons[i].setText(String.valueOf(i));
						levelButtons[i].setBackgroundResource(R.drawable.unlock);
						bindLevelButton(levelButtons[i], i, true);
					} else {
						// Locked buttons get no setText, so they keep whatever label the layout
						// gives them, and are bound with unlocked false so a click opens the
						// locked dialog.
						levelButtons[i].setBackgroundResource(R.drawable.locked);
						bindLevelButton(levelButtons[i], i, false);
					}
				}
			}
		}
		
		if (group == 2) {
			titleText.setText(getString(R.string.groub2));

			for (int i=1; i<=9; i++) {
				// index = i + 9 * (group - 1), so button 2 of group 2 is level 11. Groups 3 to 7
				// repeat this block with offsets 18 to 54.
				int index = i+9;
				// For button 3 this reads complete_1_12, complete_2_12, complete_3_12 and
				// unlocked_12, and the button shows 12.
				oneStarFlags[i] = b.getInt("complete_1_"+ index, 0);
				twoStarFlags[i] = b.getInt("complete_2_"+ index, 0);
				threeStarFlags[i] = b.getInt("complete_3_"+ index, 0);
				unlockedFlags[i] = b.getInt("unlocked_"+ index, 0);
				
				if (threeStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete3);
					bindLevelButton(levelButtons[i], index, true);
				} else if (twoStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete2);
					bindLevelButton(levelButtons[i], index, true);
				} else if (oneStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete1);
					bindLevelButton(levelButtons[i], index, true);
				} else {
					if (unlockedFlags[i] == 1) {
						levelButtons[i].setText(String.valueOf(index));
						levelButtons[i].setBackgroundResource(R.drawable.unlock);
						bindLevelButton(levelButtons[i], index, true);
					} else {
						levelButtons[i].setBackgroundResource(R.drawable.locked);
						bindLevelButton(levelButtons[i], index, false);
					}
				}
								
			}

		}
		

		// Button 1 is level 19 and button 9 is level 27.
		if (group == 3) {
			titleText.setText(getString(R.string.groub3));

			for (int i=1; i<=9; i++) {
				int index = i+18;
				oneStarFlags[i] = b.getInt("complete_1_"+ index, 0);
				twoStarFlags[i] = b.getInt("complete_2_"+ index, 0);
				threeStarFlags[i] = b.getInt("complete_3_"+ index, 0);
				unlockedFlags[i] = b.getInt("unlocked_"+ index, 0);
				
				if (threeStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete3);
					bindLevelButton(levelButtons[i], index, true);
				} else if (twoStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete2);
					bindLevelButton(levelButtons[i], index, true);
				} else if (oneStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete1);
					bindLevelButton(levelButtons[i], index, true);
				} else {
					if (unlockedFlags[i] == 1) {
						levelButtons[i].setText(String.valueOf(index));
						levelButtons[i].setBackgroundResource(R.drawable.unlock);
						bindLevelButton(levelButtons[i], index, true);
					} else {
						levelButtons[i].setBackgroundResource(R.drawable.locked);
						bindLevelButton(levelButtons[i], index, false);
					}
				}
				 			
			}

		}
		
		// Levels 28 to 36.
		if (group == 4) {
			titleText.setText(getString(R.string.groub4));

			for (int i=1; i<=9; i++) {
				int index = i+27;
				oneStarFlags[i] = b.getInt("complete_1_"+ index, 0);
				twoStarFlags[i] = b.getInt("complete_2_"+ index, 0);
				threeStarFlags[i] = b.getInt("complete_3_"+ index, 0);
				unlockedFlags[i] = b.getInt("unlocked_"+ index, 0);
				
				if (threeStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete3);
					bindLevelButton(levelButtons[i], index, true);
				} else if (twoStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete2);
					bindLevelButton(levelButtons[i], index, true);
				} else if (oneStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete1);
					bindLevelButton(levelButtons[i], index, true);
				} else {
					if (unlockedFlags[i] == 1) {
						levelButtons[i].setText(String.valueOf(index));
						levelButtons[i].setBackgroundResource(R.drawable.unlock);
						bindLevelButton(levelButtons[i], index, true);
					} else {
						levelButtons[i].setBackgroundResource(R.drawable.locked);
						bindLevelButton(levelButtons[i], index, false);
					}
				}				
			}

		}
		
		// Levels 37 to 45.
		if (group == 5) {
			titleText.setText(getString(R.string.groub5));

			for (int i=1; i<=9; i++) {
				int index = i+36;
				oneStarFlags[i] = b.getInt("complete_1_"+ index, 0);
				twoStarFlags[i] = b.getInt("complete_2_"+ index, 0);
				threeStarFlags[i] = b.getInt("complete_3_"+ index, 0);
				unlockedFlags[i] = b.getInt("unlocked_"+ index, 0);
				
				if (threeStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete3);
					bindLevelButton(levelButtons[i], index, true);
				} else if (twoStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete2);
					bindLevelButton(levelButtons[i], index, true);
				} else if (oneStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete1);
					bindLevelButton(levelButtons[i], index, true);
				} else {
					if (unlockedFlags[i] == 1) {
						levelButtons[i].setText(String.valueOf(index));
						levelButtons[i].setBackgroundResource(R.drawable.unlock);
						bindLevelButton(levelButtons[i], index, true);
					} else {
						levelButtons[i].setBackgroundResource(R.drawable.locked);
						bindLevelButton(levelButtons[i], index, false);
					}
				}					
			}

		}
		
		// Levels 46 to 54.
		if (group == 6) {
			titleText.setText(getString(R.string.groub6));

			for (int i=1; i<=9; i++) {
				int index = i+45;
				oneStarFlags[i] = b.getInt("complete_1_"+ index, 0);
				twoStarFlags[i] = b.getInt("complete_2_"+ index, 0);
				threeStarFlags[i] = b.getInt("complete_3_"+ index, 0);
				unlockedFlags[i] = b.getInt("unlocked_"+ index, 0);
				
				if (threeStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete3);
					bindLevelButton(levelButtons[i], index, true);
				} else if (twoStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete2);
					bindLevelButton(levelButtons[i], index, true);
				} else if (oneStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete1);
					bindLevelButton(levelButtons[i], index, true);
				} else {
					if (unlockedFlags[i] == 1) {
						levelButtons[i].setText(String.valueOf(index));
						levelButtons[i].setBackgroundResource(R.drawable.unlock);
						bindLevelButton(levelButtons[i], index, true);
					} else {
						levelButtons[i].setBackgroundResource(R.drawable.locked);
						bindLevelButton(levelButtons[i], index, false);
					}
				}										
			}

		}
		
		// Levels 55 to 63, the highest level any group covers.
		if (group == 7) {
			titleText.setText(getString(R.string.groub7));

			for (int i=1; i<=9; i++) {
				int index = i+54;
				oneStarFlags[i] = b.getInt("complete_1_"+ index, 0);
				twoStarFlags[i] = b.getInt("complete_2_"+ index, 0);
				threeStarFlags[i] = b.getInt("complete_3_"+ index, 0);
				unlockedFlags[i] = b.getInt("unlocked_"+ index, 0);
				
				if (threeStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete3);
					bindLevelButton(levelButtons[i], index, true);
				} else if (twoStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete2);
					bindLevelButton(levelButtons[i], index, true);
				} else if (oneStarFlags[i] == 1) {
					levelButtons[i].setText(String.valueOf(index));
					levelButtons[i].setBackgroundResource(R.drawable.complete1);
					bindLevelButton(levelButtons[i], index, true);
				} else {
					if (unlockedFlags[i] == 1) {
						levelButtons[i].setText(String.valueOf(index));
						levelButtons[i].setBackgroundResource(R.drawable.unlock);
						bindLevelButton(levelButtons[i], index, true);
					} else {
						levelButtons[i].setBackgroundResource(R.drawable.locked);
						bindLevelButton(levelButtons[i], index, false);
					}
				}										
			}

		}
		
		// The back area does the same as the back key but also plays the click sound first.
		backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
          	  soundPool.play(soundId, 1, 1, 0, 0, 1);
                openGroups();	
            }
     	});	
		
	}
	

	@Override
	protected void onResume(){
		super.onResume();
		// Read on every resume, not only in onCreate, so the star total is current each time the
		// screen comes to the front.
		int stars = b.getInt(getString(R.string.stars), 0);
		starsText.setText(String.valueOf(stars));	
		
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Frees the sound pool's native resources when the activity is destroyed.
		soundPool.release();
	}

}
