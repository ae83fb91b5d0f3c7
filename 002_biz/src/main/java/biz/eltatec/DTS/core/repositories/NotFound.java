/*
 * User exception carrying a description text, identified by the repository id that NotFoundHelper
 * supplies.
 */
package biz.eltatec.DTS.core.repositories;

public final class NotFound extends org.omg.CORBA.UserException {



		public String description = "";

	public NotFound(){
		super(biz.eltatec.DTS.core.repositories.NotFoundHelper.id());
		
	}

	public NotFound(String _reason,String description){
		// The reason is appended directly after the id to form the exception message.
		super(biz.eltatec.DTS.core.repositories.NotFoundHelper.id()+"" + _reason	);
		this.description = description;
	}

	public NotFound(String description){
		super(biz.eltatec.DTS.core.repositories.NotFoundHelper.id());
		this.description = description;
	}

}
