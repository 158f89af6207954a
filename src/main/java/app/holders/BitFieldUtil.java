package app.holders;

/** Static helpers shared across the code base. */
public final class BitFieldUtil {
  private BitFieldUtil() {}

  /** True when a masked has-bits word is non-zero. */
  public static boolean isNonZero(int maskedBits) {
    return maskedBits != 0;
  }

  public static boolean hasBit(int maskedBits) {
    return maskedBits != 0;
  }

  /** True when any bit of {@code mask} is set in {@code bits}. */
  public static boolean isSet(int bits, int mask) {
    return (bits & mask) != 0;
  }

  public static boolean hasBitMask(int bits, int mask) {
    return (bits & mask) != 0;
  }
}
