/*
 * Checks the library's RSA transform against the JDK, using a key pair the JDK generates once and
 * copies into the library's key classes. As used here, init takes {key, encoding name, encoding
 * params}, with operation 1 to sign, 2 to verify, 3 to encrypt and 4 to decrypt. Signatures are
 * compared byte for byte with SHA1withRSA, and OAEP is checked by having each side decrypt the
 * other's output.
 */
package com.zalmerix.ecc.rsa;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Arrays;
import javax.crypto.Cipher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RSATest {
  static final SecureRandom RND = new SecureRandom();
  static final Object[] OAEP = {"SHA-1", "MGF1-SHA-1"};
  static final Object[] SHA1 = {"SHA-1"};
  static final String EMSA = "EMSA-PKCS1-V1_5-Encode";
  static final byte[] MSG = "the quick brown fox".getBytes(StandardCharsets.US_ASCII);
  static KeyPair jdk;
  static RSAPrivateKey priv;
  static RSAPublicKey pub;

  @BeforeAll
  static void keys() throws Exception {
    KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
    // 1024 bits, so every signature and ciphertext here is 128 bytes.
    g.initialize(1024);
    jdk = g.generateKeyPair();
    RSAPrivateCrtKey k = (RSAPrivateCrtKey) jdk.getPrivate();
    priv = new RSAPrivateKey(k.getPrimeP(), k.getPrimeQ(), k.getPrimeExponentP(),
        k.getPrimeExponentQ(), k.getCrtCoefficient());
    pub = new RSAPublicKey(k.getModulus(), k.getPublicExponent());
  }

  static byte[] run(int op, Object key, String enc, Object[] params, byte[] in) {
    RSA rsa = new RSA();
    rsa.init(op, new Object[] {key, enc, params}, RND);
    return rsa.transform(in, 0, in.length, true);
  }

  static boolean verify(String enc, Object[] params, byte[] msg, byte[] sig) {
    RSA rsa = new RSA();
    rsa.init(2, new Object[] {pub, enc, params}, RND);
    // In verify mode, feeding the message outputs nothing; the signature is checked afterwards by
    // verify.
    assertEquals(0, rsa.transform(msg, 0, msg.length, true).length);
    return rsa.verify(sig, 0, sig.length);
  }

  static byte[] jdkSign(byte[] msg) throws Exception {
    Signature s = Signature.getInstance("SHA1withRSA");
    s.initSign(jdk.getPrivate());
    s.update(msg);
    return s.sign();
  }

  @Test
  void signThenVerifyEqualsJdkSha1WithRsa() throws Exception {
    // PKCS #1 v1.5 signing is deterministic, so the bytes must equal the JDK's.
    byte[] sig = run(1, priv, EMSA, SHA1, MSG);
    assertArrayEquals(jdkSign(MSG), sig);
    assertTrue(verify(EMSA, SHA1, MSG, sig));
  }

  @Test
  void signPrecomputedDigestEqualsJdk() throws Exception {
    // NoHash takes the digest itself as input; its params name the hash the digest came from and
    // give its length, 20 for SHA-1.
    Object[] noHash = {"NoHash", new Object[] {"SHA-1", 20}};
    byte[] digest = MessageDigest.getInstance("SHA-1").digest(MSG);
    byte[] sig = run(1, priv, EMSA, noHash, digest);
    assertArrayEquals(jdkSign(MSG), sig);
    assertTrue(verify(EMSA, noHash, digest, sig));
    // A 19-byte digest does not match the declared length and is refused.
    assertThrows(IllegalArgumentException.class,
        () -> run(1, priv, EMSA, noHash, Arrays.copyOf(digest, 19)));
  }

  @Test
  void generatedKeyIsConsistentAndWorks() {
    RSAKeyGen g = new RSAKeyGen();
    // Operation 5 with only the size; transformToObject returns {private, public}, and the
    // exponent defaults to 65537.
    g.init(5, new Object[] {1024}, RND);
    Object[] kp = (Object[]) g.transformToObject(new byte[0], 0, 0, true);
    RSAPrivateKey k = (RSAPrivateKey) kp[0];
    RSAPublicKey pk = (RSAPublicKey) kp[1];
    assertEquals(1024, pk.n().bitLength());
    assertEquals(BigInteger.valueOf(65537), pk.e());
    assertCrt(k, pk);
  }

  static void assertCrt(RSAPrivateKey k, RSAPublicKey pk) {
    BigInteger one = BigInteger.ONE;
    assertEquals(pk.n(), k.p().multiply(k.q()));
    // dP and dQ must invert e modulo p - 1 and q - 1, and qInv must invert q modulo p; the CRT
    // computation relies on these relations.
    assertEquals(one, k.dp().multiply(pk.e()).mod(k.p().subtract(one)));
    assertEquals(one, k.dq().multiply(pk.e()).mod(k.q().subtract(one)));
    assertEquals(one, k.qinv().multiply(k.q()).mod(k.p()));
  }

  @Test
  void keyGenerationTakesGivenExponentAndNeedsRandom() {
    RSAKeyGen g = new RSAKeyGen();
    // The second argument is the public exponent as big-endian bytes, here 3.
    g.init(5, new Object[] {1024, new byte[] {3}}, RND);
    Object[] kp = (Object[]) g.transformToObject(new byte[0], 0, 0, true);
    assertEquals(BigInteger.valueOf(3), ((RSAPublicKey) kp[1]).e());
    assertCrt((RSAPrivateKey) kp[0], (RSAPublicKey) kp[1]);
    assertThrows(IllegalArgumentException.class, () -> g.init(5, new Object[] {1024}, null));
  }

  @Test
  void oaepInteroperatesWithJdk() throws Exception {
    Cipher c = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
    c.init(Cipher.DECRYPT_MODE, jdk.getPrivate());
    assertArrayEquals(MSG, c.doFinal(run(3, pub, "EME-OAEP-Encode", OAEP, MSG)));
    c.init(Cipher.ENCRYPT_MODE, jdk.getPublic());
    // OAEP encryption is randomised, so outputs cannot be compared directly; instead each
    // direction is decrypted by the other side.
    assertArrayEquals(MSG, run(4, priv, "EME-OAEP-Decode", OAEP, c.doFinal(MSG)));
  }

  @Test
  void oaepLabelMustMatch() {
    byte[] label = {1, 2, 3};
    // The fourth param is the label. Decoding needs the same one, and leaving it out yields the
    // generic "decoding error".
    byte[] c = run(3, pub, "EME-OAEP-Encode", new Object[] {"SHA-1", "MGF1-SHA-1", null, label}, MSG);
    assertArrayEquals(MSG,
        run(4, priv, "EME-OAEP-Decode", new Object[] {"SHA-1", "MGF1-SHA-1", null, label}, c));
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> run(4, priv, "EME-OAEP-Decode", new Object[] {"SHA-1", "MGF1-SHA-1", null}, c));
    assertEquals("decoding error", e.getMessage());
  }

  @Test
  void oaepLimits() {
    RSA rsa = new RSA();
    rsa.init(3, new Object[] {pub, "EME-OAEP-Encode", OAEP}, RND);
    // OAEP with SHA-1 on a 128-byte modulus allows 128 - 2 * 20 - 2 = 86 message bytes.
    assertEquals(86, rsa.inputSize());
    assertEquals(128, rsa.transform(new byte[86], 0, 86, true).length);
    assertEquals("msg too long.", assertThrows(IllegalArgumentException.class,
        () -> rsa.transform(new byte[87], 0, 87, true)).getMessage());
    // Encryption takes its input only in one finished call.
    assertEquals("ENC/DEC not incremental", assertThrows(IllegalArgumentException.class,
        () -> rsa.transform(MSG, 0, MSG.length, false)).getMessage());
  }

  @Test
  void incrementalSigningAndTampering() {
    RSA rsa = new RSA();
    rsa.init(1, new Object[] {priv, EMSA, SHA1}, RND);
    // The 19-byte message goes in as 5, 5, 5 and 4 bytes, and each unfinished call returns
    // nothing.
    for (int i = 0; i < MSG.length; i += 5) {
      assertEquals(0, rsa.transform(MSG, i, Math.min(5, MSG.length - i), false).length);
    }
    // A null input of length 0 only finishes the run; the result must equal the one-shot
    // signature.
    byte[] sig = rsa.transform(null, 0, 0, true);
    assertArrayEquals(run(1, priv, EMSA, SHA1, MSG), sig);
    byte[] other = MSG.clone();
    other[0] ^= 1;
    assertFalse(verify(EMSA, SHA1, other, sig));
    byte[] bad = sig.clone();
    bad[bad.length - 1] ^= 1;
    boolean ok;
    // A corrupted signature may be rejected either by returning false or by throwing; both count
    // as rejection.
    try {
      ok = verify(EMSA, SHA1, MSG, bad);
    } catch (IllegalArgumentException e) {
      ok = false;
    }
    assertFalse(ok);
    byte[] tooLarge = new byte[128];
    // 128 bytes of 0xFF are not below any 1024-bit modulus, so verification throws rather than
    // returning false.
    Arrays.fill(tooLarge, (byte) 0xFF);
    assertThrows(IllegalArgumentException.class, () -> verify(EMSA, SHA1, MSG, tooLarge));
    // A signature one byte short returns false rather than throwing.
    assertFalse(verify(EMSA, SHA1, MSG, Arrays.copyOf(sig, 127)));
  }

  @Test
  void rawRsaSignsZeroPaddedDigest() throws Exception {
    byte[] sig = run(1, priv, "RawRSA", SHA1, MSG);
    assertTrue(verify("RawRSA", SHA1, MSG, sig));
    Cipher c = Cipher.getInstance("RSA/ECB/NoPadding");
    c.init(Cipher.ENCRYPT_MODE, jdk.getPublic());
    byte[] expected = new byte[128];
    byte[] d = MessageDigest.getInstance("SHA-1").digest(MSG);
    // RawRSA puts 108 zero bytes in front of the 20-byte SHA-1 digest to reach the 128-byte
    // modulus length. A public-key operation without padding must give back exactly that block.
    System.arraycopy(d, 0, expected, 108, 20);
    assertArrayEquals(expected, c.doFinal(sig));
  }

  @Test
  void refusesWrongParameters() {
    // The EMSA encoding refuses a NoHash declared as MD4.
    assertEquals("cannot handle this hash", assertThrows(IllegalArgumentException.class,
        () -> run(1, priv, EMSA, new Object[] {"NoHash", new Object[] {"MD4", 16}}, MSG))
        .getMessage());
    assertThrows(IllegalArgumentException.class, () -> run(3, pub, "Unknown", OAEP, MSG));
    RSA rsa = new RSA();
    // Decrypting init with a null random source is refused, as is the unknown operation 7 below.
    assertThrows(IllegalArgumentException.class,
        () -> rsa.init(4, new Object[] {priv, "EME-OAEP-Decode", OAEP}, null));
    assertThrows(IllegalArgumentException.class,
        () -> rsa.init(7, new Object[] {pub, "EME-OAEP-Encode", OAEP}, RND));
    // Both inits failed, so the object was never initialised and transform throws
    // IllegalStateException.
    assertThrows(IllegalStateException.class, () -> rsa.transform(MSG, 0, MSG.length, true));
  }
}
