/*
 * Shows two parallel lists of text segments side by side. Row i of the left model and row i of the
 * right model form one aligned pair, and an empty string marks a side with no text. The user
 * merges, splits, inserts, deletes and edits rows, then hands both models back to the owning AE
 * window. buildGui must run before anything reads m_resources, because it loads the bundle through
 * setLocale and then labels the buttons. Buttons reach their handlers through actionPerformed, and
 * mouse adapters route list, scrollbar and bar events to the package-private handlers at the end.
 */
package Gui.AE;

import Gui.Frm.FrameworkBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.ToolTipManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class AlignmentEditor extends JPanel implements ActionListener
{
  private ResourceBundle   m_resources;
  /**
   * Supplies the size used for the initial pane dimensions, parents every dialog, and receives the
   * final models and the acceptance flag.
   */
  private AE AE1;
  /**
   * Language values handed to the lists and to EditDialog; they stay empty until setLeftListModel
   * and setRightListModel run.
   */
  String srcLang = "";
  String tgtLang = "";
  JSplitPane jSplitPane1 = new JSplitPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  JScrollPane jScrollPane1 = new JScrollPane();

	/**
	 * Rows pair up by index across the two models, and an empty string stands for a missing side
	 * of a pair; graphBar is built on these same two models.
	 */
	DefaultListModel leftListModel = new DefaultListModel();
	DefaultListModel rightListModel = new DefaultListModel();

  JTipList leftList = new JTipList(leftListModel);
  JTipList rightList = new JTipList(rightListModel);
  /**
   * Both renderers are shared by the two lists; showWrap switches between them, and m_wrapped
   * records which one is installed.
   */
  MultiLineCellRenderer multiRend = new MultiLineCellRenderer(leftList,rightList);
  SingleLineCellRenderer singleRend = new SingleLineCellRenderer();
  JPanel jPanel1 = new JPanel();
  GraphicalBar graphBar;
  JToolBar jToolBar1 = new JToolBar();
  JButton jButtonCancel = new JButton();
  JButton jButtonNext= new JButton();
  JButton jButtonUnlink = new JButton();
  JButton jButtonInsert = new JButton();
  JButton jButtonDelete = new JButton();
  JButton jButtonLink = new JButton();
  JButton jButtonOk = new JButton();
  JButton jButtonPrevious = new JButton();
  JButton jButtonWrap = new JButton();
  boolean m_wrapped = false;
  JButton jButtonFind = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  MatteBorder border = new MatteBorder(2, 2, 2, 2, Color.black);
  EmptyBorder gap = new EmptyBorder(0, 3, 0, 3);
  // Overriden ActionListener.actionPerformed() method.
  public void actionPerformed(ActionEvent evt)
  {
    // Dispatches on the command strings assigned to the buttons in buildGui; a command not listed
    // here does nothing.
    if(evt.getActionCommand() == "ACTION_OK")
      showOkButtonDialog();
    else if(evt.getActionCommand() == "ACTION_CANCEL")
      showCancelButtonDialog();
    else if(evt.getActionCommand() == "ACTION_LINK")
      doLink();
    else if(evt.getActionCommand() == "ACTION_UNLINK")
      doUnlink();
    else if(evt.getActionCommand() == "ACTION_INSERT")
      doInsert();
    else if(evt.getActionCommand() == "ACTION_DELETE")
      doDelete();
    else if(evt.getActionCommand() == "ACTION_NEXT")
      showNext();
    else if(evt.getActionCommand() == "ACTION_PREVIOUS")
      showPrevious();
    else if(evt.getActionCommand() == "ACTION_WRAP")
      showWrap();
    else if(evt.getActionCommand() == "ACTION_FIND")
      doFind();
  }
  /**
   * Only stores the owner; no component is configured until buildGui runs.
   */
  public AlignmentEditor(AE AE1)
  {
    this.AE1 = AE1;
  }
  //Component initialization.
  public void buildGui()
  {
    try {
      // Loads m_resources for the framework's locale; this must come before loadMenuStrings at the
      // end and before any dialog handler reads a string.
      setLocale(FrameworkBase.getTheFramework().getLocale());

      this.setLayout(borderLayout1);

      leftList.setSelectedIndex(0);
      leftList.addMouseListener( new AlignmentEditor_mouseAdapter( this, "List", "left"));
      leftList.addMouseMotionListener( new AlignmentEditor_jScrollPane_mouseMotionAdapter(this, "List", "left"));
      rightList.setSelectedIndex(0);
      rightList.addMouseListener( new AlignmentEditor_mouseAdapter( this, "List", "right"));
      rightList.addMouseMotionListener( new AlignmentEditor_jScrollPane_mouseMotionAdapter(this, "List", "right"));
      leftList.setToolTipText("");
      rightList.setToolTipText("");
      leftList.setCellRenderer(singleRend);
      rightList.setCellRenderer(singleRend);
      leftList.setTheOtherList(rightList);
      rightList.setTheOtherList(leftList);
      
      // ToolTipManager is a single shared instance, so the 2-second initial delay and 60-second
      // dismiss delay apply to every component in the application, not only these lists.
      ToolTipManager tm = ToolTipManager.sharedInstance();
      tm.registerComponent(leftList);
      tm.registerComponent(rightList);
      tm.setInitialDelay(2000);
      tm.setDismissDelay(60000);

      // Each pane gets half the owner's width less 20 and the owner's height less 150, never under
      // 250 pixels; an 800x600 owner gives 380x450, a 400x300 owner gives 250x250.
      int width = Math.max(AE1.getSize().width/2 - 20, 250);
      int height = Math.max(AE1.getSize().height - 150, 250);
      // With no horizontal scrolling, long segments are cut at the pane edge unless wrap mode is
      // on.
      jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane1.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
      // The scrollbar adapters are tagged "ScrollBar" plus the side, the same which values the
      // jScrollPane_* handlers test when they copy one bar's value to the other.
      jScrollPane1.getVerticalScrollBar().addMouseListener(new AlignmentEditor_mouseAdapter(this, "ScrollBar", "left"));
      jScrollPane1.getVerticalScrollBar().addMouseMotionListener(new AlignmentEditor_jScrollPane_mouseMotionAdapter(this, "ScrollBar", "left"));
      jScrollPane1.setMinimumSize(new Dimension(width, height));
      jScrollPane1.setPreferredSize(new Dimension(width, height));

      jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane2.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
      jScrollPane2.getVerticalScrollBar().addMouseListener(new AlignmentEditor_mouseAdapter(this, "ScrollBar", "right"));
      jScrollPane2.getVerticalScrollBar().addMouseMotionListener(new AlignmentEditor_jScrollPane_mouseMotionAdapter(this, "ScrollBar", "right"));
      jScrollPane2.setMinimumSize(new Dimension(width, height));
      jScrollPane2.setPreferredSize(new Dimension(width, height));

      jPanel1.setLayout(borderLayout2);
      // All buttons share this sizing; only jButtonPrevious gets 20 pixels more in both limits.
      jButtonOk.setMaximumSize(new Dimension(265, 27));
      jButtonOk.setMinimumSize(new Dimension(65, 27));
      jButtonOk.setMargin(new Insets(2, 5, 2, 5));
      jButtonOk.addActionListener(this);
      jButtonOk.setActionCommand("ACTION_OK");
      jButtonCancel.setMaximumSize(new Dimension(265, 27));
      jButtonCancel.setMinimumSize(new Dimension(65, 27));
      jButtonCancel.setMargin(new Insets(2, 5, 2, 5));
      jButtonCancel.addActionListener(this);
      jButtonCancel.setActionCommand("ACTION_CANCEL");
      jButtonLink.setMaximumSize(new Dimension(265, 27));
      jButtonLink.setMinimumSize(new Dimension(65, 27));
      jButtonLink.setMargin(new Insets(2, 5, 2, 5));
      jButtonLink.addActionListener(this);
      jButtonLink.setActionCommand("ACTION_LINK");
      jButtonUnlink.setMaximumSize(new Dimension(265, 27));
      jButtonUnlink.setMinimumSize(new Dimension(65, 27));
      jButtonUnlink.setMargin(new Insets(2, 5, 2, 5));
      jButtonUnlink.addActionListener(this);
      jButtonUnlink.setActionCommand("ACTION_UNLINK");
      jButtonInsert.setMaximumSize(new Dimension(265, 27));
      jButtonInsert.setMinimumSize(new Dimension(65, 27));
      jButtonInsert.setMargin(new Insets(2, 5, 2, 5));
      jButtonInsert.addActionListener(this);
      jButtonInsert.setActionCommand("ACTION_INSERT");
      jButtonDelete.setMaximumSize(new Dimension(265, 27));
      jButtonDelete.setMinimumSize(new Dimension(65, 27));
      jButtonDelete.setMargin(new Insets(2, 5, 2, 5));
      jButtonDelete.addActionListener(this);
      jButtonDelete.setActionCommand("ACTION_DELETE");
      jButtonPrevious.setMaximumSize(new Dimension(285, 27));
      jButtonPrevious.setMinimumSize(new Dimension(85, 27));
      jButtonPrevious.setMargin(new Insets(2, 5, 2, 5));
      jButtonPrevious.addActionListener(this);
      jButtonPrevious.setActionCommand("ACTION_PREVIOUS");
      jButtonNext.setMaximumSize(new Dimension(265, 27));
      jButtonNext.setMinimumSize(new Dimension(65, 27));
      jButtonNext.setMargin(new Insets(2, 5, 2, 5));
      jButtonNext.addActionListener(this);
      jButtonNext.setActionCommand("ACTION_NEXT");
      jButtonWrap.setMaximumSize(new Dimension(265, 27));
      jButtonWrap.setMinimumSize(new Dimension(65, 27));
      jButtonWrap.setMargin(new Insets(2, 5, 2, 5));
      jButtonWrap.addActionListener(this);
      jButtonWrap.setActionCommand("ACTION_WRAP");
      jButtonFind.setMaximumSize(new Dimension(265, 27));
      jButtonFind.setMinimumSize(new Dimension(65, 27));
      jButtonFind.setMargin(new Insets(2, 5, 2, 5));
      jButtonFind.addActionListener(this);
      jButtonFind.setActionCommand("ACTION_FIND");
      jScrollPane1.getViewport().add(leftList, null);
      jScrollPane2.getViewport().add(rightList, null);
      // JSplitPane takes "right" and "left" as position constraints, so the add order does not
      // matter and the left list still ends up on the left.
      jSplitPane1.add(jScrollPane2, "right");
      jSplitPane1.add(jScrollPane1,"left");
      // setDividerLocation(double) has no effect before the split pane is realized on screen, so
      // the 0.5 resize weight is what shares extra width equally between the panes.
      jSplitPane1.setDividerLocation(0.5);
      jSplitPane1.setResizeWeight(0.5);
      this.add(jPanel1, BorderLayout.SOUTH);
      graphBar = new GraphicalBar(leftListModel, rightListModel);
      graphBar.setBackground(new Color(0, 128, 0));
      // The panel may not be laid out yet, so getWidth can be 0; the 25-pixel height is what
      // matters, as the CENTER slot of jPanel1 stretches the bar across.
      graphBar.setMinimumSize(new Dimension(this.getWidth(), 25));
      graphBar.setPreferredSize(new Dimension(this.getWidth(), 25));
      graphBar.addMouseListener(new AlignmentEditor_mouseAdapter(this, "graphBar", ""));
      jPanel1.add(graphBar, BorderLayout.CENTER);
      jPanel1.add(jToolBar1, BorderLayout.SOUTH);
      jToolBar1.add(jButtonOk);
      jToolBar1.add(jButtonCancel);
      jToolBar1.add(jButtonLink);
      jToolBar1.add(jButtonUnlink);
      jToolBar1.add(jButtonInsert);
      jToolBar1.add(jButtonDelete);
      jToolBar1.add(jButtonPrevious);
      jToolBar1.add(jButtonNext);
      jToolBar1.add(jButtonWrap);
      jToolBar1.add(jButtonFind);
      this.add(jSplitPane1,BorderLayout.CENTER);
      loadMenuStrings();
    }
    catch(Exception e) {
      // Any failure is only printed, which can leave the panel partly built or unlabelled.
      e.printStackTrace();
    }
  }
  
  
  /**
   * Appends to whatever the model already holds rather than replacing it, so each side should be
   * filled once; any selection over the new rows is cleared afterwards.
   */
  public void setLeftListModel(String[] src, String srcLang)
  {
    this.srcLang = srcLang;
    leftList.setLang(srcLang);
    for(int i=0; i<src.length; i++)
    	leftListModel.addElement(src[i]);
    leftList.removeSelectionInterval(0,src.length);
  }
  /**
   * Mirror of setLeftListModel for the target side and tgtLang.
   */
  public void setRightListModel(String[] tgt, String tgtLang)
  {
    this.tgtLang = tgtLang;
    rightList.setLang(tgtLang);
    for(int i=0; i<tgt.length; i++)
    	rightListModel.addElement(tgt[i]);
    rightList.removeSelectionInterval(0,tgt.length);
  }
  
  /**
   * Returns the live list, so changes made through it act directly on the editor's model.
   */
  public JList getLeftList()
  {
    return(leftList);
  }
  public JList getRightList()
  {
    return(rightList);
  }
  /**
   * Option 0 is Yes. It sets acceptance to 1, drops fully empty pairs, then hands the models to
   * AE1 and hides it. No, or closing the dialog (-1), sets acceptance 0 and keeps the editor open.
   */
  private void showOkButtonDialog()
  {
    Object[] obj = {m_resources.getString("IDS_BUTTON_YES"), m_resources.getString("IDS_BUTTON_NO")};
    int result = JOptionPane.showOptionDialog(AE1, m_resources.getString("IDS_BUTTON_OK_DIALOG_TEXT"), m_resources.getString("IDS_TITLE"), JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, obj, obj[0]);
    if(result == 0)
    {
      AE1.setAcceptance(1);
      removeEmptyLines();
      AE1.setSrcAndTgt(leftListModel, rightListModel);
      AE1.setVisible(false);
    }
    else
      AE1.setAcceptance(0);
  }
  /**
   * Drops rows whose two sides are both empty, but only when the models have equal length. It
   * walks from the last row down so each removal leaves the unvisited indices unchanged; left
   * ["a","",""] with right ["x","","y"] removes only row 1.
   */
  private void removeEmptyLines()
  {
    if(leftListModel.getSize() == rightListModel.getSize())
      for(int i=leftListModel.getSize()-1; i>=0; i--)
      {
        if(((String)leftListModel.getElementAt(i)).equals("") && ((String)rightListModel.getElementAt(i)).equals(""))
        {
          leftListModel.removeElementAt(i);
          rightListModel.removeElementAt(i);
        }
      }
  }
  /**
   * Both branches store acceptance 0; the answer only decides whether AE1 is hidden, and only Yes
   * (0) hides it.
   */
  private void showCancelButtonDialog()
  {
    Object[] obj = {m_resources.getString("IDS_BUTTON_YES"), m_resources.getString("IDS_BUTTON_NO")};
    int result = JOptionPane.showOptionDialog(AE1, m_resources.getString("IDS_BUTTON_CANCEL_DIALOG_TEXT"), m_resources.getString("IDS_TITLE"), JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, obj, obj[0]);
    if(result == 0)
    {
      AE1.setAcceptance(0);
      AE1.setVisible(false);
    }
    else
      AE1.setAcceptance(0);
  }
  /**
   * Captures the selected texts and indices first, blanks every selected cell, removes rows left
   * empty on both sides, and then reinserts the captured texts. "Sum" reinserts them as one merged
   * pair; any other value pairs them row by row.
   */
  private void linkConnect(String how)
  {
    Object[] lSel = leftList.getSelectedValues();
    Object[] rSel = rightList.getSelectedValues();
    int[] lSelIndices = leftList.getSelectedIndices();
    int[] rSelIndices = rightList.getSelectedIndices();

    //Clearing the selected items on the left side
    TreeSet lines2Delete = new TreeSet();
    for(int i=lSelIndices.length-1; i>=0; i--)
    {
      leftListModel.setElementAt("", lSelIndices[i]);
      if(((String)rightListModel.getElementAt(lSelIndices[i])).equals(""))
        lines2Delete.add(new Integer(lSelIndices[i]));
    }
    //Clearing the selected items on the right side
    for(int i=rSelIndices.length-1; i>=0; i--)
    {
      rightListModel.setElementAt("", rSelIndices[i]);
      if(((String)leftListModel.getElementAt(rSelIndices[i])).equals(""))
        lines2Delete.add(new Integer(rSelIndices[i]));
    }
    // The TreeSet keeps row numbers sorted, so taking last() each time removes from the bottom up
    // and an earlier removal never shifts a pending index; a row is listed only when both sides
    // are empty after blanking.
    while(!lines2Delete.isEmpty())
    {
      Object last = lines2Delete.last();
      leftListModel.removeElementAt((Integer)last);
      rightListModel.removeElementAt((Integer)last);
      lines2Delete.remove(last);
    }

    // Example: left rows 2 and 3 hold "A" and "B", right rows 2 and 3 hold "X" and "Y", and left
    // 2–3 and right 2 are selected. Row 2 ends up empty on both sides and is removed, so row 2
    // becomes ("","Y"). The sums "A B" and "X" are then inserted at 2, above ("","Y").
    if(how.equals("Sum"))
    {
      //Building the sum, sum+=sel
      StringBuffer lSum = new StringBuffer("");
      for(int i=0; i<lSel.length;i++)
      {
        String sel = (String)lSel[i];
        if(!sel.equals(""))
        {
          // A space goes in only between pieces, and only when the next piece does not already
          // begin with one.
          if((lSum.length() != 0) && (sel.charAt(0)!= ' '))
            lSum.append(' ');
          lSum.append(sel);
        }
      }//for i...
      
      //Building the sum, sum+=sel
      StringBuffer rSum = new StringBuffer("");
      for(int i=0; i<rSel.length;i++)
      {
        String sel = (String)rSel[i];
        if(!sel.equals(""))
        {
          if((rSum.length() != 0) && (sel.charAt(0)!= ' '))
            rSum.append(' ');
          rSum.append(sel);
        }
      }//for i...
      
      // Inserting the sums at the first selected position
      int insertPos = (rSelIndices.length == 0) ? lSelIndices[0] :
                      (lSelIndices.length == 0) ? rSelIndices[0] : Math.min(lSelIndices[0],rSelIndices[0]);
      // The position is the first selected index on the side that has a selection, or the smaller
      // of both when both do; getSelectedIndices is ascending, so element 0 is the top selection.
      // The new pair is then selected in both lists.
      leftListModel.insertElementAt(lSum.toString(), insertPos);
      leftList.setSelectedIndex(insertPos);
      rightListModel.insertElementAt(rSum.toString(), insertPos);
      rightList.setSelectedIndex(insertPos);

    }// How = Sum...
    else
    {
      //Building selections one by one
      int insertPos = Math.min(lSelIndices[0],rSelIndices[0]);
      // Reached only from doLink with equal selection counts above 1 on both sides, so lSel and
      // rSel have the same length. The captured texts, empty ones included, return as consecutive
      // pairs from the smaller first index, and the block is selected.
      for(int i=0; i<lSel.length; i++)
      {
        leftListModel.insertElementAt(lSel[i], insertPos+i);
        rightListModel.insertElementAt(rSel[i], insertPos+i);
      }
      leftList.setSelectionInterval(insertPos,insertPos+lSel.length-1);
      rightList.setSelectionInterval(insertPos,insertPos+lSel.length-1);
    }
  }

  /**
   * An empty selection does nothing. Equal multi-row selections on both sides ask first: Yes (0)
   * links row by row, No (1) falls through to one merged pair, and Cancel (2) or closing (-1)
   * aborts. Every other selection is merged into one pair straight away.
   */
  private void doLink()
  {
    int[] leftIndices = leftList.getSelectedIndices();
    int[] rightIndices = rightList.getSelectedIndices();
    if((leftIndices.length == 0) && (rightIndices.length == 0))
      return;

    if((leftIndices.length > 1) && (rightIndices.length > 1) && (leftIndices.length == rightIndices.length))
    {
      Object[] obj = {m_resources.getString("IDS_BUTTON_YES"), m_resources.getString("IDS_BUTTON_NO"), m_resources.getString("IDS_BUTTON_CANCEL")};
      int result = JOptionPane.showOptionDialog(AE1, m_resources.getString("IDS_BUTTON_LINK_DIALOG_TEXT"), m_resources.getString("IDS_TITLE"), JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, obj, obj[0]);
      if((result == -1)||(result == 2))
        return;
      else if (result == 0)
      {
        linkConnect("OneByOne");
        graphBar.repaint();
        return;
      }
    }
    linkConnect("Sum");
    graphBar.repaint();
  }
  /**
   * Splits each selected row whose two sides both hold text into two rows. An empty left cell goes
   * in at the row and an empty right cell below it, so row r becomes ("", right text) and row r+1
   * becomes (left text, ""); rows with an empty side are skipped.
   */
  private void doUnlink()
  {
    int[] leftIndices = leftList.getSelectedIndices();
    int[] rightIndices = rightList.getSelectedIndices();
    int[] leftIndecesOfIndices = new int[leftIndices.length];
    int[] rightIndecesOfIndices = new int[rightIndices.length];
    int numLeft = 0, numRight = 0;
    for(int i=0; i<leftIndices.length; i++)
    {
      if((!((String)leftListModel.getElementAt(leftIndices[i])).equals(""))&&
         (!((String)rightListModel.getElementAt(leftIndices[i])).equals("")))
      {
        leftListModel.add(leftIndices[i], "");
        rightListModel.add(leftIndices[i]+1, "");

        leftIndecesOfIndices[numLeft] = i;
        numLeft++;

        // Shifts this and later left indices past the new row, so leftIndices[i] now points at the
        // left text, and moves every right index at or past that row down by one.
        for(int j=i; j<leftIndices.length; j++)
          leftIndices[j] += 1;
        for(int j=0; j<rightIndices.length; j++)
        {
          if(rightIndices[j] >= leftIndices[i])
            rightIndices[j] += 1;
        }
      }
    }
    for(int i=0; i<rightIndices.length; i++)
    {
      if((!((String)rightListModel.getElementAt(rightIndices[i])).equals(""))&&
         (!((String)leftListModel.getElementAt(rightIndices[i])).equals("")))
      {
        leftListModel.add(rightIndices[i], "");
        rightListModel.add(rightIndices[i]+1, "");

        rightIndecesOfIndices[numRight] = i;
        numRight++;

        // The index itself is not shifted, because the right text stays in place; only later right
        // indices and left indices at or past it move.
        for(int j=i+1; j<rightIndices.length; j++)
          rightIndices[j] += 1;
        for(int j=0; j<leftIndices.length; j++)
        {
          if(leftIndices[j] >= rightIndices[i])
            leftIndices[j] += 1;
        }
      }
    }
    // Right splits give the row of the right text, left splits the row of the left text minus one.
    // Row 3 selected on both sides becomes ("","R") at 3 and ("L","") at 4; leftIndices[0] turns 4
    // and the right pass skips row 3, so right selects 3 and left 4.
    int[] displayIndices = new int[numRight+numLeft];
    for(int i=0; i<numRight; i++)
      displayIndices[i] = rightIndices[rightIndecesOfIndices[i]];
    for(int i=0; i<numLeft; i++)
      displayIndices[numRight+i] = leftIndices[leftIndecesOfIndices[i]]-1;

    rightList.setSelectedIndices(displayIndices);
    for(int i=0; i<numRight+numLeft; i++)
      displayIndices[i]++;
    leftList.setSelectedIndices(displayIndices);
    
    graphBar.repaint();
  }
  /**
   * Adds an empty pair directly below the highest selected left row; only the left selection is
   * read, so with nothing selected there it does nothing. Left rows 2 and 5 selected put the pair
   * at 6.
   */
  private void doInsert()
  {
    int[] leftSelectedIndeces = leftList.getSelectedIndices();
    if(leftSelectedIndeces.length == 0)
      return;
    int insertPosition = leftSelectedIndeces[leftSelectedIndeces.length-1]+1;
    leftListModel.add(insertPosition, "");
    rightListModel.add(insertPosition, "");

    graphBar.repaint();
  }
  /**
   * After a Yes (0), deletes the union of both selections as whole pairs. Duplicates are dropped,
   * and removal runs from the highest sorted index down so smaller pending indices stay valid;
   * left {1,4} with right {2,4} removes rows 4, 2, 1.
   */
  private void doDelete()
  {
    int[] leftSelectedIndeces = leftList.getSelectedIndices();
    int[] rightSelectedIndeces = rightList.getSelectedIndices();
    if(((leftSelectedIndeces != null)&&(leftSelectedIndeces.length > 0))||
       ((rightSelectedIndeces != null)&&(rightSelectedIndeces.length > 0)))
    {
      Object[] obj = {m_resources.getString("IDS_BUTTON_YES"), m_resources.getString("IDS_BUTTON_NO")};
      int result = JOptionPane.showOptionDialog(AE1, m_resources.getString("IDS_BUTTON_DELETE_DIALOG_TEXT"), m_resources.getString("IDS_TITLE"), JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, obj, obj[0]);
      if(result == 0)
      {
        ArrayList al = new ArrayList();
        Integer integ;
        if(leftSelectedIndeces != null)
        {
          for(int i=0; i<leftSelectedIndeces.length; i++)
          {
            integ = new Integer(leftSelectedIndeces[i]);
            if(!al.contains(integ))
              al.add(integ);
          }
        }
        if(rightSelectedIndeces != null)
        {
          for(int i=0; i<rightSelectedIndeces.length; i++)
          {
            integ = new Integer(rightSelectedIndeces[i]);
            if(!al.contains(integ))
              al.add(integ);
          }
        }
        if(al.size()>0)
        {
          int[] delArr = new int[al.size()];
          for(int i=0; i<al.size(); i++)
            delArr[i] = (Integer)al.get(i);
          Arrays.sort(delArr);
          for(int i=delArr.length-1; i>=0; i--)
          {
            leftListModel.removeElementAt(delArr[i]);
            rightListModel.removeElementAt(delArr[i]);
          }
          graphBar.repaint();
        }
      }
    }
  }
  /**
   * Searches from the row after the right selection (row 0 when none, since -1 + 1) to the longer
   * model's end, and selects and scrolls to the first row with an empty or missing side. A row
   * past the shorter model counts as empty, so with sizes 5 and 3 a search starting at or before 3
   * stops there at the latest.
   */
  private void showNext()
  {
    int index = rightList.getSelectedIndex()+1;
    int l1 = leftListModel.getSize();
    int l2 = rightListModel.getSize();
    int max = (l1 > l2)?l1:l2;
    for(int i=index; i<max; i++)
    {
      int t1 = (i<l1)?((String)leftListModel.getElementAt(i)).length():0;
      int t2 = (i<l2)?((String)rightListModel.getElementAt(i)).length():0;
      if((t1 == 0)||(t2 == 0))
      {
        leftList.setSelectedIndex(i);
        leftList.ensureIndexIsVisible(i);
        rightList.setSelectedIndex(i);
        rightList.ensureIndexIsVisible(i);
        break;
      }
    } 
  }
  private void showPrevious()
  {
    // With no selection the start is -2 and the loop does not run. Only rows below the current one
    // are read. A row missing on the shorter side counts as empty.
    int index = rightList.getSelectedIndex()-1;
    // The nearest matching row above the selection wins; both lists select and scroll to it, and
    // with no match the selection is unchanged.
    for(int i=index; i>=0; i--)
    {
      int t1 = (i<leftListModel.getSize())?((String)leftListModel.getElementAt(i)).length():0;
      int t2 = (i<rightListModel.getSize())?((String)rightListModel.getElementAt(i)).length():0;
      if((t1 == 0)||(t2 == 0))
      {
        leftList.setSelectedIndex(i);
        leftList.ensureIndexIsVisible(i);
        rightList.setSelectedIndex(i);
        rightList.ensureIndexIsVisible(i);
        break;
      }
    } 
  }
  /**
   * Toggles between one-line and multi-line rendering under a wait cursor, and relabels the button
   * with the action that would switch back.
   */
  private void showWrap() 
  {
    Cursor defCursor = this.getCursor();
    Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    this.setCursor(waitCursor);
    int lfirstIdx, llastIdx, rfirstIdx, rlastIdx;
    
    if (m_wrapped) {
      jButtonWrap.setText(m_resources.getString("IDS_BUTTON_WRAP"));
      m_wrapped = false;
      leftList.setCellRenderer(singleRend);
      rightList.setCellRenderer(singleRend);
    }
    else {
      jButtonWrap.setText(m_resources.getString("IDS_BUTTON_UNWRAP"));
      m_wrapped = true;
      // Each list is given its scroll pane's current width before the multi-line renderer is
      // installed.
      leftList.setSize(jScrollPane1.getSize().width, 20);
      leftList.setCellRenderer(multiRend);
      rightList.setSize(jScrollPane2.getSize().width, 20);
      rightList.setCellRenderer(multiRend);
    }
    
    // These return -1 when no row is visible, so the checks below skip an empty or hidden list and
    // repaint only the visible cell range.
    lfirstIdx = leftList.getFirstVisibleIndex();
    llastIdx = leftList.getLastVisibleIndex();
    rfirstIdx = rightList.getFirstVisibleIndex();
    rlastIdx = rightList.getLastVisibleIndex();
    
   if (lfirstIdx != -1 && llastIdx != -1 && lfirstIdx <= llastIdx)
     leftList.repaint(leftList.getCellBounds(lfirstIdx, llastIdx));
   if (rfirstIdx != -1 && rlastIdx != -1 && rfirstIdx <= rlastIdx)
     rightList.repaint(rightList.getCellBounds(rfirstIdx, rlastIdx));
   
    leftList.setWrapped(m_wrapped);
    rightList.setWrapped(m_wrapped);
    
    this.setCursor(defCursor);
  }
  private void doFind()
  {
    FindDialog fd = new FindDialog(AE1, m_resources, true, this);
    fd.show();
  }
  /**
   * Overrides the component method but only reloads the bundle, without setting the component's
   * own locale; the button labels change only when loadMenuStrings runs again.
   */
  public void setLocale( Locale locale )
  {
    m_resources = ResourceBundle.getBundle( "Gui.AE.Resources", locale );
  }

  /**
   * Reads each label from m_resources, so setLocale must have run; a missing key throws
   * MissingResourceException, which the catch in buildGui only prints.
   */
  private void loadMenuStrings()
  {
    jButtonOk.setText(m_resources.getString("IDS_BUTTON_OK"));
    jButtonCancel.setText(m_resources.getString("IDS_BUTTON_CANCEL"));
    jButtonLink.setText(m_resources.getString("IDS_BUTTON_LINK"));
    jButtonUnlink.setText(m_resources.getString("IDS_BUTTON_UNLINK"));
    jButtonPrevious.setText(m_resources.getString("IDS_BUTTON_PREVIOUS"));
    jButtonNext.setText(m_resources.getString("IDS_BUTTON_NEXT"));
    jButtonInsert.setText(m_resources.getString("IDS_BUTTON_INSERT"));
    jButtonDelete.setText(m_resources.getString("IDS_BUTTON_DELETE"));
    jButtonWrap.setText(m_resources.getString("IDS_BUTTON_WRAP"));
    jButtonFind.setText(m_resources.getString("IDS_BUTTON_FIND"));
  }
  /**
   * Falls back to a fixed English title while no bundle has been loaded.
   */
  public String getTitle()
  {
    return m_resources==null ? "Alignment Editor" : m_resources.getString("IDS_TITLE");
  }
  
  /**
   * A plain double click opens EditDialog on the clicked side, with that side's model, the other
   * model, the list and its language, centred on screen; a 400x300 dialog on a 1920x1080 screen
   * lands at (760, 390). Ctrl or Shift clicks do not open it, and graphBar is repainted after
   * every click.
   */
  void List_mouseClicked(MouseEvent e, String which)
  {
    Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
    if(e.getClickCount() == 2 && !e.isControlDown() && !e.isShiftDown())
    {
      EditDialog d;
      JTipList list;
      if(which.equals("right"))
      {
        d = new EditDialog(AE1, m_resources, rightListModel, leftListModel, rightList, tgtLang);
        list = rightList;
      }
      else
      {
        d = new EditDialog(AE1, m_resources, leftListModel, rightListModel, leftList, srcLang);
        list = leftList;
      }
      d.setLocation((screenDim.width-d.getWidth())/2,(screenDim.height-d.getHeight())/2);
      d.setVisible(true);
      d.toFront();
      int selIndex = list.getSelectedIndex();
      String elementAt= (selIndex < 0) ? null : (String)list.getModel().getElementAt(selIndex);
    }
    graphBar.repaint();
  }
  /**
   * Keeps one hover row shared by both lists: the index under the pointer in the firing list is
   * applied to both, and the old and new cells are repainted in each. Nothing happens with no row
   * under the pointer (-1) or when the row is already the hover row.
   */
  void List_mouseMoved(MouseEvent e, String which)
  {
    int index = -1;
    if(which.equals("right"))
      index = rightList.locationToIndex(e.getPoint());
    else
      index = leftList.locationToIndex(e.getPoint());
    if(index < 0 || index == leftList.getCurrIndexWithMousePointer()|| index == rightList.getCurrIndexWithMousePointer())
      return;
    int lastindex = leftList.getCurrIndexWithMousePointer();
    if(lastindex != -1)
      leftList.repaint(leftList.getCellBounds(lastindex, lastindex));
    leftList.setIndexWithMousePointer(index);
    leftList.repaint(leftList.getCellBounds(index, index));

    lastindex = rightList.getCurrIndexWithMousePointer();
    if(lastindex != -1)
      rightList.repaint(rightList.getCellBounds(lastindex, lastindex));
    rightList.setIndexWithMousePointer(index);
    rightList.repaint(rightList.getCellBounds(index, index));

  }
  /**
   * Maps the click's x position proportionally onto the longer model's rows, then scrolls to and
   * selects that row in both lists; on a 500-pixel bar with 200 rows, x = 125 gives 125*200/500 =
   * 50.
   */
  void graphBar_mousePressed(MouseEvent e)
  {
    int l1 = leftListModel.getSize();
    int l2 = rightListModel.getSize();
    int max = (l1 > l2)?l1:l2;
    int lineNumber = (e.getX() * max) / graphBar.getWidth();
    leftList.ensureIndexIsVisible(lineNumber);
    leftList.setSelectedIndex(lineNumber);
    rightList.ensureIndexIsVisible(lineNumber);
    rightList.setSelectedIndex(lineNumber);
  }
  
  /**
   * Copies the pressed bar's value into the other pane's bar so both lists sit at the same pixel
   * offset; which names the bar that fired.
   */
  void jScrollPane_mousePressed(MouseEvent e, String which)
  {
	  if(which.equals("left"))
		{
		  jScrollPane2.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getValue());
		}
	  else
		{
		  jScrollPane1.getVerticalScrollBar().setValue(jScrollPane2.getVerticalScrollBar().getValue());
		}
		  
  }

  /**
   * Copies once more on release, so both bars end on the same value whatever moved the source bar
   * in between.
   */
  void jScrollPane_mouseReleased(MouseEvent e, String which)
  {
	  if(which.equals("left"))
		{
		  jScrollPane2.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getValue());
		}
	  else
		{
		  jScrollPane1.getVerticalScrollBar().setValue(jScrollPane2.getVerticalScrollBar().getValue());
		}
		  
  }

  /**
   * Copies on every drag event, so the other list follows the thumb while it moves.
   */
  void jScrollPane_mouseDragged(MouseEvent e, String which)
  {
	  if(which.equals("left"))
		{
		  jScrollPane2.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getValue());
		}
	  else
		{
		  jScrollPane1.getVerticalScrollBar().setValue(jScrollPane2.getVerticalScrollBar().getValue());
		}
		  
  }
  
}
