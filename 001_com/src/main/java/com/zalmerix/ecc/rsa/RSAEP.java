/*
 * Holds one RSAPublicKey and raises inputs to e mod n; setKey casts, so any other key type throws
 * ClassCastException.
 */
package com.zalmerix.ecc.rsa;

import java.math.BigInteger;

/**
 * RSAEP (= RSAVP1): m^e mod n with the public key.
 *
 */
final class RSAEP
    extends RSAPrimitive
{
    private RSAPublicKey key;

    RSAEP(final RSAPublicKey key)
    {
        setKey(key);
    }

    BigInteger calc(final BigInteger m)
    {
        // The representative must lie in 0 to n - 1.
        if (m.signum() < 0 || m.compareTo(key.n()) >= 0) {
            throw new IllegalArgumentException("representative out of range");
        }
        return m.modPow(key.e(), key.n());
    }

    void setKey(final Object key)
    {
        this.key = (RSAPublicKey) key;
    }

    void reset()
    {
        key = null;
    }
}
