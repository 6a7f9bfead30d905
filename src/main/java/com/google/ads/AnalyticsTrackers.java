/*
 * Keeps one process-wide analytics holder that builds trackers on demand from the app_tracker XML
 * configuration and caches them by target. initialize stores the single instance, getInstance
 * hands it out, and get creates or reuses a tracker. All three are synchronized, so concurrent
 * first calls cannot build two instances or two trackers for the same target.
 */
package com.google.ads;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import crosswordlight.cherrylab.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder of analytics trackers. initialize(Context) must run exactly once, before any
 * call to getInstance().
 */
public final class AnalyticsTrackers {
  public enum Target {
    APP,
  }

  // single instance, set up by initialize(Context)
  private static AnalyticsTrackers instance;

  public static synchronized AnalyticsTrackers getInstance() {
    if (instance == null) {
      throw new IllegalStateException("Call initialize() before getInstance()");
    }

    return instance;
  }

  /**
   * A second call throws rather than replacing the existing instance and its cached trackers.
   */
  public static synchronized void initialize(Context context) {
    if (instance != null) {
      throw new IllegalStateException("Extra call to initialize analytics trackers");
    }

    instance = new AnalyticsTrackers(context);
  }

  // trackers created so far, one per target
  private final Map<Target, Tracker> trackers =
      new HashMap<>();

  private final Context context;

  private AnalyticsTrackers(Context context) {
    // Only the application context is kept, so the instance holds no activity.
    this.context = context.getApplicationContext();
  }

  /**
   * Trackers are created lazily and cached, so each target gets one tracker for the life of the
   * process. Any target other than APP throws.
   */
  public synchronized Tracker get(Target target) {
    // A cache miss is the only path that builds a tracker; later calls for the same target go
    // straight to the lookup below.
    if (!trackers.containsKey(target)) {
        Tracker tracker;
        switch (target) {
            case APP:
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
                tracker = analytics.newTracker(R.xml.app_tracker);
                break;
            default:
                throw new IllegalArgumentException("Unhandled analytics target " + target);
            }

            // Because of this cache, a second get(APP) returns the very same object, which AppTest
            // checks with assertSame.
            trackers.put(target, tracker);
        }

    return trackers.get(target);
  }
}
