/*
 * Exercises ECPrivateKeySpec with the ECPrivateKey codec: a key built from an exponent, once
 * encoded with a curve OID and decoded back, must compare equal to the original. The encode and
 * decode helpers wrap the codec and the byte-array constructor. The last tests cross-check the
 * encoding against the JDK and Bouncy Castle and check which inputs are refused.
 */
package com.zalmerix.ecc.spec;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.scheme.CurveList;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECGenParameterSpec;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.junit.jupiter.api.Test;

class ECPrivateKeySpecTest {
  /**
   * The OID of the curve the JDK calls secp256r1.
   */
  static final String P256 = "1.2.840.10045.3.1.7";
  static final ECParams CURVE = CurveList.byName(P256);

  /**
   * Element 1 of the codec's output holds the encoded key, which names the curve OID given to
   * init.
   */
  static byte[] encode(String oid, byte[] exp) {
    CryptoCodec c = CryptoCodec.getInstance("ECPrivateKey", 1);
    c.init(1, new Object[] {oid});
    return (byte[]) c.codecToObject(exp, 0, exp.length, true)[1];
  }

  /**
   * With p null, the curve must come from the encoding; a given p is kept when the encoding names
   * no curve.
   */
  static ECPrivateKeySpec decode(ECParams p, byte[] b) {
    return new ECPrivateKeySpec(1, p, b, 0, b.length);
  }

  @Test
  void keyFromExponent() {
    ECPrivateKeySpec k = new ECPrivateKeySpec(1, BigInteger.valueOf(255), CURVE);
    byte[] exp = k.getExp();
    assertArrayEquals(new byte[] {(byte) 0xFF}, exp);
    // getExp hands out a copy, so writing into it leaves the key unchanged.
    exp[0] = 1;
    assertArrayEquals(new byte[] {(byte) 0xFF}, k.getExp());
    assertEquals("[ key: ff curve: " + P256 + " ] ", k.toString());
    assertEquals("ECPrivateKey", k.getAlgorithm());
  }

  @Test
  void equalsIgnoresLeadingZerosAndComparesCurve() {
    ECPrivateKeySpec k = new ECPrivateKeySpec(1, BigInteger.valueOf(255), CURVE);
    // An exponent of 00 00 FF, decoded without given params, equals the key built from 255 on the
    // same curve.
    assertEquals(k, decode(null, encode(P256, new byte[] {0, 0, (byte) 0xFF})));
    assertNotEquals(k,
        new ECPrivateKeySpec(1, BigInteger.valueOf(255), CurveList.byName("1.3.132.0.34")));
    assertNotEquals(k, new ECPrivateKeySpec(1, BigInteger.valueOf(254), CURVE));
  }

  @Test
  void encodedKeyDecodesToEqualKey() {
    ECPrivateKeySpec k = new ECPrivateKeySpec(1, new BigInteger("1234567890abcdef", 16), CURVE);
    assertEquals("SEC1", k.getFormat());
    ECPrivateKeySpec back = decode(null, k.getEncoded());
    assertEquals(k, back);
    assertEquals(CURVE, back.getECParams());
    // A null curve encodes without one; decoding with CURVE then reports ImplicitlyCA rather than
    // the curve's OID.
    ECPrivateKeySpec implicit = new ECPrivateKeySpec(1, BigInteger.TEN, null);
    ECPrivateKeySpec implicitBack = decode(CURVE, implicit.getEncoded());
    assertEquals("ImplicitlyCA", implicitBack.getECParams().getOID());
    assertEquals(implicitBack, implicit);
  }

  /** The codec reads the JDK's SEC 1 key (no [0]: the given curve stays) and BC reads ours. */
  @Test
  void agreesWithJdkAndBouncyCastle() throws Exception {
    KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
    g.initialize(new ECGenParameterSpec("secp256r1"));
    ECPrivateKey jdk = (ECPrivateKey) g.generateKeyPair().getPrivate();
    // The JDK key is PKCS#8; its inner octets are the SEC 1 structure the codec reads.
    byte[] sec1 = PrivateKeyInfo.getInstance(jdk.getEncoded()).getPrivateKey().getOctets();
    ECPrivateKeySpec k = decode(CURVE, sec1);
    assertEquals(jdk.getS(), new BigInteger(1, k.getExp()));
    assertEquals(CURVE, k.getECParams());
    org.bouncycastle.asn1.sec.ECPrivateKey bc =
        org.bouncycastle.asn1.sec.ECPrivateKey.getInstance(k.getEncoded());
    assertEquals(jdk.getS(), bc.getKey());
    assertEquals(new ASN1ObjectIdentifier(P256), bc.getParametersObject());
  }

  @Test
  void refusesWhatItCannotDecode() {
    byte[] explicit = {0x30, 10, 2, 1, 1, 4, 1, 5, (byte) 0xA0, 2, 0x30, 0};
    assertEquals("cannot decode full params", assertThrows(IllegalArgumentException.class,
        () -> decode(null, explicit)).getMessage());
    // Dropping the last byte of a valid encoding, or naming an OID with no known curve, must fail
    // to decode.
    byte[] cut = encode(P256, new byte[] {5});
    assertThrows(IllegalArgumentException.class,
        () -> decode(null, java.util.Arrays.copyOf(cut, cut.length - 1)));
    assertThrows(IllegalArgumentException.class, () -> decode(null, encode("1.2.3.4", new byte[] {5})));
  }
}
