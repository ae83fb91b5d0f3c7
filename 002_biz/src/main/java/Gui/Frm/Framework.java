/*
 * Specialises the application frame for local engines. It decides from the framework settings
 * which of TMA and MTE are in use, starts and stops the TMService, finds each engine's directory
 * and wires up help. It also writes window layout and settings to the tagged config file. The
 * control service is per instance, but the admin service is static, so getTMAdminService reflects
 * the latest initLocalEngine call from any frame. Engine names and batch files come back as
 * parallel arrays in TMA-then-MTE order, so index i of each names the same engine.
 */
package Gui.Frm;

import BO.MATTException;
import BO.TMService.ITMAdminService;
import BO.TMService.ITMCtrlService;
import BO.TMService.TMService;

import Gui.IPageContext;
import Gui.Scratchpad.Scratchpad;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.text.ParseException;
import java.util.Iterator;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JMenuItem;
import javax.swing.UIManager;

public class Framework extends FrameworkBase
{
    /**
     * Set only by a successful initLocalEngine; it stays null otherwise, which makes
     * stopLocalEngine do nothing.
     */
    protected ITMCtrlService tmCtrlService =  null;
    protected static ITMAdminService tmAdminService = null;

    public static ITMAdminService getTMAdminService()
    {
        return tmAdminService;
    }
    
    public Framework(String configFileName)
    {
        super(configFileName);
    }

    /**
     * Returns null when neither engine is enabled; getEnginePath checks for this case.
     */
    protected String[] getEngineName()
    {
        if( (
            FrameworkBase.getTheFramework().useMTE() &&
            FrameworkBase.getTheFramework().useTMA() ))
            return new String[] { "TMA", "MTE" };
        else if( FrameworkBase.getTheFramework().useMTE() )
            return new String[] { "MTE" };
        else if( FrameworkBase.getTheFramework().useTMA() )
            return new String[] { "TMA" };

        return null;
    }

    protected String[] getEngineBatchFileName()
    {
        if( (
            FrameworkBase.getTheFramework().useMTE() &&
            FrameworkBase.getTheFramework().useTMA() ))
            return new String[] { "tmstart.bat", "mtestart.bat" };
        else if( FrameworkBase.getTheFramework().useMTE() )
            return new String[] { "mtestart.bat" };
        else if( FrameworkBase.getTheFramework().useTMA() )
            return new String[] { "tmstart.bat" };

        return null;
    }


	protected void stopLocalEngine()
    {
        if( tmCtrlService != null )
        {
			tmCtrlService.shutDown();
        }
    }

    protected boolean initLocalEngine(String configFileName)
        throws MATTException
    {
        // On failure both references are cleared, so no service from an earlier call survives a
        // failed restart.
        TMService tmService = new TMService(
                    new String[] { configFileName });
        boolean is_initialized = tmService.isInitialized();
        if (is_initialized)
        {
            tmCtrlService = tmService;
            // The same TMService object serves admin requests only when TMA is enabled; with MTE
            // alone, getTMAdminService returns null.
            if (FrameworkBase.getTheFramework().useTMA())
            {
                tmAdminService = tmService;
            }
            else
            {
                tmAdminService = null;
            }
        }
        else
        {
            tmCtrlService = null;
            tmAdminService = null;
        }

        return is_initialized;
	}

    /**
     * Contexts other than Scratchpad are ignored; a scratchpad is hidden when its view state is
     * false and is never made visible here.
     */
    protected void addScratchpad( IPageContext ctxScratchpad )
    {
        //Hide scratchpad if not opened.
        if (ctxScratchpad instanceof Scratchpad) {
            if (((Scratchpad)ctxScratchpad).getViewScratchpadState() == false) {
                ((Scratchpad)ctxScratchpad).setVisible(false);
            }
        }
    }

   /**
    * Informs the scratchpad about the user settings, specifically the direction of
    * translation
    */
    public void notifyScratchpadAboutSettings()
    {
        // Only the first Scratchpad in m_pages is updated; if the list is null or holds none,
        // nothing happens.
        if( m_pages != null )
        {
            Scratchpad theSP = null;
            Iterator iter = m_pages.iterator();
            while( iter.hasNext() )
            {
                IPageContext context = (IPageContext) iter.next();
                if( context instanceof Scratchpad )
                {
                    theSP = (Scratchpad) context;
                    break;
                }
            }

            if( theSP != null )
            {
                theSP.setTranslationDirectionDisplay();
            }
        }
    }

    protected void setHelp(JMenuItem helpMenuItem)
    {
        // Access the HelpSet
        try
        {
            // Any exception from finding the help set or creating the broker becomes a warning
            // dialog rather than propagating.
            URL hsURL = HelpSet.findHelpSet(null, "GlobaliserTD_Help.hs");
            HelpSet hs = new HelpSet(null, hsURL);
            HelpBroker hb = hs.createHelpBroker();
            m_menuHelpTopics.addActionListener(
                new CSH.DisplayHelpFromSource(hb));
        }
        catch(Exception ee)
        {
            warningMessage("HelpSet not found");
        }
    }

    protected void saveState()
    {
        // Save window position, size, split positions and settings.
        try
        {
            // Each divider position is the size of the left or top component plus one, which is at
            // least 1. A result of 0 therefore means the split pane is absent, and the save is
            // abandoned before anything is written.
            int hdiv =
                (m_horzSplitPane != null) ?
                m_horzSplitPane.getLeftComponent().getWidth() + 1 : 0;
            int vdiv =
                (m_vertSplitPane != null) ?
                m_vertSplitPane.getTopComponent().getHeight() + 1 : 0;

            if( hdiv == 0 || vdiv == 0 )
            {
                // failed to obtain split position.
                return;
            }

            TaggedFileWrapper configFile =
                new TaggedFileWrapper(configFileName);

            // Store window co-ordinates.
            Point position = this.getLocation();
            Dimension size = this.getSize();

            // Stored as x,y,width,height,hdiv,vdiv. For example, a frame at (100, 50) sized
            // 800x600 with hdiv 201 and vdiv 401 gives 100,50,800,600,201,401. When the vertical
            // divider sits at its maximum, vertSplitPaneDividerLocation is saved in its place.
            String state =
                String.valueOf(position.x) + "," +
                String.valueOf(position.y) + "," +
                String.valueOf(size.width) + "," +
                String.valueOf(size.height) + "," +
                String.valueOf(hdiv) + "," +
                String.valueOf( (vdiv == m_vertSplitPane.getMaximumDividerLocation()) ?
                                vertSplitPaneDividerLocation : vdiv );

            // An empty country or variant still keeps its comma, so the value always has three
            // fields, such as en,, for a language-only locale.
            String locale =
                m_locale.getLanguage() + "," +
                m_locale.getCountry() + "," +
                m_locale.getVariant();

            String lookandfeel =
                UIManager.getLookAndFeel().getClass().getName();

            configFile.writeValue("settings", "MainWindow_state", state);
            configFile.writeValue("settings", "locale", locale);
            configFile.writeValue("settings", "look_and_feel", lookandfeel);
            configFile.writeValue("settings", "View_Main_ToolBar", String.valueOf(m_menuViewToolbar.getState()));

            // Every I/O or parse failure is printed and swallowed, so callers get no signal that
            // saving failed.
            configFile.flush();
        }
        catch(FileNotFoundException e)
        {
            System.out.println("caught FileNotFoundException: " + e.getMessage());
            e.printStackTrace();
        }
        catch(IOException e)
        {
            System.out.println("caught IOException: " + e.getMessage());
            e.printStackTrace();
        }
        catch(ParseException e)
        {
            System.out.println("caught ParseException: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public String[] getEnginePath()
    {
        String[] ret = null;

        String [] engineName = getEngineName();

        if( engineName != null )
        {
            ret = new String[engineName.length];
        }
        else
        {
            return ret;
        }

        for( int i = 0; i < engineName.length; i++ )
        {
            try
            {
               TaggedFileWrapper configFile = new TaggedFileWrapper(configFileName);
               // The config file is reread for each engine. The entry keyed by the engine name is
               // a file path, and its parent directory is used as an absolute path, so that it
               // compares with the paths a file chooser gives.
               String iorFileName = configFile.getFirstValue( "External Components", engineName[i] );
               ret[i] = new File(iorFileName).getAbsoluteFile().getParent();
            }
            catch( Exception ex )
            {
               // A failure for any engine discards every path and returns null rather than a
               // partly filled array; a null value passed to new File also throws and ends here.
               ret = null;
               break;
            }
        }
        return ret;
    }
}
