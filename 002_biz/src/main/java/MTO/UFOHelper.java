/*
 * Marshals UFO, a sequence of raw bytes mapped to byte[], as a long length followed by the bytes
 * in a single array call. Any insertion, extraction and the holder all go through read and write.
 */
package MTO;

/** <pre>
  * An unformatted object: raw binary data.
  * </pre>
*/
public class UFOHelper
{

	private static org.omg.CORBA.TypeCode _type =
		org.omg.CORBA.ORB.init().create_alias_tc(
		MTO.UFOHelper.id(),
		"UFO",
		org.omg.CORBA.ORB.init().create_sequence_tc(
			0,
			org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10))));

	public static void insert(org.omg.CORBA.Any any, byte[] s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static byte[] extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		return _type;
	}

	public static String id()
	{
		return "IDL:MTO/UFO:1.0";
	}

	public static byte[] read( org.omg.CORBA.portable.InputStream _in )
	{
		byte _result[];
		// The length prefix sizes the array, and read_octet_array then fills exactly that many
		// bytes. For example, a prefix of 3 reads the next three bytes into a three-element array.
		int _l_result0 = _in.read_long();
		_result = new byte[_l_result0];
		_in.read_octet_array(_result, 0, _l_result0);
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, byte[] _s )
	{
		_out.write_long(_s.length);
		_out.write_octet_array(_s, 0, _s.length);
	}

}
