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
 * Level picker for one group of nine levels. The group comes from the level value in the launching
 * intent, and each button's look and click action come from flags stored in b.
 */
public class La extends Activity implements InterstitialAdListener {

	// main layout
	LinearLayout u;
	
	private InterstitialAd v;

	// preference key of the volume flag
	String r;

	// level buttons, used from index 1 to 9
	private Button[] h = new Button[10];
	
	private Typeface e;
		
	// back label, title and star counter
	private TextView i, j, k_2;
	
	// group of nine levels shown on this screen
	int p;
	
	// preference key of the first level's unlock flag
	String s;
	
	// back button area
	LinearLayout q;
	
	// per button: unlocked flag and one, two or three star completion flags
	int[] l = new int[10];
	int[] m = new int[10];
	int[] n = new int[10];
	int[] o = new int[10];

	SharedPreferences b; 
	
    com.google.android.gms.ads.InterstitialAd c;
    AdRequest d;


	SoundPool f;
	int g;
	
	String[] t;


	/**
	 * Only unlocked buttons start ga with the level number; locked ones open the locked-level
	 * dialog. The level goes out under R.string.level, while this screen reads R.string.level_val.
	 */
	private void d(Button button, final int level, final boolean unlocked){
    	button.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

        	  f.play(g, 1, 1, 0, 0, 1);
        	  
        	  if (unlocked) {
        		 Intent intent=new Intent(getApplicationContext(), ga.class);
        		 intent.putExtra(getString(R.string.level), level);//level selected
        		 startActivity(intent);
        		 // This screen is finished, so backing out of the level does not return here.
        		 finish();   
        		 overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
        	  } else {
        		  g();
        	  }
          }
    	});
	}
	
	/**
	 * The tgo flag is stored before leaving, so every later launch of this screen also leaves at
	 * once through the check in onCreate.
	 */
	private void e(){
		j(getString(R.string.tgo), 1);
		Intent intent = new Intent(getApplicationContext(), RedirectActivity.class);
		startActivity(intent);
		finish(); 		
	}
	
    private void f (){
		Intent intent=new Intent(getApplicationContext(), GroupSelectActivity.class);
		startActivity(intent);
		finish();
	}
    
    private void g(){
		// The dialog cannot be cancelled, so only its button closes it.
		final Dialog dialog = new Dialog(this, R.style.popupdlg);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.closed_g);
		
		TextView textView = (TextView) dialog.findViewById(R.id.tv_text);
		textView.setTypeface(e);
		
		TextView titleTV = (TextView) dialog.findViewById(R.id.tv_title);
		titleTV.setTypeface(e);

		titleTV.setText(getString(R.string.lockedleveltitle));
		textView.setText(getString(R.string.locked_level));

		Button button = (Button) dialog.findViewById(R.id.button_next);
		button.setTypeface(e);
		
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();	
				f.play(g, 1, 1, 0, 0, 1);  
	        }
		});

		dialog.show();

    }

    /**
     * c must already have its ad unit id set, as onCreate does before calling this.
     */
    private void h(){		
	    AdRequest.Builder builder=new AdRequest.Builder();
	    builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
	    d=builder.build();
	            
	    c.loadAd(d);

    }
    
    /**
     * Rating prompt. Yes stores rtdone before opening t[0], so the prompt is never offered again.
     * No stores nothing, so the prompt can come back on a later even level.
     */
    private void i(){
		final Dialog dialog = new Dialog(this, R.style.popupdlg);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.rtourapp);
		
		TextView textView = (TextView) dialog.findViewById(R.id.tv_text);
		textView.setTypeface(e);
		
		TextView title = (TextView) dialog.findViewById(R.id.tv_title);
		title.setTypeface(e);	
		
		TextView updateText = (TextView) dialog.findViewById(R.id.tv_text2);
		updateText.setTypeface(e);
		
		Button btYes = (Button) dialog.findViewById(R.id.bu_yes);
		btYes.setTypeface(e);
		
		Button btCancel = (Button) dialog.findViewById(R.id.bu_no);
		btCancel.setTypeface(e);

		
		btYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				f.play(g, 1, 1, 0, 0, 1);  
				j(getString(R.string.rtdone), 1);
				String url = t[0];
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			    startActivity(intent);
		        overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
				dialog.dismiss();
	        }
		});

		btCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				f.play(g, 1, 1, 0, 0, 1);  
				dialog.dismiss();
	        }
		});

		dialog.show();

    }

    /**
     * apply() writes to disk in the background, but later reads of b see the new value right away.
     */
    private void j(String key, int value) {
		SharedPreferences.Editor configEditor = b.edit();
		configEditor.putInt(key, value);
		configEditor.apply();  
	}
    
	@Override
	public void onAdClicked(Ad ad) {

				
	}

	@Override
	public void onAdLoaded(Ad ad) {
		v.show();
		
	}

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
		f();			
	}		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                         WindowManager.LayoutParams.FLAG_FULLSCREEN);	
	    setContentView(R.layout.activittrtla);

	    u = (LinearLayout) findViewById(R.id.mliner);
	    u.setVisibility(View.VISIBLE);
	    
	    // The listener is empty, so nothing below waits for initialization to finish.
	    MobileAds.initialize(this, new OnInitializationCompleteListener() {     @Override     public void onInitializationComplete(InitializationStatus initializationStatus) {     }  });
		
		String filename = getString(R.string.file);
		b = this.getApplicationContext().getSharedPreferences(filename, 0); 
		
		e = Typeface.createFromAsset(getAssets(), getString(R.string.fonty));	
		
		r = getString(R.string.volume);
		s = getString(R.string.unlocked_1);

		
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		c = new com.google.android.gms.ads.InterstitialAd(this);
		c.setAdUnitId(getString(R.string.Interstitia));

		h();
		
		f = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// g is the sound id that every click plays.
		g = f.load(this, R.raw.button, 1);
		
		// sound is off when the volume flag is set
		if (b.getInt(r, 0) == 1){
			f.release();
		}
		
		i = (TextView) findViewById(R.id.tv_back);
		j = (TextView) findViewById(R.id.tv_title);
		k_2 = (TextView) findViewById(R.id.tv_stars);
		
		j.setTypeface(e);
		k_2.setTypeface(e);
		i.setTypeface(e);		
		q = (LinearLayout) findViewById(R.id.liner_back);
		// t[0] is the link the rating dialog opens.
		t = getResources().getStringArray(R.array.conf);
		
		String myPackageName = getPackageName();
		
		StringTable result5 = new StringTable();
		PackageNameEnd fg = new PackageNameEnd();
		
		String answer5 = result5.buildString()+fg.joinFragments();  

		// leave this screen when the package name is not the expected one
		if (answer5.equals(myPackageName) == false){
			// finish() inside e() does not end onCreate, so the rest of the setup still runs on
			// the finishing activity.
			e();

		}

		// Once e() has run, this stored flag sends every later launch away, even when the package
		// check passes.
		if (b.getInt(getString(R.string.tgo), 0) == 1){
			e();

		}

		int id;
		// The layout must define bu1 to bu9, or getIdentifier gives 0 and h[i] is null. Index 0 is
		// never used.
		for (int i=1; i<=9; i++) {
			id = getResources().getIdentifier("bu"+i, "id", getPackageName());
			h[i] = (Button) findViewById(id);
			h[i].setTypeface(e);		
		}
		
		// getExtras() returns null when the intent carries no extras, so callers must always pass
		// the level. Values outside 1 to 63 leave p at 0, and then no group below is drawn.
		int levelact=getIntent().getExtras().getInt(getString(R.string.level_val), 0);
		
		// Each group holds nine levels, so level 20 gives p = 3.
		if (levelact>0 && levelact<=9) {p=1;}
		if (levelact>9 && levelact<=18) {p=2;}
		if (levelact>18 && levelact<=27) {p=3;}
		if (levelact>27 && levelact<=36) {p=4;}
		if (levelact>36 && levelact<=45) {p=5;}
		if (levelact>45 && levelact<=54) {p=6;}
		if (levelact>54 && levelact<=63) {p=7;}

		if (b.getInt(s, 0) == 0) {//unlocked level 1 and save flag
			j(s, 1);
		}
		String rtlvKey = getString(R.string.rtlv);

		// until the app is rated, offer the rating dialog once per even level
		if ((b.getInt(getString(R.string.rtdone), 0)) == 0){
			// A missing level reads as 0, which is even, so it qualifies too and its key ends in
			// 0.
			int levelRT=getIntent().getExtras().getInt(getString(R.string.level_val), 0);
		    if (((levelRT %2)==0) && (b.getInt(rtlvKey+String.valueOf(levelRT), 0) ==0)) {
		  	  i();
		  	  // There is one key per level, so level 4 stores rtlv + "4" and never prompts twice.
		  	  j(rtlvKey+String.valueOf(levelRT), 1);
	    	}
		}

 

		// Three stars take precedence, then two, then one, then unlocked. Any completion flag
		// makes the level playable whatever its unlocked flag says. Locked buttons get no number.
		if (p == 1) {
			j.setText(getString(R.string.groub1));

			for (int i=1; i<=9; i++) {
				m[i] = b.getInt("complete_1_"+ i, 0);
				n[i] = b.getInt("complete_2_"+ i, 0);
				o[i] = b.getInt("complete_3_"+ i, 0);

				l[i] = b.getInt("unlocked_"+ i, 0);
				
				if (o[i] == 1) {
					h[i].setText(String.valueOf(i));
					h[i].setBackgroundResource(R.drawable.complete3);
					d(h[i], i, true);
				} else if (n[i] == 1) {
					h[i].setText(String.valueOf(i));
					h[i].setBackgroundResource(R.drawable.complete2);
					d(h[i], i, true);
				} else if (m[i] == 1) {
					h[i].setText(String.valueOf(i));
					h[i].setBackgroundResource(R.drawable.complete1);
					d(h[i], i, true);
				} else {
					if (l[i] == 1) {
						h[i].setText(String.valueOf(i));
						h[i].setBackgroundResource(R.drawable.unlock);
						d(h[i], i, true);
					} else {
						h[i].setBackgroundResource(R.drawable.locked);
						d(h[i], i, false);
					}
				}
			}
		}
		
		if (p == 2) {
			j.setText(getString(R.string.groub2));

			for (int i=1; i<=9; i++) {
				// index = i + 9 * (p - 1), so button 2 of group 2 is level 11. Groups 3 to 7
				// repeat this block with offsets 18 to 54.
				int index = i+9;
				m[i] = b.getInt("complete_1_"+ index, 0);
				n[i] = b.getInt("complete_2_"+ index, 0);
				o[i] = b.getInt("complete_3_"+ index, 0);
				l[i] = b.getInt("unlocked_"+ index, 0);
				
				if (o[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete3);
					d(h[i], index, true);
				} else if (n[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete2);
					d(h[i], index, true);
				} else if (m[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete1);
					d(h[i], index, true);
				} else {
					if (l[i] == 1) {
						h[i].setText(String.valueOf(index));
						h[i].setBackgroundResource(R.drawable.unlock);
						d(h[i], index, true);
					} else {
						h[i].setBackgroundResource(R.drawable.locked);
						d(h[i], index, false);
					}
				}
								
			}

		}
		

		if (p == 3) {
			j.setText(getString(R.string.groub3));

			for (int i=1; i<=9; i++) {
				int index = i+18;
				m[i] = b.getInt("complete_1_"+ index, 0);
				n[i] = b.getInt("complete_2_"+ index, 0);
				o[i] = b.getInt("complete_3_"+ index, 0);
				l[i] = b.getInt("unlocked_"+ index, 0);
				
				if (o[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete3);
					d(h[i], index, true);
				} else if (n[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete2);
					d(h[i], index, true);
				} else if (m[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete1);
					d(h[i], index, true);
				} else {
					if (l[i] == 1) {
						h[i].setText(String.valueOf(index));
						h[i].setBackgroundResource(R.drawable.unlock);
						d(h[i], index, true);
					} else {
						h[i].setBackgroundResource(R.drawable.locked);
						d(h[i], index, false);
					}
				}
				 			
			}

		}
		
		if (p == 4) {
			j.setText(getString(R.string.groub4));

			for (int i=1; i<=9; i++) {
				int index = i+27;
				m[i] = b.getInt("complete_1_"+ index, 0);
				n[i] = b.getInt("complete_2_"+ index, 0);
				o[i] = b.getInt("complete_3_"+ index, 0);
				l[i] = b.getInt("unlocked_"+ index, 0);
				
				if (o[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete3);
					d(h[i], index, true);
				} else if (n[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete2);
					d(h[i], index, true);
				} else if (m[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete1);
					d(h[i], index, true);
				} else {
					if (l[i] == 1) {
						h[i].setText(String.valueOf(index));
						h[i].setBackgroundResource(R.drawable.unlock);
						d(h[i], index, true);
					} else {
						h[i].setBackgroundResource(R.drawable.locked);
						d(h[i], index, false);
					}
				}				
			}

		}
		
		if (p == 5) {
			j.setText(getString(R.string.groub5));

			for (int i=1; i<=9; i++) {
				int index = i+36;
				m[i] = b.getInt("complete_1_"+ index, 0);
				n[i] = b.getInt("complete_2_"+ index, 0);
				o[i] = b.getInt("complete_3_"+ index, 0);
				l[i] = b.getInt("unlocked_"+ index, 0);
				
				if (o[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete3);
					d(h[i], index, true);
				} else if (n[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete2);
					d(h[i], index, true);
				} else if (m[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete1);
					d(h[i], index, true);
				} else {
					if (l[i] == 1) {
						h[i].setText(String.valueOf(index));
						h[i].setBackgroundResource(R.drawable.unlock);
						d(h[i], index, true);
					} else {
						h[i].setBackgroundResource(R.drawable.locked);
						d(h[i], index, false);
					}
				}					
			}

		}
		
		if (p == 6) {
			j.setText(getString(R.string.groub6));

			for (int i=1; i<=9; i++) {
				int index = i+45;
				m[i] = b.getInt("complete_1_"+ index, 0);
				n[i] = b.getInt("complete_2_"+ index, 0);
				o[i] = b.getInt("complete_3_"+ index, 0);
				l[i] = b.getInt("unlocked_"+ index, 0);
				
				if (o[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete3);
					d(h[i], index, true);
				} else if (n[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete2);
					d(h[i], index, true);
				} else if (m[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete1);
					d(h[i], index, true);
				} else {
					if (l[i] == 1) {
						h[i].setText(String.valueOf(index));
						h[i].setBackgroundResource(R.drawable.unlock);
						d(h[i], index, true);
					} else {
						h[i].setBackgroundResource(R.drawable.locked);
						d(h[i], index, false);
					}
				}										
			}

		}
		
		if (p == 7) {
			j.setText(getString(R.string.groub7));

			for (int i=1; i<=9; i++) {
				int index = i+54;
				m[i] = b.getInt("complete_1_"+ index, 0);
				n[i] = b.getInt("complete_2_"+ index, 0);
				o[i] = b.getInt("complete_3_"+ index, 0);
				l[i] = b.getInt("unlocked_"+ index, 0);
				
				if (o[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete3);
					d(h[i], index, true);
				} else if (n[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete2);
					d(h[i], index, true);
				} else if (m[i] == 1) {
					h[i].setText(String.valueOf(index));
					h[i].setBackgroundResource(R.drawable.complete1);
					d(h[i], index, true);
				} else {
					if (l[i] == 1) {
						h[i].setText(String.valueOf(index));
						h[i].setBackgroundResource(R.drawable.unlock);
						d(h[i], index, true);
					} else {
						h[i].setBackgroundResource(R.drawable.locked);
						d(h[i], index, false);
					}
				}										
			}

		}
		
		q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
          	  f.play(g, 1, 1, 0, 0, 1);
                f();	
            }
     	});	
		
	}
	

	@Override
	protected void onResume(){
		super.onResume();
		// This runs on every resume, so the count shows the latest stored value rather than the
		// one read at creation.
		int stars = b.getInt(getString(R.string.stars), 0);
		k_2.setText(String.valueOf(stars));	
		
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		f.release();
	}

}
