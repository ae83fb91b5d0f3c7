package Gui.JobQueue;

import BO.JobQueue.BOJobQueue;
import BO.JobQueue.IJob;
import BO.JobQueue.IQueueIterator;
import BO.JobQueue.LMIGenerationJob;
import BO.JobQueue.TranslationJob;
import BO.MATTException;

import Gui.DAS.IDAS;
import Gui.Frm.FrameworkBase;
import Gui.IComponentMenu;
import Gui.IPageContainer;
import Gui.IPageContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 *
 *  The JobQueue provides the GUI that controls job execution and manages user input.
 *
 */

public class JobQueue extends JPanel implements IPageContext, BOJobQueue.IJobQueueListener
{

    /**
     * whether the constructor has completed
     */
    private boolean m_constructed = false;
    /**
     * a panel container this page is in
     */
    private IPageContainer m_container = null;
    /**
     * the resource bundle the component uses
     */
    private ResourceBundle m_resources;
    /**
     * the configuration file name
     */
    private String m_configFileName;
    /**
    * the das callback interface to refresh the documents of changed jobs
    */
    private IDAS m_DASCallback = null;
    /**
     * the JTable to display the jobs in the waiting queue
     */
    private JTable m_table = new JTable();
    /**
     * the JTable to display the jobs being processed
     */
    private JTable m_tableProcess = new JTable();
    /**
     * Splitpane to separate the waiting and processing jobs display
     */
    JSplitPane m_splitPane = null;
    /**
     * Suspend button
     */
    JButton m_suspend = new JButton("IDS_SUSPEND");
    /**
     * Resume button
     */
    JButton m_resume = new JButton("IDS_RESUME");

        /**
     * ClearCompleted button
     */
    private JButton m_clearCompleted = new JButton("IDS_CLEARCOMPLETED");

    /**
    * the job queue
    */
    BOJobQueue m_jobQueue = BOJobQueue.getInstance();
    /**
    * the table data model that holds information of the jobs in the queue
    */
    private JobTableModel m_model = new JobTableModel(5);
    /**
     * the table data model that holds information of the jobs being processed
     */
        private JobTableModel m_modelProcess = new JobTableModel(5);
    /**
     * the menu connected to this page
     */
    private JMenu m_menuJobQueue1 = new JMenu("IDS_MENU_JOBQUEUE");
    /**
     * the menu connected to this page
     */
    private JMenu m_menuJobQueue2 = new JMenu("IDS_MENU_JOBQUEUE");
 
    /**
     * queue state
     */
    static boolean m_isQueueSuspended = false;

    /**
     * "Cancel Process" TableProcess Popup Menu
     */
    private JMenuItem m_popupMenuItemCancelJobProcess = new JMenuItem("IDS_MENU_CANCELJOB");
    /**
     * "Cancel Job" Table Popup Menu
     */
    private JMenuItem m_popupMenuItemCancelJob = new JMenuItem("IDS_MENU_CANCELJOB");
    /**
     * "Move Top" Table Popup Menu
     */
    private JMenuItem m_popupMenuItemMoveTop = new JMenuItem("IDS_MENU_MOVETOP");
    /**
     * "Move Bottom" Table Popup Menu
     */
    private JMenuItem m_popupMenuItemMoveBottom = new JMenuItem("IDS_MENU_MOVEBOTTOM");
    /**
     * "Move Up" Table Popup Menu
     */
    private JMenuItem m_popupMenuItemMoveUp = new JMenuItem("IDS_MENU_MOVEUP");
    /**
     * "Move Down" Table Popup Menu
     */
    private JMenuItem m_popupMenuItemMoveDown = new JMenuItem("IDS_MENU_MOVEDOWN");

    /**
     * Package-visible so that SuspendAction and ResumeAction can switch each other on and off.
     */
    AbstractAction m_actionSuspend = new SuspendAction(
        this,
        "IDS_SUSPEND");
    AbstractAction m_actionResume = new ResumeAction(
        this,
        "IDS_RESUME");
    /**
     * "Clear Completed" button action
     */
    private AbstractAction m_actionClearCompleted = new ClearCompletedAction (
        this,
        "IDS_CLEARCOMPLETED");

    /**
    * "Cancel Job" Process TableProcess Popup Menu Action
    */
    private AbstractAction m_actionCancelJobProcess = new CancelProcessAction(
        this,
        "IDS_MENU_CANCELJOB");
    /**
    * "Cancel Job" Table Popup Menu Action
    */
    private AbstractAction m_actionCancelJob = new CancelJobAction(
        this,
        "IDS_MENU_CANCELJOB");
    /**
    * "Move Top" Table Popup Menu Action
    */
    private AbstractAction m_actionMoveTop = new MoveTopAction(
        this,
        "IDS_MENU_MOVETOP");
    /**
    * "Move Up" Table Popup Menu Action
    */
    private AbstractAction m_actionMoveUp = new MoveUpAction(
        this,
        "IDS_MENU_MOVEUP");
    /**
    * "Move Down" Table Popup Menu Action
    */
    private AbstractAction m_actionMoveDown = new MoveDownAction(
        this,
        "IDS_MENU_MOVEDOWN");
    /**
    * "Move Bottom" Table Popup Menu Action
    */
    private AbstractAction m_actionMoveBottom = new MoveBottomAction(
        this,
        "IDS_MENU_MOVEBOTTOM");


    /**
     * Default constructor
     */
    public JobQueue()
    {
        // Columns are added by hand in initialize. With auto-creation off, the fresh models set in
        // refresh keep those columns, their headers and their widths.
        m_table.setAutoCreateColumnsFromModel(false);
        m_tableProcess.setAutoCreateColumnsFromModel(false);
        // Header texts and width rules are applied by column position, so the column order must
        // stay fixed.
        m_table.getTableHeader().setReorderingAllowed(false);
        m_tableProcess.getTableHeader().setReorderingAllowed(false);
        setLayout(new BorderLayout());

        JScrollPane tableProcScroller = new JScrollPane(m_tableProcess);
        tableProcScroller.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);

        JScrollPane tableScroller = new JScrollPane(m_table);
        tableScroller.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);

        // The dispatched-jobs table sits on top and the waiting table below it.
        m_splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, tableProcScroller, tableScroller);
        m_splitPane.setOneTouchExpandable(false);
        add(m_splitPane);

        JPanel buttonPanel = new JPanel();
        buttonPanel.add(m_suspend);
        buttonPanel.add(m_resume);
         buttonPanel.add(m_clearCompleted);
        add(buttonPanel, BorderLayout.SOUTH);

        m_table.addMouseListener(new _MouseListener(this));
        m_tableProcess.addMouseListener(new _MouseListenerProcess(this));

        // The queue starts running, so only Suspend is enabled at first.
        m_resume.setEnabled(false);
        m_actionResume.setEnabled(false);

        // initialize checks this flag before it loads any texts.
        m_constructed = true;
    }

    /**
     * Cancels the execution of the job(s) selected in the tableProcess of jobs being processed.
     */
    final void changeSelectedProcessesState(int state)
    {
        // Cancels each selected job that is in state 2. The loop returns at the first null entry,
        // so later entries are left alone. An exception from cancelJob is shown to the user, and the loop
        // goes on.
        int[] selection = m_tableProcess.getSelectedRows();
        // status 2: jobs being processed
        IJob[] jobs = m_modelProcess.getJobsInState(selection, 2);
        if (jobs == null) {
            return;
        }
        for (int i = 0; i < jobs.length; i++) {
            if (jobs[i] != null) {
                try {
                    jobs[i].cancelJob();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    JOptionPane.showMessageDialog(this, exception.toString(), getTitle(), JOptionPane.ERROR_MESSAGE);
                }
            } else {
                return;
            }
        }
    }

    /**
     * sets the state of the table of pending jobs
     * @param state the new state
     */
    final void changeSelectedJobsState(int state)
    {
        int[] selection = m_table.getSelectedRows();
        // status 3: waiting jobs
        IJob[] jobs = m_model.getJobsInState(selection, 3);
        if (jobs == null) {
            return;
        }
        for (int i = 0; i < jobs.length; i++) {
            // A MATTException for one job is printed, and the loop continues with the next job.
            try {
                // A job that compares below the target state is moved to the top first. The queue
                // is then told about the change through modify(..., 0).
                if (jobs[i].compareStatus(state) < 0) {
                    // move to top
                    m_jobQueue.move(jobs[i], 12);
                }
                 jobs[i].setStatus(state);
                    jobs[i].setMessage("IDS_JOB_CANCELED");    // job message
                    m_jobQueue.modify(jobs[i], 0);
            } catch (MATTException exception) {
                System.out.println("caught a MATTException:" + exception.getMessage());
                exception.printStackTrace();
            }
        }
    }

    /**
     * Moves the selected jobs.
     *
     * @param direction 10 = down, 11 = up, 12 = top, 13 = bottom
     */
    final void moveSelectedJobs(int direction)
    {

        // Get the selected waiting job(s)
        boolean didMove = false;
        int[] selection = m_table.getSelectedRows();
        IJob[] jobs = m_model.getJobsInState (selection, 3);
        if (jobs == null) {
            return;
        }

        switch (direction) {
            case 10 :
                {
                    // Moving down is skipped when the last selected row is already the last queued
                    // row. Jobs are moved last-first so a lower selected job makes room before the
                    // one above it moves. For example, rows 2 and 3 of 5 become rows 3 and 4 in
                    // the same order.
                    if (selection[selection.length - 1] != m_model.getNumberOfQueuedJobs() - 1) {
                        for (int i = jobs.length - 1; i >= 0; --i) {
                            m_jobQueue.move(jobs[i], direction);
                        }
                        didMove = true;
                    }
                    break;
                }
            case 11 :
                {
                    // Moving up is skipped when the first selected row is row 0. Jobs move
                    // first-first for the same reason that moving down goes last-first.
                    if (selection[0] != 0) {
                        for (int i = 0; i < jobs.length; ++i) {
                            m_jobQueue.move(jobs[i], direction);
                        }
                        didMove = true;
                    }
                    break;
                }
            case 12 :
                {
                    // Each job moved to the top lands above the one moved before it, so going
                    // last-first leaves the first selected job on top. For example, selecting A
                    // then B ends as A, B at rows 0 and 1.
                    for (int i = jobs.length - 1; i >= 0; --i) {
                        m_jobQueue.move(jobs[i], direction);
                    }
                    didMove = true;
                    break;
                }
            case 13 :
                {
                    // Going first-first to the bottom leaves the last selected job at the very
                    // end. For example, A then B ends as ..., A, B.
                    for (int i = 0; i < jobs.length; ++i) {
                        m_jobQueue.move(jobs[i], direction);
                    }
                    didMove = true;
                    break;
                }
            default :
                {
                    break;
                }
        }

        // It is important that we get the jobs once more, as m_jobQueue.move(...)
        // will do things to the waiting queue.
        IJob[] qJobs = m_model.getJobsInState(3);

        // Since the "move" commands do not specify which moved row to highlight, the case
        // can arise where none of the selected rows is shown highlighted.  That's a bit
        // confusing, so we handle that case by explicitly selecting the selected jobs.
        // Note that the loops have to be kept separate to ensure that the relative order
        // of the selected jobs is maintained.
        if (didMove && qJobs != null && qJobs.length > 0) {
            // Taken after the moves, from the queue as it is now.
            int maxRow = m_model.getNumberOfQueuedJobs() - 1;
            switch (direction) {
                case 10 :
                    {
                        // The first call replaces the selection and later calls toggle more rows
                        // in. The target row is clamped to maxRow. For example, old rows 2 and 3
                        // with maxRow 4 select rows 3 and 4.
                        for (int i = 0; i < selection.length; ++i) {
                            m_table.changeSelection(
                                Math.min(selection[i] + 1, maxRow),
                                0,
                                i > 0,
                                false);
                        }
                        break;
                    }
                case 11 :
                    {
                        for (int i = 0; i < selection.length; ++i) {
                            // No clamp is needed here, because this branch only runs after a move
                            // that required selection[0] to be above 0.
                            m_table.changeSelection(selection[i] - 1, 0, i > 0, false);
                        }
                        break;
                    }
                case 12 :
                    {
                        // After a move to the top or bottom, the new rows cannot be derived from
                        // the old ones, so each selected job is looked up in the refreshed waiting
                        // list.
                        for (int i = 0; i < jobs.length; ++i) {
                            for (int j = 0; j <= maxRow; ++j) {
                                if (jobs[i].equals(qJobs[j])) {
                                    m_table.changeSelection(j, 0, i > 0, false);
                                }
                            }
                        }
                        break;
                    }
                case 13 :
                    {
                        // Goes in reverse so the first call, for the last selected job, replaces
                        // the selection and the others are toggled in.
                        for (int i = jobs.length - 1; i >= 0; --i) {
                            for (int j = 0; j <= maxRow; ++j) {
                                if (jobs[i].equals(qJobs[j])) {
                                    m_table.changeSelection(
                                        j,
                                        0,
                                        i < jobs.length - 1,
                                        false);
                                }
                            }
                        }
                        break;
                    }
                default :
                    {
                        break;
                    }
            }
        } else {

            // Re-select the previously selected rows, since the selection
            // might have been changed after the user made the context
            // menu selection to move the jobs.
            for (int i = 0; i < selection.length; ++i) {
                m_table.changeSelection(selection[i], 0, i > 0, false);
            }
        }
    }

    /**
     * Checks if moving the selected job in the table of pending jobs is possible.
     *
     * @param direction 10 = down, 11 = up, 12 = top, 13 = bottom
     * @return <code>true</code> if the operation is possible, <code>false</code> otherwise
     */
    private boolean moveSelectedJobsTest(int direction)
    {

        // Get the selected waiting job(s)
        boolean testOK = false;
        // Returns false when no waiting job is selected, and stops at the first job that cannot
        // move.
        int[] selection = m_table.getSelectedRows();
        IJob[] selJobs = m_model.getJobsInState (selection, 3);
        if (selJobs != null) {
            testOK = true;
            for (int i = 0; i < selJobs.length && testOK; ++i) {
                testOK = m_jobQueue.testMove(selJobs[i], direction);
            }
        }

        return testOK;
    }

    /**
     * Handles the display of the table popup menu
     *
     * @param evt The mouse event
     */
    private void handlePopupMenu(MouseEvent evt)
    {

        
        // get a menu
        FrameworkBase.getTheFramework().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        JPopupMenu popupMenu = new JPopupMenu();

        // Which mouse event is the popup trigger depends on the platform, which is why both press
        // and release are routed here. Every early return resets the wait cursor.
        if (!popupMenu.isPopupTrigger(evt)) {
            FrameworkBase.getTheFramework().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        int[] selection = m_table.getSelectedRows();
        if (selection == null || selection.length == 0) {
            FrameworkBase.getTheFramework().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        // A selected row whose first cell is null counts as empty, and any empty row disables
        // every item in the menu.
        boolean emptyRowSelected = false;
        for (int i = 0; i < selection.length && !emptyRowSelected; ++i) {
            emptyRowSelected = (m_table.getValueAt(selection[i], 0) == null);
        }

        // setup the popup menu
        popupMenu.add(m_popupMenuItemCancelJob);
        popupMenu.add(m_popupMenuItemMoveTop);
        popupMenu.add(m_popupMenuItemMoveUp);
        popupMenu.add(m_popupMenuItemMoveDown);
        popupMenu.add(m_popupMenuItemMoveBottom);

        // Cancel and move are only offered while the queue is suspended.
        boolean enable = (m_isQueueSuspended && !emptyRowSelected);
        m_popupMenuItemCancelJob.setEnabled(enable);

        // Each move item also requires that every selected job passes testMove for that direction.
        m_popupMenuItemMoveTop.setEnabled(enable && moveSelectedJobsTest(12));
        m_popupMenuItemMoveUp.setEnabled(enable && moveSelectedJobsTest(11));
        m_popupMenuItemMoveDown.setEnabled(enable && moveSelectedJobsTest(10));
        m_popupMenuItemMoveBottom.setEnabled(enable && moveSelectedJobsTest(13));

        // Always true here, since five items were just added.
        if (popupMenu.getComponentCount() > 0) {
            popupMenu.show(m_table, evt.getX(), evt.getY());
        }

        FrameworkBase.getTheFramework().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Handles the display of the tableProcess popup menu
     *
     * @param evt The mouse event
     */
    private void handlePopupMenuProcess(MouseEvent evt)
    {

        // get a menu
        JPopupMenu popupMenu = new JPopupMenu();

        if (!popupMenu.isPopupTrigger(evt)) {
            return;
        }

        // Get the job(s)
        int[] selection = m_tableProcess.getSelectedRows();
        IJob[] jobs = m_modelProcess.getJobsInState(selection, 2);
        // The menu is shown only when the first selected entry is a job in state 2.
        if (jobs == null || jobs.length <= 0 || jobs[0] == null) {
            return;
        }

        // setup the popup menu for jobs being processed
        popupMenu.add(m_popupMenuItemCancelJobProcess);
        // Unlike the waiting table, cancelling a running job does not require the queue to be
        // suspended.
        m_popupMenuItemCancelJobProcess.setEnabled(true);

        if (popupMenu.getComponentCount() > 0) {
            popupMenu.show(m_tableProcess, evt.getX(), evt.getY());
        }
    }

    /**
     * loads the string into the menu items
     */
    private void loadMenuStrings()
    {
        if (m_menuJobQueue1 == null || m_menuJobQueue2 == null) {
            return;
        }
        // Mnemonics use the first character of the IDMN_ resource, so an empty resource string
        // throws at charAt(0). A missing key throws MissingResourceException.
        m_menuJobQueue1.setText("_" + m_resources.getString("IDS_MENU_JOBQUEUE"));
        m_menuJobQueue1.setMnemonic(m_resources.getString("IDMN_JOBQUEUE").charAt(0));
        m_menuJobQueue2.setText("_" + m_resources.getString("IDS_MENU_JOBQUEUE"));
        m_menuJobQueue2.setMnemonic(m_resources.getString("IDMN_JOBQUEUE").charAt(0));

        // the table popup menu
        m_popupMenuItemCancelJobProcess.setText(m_resources.getString("IDS_MENU_CANCELJOB"));
        m_popupMenuItemCancelJob.setText(m_resources.getString("IDS_MENU_CANCELJOB"));
        m_popupMenuItemMoveTop.setText(m_resources.getString("IDS_MENU_MOVETOP"));
        m_popupMenuItemMoveUp.setText(m_resources.getString("IDS_MENU_MOVEUP"));
        m_popupMenuItemMoveDown.setText(m_resources.getString("IDS_MENU_MOVEDOWN"));
        m_popupMenuItemMoveBottom.setText(m_resources.getString("IDS_MENU_MOVEBOTTOM"));
        // Action names are kept in step with the menu item texts.
        m_actionCancelJobProcess.putValue(
            AbstractAction.NAME,
            m_resources.getString("IDS_MENU_CANCELJOB"));
        m_actionCancelJob.putValue(
            AbstractAction.NAME,
            m_resources.getString("IDS_MENU_CANCELJOB"));
        m_actionMoveTop.putValue(AbstractAction.NAME, m_resources.getString("IDS_MENU_MOVETOP"));
        m_actionMoveUp.putValue(AbstractAction.NAME, m_resources.getString("IDS_MENU_MOVEUP"));
        m_actionMoveDown.putValue(AbstractAction.NAME, m_resources.getString("IDS_MENU_MOVEDOWN"));
        m_actionMoveBottom.putValue(AbstractAction.NAME, m_resources.getString("IDS_MENU_MOVEBOTTOM"));
    }

    /**
     * Rebuilds both models from a single list of the queue. The first is filled with waiting jobs
     * (true) and the second with dispatched jobs (false). m_resources must be set, since the
     * headers are reloaded.
     */
    final void refresh()
    {
        IQueueIterator iter = m_jobQueue.list();
        m_model = new JobTableModel(5);
        m_modelProcess = new JobTableModel(5);
        m_model.setJobs(iter, m_resources, true);
        m_modelProcess.setJobs(iter, m_resources, false);
        m_table.setModel(m_model);
        m_tableProcess.setModel(m_modelProcess);
        updateColumnHeader();

    }

    /**
     * Updates the column header.
     */
    private void updateColumnHeader()
    {
        // update waiting queue
        TableColumnModel columns = m_table.getColumnModel();
        // Requires the five columns added in initialize, because getColumn fails for a missing
        // index.
        columns.getColumn(0).setHeaderValue(m_resources.getString("IDS_TABLEHEADER_JOBNAME_WAITING"));
        columns.getColumn(1).setHeaderValue(m_resources.getString("IDS_TABLEHEADER_JOBSTATUS"));
        columns.getColumn(2).setHeaderValue(m_resources.getString("IDS_TABLEHEADER_JOBPRIORITY"));
        columns.getColumn(3).setHeaderValue(m_resources.getString("IDS_TABLEHEADER_ENGINEHOST"));
        columns.getColumn(4).setHeaderValue(m_resources.getString("IDS_TABLEHEADER_MESSAGE"));
        initColumnSizes(m_table);

        // update process queue
        TableColumnModel columnsProcess = m_tableProcess.getColumnModel();
        columnsProcess.getColumn(0).setHeaderValue(m_resources.getString("IDS_TABLEHEADER_JOBNAME_DISPATCHED"));
        columnsProcess.getColumn(1).setHeaderValue(m_resources.getString("IDS_TABLEHEADER_JOBSTATUS"));
        columnsProcess.getColumn(2).setHeaderValue(m_resources.getString("IDS_TABLEHEADER_JOBPRIORITY"));
        columnsProcess.getColumn(3).setHeaderValue(m_resources.getString("IDS_TABLEHEADER_ENGINEHOST"));
        columnsProcess.getColumn(4).setHeaderValue(m_resources.getString("IDS_TABLEHEADER_MESSAGE"));
        initColumnSizes(m_tableProcess);

        m_table.setColumnModel(columns);
        m_tableProcess.setColumnModel(columnsProcess);

        m_tableProcess.repaint();
        m_table.repaint();    
    }

    /**
     * Initializes dimension of the header cell for both job tables
     */
    private void initColumnSizes(JTable theTable)
    {
            
        for (int col = 0; col < theTable.getColumnModel().getColumnCount(); col++) {
                    
            // get the rendered header component of the column
            Component comp = theTable.getTableHeader().getDefaultRenderer().getTableCellRendererComponent
                (null, theTable.getColumnModel().getColumn(col).getHeaderValue(), false, false, 0, 0);
            // Minimum and preferred width are the header width plus 10. Status and priority are
            // capped at twice the header width. For example, a 40 px header gives minimum 50,
            // preferred 50 and maximum 80.
            int headerWidth = comp.getPreferredSize().width;
                    
            // set width 
            TableColumn column = theTable.getColumnModel().getColumn(col);
    
            // set the min/max width 
            column.setMinWidth(headerWidth + 10);
            if (col ==1 || col == 2) {
                column.setMaxWidth(2 * headerWidth);
            }
            // set the default
            theTable.getColumnModel().getColumn(col).setPreferredWidth(headerWidth + 10);
            }
    }        

    // implementation of BO.JobQueue.BOJobQueue.IJobQueueListener
    public void jobAdded(IJob job)
    {
        // A new job brings this page to the front, but only once a container has been set.
        if (m_container != null) {
            m_container.activatePage(this);
        }
        refresh();
    }

    public void jobDeleted(IJob job)
    {

        refresh();
       
    }

    public void jobMoved(IJob job, int hint)
    {

        refresh();
    }

    public void jobChanged(final IJob job, int hint)
    {
        // The job's thread reports here; the tables and the workspace tree change on the event
        // thread, with the status the job has now.
        final boolean finished = job instanceof LMIGenerationJob && ((LMIGenerationJob) job).getStatus() == 0;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                refresh();
                // refresh the document belonging to the job
                if (job instanceof LMIGenerationJob) {
                    // m_DASCallback comes from initialize. Only these two job types carry a document;
                    // other job types only refresh the tables.
                    m_DASCallback.refresh(((LMIGenerationJob) job).getDASDocument());
                    // if finished, insert output
                    if (finished) {
                        m_DASCallback.insertOutput(((LMIGenerationJob) job).getDASDocument());
                    }
                } else if (job instanceof TranslationJob) {
                    m_DASCallback.refresh(((TranslationJob) job).getDASDocument());
                }
            }
        });
    }

    //public implementation of interfaceIPageContext
    public boolean initialize(String configFileName, IDAS dasCallback)
    {
        // Listeners and columns are attached here rather than in the constructor, so calling this
        // twice would attach them twice.
        m_configFileName = configFileName;
        m_DASCallback = dasCallback;
        // listen to the popup menu actions
        m_popupMenuItemCancelJobProcess.addActionListener(m_actionCancelJobProcess);
        m_popupMenuItemCancelJob.addActionListener(m_actionCancelJob);
        m_popupMenuItemMoveTop.addActionListener(m_actionMoveTop);
        m_popupMenuItemMoveUp.addActionListener(m_actionMoveUp);
       m_popupMenuItemMoveDown.addActionListener(m_actionMoveDown);
        m_popupMenuItemMoveBottom.addActionListener(m_actionMoveBottom);
        // listen to the queue operation events
        m_suspend.addActionListener(m_actionSuspend);
        m_resume.addActionListener(m_actionResume);
        m_clearCompleted.addActionListener(m_actionClearCompleted);
  
        // add table columns to the table and process tables
        m_table.addColumn(new TableColumn(0, 100));
        m_table.addColumn(new TableColumn(1, 30));
        m_table.addColumn(new TableColumn(2, 20));
        m_table.addColumn(new TableColumn(3, 30));
        m_table.addColumn(new TableColumn(4, 100));
        // Both models are built with five columns, matching model indices 0 to 4 here.
        m_tableProcess.addColumn(new TableColumn(0, 100));
        m_tableProcess.addColumn(new TableColumn(1, 30));
        m_tableProcess.addColumn(new TableColumn(2, 20));
        m_tableProcess.addColumn(new TableColumn(3, 30));
        m_tableProcess.addColumn(new TableColumn(4, 100));

        // distribute extra space equally between both tables
        m_splitPane.setResizeWeight(0.50);

        // now start listening to the job queue
        m_jobQueue.addJobQueueListener(this);

        // if the component is constructed and setLocale has been called
        // then setup menu strings, column headers and button texts
        if (m_constructed && m_resources != null) {
            // Texts are only loaded if setLocale was called before this. Otherwise the buttons and
            // menus keep the resource keys as their text.
            loadMenuStrings();
            updateColumnHeader();
            m_suspend.setText(m_resources.getString("IDS_SUSPEND"));
            m_suspend.setMnemonic(m_resources.getString("IDMN_SUSPEND").charAt(0));
            m_resume.setText(m_resources.getString("IDS_RESUME"));
            m_resume.setMnemonic(m_resources.getString("IDMN_RESUME").charAt(0));
            m_clearCompleted.setText(m_resources.getString("IDS_CLEARCOMPLETED"));
            m_clearCompleted.setMnemonic(m_resources.getString("IDMN_CLEARCOMPLETED").charAt(0));
            
            
        }

        return true;
    }
    public void deinitialize()
    {
        m_jobQueue.removeJobQueueListener(this);
        m_jobQueue.quit();    
    }
    public JComponent getComponent()
    {
        return this;
    }
    public void setContainer(IPageContainer container)
    {
        m_container = container;
    }
    public String getTitle()
    {
        // Fallback for when no locale has been set yet.
        return m_resources == null ? "default title JobQueue" : m_resources.getString("IDS_TITLE");
    }
    public void setLocale(Locale locale)
    {
        // Only loads the bundle. The texts are applied later in initialize.
        m_resources = ResourceBundle.getBundle("Gui.JobQueue.Resources", locale);
    }
    public IComponentMenu[] getMenus()
    {
        return null;
    }
    public JButton[] getToolBarButtons()
    {
        return null;
    }
    public Collection getPopupCommands()
    {
        return null;
    }
    public Collection getDocumentTypes()
    {
        return null;
    }
    /**
     * A relative file name, resolved against the working directory.
     */
    public Icon getIcon()
    {
        // return myicon
        return new ImageIcon("images/jq.gif");
    }
    public boolean isPageVisible()
    {
        return true;
    }
    /**
     * Press and release are both forwarded, because the popup trigger differs by platform.
     */
    private static class _MouseListener extends MouseAdapter
    {
        private final JobQueue owner;

        private _MouseListener(JobQueue owner)
        {
            this.owner = owner;
        }

        public void mousePressed(MouseEvent evt)
        {
            owner.handlePopupMenu(evt);
        }

        public void mouseReleased(MouseEvent evt)
        {
            owner.handlePopupMenu(evt);
        }
    }
    private static class _MouseListenerProcess extends MouseAdapter
    {
        private final JobQueue owner;

        private _MouseListenerProcess(JobQueue owner)
        {
            this.owner = owner;
        }

        public void mousePressed(MouseEvent evt)
        {
            owner.handlePopupMenuProcess(evt);
        }

        public void mouseReleased(MouseEvent evt)
        {
            owner.handlePopupMenuProcess(evt);
        }
    }

}
