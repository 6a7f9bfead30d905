package com.google.android.gms.ads.reward;

/** Stand-in for Google Mobile Ads, which is not served: the reward of a watched video. */
public class RewardItem {
}
