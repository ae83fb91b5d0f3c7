/*
 * Converts FileContentIterator references to and from CORBA Anys and streams, routing extract and
 * read through narrow. type() builds an interface TypeCode on each call from the ORB.init() ORB,
 * using the same repository id that id() returns.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class FileContentIteratorHelper {
	public FileContentIteratorHelper() {
	}

	public static void insert(Any any, FileContentIterator s) {
		any.insert_Object(s);
	}

	public static FileContentIterator extract(Any any) {
		return narrow(any.extract_Object());
	}

	public static TypeCode type() {
		return ORB.init().create_interface_tc("IDL:biz/eltatec/DTS/core/repositories/FileContentIterator:1.0", "FileContentIterator");
	}

	public static String id() {
		return "IDL:biz/eltatec/DTS/core/repositories/FileContentIterator:1.0";
	}

	public static FileContentIterator read(InputStream in) {
		return narrow(in.read_Object());
	}

	public static void write(OutputStream _out, FileContentIterator s) {
		_out.write_Object(s);
	}

	/**
	 * Returns null for null and returns obj itself when it already implements FileContentIterator.
	 * Otherwise it asks obj whether it supports the FileContentIterator repository id; if so, it
	 * wraps obj's delegate in a new _FileContentIteratorStub, and if not, it throws BAD_PARAM.
	 */
	public static FileContentIterator narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		try {
			return (FileContentIterator) obj;
		} catch (ClassCastException c) {
			if (obj._is_a("IDL:biz/eltatec/DTS/core/repositories/FileContentIterator:1.0")) {
				_FileContentIteratorStub stub = new _FileContentIteratorStub();
				stub._set_delegate(((ObjectImpl) obj)._get_delegate());
				return stub;
			}
			throw new BAD_PARAM("Narrow failed");
		}
	}
}
