/*
 * Marshals a ModName, an alias of an unbounded CORBA string, by passing it straight through the
 * ORB stream string calls for read and write and the Any string calls for insert and extract;
 * type() returns the alias type code built once from id().
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ModNameHelper
{
  private static TypeCode _type = ORB.init ().create_alias_tc (
      ModNameHelper.id (),
      "ModName",
      ORB.init ().create_string_tc(0)
    );

  public static void insert (Any any, String s)
  {
    // The Any receives a plain string, so it carries the string type code rather than the alias
    // that type() returns.
    any.insert_string(s);
  }

  public static String extract (Any any)
  {
    return any.extract_string();
  }

  public static TypeCode type ()
  {
    return _type;
  }

  public static String id ()
  {
    return "IDL:biz/eltatec/DTS/core/TM/ModName:1.0";
  }

  public static String read (InputStream in)
  {
    String result;
    result = in.read_string();
    return result;
  }

  public static void write (OutputStream out, String s)
  {
    out.write_string(s);
  }
}
