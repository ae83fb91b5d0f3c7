/*
 * Wraps one flexlm license for one feature and the thread that obtained it, tracking whether it is
 * held. Checkout and checkin move the status between WITHOUT_LIC and WITH_LIC and register or
 * unregister the license with its manager. The manager's background thread calls heartbeat and may
 * set LOST_LIC.
 */
package biz.eltatec.license;

import biz.eltatec.info.COMPRENDInfo;

import flexlm.license;

import java.util.Properties;

public class EltatecLicense implements License {
  /**
   * Private, so instances come only from the package constructor that
   * EltatecLicenseManager.getLicense uses, which also records them.
   */
  private EltatecLicense() {}
  EltatecLicense(Thread borrower, String feature, String licensePath, EltatecLicenseManager lm) {
    this.borrower = borrower;
    setFeature(feature);
    setLicensePath(licensePath);
    setStatus(LicenseStatus.WITHOUT_LIC);
    // The username reported to flexlm is the JVM's user.name property.
    flmLicense = new license(new COMPRENDInfo()) {
      public String getUsername() {
        return System.getProperty("user.name");
      }
    };
    // Strength 3 is one of the strengths for which COMPRENDInfo.getPublicKey returns a key.
    flmLicense.setStrength(3);
    props = new Properties();
    this.lm = lm;
  }
  public void checkout() throws LicenseException {
    // A return code of 0 means success; any other code throws with the flexlm error text and
    // leaves the status unchanged.
    int rc = flmLicense.checkout(1, feature, version, 1, licensePath);
    if (rc != 0) {
      throw new LicenseException("Checkout failed: " + flmLicense.get_errstring());
    }
    setStatus(LicenseStatus.WITH_LIC);
    // The status is set before activate, so if the manager rejects the license the status still
    // reads WITH_LIC.
    lm.activate(this);
  }
  public void checkin() throws LicenseException {
    // A LOST_LIC license also fails here, since only WITH_LIC counts as checked out.
    if (getStatus() == LicenseStatus.WITH_LIC) {
      flmLicense.checkin();
      setStatus(LicenseStatus.WITHOUT_LIC);
      lm.deactivate(this);
    } else {
      throw new LicenseException("Not checked out");
    }
  }
  public boolean isValid() {
    return (status == LicenseStatus.WITH_LIC);
  }
  /**
   * Called by the manager thread, which reads restarts[0] afterwards as the server restart count
   * and treats a positive return as a lost license.
   */
  int heartbeat(int[] restarts, int interval) {
    return flmLicense.heartbeat(restarts, interval);
  }

  //
  // Get/Set methods
  //
  public String getLicensePath() {return licensePath;}
  void setLicensePath(String licPath) {
    this.licensePath = licPath;
  }
  public String getFeature() {return feature;}
  void setFeature(String feature) {this.feature = feature;}
  public LicenseStatus getStatus() {return status;}
  void setStatus(LicenseStatus status) {this.status = status;}
  /**
   * The manager reads INT_LOST from these properties; a value of "false" keeps this license's
   * borrower from being interrupted when it is lost.
   */
  public void setProperty(String name, String value) {
    props.put(name, value);
  }
  public String getProperty(String name) {
    return (String) props.get(name);
  }
  Thread getBorrower() {return borrower;}

  //
  // Data
  //
  private Thread borrower;
  private String feature;
  private String licensePath;
  private license flmLicense;
  private LicenseStatus status;
  private Properties props;

  private EltatecLicenseManager lm;

  private static final String version = "1.0";
}
