package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

/**
 * Signature scheme with appendix, CryptoTransform-wrapper for the
 * Raw RSA function.
 *
 */
public final class RawRSA
    extends CryptoTransform
    implements outputSizeSelectable
{
    /** the used hash algorithm */
    private CryptoTransform hash;

    /** creates this CryptoScheme */
    public RawRSA()
    {
        super("RawRSA");
    }

    /**
     * Initialises this cryptographic scheme.
     *
     * @param operation      5 for signing mode.
     * @param args           For signing the name of the hash function used
     *                       followed by its parameters.
     * @param random         The source for random data.
     *
     * @throws IllegalArgumentException if incorrect or not supported parameters
     *                                  were supplied.
     */
    public void init(final int operation, final Object[] args,
                                     final Random random)
        throws IllegalArgumentException
    {
        reset();
        super.init(operation, args, random);
        if (operation != 5 || args == null) {
            throw new IllegalArgumentException("wrong params");
        }
        final String hashAlg = (String) args[0];
        if (hash == null ||
            !hash.getAlgorithm().equals(hashAlg)) {
            hash = (CryptoTransform) CryptoManager.
                getInstance(CryptoTransform.TYPE, hashAlg);
        }
        Object[] hashParams = null;
        if (args.length >= 2 && args[1] instanceof Object[]) {
            hashParams = (Object[]) args[1];
        }
        hash.init(5, hashParams, random);
    }

    /**
     * returns the maximum size allowed for the consistency of the underlying
     * RawRSA function.
     *
     * @param outputLength   the desired length of the output of the Raw RSA
     *                       function.
     *
     * @return the maximum allowed input size.
     */
    public int maxIn(final int outputLength)
    {
        if (hash == null || hash.outputSize(0, true) <= outputLength) {
            return outputLength;
        }
        throw new IllegalArgumentException("hash digests exceeds intended " +
                                        "output size.");
    }

    /**
     * Returns the expected size of the output produced from
     * super.transform() for an input of size <code>inputSize</code>.
     *
     * @param inputSize   The input size.
     * @param finished    Whether or not this is the last input up to be
     *                    processed by this method.
     *
     * @return            The output size.
     *
     * @throws IllegalStateException if this object is in an uninitalized state,
     *                    i.e. the
     *                    <code>init(int, Object[], Random)</code> method was
     *                    not called.
     */
    public int
        outputSize(final int inputSize, final boolean finished)
    {
        if (mode != 5) {
            throw new IllegalStateException("wrong mode.");
        }
        return inputSize;
    }

    /** reset resets this cryptographic scheme */
    public void reset()
    {
        super.reset();
        if (hash != null) {
            hash.reset();
        }
    }

    /**
     * applies the underlying RAW RSA function.
     *
     * @param input          the input.
     * @param inputOffset    the start of the contigous input in
     *                       <i>input</i>.
     * @param inputLength    the length of the contiguous input in
     *                       <i>input</i>.
     * @param output         the buffer to write the result.
     * @param outputOffset   the offset of the buffer to write the result to.
     * @param finished       whether or not this is the last input up to be
     *                       processed by this method.
     *
     * @return the result of the transformation of the input.
     *
     * @throws IllegalArgumentException  if the <i>output</i> is too small for
     *                                   the digest.
     * @throws IllegalStateException     if this scheme is not in signing mode.
     */
    public int
        transform(final byte[] input, final int inputOffset,
                  final int inputLength, final byte[] output,
                  final int outputOffset, final boolean finished)
        throws IllegalArgumentException, IllegalStateException
    {
        if (mode != 5) {
            throw new IllegalStateException("wrong mode");
        }
        if (!finished) {
            hash.transform(input, inputOffset, inputLength, false);
            return 0;
        } else {
            final byte[] result = hash.transform(input, inputOffset,
                                                 inputLength, true);
            final int expandedOuputSize = result.length;
            if (output != null) {
                final int start = output.length - outputOffset -
                    expandedOuputSize;
                if (start < 0) {
                    throw new IllegalArgumentException("buffer too small.");
                }
                for (int i = outputOffset; i < outputOffset + start; i++) {
                    output[i] = (byte) 0;
                }
                System.arraycopy(result, 0, output, outputOffset + start,
                                 expandedOuputSize);
                return output.length - outputOffset;
            }
            return 0;
        }
    }
}
