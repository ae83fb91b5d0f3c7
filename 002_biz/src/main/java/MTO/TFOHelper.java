/*
 * Marshals the TFO struct as its type string followed by its file bytes. Each field is handed to
 * FileTypeHelper and to UFOHelper in turn. read must consume the fields in the same order that
 * write emits them. The struct TypeCode is built once and names both fields with their alias
 * TypeCodes.
 */
package MTO;

/** <pre>
  * Helper for the typed file structure: the file type
  * together with the file contents.
  * </pre>
*/
public class TFOHelper
{

	private static org.omg.CORBA.TypeCode _type =
		org.omg.CORBA.ORB.init().create_struct_tc(MTO.TFOHelper.id(),"TFO",new org.omg.CORBA.StructMember[]{
		new org.omg.CORBA.StructMember("type",org.omg.CORBA.ORB.init().create_alias_tc(MTO.FileTypeHelper.id(),"FileType",org.omg.CORBA.ORB.init().create_string_tc(0)),null),
		new org.omg.CORBA.StructMember("file",org.omg.CORBA.ORB.init().create_alias_tc(MTO.UFOHelper.id(),"UFO",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),null)
		});

	public static void insert(org.omg.CORBA.Any any, TFO s)
	{
		// Encodes the value into a scratch stream, then lets the Any read it back typed as TFO, so
		// the Any holds marshalled data under the right TypeCode.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static TFO extract(org.omg.CORBA.Any any)
	{
		 return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		 return _type;
	}

	public static String id()
	{
		return "IDL:MTO/TFO:1.0";
	}

	public static TFO read(org.omg.CORBA.portable.InputStream in)
	{
		// Starts from an empty TFO and fills type before file, matching the order used by write.
		TFO result = new TFO();
		result.type = MTO.FileTypeHelper.read(in);
		result.file = MTO.UFOHelper.read(in);
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, TFO s)
	{
		MTO.FileTypeHelper.write(out, s.type);
		MTO.UFOHelper.write(out, s.file);
	}

}
