/*
 * Holds the modulus and public exponent as given, without checks; e is readable only within this
 * package.
 */
package com.zalmerix.ecc.rsa;

import java.math.BigInteger;

/**
 * An RSA public key (n, e).
 *
 */
public final class RSAPublicKey
{
    private final BigInteger n;
    private final BigInteger e;

    public RSAPublicKey(final BigInteger n, final BigInteger e)
    {
        this.n = n;
        this.e = e;
    }

    public BigInteger n()
    {
        return n;
    }

    BigInteger e()
    {
        return e;
    }
}
