/*
 * Checks the DSA and EC signature codecs. Mode 1 turns fixed-length r||s bytes into DER, and mode
 * 2 turns DER into the tag, r and s. The EC cases sign and verify with the JDK, so the codec's DER
 * must match the JDK's byte for byte.
 */
package com.zalmerix.ecc.asn1;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmerix.ecc.codec.CryptoCodec;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class SigCodecTest {
  static final byte[] MSG = {1, 2, 3, 4, 5};

  /**
   * Initialises with null args and codes the whole array in one finished call.
   */
  static Object[] code(CryptoCodec c, int mode, byte[] b) {
    c.init(mode, null);
    return c.codecToObject(b, 0, b.length, true);
  }

  /** r and s as unsigned numbers of n bytes each. */
  static byte[] rs(Object[] decoded, int n) {
    byte[] out = new byte[2 * n];
    for (int i = 0; i < 2; i++) {
      // Each part is read as a signed integer and re-exported minimally, so a 00 sign byte may
      // lead. Only the last n bytes are kept, right-aligned in their half, and shorter values are
      // zero-padded in front. Example: a 33-byte r of 00 plus 32 bytes keeps the 32.
      byte[] v = new BigInteger((byte[]) decoded[i + 1]).toByteArray();
      int len = Math.min(v.length, n);
      System.arraycopy(v, v.length - len, out, (i + 1) * n - len, len);
    }
    return out;
  }

  static byte[] sign(String alg, KeyPair kp) throws Exception {
    Signature s = Signature.getInstance(alg);
    s.initSign(kp.getPrivate());
    s.update(MSG);
    return s.sign();
  }

  static boolean verify(String alg, KeyPair kp, byte[] der) throws Exception {
    Signature s = Signature.getInstance(alg);
    s.initVerify(kp.getPublic());
    s.update(MSG);
    return s.verify(der);
  }

  static KeyPair ecKeys(String curve) throws Exception {
    KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
    g.initialize(new ECGenParameterSpec(curve));
    return g.generateKeyPair();
  }

  @Test
  void dsaSignatureRoundTrip() {
    byte[] in = new byte[40];
    new SecureRandom().nextBytes(in);
    // Sets the top bit of r, so r must still come back positive and rs must drop the sign byte
    // again.
    in[0] |= (byte) 0x80;
    DSASigCodec c = new DSASigCodec();
    c.init(1, null);
    // Input may arrive in pieces: the unfinished call buffers 7 bytes and returns null, and the
    // finished call adds the other 33.
    assertNull(c.codecToObject(in, 0, 7, false));
    Object[] enc = c.codecToObject(in, 7, 33, true);
    assertEquals(2, enc.length);
    Object[] dec = code(new DSASigCodec(), 2, (byte[]) enc[1]);
    assertEquals(3, dec.length);
    assertEquals("DSA", dec[0]);
    assertEquals(new BigInteger(1, Arrays.copyOf(in, 20)), new BigInteger((byte[]) dec[1]));
    assertArrayEquals(in, rs(dec, 20));
  }

  @Test
  void dsaRefusesBadInput() {
    // Three bytes cannot split into equal r and s halves.
    assertEquals("r and s not same length.", assertThrows(IllegalArgumentException.class,
        () -> code(new DSASigCodec(), 1, new byte[3])).getMessage());
    // The SEQUENCE claims 6 content bytes, but only 5 follow.
    byte[] cut = {0x30, 6, 2, 1, 1, 2, 1};
    assertTrue(assertThrows(IllegalArgumentException.class,
        () -> code(new DSASigCodec(), 2, cut)).getMessage().startsWith("error encoding signature:"));
  }

  @Test
  void ecP1363SignatureBecomesJdkDer() throws Exception {
    KeyPair kp = ecKeys("secp256r1");
    Object[] enc = code(new ECSigCodec(), 1, sign("SHA256withECDSAinP1363Format", kp));
    assertEquals("ECDSA", enc[0]);
    // The JDK's default ECDSA verifier must accept the codec's DER.
    assertTrue(verify("SHA256withECDSA", kp, (byte[]) enc[1]));
  }

  @Test
  void ecDecodesJdkDer() throws Exception {
    byte[] der = sign("SHA256withECDSA", ecKeys("secp256r1"));
    Object[] dec = code(new ECSigCodec(), 2, der);
    assertEquals(3, dec.length);
    assertEquals("ECDSA", dec[0]);
    // Converting DER to r||s (32 bytes each for this curve) and back must reproduce the JDK's
    // bytes exactly.
    assertArrayEquals(der, (byte[]) code(new ECSigCodec(), 1, rs(dec, 32))[1]);
  }

  @Test
  void ecRefusesOddLength() {
    // Five bytes cannot hold two equal-length values.
    assertEquals("wrong signature format.", assertThrows(IllegalArgumentException.class,
        () -> code(new ECSigCodec(), 1, new byte[5])).getMessage());
  }
}
