package biz.eltatec.license;

/**
 * The basic functionality expected of an individual license.
 * Licenses are transient, short-lived, and should be closed and
 * garbage collected as soon as possible.
 * Usage is expected to look like:
 *  License lic = licManager.getLicense(feature);
 *  lic.checkout();
 *  try {
 *    // some application work
 *  } finally {
 *    lic.checkin();
 *  }
 */
public interface License {
  /**
   * Check out a license for the associated feature.
   * @throws LicenseException if the license can't be checked out.
   */
  public void checkout() throws LicenseException;

  /**
   * Checkin the license.  If we are not currently checked out, we throw a
   * LicenseException.  Licenses are short lived
   * @throws LicenseException if the license isn't checked out.
   */
  public void checkin() throws LicenseException;

  /**
   * Are we currently valid for the associated feature?
   */
  public boolean isValid();

  /**
   * Returns the path used to lookup the license associated with this object.
   */
  public String getLicensePath();

  /**
   * The name of the feature
   */
  public String getFeature();

  /**
   * We are now in one of LicenseStatus.{WITHOUT_LIC, WITH_LIC, LOST_LIC}
   */
  public LicenseStatus getStatus();

  /**
   * Set an instance-specific property for this license.
   */
  public void setProperty(String name, String value);

  /**
   * Get an instance-specific property for this license.
   */
  public String getProperty(String name);
}
