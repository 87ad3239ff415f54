package vrts.nbu.admin.bpmgmt;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.MultiHash;

/**
 * BackupPolicyParentNode is a parent node (in the Backup Policy multiview tree) that can have children
 * (other BackupPolicyNode objects). Because it implements BackupPolicyDisplayData,
 * its children can be displayed in a table which contains information about each child.
 */
 public abstract class BackupPolicyParentNode
    extends    BackupPolicyNode
    implements ViewTreeNode, BackupPolicyDisplayData
{

    /**
     * Children in display order. Every add, insert and remove updates this and nameHash together
     * under both locks, so the two always hold the same children.
     */
    private Vector childVector = null;
    MultiHash nameHash = null;
    private boolean allowDuplicates = false;

/**
 *  The default count for predictChildCount
 */
    static final int DEFAULT_PREDICTED_CHILD_COUNT = 10;

/**
 * Creates an unnamed BackupPolicyParentNode
 */
    public BackupPolicyParentNode(){
        super();
        // Until this runs, childVector and nameHash are null; the null guards in the count and
        // lookup methods cover calls made before then.
        dataModelSetup();
    }

/**
 * Creates a BackupPolicyParentNode with the specified name
 *
 * @param name the name to assign to this node
 */
    public BackupPolicyParentNode(String name){
        super(name);
        dataModelSetup();
    }

    /**
     * Initialize data structures that will hold information about the
     * children of this node.
     */
    void dataModelSetup(){
        // Called from the constructor, so a subclass's predictChildCount() runs before that
        // subclass's own fields are initialized and must not depend on them.
        int initialChildCapacity = predictChildCount();
        // Capacity only avoids early regrowth: with the default of 10, the Vector first grows,
        // doubling to 20, when the eleventh child is added.
        childVector = new Vector(initialChildCapacity);
        nameHash = new MultiHash();
    }

    /**
     * Returns an estimate as to how many children this node will have
     * If we know this information before constructing the child vector,
     * we can avoid the overhead of expanding the Vector object.
     *
     * @return predicted number of children
     */
    int predictChildCount(){
        return(DEFAULT_PREDICTED_CHILD_COUNT);
    }

    /**
     * Returns true if this node and its children support editing in multiple selection mode.
     * Returns false by default.
     *
     * @return boolean true if supported; false otherwise
     */
    public boolean isMultipleSelectionAllowed(){ return(false); }

/**
 * Returns Class object which is the highest-level class that this object can have as children.
 * In this implementation, the type is BackupPolicyNode.
 *
 * @return Class object of child type
 */
    public Class getChildType(){
        // Subclasses can override this method to narrow what getDisplayNodes() returns.
        return BackupPolicyNode.class;
    }

    /**
     * Traverse this node's children and find the first one of the given class type.
     * Don't do a deep search; only look through the immediate children.
     *
     * @param childType Class of the child that the caller wants
     * @return BackupPolicyNode instance of childType; null if it doesn't exist
     */
    public BackupPolicyNode getFirstChildOfType(Class childType){
        BackupPolicyNode result = null;
        int childCount = childVector.size();

        // Scans only direct children in vector order, so the earliest match wins. Returns null
        // when nothing matches, including when there are no children.
        for(int i = 0;  i < childCount;  i++){
            Object child = childVector.elementAt(i);
            if(childType.isInstance(child)){
                result = (BackupPolicyNode)child;
                break;
            }
        }
        return result;
    }

/**
 * Returns an Enumeration of this node's children that are instances of
 * the passed Class object. Matches are found lazily while enumerating.
 *
 * @param childType Class object which this node's children should implement
 * @return Enumeration of all children that match
 */
    public synchronized Enumeration children(final Class childType){

        // Filters lazily over the live children() enumeration, so children added or removed while
        // enumerating can show up or be skipped.
        return new Enumeration(){
            Enumeration children = children();
            // The first raw element is fetched now, and null marks the end. Children are never
            // null, because add() and insertBefore() call toString() on them.
            Object nextElement   = (children.hasMoreElements() ? children.nextElement() : null);

            public boolean hasMoreElements(){
                // Skipping non-matches here makes repeated hasMoreElements() calls harmless, since
                // a match already in hand is never passed over.
                findNextMatch();
                return(nextElement != null);
            }

            public Object nextElement() throws NoSuchElementException {
                // Also called here so nextElement() works without a prior hasMoreElements(). Once
                // the children run out it returns null.
                findNextMatch();

                Object result = nextElement;

                // Prefetch the next raw element only; it is filtered on the next call.
                if(children.hasMoreElements()){
                    nextElement = children.nextElement();
                }else{
                    nextElement = null;
                }

                return result;
            }

            private void findNextMatch(){
                while((nextElement != null) && (!childType.isInstance(nextElement))){
                    if(children.hasMoreElements()){
                        nextElement = children.nextElement();
                    }else{
                        nextElement = null;
                    }
                }
            }
        };
    }

/**
 * Returns a String array containing the names of all of this object's children
 *
 * @return String [] containing all top-level children names
 */
    public synchronized String [] getNamesOfChildren(){
        // Names are toString() values in child order. With no children a zero-length array is
        // returned, never null.
        BackupPolicyNode [] children = getChildren();
        String [] childNames = new String[0];

        Vector v = new Vector();
        for(int i = 0;  i < children.length;  i++){
            v.addElement(children[i].toString());
        }

        if(v.size() > 0){
            childNames = new String[v.size()];
            v.copyInto(childNames);
        }

        return childNames;
    }

    /**
     * Returns a String array containing the names of all of this object's children
     * whose class matches the specified class type.
     *
     * @return String [] containing top-level children names of the specified class type
     */
    String [] getNamesOfChildrenOfType(Class childType){
        // Returns a zero-length array when no child matches.
        ArrayList al = new ArrayList();
        int childCount = childVector.size();

        for(int i = 0;  i < childCount;  i++){
            Object child = childVector.elementAt(i);
            if(childType.isInstance(child)){
                al.add(child.toString());
            }
        }

        String [] result = new String[al.size()];
        al.toArray(result);

        return result;
    }

/**
 * Determines if the backup policy node has been loaded.
 * This implementation always returns true.
 *
 * @return true if the node has been loaded
 */
    public boolean isLoaded(){ return true; }

/**
 * Gets the top-level children nodes
 *
 * @return Enumeration of top-level children
 */
    public Enumeration getDisplayNodes(){
        return children(getChildType());
    }

/**
 * Gets the title to display for the table of children
 *
 * @param numberOfDisplayedObjects number of children being displayed
 * @return the title for the display data
 */
    public String getDisplayTitle(int numberOfDisplayedObjects){

        // Format arguments: the getClassNode() node's string first, then this node's own name.
        String[]  args = { getClassNode().toString(),  toString() };

        return BackupPolicyObject.format(LocalizedString.TABLE_TITLE_FMT, args);
    }

/**
 * Set the boolean which tells whether this node class will allow multiple child tree nodes
 * with the same name
 *
 * @see #allowDuplicates
 * @param allowIt whether this node class will allow duplicate child names
 */
    void setAllowDuplicates(boolean allowIt){
        allowDuplicates = allowIt;
    }

/**
 * Add a child object to the data model's children vector
 *
 * @param child the child to add to the model
 */
    void add(BackupPolicyNode child){
        if(Debug.doDebug(BackupPolicyNode.DEBUG_LEVEL)){
            debugPrintln(BackupPolicyNode.DEBUG_LEVEL, "add(): adding " + child);
        }
        // Every mutator locks childVector first and nameHash second. Keep that order so two
        // mutators cannot deadlock. Vector's own methods lock the same vector monitor.
        synchronized(childVector){
            synchronized(nameHash){
                childVector.addElement(child);
                // The child is filed under its name at this moment. If its toString() changes
                // later, childNameChanged() must be called, or name lookups and remove() will miss
                // it.
                nameHash.put(child.toString(), child);
            }
        }
    }

/**
 * Insert a new child into this node's group vector before an existing child
 *
 * @param newChild the child to add to the model
 * @param insertBefore the child to insert <i>newChild</i> before
 */
    void insertBefore(BackupPolicyNode newChild, BackupPolicyNode insertBefore){
        if(Debug.doDebug(BackupPolicyNode.DEBUG_LEVEL)){
            debugPrintln(BackupPolicyNode.DEBUG_LEVEL, "insertBefore(): inserting " + newChild + " before " + insertBefore);
        }

        synchronized(childVector){
            synchronized(nameHash){
                // insertBefore must already be a child. Otherwise indexOf() gives -1 and
                // insertElementAt() throws before nameHash is touched, so both collections stay in
                // step.
                childVector.insertElementAt(newChild, childVector.indexOf(insertBefore));
                nameHash.put(newChild.toString(), newChild);
            }
        }
    }

/**
 * Remove an object from this node's list of children
 *
 * @param child the child to remove
 */
    void remove(BackupPolicyNode child){
        if(Debug.doDebug(BackupPolicyNode.DEBUG_LEVEL)){
            debugPrintln(BackupPolicyNode.DEBUG_LEVEL, "remove(): deleting " + child);
        }

        synchronized(childVector){
            synchronized(nameHash){
                childVector.removeElement(child);
                // Uses the current toString(), which must match the key the child is filed under.
                nameHash.remove(child.toString(), child);
            }
        }
    }

/**
 * Returns a clone of the child vector
 *
 * @return Vector of all children of this object
 */
    Vector getChildVector(){
        // Shallow copy: callers may iterate or change the copy freely, but the nodes themselves
        // are shared.
        Vector childVectorCopy = (Vector)this.childVector.clone();
        return childVectorCopy;
    }

/**
 * Returns a reference to the actual child vector; use carefully.
 *
 * @return Vector of all children of this object
 */
    Vector getChildVectorRef(){
        // Changes made through this reference bypass nameHash and its locking.
        return childVector;
    }

/**
 * Removes all child references
 */
    void removeAllChildren(){

        if(Debug.doDebug(BackupPolicyNode.DEBUG_LEVEL)){
            debugPrintln(BackupPolicyNode.DEBUG_LEVEL, "removeAllChildren(): deleting all children");
        }

        synchronized(childVector){
            synchronized(nameHash){
                // The loop ends only if removeFromParent() takes c out of this vector. Both
                // monitors are reentrant, so removing through remove() on this thread does not
                // block. Grandchildren are cleared first, depth first.
                while(childVector.size() > 0){
                    BackupPolicyNode c = (BackupPolicyNode)childVector.elementAt(0);
                    if(c instanceof BackupPolicyParentNode){
                        ((BackupPolicyParentNode)c).removeAllChildren();
                    }
                    if(Debug.doDebug(BackupPolicyNode.DEBUG_LEVEL)){
                        debugPrintln(BackupPolicyNode.DEBUG_LEVEL, "removing " + c + " from " + this);
                    }
                    c.removeFromParent();
                }
            }
        }
    }

/**
 * Gets the first of this parent's children, in the sense that it is the first
 * element in the Vector which contains the children.
 *
 * @return first child
 */
    public BackupPolicyNode getFirstChild(){
        BackupPolicyNode firstChild = null;

        // Null when there are no children.
        if(hasChildren()){
            firstChild = (BackupPolicyNode)childVector.elementAt(0);
        }

        if(Debug.doDebug(BackupPolicyNode.DEBUG_LEVEL)){
            debugPrintln(BackupPolicyNode.DEBUG_LEVEL, "getFirstChild(): returning " + firstChild);
        }

        return (firstChild);
    }

/**
 * Handles situation where a child's toString() method value has changed (e.g. if a Schedule's name
 * was changed). This method updates the internal representation of the child's name so that the
 * hashtable containing the name of the key properly reflects the name change.
 *
 * @param child a BackupPolicyNode which has had its name changed
 * @param oldName previous name that the child had
 * @param newName current name that the child has
 */
    public void childNameChanged(BackupPolicyNode child, String oldName, String newName){
        if(Debug.doDebug(BackupPolicyNode.DEBUG_LEVEL)){
            debugPrintln(BackupPolicyNode.DEBUG_LEVEL, "childNameChanged(" + child + ", " + oldName + ", " + newName + ")");
        }

        // Re-keys only if the child was filed under oldName. Otherwise its entry is left unchanged
        // and an error is logged.
        boolean removedOldName = (nameHash.remove(oldName, child) != null);
        if(removedOldName){
            nameHash.put(newName, child);
        }else{
            errorPrintln("childNameChanged(): child with old name " + oldName + " was not found");
        }
    }

/**
 * Returns boolean telling whether this object has any children
 *
 * @return true if object contains any children, false if not
 */
    public boolean hasChildren(){
        return(childVector.size() > 0);
    }

/**
 * Gets an enumeration of this node's children
 *
 * @return Enumeration of all of this node's children
 */
    public synchronized Enumeration children(){
        // A live view. Vector.elements() does not fail fast, so changes made during enumeration
        // are seen rather than reported.
        return(childVector.elements());
    }

/**
 * Gets an array containing this node's children
 *
 * @return BackupPolicyNode [] array of all of this node's children
 */
    public synchronized BackupPolicyNode [] getChildren(){

        // Always an array, zero-length when there are no children.
        BackupPolicyNode [] childArray = new BackupPolicyNode[childVector.size()];

        if(childVector.size() > 0){
            childVector.copyInto(childArray);
        }

        return(childArray);

    }

/**
 * Returns index of a specified child node
 *
 * @param child the child node whose index you want
 * @return index of child, or -1 if not found
 */
    public int getIndexOfChild(BackupPolicyNode child){
        int childIndex = -1;
        // childVector is still null while the superclass constructor runs, before
        // dataModelSetup(). These guards cover calls made then.
        if(childVector != null) childIndex = childVector.indexOf(child);
        return(childIndex);
    }

/**
 * Returns count of children in the childVector
 *
 * @return number of children
 */
    public int getChildCount(){
        int count = 0;
        // Zero before the children are set up.
        if(childVector != null) count = childVector.size();
        return(count);
    }

/**
 * Returns child at a specified index within the childVector
 *
 * @param index the position of the child wanted
 * @return child node at the <I>index</i> position
 */
    public BackupPolicyNode getChild(int index){
        BackupPolicyNode foundChild = null;
        // Null only before setup. An index outside 0..size-1 throws
        // ArrayIndexOutOfBoundsException.
        if(childVector != null) foundChild = (BackupPolicyNode)childVector.elementAt(index);
        return(foundChild);
    }

    /**
     * Returns an Enumeration of children whose name equals the passed-in name.
     * Don't confuse this with {@link #children(java.lang.Class)}.
     *
     * @see #findFirstChildWithName
     * @see #children(java.lang.Class)
     * @param name String name which a child's toString() is compared to
     * @return Enumeration of all children whose name matches
     */
    public Enumeration findChildrenWithName(String name){
        // Both name lookups use get()'s result without a null check, so for unknown names get()
        // must yield an empty Vector. Matching is on the exact toString() key.
        return nameHash.get(name).elements();
    }

    /** Searches for the first child with the given name.
        Don't confuse this with {@link #children(java.lang.Class)}.

        @see #findChildrenWithName
        @see #children(java.lang.Class)
        @param name The name to search for.
        @return The first child with the given name, or null if not found.
        */
    public BackupPolicyNode findFirstChildWithName(String name) {
        Vector children = nameHash.get(name);
        if (children.size() >= 1) {
            return (BackupPolicyNode) children.elementAt(0);
        } else {
            return null;
        }
    }

/**
 * Returns the child to be displayed at the given position; the displayed
 * children are the top-level children of this node.
 *
 * @param index the position of the child desired
 * @return child node at the <i>index</i> position
 */
    public BackupPolicyNode getDisplayChild(int index){
        return(getChild(index));
    }

/**
 * Returns true if <I>someChild</I> is a child of this node
 *
 * @param someChild the node in question
 * @return true if <I>someChild</I> is a child of this object; false if not
 */
    public boolean isDisplayChild(BackupPolicyNode someChild){
        // Decided by the child's parent link, not by membership in childVector.
        return(someChild != null && this == someChild.getParent());
    }

/**
 * Gets the number of objects to be displayed in a table.
 *
 * @return count of children
 */
    public int getDisplayChildCount(){
        int count = 0;
        if(childVector != null) count = childVector.size();
        return(count);
    }

}
