/*
 * Marshals the Parameter alias, which is a plain string on the wire. read and write call the
 * stream's string methods directly, and insert and extract use the Any's string calls. type()
 * returns an alias over an unbounded string, built once at class load.
 */
package MTO;

/** <pre>
  * A general parameter, carried as a string.
  * </pre>
*/
public class ParameterHelper
{

	private static org.omg.CORBA.TypeCode _type =
		org.omg.CORBA.ORB.init().create_alias_tc(
		MTO.ParameterHelper.id(),
		"Parameter",
		org.omg.CORBA.ORB.init().create_string_tc(0));

	public static void insert(org.omg.CORBA.Any any, String s)
	{
		any.insert_string(s);
	}

	public static String extract(org.omg.CORBA.Any any)
	{
		return any.extract_string();
	}

	public static org.omg.CORBA.TypeCode type()
	{
		return _type;
	}

	public static String id()
	{
		return "IDL:MTO/Parameter:1.0";
	}

	public static String read( org.omg.CORBA.portable.InputStream _in )
	{
		String _result;
		_result = _in.read_string();
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, String _s )
	{
		_out.write_string(_s);
	}

}
