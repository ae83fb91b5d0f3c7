package BO.ParamManager;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Forces the target parameter to one fixed value when the attachee value is selected.
 */
public class ParamConstraintConstant implements IParamConstraint {
    private IParamDescription   m_param;
    private String              m_value;
    private String				m_attachee;

	// constructeur de la classe
    // parametres:
    //	param: parametre associe a la contrainte
    //	value: nom interne de la valeur prise par le parametre associe a cette contrainte
    //	
    // retour:
    //	-
    public ParamConstraintConstant(String attachee, IParamDescription param, String value)
            throws ParamException {
        super();
        if (param == null)      throw new ParamException("ParamConstraintConstant.constructor - invalid parameter: param = null");
        if (value == null)      throw new ParamException("ParamConstraintConstant.constructor - invalid parameter: value = null");
        if (attachee == null)   throw new ParamException("ParamConstraintConstant.constructor - invalid parameter: attachee = null");
        m_param = param;
        m_value = value;
        m_attachee = attachee;
    }
    
    // fonction d'application de la contrainte
    //	parametres: 
    //		internalNameAttachee: nom interne du parametre qui conditionne l'application de la contrainte
    //							  null contrainte appliquee inconditionnellement
    //	
    //	retour:
    //		-
    public void executeConstraint(String internalNameAttachee) throws ParamException {
    	// A null attachee applies unconditionally and passes null values to the target.
    	if (internalNameAttachee == null) {
    		m_param.setCurrentValues(null, true);
    	}
    	else if (internalNameAttachee.compareTo(m_attachee) == 0) {
    		String[] values = new String[1];
    		values[0] = m_value;
            m_param.setCurrentValues(values, true);
        }
    }
    
    // fonction de creation d'une contrainte "complementaire"
    //	parametres: 
    //		-
    //	
    //	retour:
    //		la contrainte "complementaire"
    public IParamConstraint createComplement() throws ParamException {
    	// This constraint has no reverse form.
    	throw new ParamException("invalid function call: ParamConstraintConstant cannot create a complement");
    }

    public void dump(FileWriter file, String internalNameAttachee) throws IOException {
    	// Dumps only for the matching attachee. The argument must not be null.
    	if (internalNameAttachee.compareTo(m_attachee) == 0) {
    		m_param.dump(file);
    	}
    }
}
