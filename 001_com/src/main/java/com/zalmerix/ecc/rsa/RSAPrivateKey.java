/*
 * Holds an RSA private key as its CRT components, stored as given without checks. p and q are
 * public, while the exponents and qInv are package-private, so only code in this package, such as
 * the CRT computation, can read them.
 */
package com.zalmerix.ecc.rsa;

import java.math.BigInteger;

/**
 * An RSA private key in CRT form (p, q, dP, dQ, qInv).
 *
 */
public final class RSAPrivateKey
{
    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger dp;
    private final BigInteger dq;
    private final BigInteger qinv;

    public RSAPrivateKey(final BigInteger p, final BigInteger q,
                         final BigInteger dp, final BigInteger dq,
                         final BigInteger qinv)
    {
        this.p = p;
        this.q = q;
        this.dp = dp;
        this.dq = dq;
        this.qinv = qinv;
    }

    public BigInteger p()
    {
        return p;
    }

    public BigInteger q()
    {
        return q;
    }

    BigInteger dp()
    {
        return dp;
    }

    BigInteger dq()
    {
        return dq;
    }

    BigInteger qinv()
    {
        return qinv;
    }
}
