package com.google.android.gms.auth.api.signin;

/** Stand-in for Google sign-in, which is not served. q is the games sign-in. */
public class GoogleSignInOptions {
  public static final GoogleSignInOptions q = new GoogleSignInOptions();
}
