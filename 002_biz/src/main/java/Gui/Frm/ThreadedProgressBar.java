package Gui.Frm;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

//////////////////////////////////
// A progress component synchronized with an underlying thread
//////////////////////////////////

public class ThreadedProgressBar extends Thread
	{
	private JWindow splash = null;
	private JProgressBar progressBar = null;
	private int max = 100;
	private volatile int progress = 0;
	private int period = 1; // minimal clock period of time in ms 
	private volatile int m_expectation = 0;
	private volatile boolean disposed = false;
	
	/**
	 * The splash window is shown at once, from the calling thread. The image path is relative to
	 * the working directory.
	 */
	ThreadedProgressBar(int period)
		{
		this.period = period;

		splash = new JWindow((Frame)null);
		splash.getContentPane().add(new JLabel(new ImageIcon("images/splash.jpg")), BorderLayout.CENTER);
		progressBar = new JProgressBar(0,max);
		progressBar.setValue(0);
		progressBar.setStringPainted(true);
		splash.getContentPane().add(progressBar, BorderLayout.SOUTH);
		splash.pack();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		splash.setLocation((screen.width - splash.getWidth()) / 2, (screen.height - splash.getHeight()) / 2);
		splash.toFront();
		splash.setVisible(true);
		}	
	
	public void run() 
		{
		// Moves one step per period toward m_expectation so the bar fills gradually. The loop ends
		// once progress reaches max or the window is disposed.
		while( progress < max && !disposed )
			{
			step(m_expectation);
			try {Thread.sleep(period);}
			catch(InterruptedException ie){}
			}
		progress = max;
		}
	
	public void dispose()
		{
		disposed = true;
		splash.dispose();
		}

	private synchronized void step(int target)
		{
		if( progress < target )
			progressBar.setValue(++progress);
		}
	
	public int getProgress()
		{
		// Because max is 100, the result equals progress.
		return 100 * progress / max;
		}
	
	public void tuneProgress(int expectation)
		{
		m_expectation = expectation;
		}

	/**
	 * Blocks the caller, stepping the bar to 100 at the same pace. This also ends run().
	 */
	public void finish()
		{
		m_expectation = 100;
		while( progress < m_expectation )
			{
			step(m_expectation);
			try {Thread.sleep(period);}
			catch(InterruptedException ie){}
			}
		}
	
	}//class
