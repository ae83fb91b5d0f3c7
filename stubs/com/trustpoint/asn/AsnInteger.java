/*
 * STAND-IN for the INTEGER of the outside ASN.1 library com.trustpoint.asn: it holds a
 * BigInteger, built from unsigned big-endian bytes, and goes to and from DER via BouncyCastle.
 */
package com.trustpoint.asn;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;

public class AsnInteger extends AsnObject {
  private BigInteger value;

  /** An empty INTEGER to decode into. */
  public AsnInteger() {
  }

  /** The INTEGER of the unsigned big-endian magnitude. */
  public AsnInteger(byte[] magnitude) {
    value = new BigInteger(1, magnitude);
  }

  public BigInteger getBigInteger() {
    return value;
  }

  ASN1Primitive toPrimitive() throws AsnException {
    if (value == null) {
      throw new AsnException("INTEGER has no value");
    }
    return new ASN1Integer(value);
  }

  void fromPrimitive(ASN1Primitive p) throws AsnException {
    if (!(p instanceof ASN1Integer)) {
      throw new AsnException("INTEGER expected");
    }
    value = ((ASN1Integer) p).getValue();
  }
}
