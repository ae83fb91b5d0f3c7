package biz.eltatec.DTS.core;

/*
 * biz.eltatec.DTS.DTSException
 * --------------------------------
 *  This is used to comunicate error conditions from the CORBA interfaces.
 */
public final class DTSException extends org.omg.CORBA.UserException
{
    /**
     * Message is the repository ID; description keeps its default.
     */
    public DTSException()
    {
       super( DTSExceptionHelper.id() );
    }
    
    /** description */
    public String description = "";
    
    /** Client Exception Type
    * @param reason       A string giving information about the reason of the exception                  
    */
    public DTSException(String reason, String description)
    {
     // The message is id() with reason appended directly. Only description goes over the wire
     // through DTSExceptionHelper.
     super( DTSExceptionHelper.id() + reason );
      this.description = description;
    }
    
    /** Simple type exception
     * @param description  A string describing the exception                  
     */
    public DTSException(String description)
    {
      // Sets description; the message is the repository id, as in the no-argument constructor.
      super( DTSExceptionHelper.id() );
      this.description = description;
    }
        
}
