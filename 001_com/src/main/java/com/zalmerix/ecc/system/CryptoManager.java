package com.zalmerix.ecc.system;

import com.zalmerix.ecc.rsa.EMSA;
import com.zalmerix.ecc.rsa.MGF1;
import com.zalmerix.ecc.rsa.NoHash;
import com.zalmerix.ecc.rsa.OAEPDec;
import com.zalmerix.ecc.rsa.OAEPEnc;
import com.zalmerix.ecc.rsa.RawRSA;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.scheme.SHA1;

/** Hands out a new transform per call, by algorithm name. */
public final class CryptoManager {
  private CryptoManager() {}

  public static Object getInstance(String type, String name) {
    if (CryptoTransform.TYPE.equals(type) && name != null) {
      switch (name) {
        case "SHA-1": return new SHA1();
        case "NoHash": return new NoHash();
        case "EMSA-PKCS1-V1_5-Encode": return new EMSA();
        case "RawRSA": return new RawRSA();
        case "EME-OAEP-Encode": return new OAEPEnc();
        case "EME-OAEP-Decode": return new OAEPDec();
        case "MGF1-SHA-1": return new MGF1();
        default: break;
      }
    }
    throw new IllegalArgumentException("no " + type + " " + name);
  }
}
