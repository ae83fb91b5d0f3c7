/*
 * Holds a MemModule array for out parameters such as tmList's outmods. _read replaces value with a
 * newly read array, and _write sends it through MemModuleListHelper.
 */
package TM;

public final class MemModuleListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * An empty array is valid and is written as a zero count alone.
     */
    public MemModule[] value;
    public MemModuleListHolder()
    {
    }
    public MemModuleListHolder(MemModule[] initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return MemModuleListHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream s)
    {
        value = MemModuleListHelper.read(s);
    }
    public void _write(org.omg.CORBA.portable.OutputStream s)
    {
        MemModuleListHelper.write(s,value);
    }
}
