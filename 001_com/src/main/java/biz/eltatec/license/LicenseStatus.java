/*
 * A type-safe enumeration of three fixed instances for not held, held and lost. The private
 * constructor keeps them unique, so callers compare with ==, and intValue gives 0, 1 or 2.
 */
package biz.eltatec.license;

/**
 * Simple enumeration used to describe the status of a license.
 */
public class LicenseStatus {
  private LicenseStatus(int status) {
    this.status = status;
  }
  public int intValue() {return status;}
  private int status;

  public static final int _WITHOUT_LIC = 0x0;
  public static final int _WITH_LIC = 0x1;
  public static final int _LOST_LIC = 0x2;
  public static final LicenseStatus WITHOUT_LIC = new LicenseStatus(_WITHOUT_LIC);
  public static final LicenseStatus WITH_LIC = new LicenseStatus(_WITH_LIC);
  public static final LicenseStatus LOST_LIC = new LicenseStatus(_LOST_LIC);
}
