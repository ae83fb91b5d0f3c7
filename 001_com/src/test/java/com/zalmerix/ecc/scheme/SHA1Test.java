/*
 * Checks the SHA1 scheme against the JDK's SHA-1 digest for inputs fed in two pieces. It also
 * checks that an uninitialised instance and an unsupported mode are refused.
 */
package com.zalmerix.ecc.scheme;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.MessageDigest;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class SHA1Test {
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
      // The first call gets a third of the input: for length 10 it feeds 3 bytes, then 7 bytes
      // with the final flag.
      int half = len / 3;
      // A call without the final flag must return an empty array.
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
