/*
 * Holds a PropValuePair array for CORBA out and inout parameters, such as the properties argument
 * of getObject. Reading, writing and the type code all go through PropertyListHelper.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PropertyListHolder
 implements Streamable {
    public PropValuePair[] value;

    public PropertyListHolder() {}

    public PropertyListHolder(PropValuePair[] initial) {
        value = initial;
    }

    public void _read(InputStream in) {
        value = PropertyListHelper.read(in);
    }

    public TypeCode _type() {
        return PropertyListHelper.type();
    }

    public void _write(OutputStream out) {
        PropertyListHelper.write(out,value);
    }
}
