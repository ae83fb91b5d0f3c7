/*
 * Models the four ParameterType values as shared singleton objects, each paired with an int code
 * from 0 to 3. value() gives the code that is written to a stream, and from_int maps a code back
 * to its singleton, so values can be compared with ==.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of enum "ParameterType"
 */

public final class ParameterType
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Set once by the constructor; the -1 default is replaced before any constant is published.
	 */
	private        int value = -1;
	public static final int _STRING_T = 0;
	public static final biz.eltatec.DTS.core.ParameterType STRING_T = new biz.eltatec.DTS.core.ParameterType(_STRING_T);
	public static final int _WSTRING_T = 1;
	public static final biz.eltatec.DTS.core.ParameterType WSTRING_T = new biz.eltatec.DTS.core.ParameterType(_WSTRING_T);
	public static final int _NUMBER_T = 2;
	public static final biz.eltatec.DTS.core.ParameterType NUMBER_T = new biz.eltatec.DTS.core.ParameterType(_NUMBER_T);
	public static final int _FILE_T = 3;
	public static final biz.eltatec.DTS.core.ParameterType FILE_T = new biz.eltatec.DTS.core.ParameterType(_FILE_T);


	public int value ()
	{
		return value;
	}

	/**
	 * Example: from_int(2) returns NUMBER_T; any code outside 0 to 3 throws BAD_PARAM.
	 */
	public static biz.eltatec.DTS.core.ParameterType from_int (int value)
	{
		switch (value)
		{
			case _STRING_T:
				return STRING_T;
			case _WSTRING_T:
				return WSTRING_T;
			case _NUMBER_T:
				return NUMBER_T;
			case _FILE_T:
				return FILE_T;
			default:
				throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected ParameterType (int value)
	{
		this.value = value;
	}

        /**
         * Java deserialization routes through from_int so a restored object becomes the shared
         * constant again, keeping == comparisons valid.
         */
        Object readResolve() throws java.io.ObjectStreamException
        {
        	return from_int(value());
        }
}
