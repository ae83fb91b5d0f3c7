/*
 * Holds one MemModule for out and inout parameters, marshalling value with MemModuleHelper and
 * reporting its struct TypeCode.
 */
package TM;

public final class MemModuleHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until the constructor or _read sets it.
     */
    public MemModule value;
    public MemModuleHolder()
    {
    }
    public MemModuleHolder(MemModule initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return MemModuleHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream s)
    {
        value = MemModuleHelper.read(s);
    }
    public void _write(org.omg.CORBA.portable.OutputStream s)
    {
        MemModuleHelper.write(s,value);
    }
}
