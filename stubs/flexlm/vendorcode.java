/*
 * STAND-IN for the vendor code of the outside licence-server client (flexlm): it only holds
 * the eight values.
 */
package flexlm;

public final class vendorcode {
  private final int[] v;

  public vendorcode(int a, int b, int c, int d, int e, int f, int g, int h) {
    v = new int[] {a, b, c, d, e, f, g, h};
  }
}
