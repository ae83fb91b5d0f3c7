package com.zalmerix.ecc.codec;

/** Base of the elliptic curve codecs. */
public abstract class ECCodec extends CryptoCodec {
  protected ECCodec(String format) {
    super(format);
  }

  /** Allocates result unless it already has the size. */
  protected void initResult(int size) {
    if (result == null || result.length != size) {
      result = new Object[size];
    }
  }

  /** The tag slot; subclasses add their parts. */
  public int outputSize() {
    return 1;
  }
}
