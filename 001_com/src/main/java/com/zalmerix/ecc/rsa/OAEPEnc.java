package com.zalmerix.ecc.rsa;

/**
 * encoding part of the RSA Optimal Asymmetric Encryption Padding
 * Encryption/Decoding Scheme.
 *
 */
public final class OAEPEnc
    extends OAEP
    implements outputSizeSelectable
{
    /** creates this CryptoScheme */
    public OAEPEnc()
    {
        super("EME-OAEP-Encode");
    }

    /**
     * returns the maximum input size allowed for a certain output size.
     *
     * @param directOutput   the desired output size.
     *
     * @return the maximum input size.
     */
    public int maxIn(final int directOutput)
    {
        return directOutput - 2 * label.length - 1;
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
    public int outputSize(final int inputSize, final boolean finished)
    {
        if (mode != 5) {
            throw new IllegalStateException("wrong mode.");
        }
        return inputSize + 2 * label.length + 1;
    }

    /**
     * applies the underlying EME-OAEP-Encode function.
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
     * @throws IllegalArgumentException  if it was not <i>finished</i> or the
     *                                   <i>input</i> is too large.
     * @throws IllegalStateException     if this scheme is not in encoding
     *                                   mode.
     */
    public int transform(final byte[] input, final int inputOffset,
                         final int inputLength, final byte[] output,
                         final int outputOffset, final boolean finished)
        throws IllegalArgumentException, IllegalStateException
    {
        if (mode != 5) {
            throw new IllegalStateException("wrong mode");
        }
        final int k = output.length - outputOffset;
        byte[] data;
        if (!finished) {
            throw new IllegalArgumentException("need all msg.");
        } else if (inputLength > k - 2 * label.length - 1) {
            throw new IllegalArgumentException("msg too long.");
        } else {
            final byte[] ps = new byte[k - inputLength - 2 * label.length - 1];
            data = new byte[label.length + ps.length + inputLength + 1];
            int i = 0;
            System.arraycopy(label, 0, data, 0,label.length);
            i += label.length;
            if (ps.length > 0) {
                System.arraycopy(ps, 0, data, i, ps.length);
            }
            i += ps.length;
            data[i++] = (byte) 1;
            System.arraycopy(input, inputOffset, data, i, inputLength);
            final byte[] seed = new byte[label.length];
            rnd.nextBytes(seed);
            final byte[] maskedDb = maskGeneration(data, seed,
                                                   k - label.length);
            final byte[] maskedSeed = maskGeneration(seed, maskedDb,
                                                     label.length);
            System.arraycopy(maskedSeed, 0, output, outputOffset,
                             maskedSeed.length);
            System.arraycopy(maskedDb, 0, output,
                             outputOffset + maskedSeed.length,
                             maskedDb.length);
            return k;
        }
    }
}
