/*
 * Creates transforms by name. A type equal to CryptoTransform.TYPE plus one of seven exact,
 * case-sensitive names returns a new instance on each call. Any other type or name throws
 * IllegalArgumentException naming both.
 */
package com.zalmerix.ecc.system;

import com.zalmerix.ecc.rsa.EMSA;
import com.zalmerix.ecc.rsa.MGF1;
import com.zalmerix.ecc.rsa.NoHash;
import com.zalmerix.ecc.rsa.OAEPDec;
import com.zalmerix.ecc.rsa.OAEPEnc;
import com.zalmerix.ecc.rsa.RawRSA;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.scheme.SHA1;

/**
 * Hands out a new transform per call, by algorithm name.
 *
 */
public final class CryptoManager
{
    private CryptoManager()
    {
    }

    /**
     * Returns Object, so callers cast it; a null type or name matches no branch and reaches the
     * exception.
     */
    public static Object getInstance(final String type, final String name)
    {
        if (CryptoTransform.TYPE.equals(type)) {
            if ("SHA-1".equals(name)) {
                return new SHA1();
            } else if ("NoHash".equals(name)) {
                return new NoHash();
            } else if ("EMSA-PKCS1-V1_5-Encode".equals(name)) {
                return new EMSA();
            } else if ("RawRSA".equals(name)) {
                return new RawRSA();
            } else if ("EME-OAEP-Encode".equals(name)) {
                return new OAEPEnc();
            } else if ("EME-OAEP-Decode".equals(name)) {
                return new OAEPDec();
            } else if ("MGF1-SHA-1".equals(name)) {
                return new MGF1();
            }
        }
        throw new IllegalArgumentException("no " + type + " " + name);
    }
}
