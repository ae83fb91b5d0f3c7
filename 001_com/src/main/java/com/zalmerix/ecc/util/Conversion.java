package com.zalmerix.ecc.util;

import java.math.BigInteger;

/**
 * Conversions between octet strings, integers and hex text.
 *
 */
public final class Conversion
{
    private Conversion()
    {
    }

    /**
     * @param x big-endian bytes.
     *
     * @return the non-negative integer of x.
     */
    public static BigInteger OS2IP(final byte[] x)
    {
        return new BigInteger(1, x);
    }

    /**
     * @param x   a non-negative integer.
     * @param len the output length.
     *
     * @return len big-endian bytes of x, zero-padded in front.
     */
    public static byte[] I2OSP(final BigInteger x, final int len)
    {
        if (x.signum() < 0 || x.bitLength() > 8 * len) {
            throw new IllegalArgumentException("integer too large");
        }
        byte[] b = x.toByteArray();
        byte[] r = new byte[len];
        int n = Math.min(b.length, len);
        System.arraycopy(b, b.length - n, r, len - n, n);
        return r;
    }

    /**
     * @param b the bytes.
     * @param n the bytes between spaces (none when n < 1).
     *
     * @return lower-case hex of b.
     */
    public static String OS2Hex(final byte[] b, final int n)
    {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            if (n > 0 && i > 0 && i % n == 0) {
                s.append(' ');
            }
            s.append(Character.forDigit((b[i] >> 4) & 15, 16))
                .append(Character.forDigit(b[i] & 15, 16));
        }
        return s.toString();
    }
}
