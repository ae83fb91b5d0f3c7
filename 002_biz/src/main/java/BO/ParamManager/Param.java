package BO.ParamManager;

import java.io.Serializable;

/*
 *	classe permettant de stocker un parametre
 */
public class Param implements Serializable {
    private String      m_name;           // nom du param
    private String []   m_currentValues;  // valeurs associees au param
    
    /*
     *	constructeur de la classe
     *	paramètres:
     *		param: description du param a stocker
     *	valeur renvoyée:
     *		Nouvelle instance de la classe
     */
    public Param(IParamDescription param) {
        m_name = new String(param.getInternalName());
        ParamValue[] currentVal = param.getCurrentValues();
        // A null value list stays null instead of becoming an empty array.
        m_currentValues = (currentVal == null) ? null : new String[currentVal.length];
        for (int i = 0; currentVal != null && i < currentVal.length; i++)
            m_currentValues[i] = new String(currentVal[i].getInternalName());
    }
    
    /*
     *	constructeur de la classe
     *	paramètres:
     *		name: nom du param a creer
     *		values: valeurs du param
     *	valeur renvoyée:
     *		Nouvelle instance de la classe
     */
    public Param(String name, String values[]) {
        m_name = new String(name);
        m_currentValues = (values != null) ? new String[values.length] : null;
        for (int i = 0; values != null && i < values.length; i++)
            m_currentValues[i] = new String(values[i]);
    }
    
/*-------------------------*
 * GETTER
 *-------------------------*/
    
    /*
     *	fonction de récupération de la valeur du nom du param
     *	paramètres:
     *		-
     *	valeur renvoyée:
     *		nom du param
     */
    public String   getName() {
        return m_name;
    }
    
    /*
     *	fonction de récupération de la valeur du param
     *	paramètres:
     *		-
     *	valeur renvoyée:
     *		valeur du param
     */
    public String[] getValues() {
        return m_currentValues;
    }
    
    /*
     *	fonction permettant d'obtenir une représentation littérale du param
     *	paramètres:
     *		-
     *	valeur renvoyée:
     *		chaine de caractères représentant l'objet
     */
    public String toString() {
        StringBuffer ret = new StringBuffer(m_name);
        ret.append(": ");
        if (m_currentValues != null) {
            for (int i=0; i < m_currentValues.length; i++) {
                if (i > 0) ret.append(", ");
                ret.append(m_currentValues[i]);
            }
        }
        return ret.toString();
    }
    
    /**
     * Compares the string forms, so value order matters here, unlike paramEquals. Any object with
     * the same toString is equal.
     */
    public boolean equals(Object obj) {
        return (obj != null) ? toString().compareTo(obj.toString()) == 0 : false;
    }
    
    /**
     *
     *	fonction de comparaison de deux params, independamment de l'ordre des valeurs
     *	paramètres:
     *		param: param a comparer avec le param courant
     *	valeur renvoyée:
     *		true si identiques ou false s'ils sont differents
     */

    public boolean paramEquals(Param param) {
        //comparaison des noms
        if (!m_name.equals(param.getName()))
            return false;
        
        //comparaison des valeurs
        if (m_currentValues==null && param.getValues()!=null || m_currentValues!= null && param.getValues()==null)
            return false;
        // Both sides null counts as equal. Exactly one null was rejected above.
        if (m_currentValues==null && param.getValues()==null)
            return true;        
        if (m_currentValues.length != param.getValues().length)
            return false;
        
        // Membership is checked in both directions. Duplicates are not counted, so {a,a,b} and
        // {a,b,b} compare equal.
        for (int i=0; i<m_currentValues.length;  i++) {
            boolean found = false;
            for (int j=0; j<param.getValues().length; j++) {
                if (m_currentValues[i].equals(param.getValues()[j])) {
                    found=true;
                    break;
                }               
            }            
            if (!found) return false;
        }
        
        for (int i=0; i<param.getValues().length;  i++) {
            boolean found = false;
            for (int j=0; j<m_currentValues.length; j++) {
                if (param.getValues()[i].equals(m_currentValues[j])) {
                    found=true;
                    break;
                }               
            }            
            if (!found) return false;
        }
        
        return true;
    }
}
