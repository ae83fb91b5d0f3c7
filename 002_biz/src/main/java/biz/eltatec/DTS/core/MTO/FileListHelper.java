/*
 * Marshals FileList values, which are arrays of TFO records, to and from CORBA streams and Any
 * values. The wire form that write produces and read consumes is a long count followed by that
 * many records, each handled by TFOHelper. The type code, built once, describes the same layout
 * for Any values.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class FileListHelper {
    /**
     * Built once when the class loads. FileList aliases an unbounded sequence (bound 0) of the TFO
     * struct. Its member type is the FileType alias of an unbounded string, and its member file is
     * the UFO alias of an unbounded sequence of a primitive kind.
     */
    private static TypeCode typeCode = ORB.init()
            .create_alias_tc(
                            id(),
                            "FileList",
                            ORB.init()
                                    .create_sequence_tc(
                                                    0,
                                                    ORB.init()
                                                            .create_struct_tc(TFOHelper.id(), "TFO",
                                                            new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember(
                                                                            "type",
                                                                            ORB.init().create_alias_tc(FileTypeHelper.id(), "FileType",
                                                                                            ORB.init().create_string_tc(0)), null),
                                                                    new org.omg.CORBA.StructMember("file",
                                                                            ORB.init().create_alias_tc(UFOHelper.id(), "UFO",
                                                                                            ORB.init().create_sequence_tc(0,
                                                                                                            ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),
                                                                            null) })));;

    /**
     * Sets the type, encodes the array into a scratch stream from the Any, then reads that stream
     * back as the Any's value. The Any's contents therefore come from the encoded form rather than
     * from the array object.
     */
    public static void insert(org.omg.CORBA.Any any, biz.eltatec.DTS.core.MTO.TFO[] value) {
        any.type(type());

        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static TFO[] extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        return typeCode;
    }

    public static String id() {
        return "IDL:biz/eltatec/DTS/core/MTO/FileList:1.0";
    }

    /**
     * The count comes first. A count of 0 yields an empty array, and a negative count makes the
     * allocation throw NegativeArraySizeException.
     */
    public static biz.eltatec.DTS.core.MTO.TFO[] read(org.omg.CORBA.portable.InputStream _in) {
        int length = _in.read_long();
        int i0;
        biz.eltatec.DTS.core.MTO.TFO[] result =  new TFO[length];
        for(i0 = 0; i0 < result.length; i0++) {
            result[i0] = TFOHelper.read(_in);
        }
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, biz.eltatec.DTS.core.MTO.TFO[] value) {
        // A null array throws NullPointerException here; an empty array writes only the count 0.
        _out.write_long(value.length);
        int i0;
        for(i0 = 0; i0 < value.length; i0++) {
            TFOHelper.write(_out, value[i0]);
        }
    }
}
