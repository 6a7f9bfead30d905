package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which is not served. The close callback goes by two names, so
 * onAdClosed hands on to f.
 */
public abstract class AdListener {
  public void onAdClosed() {
    f();
  }

  public void f() {
  }
}
