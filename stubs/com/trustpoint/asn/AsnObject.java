/*
 * STAND-IN for the base value of the outside ASN.1 library com.trustpoint.asn. It writes and
 * reads DER only (the rule arguments are ignored) and hands the DER work on to BouncyCastle;
 * a decoding whose bytes are not the DER of what they decode to is refused.
 */
package com.trustpoint.asn;

import java.io.IOException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;

public abstract class AsnObject {
  /** The BouncyCastle form of this value. */
  abstract ASN1Primitive toPrimitive() throws AsnException;

  /** Takes the value from its BouncyCastle form. */
  abstract void fromPrimitive(ASN1Primitive p) throws AsnException;

  public byte[] encode(int rule) throws AsnException {
    try {
      return toPrimitive().getEncoded(ASN1Encoding.DER);
    } catch (IOException e) {
      throw new AsnException("cannot encode: " + e.getMessage());
    }
  }

  public void decode(byte[] b, int rule) throws AsnException {
    try {
      ASN1Primitive p = ASN1Primitive.fromByteArray(b);
      fromPrimitive(p);
      if (!Arrays.equals(p.getEncoded(ASN1Encoding.DER), b)) {
        throw new AsnException("not DER");
      }
    } catch (IOException | RuntimeException e) {
      throw new AsnException("cannot decode: " + e.getMessage());
    }
  }
}
