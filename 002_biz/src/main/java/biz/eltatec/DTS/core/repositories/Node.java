/*
 * Plain data record for a node: a reference string, property pairs, links and an integer id, held
 * in public fields.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.portable.IDLEntity;

public final class Node implements IDLEntity {



		/**
		 * Defaults to an empty string, while the two arrays default to null.
		 */
		public String ior = "";
	
		public biz.eltatec.DTS.core.repositories.PropValuePair[] properties;
	
		public biz.eltatec.DTS.core.repositories.LinkTarget[] lks;
	
		public int id;

	public Node(){
	}

	public Node(String ior,biz.eltatec.DTS.core.repositories.PropValuePair[] properties,biz.eltatec.DTS.core.repositories.LinkTarget[] lks,int id){
		
		this.ior = ior;
	
		this.properties = properties;
	
		this.lks = lks;
	
		this.id = id;
	}

}
