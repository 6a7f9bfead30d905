/*
 * Shows a fullscreen screen of five link rows with a banner ad and a preloaded interstitial ad.
 * onCreate sets up the window, inflates the layout, and loads the font, the click sound and the
 * url string array. It then starts both ad loads and binds each row's title and click handler. The
 * listeners set up by setRowLink read mLinks and soundPool, so both are assigned before any row
 * becomes clickable, and onDestroy releases the sound pool.
 */
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import crosswordlight.cherrylab.R;

public class glst extends Activity{
	SharedPreferences mSharedPreferences = null;
	String[] mLinks;
	private Typeface font;
	private Button[] butt = new Button[10];
	LinearLayout ln;
	InterstitialAd interstitial;	
	private TextView[] tv = new TextView [15];
	private LinearLayout[] lin = new LinearLayout[15];
	private TextView titleText;
	private TextView infoText;
	SoundPool soundPool;
	int soundId;
	
	/**
	 * The listener plays the click sound, opens mLinks[i] through an ACTION_VIEW intent and
	 * applies the two transition animations. Because i is captured separately for each row, every
	 * row keeps its own link index.
	 */
	private void setRowLink(LinearLayout lin, final int i) {
		
		lin.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	soundPool.play(soundId, 1, 1, 0, 0, 1);
		       Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(mLinks[i]));
		       startActivity(myWebLink);
				overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
		    }							    
		});
		
}
	/**
	 * Builds a fresh default request for the interstitial. The interstitial must already exist
	 * with its ad unit id set, which onCreate does just before calling this.
	 */
	private void loadAd(){
		AdRequest adRequest = new AdRequest
				.Builder().build();
		interstitial.loadAd(adRequest);
	}
		
	@Override
	public void onBackPressed(){
		finish();
		return;
		}

	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
						// Android requires the window feature to be requested before
						// setContentView, otherwise it throws.
						requestWindowFeature(Window.FEATURE_NO_TITLE);	//Скрыть заголовок
				        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, //Полный экран
								 WindowManager.LayoutParams.FLAG_FULLSCREEN);
				setContentView(R.layout.activity_glst);
				ln=(LinearLayout)findViewById(R.id.mline); 
				ln.setVisibility(View.VISIBLE);
						mSharedPreferences = getApplicationContext().getSharedPreferences(getString(R.string.file), Context.MODE_PRIVATE); 
						
						font = Typeface.createFromAsset(getAssets(), getString(R.string.fonty));
						soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
						soundId = soundPool.load(this, R.raw.button, 1);
       					// When the stored volume value is 1, the pool is released right after the
       					// click sound is loaded.
       					if (mSharedPreferences.getInt(getString(R.string.volume), 0)==1) {
						soundPool.release();
						}
				mLinks=getResources().getStringArray(R.array.url);			
					AdView mAdView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().build();
					mAdView.loadAd(adRequest);
						interstitial = new InterstitialAd(this);	
						interstitial.setAdUnitId(getString(R.string.Interstitia));
					loadAd();
						titleText=(TextView)findViewById(R.id.tv_groubs);
						titleText.setTypeface(font);
						infoText=(TextView)findViewById(R.id.tv_info);
						infoText.setTypeface(font);	
				// Even entries of the url array are titles, the following odd entries their links
				for (int i=1; i<=5;i++){
						// For example, i=3 looks up tv3 and liner3, shows mLinks[4] as the title
						// and links the row to mLinks[5]. So the url array needs at least ten
						// entries, and the layout needs tv1 to tv5 and liner1 to liner5.
						int id=getResources().getIdentifier("tv"+i, "id", getPackageName());
						int row=0;
						tv[i]=(TextView)findViewById(id);
						tv[i].setTypeface(font);
						tv[i].setText(mLinks[row=(i-1)*2]);
					id=getResources().getIdentifier("liner"+i, "id", getPackageName());
					lin[i] =(LinearLayout)findViewById(id);
					setRowLink(lin[i], row+1);
				}
			
				
					
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		soundPool.release();
	}
	}
