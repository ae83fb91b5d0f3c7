/*
 * Marshals apiErrorCode as a CORBA enum: write sends the code's int with write_long, and read
 * turns it back through from_int. The Any methods use the same pair together with the enum
 * TypeCode, which is built once at class load.
 */
package MTO;

public class apiErrorCodeHelper {
    /**
     * Label order must follow the int values 0–3, because an enum TypeCode numbers its members by
     * position.
     */
    private static org.omg.CORBA.TypeCode _type =
        org.omg.CORBA.ORB.init().create_enum_tc(
            id(), "apiErrorCode",
            new String[] { "ret_ok", "ret_error", "ret_parameter_error", "ret_aborted" }
            );
    public static void insert(org.omg.CORBA.Any a, MTO.apiErrorCode s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(), type());
    }
    public static apiErrorCode extract(org.omg.CORBA.Any a) {
            return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type () {
            return _type;
    }

    public static String id() {
            return "IDL:MTO/apiErrorCode:1.0";
    }

    /**
     * An unknown number read from the stream ends in BAD_PARAM from from_int.
     */
    public static apiErrorCode read(org.omg.CORBA.portable.InputStream  s) {
            return apiErrorCode.from_int(s.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream output, MTO.apiErrorCode s) {
            output.write_long(s.value());
	}
}
