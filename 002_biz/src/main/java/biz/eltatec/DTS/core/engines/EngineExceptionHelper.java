package biz.eltatec.DTS.core.engines;

public class EngineExceptionHelper
{

    /**
     * This is an exception TypeCode with a single unbounded string member, description. It must stay
     * in step with the fields that read and write handle.
     */
    private static org.omg.CORBA.TypeCode _type = org.omg.CORBA.ORB.init().create_exception_tc(biz.eltatec.DTS.core.engines.EngineExceptionHelper.id(), "EngineException", new org.omg.CORBA.StructMember[]
            {
                new org.omg.CORBA.StructMember("description", org.omg.CORBA.ORB.init().create_string_tc(0), null)
            });

    /**
     * The Any's type is set before writing, so the encoded value is tagged as EngineException.
     */
    public static void insert(org.omg.CORBA.Any a, EngineException s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static EngineException extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        return _type;
    }

    public static String id()
    {
        return "IDL:biz/eltatec/DTS/core/engines/EngineException:1.0";
    }

    /**
     * The stream must start with this repository ID, followed by the description. Any other ID
     * raises MARSHAL.
     */
    public static EngineException read(org.omg.CORBA.portable.InputStream istream)
    {
        EngineException value = new EngineException();
        // read and check the repository ID
        if (!istream.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id");
        value.description = istream.read_string();
        return value;
    }

    /**
     * Writes the ID first and then the description, matching what read expects. A null value fails
     * here.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, EngineException value)
    {
        // write the repository ID
        ostream.write_string(id());
        ostream.write_string(value.description);
    }

}
