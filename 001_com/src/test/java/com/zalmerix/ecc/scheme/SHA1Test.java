package com.zalmerix.ecc.scheme;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HexFormat;
import org.junit.jupiter.api.Test;

class SHA1Test {
  private static String hash(SHA1 sha, byte[] in) {
    sha.init(5, null, null);
    return HexFormat.of().formatHex(sha.transform(in, 0, in == null ? 0 : in.length, true));
  }

  @Test
  void fips180Vectors() {
    SHA1 sha = new SHA1();
    assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d",
        hash(sha, "abc".getBytes(StandardCharsets.US_ASCII)));
    assertEquals("da39a3ee5e6b4b0d3255bfef95601890afd80709", hash(sha, null));
    assertEquals("84983e441c3bd26ebaae4aa1f95129e5e54670f1", hash(sha,
        "abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq".getBytes(StandardCharsets.US_ASCII)));
    byte[] a = new byte[1000000];
    Arrays.fill(a, (byte) 'a');
    assertEquals("34aa973cd4c4daa4f61eeb2bdbad27316534016f", hash(sha, a));
  }

  /** Both padding branches and the re-initialisation after each digest, split over two calls. */
  @Test
  void everyLengthSplitInTwoMatchesJdk() throws Exception {
    SHA1 sha = new SHA1();
    sha.init(5, null, null);
    MessageDigest md = MessageDigest.getInstance("SHA-1");
    byte[] in = new byte[299];
    for (int i = 0; i < in.length; i++) {
      in[i] = (byte) (i * 31 + 7);
    }
    for (int len = 0; len < 300; len++) {
      int half = len / 3;
      assertEquals(0, sha.transform(in, 0, half, false).length);
      byte[] d = sha.transform(in, half, len - half, true);
      assertArrayEquals(md.digest(Arrays.copyOf(in, len)), d, "length " + len);
    }
  }

  @Test
  void refusesUseWithoutInitAndOtherModes() {
    assertThrows(IllegalStateException.class, () -> new SHA1().transform(new byte[1], 0, 1, true));
    assertThrows(IllegalArgumentException.class, () -> new SHA1().init(4, null, null));
  }
}
