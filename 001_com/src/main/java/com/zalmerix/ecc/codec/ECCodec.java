package com.zalmerix.ecc.codec;

/**
 * Base of the elliptic curve codecs.
 *
 */
public abstract class ECCodec
    extends CryptoCodec
{
    protected ECCodec(final String format)
    {
        super(format);
    }

    /**
     * Allocates result unless it already has the size.
     *
     * @param size the size.
     */
    protected void initResult(final int size)
    {
        if (result == null || result.length != size) {
            result = new Object[size];
        }
    }

    /**
     * @return 1, the tag slot; subclasses add their parts.
     */
    public int outputSize()
    {
        return 1;
    }
}
