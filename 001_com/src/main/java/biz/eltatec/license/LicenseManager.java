package biz.eltatec.license;

/**
 * The basic functionality of a license manager.
 */
public interface LicenseManager {

  /**
   * Get a license that will work with the specified feature.
   */
  public License getLicense(String feature);

  /**
   * Get a license that will work with the specified feature using
   * the provided licensePath as a search hint.  See FLEXlm documentation
   * for exact details on the format.
   *   port@host
   *   /flexlm/dir/filename.lic
   *   data-1
   */
  public License getLicense(String feature, String licensePath);

  /**
   * Returns the default licensePath that is used to search for licenses.
   */
  public String getLicensePath();

  /**
   * Set the default licensePath that is used to search for licenses.
   */
  public void setLicensePath(String licensePath);

  /**
   * Set an instance-specific property for this license manager.
   */
  public void setProperty(String name, String value);

  /**
   * Get an instance-specific property for this license manager.
   */
  public String getProperty(String name);
}
