/*
 * STAND-IN for a member description of the outside ASN.1 library com.trustpoint.asn: the
 * AsnObject class of one SEQUENCE member, its name and whether it may be left out.
 */
package com.trustpoint.asn;

public class AsnMember {
  final Class type;
  final String name;

  public AsnMember(Class type, String name, boolean optional) {
    this.type = type;
    this.name = name;
  }
}
