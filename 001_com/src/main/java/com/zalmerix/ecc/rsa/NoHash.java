package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;

import java.util.Random;

/**
 * This class implements a "no-op" hash function: the input of a fixed length
 * is passed through unchanged.  It allows RSA sign/verification with no hash
 * function.
 *
 */
public class NoHash
        extends CryptoTransform
        {
    /**
     * Storage for accumulated output
     */
    byte[] buffer;

    /**
     * The length in bytes of the input data (and thus the output data)
     */
    int length;

    /**
     * Constructs an instance of this crypto scheme object.
     */
    public NoHash() {
        super("NoHash");
        length = 0;
        buffer = null;
    }

    /**
     * Initialises this cryptographic scheme.
     *
     * @param operation      5 for signing mode.
     * @param args           The algorithm name to report followed by the
     *                       length of the data as an <code>Integer</code>.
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
        if (operation != 5 || args == null || args.length < 2) {
            throw new IllegalArgumentException("wrong params.");
        }
        final String hashAlg = (String) args[0];
        alg = new String(hashAlg);
        length = ((Integer) args[1]).intValue();
        if (buffer == null || buffer.length != length) {
            buffer = new byte[length];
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
    public int outputSize(final int inputSize, final boolean finished)
            throws IllegalStateException
    {
        if (mode == 5) {
          return inputSize;
        } else {
          throw new IllegalStateException("not initialized.");
        }
    }

    /**
     * Resets this cryptographic scheme.
     */
    public void reset()
    {
        super.reset();
        alg = "NoHash";
        length = 0;
        if ( buffer != null )  {
            int i = 0;
            while (i < buffer.length) {
                buffer[i++] = 0;
            }
        }
    }

    /**
     * Copies the input data into the <code>buffer</code> and, when finished,
     * the <code>buffer</code> into the output.  Note, for this class the input
     * <code>inputLength</code> MUST be exactly the value of length as
     * specified during the initialization of this object.
     *
     * @param input          The input, may be <i>null</i>.
     * @param inputOffset    The start of the input in <i>input</i>.
     * @param inputLength    The length of the contiguous input in <i>input</i>.
     * @param output         The buffer to write the result, may be
     *                       <i>null</i>.
     * @param outputOffset   The offset of the buffer to write the result to.
     * @param finished       Whether or not this is the last input up to be
     *                       processed by this method.  Only then the buffer is
     *                       written to <code>output</code>.
     *
     * @return               The number of bytes written to
     *                       <code>output</code>.
     *
     * @throws IllegalArgumentException if <code>inputLength</code> does not
     *                                  match <code>length</code>.
     * @throws IllegalStateException If this object is not in signing mode.
     */
    public int transform(final byte[] input, final int inputOffset,
                         final int inputLength, final byte[] output,
                         final int outputOffset, final boolean finished)
            throws IllegalArgumentException, IllegalStateException
    {
        if (mode != 5) {
            throw new IllegalStateException("wrong mode.");
        } else {
            // Place data in buffer.
            if (input != null) {
                if (inputLength != length) {
                    throw new IllegalArgumentException("wrong params.");
                }
                System.arraycopy(input, inputOffset, buffer, 0, length);
            }
            if (output != null && finished) {
                System.arraycopy(buffer, 0, output, outputOffset, length);
                return length;
            } else {
                return 0;
            }
        }
    }
}
