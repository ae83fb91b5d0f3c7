/*
 * Converts a raw EC private key to SEC 1 ECPrivateKey DER and back. After init sets the mode and
 * an optional curve name, the inherited codecToObject buffers input into data/doff. On the
 * finished call it runs encode or decode, and each fills result with the tag in slot 0. Decoding
 * walks the DER with the shared cursor pos through enter.
 */
package com.zalmerix.ecc.asn1;

import com.zalmerix.ecc.codec.ECCodec;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/**
 * The "ECPrivateKey" codec (SEC 1 DER): encoding gives {tag, DER} of the
 * exponent; decoding gives {tag, curve, exponent}, the curve being an OID,
 * "ImplicitlyCA" or "ECParameters" (without [0]: the curve given to init,
 * else "ImplicitlyCA").
 *
 */
public class ECPrivateKeyCodec
    extends ECCodec
{
    /** The curve given to init, may be null. */
    private String curve;
    /**
     * Decode cursor into data; enter advances it, and decode resets it to 0 before each parse.
     */
    private int pos;

    public ECPrivateKeyCodec()
    {
        super("SEC1");
    }

    public void init(final int mode, final Object[] args)
    {
        super.init(mode, args);
        // A null or empty args leaves no curve. Encode then writes NULL parameters, and decode
        // reports ImplicitlyCA.
        curve = (args == null || args.length == 0) ? null : (String) args[0];
    }

    protected void initResult(final int size)
    {
        super.initResult(size);
        result[0] = "ECPrivateKey";
    }

    /**
     * Encoding gives 2 slots (tag, DER) and decoding gives 3 (tag, curve, key bytes); before init,
     * mode 0 throws.
     */
    public int outputSize()
    {
        if (mode == 1) {
            return super.outputSize() + 1;
        }
        if (mode == 2) {
            return super.outputSize() + 2;
        }
        throw new IllegalStateException("not initialized.");
    }

    protected void encode()
    {
        initResult(outputSize());
        byte[] params = (curve == null || curve.equals("ImplicitlyCA")) ?
            new byte[] {5, 0} : tlv(6, oidBytes(curve));
        // Only the first doff bytes are input; data may be larger because codecToObject grows it
        // in steps.
        byte[] exp = new byte[doff];
        System.arraycopy(data, 0, exp, 0, doff);
        exp = tlv(4, exp);
        params = tlv(0xA0, params);
        ByteArrayOutputStream seq = new ByteArrayOutputStream();
        // Version 1, the only version decode accepts; no [1] public key is written.
        seq.write(new byte[] {2, 1, 1}, 0, 3);
        seq.write(exp, 0, exp.length);
        seq.write(params, 0, params.length);
        result[1] = tlv(0x30, seq.toByteArray());
    }

    protected void decode()
    {
        initResult(outputSize());
        pos = 0;
        // The SEQUENCE must end exactly at the end of the input, so trailing bytes are refused.
        if (enter(0x30) != doff) {
            throw bad();
        }
        int end = enter(2);
        if (end - pos != 1 || data[pos] != 1) {
            throw bad();
        }
        pos = end;
        end = enter(4);
        byte[] exp = new byte[end - pos];
        System.arraycopy(data, pos, exp, 0, exp.length);
        pos = end;
        String c = curve == null ? "ImplicitlyCA" : curve;
        if (pos < doff && data[pos] == (byte) 0xA0) {
            int pend = enter(0xA0);
            // An empty [0] gives tag -1, which enter can never match, so it is refused.
            int tag = pos < pend ? data[pos] & 0xFF : -1;
            end = enter(tag);
            if (tag == 6) {
                c = oidString(pos, end);
            } else if (tag == 5 && end == pos) {
                c = "ImplicitlyCA";
            } else if (tag == 0x30) {
                // Explicit parameters are reported by name only and their content is skipped
                // unparsed.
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

    /**
     * Reads the tag and length at pos and leaves pos at the content.
     *
     * @param tag the expected tag.
     *
     * @return the end of the content.
     */
    private int enter(final int tag)
    {
        if (pos + 2 > doff || (data[pos] & 0xFF) != tag) {
            throw bad();
        }
        int len = data[pos + 1] & 0xFF;
        pos += 2;
        if (len > 0x7F) {
            int n = len - 0x80;
            // The long form needs 1 to 3 length bytes, and the first must be non-zero; 0x80 alone
            // (indefinite length) gives n = 0 and is refused.
            if (n < 1 || n > 3 || pos + n > doff || data[pos] == 0) {
                throw bad();
            }
            len = 0;
            for (int i = 0; i < n; i++) {
                len = (len << 8) | (data[pos++] & 0xFF);
            }
            // A long-form length under 0x80 is non-minimal DER. Example: 04 81 90 reads len = 144,
            // with the content starting 3 bytes after the tag.
            if (len < 0x80) {
                throw bad();
            }
        }
        if (len > doff - pos) {
            throw bad();
        }
        return pos + len;
    }

    /**
     * Decodes base-128 arcs between from and to, where the first value packs two arcs. Example: 2A
     * 86 48 gives 42, split as 1.2 (42 / 40 = 1, remainder 2), then 6 * 128 + 72 = 840, so
     * 1.2.840.
     */
    private String oidString(final int from, final int to)
    {
        StringBuffer s = new StringBuffer();
        BigInteger v = BigInteger.ZERO;
        boolean first = true;
        for (int i = from; i < to; i++) {
            // A 0x80 opening an arc is a leading zero group, which DER forbids.
            if (v.signum() == 0 && data[i] == (byte) 0x80) {
                throw bad();
            }
            v = v.shiftLeft(7).or(BigInteger.valueOf(data[i] & 0x7F));
            if (data[i] < 0) {
                continue;
            }
            if (first) {
                int a = v.compareTo(BigInteger.valueOf(80)) >= 0 ?
                    2 : v.intValue() / 40;
                s.append(a).append('.')
                    .append(v.subtract(BigInteger.valueOf(40 * a)));
                first = false;
            } else {
                s.append('.').append(v);
            }
            v = BigInteger.ZERO;
        }
        // Refuses empty content (no arc finished) and a final byte whose continuation bit is still
        // set.
        if (first || data[to - 1] < 0) {
            throw bad();
        }
        return s.toString();
    }

    /**
     * Packs the first two arcs as 40 * a + b, then writes each value in 7-bit groups, most
     * significant first, with bit 8 set on all but the last; 840 becomes 86 48.
     */
    private static byte[] oidBytes(final String oid)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            String[] arcs = oid.split("\\.");
            int a = Integer.parseInt(arcs[0]);
            BigInteger b = new BigInteger(arcs[1]);
            // Under top arc 0 or 1 the second arc must be below 40, or the packing would be
            // ambiguous.
            if (a < 0 || a > 2 ||
                (a < 2 && b.compareTo(BigInteger.valueOf(40)) >= 0)) {
                throw new NumberFormatException();
            }
            for (int i = 1; i < arcs.length; i++) {
                BigInteger v = i == 1 ? b.add(BigInteger.valueOf(40 * a)) :
                    new BigInteger(arcs[i]);
                if (v.signum() < 0 || arcs[i].startsWith("+")) {
                    throw new NumberFormatException();
                }
                // max(..., 1) makes a zero arc write the single byte 00 instead of nothing.
                for (int k = (Math.max(v.bitLength(), 1) - 1) / 7; k >= 0;
                     k--) {
                    out.write((v.shiftRight(7 * k).intValue() & 0x7F) |
                              (k > 0 ? 0x80 : 0));
                }
            }
        } catch (RuntimeException e) {
            // Number format errors, a missing second arc or a null oid all surface as this one
            // exception.
            throw new IllegalArgumentException("bad OID: " + oid);
        }
        return out.toByteArray();
    }

    /**
     * Lengths under 0x80 take one byte; larger ones take 0x81, 0x82 or 0x83 followed by 1 to 3
     * big-endian bytes, so 300 gives 82 01 2C.
     */
    private static byte[] tlv(final int tag, final byte[] content)
    {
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
        out.write(content, 0, content.length);
        return out.toByteArray();
    }

    /**
     * Returned rather than thrown, so call sites write throw bad() and the compiler sees that the
     * path ends.
     */
    private static IllegalArgumentException bad()
    {
        return new IllegalArgumentException("bad ECPrivateKey encoding");
    }
}
