/*
 * Holds a Repository reference for CORBA out and inout parameters. _read goes through
 * RepositoryHelper.read, so an incoming reference is narrowed to Repository.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public class RepositoryHolder
 implements Streamable {
    public Repository value;

    public RepositoryHolder() {}

    public RepositoryHolder(Repository initial) {
        value = initial;
    }

    public void _read(InputStream in) {
        value = RepositoryHelper.read(in);
    }

    public TypeCode _type() {
        return RepositoryHelper.type();
    }

    public void _write(OutputStream out) {
        RepositoryHelper.write(out,value);
    }
}
