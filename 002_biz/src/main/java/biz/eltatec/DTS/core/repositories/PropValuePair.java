/*
 * Plain record pairing a property name with its value; both are strings that start as null.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.portable.IDLEntity;

public final class PropValuePair implements IDLEntity {



		public String name;
	
		public String val;

	public PropValuePair(){
	}

	public PropValuePair(String name,String val){
		
		this.name = name;
	
		this.val = val;
	}

}
