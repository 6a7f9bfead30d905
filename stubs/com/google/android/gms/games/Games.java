package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Stand-in for Google Play Games, which is not served. */
public class Games {
  public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
    // Ignores the account; the real client acts for that player.
    return new LeaderboardsClient(context);
  }
}
