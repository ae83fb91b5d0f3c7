/*
 * Supplies flexlm with the vendor name, a verification public key chosen by strength, and the
 * vendor code that a flexlm license built on this object uses.
 */
package biz.eltatec.info;

import flexlm.FlexlmPublicKey;
import flexlm.VendorInfo;
import flexlm.vendorcode;

import java.security.PublicKey;

/**
 * COMPREND license information.
 *
 */
public class COMPRENDInfo extends VendorInfo {
  public String getVendorName() {
    return "COMPREND";
  }
  /**
   * Only strengths 2, 3 and 4 map to a key; any other strength falls through and returns null.
   */
  public PublicKey getPublicKey(int strength) {
    switch(strength) {
      case 2:
        return new FlexlmPublicKey(getVendorName(), "46B274E50AE88B94026905C046924681");
    case 3:
      return new FlexlmPublicKey(getVendorName(),"45B412AB860DCF34A376BA19DB10015EB6C80D968E84");
    case 4:
      return new FlexlmPublicKey(getVendorName(),"46DD7DBEE4C755CB97B0B24FA3690393E15C5E5FA909003C4EBCB7A9B6B150");
    }
    return null;
  }
  public vendorcode getVendorCode() {
    return new vendorcode(-59297061, 267985095, -2102535685, 2128276256, 1321712498, 1108047968, -1834262606,
        -1749769893);
  }
}
