package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

/**
 * base class for RSA Optimal Asymmetric Encryption Padding Encryption/Decoding
 * Scheme.
 *
 */
public abstract class OAEP
    extends CryptoTransform
{
    /** the hash function used for mask generation */
    protected CryptoTransform hash;

    /** the hash of the label */
    protected byte[] label;

    /**
     * super constructor.
     *
     * @param name This schemes name.
     */
    protected OAEP(final String name)
    {
        super(name);
    }

    /**
     * returns whether the method transform() may be called several times with
     * partial inputs
     *
     * @return <i>false</i> .
     */
    public boolean IsIncremental()
    {
        return false;
    }

    /**
     * Initialises this cryptographic scheme.
     *
     * @param operation      5 for encoding or decoding mode.
     * @param args           the name of the hash function applied to the
     *                       label, followed by the name of the hash function
     *                       used for mask generation and, at index 3, the
     *                       optional label.
     * @param random         The source for random data.
     *
     * @throws IllegalArgumentException if incorrect or not supported
     *                                  parameters were supplied.
     */
    public void init(final int operation, final Object[] args,
                                     final Random random)
        throws IllegalArgumentException
    {
        reset();
        super.init(operation, args, random);
        if (operation != 5 || random == null ||
            args == null || args.length < 2) {
            reset();throw new IllegalArgumentException("wrong params");
        }
        final String hashAlg = (String) args[1];
        if (hash == null ||
            !hash.getAlgorithm().equals(hashAlg)) {
            hash = (CryptoTransform) CryptoManager.
                getInstance(CryptoTransform.TYPE, hashAlg);
        }
        final CryptoTransform labelHash = (CryptoTransform) CryptoManager.
            getInstance(CryptoTransform.TYPE, (String) args[0]);
        labelHash.init(5, null, null);
        byte[] labels = null;
        if (args.length >= 4) {
            labels = (byte[]) args[3];
        }
        label = labelHash.transform(labels, 0,
                                    (labels == null ? 0 : labels.length), true);
    }

    /**
     * generates a mask of the desired length with the hash function seeded by
     * <i>seed</i> and XORs it with <i>input</i>.
     *
     * @param input         the input.
     * @param seed          the seed.
     * @param desiredLength the desired length of the output.
     *
     * @return the masked input.
     */
    protected byte[] maskGeneration(final byte[] input, final byte[] seed,
                                    final int desiredLength)
    {
        byte[] mask;
        hash.init(5, new Object[] { seed }, null);
        mask = hash.transform(null, 0, desiredLength, true);
        for (int i = 0; i < mask.length; i++) {
            mask[i] ^= input[i];
        }
        return mask;
    }

    /** resets this cryptographic scheme */
    public void reset()
    {
        super.reset();
        if (hash != null) {
            hash.reset();
        }
        label = null;
    }
}
