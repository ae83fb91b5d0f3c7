package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.ECPrivateKey;
import com.zalmerix.ecc.scheme.CurveList;
import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;

/** An elliptic curve private key: the exponent bytes, the curve
  * parameters and the codec version used to encode and decode it.
  */
public class ECPrivateKeySpec
implements ECPrivateKey {
	/**
	 * Lays an ECPrivateKey over exponent bytes, curve parameters and a codec version; the codec is
	 * looked up lazily.
	 */
	private int		version;
	private ECParams	params;
	private byte		keyBytes[];

	/** Cache a codec here. */
	private transient CryptoCodec codec = null;

	/**
	 * Construct a ECPrivateKeySpec by decoding the given bytes with
	 * the "ECPrivateKey" codec of the given version.  If the encoding
	 * names a curve, or no parameters were given, the curve of the
	 * encoding is used.
	 *
	 * @param codec		the codec version
	 * @param p		the expected parameters, may be null
	 * @param b		the encoded key
	 * @param off		offset of the encoding in b
	 * @param len		length of the encoding
	 * 
	 * @throws IllegalArgumentException
	 *			if the encoding carries full curve parameters
	 */
	public ECPrivateKeySpec (int codec, final ECParams p,
			final byte[] b, final int off, final int len) {
		version = codec;
		params = p;

		// Ensure that the params fall in line with the parameters
		// for the key to decode if we are given a parameter
		String oldOid = null;
		if (params != null) {
			oldOid = params.getOID ();
		}
		// When parameters were given, their OID is passed to the codec before decoding.
		codec().init (2,
			oldOid==null?null:new Object[]{oldOid});

		Object[] o=codec().codecToObject (b, off, len, true);
		// Decoding yields the curve name in o[1] and the exponent bytes in o[2].
		keyBytes = (byte[])o[2];

		// Is this a full blown declaration of parameters?
		String oid = (String)o[1];
		if (oid.equals("ECParameters")) {
			throw new IllegalArgumentException (
				"cannot decode full params");
		}

		// If the parameters are implicit or our parameters are not
		// set in the first place or our parameters are different
		// from the parameters in the encoding then use the encoding.
		if (oid.equals("ImplicitlyCA") ||
			oldOid==null || !oid.equals(oldOid)) {
			params = CurveList.byName (oid);
		}
	}

	/** Build the key from its exponent; leading zero bytes are
	  * stripped. */
	public ECPrivateKeySpec (int codec, final BigInteger value,
			final ECParams p) {
		version = codec;
		params = p;
		byte b[] = value.toByteArray ();
		int i=0;
		// toByteArray adds a sign byte, so 255 becomes {0x00,0xFF} and is stored as {0xFF}. A
		// value of zero leaves keyBytes empty.
		while (i<b.length && b[i]==0) {
			i++;
		}
		if (i>0) {
			keyBytes = new byte[b.length-i];
			System.arraycopy (b, i, keyBytes, 0, keyBytes.length);
		} else {
			keyBytes = b;
		}
	}

	/**
	  * Return the codec used to encode/decode the ECPrivateKeySpec.
	  *
	  * @return the codec
	  */
	private CryptoCodec codec () {
		// The codec field is transient, so after deserialization it is rebuilt here from version.
		if (codec == null) {
			codec = CryptoCodec.getInstance ("ECPrivateKey", version);
		}
		return codec;
	}

	/** Return true if the two ECPrivateKeys are equal; by equal we mean:
	  * 1. that the domain parameters of the two ECPrivateKeys are equal.
	  * 2. that the private keys are equal.
	  *
	  * @return true if the ECPrivateKeys are the same, false otherwise.
	  *
	  * @see ECPrivateKeySpec
	  */
	public boolean equals (final Object o) {
		if (!(o instanceof ECPrivateKeySpec)) {
			return false;
		}
		ECPrivateKeySpec that = (ECPrivateKeySpec)o;
		if (!this.getECParams().equals (that.getECParams())) {
			return false;
		}
		// Leading zeros are ignored, so {0x00,0x01} equals {0x01}. The rest is compared from the
		// last byte backwards.
		int i=0;
		while (i<this.keyBytes.length && this.keyBytes[i]==0) {
			i++;
		}
		int j=0;
		while (j<that.keyBytes.length && that.keyBytes[j]==0) {
			j++;
		}
		if (this.keyBytes.length-i != that.keyBytes.length-j) {
			return false;
		}
		int len=this.keyBytes.length-i;
		i=0;
		while (len-->0) {
			i++;
			if (this.keyBytes[this.keyBytes.length-i] != 
			    that.keyBytes[that.keyBytes.length-i]) {
			    	return false;
			}
		}
		return true;
	}

	/** Hash of the exponent bytes; leading zeros add nothing, as in equals. */
	public int hashCode () {
		int h = 0;
		for (int i=0; i<keyBytes.length; i++) {
			h = 31*h + keyBytes[i];
		}
		return h;
	}

	/**
	 * Get the algorithm name of this key.
	 *
	 * @return "ECPrivateKey"
	 */
	public String getAlgorithm () {
		return new String ("ECPrivateKey");
	}

	/**
	 * Get the parameters for this ECPrivateKey.
	 *
	 * @return the ECParams associated with the ECPrivateKey
	 */
	public ECParams getECParams () {
		// Missing parameters default to the "ImplicitlyCA" curve, and that curve is kept.
		if (params == null) {
			params = CurveList.byName ("ImplicitlyCA");
		}
		return params;
	}

	/**
	 * Get the encoded form of this ECPrivateKey.
	 *
	 * @return the encoded data
	 */
	public byte[] getEncoded () {
		// We have bytes and we have params; but is that enough
		// to get an "encoded" representation?  No, we have to
		// encode it with the codec.
		String oid = null;
		if (params != null) {
			oid = params.getOID ();
		}
		codec().init (1,
			oid==null?null:new Object[]{oid});
		int i=0;
		while (i<keyBytes.length && keyBytes[i]==0) {
			i++;
		}
		// This strips leading zeros and replaces keyBytes for good.
		int len=keyBytes.length-i;
		if (len < keyBytes.length) {
			byte k[] = new byte[len];
			System.arraycopy (keyBytes, i, k, 0, k.length);
			keyBytes = k;
		}
		Object[] o=codec().codecToObject (keyBytes, 0, keyBytes.length,
			true);
		return (byte[])o[1];
	}

	/**
	 * Get the actual value of this ECC private key; that is the value
	 * of the exponent.  Another way of looking at this is that the
	 * value returned can be cast into a BigInteger.
	 *
	 * @return    byte array containing the value of private key.
	 */
	public byte[] getExp () {
		// Returns a copy so callers cannot change the stored exponent.
		byte b[] = new byte[keyBytes.length];
		System.arraycopy (keyBytes, 0, b, 0, b.length);
		return b;
	}

	/**
	 * Get the format of this ECC private key, as given by the codec.
	 *
	 * @return the encoding format
	 */
	public String getFormat () {
		return codec().getFormat ();
	}

	public String toString () {
		return new StringBuffer ("[ key: ")
			.append (Conversion.OS2Hex (keyBytes, 2))
			.append (" curve: ")
			.append (String.valueOf (params))
			.append (" ] ").toString ();
	}
}
