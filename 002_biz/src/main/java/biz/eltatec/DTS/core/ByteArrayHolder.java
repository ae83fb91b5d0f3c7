/*
 * Carries a byte array through out and inout parameters, leaving wire reads, writes and the type
 * code to ByteArrayHelper.
 */
package biz.eltatec.DTS.core;

public final class ByteArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public byte[] value;

    public ByteArrayHolder ()
    {
    }
    public ByteArrayHolder (byte[] initial)
    {
            value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
            return biz.eltatec.DTS.core.ByteArrayHelper.type ();
    }  
    
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
            // Replaces value with a newly read array instead of filling the existing one.
            value = biz.eltatec.DTS.core.ByteArrayHelper.read (in);
    }
    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
            biz.eltatec.DTS.core.ByteArrayHelper.write (out,value);
    }      
}
