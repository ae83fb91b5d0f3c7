package BO.DAS;

import BO.ParamManager.IParamChangedListener;
import BO.ParamManager.Param;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The DASTMDirectory is simply a container for other folders or documents. It
 * can be inserted in the tree to store some DAS documents or folders as a
 * directory does.
 */
public class DASTMDirectory extends DASDocTemplate implements
    IParamChangedListener {
  private String name;

  /**
   * constructor for the folder object.
   */
  public DASTMDirectory(String folderName, boolean persistent) {
    // The type name passed here is what getTypeName returns for every directory.
    super("DASTMDirectory", persistent, true);
    name = folderName;
  }

  /**
   * returns the name that needs to be displayed as tree item for the DAS
   * Directory.
   */
  public String getDisplayName() {
    return name;
  }

  /**
   * forwards the changed parameter to the children that listen for parameter
   * changes.
   */
  public void parameterChanged(Param parameter) {
    // Only children that implement IParamChangedListener receive the parameter. Other children
    // fail the cast and are skipped.
    for (Enumeration enumeration = children(); enumeration.hasMoreElements();) {
      try {
        ((IParamChangedListener) enumeration.nextElement())
            .parameterChanged(parameter);
      } catch (ClassCastException e) {
      }
    }
  }

  public String toString() {
    return name;
  }

  public boolean canImport(String satelliteType) {
    // This folder refuses every satellite type, so no file can be imported into it.
    return false;
  }

  public void setName(String newName) {
    name = newName;
  }

  public String getTypeName() {
    return m_typeName;
  }

  public Param getAttribute(String key) {
    // A directory has no attributes, so every key yields null.
    return null;
  }

  public void dump() {
    System.out.println("DASTMDirectory: type = " + m_typeName + " name = "
        + name);
    System.out.println(" satellites:");
    for (Iterator iter = m_satellites.iterator(); iter.hasNext();) {
      System.out.print(" ");
      ((_Satellite) iter.next()).dump();
    }
  }

  public Icon getIcon(boolean open) {
    String path = "images";
    path = path + System.getProperty("file.separator");
    // The icon follows the open state, and its path is relative to the working directory.
    path = path + (open ? "DAS_dir_open.gif" : "DAS_dir_closed.gif");
    return new ImageIcon(path);
  }
}
