package com.google.ads;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class ap extends Application{
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// AnalyticsTrackers.initialize throws on a second call, so it belongs only here, once per
		// process.
		AnalyticsTrackers.initialize(this);
		AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
	}
	
	
}
