package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Play Games, which is not served. It keeps the best score of each board on
 * the device; the board's intent names the board and its best score.
 */
public class LeaderboardsClient {
  private final SharedPreferences best;

  LeaderboardsClient(Context context) {
    best = context.getApplicationContext().getSharedPreferences("leaderboards", 0);
  }

  public void submitScore(String leaderboardId, long score) {
    // Kept on the device, and the higher score wins; the real client sends it to Play Games, whose
    // boards may rank lower scores first.
    if (!best.contains(leaderboardId) || score > best.getLong(leaderboardId, 0)) {
      best.edit().putLong(leaderboardId, score).apply();
    }
  }

  public Task<Intent> getLeaderboardIntent(String leaderboardId) {
    return new Task<>(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
        .putExtra("leaderboard", leaderboardId)
        .putExtra("score", best.getLong(leaderboardId, 0)));
  }
}
