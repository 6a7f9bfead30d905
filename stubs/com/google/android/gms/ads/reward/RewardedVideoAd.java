package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads, which is not served. It shows nothing and reaches no network:
 * loadAd makes a video ready, and show uses it up and delivers, later on the main looper, the
 * reward and then the close.
 */
public class RewardedVideoAd {
  private final Handler main = new Handler(Looper.getMainLooper());
  private RewardedVideoAdListener listener;
  private boolean loaded;

  public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    this.listener = listener;
  }

  public void loadAd(String adUnitId, AdRequest request) {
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
    // Only the reward and the close come; the real ad also reports loaded, opened and started.
    main.post(() -> {
      if (listener != null) {
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoAdClosed();
      }
    });
  }
}
