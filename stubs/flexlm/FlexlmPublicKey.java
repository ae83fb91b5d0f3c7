/*
 * STAND-IN for the vendor public key of the outside licence-server client (flexlm). It only
 * holds its values: the refusing stand-in client never verifies anything with it.
 */
package flexlm;

import java.security.PublicKey;

public final class FlexlmPublicKey implements PublicKey {
  private final String vendorName;
  private final String hexKey;

  public FlexlmPublicKey(String vendorName, String hexKey) {
    this.vendorName = vendorName;
    this.hexKey = hexKey;
  }

  public String getAlgorithm() {
    return null;
  }

  public String getFormat() {
    return null;
  }

  public byte[] getEncoded() {
    return null;
  }
}
