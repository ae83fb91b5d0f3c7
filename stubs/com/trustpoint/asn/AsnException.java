/*
 * STAND-IN for the exception of the outside ASN.1 library com.trustpoint.asn, which cannot be
 * had here: it reports a DER encoding or decoding failure.
 */
package com.trustpoint.asn;

public class AsnException extends Exception {
  public AsnException(String msg) {
    super(msg);
  }
}
