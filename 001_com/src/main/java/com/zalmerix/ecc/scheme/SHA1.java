package com.zalmerix.ecc.scheme;

import java.util.Random;

/**
 * SHA-1 digest kept as a streaming transform: input is gathered into 64-byte blocks, each full
 * block is folded into h, and finishing pads and emits 20 bytes.
 */
final public class SHA1 extends CryptoTransform {

	private int         w[]        = new int[80];
	private int         block[]    = new int[16];
	private int         h[]        = new int[5];
	private int         blockIndex = 0;
	private int         bitShift   = 24;
	private long        bitCount   = 0;

	/** SHA-1 constructor */
	public SHA1 () {

		super ("SHA-1");
	}

	///////////////////
	// PRIVATE FUNCS //
	///////////////////

	private void processBlock () {

		int            a = h[0];
		int            b = h[1];
		int            c = h[2];
		int            d = h[3];
		int            e = h[4];

		int		i;

		int            temp;
		int            f;
		int            k;
		int		wt;
		int		rot;

		// The first 16 rounds take the block words directly and save them in w, because later
		// schedule words are built from them.
		for (i = 0; i < 16; i++) {
			wt = block[i];

			f = (b & c) | ((~b) & d);
			k = 0x5A827999;

			rot = (a << 5) | (a >>> (32 - 5));			
			temp = rot + f + e + wt + k;

			e = d;
			d = c;
			c = (b << 30) | (b >>> (32 - 30));
			b = a;
			a = temp;
			w[i] = wt;
		}

		for (i = 16; i < 80; i++) {
			// Each later schedule word is the XOR of four earlier words rotated left by 1, so w
			// must hold all 80 words of this block.
			wt = w[i - 3] ^ w[i - 8] ^ w[i - 14] ^ w[i - 16];
			wt = (wt << 1) | (wt >>> (32 - 1));

			// The round function and constant change every 20 rounds: 0-19, 20-39, 40-59 and
			// 60-79.
			if (i >= 60) {
				f = b ^ c ^ d;
				k = 0xCA62C1D6;
			} else if (i >= 40) {
				f = (b & (c | d)) | (c & d);
				k = 0x8F1BBCDC;
			} else if (i >= 20) {
				f = b ^ c ^ d;
				k = 0x6ED9EBA1;
			} else {
				f = (b & c) | ((~b) & d);
				k = 0x5A827999;
			}

			rot = (a << 5) | (a >>> (32 - 5));
			temp = rot + f + e + wt + k;
			e = d;
			d = c;
			c = (b << 30) | (b >>> (32 - 30));
			b = a;
			a = temp;
			w[i] = wt;
		}

		h[0] += a;
		h[1] += b;
		h[2] += c;
		h[3] += d;
		h[4] += e;
		// fillBlock ORs bytes into the words, so the block must be zeroed and the write position
		// reset before new data arrives.
		blockIndex = 0;
		bitShift = 24;

		for (i = 0; i < block.length; i++) {
			block[i] = 0;
		}

		return;
	}

	/** Fill block[] with incoming data until it is full; returns
	  * the number of bytes taken. */
	private int fillBlock (byte[] b, int off, int len) {
		int n;

		n = 0;
		while (blockIndex < block.length && len != 0) {
			// Whole words are read only when the block is on a word boundary and at least 4 bytes
			// remain; otherwise bytes go in one by one, big-endian.
			if (bitShift==24 && len>=4) {
				block[blockIndex++] = (((b[off]&0xff)<<24) |
						       ((b[off+1]&0xff)<<16) |
						       ((b[off+2]&0xff)<<8) |
						       ((b[off+3]&0xff)));
				len -= 4;
				off += 4;
				n += 4;
			} else {
				block[blockIndex] |= (b[off++]&0xff)<<bitShift;
				n++;
				len--;
				if (bitShift==0) {
					blockIndex++;
					bitShift = 24;
				} else {
					bitShift -= 8;
				}
			}
		}
		return n;
	}
	
	/** Initialize SHA-1. */
	public void init (final int m, final Object[] K, final Random r)
	throws IllegalArgumentException {
		if (m != 5) {
			throw new IllegalArgumentException ("wrong mode");
		}
		reset ();
		super.init (m, K, r);
	}

	/** Size of one input block in bytes. */
	public int inputSize () {
		return 64;
	}

	/** The number of bytes output by a call to transform(): the
	  * 20-byte digest when finishing, nothing otherwise. */
	public int outputSize (final int inputLen, final boolean finish)
	throws IllegalStateException {
		if (!finish) {
			return 0;
		}
		return 20;
	}

	private byte[] pad () {
		/*
		 * len1 is the minimum number of padding bytes: the rest of
		 * the current word plus the 8-byte length. len2 is the
		 * number of bytes still free in block.
		 */
		int len1 = 8+(bitShift/8+1);
		// With blockIndex=0 and bitShift=24, len2 is 15*4+4=64. With blockIndex=14, len2 is 8,
		// which is less than len1=12, so the padding runs into a second block: 8+64=72 bytes.
		int len2 = (block.length-blockIndex-1)*4+(bitShift/8+1);
		byte b[];

		if (len2-len1>=0) {
			b = new byte[len1+(len2-len1)];
		} else {
			b = new byte[len2+block.length*4];
		}

		// Put the bits in block.
		b[0] = (byte)0x80; // we have at least one byte available
		// The bit count fills the last 8 bytes, big-endian. A zero half is skipped because the new
		// array is already zero.
		int i = b.length-8;
		int top = (int)(bitCount >>> 32);
		if (top != 0) {
			b[i++] = (byte)(top >>> 24);
			b[i++] = (byte)(top >>> 16);
			b[i++] = (byte)(top >>> 8);
			b[i++] = (byte)(top);
		}
		i = b.length-4;
		int bot = (int)(bitCount & 0xFFFFFFFF);
		if (bot != 0) {
			b[i++] = (byte)(bot >>> 24);
			b[i++] = (byte)(bot >>> 16);
			b[i++] = (byte)(bot >>> 8);
			b[i++] = (byte)(bot);
		}

		return b;
	}

	/**
	 * Reset the SHA-1 transform.
	 */
	public void reset () {
		super.reset ();
		int i;

		for (i = 0; i < w.length; i++) {
			w[i] = 0;
		}
		for (i = 0; i < block.length; i++) {
			block[i] = 0;
		}
		blockIndex = 0;
		bitShift = 24;
		bitCount = 0;
		h[0] = 0x67452301;
		h[1] = 0xEFCDAB89;
		h[2] = 0x98BADCFE;
		h[3] = 0x10325476;
		h[4] = 0xC3D2E1F0;
	}

	/** Update SHA-1 with the data from in[] and, when finishing,
	  * write the digest to out[]. */
	public int transform (final byte[] in, int inOffset, int inLen,
		final byte[] out, int outOffset, final boolean finish)
	throws IllegalArgumentException, IllegalStateException {
		if (mode != 5) {
			throw new IllegalStateException ("not initialized.");
		}
		/** n is the number of bytes added to block. */
		int n;

		// Fill block with the leading in.
		if (in != null) {
			int len;
			do {
				len=inLen;

				n = fillBlock (in, inOffset, len);
				// Only message bytes are counted; padding bytes passed through fillBlock later are
				// not.
				bitCount += n*8;
				inOffset += n;
				inLen -= n;
	
				// If we have a full block of data then process it.
				if (blockIndex == block.length) {
					processBlock ();
				}
			} while (n<len);
		}

		if (finish) {
			// Pad the message including length bits.
			byte padBytes[] = pad();
			int off=0;
			int len=padBytes.length;
			int chunk;

			do {
				chunk = len;
				n = fillBlock (padBytes, off, chunk);
				off += n;
				len -= n;
	
				// If we have a full block of data then process it.
				if (blockIndex == block.length) {
					processBlock ();
				}
			} while (n<chunk);
			
			// The message digest is in h.
			for (int i=0;i<h.length;i++) {
				out[outOffset++] = (byte)(h[i]>>>24);
				out[outOffset++] = (byte)(h[i]>>>16);
				out[outOffset++] = (byte)(h[i]>>>8);
				out[outOffset++] = (byte)(h[i]);
			}
			// Reinitialize digest.
			init (5, null, rnd);

			return h.length*4;
		}

		return 0;
	}
}
