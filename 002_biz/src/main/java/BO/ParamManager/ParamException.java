package BO.ParamManager;

/**
 *	classe derivee de Exception pour le gestionnaire de parametres
 */
public class ParamException extends Exception {
	
	/**
	 *	constructeur de la classe
	 *	paramètres:
	 *		cause: Message a afficher en cas d'arret du programme suite a cette exception
	 *	valeur renvoyee :
	 *		Nouvelle instance de la classe
	 */
	public ParamException(String cause) {
		super(cause);
	}
}
