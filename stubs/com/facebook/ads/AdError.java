package com.facebook.ads;

/** Stand-in for Facebook Audience Network, which is not served. */
public class AdError {
}
