/*
 * Presents the fail-safe drive types of one server and host as a property editor whose custom
 * editor is a combo box of their display names. The constructor loads the types once and fills the
 * list. setValue selects a row by display name, and getValue maps the selected row back to its
 * DriveType, so both depend on the array and the list staying in step. The listener, text and
 * painting methods only log or return fixed values.
 */
package vrts.nbu.admin.devicemgmt;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import vrts.common.utilities.Debug;
import vrts.common.utilities.LightComboBox;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;

/**
 *  Custom Property Editor class for drive types.
 *
 */
public class
DriveTypeEditor
    implements PropertyEditor
{
    private static final int DEBUG_LEVEL_LOW = 4;
    private LightComboBox picklist_;
    /**
     * Holds the types in load order, including any null entries; picklist rows follow the same
     * order with the nulls left out, and getValue accounts for that.
     */
    private DriveType[] driveTypes_ = null;

    public
    DriveTypeEditor(String serverName, String hostName,
                    ServerPortal serverPortal)
    {
        picklist_ = new LightComboBox();

	// Create the picklist displays:
        HostAttrPortal hostAttrPortal = serverPortal.getHostAttrPortal();
	try {
            // If the portal call fails, an empty array is used, so the picklist stays empty and
            // getValue finds no selected row and returns null.
            driveTypes_ = hostAttrPortal.getFailSafeDriveTypes(serverName,
                                                               hostName);
        } catch (PortalException e) {
	    e.printStackTrace();
	    driveTypes_ = new DriveType[0];
        }

	for (int i = 0, n = driveTypes_.length; i < n; i++) {
            // A null entry gets no row, so from here on a picklist index can be smaller than the
            // array index of the same type.
            if (driveTypes_[i] == null) {
                debugPrint("<init>: WARNING - null DriveType[] index");
                continue;
            }
	    picklist_.addItem(driveTypes_[i].getDisplayName());
        }
        return;
    } // DriveTypeEditor()

    public Component
    getCustomEditor()
    {
	return picklist_;
    }

    public boolean
    supportsCustomEditor()
    {
	return true;
    }

    public void
    addPropertyChangeListener(PropertyChangeListener listener)
    {
        debugPrint("addPropertyChangeListener()");
    }

    public void
    removePropertyChangeListener(PropertyChangeListener listener)
    {
        debugPrint("removePropertyChangeListener()");
    }

    public void
    setAsText(String text)
	throws IllegalArgumentException
    {
        if (Debug.doDebug(DEBUG_LEVEL_LOW)) {
            debugPrint("setAsText("+text+")");
        }
        return;
    } // setAsText()

    public String
    getAsText()
    {
        debugPrint("getAsText()");
	return "get-as-text";
    } // getAsText()

    public String
    getJavaInitializationString()
    {
        debugPrint("getJavaInitializationString()");
	return "";
    } // getJavaInitializationString()

    public void
    paintValue(Graphics gfx, Rectangle box)
    {
	return;
    } // paintValue()

    public boolean
    isPaintable()
    {
	return false;
    }

    public Object
    getValue()
    {
	int idx = picklist_.getSelectedIndex();
	if (idx < 0) {
	    return null;
	}
	// Null array entries have no picklist item, so the picklist index is shifted past them;
	// an index past the array yields null.
	for (int i = 0; i <= idx && i < driveTypes_.length; i++) {
	    // For types {A, null, B} the picklist holds A and B. Selecting B gives idx 1; the null at
	    // i = 1 raises idx to 2, and driveTypes_[2] is B. The bound i <= idx is re-read on each
	    // pass, so later nulls are counted too.
	    if (driveTypes_[i] == null) {
		idx++;
	    }
	}
	try {
	    return (Object)(driveTypes_[idx]);
	} catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace(Debug.out);
	    return null;
	}
    } // getValue()

    /**
     *  Select the picklist item whose text matches.
     */
    public void
    setValue(Object obj)
    {
        boolean doDebug = Debug.doDebug(DEBUG_LEVEL_LOW);

        if (obj == null) {
            picklist_.setSelectedItem(null);
            return;
        }

        // Anything other than a DriveType is logged and clears the selection, just as a null
        // argument does.
        if (!(obj instanceof DriveType)){
            errorPrint(("setValue(): ERROR - wrong data type of arg: ") +
                       (obj));
            picklist_.setSelectedItem(null);
            return;
        }

        DriveType dt = (DriveType)obj;
        String displayName = dt.getDisplayName();

        if (doDebug) {
            debugPrint("setValue(): "+dt);
            debugPrint("setValue(): displayName = "+displayName);
        }
        // Matching is by display name alone. The check below compares the combo's selected item
        // with the name and clears the selection on a mismatch, so the list never keeps showing a
        // type other than the one set.
        picklist_.setSelectedItem(displayName);

        // Did this really work?
        if (!displayName.equals(picklist_.getSelectedItem())) {
            errorPrint(("setValue(): ERROR - display name not found in picklist: ")
                            + (displayName));
            picklist_.setSelectedItem(null);
        }
        return;
    } // setValue()

    public String[]
    getTags()
    {
        // No fixed set of tags; the custom editor is used instead.
	return null;
    } // getTags()

    private void
    debugPrint(String msg)
    {
	Debug.println(DEBUG_LEVEL_LOW,
	    "MM."+"DriveTypeEditor"+"-> "+msg);
	return;
    } // debugPrint()

    private void
    errorPrint(String text)
    {
	Debug.println(-1,
	    "DEVICEMGMT."+"DriveTypeEditor"+"-> "+text);
	return;
    }

} // class DriveTypeEditor
