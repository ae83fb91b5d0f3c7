/*
 * Pairs module indices with names and looks a name up by exact index match, returning null when
 * the index is null or absent.
 */
package Gui.XEditorKit;

import java.util.ArrayList;

class Modules {
    private String[] indices, names;
    Modules(ArrayList idx, ArrayList nms) {
        // Extra entries in the longer list are dropped.
        int num = Math.min(idx.size(), nms.size());
        indices = new String[num];
        names = new String[num];
        for (int i = 0; i < num; i++) {
            indices[i] = (String)idx.get(i);
            names[i] = (String)nms.get(i);
        }
    }
    
    public String getModuleName(String idx) {
        for (int i = 0; i < indices.length && i < names.length; i++) {
            if (idx != null && idx.compareTo(indices[i]) == 0) {
                return names[i];
            }
        }
        return null;
    }
}
