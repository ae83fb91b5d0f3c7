/*
 * Models the four RemoveReason values as shared singleton objects, each paired with an int code
 * from 0 to 3. value() supplies the code for writing, and from_int maps a code back to its
 * singleton, so values can be compared with ==.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of enum "RemoveReason"
 */

public final class RemoveReason
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Set once by the constructor; the -1 default never survives into a published constant.
	 */
	private        int value = -1;
	public static final int _RR_NONE = 0;
	public static final biz.eltatec.DTS.core.RemoveReason RR_NONE = new biz.eltatec.DTS.core.RemoveReason(_RR_NONE);
	public static final int _RR_USER = 1;
	public static final biz.eltatec.DTS.core.RemoveReason RR_USER = new biz.eltatec.DTS.core.RemoveReason(_RR_USER);
	public static final int _RR_LEASE = 2;
	public static final biz.eltatec.DTS.core.RemoveReason RR_LEASE = new biz.eltatec.DTS.core.RemoveReason(_RR_LEASE);
	public static final int _RR_SYSTEM = 3;
	public static final biz.eltatec.DTS.core.RemoveReason RR_SYSTEM = new biz.eltatec.DTS.core.RemoveReason(_RR_SYSTEM);


	public int value ()
	{
		return value;
	}

	/**
	 * Example: from_int(1) returns RR_USER; any code outside 0 to 3 throws BAD_PARAM.
	 */
	public static biz.eltatec.DTS.core.RemoveReason from_int (int value)
	{
		switch (value)
		{
			case _RR_NONE:
				return RR_NONE;
			case _RR_USER:
				return RR_USER;
			case _RR_LEASE:
				return RR_LEASE;
			case _RR_SYSTEM:
				return RR_SYSTEM;
			default:
				throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected RemoveReason (int value)
	{
		this.value = value;
	}

        /**
         * Deserialization passes through from_int so a restored object becomes the shared constant
         * again, which keeps == comparisons valid.
         */
        Object readResolve() throws java.io.ObjectStreamException
        {
        	return from_int(value());
        }
}
