/*
 * Checks the license client when no license can be obtained. A fresh license starts without one
 * and is not valid. Checkout fails with a LicenseException and leaves that state unchanged, and
 * checkin before any checkout is refused.
 */
package biz.eltatec.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The licence client without a licence server: the flexlm stand-in always refuses. */
class LicenseTest {
  @Test
  void newLicenceIsNotValid() {
    License lic = EltatecLicenseManager.getLicenseManager().getLicense("TMA_en2de", "27000@nohost");
    assertSame(LicenseStatus.WITHOUT_LIC, lic.getStatus());
    assertFalse(lic.isValid());
  }

  @Test
  void checkoutIsRefused() {
    License lic = EltatecLicenseManager.getLicenseManager().getLicense("mte_en2de");
    // The message must start with the fixed prefix, followed by whatever detail the failure gives.
    LicenseException e = assertThrows(LicenseException.class, lic::checkout);
    assertTrue(e.getMessage().startsWith("Checkout failed: "));
    assertSame(LicenseStatus.WITHOUT_LIC, lic.getStatus());
    assertFalse(lic.isValid());
  }

  @Test
  void checkinWithoutCheckoutFails() {
    License lic = EltatecLicenseManager.getLicenseManager().getLicense("dts_mt_en2de");
    // Checkin needs a prior successful checkout; the message is matched exactly.
    assertEquals("Not checked out", assertThrows(LicenseException.class, lic::checkin).getMessage());
  }
}
