/*
 * Shows robot types as a picklist of display names and maps the selection back to RobotType
 * objects. The constructor fetches the types once, adds one combo entry per non-null type and
 * packs those types in the same order, so a picklist index is also an array index. getValue reads
 * the selected index into that array. setValue selects an entry by its display name and clears the
 * selection when the name is absent. The listener, text and paint methods only log, do nothing or
 * return fixed values.
 */
package vrts.nbu.admin;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import vrts.common.utilities.Debug;
import vrts.common.utilities.LightComboBox;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;

/**
 * RobotTypeEditor - picklist editor for robot types.
 */

public class RobotTypeEditor implements PropertyEditor {

    /** debug log level */
    private static final int DEBUG_LEVEL_LOW = 4;

    /** for combo box */
    private LightComboBox picklist;

    /** the picklist of robot types */
    private RobotType[] robotTypes_ = null;

    /** constructor
     *  NOTE: the robot types are obtained through the portal's
     *        fail-safe lookup; if that fails, the picklist stays empty.
     */
    public RobotTypeEditor(HostAttrPortal hap,
                                String masterServer,
                                String slaveServer)
    {
        // set-up picklist
        picklist = new LightComboBox();

        // get robot types
        try {
            // On a PortalException, robotTypes_ stays null, so max becomes 0 and the picklist
            // stays empty.
            robotTypes_ = hap.getFailSafeRobotTypes(masterServer, slaveServer);
        } catch (PortalException ex) {
            debugPrint("RobotTypeEditor - could not get robot types - "
                       + ex.getMessage());
        }
        
        // setup picklist
        int max = (robotTypes_ == null) ? 0 : robotTypes_.length;
        // The array is sized for every entry, but only kept slots are filled. For example, with
        // three types whose middle one is null, the picklist gets two names, shown becomes [A, C,
        // null], and index 1 maps to C.
        RobotType[] shown = new RobotType[max];
        int kept = 0;
        for( int i = 0; i < max; i++ ) {
            if (robotTypes_[i] == null) {
                debugPrint("CONSTRUCTOR(): WARNING - null robotType[] index");
            } else {
                picklist.addItem(robotTypes_[i].getFullDisplayName());
                shown[kept++] = robotTypes_[i];
            }
        }
        // Keeps positions in line with the picklist; using the unpacked array would shift every
        // index after a skipped null.
        robotTypes_ = shown;
    }
    
    // support custom editor
    public Component getCustomEditor ()  { return picklist; };
    
    // support custom editor
    public boolean supportsCustomEditor ()  { return true; };

    // listening to changes
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        debugPrint("addPropertyChangeListener()");
    }
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        debugPrint("removePropertyChangeListener()");
    }
    
    // value
    public void setAsText(String text) throws IllegalArgumentException
    {
        debugPrint("setAsText(" + text + ")");
    }
    public String getAsText ()
    {
        debugPrint("getAsText()");
        // Fixed text that does not reflect the current selection.
        return ("get-as-text");
    }
    public String getJavaInitializationString()
    {
        debugPrint("getJavaInitializationString()");
        return ("");
    }

    // paintable? no.
    public void paintValue(Graphics gfx, Rectangle box) {};
    public boolean isPaintable() { return false; };

    // value
    public Object getValue ()
    {
        // get the true instance of RobotType selected
        int index = picklist.getSelectedIndex();
        // A negative index means nothing is selected, including when the picklist is empty.
        if (index < 0) return null;
        try {
            // The catch covers an index past the end of robotTypes_, which then logs and returns
            // null.
            return robotTypes_[index];
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace(Debug.out);
            return null;
        }
    }
    public void setValue(Object newValue_)
    {
        // Checked once so the debug strings below are built only when this level is enabled.
        final boolean	doDebug = Debug.doDebug(DEBUG_LEVEL_LOW);

        // INPUT: passed an instance of RobotType
        if (newValue_ == null) {
            // A null value clears the selection rather than keeping the old one.
            picklist.setSelectedItem(null);
            return;
        }
        if (! (newValue_ instanceof RobotType)) {
            errorPrint("setValue(): ERROR - wrong data type of arg: "
                       + newValue_);
            picklist.setSelectedItem(null);
            return;
        }

        // map to "index"
        RobotType chosen_rt = (RobotType) newValue_;
        String chosen_rt_str = chosen_rt.getFullDisplayName();
        if (doDebug) {
            debugPrint("setValue(): " + chosen_rt);
            debugPrint("setValue(): displayName = " + chosen_rt_str);
        }
        
        // set in picklist
        picklist.setSelectedItem(chosen_rt_str);
        // The name is compared with equals against what the picklist actually selected. A mismatch
        // means the type's display name has no entry, and the selection is cleared.
        if (! chosen_rt_str.equals(picklist.getSelectedItem())) {
            errorPrint("setValue(): ERROR - display name not found in picklist: "
                       + chosen_rt_str);
            picklist.setSelectedItem(null);
        }
    }
    /**
     * A null tag array tells callers the value has no fixed tag list.
     */
    public String[] getTags() { return null; };

    //--------------------------------------------------
    // utilities

    /** debug print */
    private void debugPrint(String msg)
    {
        Debug.println(DEBUG_LEVEL_LOW, "ADMIN.RobotTypeEditor-> " + msg);
    }
    
    /** an error should **always** be printed (if possible) */
    private void errorPrint(String msg)
    {
        Debug.println(-1,
                      "ADMIN.RobotTypeEditor-> " + msg);
    }
}
