package BO.ParamManager;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Copies the source parameter's current values onto the target. The complement runs the same copy
 * in the opposite direction.
 */
public class ParamConstraintSource implements IParamConstraint {
    private IParamDescription   m_param;
    private IParamDescription   m_source;
    private String				m_resourceId;
    private String				m_resourceIdReverse;

    // constructeur de la classe
    // parametres:
    //	param: parametre associe a la contrainte
    //	source: parametre source
    //	
    // retour:
    //	-
    public ParamConstraintSource(
        IParamDescription param, IParamDescription source, String resourceId,
        String resourceIdReverse) throws ParamException {
        super();
        if (param == null)      throw new ParamException("ParamConstraintSource.constructor - invalid parameter: param = null");
        if (source == null)     throw new ParamException("ParamConstraintSource.constructor - invalid parameter: source = null");
        m_param = param;
        m_source = source;
        m_resourceId = resourceId;
        m_resourceIdReverse = resourceIdReverse;
    }
    
    // fonction d'application de la contrainte
    //	parametres: 
    //		internalNameAttachee: nom interne du parametre qui conditionne l'application de la contrainte
    //							  null contrainte appliquee inconditionnellement
    //	
    //	retour:
    //		-
    public void executeConstraint(String internalNameAttachee) throws ParamException {
        // Runs when forced with null, or when the attachee is the source's own internal name.
        if ((internalNameAttachee == null)||
            (internalNameAttachee.compareTo(m_source.getInternalName()) == 0)) {
            ParamValue[] values = m_source.getCurrentValues();
            String[] internalNames = new String[values.length];

            for (int i = 0; i < values.length; i++) {
                internalNames[i] = values[i].getInternalName();
            }

            // The message is shown before the values are set.
            ParamManager.getInstanceNoCreate().getGuiCallback().showMessage(m_resourceId);
            m_param.setCurrentValues(internalNames, true);
        }
    }
    
    // fonction de creation d'une contrainte "complementaire"
    //	parametres: 
    //		-
    //	
    //	retour:
    //		la contrainte "complementaire"
    public IParamConstraint createComplement() throws ParamException {
        // Swaps the two parameters and the two message ids.
        return new ParamConstraintSource(
            m_source, m_param, m_resourceIdReverse, m_resourceId);
    }

    /**
     * Dumps regardless of the attachee.
     */
    public void dump(FileWriter file, String internalNameAttachee) throws IOException {
    	m_param.dump(file);
    }
}
