package com.google.ads;

import com.google.ads.AdSize;

@Deprecated
public final class c_2 {
  /**
   * This size is built from -1 and -2 rather than pixel dimensions.
   */
  public static final c_2 b = new c_2(-1, -2, "mb");

  public static final c_2 c = new c_2(320, 50, "mb");

  public static final c_2 d = new c_2(300, 250, "as");

  public static final c_2 e = new c_2(468, 60, "as");

  public static final c_2 f = new c_2(728, 90, "as");

  public static final c_2 g = new c_2(160, 600, "as");

  // wrapped size
  private final AdSize a;

  /**
   * The string argument is ignored; only width and height build the wrapped size.
   */
  private c_2(int width, int height, String deprecatedParam) {
    this(new AdSize(width, height));
  }

  public c_2(AdSize adSize) {
    this.a = adSize;
  }

  public final int a() {
    return a.a();
  }

  public final int b() {
    return a.c();
  }

  /**
   * Equality and hash both delegate to the wrapped size, so two wrappers of equal sizes match.
   */
  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof c_2)) {
      return false;
    }

    c_2 other = (c_2) o;
    return a.equals(other.a);
  }

  @Override
  public final int hashCode() {
    return a.hashCode();
  }

  @Override
  public final String toString() {
    return a.toString();
  }
}
