/*
 * Marshals a byte array as a length-prefixed octet sequence and moves it in and out of an Any.
 * write emits the count as a long and then the bytes. read takes the count back, rejects a
 * negative one and hands it to readOctets. insert and extract go through the same pair and tag the
 * Any with a type code built once at class load.
 */
package biz.eltatec.DTS.core;

public class ByteArrayHelper
{
    /**
     * Built once at class load, so type() returns this same instance on every call.
     */
    private static org.omg.CORBA.TypeCode _type = org.omg.CORBA.ORB.init().create_alias_tc(id(),"ByteArray",org.omg.CORBA.ORB.init().create_sequence_tc (0, org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10))));
    
    public static void insert (org.omg.CORBA.Any body_sani, byte[] s)
    {
            org.omg.CORBA.Any any = body_sani; 
            org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
            any.type (type ());
            ByteArrayHelper.write (out, s);
            any.read_value (out.create_input_stream (), type ());
    }

    public static byte[] extract (org.omg.CORBA.Any any)
    {
            return ByteArrayHelper.read (any.create_input_stream ());
    }  
    
    public static org.omg.CORBA.TypeCode type ()
    {
            return _type;
    } 
    
    public static String id ()
    {
            return "IDL:biz/eltatec/DTS/core/ByteArray:1.0";
    }    
    
    public static byte[] read (org.omg.CORBA.portable.InputStream _in)
    {
        int _len = _in.read_long();
        if (_len < 0)
            throw new org.omg.CORBA.MARSHAL ("Invalid sequence length");
        return readOctets (_in, _len);
    }

    private static byte[] readOctets (org.omg.CORBA.portable.InputStream _in, int length)
    {
        // Counts up to 65536 fill one exact-size array. Larger counts are copied in 65536-byte
        // pieces, so memory grows only as bytes arrive; 150000, for example, is read as 65536,
        // 65536 and 18928.
        final int chunk = 65536;
        if (length <= chunk)
        {
            byte _result[] = new byte[length];
            _in.read_octet_array (_result, 0, length);
            return _result;
        }
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream (chunk);
        byte part[] = new byte[chunk];
        int remaining = length;
        while (remaining > 0)
        {
            int n = Math.min (remaining, chunk);
            _in.read_octet_array (part, 0, n);
            buf.write (part, 0, n);
            remaining -= n;
        }
        return buf.toByteArray ();
    }

    public static void write (org.omg.CORBA.portable.OutputStream _out, byte _s[])
    {
            _out.write_long (_s.length);
            _out.write_octet_array (_s, 0, _s.length);
    }  
}
