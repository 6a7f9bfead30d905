package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in for Facebook Audience Network, which is not served. It shows nothing and reaches no
 * network: loadAd makes an ad ready and tells the listener onAdLoaded; show uses it up and
 * delivers displayed, then dismissed. Every callback comes later, on the main looper.
 */
public class InterstitialAd implements Ad {
  private final Handler main = new Handler(Looper.getMainLooper());
  private InterstitialAdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context, String placementId) {
  }

  public void setAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  /**
   * Ready at once with no network, so onError never comes; the real ad loads from Audience Network
   * and may report an error.
   */
  public void loadAd() {
    loaded = true;
    deliver(l -> l.onAdLoaded(this));
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  public boolean show() {
    if (!loaded) {
      return false;
    }
    loaded = false;
    deliver(l -> l.onInterstitialDisplayed(this));
    deliver(l -> l.onInterstitialDismissed(this));
    return true;
  }

  public void destroy() {
    loaded = false;
    listener = null;
  }

  private void deliver(Consumer<InterstitialAdListener> event) {
    main.post(() -> {
      if (listener != null) {
        event.accept(listener);
      }
    });
  }
}
