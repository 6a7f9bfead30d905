package com.google.android.gms.ads.reward;

/** Stand-in for Google Mobile Ads, which is not served. */
public interface RewardedVideoAdListener {
  void onRewardedVideoAdLoaded();

  void onRewardedVideoAdOpened();

  void onRewardedVideoAdFailedToLoad(int errorCode);

  void onRewardedVideoStarted();

  void onRewardedVideoAdClosed();

  void onRewardedVideoCompleted();

  void onRewardedVideoAdLeftApplication();

  void onRewarded(RewardItem rewardItem);
}
