/*
 * Carries a FileContentIterator reference in its public value field so it can travel as an out or
 * inout parameter; _read and _write marshal that field through FileContentIteratorHelper.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public class FileContentIteratorHolder implements Streamable {
	public FileContentIterator value;

	public FileContentIteratorHolder() {
	}

	public FileContentIteratorHolder(FileContentIterator initial) {
		value = initial;
	}

	public TypeCode _type() {
		return FileContentIteratorHelper.type();
	}

	public void _read(InputStream in) {
		value = FileContentIteratorHelper.read(in);
	}

	public void _write(OutputStream _out) {
		FileContentIteratorHelper.write(_out, value);
	}
}
