/*
 * Feeds a Swing JTable with job rows. setJobs walks an IQueueIterator once and keeps one of two
 * sets: the jobs with status 3 in iterator order, or all other jobs sorted by date stamp. Each
 * kept job fills five columns: name, status icon, priority, engine host and message, with the last
 * two translated through the resource bundle where a key exists. The iterator and the row-to-job
 * array are kept so that the getJobsInState methods and getNumberOfQueuedJobs can answer later,
 * and each of these needs setJobs to have run first.
 */
package Gui.JobQueue;

import BO.JobQueue.IJob;
import BO.JobQueue.IQueueIterator;

import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

public class JobTableModel extends AbstractTableModel
{
    /**
     * Holds one Object[] of numOfCol cells per shown job. It is null when no job qualified, which
     * getRowCount reports as zero rows.
     */
    private Object[][] data;
    private int numOfCol;
    private IQueueIterator jobIterator;
    /**
     * Holds the job behind each table row, at the same index as data. It is sized to the
     * iterator's full count, so the slots past the last shown row stay null.
     */
    private IJob[] rowJobs;

    public JobTableModel(int numOfCol)
    {
        this.numOfCol=numOfCol;
    }

    /**
     * Writes one cell and notifies listeners. row and col must be in range, and when there are no
     * rows at all the call throws at once.
     */
    public void setValueAt(Object obj, int row, int col)
    {
        if (data == null) {
            throw new ArrayIndexOutOfBoundsException(0);
        }
        data[row][col]=obj;
        fireTableCellUpdated(row, col);
    }

    public Object getValueAt(int row, int col )
    {
        // Out-of-range requests return null instead of throwing. row is checked against the
        // trimmed row count and col against numOfCol.
        if (data == null || data.length<=row || numOfCol<=col)
            return null;
        return data[row][col];
    }

    /**
     * Filled on first use by getColumnClass, so the class lookup runs only once.
     */
    static Class objectClass;
    public Class getColumnClass( int columnIndex )
    {
        // Column 1 reports ImageIcon so the table draws the status icon as an image; every other
        // column reports Object.
        return ( columnIndex == 1 ) ?
                new ImageIcon().getClass() :
                (objectClass == null ?
                        ( objectClass = classForName("java.lang.Object") ) : objectClass);
    }

    public int getColumnCount()
    {
        return numOfCol;
    }

    public int getRowCount()
    {
        return (data==null)?0:data.length;
    }

    /**
     * numOfCol must be at least 5, because each kept job writes cells 0 to 4. The iterator is
     * reset before the walk and is kept for the later status queries.
     */
    public void setJobs(IQueueIterator iter,ResourceBundle resources,boolean queued)
    {
        IJob xJob;
        int i=0;
        int applicable=0;

        iter.reset();
        jobIterator=iter;
        // Sized for every job the iterator holds, then trimmed to the jobs that qualify; the
        // array is dropped when no job qualifies.
        data = new Object[iter.size()][numOfCol];
        rowJobs = new IJob[iter.size()];
        if(!queued) { // history, ordered by date-stamp
            int j;
            ArrayList processedJobs=new ArrayList();

            while(iter.hasNext()) {
                xJob=iter.next();
                // Every job whose status is not 3 is inserted after all listed jobs it compares
                // greater than or equal to. This keeps the list ordered by compareDateStamp, and
                // ties keep iterator order: stamps 5, 2, 5 end as 2, the first 5, then the second
                // 5.
                if(xJob.getStatus()!=3) {
                    j=0;
                    while(j < processedJobs.size() &&
                          xJob.compareDateStamp((IJob)processedJobs.get(j))>=0)
                        j++;
                    processedJobs.add(j,xJob);
                }
            }
            for(j=0;j<processedJobs.size();j++) {
                applicable++;
                xJob=(IJob)processedJobs.get(j);
                rowJobs[i] = xJob;
                data[i][0] = xJob.getName();
                data[i][1] = xJob.getStatusIcon ();
                data[i][2] = new Integer(xJob.getPriority());
                // A missing key, or any other failure of the lookup, shows the raw host string
                // instead.
                try {
                    data[i][3] = resources.getString(xJob.getEngineHost());
                }
                catch (Exception e) {
                    data[i][3] = xJob.getEngineHost();
                }
                try {
                    data[i][4] = resources.getString(xJob.getMessage());
                }
                catch (Exception e) {
                    data[i][4] = xJob.getMessage();
                }
                i++;
            }
        }
        else { // current
            while (iter.hasNext())
            {
                xJob=iter.next();
                // This view keeps only jobs with status 3, in iterator order.
                if(xJob.getStatus()==3) {
                    applicable++;
                    rowJobs[i] = xJob;
                    data[i][0] = xJob.getName();
                    data[i][1] = xJob.getStatusIcon ();
                    data[i][2] = new Integer(xJob.getPriority());
                    try {
                        data[i][3] = resources.getString(xJob.getEngineHost());
                    }
                    catch (Exception e) {
                        data[i][3] = xJob.getEngineHost();
                    }
                    try {
                        data[i][4] = resources.getString(xJob.getMessage());
                    }
                    catch (Exception e) {
                        data[i][4] = xJob.getMessage();
                    }
                    i++;
                }
            }
        }

        // Example: with 5 jobs and 2 kept, the 5-row array is cut to its first 2 rows. Only the
        // outer array is copied, and each row keeps its own cell array.
        if(applicable==0) data=null;
        else if(applicable<data.length) {
            Object[][] rows = new Object[applicable][];
            System.arraycopy(data, 0, rows, 0, applicable);
            data = rows;
        }
    }
    
    /**
     * Slot j holds the job shown in table row indexes[j], if it has the given status; other slots
     * stay null. Null or empty indexes give null. Requires setJobs to
     * have run.
     */
    public IJob[] getJobsInState(int[] indexes,int status) {
        IJob[] jobs=null;
        IJob qJob=null;
        int j;

        if (indexes == null || indexes.length == 0)
            return jobs;
        jobs=new IJob[indexes.length];
        for(j=0;j<indexes.length;j++) {
            // An index past the shown rows but inside the iterator size lands in rowJobs' null
            // tail, which the null check skips.
            qJob=rowJobs[indexes[j]];
            if(qJob != null && qJob.getStatus()==status)
                jobs[j]=qJob;
        }
        return jobs;
    }
    
    /**
     * Makes two passes over the same iterator: the first counts matches to size the array exactly,
     * and the second fills it. Both passes reset first, so the result follows iterator order, not
     * the table's sorted rows.
     */
    public IJob[] getJobsInState(int status) {
        int n=0;
        jobIterator.reset();
        while(jobIterator.hasNext()) {
            if(jobIterator.next().getStatus()==status)
                n++;
        }
        IJob[] qJobs=new IJob[n];
        IJob xJob=null;
        int i=0;

        jobIterator.reset();
        while(jobIterator.hasNext()) {
            xJob=jobIterator.next();
            if(xJob.getStatus()==status) 
                qJobs[i++]=xJob;
        }
        return qJobs;
    }
    
    /**
     * Counts the status 3 jobs over the whole iterator, whichever view the table currently shows.
     */
    public int getNumberOfQueuedJobs()
    {
        int n=0;
        
        jobIterator.reset();
        while(jobIterator.hasNext()) {
            if(jobIterator.next().getStatus()==3)
                n++;
        }
        return n;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so the lookup can be used
     * inside an expression.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName( className );
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
