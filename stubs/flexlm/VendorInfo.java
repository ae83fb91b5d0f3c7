/*
 * STAND-IN for the vendor description of the outside licence-server client (flexlm).
 */
package flexlm;

import java.security.PublicKey;

public abstract class VendorInfo {
  public abstract String getVendorName();

  public abstract PublicKey getPublicKey(int strength);

  public abstract vendorcode getVendorCode();
}
