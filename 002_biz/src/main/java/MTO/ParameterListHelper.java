/*
 * Marshals ParameterList, a sequence of Parameter strings, as a long count followed by each
 * element written through ParameterHelper. Holders and Any insertion both go through read and
 * write, so the wire format lives in these two methods.
 */
package MTO;

/** <pre>
  * A list of parameters, carried in Java as a String[].
  * </pre>
*/
public class ParameterListHelper
{

	private static org.omg.CORBA.TypeCode _type =
		org.omg.CORBA.ORB.init().create_alias_tc(
		MTO.ParameterListHelper.id(),
		"ParameterList",
		org.omg.CORBA.ORB.init().create_sequence_tc(
			0,
			org.omg.CORBA.ORB.init().create_alias_tc(
				MTO.ParameterHelper.id(),
				"Parameter",
				org.omg.CORBA.ORB.init().create_string_tc(0))));

	/**
	 * Writes the array into a scratch stream, then has the Any read it back under the
	 * ParameterList TypeCode, so the Any carries the encoded value with its declared type.
	 */
	public static void insert(org.omg.CORBA.Any any, String[] s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static String[] extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		return _type;
	}

	public static String id()
	{
		return "IDL:MTO/ParameterList:1.0";
	}

	public static String[] read( org.omg.CORBA.portable.InputStream _in )
	{
		String _result[];
		// The count taken from the stream sizes the array; a negative count makes the allocation
		// throw NegativeArraySizeException.
		int _l_result0 = _in.read_long();
		_result = new String[_l_result0];
		for(int i=0; i<_result.length; i++)
			_result[i] = MTO.ParameterHelper.read(_in);
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, String[] _s )
	{
		_out.write_long(_s.length);
		for(int i=0; i<_s.length; i++)
			MTO.ParameterHelper.write(_out, _s[i]);
	}

}
