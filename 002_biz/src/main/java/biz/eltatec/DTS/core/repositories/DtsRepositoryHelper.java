/*
 * Converts DtsRepository references to and from CORBA Anys and streams, and turns generic object
 * references into DtsRepository through narrow, which extract and read both use. type() builds a
 * new interface TypeCode on each call, from the ORB that ORB.init() returns, using the same
 * repository id that id() returns.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class DtsRepositoryHelper {
	public DtsRepositoryHelper() {
	}

	public static void insert(Any any, DtsRepository s) {
		any.insert_Object(s);
	}

	public static DtsRepository extract(Any any) {
		return narrow(any.extract_Object());
	}

	public static TypeCode type() {
		return ORB.init().create_interface_tc("IDL:biz/eltatec/DTS/core/repositories/DtsRepository:1.0", "DtsRepository");
	}

	public static String id() {
		return "IDL:biz/eltatec/DTS/core/repositories/DtsRepository:1.0";
	}

	public static DtsRepository read(InputStream in) {
		return narrow(in.read_Object());
	}

	public static void write(OutputStream _out, DtsRepository s) {
		_out.write_Object(s);
	}

	/**
	 * Returns null for null and returns obj itself when it already implements DtsRepository.
	 * Otherwise it asks obj whether it supports the DtsRepository repository id; if so, it wraps
	 * obj's delegate in a new _DtsRepositoryStub, and if not, it throws BAD_PARAM.
	 */
	public static DtsRepository narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		try {
			return (DtsRepository) obj;
		} catch (ClassCastException c) {
			if (obj._is_a("IDL:biz/eltatec/DTS/core/repositories/DtsRepository:1.0")) {
				_DtsRepositoryStub stub = new _DtsRepositoryStub();
				stub._set_delegate(((ObjectImpl) obj)._get_delegate());
				return stub;
			}
			throw new BAD_PARAM("Narrow failed");
		}
	}
}
