/*
 * Server-side skeleton for the RemoteCallback interface: a concrete subclass supplies tick and
 * startDocument, and the ORB hands each incoming request to _invoke. _invoke looks up the
 * operation name in a static table shared by all instances, reads the single long argument, calls
 * the subclass method and writes its boolean into the reply. _all_interfaces reports the
 * repository ids this servant supports.
 */
package biz.eltatec.DTS.core.MTO;

/***
** Remote callback. The client implements this interface and registers
** it on an Engine instance by calling Engine::registerRemoteCallback,
** so that the Engine can call the remote callback functions.
**
*/
public abstract class RemoteCallbackPOA extends org.omg.PortableServer.Servant
 implements biz.eltatec.DTS.core.MTO.RemoteCallbackOperations, org.omg.CORBA.portable.InvokeHandler
{
  public biz.eltatec.DTS.core.MTO.RemoteCallback _this()
  {
    return biz.eltatec.DTS.core.MTO.RemoteCallbackHelper.narrow(_this_object());
  }

  public biz.eltatec.DTS.core.MTO.RemoteCallback _this(org.omg.CORBA.ORB orb)
  {
    return biz.eltatec.DTS.core.MTO.RemoteCallbackHelper.narrow(_this_object(orb));
  }

  /**
   * Maps each operation name to the case number used in the switch in _invoke; it is filled once
   * in the static block and only read afterwards, so a new operation needs both an entry here and
   * a matching case.
   */
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
  static
  {
    m_opsHash.put ("tick", new java.lang.Integer(0));
    m_opsHash.put ("startDocument", new java.lang.Integer(1));
  }
  private String[] ids = {"IDL:biz/eltatec/DTS/core/MTO/RemoteCallback:1.0", "IDL:omg.org/CORBA/Object:1.0"};
  public org.omg.CORBA.portable.OutputStream _invoke (String method,
                                org.omg.CORBA.portable.InputStream _input,
                                org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    // Check whether the method exists for this object
    java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
    // A name with no entry, such as "close", gets a BAD_OPERATION system exception instead of a
    // reply.
    if ( null == opsIndex )
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
    switch ( opsIndex.intValue() )
    {
      case 0:  // RemoteCallback::tick
      {
        int sentenceNumber = _input.read_long();
        boolean $result = false;
        // The reply stream is created before tick is called and the result is written after it, so
        // the reply carries exactly one boolean.
        _out = handler.createReply();
        $result = this.tick (sentenceNumber);
        _out.write_boolean ($result);
        break;
      }

      case 1:  // RemoteCallback::startDocument
      {
        int size = _input.read_long();
        boolean $result = false;
        _out = handler.createReply();
        $result = this.startDocument (size);
        _out.write_boolean ($result);
        break;
      }

    }
    return _out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] obj_id)
  {
    return ids;
  }

} // class RemoteCallbackPOA
