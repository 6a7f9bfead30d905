package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** Stand-in for Google sign-in, which is not served: its sign-in intent leads nowhere. */
public class GoogleSignInClient {
  /**
   * The real client returns an intent for the sign-in activity of Play services.
   */
  public Intent getSignInIntent() {
    return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
  }
}
