package com.google.ads;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import crosswordlight.cherrylab.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder of analytics trackers. c(Context) must run exactly once, before any call to
 * b().
 */
public final class d_2 {
  public enum b_2 {
    APP,
  }

  // single instance, set up by c(Context)
  private static d_2 c;

  public static synchronized d_2 b() {
    if (c == null) {
      throw new IllegalStateException("Call initialize() before getInstance()");
    }

    return c;
  }

  /**
   * A second call throws rather than replacing the existing instance and its cached trackers.
   */
  public static synchronized void c(Context context) {
    if (c != null) {
      throw new IllegalStateException("Extra call to initialize analytics trackers");
    }

    c = new d_2(context);
  }

  // trackers created so far, one per target
  private final Map<b_2, Tracker> a_5 =
      new HashMap<>();

  private final Context b;

  private d_2(Context context) {
    // Only the application context is kept, so the instance holds no activity.
    this.b = context.getApplicationContext();
  }

  /**
   * Trackers are created lazily and cached, so each target gets one tracker for the life of the
   * process. Any target other than APP throws.
   */
  public synchronized Tracker a(b_2 target) {
    if (!a_5.containsKey(target)) {
        Tracker tracker;
        switch (target) {
            case APP:
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(b);
                tracker = analytics.newTracker(R.xml.app_tracker);
                break;
            default:
                throw new IllegalArgumentException("Unhandled analytics target " + target);
            }

            a_5.put(target, tracker);
        }

    return a_5.get(target);
  }
}
