package BO.ParamManager;

import java.util.Iterator;

/**
 * Single-valued parameter held as plain strings, not as indices into possible values.
 */
public class ParamFile extends ParamImpl {
    String defVal;
    String curVal;

    public ParamFile(
        boolean bEnabled, String internalName, String resourceId,
        String defVal, String curVal, IParamEditor editor)
                throws ParamException {
        super(bEnabled, false, internalName, editor);
        m_readableNameResourceId = resourceId;
        this.defVal = defVal;
        this.curVal = curVal;
    }
    
    // fonction de recuperation du type du parametre
    //	parametres:
    //		-
    //	valeur renvoyee:
    //		le type du parametre
    public int  getSubType() {
        // Subtype 2 identifies this parameter kind.
        return 2;
    }

    // fonction d'affectation de la valeur du parametre
    //	parametres:
    //		values: valeurs a affecter au parametre
    //		detectChange: indique que l'affectation de la valeur a ou n'a pas ete declenchee par une action utilisateur
    //
    //	valeur renvoyee:
    //		-
    public void setCurrentValues(String[] values, boolean detectChange)
            throws ParamException {
        // Exactly one value is accepted. Both errors throw before any state changes.
        if ((values == null)||(values.length < 1)) {
            throw new ParamException("ParamNumber.setCurrentValues(): invalid parameter (values = null or values.length = 0)");
        }

        if (values.length > 1) {
            throw new ParamException("ParamNumber.setCurrentValues(): cannot set multiple curVal values");
        }
        
        boolean changeDetected = false;
        if (!curVal.equals(values[0])) {
            curVal = values[0];
            changeDetected = true;
        }

        // Listeners are notified only for a real change when detectChange is set.
        if (detectChange && changeDetected) {
            fireParamChanged();
        }
    }
    
    // fonction de verification de la presence de contraintes
    // parametres: 
    //	-
    //	
    // retour:
    //	-
    public void checkConstraints() throws ParamException {
        ParamValue[] curValValues = getCurrentValues();

        // Every constraint is run once for each current value, keyed by its internal name. Here
        // that always means once per constraint.
        if ((m_constraints != null)&&(curValValues != null)) {
            for (int i = 0; i < curValValues.length; i++) {
                for (int k = 0; k < m_constraints.length; k++) {
                    m_constraints[k].executeConstraint(curValValues[i].getInternalName());
                }
            }
        }

        // Dependent parameters re-run their conditional constraints after the direct ones.
        if (m_conditionalConstraints != null) {
			Iterator 	iter = m_conditionalConstraints.iterator();
			while (iter.hasNext() == true) {
				IParamDescription param = (IParamDescription)iter.next();
				param.executeConditionalConstraints();
			}
        }
    }
    
	//get the default values
	public ParamValue[] getDefaultValues() {
		// A fresh one-element array on each call, with no readable name.
		ParamValue[] defValValues = new ParamValue[1];
		defValValues[0] = new ParamValue(defVal, null, null);
		return defValValues;
	}

	//get the current values
	public ParamValue[] getCurrentValues() {
		ParamValue[] curValValues = new ParamValue[1];
		curValValues[0] = new ParamValue(curVal, null, null);
		return curValValues;
	}

    //get the example
    public String getExample(String value) {
        return null;
    }

}
