/*
 * STAND-IN for the SEQUENCE of the outside ASN.1 library com.trustpoint.asn: the members are
 * described by AsnMember entries and held in order; DER goes via BouncyCastle. Every member
 * must be present (the optional flag is not read).
 */
package com.trustpoint.asn;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class AsnSequence extends AsnObject {
  private final AsnMember[] members;
  private final AsnObject[] values;

  public AsnSequence(AsnMember[] members) {
    this.members = members;
    values = new AsnObject[members.length];
  }

  public void setValue(int i, AsnObject value) {
    values[i] = value;
  }

  public AsnObject getValue(int i) {
    return values[i];
  }

  ASN1Primitive toPrimitive() throws AsnException {
    ASN1EncodableVector v = new ASN1EncodableVector();
    for (int i = 0; i < members.length; i++) {
      v.add(values[i].toPrimitive());
    }
    return new DERSequence(v);
  }

  void fromPrimitive(ASN1Primitive p) throws AsnException {
    if (!(p instanceof ASN1Sequence)) {
      throw new AsnException("SEQUENCE expected");
    }
    ASN1Sequence seq = (ASN1Sequence) p;
    if (seq.size() != members.length) {
      throw new AsnException("wrong member count");
    }
    for (int i = 0; i < members.length; i++) {
      try {
        values[i] = (AsnObject) members[i].type.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new AsnException("cannot build " + members[i].name);
      }
      values[i].fromPrimitive(seq.getObjectAt(i).toASN1Primitive());
    }
  }
}
