package com.google.android.gms.auth.api.signin;

/** Stand-in for Google sign-in, which is not served. */
public class GoogleSignInOptions {
  /**
   * Carries no scopes, unlike the real games sign-in options.
   */
  public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();
}
