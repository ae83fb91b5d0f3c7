package biz.eltatec.DTS.core.repositories;

// The object structure used for lists
public final class Binding implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Marshalled before obj; together the two fields form one BindingList element.
   */
  public String name = "";
  public org.omg.CORBA.Object obj = null;

  public Binding ()
  {
  } // ctor

  public Binding (String _name, org.omg.CORBA.Object _obj)
  {
    name = _name;
    obj = _obj;
  } // ctor


}
