package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which is not served. */
public abstract class AdListener {
  /**
   * Only onAdClosed exists here; the real listener also has onAdLoaded and onAdFailedToLoad.
   */
  public void onAdClosed() {
  }
}
