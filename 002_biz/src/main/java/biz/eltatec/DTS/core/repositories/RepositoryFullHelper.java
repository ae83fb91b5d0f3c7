/*
 * Marshals the RepositoryFull user exception as its repository id string followed by the
 * description string. read checks that leading id before it fills a new exception, and insert and
 * extract move the same layout through an Any.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class RepositoryFullHelper {
    /**
     * An exception type code with one member, description, an unbounded string.
     */
    private static TypeCode typeCode = ORB.init().create_exception_tc(RepositoryFullHelper.id(), "RepositoryFull", new StructMember[] {new StructMember("description", ORB.init().create_string_tc(0), null)});

    public static void insert(Any any, RepositoryFull value) {
        any.type(RepositoryFullHelper.type());
        OutputStream out = any.create_output_stream();
        RepositoryFullHelper.write(out,value);
        any.read_value(out.create_input_stream(), type());
    }
    public static RepositoryFull extract(Any any) {
        return RepositoryFullHelper.read(any.create_input_stream());
    }
    public static TypeCode type() {
        return typeCode;
    }
    public static String id() {
        return "IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0";
    }
    public static RepositoryFull read(InputStream in) {
        RepositoryFull result = new RepositoryFull();
        // The id must match exactly, so data written under any other id or version string raises
        // MARSHAL before the description is read.
        if (!(in.read_string().equals(RepositoryFullHelper.id()))) {
            throw new MARSHAL("wrong id");
        }
        result.description = in.read_string();
        return result;
    }
    public static void write(OutputStream out, RepositoryFull value) {
        out.write_string(RepositoryFullHelper.id());
        out.write_string(value.description);
    }
}
