/*
 * Maps a name to curve parameters. byName accepts the OIDs in NAMES or ImplicitlyCA and wraps the
 * name in a new Named. Named equality rests on the OID alone, so two lookups of the same curve
 * compare equal.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.interfaces.ECParams;

import java.io.Serializable;

/**
 * The named curves the library knows, by OID, and "ImplicitlyCA".
 *
 */
public final class CurveList
{
    private static final String[] NAMES = {
        "1.2.840.10045.3.1.1",   // P-192
        "1.3.132.0.33",          // P-224
        "1.2.840.10045.3.1.7",   // P-256
        "1.3.132.0.34",          // P-384
        "1.3.132.0.35",          // P-521
        "1.3.132.0.10",          // secp256k1
        "ImplicitlyCA"};

    private CurveList()
    {
    }

    public static ECParams byName(final String name)
    {
        // Linear search; a null or unknown name matches no entry and ends in
        // IllegalArgumentException.
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return new Named(name);
            }
        }
        throw new IllegalArgumentException("unknown curve: " + name);
    }

    /**
     * A curve known by its OID; equal, hashed and shown by it.
     *
     */
    private static final class Named
        implements ECParams, Serializable
    {
        private static final long serialVersionUID = 1L;
        private final String oid;

        Named(final String oid)
        {
            this.oid = oid;
        }

        public String getOID()
        {
            return oid;
        }

        public boolean equals(final Object o)
        {
            // Equal to any ECParams with the same OID, not only to another Named.
            return o instanceof ECParams &&
                oid.equals(((ECParams) o).getOID());
        }

        public int hashCode()
        {
            // Hashes the OID, which keeps hashCode consistent with equals.
            return oid.hashCode();
        }

        public String toString()
        {
            return oid;
        }
    }
}
