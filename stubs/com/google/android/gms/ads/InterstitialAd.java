package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads, which is not served. It shows nothing and reaches no network:
 * loadAd makes an ad ready, and show uses it up and tells the listener, later on the main looper,
 * that it was closed.
 */
public class InterstitialAd {
  private final Handler main = new Handler(Looper.getMainLooper());
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /**
   * Ready at once with no callback; the real ad loads over the network and then calls onAdLoaded.
   */
  public void loadAd(AdRequest request) {
    loaded = true;
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void show() {
    if (!loaded) {
      return;
    }
    loaded = false;
    main.post(() -> {
      if (listener != null) {
        listener.onAdClosed();
      }
    });
  }
}
