/*
 * Creates licenses, records them, and runs as a daemon thread that periodically heartbeats the
 * checked-out ones. getLicense adds each new license to the managed set, and checkout and checkin
 * move it in and out of the active set through activate and deactivate. Each pass of run rereads
 * the manager properties, sleeps, then heartbeats each active license. It marks failures LOST_LIC
 * and can interrupt the thread that obtained the license.
 */
package biz.eltatec.license;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

public class EltatecLicenseManager extends Thread implements LicenseManager {
  private EltatecLicenseManager() {
    // Both sets are synchronized wrappers because the heartbeat thread reads activeLicenses while
    // borrower threads add to and remove from it.
    licenses = Collections.synchronizedSet(new HashSet());
    activeLicenses = Collections.synchronizedSet(new HashSet());
    props = new Properties();
    // RESTART_INTERVAL goes to flexlm unchanged; HEARTBEAT_INTERVAL is in minutes.
    props.put("INT_LOST", "true");
    props.put("MAX_RESTART", "3");
    props.put("RESTART_INTERVAL", "10");
    props.put("HEARTBEAT_INTERVAL", "2");
    props.put("DEBUG", "off");
  }
  /**
   * Lazily creates the single instance and starts its thread as a daemon, so it does not keep the
   * JVM alive.
   */
  public static LicenseManager getLicenseManager() {
    if (theLM == null) {
      theLM = new EltatecLicenseManager();
      theLM.setDaemon(true);
      theLM.start();
    }
    return theLM;
  }
  public License getLicense(String feature) {
    // The calling thread becomes the borrower that run may interrupt if the license is lost.
    EltatecLicense lic = new EltatecLicense(Thread.currentThread(), feature, defaultLicensePath, this);
    licenses.add(lic);
    return lic;
  }
  public License getLicense(String feature, String licensePath) {
    EltatecLicense lic = new EltatecLicense(Thread.currentThread(), feature, licensePath, this);
    licenses.add(lic);
    return lic;
  }
  public String getLicensePath() {return defaultLicensePath;}
  public void setLicensePath(String licensePath) {defaultLicensePath = licensePath;}
  public void setProperty(String name, String value) {
    props.put(name, value);
  }
  public String getProperty(String name) {
    return (String) props.get(name);
  }

  /**
   * Only licenses created by this manager's getLicense can enter the active set.
   */
  void activate(EltatecLicense lic) throws LicenseException {
    if (licenses.contains(lic)) {
      activeLicenses.add(lic);
    } else {
      throw new LicenseException("Could not activate non-managed license: " + lic.getFeature());
    }
  }
  void deactivate(EltatecLicense lic) throws LicenseException {
    if (licenses.contains(lic)) {
      activeLicenses.remove(lic);
    } else {
      throw new LicenseException("Could not deactivate non-managed license: " + lic.getFeature());
    }
  }

  // thread methods
  public void run() {
    while (true) {
      // The properties are reread on each pass, so setProperty changes take effect on the next
      // cycle.
      boolean interuptBorrowers = getProperty("INT_LOST").equalsIgnoreCase("true");
      int maxRestarts = Integer.parseInt(getProperty("MAX_RESTART"));
      int restartInterval = Integer.parseInt(getProperty("RESTART_INTERVAL"));
      // Converts minutes to milliseconds: the default "2" gives 2 * 60 * 1000 = 120000 ms.
      long heartbeatInterval = Long.parseLong(getProperty("HEARTBEAT_INTERVAL")) * 60 * 1000;
      boolean debug = getProperty("DEBUG").equalsIgnoreCase("on");
      // A one-element array through which heartbeat hands back the restart count; a fresh one is
      // made each cycle.
      int[] restarts = new int[1];

      // Now sleep for the required amount of time
      try {
        // An interrupt only cuts this sleep short; the pass then proceeds.
        Thread.sleep(heartbeatInterval);
      } catch (InterruptedException ie) {
        // Ignore it.
      }

      // Retry the whole pass if the license set changes while iterating
      boolean heartbeatOK = false;
      // The iterator is used without holding the set's lock, so a concurrent checkout or checkin
      // can throw ConcurrentModificationException. The whole pass then restarts and heartbeats
      // licenses it already visited again.
      while (!heartbeatOK)
      try {

        // Check for heartbeats
        int failures;
        Iterator li = activeLicenses.iterator();
        while (li.hasNext()) {
          EltatecLicense lic = (EltatecLicense) li.next();
          failures = lic.heartbeat(restarts, restartInterval);
          if (debug) {
            System.out.println("LM: Heartbeat for " +
                               lic.getFeature() + ": " + failures +
                               ", Restarts: " + restarts[0]);
          }
          // With the default MAX_RESTART of 3, a fourth restart throws; nothing in run catches it,
          // so the heartbeat thread ends.
          if (restarts[0] > maxRestarts) {
            throw new RuntimeException("Too many license server restarts");
          }
          if (failures > 0) {
            // We lost the license.  mark it & interrupt the borrowing thread
            lic.setStatus(LicenseStatus.LOST_LIC);
            if (interuptBorrowers) {
              String licInt = lic.getProperty("INT_LOST");
              // A license-level INT_LOST of "false" overrides the manager setting; null or any
              // other value lets the interrupt happen.
              if ((licInt == null) ||
                  !licInt.equalsIgnoreCase("false")) {
                lic.getBorrower().interrupt();
              }
            }
          }
        }

        // If no exception occurred above, we made it all the
        // way through the license set
        heartbeatOK = true;

      } catch (ConcurrentModificationException cme) {
        // Ignore it for now.  We'll need to try again
      }
    }
  }

  //
  // Data
  //
  private String defaultLicensePath;
  private Set licenses;
  private Set activeLicenses;
  private Properties props;

  private static EltatecLicenseManager theLM;
}
