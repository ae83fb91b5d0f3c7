/*
 * Carries a DtsRepository reference in its public value field so it can travel as an out or inout
 * parameter; _read replaces value from the stream, and _write marshals it, both through
 * DtsRepositoryHelper.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public class DtsRepositoryHolder implements Streamable {
	public DtsRepository value;

	public DtsRepositoryHolder() {
	}

	public DtsRepositoryHolder(DtsRepository initial) {
		value = initial;
	}

	public TypeCode _type() {
		return DtsRepositoryHelper.type();
	}

	public void _read(InputStream in) {
		value = DtsRepositoryHelper.read(in);
	}

	public void _write(OutputStream _out) {
		DtsRepositoryHelper.write(_out, value);
	}
}
