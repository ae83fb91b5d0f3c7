/*
 * Marshals a Statistics struct as four longs in the fixed order NumSentences, NumUniqueWords,
 * NumWords, SizeOnDisk; read and write must keep that order in step with the StructMember list in
 * _type, or values land in the wrong fields. insert and extract carry the same encoding in an Any,
 * and StatisticsTypeHelper and StatisticsListHelper reuse read and write.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class StatisticsHelper {
    /**
     * The member order here is the wire order; the same struct type code is built again inline in
     * StatisticsTypeHelper and StatisticsListHelper, so a change must be made in all three.
     */
    private static TypeCode _type = ORB.init().create_struct_tc(
                StatisticsHelper.id(),
                "Statistics",
                new StructMember[]{
            new StructMember(
            "NumSentences",
            ORB.init().get_primitive_tc(TCKind.from_int(3)),
            null),
            new StructMember(
            "NumUniqueWords",
            ORB.init().get_primitive_tc(TCKind.from_int(3)),
            null),
            new StructMember(
            "NumWords",
            ORB.init().get_primitive_tc(TCKind.from_int(3)),
            null),
            new StructMember(
            "SizeOnDisk",
            ORB.init().get_primitive_tc(TCKind.from_int(3)),
            null)});

    public static void insert(Any any, Statistics s) {
        // Typing the Any, writing through its own output stream and reloading with read_value
        // leaves it holding the encoded struct.
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static Statistics extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        return _type;
    }

    public static String id() {
        return "IDL:biz/eltatec/DTS/core/TM/Statistics:1.0";
    }

    public static Statistics read(InputStream in) {
        Statistics result;
        {
            result = new Statistics();
            result.NumSentences = in.read_long();
            result.NumUniqueWords = in.read_long();
            result.NumWords = in.read_long();
            result.SizeOnDisk = in.read_long();
        }
        return result;
    }

    public static void write(OutputStream out, Statistics s) {
        {
            // A null s throws NullPointerException at this first field access, before anything is
            // written.
            out.write_long(s.NumSentences);
            out.write_long(s.NumUniqueWords);
            out.write_long(s.NumWords);
            out.write_long(s.SizeOnDisk);
        }
    }
}
