package com.zalmerix.ecc.rsa;

import java.math.BigInteger;

/**
 * The RSA arithmetic on integers under one key.
 *
 */
abstract class RSAPrimitive
{
    abstract BigInteger calc(BigInteger x);

    abstract void setKey(Object key);

    abstract void reset();
}
