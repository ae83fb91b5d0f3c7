package com.zalmerix.ecc.util;

import java.math.BigInteger;

/** Conversions between octet strings, integers and hex text. */
public final class Conversion {
  private Conversion() {}

  /** The non-negative integer of big-endian bytes. */
  public static BigInteger OS2IP(byte[] x) {
    return new BigInteger(1, x);
  }

  /** Exactly len big-endian bytes of x, zero-padded in front. */
  public static byte[] I2OSP(BigInteger x, int len) {
    if (x.signum() < 0 || x.bitLength() > 8 * len) {
      throw new IllegalArgumentException("integer too large");
    }
    byte[] b = x.toByteArray();
    byte[] r = new byte[len];
    int n = Math.min(b.length, len);
    System.arraycopy(b, b.length - n, r, len - n, n);
    return r;
  }

  /** Lower-case hex of b, a space after every n bytes (none when n < 1). */
  public static String OS2Hex(byte[] b, int n) {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < b.length; i++) {
      if (n > 0 && i > 0 && i % n == 0) {
        s.append(' ');
      }
      s.append(Character.forDigit((b[i] >> 4) & 15, 16)).append(Character.forDigit(b[i] & 15, 16));
    }
    return s.toString();
  }
}
