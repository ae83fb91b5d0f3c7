/*
 * Server-side skeleton: the ORB calls _invoke with an operation name, which is looked up in a
 * fixed table, decoded from the request, run on the abstract methods a subclass supplies, and
 * written into the reply. _this and _this(orb) obtain the servant's object reference and narrow it
 * to DTSComponent. _all_interfaces reports the repository ids this servant answers to, whatever
 * POA or object id is passed.
 */
package biz.eltatec.DTS.core;

public abstract class DTSComponentPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, biz.eltatec.DTS.core.DTSComponentOperations
{

  /**
   * Maps wire operation names to switch cases. name and id are requested as _get_name and _get_id,
   * so a client that sends plain name gets BAD_OPERATION.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("_get_name", new java.lang.Integer (0));
    _methods.put ("ping", new java.lang.Integer (1));
    _methods.put ("_get_id", new java.lang.Integer (2));
    _methods.put ("shutdown", new java.lang.Integer (3));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ($method + " not found");

    switch (__method.intValue ())
    {

      // Method definitions

       case 0:  // name
       {
         out = $rh.createReply();
         String $result = null;
         $result = this.name ();
         out.write_string ($result);
         break;
       }

       case 1:  // ping
       {
         out = $rh.createReply();
         this.ping ();
         break;
       }

       case 2:  // id
       {
         out = $rh.createReply();
         String $result = null;
         $result = this.id ();
         out.write_string ($result);
         break;
       }

       case 3:  // shutdown
       {
         try {
           // Arguments are taken off the stream in the order msg, asrequested, force, which must
           // match the order the caller wrote them.
           String msg = in.read_string ();
           boolean asrequested = in.read_boolean ();
           boolean force = in.read_boolean ();
           // The normal reply is opened before shutdown runs. A DTSException replaces it with an
           // exception reply carrying the id and description, while other exceptions propagate out
           // of _invoke.
           out = $rh.createReply();
           this.shutdown (msg, asrequested, force);
         }
         catch (biz.eltatec.DTS.core.DTSException $ex)
         {
           out = $rh.createExceptionReply ();
           biz.eltatec.DTS.core.DTSExceptionHelper.write (out, $ex);
         }
         break;
       }

       default:
         break;
    }


    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private String[] __ids = {
    "IDL:biz/eltatec/DTS/core/DTSComponent:1.0", 
    "IDL:omg.org/CORBA/Object:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  public biz.eltatec.DTS.core.DTSComponent _this() 
  {
    return biz.eltatec.DTS.core.DTSComponentHelper.narrow(
    super._this_object());
  }

  public biz.eltatec.DTS.core.DTSComponent _this(org.omg.CORBA.ORB orb) 
  {
    return biz.eltatec.DTS.core.DTSComponentHelper.narrow(
    super._this_object(orb));
  }

  public abstract void shutdown (String msg, boolean asrequested, boolean force) throws biz.eltatec.DTS.core.DTSException;

  public abstract void ping ();

  public abstract String name ();

  public abstract String id ();

} // class DTSComponentPOA
