package com.zalmerix.ecc.scheme;

import java.util.Random;

/**
 * Base of the library's transforms (hashes, encodings, RSA).
 *
 */
public abstract class CryptoTransform
{
    /** The type under which CryptoManager hands out transforms. */
    public static final String TYPE = "CryptoTransform";

    /** The operation set by init; 0 after reset. */
    protected int mode;

    /** The random source given to init, may be null. */
    protected Random rnd;

    /** The algorithm name reported by getAlgorithm. */
    protected String alg;

    /**
     * Does not call reset: subclass fields are not initialised yet.
     *
     * @param name the algorithm name.
     */
    protected CryptoTransform(final String name)
    {
        alg = name;
    }

    public String getAlgorithm()
    {
        return alg;
    }

    public void init(final int operation, final Object[] args,
                     final Random random)
    {
        mode = operation;
        rnd = random;
    }

    public void reset()
    {
        mode = 0;
    }

    public abstract int outputSize(int inputSize, boolean finished);

    public abstract int transform(byte[] in, int inOff, int inLen, byte[] out,
                                  int outOff, boolean finished);

    /**
     * Transforms into a new array of exactly the bytes written.
     *
     * @param in       the input.
     * @param inOff    its start.
     * @param inLen    its length.
     * @param finished whether this is the last input.
     *
     * @return the output.
     */
    public byte[] transform(final byte[] in, final int inOff, final int inLen,
                            final boolean finished)
    {
        byte[] out = new byte[outputSize(inLen, finished)];
        int n = transform(in, inOff, inLen, out, 0, finished);
        if (n == out.length) {
            return out;
        }
        byte[] r = new byte[n];
        System.arraycopy(out, 0, r, 0, n);
        return r;
    }
}
