/*
 * Computes the RSA private-key operation through the CRT, from p, q, dP, dQ and qInv rather than a
 * single private exponent.
 */
package com.zalmerix.ecc.rsa;

import java.math.BigInteger;

/**
 * RSADP (= RSASP1) with the CRT form of the private key.
 *
 */
final class RSADP
    extends RSAPrimitive
{
    private RSAPrivateKey key;

    RSADP(final RSAPrivateKey key)
    {
        setKey(key);
    }

    BigInteger calc(final BigInteger c)
    {
        BigInteger p = key.p();
        BigInteger q = key.q();
        // Refuses values outside 0 to p*q - 1.
        if (c.signum() < 0 || c.compareTo(p.multiply(q)) >= 0) {
            throw new IllegalArgumentException("representative out of range");
        }
        BigInteger m1 = c.modPow(key.dp(), p);
        BigInteger m2 = c.modPow(key.dq(), q);
        // mod(p) keeps h non-negative even when m1 < m2, so m2 + q*h lands in 0 to n - 1.
        BigInteger h = key.qinv().multiply(m1.subtract(m2)).mod(p);
        return m2.add(q.multiply(h));
    }

    void setKey(final Object key)
    {
        this.key = (RSAPrivateKey) key;
    }

    void reset()
    {
        key = null;
    }
}
