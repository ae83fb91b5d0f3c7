/*
 * Converts a DSA signature between raw r-and-s bytes and an ASN.1 SEQUENCE of two INTEGERs,
 * working on CryptoCodec's data, doff, mode and result fields. encode splits the input into two
 * equal halves, r and s, and stores the encoded sequence in result. decode parses a sequence and
 * stores r and s as byte arrays. Slot 0 of result always carries the algorithm name.
 */
package com.zalmerix.ecc.asn1;

import com.zalmerix.ecc.codec.CryptoCodec;
import com.trustpoint.asn.AsnException;
import com.trustpoint.asn.AsnInteger;
import com.trustpoint.asn.AsnMember;
import com.trustpoint.asn.AsnObject;
import com.trustpoint.asn.AsnSequence;

public class DSASigCodec extends CryptoCodec
{
    public DSASigCodec()
    {
        super("X.509 encoding");
    }

    protected void decode()
    {
        initResult(outputSize());
        try
        {
        	//decode the sequence from the data
        	byte[] ba = new byte[doff];
        	// Copies only the first doff bytes, so the parser sees just the filled part of data.
        	System.arraycopy(data, 0, ba, 0, doff);
        	SignatureSequence sig = new SignatureSequence();
	        		((AsnObject)sig).decode(ba, 1);
        	// getComponent returns BigInteger two's-complement bytes, so a value with its high bit
        	// set gains a leading zero byte, and one with leading zero bytes comes back shorter.
        	result[1] = sig.getComponent(0);
        	result[2] = sig.getComponent(1);
        }
        catch (AsnException ae)
        {
        	throw new IllegalArgumentException("error encoding signature: "+ae.getLocalizedMessage());
        }
    }

    protected void encode()
    {
        initResult(outputSize());

        // r and s must have the same width, so an odd doff is rejected; for example, doff 40 gives
        // two 20-byte halves.
        if ((doff % 2) == 1) {
			throw new IllegalArgumentException("r and s not same length.");
		}
        
        byte[] r = new byte[doff/2];
        byte[] s = new byte[doff/2];
        
        System.arraycopy(data, 0, r, 0, r.length);
        System.arraycopy(data, r.length, s, 0, s.length);

        try
        {
        	//encode the sequence from the data
        	AsnObject sig = new SignatureSequence(r,s);
	        result[1] = sig.encode(2);
        }
        catch (AsnException ae)
        {
        	throw new IllegalArgumentException("error encoding signature: "+ae.getLocalizedMessage());
        }
    }

    protected void initResult(int size)
    {
        // Reuses the result array when its size already matches; otherwise it allocates a new one.
        if(result == null || result.length != size)
            result = new Object[size];

        result[0] = "DSA";        
    }

    public int outputSize()
    {
        // Mode 1 yields two slots and mode 2 three; any other mode means the codec was not
        // initialized.
        if(mode == 1)
            return 2;

        if(mode == 2)
            return 3;

        throw new IllegalStateException("not initialized.");
    }
    static Class asnIntegerClass;
    
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so it can be thrown
     * from the static initializer of the member table.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    static class SignatureSequence extends AsnSequence
    {
		public static final String R_NAME = "R";
		public static final String S_NAME = "S";
		
    		/**
    		 * Two mandatory INTEGER members, R then S; the first lookup caches AsnInteger's Class
    		 * in asnIntegerClass, and the second reuses it.
    		 */
    		private static AsnMember[] info =
  {
					new AsnMember((asnIntegerClass != null) ? asnIntegerClass : 
							(asnIntegerClass = classForName("com.trustpoint.asn.AsnInteger")), R_NAME, false),
					new AsnMember((asnIntegerClass != null) ? asnIntegerClass : 
							(asnIntegerClass = classForName("com.trustpoint.asn.AsnInteger")), S_NAME, false)
  };    		
		public SignatureSequence()
		{
			super(info);
		}
		
		public SignatureSequence(byte[] r, byte[] s)
		{
			super(info);
			setValue(0, new AsnInteger(r));
			setValue(1, new AsnInteger(s));
		}
		
		public byte[] getComponent(int x)
		{
			// Returns component x (0 for R, 1 for S) as the bytes of its BigInteger value.
			return ((AsnInteger)getValue(x)).getBigInteger().toByteArray();
		}
    }
}
