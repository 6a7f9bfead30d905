package com.google.android.gms.analytics;

/** Stand-in for Google Analytics, which is not served. */
public class Tracker {
}
