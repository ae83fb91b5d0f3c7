package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

/**
 * Signature scheme with appendix, CryptoTransform-wrapper for the
 * EMSA-PKCS1-V1_5-ENCODE function.
 *
 */
public final class EMSA
    extends CryptoTransform
{
    /**
     * algorithm identifier byte array for <i>SHA-1</i>-hash.
     */
    private final static byte sha1Prefix[] =
        {0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2B, 0x0E, 0x03, 0x02, 0x1A, 0x05,
         0x00, 0x04, 0x14};

    /**
     * algorithm identifier byte array for <i>MD2</i> hash function.
     */
    private final static byte md2Prefix[] =
        {0x30, 0x20, 0x30, 0x0C, 0x06, 0x08, 0x2A, (byte) 0x86, 0x48,
         (byte) 0x86, (byte) 0xF7, 0x0D, 0x02, 0x02, 0x05, 0x00, 0x04, 0x10};

    /**
     * algorithm identifier byte array for <i>MD5</i> hash function.
     */
    private final static byte md5Prefix[] =
        {0x30, 0x20, 0x30, 0x0C, 0x06, 0x08, 0x2A, (byte) 0x86, 0x48,
         (byte) 0x86, (byte) 0xF7, 0x0D, 0x02, 0x05, 0x05, 0x00,
         0x04, 0x10};

    /** the hash function used */
    private CryptoTransform hash;

    /** creates this CryptoScheme */
    public EMSA()
    {
        super("EMSA-PKCS1-V1_5-Encode");
    }

    /**
     * returns the digest algorithm identifier byte array based on the hash
     * function used when initialized for signing.
     *
     * @return the digest algorithm identifier byte array, or <i>null</i> when
     *         the hash function is not supported.
     */
    private byte[] digestPrefix()
    {
        final String algorithm = hash.getAlgorithm();
        if (algorithm.equals("SHA-1")) {
            return sha1Prefix;
        } else if (algorithm.equals("MD2")) {
            return md2Prefix;
        } else if (algorithm.equals("MD5")) {
            return md5Prefix;
        } else {
            return null;
        }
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
            reset();throw new IllegalArgumentException("wrong params");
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
        if (digestPrefix() == null) {
            reset();
            throw new IllegalArgumentException("cannot handle this hash");
        }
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
     * @throws IllegalStateException if this object is not in signing mode.
     */
    public int outputSize(final int inputSize, final boolean finished)
    {
        if (mode != 5) {
            throw new IllegalStateException("wrong mode.");
        }
        final byte[] dp = digestPrefix();
        return dp.length + dp[dp.length - 1] + 10;
    }

    /** resets this cryptographic scheme */
    public void reset()
    {
        super.reset();
        if (hash != null) {
            hash.reset();
        }
    }

    /**
     * applies the underlying EMSA function.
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
     * @throws IllegalArgumentException  if the <i>output</i> is too small to
     *                                   hold the intended encoded message.
     * @throws IllegalStateException     if this scheme is not in signing mode.
     */
    public int transform(final byte[] input, final int inputOffset,
                         final int inputLength, final byte[] output,
                         int outputOffset, final boolean finished)
        throws IllegalArgumentException, IllegalStateException
    {
        if (mode != 5) {
            throw new IllegalStateException("wrong mode");
        }
        if (!finished) {
            hash.transform(input, inputOffset, inputLength, false);
            return 0;
        } else {
            final byte[] digList = hash.transform(input, inputOffset,
                                                  inputLength, true);
            final byte[] dp = digestPrefix();
            final int encodedLen = output.length - outputOffset;
            if (encodedLen < dp.length + digList.length + 10) {
                throw new IllegalArgumentException("intended enc. " +
                                                   "msg. too short.");
            }
            output[outputOffset++] = (byte) 1;
            final int txt = encodedLen - digList.length - dp.length - 2;
            for (int i = txt; i > 0; i--) {
                output[outputOffset++] = (byte) 0xFF;
            }
            output[outputOffset++] = (byte) 0;
            System.arraycopy(dp, 0, output, outputOffset, dp.length);
            System.arraycopy(digList, 0, output, outputOffset + dp.length,
                             digList.length);
            return encodedLen;
        }
    }
}
