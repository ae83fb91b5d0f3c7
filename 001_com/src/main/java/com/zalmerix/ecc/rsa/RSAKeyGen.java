package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;

import java.math.BigInteger;
import java.util.Random;

/**
 * generates RSA keys of the desired bit length.
 *
 */
public final class RSAKeyGen
        extends CryptoTransform
{
    /** default probabilistic certainty level for the prime generation. */
    private int certainty = 80;

    /** the desired bitLength of the modulus. */
    private int bits;

    /** the desired public exponent. (default is 65537). */
    private BigInteger publicExponent;

    /** creates this CryptoScheme. */
    public RSAKeyGen()
    {
        super("RSA");
        reset();
    }

    /**
     * Initialises this cryptographic scheme.
     *
     * @param operation      5 for key generation mode.
     * @param args           desired modulus size, desired public exponent.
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
        if (operation != 5 || random == null ||
            args == null) {
            reset();throw new IllegalArgumentException("wrong params");
        }
        bits = ((Integer) args[0]).intValue();
        if (args.length >= 2) {
            publicExponent = new BigInteger(1, (byte[]) args[1]);
        }
    }

    /**
     * not used for this CryptoScheme.
     *
     * @return always 0.
     */
    public int outputSize(final int inputSize, final boolean finished)
    {
        return 0;
    }

    /**
     * resets this cryptographic scheme.
     */
    public void reset()
    {
        super.reset();
        bits = 512;
        certainty = 80;
        publicExponent = null;
    }

    /**
     * this method does not work for this CryptoScheme.
     *
     * @return always 0.
     */
    public int transform(final byte[] input, final int inputOffset,
                         final int inputLength, final byte[] output,
                         final int outputOffset, final boolean finished)
        throws IllegalArgumentException, IllegalStateException
    {
        return 0;
    }

    /**
     * generates and returns an RSA KeyPair of the desired modulus size.
     *
     * @param input          empty array.
     * @param inputOffset    not used.
     * @param inputLength    not used.
     * @param finished       not used.
     *
     * @return the generated KeyPair as Object[] : RSAPrivateKey at 0, RSAPubKey
     *         at 1.
     *
     * @throws IllegalStateException     if this is in an wrong operation mode.
     */
    public Object
        transformToObject(final byte[] input, final int inputOffset,
                          final int inputLength, final boolean finished)
        throws IllegalArgumentException, IllegalStateException
    {
        if (mode != 5) {
            throw new IllegalStateException("not init");
        }
        final BigInteger one = BigInteger.valueOf(1);
        if (publicExponent == null) {
            publicExponent =
                    new BigInteger(new byte[]{(byte) 0x01, (byte) 0x00, (byte) 0x01});
        }
        BigInteger p1;
        BigInteger p;
        BigInteger q1;
        BigInteger q;
        BigInteger n;
        BigInteger dp;
        BigInteger dq;
        BigInteger qinv;
        while (true) {
            p = new BigInteger((bits + 1) / 2, certainty, rnd);
            p1 = p.subtract(one);
            q = new BigInteger(bits - (bits + 1) / 2, certainty, rnd);
            q1 = q.subtract(one);
            if (publicExponent.gcd(p1).equals(one) &&
                publicExponent.gcd(q1).equals(one)) {
                n = p.multiply(q);
                if (n.bitLength() == bits && !p.equals(q)) {
                    dp = publicExponent.modInverse(p1);
                    dq = publicExponent.modInverse(q1);
                    qinv = q.modInverse(p);
                    return new Object[]{new RSAPrivateKey(p, q, dp, dq, qinv),
                                        new RSAPublicKey(n, publicExponent)};
                }
            }
        }
    }
}
