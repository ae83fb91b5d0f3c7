package Gui.TMSettings;

import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;

import java.io.File;

import javax.swing.filechooser.FileFilter;

//-----------------------------------------------------------------------------
/**
    This class implements a file filter.
    It is used in conjunction with a File dialog and hides all files
    and folders located within the engine paths of the framework.
    */
public class TMFileFilter extends FileFilter
{
    String forbiddenPath[] ;

    public TMFileFilter()
    {
        Framework framework = ((Framework)FrameworkBase.getTheFramework()) ;
        // The engine paths are read once, here, so paths changed later are not seen by this
        // filter.
        forbiddenPath = framework.getEnginePath();
    }

    public boolean accept(File f)
    {
        boolean ok = true ;

        // With no engine paths everything is accepted.
        if(forbiddenPath != null)
        {

            // Hides a directory that equals an engine path or lies below one. The appended
            // separator keeps a sibling such as "engine2" from matching "engine".
            for(int i=0 ; (i < forbiddenPath.length) && ok ; i++)
            {
                if(f.isDirectory())
                    if(f.getAbsolutePath().equals(forbiddenPath[i]) ||
                       (f.getAbsolutePath()).indexOf(forbiddenPath[i] + System.getProperty("file.separator")) == 0)
                    ok = false ;
            }

            // Files are hidden only when they lie inside an engine path.
            for(int i=0 ; (i < forbiddenPath.length) && ok ; i++)
            {
                if(!f.isDirectory())
                    if((f.getAbsolutePath()).indexOf(forbiddenPath[i] + System.getProperty("file.separator")) == 0)
                    ok = false ;
            }
        }


        return ok ;
    }

    public String getDescription()
    {
        return null ;
    }

}

//-----------------------------------------------------------------------------
