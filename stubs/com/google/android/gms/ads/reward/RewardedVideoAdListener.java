package com.google.android.gms.ads.reward;

/** Stand-in for Google Mobile Ads, which is not served. F0 is the close callback. */
public interface RewardedVideoAdListener {
  void K();

  void N0();

  void onRewardedVideoAdFailedToLoad(int errorCode);

  void I0();

  void F0();

  void onRewardedVideoCompleted();

  void H0();

  void onRewarded(RewardItem rewardItem);
}
