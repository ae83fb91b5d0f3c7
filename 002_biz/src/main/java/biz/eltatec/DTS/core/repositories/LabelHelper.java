/*
 * Marshals Label values, which travel as plain strings; the alias TypeCode is built once when the
 * class loads and reused by every type() call.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LabelHelper {
	/**
	 * A bound of 0 makes the underlying string type unbounded; calling id() here is fine during
	 * static initialization because it only returns a literal.
	 */
	private static TypeCode _type =
	// Initialise an alias
			ORB.init().create_alias_tc(id(), "Label", ORB.init().create_string_tc(0));

	public static void insert(Any any, String s) {
		any.insert_string(s);
	}

	public static String extract(Any any) {
		return any.extract_string();
	}

	public static TypeCode type() {
		return _type;
	}

	public static String id() {
		return "IDL:biz/eltatec/DTS/core/repositories/Label:1.0";
	}

	public static String read(InputStream _in) {
		String _result;
		_result = _in.read_string();
		return _result;
	}

	public static void write(OutputStream _out, String _s) {
		_out.write_string(_s);
	}

}
