package BO.DAS;

import BO.HelperObjects.FileFormatIdentifier;
import BO.MATTException;
import BO.ParamManager.IParamChangedListener;
import BO.ParamManager.IParamDescription;
import BO.ParamManager.Param;
import BO.ParamManager.ParamException;
import BO.ParamManager.ParamManager;
import BO.ParamManager.ParamValue;

import Gui.Frm.FrameworkBase;
import Gui.MTSettings.MTPanel;
import Gui.OperationArea.OperationArea;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A document keeps its own translation parameters, which take precedence over the values held by
 * ParamManager.
 */
public class DASDocument extends DASDocTemplate implements IParamChangedListener {
    /**
     * A relative path, so the icons are looked up under the working directory.
     */
    static String path = "images" + System.getProperty("file.separator");
    static ImageIcon iconTxt01 = new ImageIcon(path + "DAS_txt01.gif");
    static ImageIcon iconTxt02 = new ImageIcon(path + "DAS_txt02.gif");
    static ImageIcon iconTxt01Gray = new ImageIcon(path
            + "DAS_txt01_gray.gif");
    static ImageIcon iconTxt02Gray = new ImageIcon(path
            + "DAS_txt02_gray.gif");
    static ImageIcon iconRtf01 = new ImageIcon(path + "DAS_rtf01.gif");
    static ImageIcon iconRtf02 = new ImageIcon(path + "DAS_rtf02.gif");
    static ImageIcon iconRtf01Gray = new ImageIcon(path + "DAS_rtf01_gray.gif");
    static ImageIcon iconRtf02Gray = new ImageIcon(path + "DAS_rtf02_gray.gif");
    static ImageIcon iconHtml01 = new ImageIcon(path + "DAS_html01.gif");
    static ImageIcon iconHtml02 = new ImageIcon(path + "DAS_html02.gif");
    static ImageIcon iconHtml01Gray = new ImageIcon(path + "DAS_html01_gray.gif");
    static ImageIcon iconHtml02Gray = new ImageIcon(path + "DAS_html02_gray.gif");
    static ImageIcon iconPdf01 = new ImageIcon(path + "DAS_pdf01.gif");
    static ImageIcon iconPdf02 = new ImageIcon(path + "DAS_pdf02.gif");
    static ImageIcon iconPdf01Gray = new ImageIcon(path + "DAS_pdf01_gray.gif");
    static ImageIcon iconPdf02Gray = new ImageIcon(path + "DAS_pdf02_gray.gif");
    static ImageIcon iconLmi01 = new ImageIcon(path + "DAS_lmi01.gif");
    static ImageIcon iconLmi02 = new ImageIcon(path + "DAS_lmi02.gif");
    static ImageIcon iconLmi01Gray = new ImageIcon(path + "DAS_lmi01_gray.gif");
    static ImageIcon iconLmi02Gray = new ImageIcon(path + "DAS_lmi02_gray.gif");
    static ImageIcon iconScratchpad = new ImageIcon(path + "DAS_Scratchpad.gif");

    /*
     * Map that holds translation parameters specific for the current document
     */
    private HashMap m_translationParameter = new HashMap();

    /**
     * Konstruktor
     * 
     * @param typeName
     *                   Dokumenttyp wie in TemplateManager spezifiziert.
     */
    protected DASDocument(String typeName, boolean persistent) {
        super(typeName, persistent, false);
    }

    /**
     * Methode liefert den Namen des Dokuments.
     */
    public String getDisplayName() {
        return m_name;
    }

    /*
     * Regenerate the target file parameter.
     */
    public void setTargetFile() {
        if (this != null) {
            Param param = getAttribute("TRANSLATION_DIRECTION");
            String origName = getSatelliteLink("INPUT");

            // Nothing changes unless both a translation direction and an INPUT link exist.
            if ((param != null) && (origName != null)) {
                try {
                    // The first direction value is turned into its short form, and the target name
                    // is derived from the INPUT link and that form.
                    String langDir = ParamManager
                            .longTranDir2shortTranDir(param.getValues()[0]);
                    String tgtName = FileFormatIdentifier
                            .generateTargetFileName(origName, langDir);
                    setAttributeValues("TARGET_FILE", new String[] { tgtName });
                } catch (Exception e) {
                    System.err.println("get short lang dir exception: "
                            + e.getMessage());
                    e.printStackTrace(System.err);
                }
            }
        }
    }

    /*
     * This method will be called, if any parameter was changed in the gui
     * Wenn SourceLanguage oder TargetLanguage gendert wird, werden die Werte der
     * Parameter fuer das Memory, die Subject Areas und die Customer Settings in
     * Abhaengigkeit von den edierten Sprachen gesetzt.
     */
    public void parameterChanged(Param parameter) {
        // The previous value must be read before the put below, or the comparison on the following
        // lines would compare the new parameter with itself.
        Param oldParam = (Param) m_translationParameter.get(parameter
                .getName());

        // Speichere aktuellen Parameter in der Translation-Parameters-Map
        m_translationParameter.put(parameter.getName(), parameter);
        boolean paramChanged = oldParam == null || !oldParam.paramEquals(parameter);
        MTPanel mtPanel = (MTPanel) OperationArea
                .getTheOAPage("Gui.MTSettings.MTPanel");

        try {
            if (parameter.getName().equals("TRANSLATION_DIRECTION")) {

                if (mtPanel != null) {
                    // get dependent settings parameters
                    Param subjAreaParam = (Param) m_translationParameter
                            .get("SUBJECT_AREAS");
                    Param custSettParam = (Param) m_translationParameter
                            .get("CUSTOMER_SETTING");
                    Param prodSettParam = (Param) m_translationParameter
                            .get("PRODUCT_SETTING");
                    Param memModulParam = (Param) m_translationParameter
                            .get("MEMORY_MODULES");
                    Param namerCatParam = (Param) m_translationParameter
                            .get("NAMER_CATEGORIES");
                    Param targFileParam = (Param) m_translationParameter
                            .get("TARGET_FILE");

                    // refresh dependent settings
                    mtPanel.refreshLangDirDependentSettings();

                    // If the stored direction equals the new one, the captured values are
                    // restored. Otherwise the target file name is regenerated and the memory
                    // modules may be preset.
                    if (!paramChanged) {
                        // set dependent settings parameters
                        if (subjAreaParam != null)
                            setAttributeValues("SUBJECT_AREAS", subjAreaParam
                                    .getValues());
                        if (custSettParam != null)
                            setAttributeValues("CUSTOMER_SETTING", custSettParam
                                    .getValues());
                        if (prodSettParam != null)
                            setAttributeValues("PRODUCT_SETTING", prodSettParam
                                    .getValues());
                        if (memModulParam != null)
                            setAttributeValues("MEMORY_MODULES", memModulParam
                                    .getValues());
                        if (namerCatParam != null)
                            setAttributeValues("NAMER_CATEGORIES", namerCatParam
                                    .getValues());
                        if (targFileParam != null)
                            setAttributeValues("TARGET_FILE", targFileParam
                                    .getValues());
                    } else {
                        // Set target file parameter
                        setTargetFile();
                        // preset memory modules parameter if its not set
                        IParamDescription pd = mtPanel.getModel()
                                .getParameter("MEMORY_MODULES");

                        // Memory modules count as available only when there is at least one
                        // possible value and the first one is not null. Otherwise TM_USE is
                        // switched off in the panel.
                        if (pd != null && pd.getPossibleValues() != null
                                && pd.getPossibleValues().length != 0
                                && pd.getPossibleValues()[0] != null) {

                            // Defaults are applied only when nothing is selected yet, so an
                            // existing memory module selection survives a change of direction.
                            if (pd.getCurrentValues() == null
                                    || pd.getCurrentValues().length == 0) {
                                ParamValue[] params = pd.getDefaultValues();
                                String[] curVals = new String[params.length];

                                // The defaults are turned into their internal names because
                                // setCurrentValues takes strings.
                                for (int i = 0; i < params.length; ++i) {
                                    curVals[i] = params[i].getInternalName();
                                }

                                pd.setCurrentValues(curVals, true);
                            }
                        } else {
                            // no memory at all check if TM tab can be switchef
                            // off
                            pd = mtPanel.getModel().getParameter("TM_USE");

                            if (pd != null)
                                pd.setCurrentValues(new String[] { "false" },
                                        true);
                        }
                    }
                }

                // toString returns m_name, so this matches the document's name.
                if (toString().equals("Scratchpad")) {
                    FrameworkBase.getTheFramework()
                            .notifyScratchpadAboutSettings();
                }
            } else if (parameter.getName().equals("ENGINE_HOST")
                    && parameter.getValues() != null) {
                // Only the first value is used as the engine name. The null check covers the
                // array, not its elements.
                FrameworkBase.getTheFramework().setActiveEngineName(
                        parameter.getValues()[0]);

                if (FrameworkBase.getTheFramework().useDTS()
                        && FrameworkBase.getTheFramework().useMTE()
                        && mtPanel != null) {
                    // engine changed update memory modules
                    mtPanel.refreshMemoryModules();
                }
            } else if (parameter.getName().equals("MEMORY_MODULES")) {
                if (mtPanel != null) {
                    IParamDescription pd = mtPanel.getModel().getParameter(
                            "MEMORY_MODULES");

                    if (pd == null || pd.getPossibleValues() == null
                            || pd.getPossibleValues().length == 0
                            || pd.getPossibleValues()[0] == null) {
                        // no memory at all check if TM tab can be switchef off
                        pd = mtPanel.getModel().getParameter("TM_USE");

                        if (pd != null) {
                            pd.setCurrentValues(new String[] { "false" }, true);
                            // The value is set in both the panel model and this document's map so
                            // that the two agree.
                            setAttributeValues("TM_USE", new String[] { "false" });
                        }
                    }
                }
            } else if (parameter.getName().equals("TM_USE")
                    && parameter.getValues() != null
                    && parameter.getValues()[0].compareToIgnoreCase("true") == 0) {
                if (mtPanel != null) {
                    IParamDescription pd = mtPanel.getModel().getParameter(
                            "MEMORY_MODULES");

                    if (pd == null || pd.getPossibleValues() == null
                            || pd.getPossibleValues().length == 0
                            || pd.getPossibleValues()[0] == null) {
                        // no memory at all check if TM tab can be switchef off
                        pd = mtPanel.getModel().getParameter("TM_USE");

                        if (pd != null) {
                            pd.setCurrentValues(new String[] { "false" }, true);
                            setAttributeValues("TM_USE", new String[] { "false" });

                            // The error is shown only after TM_USE has been forced back to false.
                            FrameworkBase.getTheFramework().errorMessageId(
                                    "IDS_CANNOT_USE_TM");
                        }
                    } else {
                        // use the default values for memory modules selection
                        ParamValue[] params = pd.getDefaultValues();
                        String[] curVals = new String[params.length];

                        for (int i = 0; i < params.length; ++i) {
                            curVals[i] = params[i].getInternalName();
                        }

                        pd.setCurrentValues(curVals, true);
                        // Turning TM on replaces any earlier memory module selection with the
                        // defaults, in both the panel and this document.
                        setAttributeValues("MEMORY_MODULES", curVals);
                    }
                }
            } else if (parameter.getName().equals("NAMER")
                    && parameter.getValues() != null
                    && parameter.getValues()[0].compareToIgnoreCase("true") == 0) {
                if (mtPanel != null) {
                    IParamDescription pd = mtPanel.getModel().getParameter(
                            "NAMER_CATEGORIES");

                    // The namer is forced off only when the framework uses it and no namer
                    // category is available.
                    if (FrameworkBase.getTheFramework().useNamer()) {
                        if (pd == null || pd.getPossibleValues() == null
                                || pd.getPossibleValues().length == 0
                                || pd.getPossibleValues()[0] == null) {
                            // no namer categories at all, switch namer off
                            pd = mtPanel.getModel().getParameter("NAMER");

                            if (pd != null) {
                                pd
                                        .setCurrentValues(
                                                new String[] { "false" }, true);
                                setAttributeValues("NAMER",
                                        new String[] { "false" });

                                FrameworkBase.getTheFramework()
                                        .errorMessageId("IDS_CANNOT_USE_NAMER");
                            }
                        }
                    }
                }
            }

            // This runs after every branch, so the panel always shows the parameter that was just
            // changed.
            if (mtPanel != null) {
                IParamDescription paramDesc = mtPanel.getModel().getParameter(
                        parameter.getName());
                mtPanel.refreshParameter(paramDesc);
            }
        } catch (ParamException e) {
            // A ParamException stops the remaining updates but is not passed on to the caller.
            System.out.println("incorrect parameter"); // TODO Exception handling
            e.printStackTrace();
        }
    }

    /**
     * Methode liefert den Dokumentnamen.
     * 
     * @return String
     */
    public String toString() {
        return m_name;
    }

    /**
     * Methode setzt den Link auf ein Satellite.
     * 
     * @param satelliteType
     *                   Typ des Satellites dem der Link hinzugefuegt werden
     *                   soll
     * @param link
     *                   URL
     * @exception MATTException
     *                       Satellite vom angegebenen Typ ist nicht in
     *                       Satelliteliste vorhanden.
     */
    public void setSatelliteLink(String satelliteType, String link)
            throws MATTException {
        Iterator iter = m_satellites.iterator();
        String availableSatellites = new String();
        while (iter.hasNext()) {
            _Satellite satellite = (_Satellite) iter.next();
            availableSatellites += "\n " + satellite.getType();

            // Satellite types match here ignoring case, and only the first match is updated.
            if (satelliteType.compareToIgnoreCase(satellite.getType()) == 0) {
                satellite.setLink(link);

                // Linking the primary satellite also renames the document to the link; clearing
                // the link (a vanished input file) keeps the name.
                if (satellite.isPrimarySatellite() && link != null) {
                    this.setName(link);

                }

                return;
            }
        }

        // The message lists every known type, each on its own line, to show what would have
        // matched.
        throw new MATTException("" + "can't set link: unknown satellite type: "
                + satelliteType + availableSatellites);
    }

    /**
     * Methode prueft ob das Dokument ein Satellite hinter dem angegebenen Typ
     * besitzt.
     * 
     * @param satelliteType
     *                   Typ des Satellites
     * @return boolean <CODE>true</CODE> wenn Dokument das Satellite besitzt.
     */
    public boolean canImport(String satelliteType) {
        Iterator iter = m_satellites.iterator();

        while (iter.hasNext()) {
            _Satellite satellite = (_Satellite) iter.next();

            // Matching here ignores case, unlike existsSatelliteLink and getSatelliteLink, which
            // need an exact match.
            if (satelliteType.compareToIgnoreCase(satellite.getType()) == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Methode prueft ob Dokument einen Link hinter dem angegebenen Satellite
     * Typ besitzt.
     * 
     * @param satelliteType
     *                   Typ des Satellites
     * @return boolean <CODE>true</CODE> wenn Dokument einen Link zum
     *              angegebene Satellite besitzt.
     */
    public boolean existsSatelliteLink(String satelliteType) {
        Iterator iter = m_satellites.iterator();

        while (iter.hasNext()) {
            _Satellite satellite = (_Satellite) iter.next();

            // Exact, case-sensitive match. The first satellite with this type decides the result.
            if (satelliteType.equals(satellite.getType())) {
                return satellite.existsLink(this);
            }
        }

        return false;
    }

    /**
     * Methode liefert Link hinter dem angegebenen Satellite Typ.
     * 
     * @param satelliteType
     *                   Typ des Satellites
     * @return String Link oder <CODE>null</CODE> wenn kein Satellite des
     *              angegebenen Typs vorhanden.
     */
    public String getSatelliteLink(String satelliteType) {
        Iterator iter = m_satellites.iterator();

        while (iter.hasNext()) {
            _Satellite satellite = (_Satellite) iter.next();

            // Like setSatelliteLink and canImport, this lookup ignores case. Returns null when no
            // satellite has this type.
            if (satelliteType.equalsIgnoreCase(satellite.getType())) {

                return satellite.generateLink(this);
            }
        }

        return null;
    }

    /**
     * Method to get the current translation attributes of the given document.
     * 
     * @return attributes of the document
     */
    public Param[] getAttributes() {
        // Returns null, not an empty array, when no ParamManager instance exists.
        if (ParamManager.getInstanceNoCreate() == null)
            return null;

        Param[] parameter = ParamManager.getInstanceNoCreate()
                .getCurrentParameters();

        // Here we have the default parameter settings, refresh them:
        for (int i = 0; i < parameter.length; i++) {
            String name = parameter[i].getName();

            // Per-document values replace entries of the same name. Names that ParamManager does
            // not know are not added.
            if (m_translationParameter.containsKey(name)) {
                parameter[i] = (Param) m_translationParameter.get(name);
            }
        }

        return parameter;
    }

    /**
     * Method to get the current value of a given attribute.
     * 
     * @param attribute
     *                   the name of the attribute
     * @return the parameter of the attribute
     */
    public Param getAttribute(String attribute) {
        // A value stored in the document wins over ParamManager. Names there are compared
        // case-sensitively.
        if (m_translationParameter.containsKey(attribute)) {
            return (Param) m_translationParameter.get(attribute);
        }

        if (ParamManager.getInstanceNoCreate() == null)
            return null;

        Param[] parameters = ParamManager.getInstanceNoCreate()
                .getCurrentParameters();

        for (int i = 0; i < parameters.length; i++) {
            if (parameters[i].getName().compareTo(attribute) == 0) {
                return parameters[i];
            }
        }

        return null;
    }

    /**
     * Method sets the values of the given attribute.
     * 
     * @param attribute
     *                   The name of the attribute.
     * @param values
     *                   The new attribute values.
     */
    public void setAttributeValues(String attribute, String[] values) {
        // Each call stores a new Param that replaces any earlier one. It does not trigger
        // parameterChanged.
        m_translationParameter.put(attribute, new Param(attribute, values));
    }

    /**
     * Methode loescht die Dateien aller Satellites ausser INPUT und LMI und
     * setzt deren Links zurueck.
     */
    public void reset() {
        Iterator iter = m_satellites.iterator();

        while (iter.hasNext()) {
            _Satellite satellite = (_Satellite) iter.next();

            // INPUT and LMI satellites, matched ignoring case, keep their files and links.
            if (satellite.getType().compareToIgnoreCase("INPUT") != 0
                    && satellite.getType().compareToIgnoreCase("LMI") != 0) {
                String link = satellite.getLink();

                if (link != null) {
                    File file = new File(link);
                    // The delete result is not checked. The link is cleared even if the file
                    // remains.
                    file.delete();
                }

                satellite.setLink(null);
            }
        }
    }

    /**
     * Get the document type.
     * 
     * @return document type.
     */
    public String getTypeName() {
        return m_typeName;
    }

    /* Return the document icon */
    public Icon getIcon(boolean expanded) {
        Icon result = null;
        String filename = getSatelliteLink("INPUT");
        byte filetype = 0;

        // Get the type of the file
        if (filename != null) {
            filetype = FileFormatIdentifier.getFileType(filename);
        }

        // The Scratchpad check comes first, so a scratchpad gets its own icon whatever its input
        // file type.
        if (((m_name != null) && m_name.equals("Scratchpad"))
                || ((subtype != null) && subtype.equals("Scratchpad"))) {
            result = iconScratchpad;
        } else if (filetype != 0) {
            switch (filetype) {
            // Each case picks the gray variant during workflow processing, and 01 or 02 depending
            // on isReset.
            case 1:

                if (isWorkflowProcessing()) {

                    // Workflow processing
                    result = isReset() ? iconTxt01Gray : iconTxt02Gray;
                } else {
                    result = isReset() ? iconTxt01 : iconTxt02;
                }
                break;
            case 2:

                if (isWorkflowProcessing()) {

                    // Workflow processing
                    result = isReset() ? iconHtml01Gray : iconHtml02Gray;
                } else {
                    result = isReset() ? iconHtml01 : iconHtml02;
                }
                break;
            case 3:

                if (isWorkflowProcessing()) {

                    // Workflow processing
                    result = isReset() ? iconRtf01Gray : iconRtf02Gray;
                } else {
                    result = isReset() ? iconRtf01 : iconRtf02;
                }
                break;
            case 4:

                if (isWorkflowProcessing()) {

                    // Workflow processing
                    result = isReset() ? iconPdf01Gray : iconPdf02Gray;
                } else {
                    result = isReset() ? iconPdf01 : iconPdf02;
                }
                break;
            // Any other nonzero type leaves the result null.
            default:
                break;

            }
        } else {
            result = super.getIcon(expanded);
        }

        return result;
    }

    /** Prints document info to console. */
    public void dump() {
        System.out.println("DASDocument: type = " + m_typeName + " name = "
                + m_name);
        System.out.println(" satellites:");

        Iterator iter = m_satellites.iterator();

        while (iter.hasNext()) {
            System.out.print(" ");
            _Satellite satellite = (_Satellite) iter.next();
            satellite.dump();
        }
    }
}
