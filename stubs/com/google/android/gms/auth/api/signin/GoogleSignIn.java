package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Google sign-in, which is not served. Nobody is signed in until signIn, which only
 * a test calls, stores an account, as the sign-in screen would.
 */
public class GoogleSignIn {
  public static GoogleSignInAccount getLastSignedInAccount(Context context) {
    return accounts(context).getBoolean("signed_in", false) ? new GoogleSignInAccount() : null;
  }

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient();
  }

  /**
   * No such method exists in the real class, where only the sign-in flow stores an account.
   */
  public static void signIn(Context context) {
    accounts(context).edit().putBoolean("signed_in", true).apply();
  }

  private static SharedPreferences accounts(Context context) {
    return context.getApplicationContext().getSharedPreferences("google_sign_in", 0);
  }
}
