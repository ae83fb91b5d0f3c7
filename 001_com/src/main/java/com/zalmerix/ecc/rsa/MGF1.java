/*
 * Produces an OAEP mask. init stores a copy of the seed, and each transform call fills the output
 * with SHA-1 digests of the seed followed by a 4-byte big-endian counter, reusing one SHA1 object.
 * The input array is never read; inLen only sets the mask length.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.scheme.SHA1;

import java.util.Random;

/**
 * MGF1 with SHA-1, the mask generation of OAEP: after init(5, {seed}, ...),
 * transform(null, 0, L, ...) writes L bytes of SHA1(seed||counter)...
 *
 */
public final class MGF1
    extends CryptoTransform
{
    private final SHA1 sha = new SHA1();
    private byte[] seed;

    public MGF1()
    {
        super("MGF1-SHA-1");
    }

    public void init(final int operation, final Object[] args,
                     final Random random)
    {
        reset();
        super.init(operation, args, random);
        if (operation != 5 || args == null || args.length < 1 ||
            !(args[0] instanceof byte[])) {
            // super.init has already set mode, so a failed init resets it to 0 and later calls
            // throw IllegalStateException.
            reset();
            throw new IllegalArgumentException("wrong params");
        }
        // Cloned so later changes to the caller's array cannot alter the mask.
        seed = ((byte[]) args[0]).clone();
    }

    public void reset()
    {
        super.reset();
        seed = null;
    }

    public int outputSize(final int inputSize, final boolean finished)
    {
        if (mode != 5) {
            throw new IllegalStateException("wrong mode.");
        }
        return inputSize;
    }

    public int transform(final byte[] in, final int inOff, final int inLen,
                         final byte[] out, final int outOff,
                         final boolean finished)
    {
        if (mode != 5) {
            throw new IllegalStateException("wrong mode");
        }
        byte[] c = new byte[4];
        // One 20-byte digest per counter value, with the last block cut short. Example: inLen 45
        // uses counters 0, 1 and 2 and copies 20, 20 and 5 bytes.
        for (int done = 0, i = 0; done < inLen; done += 20, i++) {
            c[0] = (byte) (i >>> 24);
            c[1] = (byte) (i >>> 16);
            c[2] = (byte) (i >>> 8);
            c[3] = (byte) i;
            sha.init(5, null, null);
            sha.transform(seed, 0, seed.length, false);
            byte[] h = sha.transform(c, 0, 4, true);
            System.arraycopy(h, 0, out, outOff + done,
                             Math.min(20, inLen - done));
        }
        return inLen;
    }
}
