package com.zalmerix.ecc.rsa;

import java.math.BigInteger;

/** RSAEP (= RSAVP1): m^e mod n with the public key. */
final class RSAEP extends RSAPrimitive {
  private RSAPublicKey key;

  RSAEP(RSAPublicKey key) {
    setKey(key);
  }

  BigInteger calc(BigInteger m) {
    if (m.signum() < 0 || m.compareTo(key.n()) >= 0) {
      throw new IllegalArgumentException("representative out of range");
    }
    return m.modPow(key.e(), key.n());
  }

  void setKey(Object key) {
    this.key = (RSAPublicKey) key;
  }

  void reset() {
    key = null;
  }
}
