/*
 * Marshals PropertyList, a sequence of PropValuePair structs, as a long element count followed by
 * each pair as written by PropValuePairHelper. insert fills an Any by writing the array to the
 * Any's own output stream and reading it back under this type code. extract reads from the stream
 * the Any produces.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class PropertyListHelper {
    /**
     * Builds the whole nested type code inline, as a sequence of a struct whose name and val
     * members are string aliases, instead of calling the member helpers' type methods.
     */
    private static TypeCode typeCode = ORB.init().create_alias_tc(PropertyListHelper.id(), "PropertyList", ORB.init().create_sequence_tc(0, ORB.init().create_struct_tc(PropValuePairHelper.id(), "PropValuePair", new StructMember[] {new StructMember("name", ORB.init().create_alias_tc(PropertyHelper.id(), "Property", ORB.init().create_string_tc(0)), null), new StructMember("val", ORB.init().create_alias_tc(ValueHelper.id(), "Value", ORB.init().create_string_tc(0)), null)})));

    public static void insert(Any any, PropValuePair[] value) {
        any.type(PropertyListHelper.type());
        OutputStream out = any.create_output_stream();
        PropertyListHelper.write(out,value);
        any.read_value(out.create_input_stream(), type());
    }
    public static PropValuePair[] extract(Any any) {
        return PropertyListHelper.read(any.create_input_stream());
    }
    public static TypeCode type() {
        return typeCode;
    }
    public static String id() {
        return "IDL:biz/eltatec/DTS/core/repositories/PropertyList:1.0";
    }
    public static PropValuePair[] read(InputStream in) {
        PropValuePair[] result = null;
        // The array is sized from the count read off the stream, so a count of 0 gives an empty
        // array rather than null.
        int size = in.read_long();
        result = new PropValuePair[size];
        for (int i=0; i<result.length; i++) {
            result[i] = PropValuePairHelper.read(in);
        }
        return result;
    }
    public static void write(OutputStream out, PropValuePair[] value) {
        // The length goes first so that read knows how many pairs follow; a null array throws
        // NullPointerException here.
        out.write_long(value.length);
        for (int i=0; i<value.length; i++) {
            PropValuePairHelper.write(out,value[i]);
        }
    }
}
