/*
 * Holds a RepositoryFull exception as a Streamable for CORBA holder parameters, delegating
 * marshalling and the type code to RepositoryFullHelper.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RepositoryFullHolder
 implements Streamable {
    /**
     * Null after the no-argument constructor until _read or a constructor argument fills it.
     */
    public RepositoryFull value;

    public RepositoryFullHolder() {}

    public RepositoryFullHolder(RepositoryFull initial) {
        value = initial;
    }

    public void _read(InputStream in) {
        value = RepositoryFullHelper.read(in);
    }

    public TypeCode _type() {
        return RepositoryFullHelper.type();
    }

    public void _write(OutputStream out) {
        RepositoryFullHelper.write(out,value);
    }
}
