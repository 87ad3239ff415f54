/*
 * A node in a linked tree of exclude-list entries, joined by parent, first-child and next-sibling
 * links, with a type that the list renderer reads as 1 class, 2 schedule or 3 item. The host
 * vector records which host numbers hold the entry; a null vector means every host, and the
 * renderer then draws the entry in black. The setters only assign one link each, so callers set
 * both ends of a link themselves.
 */
package vrts.nbu.admin.config;

import java.util.Vector;

public class ExcludeListEntry implements LocalizedConstants {

    private String itemName;
    private int type; //class / schedule / item
    private ExcludeListEntry parent;
    private ExcludeListEntry sibling;
    private ExcludeListEntry child;
    private Vector hostsVector;
    /**
     * Passing this to setHostVector marks the entry as present on every host.
     */
    private final static int ADD_TO_ALL = -1; 
 
    public ExcludeListEntry(String name) {
        itemName = name;
        parent = null;
        child = null;
        sibling = null;
        // The host count is only the starting capacity; the vector grows as host numbers are
        // added.
        hostsVector = new Vector(HPD.getHostCount());
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int newType) {
        type = newType;
    }
    
    /**
     * @return String
     */
    public String getItemName() {
        return itemName;
    }
    
    /**
     * @param newName
     */
    public void setItemName(String newName) {
        itemName = newName;
    }
    
    /**
     * @return ExcludeListEntry
     */
    public ExcludeListEntry getParent() {
        return parent;
    }
    
    /**
     * @param parent
     */
    public void setParent(ExcludeListEntry parent) {
        this.parent = parent;
    }
    
    /**
     * @return ExcludeListEntry
     */
    public ExcludeListEntry getChild() {
        return child;
    }
    
    /**
     * @param child
     */
    public void setChild(ExcludeListEntry child) {
        this.child = child;
    }
    
    /**
     * @return ExcludeListEntry
     */
    public ExcludeListEntry getSibling() {
        return sibling;
    }
    
    /**
     * @param sibling
     */
    public void setSibling(ExcludeListEntry sibling) {
        this.sibling = sibling;
    }
    
    /**
     * @return Vector
     */
    public Vector getHostVector() {
        return hostsVector;
    }
    
    /**
     * @param hostNumber
     */
    public void setHostVector(int hostNumber) {
        // Host numbers are stored as Integer objects and contains compares by value, so
        // setHostVector(2) called twice adds 2 once; -1 replaces the vector with null.
        if (hostNumber != ADD_TO_ALL) {
            Integer hostNumObj = new Integer(hostNumber);
            if (! hostsVector.contains(hostNumObj))
                hostsVector.addElement(hostNumObj);
        } else {
            hostsVector = null;
        }
    }

    public String toString() {
        return itemName;
    }
}
