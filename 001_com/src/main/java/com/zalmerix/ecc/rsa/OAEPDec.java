package com.zalmerix.ecc.rsa;

/**
 * decoding part of the RSA Optimal Asymmetric Encryption Padding
 * Encryption/Decoding Scheme.
 *
 */
public final class OAEPDec
    extends OAEP
{
    /** creates this CryptoScheme */
    public OAEPDec()
    {
        super("EME-OAEP-Decode");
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
        return inputSize - 2 * label.length - 1;
    }

    /**
     * applies the underlying EME-OAEP-Decode function.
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
     *                                   input cannot be decoded.
     * @throws IllegalStateException     if this scheme is not in decoding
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
        byte[] data;
        if ((inputLength < 2 * label.length + 1) || !finished) {
            throw new IllegalArgumentException("decoding error");
        } else {
            final byte[] maskedSeed = new byte[label.length];
            final byte[] maskedDb = new byte[inputLength - label.length];
            System.arraycopy(input, inputOffset, maskedSeed, 0,
                             maskedSeed.length);
            System.arraycopy(input, inputOffset + label.length, maskedDb, 0,
                             maskedDb.length);
            final byte[] seed = maskGeneration(maskedSeed, maskedDb,
                                               maskedSeed.length);
            data = maskGeneration(maskedDb, seed, maskedDb.length);
            int bad = 0;
            for (int j = 0; j < label.length; j++) {
                bad |= data[j] ^ label[j];
            }
            // scan the padding string without data dependent branches
            int searching = 1;
            int oneIndex = 0;
            for (int j = label.length; j < data.length; j++) {
                final int b = data[j] & 0xFF;
                final int isZero = (b - 1) >>> 31;
                final int isOne = ((b ^ 1) - 1) >>> 31;
                final int hit = searching & isOne;
                oneIndex |= j & -hit;
                bad |= searching & (isZero ^ 1) & (isOne ^ 1);
                searching &= isOne ^ 1;
            }
            bad |= searching;
            if (bad != 0) {
                throw new IllegalArgumentException("decoding error");
            }
            final int i = oneIndex + 1;
            System.arraycopy(data, i, output, outputOffset,
                             data.length - i);
            return data.length - i;
        }
    }
}
