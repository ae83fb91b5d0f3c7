/*
 * STAND-IN for the client of the outside licence server (flexlm), which cannot be had here.
 * It holds only the members the program calls, and its checkout ALWAYS refuses: no key,
 * setting or subclass of this file makes it grant.
 */
package flexlm;

public class license {
  public license(VendorInfo vendor) {
  }

  public void setStrength(int strength) {
  }

  /** Always refuses: a non-zero code, with the reason in get_errstring(). */
  public int checkout(int flag, String feature, String version, int count, String licensePath) {
    return -1;
  }

  public void checkin() {
  }

  /** Failure count of the heartbeat; never reached, since nothing is ever checked out. */
  public int heartbeat(int[] restarts, int interval) {
    return 0;
  }

  public String get_errstring() {
    return "licence client not available in this build: checkout refused";
  }
}
