package com.zalmerix.ecc.interfaces;

/**
 * The domain parameters of an elliptic curve, known by their OID.
 *
 */
public interface ECParams
{
    /**
     * @return the curve's OID, or "ImplicitlyCA" (parameters known elsewhere).
     */
    String getOID();
}
