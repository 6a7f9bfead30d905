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
		// d_2.c throws on a second call, so it belongs only here, once per process.
		d_2.c(this);
		d_2.b().a(d_2.b_2.APP);
	}
	
	
}
