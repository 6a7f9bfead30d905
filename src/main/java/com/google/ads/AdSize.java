/*
 * Wraps a Play services ad size and gives a fixed set of named banner sizes. Width, height,
 * equality, hash and string form are all passed on to the wrapped value. Each constant goes
 * through the private three-argument constructor, which builds a wrapped size and hands it to the
 * public one.
 */
package com.google.ads;

@Deprecated
public final class AdSize {
  /**
   * This size is built from -1 and -2 rather than pixel dimensions.
   */
  public static final AdSize SMART_BANNER = new AdSize(-1, -2, "mb");

  public static final AdSize BANNER = new AdSize(320, 50, "mb");

  public static final AdSize IAB_MRECT = new AdSize(300, 250, "as");

  public static final AdSize IAB_BANNER = new AdSize(468, 60, "as");

  public static final AdSize IAB_LEADERBOARD = new AdSize(728, 90, "as");

  public static final AdSize IAB_WIDE_SKYSCRAPER = new AdSize(160, 600, "as");

  // wrapped size
  private final com.google.android.gms.ads.AdSize adSize;

  /**
   * The string argument is ignored; only width and height build the wrapped size.
   */
  private AdSize(int width, int height, String deprecatedParam) {
    this(new com.google.android.gms.ads.AdSize(width, height));
  }

  public AdSize(com.google.android.gms.ads.AdSize adSize) {
    this.adSize = adSize;
  }

  public final int getWidth() {
    return adSize.getWidth();
  }

  public final int getHeight() {
    return adSize.getHeight();
  }

  /**
   * Equality and hash both delegate to the wrapped size, so two wrappers of equal sizes match.
   */
  @Override
  public final boolean equals(Object o) {
    // A null argument also fails this test, so equals(null) returns false.
    if (!(o instanceof AdSize)) {
      return false;
    }

    AdSize other = (AdSize) o;
    return adSize.equals(other.adSize);
  }

  @Override
  public final int hashCode() {
    return adSize.hashCode();
  }

  @Override
  public final String toString() {
    return adSize.toString();
  }
}
