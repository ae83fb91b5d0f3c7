package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Random;

/**
 * This class is a CryptoTransform-wrapper for the
 * RSA encryption/decryption/signature generation/signature verification.
 *
 */
public final class RSA
    extends CryptoTransform
{
    /** the RSA arithmetic */
    private RSAPrimitive primitive;

    /** the used RSA In-/Output Encoding */
    private CryptoTransform encoding;

    /** the bytelength of the modulus n of the current RSA key */
    private int byteLength;

    /** the expected output for the current signature verification */
    private byte[] expected;

    /** creates this CryptoScheme */
    public RSA()
    {
        super("RSA");
    }

    /**
     * performs the underlying arithmetic on a byte array.
     *
     * @param val               the input.
     * @param outputByteLength  the desired output size.
     *
     * @return the result of the underlying arithmetic.
     */
    private byte[] doPrimitive(final byte[] val, final int outputByteLength)
    {
        BigInteger ii = Conversion.OS2IP(val);
        return Conversion.I2OSP(primitive.calc(ii), outputByteLength);
    }

    /**
     * Initialises this cryptographic scheme.
     *
     * @param operation      3 for encryption mode,
     *                       4 for decryption mode,
     *                       1 for signature generation mode,
     *                       2 for signature verification mode
     * @param args           the key (private for decryption and signing,
     *                       public for encryption and verification), followed
     *                       by the name of the In-/Output encoding scheme used
     *                       and its parameters.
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
        if (args == null || args.length < 2) {
            reset();throw new IllegalArgumentException("wrong params");
        }
        final String encAlg = (String) args[1];
        if (encoding == null ||
            !encoding.getAlgorithm().equals(encAlg)) {
            encoding = (CryptoTransform) CryptoManager.
                getInstance(CryptoTransform.TYPE, (String) args[1]);
        }
        Object[] params = null;
        if (args.length >= 3) {
            params = (Object[]) args[2];
        }
        encoding.init(5, params, random);
        if (operation == 4 || operation == 1) {
            final RSAPrivateKey key = (RSAPrivateKey) args[0];
            if (!(primitive instanceof RSADP)) {
                primitive = new RSADP(key);
            } else {
                primitive.setKey(key);
            }
            byteLength = (key.p().multiply(key.q()).bitLength() + 7) / 8;
        } else if (operation == 3 ||
                   operation == 2) {
            final RSAPublicKey key = (RSAPublicKey) args[0];
            if (!(primitive instanceof RSAEP)) {
                primitive = new RSAEP(key);
            } else {
                primitive.setKey(key);
            }
            byteLength = (key.n().bitLength() + 7) / 8;
        } else {
            reset();
            throw new IllegalArgumentException("wrong params");
        }
    }

    /**
     * returns the maximum input size allowed for the current operation mode and
     * the current key.
     *
     * @return the maximum length of input.
     */
    public int inputSize()
    {
        if ((mode == 3 || mode == 1
             || mode == 2) &&
            encoding instanceof outputSizeSelectable) {
            return ((outputSizeSelectable) encoding).maxIn(byteLength - 1);
        } else if (mode == 4) {
            return byteLength;
        } else {
            return 0;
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
     * @throws IllegalStateException if this object is in an uninitalized state,
     *                    i.e. the
     *                    <code>init(int, Object[], Random)</code> method was
     *                    not called.
     */
    public int
        outputSize(final int inputSize, final boolean finished)
    {
        if (mode == 3 || (mode == 1 && finished)) {
            return byteLength;
        } else if (mode == 4) {
            return encoding.outputSize(byteLength - 1, true);
        } else if (mode == 2 ||
                   (mode == 1 && !finished)) {
            return 0;
        } else {
            throw new IllegalStateException("wrong mode");
        }
    }

    /** resets this cryptographic scheme */
    public void reset()
    {
        super.reset();
        if (primitive != null) {
            primitive.reset();
        }
        if (encoding != null) {
            encoding.reset();
        }
        byteLength = 0;
        expected = null;
    }

    /**
     * applies the underlying RSAEP/RSADP transformations.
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
     * @return the length of the output.
     *
     * @throws IllegalArgumentException  if this is not the last transformation
     *                                   call and not in signing or verification
     *                                   mode.
     * @throws IllegalStateException     if this is in an wrong operation mode.
     */
    public int transform(final byte[] input, final int inputOffset,
                         final int inputLength, final byte[] output,
                         final int outputOffset,
                         final boolean finished)
        throws IllegalArgumentException, IllegalStateException
    {
        if (mode != 3 && mode != 4 &&
                 mode != 1 && mode != 2) {
            throw new IllegalStateException("wrong mode");
        }
        byte[] result = null;
        byte[] b = null;
        int blen;
        if (!finished &&
            (mode == 3 || mode == 4)) {
            throw new IllegalArgumentException("ENC/DEC not incremental");
        } else {
            if (mode != 4) {
                if (finished) {
                    b = new byte[byteLength - 1];
                }
                try {
                    encoding.transform(input, inputOffset, inputLength, b, 0,
                                       finished);
                    // for verification the encoded message is kept for
                    // comparison in verify().
                    if (mode == 2 && finished) {
                        expected = b;
                        return 0;
                    }
                } catch (IllegalArgumentException e) {
                    // for non-verifying operation this exception is forwarded.
                    if (mode != 2) {
                        throw e;
                    }
                    return 0;
                }
                if (!finished) {
                    return 0;
                }
                blen = byteLength;
            } else {
                b = new byte[inputLength];
                System.arraycopy(input, inputOffset, b, 0, b.length);
                blen = byteLength - 1;
            }
            result = doPrimitive(b, blen);
            if (mode == 4) {
                result = encoding.transform(result, 0, result.length, true);
            }
            System.arraycopy(result, 0, output, outputOffset, result.length);
            return result.length;
        }
    }

    /**
     * verifies an encoded message.
     *
     * @param input          the input(expected encoded message).
     * @param inputOffset    the start of the contigous input in
     *                       <i>input</i>.
     * @param inputLength    the length of the contiguous input in
     *                       <i>input</i>.
     *
     * @return the result of the verification, <i>true</i> success,
     *         <i>false</i> otherwise.
     *
     * @throws IllegalStateException     if this is in an wrong operation mode.
     */
    public boolean verify(final byte[] input, final int inputOffset,
                          final int inputLength)
    {
        if (mode != 2) {
            throw new IllegalStateException("wrong mode");
        }
        if (inputLength != byteLength || expected == null) {
            return false;
        }
        byte[] b = new byte[inputLength];
        System.arraycopy(input, inputOffset, b, 0, inputLength);
        b = doPrimitive(b, byteLength - 1);
        if (expected.length != b.length) {
            return false;
        }
        return MessageDigest.isEqual(expected, b);
    }
}
