package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.interfaces.ECParams;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/** The named curves the library knows, by OID, and "ImplicitlyCA". */
public final class CurveList {
  private static final List<String> NAMES = Arrays.asList(
      "1.2.840.10045.3.1.1",   // P-192
      "1.3.132.0.33",          // P-224
      "1.2.840.10045.3.1.7",   // P-256
      "1.3.132.0.34",          // P-384
      "1.3.132.0.35",          // P-521
      "1.3.132.0.10",          // secp256k1
      "ImplicitlyCA");

  private CurveList() {}

  public static ECParams byName(String name) {
    if (!NAMES.contains(name)) {
      throw new IllegalArgumentException("unknown curve: " + name);
    }
    return new Named(name);
  }

  /** A curve known by its OID; equal, hashed and shown by it. */
  private static final class Named implements ECParams, Serializable {
    private static final long serialVersionUID = 1L;
    private final String oid;

    Named(String oid) {
      this.oid = oid;
    }

    public String getOID() {
      return oid;
    }

    public boolean equals(Object o) {
      return o instanceof ECParams && oid.equals(((ECParams) o).getOID());
    }

    public int hashCode() {
      return oid.hashCode();
    }

    public String toString() {
      return oid;
    }
  }
}
