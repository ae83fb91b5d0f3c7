package com.zalmerix.ecc.asn1;

import com.zalmerix.ecc.codec.ECCodec;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * The "ECPrivateKey" codec: the DER of SEQUENCE { INTEGER 1, OCTET STRING exponent,
 * [0] (OID of the curve | NULL for ImplicitlyCA) } (SEC 1). Encoding takes the exponent and
 * gives {tag, DER}; decoding gives {tag, curve, exponent}, the curve being an OID,
 * "ImplicitlyCA", or "ECParameters" for explicit parameters. A trailing [1] public key is
 * skipped; without [0] the curve given to init, else "ImplicitlyCA", is taken.
 */
public class ECPrivateKeyCodec extends ECCodec {
  /** The curve given to init, may be null. */
  private String curve;
  private int pos;

  public ECPrivateKeyCodec() {
    super("SEC1");
  }

  public void init(int mode, Object[] args) {
    super.init(mode, args);
    curve = (args == null || args.length == 0) ? null : (String) args[0];
  }

  protected void initResult(int size) {
    super.initResult(size);
    result[0] = "ECPrivateKey";
  }

  public int outputSize() {
    if (mode == 1) {
      return super.outputSize() + 1;
    }
    if (mode == 2) {
      return super.outputSize() + 2;
    }
    throw new IllegalStateException("not initialized.");
  }

  protected void encode() {
    initResult(outputSize());
    byte[] params = (curve == null || curve.equals("ImplicitlyCA"))
        ? new byte[] {5, 0} : tlv(6, oidBytes(curve));
    ByteArrayOutputStream seq = new ByteArrayOutputStream();
    seq.writeBytes(new byte[] {2, 1, 1});
    seq.writeBytes(tlv(4, Arrays.copyOf(data, doff)));
    seq.writeBytes(tlv(0xA0, params));
    result[1] = tlv(0x30, seq.toByteArray());
  }

  protected void decode() {
    initResult(outputSize());
    pos = 0;
    if (enter(0x30) != doff) {
      throw bad();
    }
    int end = enter(2);
    if (end - pos != 1 || data[pos] != 1) {
      throw bad();
    }
    pos = end;
    end = enter(4);
    byte[] exp = Arrays.copyOfRange(data, pos, end);
    pos = end;
    String c = curve == null ? "ImplicitlyCA" : curve;
    if (pos < doff && data[pos] == (byte) 0xA0) {
      int pend = enter(0xA0);
      int tag = pos < pend ? data[pos] & 0xFF : -1;
      end = enter(tag);
      if (tag == 6) {
        c = oidString(pos, end);
      } else if (tag == 5 && end == pos) {
        c = "ImplicitlyCA";
      } else if (tag == 0x30) {
        c = "ECParameters";
      } else {
        throw bad();
      }
      pos = end;
      if (pos != pend) {
        throw bad();
      }
    }
    if (pos < doff && data[pos] == (byte) 0xA1) {
      pos = enter(0xA1);
    }
    if (pos != doff) {
      throw bad();
    }
    result[1] = c;
    result[2] = exp;
  }

  /** Reads the tag and length at pos, leaves pos at the content and returns its end. */
  private int enter(int tag) {
    if (pos + 2 > doff || (data[pos] & 0xFF) != tag) {
      throw bad();
    }
    int len = data[pos + 1] & 0xFF;
    pos += 2;
    if (len > 0x7F) {
      int n = len - 0x80;
      if (n < 1 || n > 3 || pos + n > doff || data[pos] == 0) {
        throw bad();
      }
      len = 0;
      for (int i = 0; i < n; i++) {
        len = (len << 8) | (data[pos++] & 0xFF);
      }
      if (len < 0x80) {
        throw bad();
      }
    }
    if (len > doff - pos) {
      throw bad();
    }
    return pos + len;
  }

  private String oidString(int from, int to) {
    StringBuilder s = new StringBuilder();
    BigInteger v = BigInteger.ZERO;
    boolean first = true;
    for (int i = from; i < to; i++) {
      if (v.signum() == 0 && data[i] == (byte) 0x80) {
        throw bad();
      }
      v = v.shiftLeft(7).or(BigInteger.valueOf(data[i] & 0x7F));
      if (data[i] < 0) {
        continue;
      }
      if (first) {
        int a = v.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : v.intValue() / 40;
        s.append(a).append('.').append(v.subtract(BigInteger.valueOf(40 * a)));
        first = false;
      } else {
        s.append('.').append(v);
      }
      v = BigInteger.ZERO;
    }
    if (first || data[to - 1] < 0) {
      throw bad();
    }
    return s.toString();
  }

  private static byte[] oidBytes(String oid) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      String[] arcs = oid.split("\\.");
      int a = Integer.parseInt(arcs[0]);
      BigInteger b = new BigInteger(arcs[1]);
      if (a < 0 || a > 2 || (a < 2 && b.compareTo(BigInteger.valueOf(40)) >= 0)) {
        throw new NumberFormatException();
      }
      for (int i = 1; i < arcs.length; i++) {
        BigInteger v = i == 1 ? b.add(BigInteger.valueOf(40 * a)) : new BigInteger(arcs[i]);
        if (v.signum() < 0 || arcs[i].startsWith("+")) {
          throw new NumberFormatException();
        }
        for (int k = (Math.max(v.bitLength(), 1) - 1) / 7; k >= 0; k--) {
          out.write((v.shiftRight(7 * k).intValue() & 0x7F) | (k > 0 ? 0x80 : 0));
        }
      }
    } catch (RuntimeException e) {
      throw new IllegalArgumentException("bad OID: " + oid);
    }
    return out.toByteArray();
  }

  private static byte[] tlv(int tag, byte[] content) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(tag);
    int len = content.length;
    if (len >= 0x10000) {
      out.write(0x83);
      out.write(len >>> 16);
    } else if (len >= 0x100) {
      out.write(0x82);
    } else if (len >= 0x80) {
      out.write(0x81);
    }
    if (len >= 0x100) {
      out.write(len >>> 8);
    }
    out.write(len);
    out.writeBytes(content);
    return out.toByteArray();
  }

  private static IllegalArgumentException bad() {
    return new IllegalArgumentException("bad ECPrivateKey encoding");
  }
}
