package biz.eltatec.license;

/**
 * Thrown when a license cannot be checked out or checked in.
 */
public class LicenseException extends Exception {
  public LicenseException(String msg) {
    super(msg);
  }
}
