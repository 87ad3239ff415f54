package vrts.nbu.admin.config;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;

/**
 * Wrapper for HostPropertyTableModel - it will ensure that it has the
 * list of hosts that I am supposed to handle.
 *
 *
 */
public abstract class HostPropertiesTableModel extends AbstractTableModel
    implements VMultiViewModel, VMultiViewIconModel
{

///// member data ////////////////////////////////////

    /**
     * The host property objects in this table.
     **/
    protected Vector casVector = new Vector();



///// methods ////////////////////////////////////////

    /**
     * Reset my list of hosts.  Add objects for every host in the
     * array passed in that I didn't have before, and remove
     * objects for every host in my list which isn't in the array.
     **/
    public void updateModel(String[] currentHosts) {
        // if a host in casVector no longer in currentHosts, remove
        // it from casVector.
        for (int i=0; i<casVector.size(); i++) {
            // Hosts match by exact, case-sensitive string comparison.
            String casHostName =
                ((ConfigArgsSupplier)casVector.elementAt(i)).getHostName().toString();

            // do we have the element in casVector in the hosts in
            // currentHosts?
            boolean found = false;
            for (int j=0; j<currentHosts.length; j++) {
                if ( casHostName.equals(currentHosts[j]) ) {
                    // found it; move on to next element
                    found = true;
                    break;
                }
            }
            // After a removal the index steps back, so the element shifted into slot i is still
            // checked.
            if (!found) {
                // this element's host is not in currentHosts;
                // remove element.
                casVector.removeElementAt(i--);
            }
        }

        // if a host in currentHosts no longer in casVector, add
        // one for it
        for (int i=0; i<currentHosts.length; i++) {
            // A host named twice in currentHosts gets only one row, since findHost finds the one
            // just added.
            ConfigArgsSupplier foundElement = findHost(currentHosts[i]);
            // New hosts start with null for both other ConfigArgsSupplier arguments and are
            // appended after the kept rows.
            if (foundElement == null) {
                // not found!  Create a structure for this element
                casVector.add
                    (new ConfigArgsSupplier(currentHosts[i],null,null));
            }
        }

        // One change event covers both the removals and the additions.
        fireTableDataChanged();
    }


    /**
     * Return the first ConfigArgsSupplier object which has
     * the hostname passed in.  Return null if not found.
     **/
    private ConfigArgsSupplier findHost(String hostname) {
        for (int i=0; i<casVector.size(); i++) {
            ConfigArgsSupplier cas = (ConfigArgsSupplier)casVector.elementAt(i);
            if (cas.getHostName().equals(hostname)) {
                return cas;
            }
        }
        return null;
    }

    /** 
     * Gets the row given a row object 
     */
    public int getRowFromRowObject(Object rowObject){
	// Returns -1 when the object is not a row; the match uses equals.
	return casVector.indexOf(rowObject);
    }
}
