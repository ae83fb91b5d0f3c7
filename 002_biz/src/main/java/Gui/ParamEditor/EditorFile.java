/*
 * Lets the user pick a file path for a parameter from a tree cell editor. initialize stores the
 * parameter, bundle and tree and at once opens a file chooser; the panel itself holds no input
 * components. The chooser starts at the parameter's current file when that file's directory
 * exists. Otherwise it starts at the input document linked to the first selected DAS item, and
 * filters by that file's extension. An approved choice is made canonical, given the expected
 * extension and written to the parameter, and afterwards tree editing is stopped and the model
 * reloaded.
 */
package Gui.ParamEditor;

import BO.DAS.IDASTreeItem;
import BO.HelperObjects.DocFileFilter;
import BO.ParamManager.IParamDescription;
import BO.ParamManager.IParamEditor;

import Gui.DAS.IDAS;
import Gui.Frm.FrameworkBase;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

public class EditorFile extends JPanel implements IParamEditor {
	IParamDescription param;
	ResourceBundle resources;
	JTree tree;
	IDAS dasCallback;

	public EditorFile(IDAS dasCallback){
		this.dasCallback = dasCallback;
	}

	/**
	 * Returns the same instance, so the cells this editor serves share its fields.
	 */
	public IParamEditor createClone() {
		return this;
	}

	public JComponent getEditorComponent() {
		return this;
	}

	public void initialize(IParamDescription param, ResourceBundle resources, JTree tree){
		this.param = param;
		this.resources = resources;
		this.tree = tree;
		chooseFile();
	}

  private void chooseFile(){

		// Reads the first current value as a path, so the parameter needs at least one current
		// value when the editor opens.
		File file = new File(param.getCurrentValues()[0].getInternalName());
		JFileChooser chooser;
		String ext = "";
		if ((file != null) && (file.getParentFile() != null) && (file.getParentFile().exists()) && (file.getParent()!=null)){
			// file name is given and its directory exists
			chooser = new JFileChooser(file.getParent());
			chooser.setSelectedFile(file);
			DocFileFilter filter = new DocFileFilter();
			int idx = file.getName().lastIndexOf('.');
			// The extension is the text after the last '.' of the file name, e.g. "a/b/report.doc" gives "doc".
			// Without a dot in the file name, no extension is used.
			ext = (idx == -1) ? "" : file.getName().substring(idx + 1);
			if (ext.length() > 0){
				filter.addExtension(ext);
				filter.setDescription(ext.toUpperCase() + " document files");
				chooser.setFileFilter(filter);
			}
		}
		else{
			String startDir = ".";
			DocFileFilter filter = new DocFileFilter();
			// try to get the directory and the extension of the selected document
			IDASTreeItem[] sel = dasCallback.getSelection();
			if ((sel != null) && (sel.length > 0)){
				// The "INPUT" satellite link gives the start directory only if that file exists,
				// but its extension feeds the filter even when the file does not exist.
				String srcDoc = sel[0].getSatelliteLink("INPUT");
				if (srcDoc != null){
					File srcFile = new File(srcDoc);
					if (srcFile.exists()){
						startDir = srcFile.getParent();
					}

					int idx = srcFile.getName().lastIndexOf('.');
					ext = (idx == -1) ? "" : srcFile.getName().substring(idx + 1);
					if (ext.length() > 0){
						filter.addExtension(ext);
						filter.setDescription(ext.toUpperCase() + " document files");
					}
				}
			}
			chooser = new JFileChooser(startDir);
			chooser.setFileFilter(filter);
		}

		chooser.setDialogTitle(resources.getString(param.getReadableNameResourceId()));
		int returnVal = chooser.showOpenDialog(FrameworkBase.getTheFramework());

		String path=null;
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			try {
          		path = chooser.getSelectedFile().getCanonicalPath();

          		int idx = path.lastIndexOf('.');
          		// Example with ext "doc": a chosen "report" becomes "report.doc" and "report.txt"
          		// becomes "report.txt.doc", while "REPORT.DOC" is kept because the comparison
          		// ignores case.
          		if ((ext.length() > 0) && ((idx == -1) || (!path.substring(idx + 1).equalsIgnoreCase(ext)))){ // filename has no extension or different -> add assumed extension
          			path += "." + ext;
          		}

          		String[] values = new String[1];
          		values[0]=path;

          		// Any exception here, including one from getCanonicalPath or from the constraint
          		// check, is only printed, and the code after the try still closes the editor and
          		// reloads the tree model.
          		param.setCurrentValues(values, true);
	          	param.checkConstraints();
			}
			catch (Exception e) {System.out.println("error: "+e.getMessage());e.printStackTrace();}
		}
		// hide the editor
		tree.stopEditing();
		((DefaultTreeModel) tree.getModel()).reload();
	}

	public void deinitialize() {
	}

	public void addActionListener(ActionListener listener) {}
	public void localeChanged(ResourceBundle resources) {}
  	public KeyListener getKeyListener(){return null;}
}
