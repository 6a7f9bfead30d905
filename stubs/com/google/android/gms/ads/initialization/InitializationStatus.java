package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads, which is not served. */
public class InitializationStatus {
}
