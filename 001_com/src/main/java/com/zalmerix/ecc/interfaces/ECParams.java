package com.zalmerix.ecc.interfaces;

/** The domain parameters of an elliptic curve, known by their OID. */
public interface ECParams {
  /** The curve's OID, or "ImplicitlyCA" for parameters known from elsewhere. */
  String getOID();
}
