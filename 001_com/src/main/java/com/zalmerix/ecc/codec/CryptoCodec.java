package com.zalmerix.ecc.codec;

import com.zalmerix.ecc.asn1.ECPrivateKeyCodec;

/**
 * Base of the codecs: init(1 encode | 2 decode, args), then codecToObject
 * returns the tag and the encoding or the decoded parts.
 *
 */
public abstract class CryptoCodec
{
    private final String format;
    protected int mode;
    protected byte[] data;
    protected int doff;
    protected Object[] result;

    protected CryptoCodec(final String format)
    {
        this.format = format;
    }

    public String getFormat()
    {
        return format;
    }

    /**
     * @param name    the codec name; only "ECPrivateKey" is known.
     * @param version the codec version.
     *
     * @return a new codec of the given name.
     */
    public static CryptoCodec getInstance(final String name, final int version)
    {
        if ("ECPrivateKey".equals(name)) {
            return new ECPrivateKeyCodec();
        }
        throw new IllegalArgumentException("no codec " + name);
    }

    public void init(final int mode, final Object[] args)
    {
        this.mode = mode;
        doff = 0;
    }

    public Object[] codecToObject(final byte[] b, final int off, final int len,
                                  final boolean finished)
    {
        if (mode != 1 && mode != 2) {
            throw new IllegalStateException("not initialized.");
        }
        if (data == null || data.length < doff + len) {
            byte[] d = new byte[Math.max(doff + len, 2 * doff)];
            if (data != null) {
                System.arraycopy(data, 0, d, 0, doff);
            }
            data = d;
        }
        System.arraycopy(b, off, data, doff, len);
        doff += len;
        if (!finished) {
            return null;
        }
        if (mode == 1) {
            encode();
        } else {
            decode();
        }
        return result;
    }

    protected abstract void encode();

    protected abstract void decode();
}
