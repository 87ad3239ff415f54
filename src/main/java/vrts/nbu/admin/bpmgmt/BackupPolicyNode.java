package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.CollationKey;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.swing.IconProvider;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DissolveFilter;
import vrts.common.utilities.framework.Exportable;

/**
 * Abstract base for every node in the policy tree. It holds the parent link and the display
 * string, and it passes operation-support and tooltip queries to a BackupPolicyOperationSet.
 */
public abstract class BackupPolicyNode extends RenderableObject
    implements BackupPolicyOperations, LocalizedString, Exportable,
	       IconProvider {
    public static int DEBUG_LEVEL = 16;

    private BackupPolicyParentNode parent = null;
    private String nodeString = "";
    private CollatableString collatableNodeString;
    private boolean enabled = true;
    private boolean expandOnDoubleClick = true;
    private BackupPolicyOperationSet operationSet = null;
    /**
     * Listeners added here receive this node as the event source. Only NODE_STRING_PROPERTY is
     * fired in this class.
     */
    private PropertyChangeSupport changes = new PropertyChangeSupport(this);
    public static final String NODE_STRING_PROPERTY = "nodeString";

    // final collatables for yes and no to avoid continual new allocation
    static final CollatableString COLLATABLE_Yes =
	new CollatableString(LocalizedString.LABEL_YES);
    static final CollatableString COLLATABLE_No =
	new CollatableString(LocalizedString.LABEL_NO);
    static final CollatableString COLLATABLE_DASHES =
	new CollatableString(LocalizedString.LABEL_DASHES);

    public BackupPolicyNode() {
	this("");
    }

    public BackupPolicyNode(String nodeString) {
	this.nodeString = nodeString;
	// Each node starts with the one shared operation set, in which every operation is not
	// supported. A node that needs different support must be given its own set through
	// setOperationSet. Changing the shared set would change every node that still uses it.
	this.setOperationSet(BackupPolicyOperationSet.getSharedInstance());
    }

    void setOperationSet(BackupPolicyOperationSet operationSet) {
	this.operationSet = operationSet;
    }

    public boolean operationSupported(
	OperationKey operationKey, BackupPolicyNode nodes[]) {
	return(operationSet.operationSupported(operationKey, this, nodes));
    }

    public boolean operationSupported(OperationKey operationKey,
				      BackupPolicyNode nodes[],
				      BackupPolicyNode secondaryNode) {
	return(operationSet.operationSupported(operationKey, this, nodes,
					       secondaryNode));
    }

    public static String getDefaultTooltip(OperationKey operationKey) {
	return BackupPolicyOperationSet.getDefaultTooltip(operationKey);
    }

    public String getTooltip(OperationKey operationKey) {
	return operationSet.getTooltip(operationKey);
    }

    /**
     * Only NEW has a proxy, and it is this node. Every other key gives null, so callers must check
     * for null.
     */
    public BackupPolicyNode getDisplayProxyNode(OperationKey operationKey) {
	BackupPolicyNode result = null;
	if (operationKey.equals(BackupPolicyOperations.NEW)) {
	    result = this;
	}
	return result;
    }

    /**
     * Return the nodeString
     */
    public String getNodeString() {
	return nodeString;
    }

    /**
     * Sets the node string.
     * If changing the node string of a child of a parent node, then
     * it may be necessary to notify the parent. If reordering nodes within
     * the parent is not needed, then this notification may not be necessary
     * (but still good form).
     */
    void setNodeString(String nodeString) {
	String oldNodeString = this.nodeString;
	this.nodeString = nodeString;
        // Clears the cached collatable so the next getter rebuilds it from the new string. Without
        // this, sorting would keep using the old name.
        this.collatableNodeString = null;

        if (parent != null) {
            // The parent is told, with the old and new names, before any property listener hears
            // of the change. A detached node skips this step.
            parent.childNameChanged(this, oldNodeString, nodeString);
        }
	// The event fires only on a real change. Two null strings fire nothing, and neither do two
	// equal strings.
	if (oldNodeString != null && !oldNodeString.equals(nodeString) ||
	    oldNodeString == null && nodeString != null) {
	    changes.firePropertyChange(NODE_STRING_PROPERTY, oldNodeString,
				       nodeString);
	}
    }

    /**
     * Built on first use and reused until setNodeString clears it. Returns null while the node
     * string is null.
     */
    public CollatableString getCollatableNodeString() {
        if (this.collatableNodeString == null) {
            if (this.nodeString != null) {
                this.collatableNodeString = new CollatableString(this.nodeString);
            }
        }
        return this.collatableNodeString;
    }

    /**
     * Shares the cache with getCollatableNodeString. Returns null when the node string is null.
     */
    public CollationKey getNodeStringCollationKey() {
        if (this.collatableNodeString == null) {
            if (this.nodeString != null) {
                this.collatableNodeString = new CollatableString(this.nodeString);
            }
        }

        if (this.collatableNodeString != null) {
            return this.collatableNodeString.getCollationKey();
        } else {
            return null;
        }
    }

    public String toString() {
	return nodeString;
    }

    public void setExpandOnDoubleClick(boolean expand) {
	expandOnDoubleClick = expand;
    }

    public boolean expandOnDoubleClick() {
	return expandOnDoubleClick;
    }

    /**
     * Finds the class collection that contains this node.
     */
    public ClassCollection getClassCollection() {
	ClassCollection result = null;
	BackupPolicyNode nodeToCheck = this;
	// The search starts at this node, so a ClassCollection returns itself. The result is null if
	// no ancestor is a ClassCollection.
	while (nodeToCheck != null && !(nodeToCheck instanceof ClassCollection)) {
	    nodeToCheck = nodeToCheck.getParent();
	}
	if (nodeToCheck instanceof ClassCollection) {
	    result = (ClassCollection) nodeToCheck;
	}
        return(result);
    }

    /**
     * Finds the server name for the class collection that contains this
     * node.
     */
    public String getServerName() {
        ClassCollection classCollection = this.getClassCollection();
        String serverName = null;
        if (classCollection != null) {
            serverName = classCollection.getServerName();
        }
        return(serverName);
    }

    /**
     * Finds the server name collation key for the class collection that contains this
     * node.
     */
    public CollationKey getServerNameCollationKey() {
        ClassCollection classCollection = this.getClassCollection();
        // The catch covers a node with no class collection. It also turns any NullPointerException
        // raised inside the collection's own getter into a null result.
        try {
            return(classCollection.getServerNameCollationKey());
        } catch (NullPointerException exp) {
            return null;
        }
    }

    /**
     * Finds the server composite collection that contains this node.
     */
    public ServerCompositeCollection getServerCompositeCollection() {
        // first make sure we find the proper class collection even if this
        // node is one of it's children
        ClassCollection classCollection = this.getClassCollection();
        ServerCompositeCollection result = null;
        if (classCollection != null) {
            result = (ServerCompositeCollection)
                classCollection.getFirstChildOfType(
                    ServerCompositeCollection.class);
        }
        return(result);
    }

    /**
     * Returns null when there is no class collection, or no composite collection under it, or no
     * schedule collection under that.
     */
    public ServerScheduleCollection getServerScheduleCollection() {
        // first make sure we find the proper class collection even if this
        // node is one of it's children
        ServerCompositeCollection serverCompositeCollection =
            this.getServerCompositeCollection();
        ServerScheduleCollection result = null;
        if (serverCompositeCollection != null) {
            result = (ServerScheduleCollection)
                serverCompositeCollection.getFirstChildOfType(
                    ServerScheduleCollection.class);
        }
        return(result);
    }

    /**
     * Same null rules as getServerScheduleCollection, applied to the file collection.
     */
    public ServerFileCollection getServerFileCollection() {
        // first make sure we find the proper class collection even if this
        // node is one of it's children
        ServerCompositeCollection serverCompositeCollection =
            this.getServerCompositeCollection();
        ServerFileCollection result = null;
        if (serverCompositeCollection != null) {
            result = (ServerFileCollection)
                serverCompositeCollection.getFirstChildOfType(
                    ServerFileCollection.class);
        }
        return(result);
    }

    /**
     * Same null rules as getServerScheduleCollection, applied to the client collection.
     */
    public ServerClientCollection getServerClientCollection() {
        // first make sure we find the proper class collection even if this
        // node is one of it's children
        ServerCompositeCollection serverCompositeCollection =
            this.getServerCompositeCollection();
        ServerClientCollection result = null;
        if (serverCompositeCollection != null) {
            result = (ServerClientCollection)
                serverCompositeCollection.getFirstChildOfType(
                    ServerClientCollection.class);
        }
        return(result);
    }

    /**
     * Finds the class node that contains this node.
     */
    public ClassNode getClassNode() {
	ClassNode result = null;
	BackupPolicyNode nodeToCheck = this;
	// Like getClassCollection, this node itself counts if it is a ClassNode.
	while (nodeToCheck != null && !(nodeToCheck instanceof ClassNode)) {
	    nodeToCheck = nodeToCheck.getParent();
	}
	if (nodeToCheck instanceof ClassNode) {
	    result = (ClassNode) nodeToCheck;
	}
        return(result);
    }

    /**
     * Finds the class name collation key that contains this node.
     */
    public CollationKey getClassNameCollationKey() {
        ClassNode classNode = this.getClassNode();
        try {
            // A null class node, or a null thrown inside its getter, both give a null key.
            return(classNode.getNodeStringCollationKey());
        } catch (NullPointerException exp) {
            return null;
        }
    }

    /**
     * @return name of the class that contains this node.
     */
    public String getClassName() {
        String className = null;
        ClassNode classNode = this.getClassNode();
        if (classNode != null) {
            className = classNode.toString();
        }
        return(className);
    }

    /**
     * @return the type of the class that contains this node, or -1 if none.
     */
    public int getClassType() {
        // -1 is the value for "no enclosing class node". It is not a real class type.
        int classType = -1;
        ClassNode classNode = this.getClassNode();
        if (classNode != null) {
            classType = classNode.getClassType();
        }
        return(classType);
    }

    /**
     * @return attributes for the class associated with this node.
     * Note that the attributes are not necessarily loaded when this call
     * is made.
     */
    public AttributesNode getAttributes() {
        AttributesNode result = null;
        ClassNode classNode = this.getClassNode();

        if (classNode != null) {
            // use the class node as a convenience in finding the attributes.
            result = classNode.getAttributes();
        }
        return(result);
    }

    /**
     * Override to provide your own icon - default returns the small icon.
     */
    public Icon getIcon() {
        return(this.getSmallIcon());
    }

    public abstract Image getSmallImage();

    public abstract Image getLargeImage();

    public abstract Icon getSmallIcon();

    public abstract Icon getLargeIcon();


    static Icon createDisabledIcon(Image sourceImage) {
        Image image = DissolveFilter.createDisabledImage(sourceImage);
        return(new ImageIcon(image));
    }


    /*
     * Some nodes have UI where no value is showing if the viewer does not
     * have permission to see or read a value.  This allows us to make use
     * of a single call for getDisplayValueAt.
     *
     * @param value  value to get display string for
     * @param permissionToSee whether or not the value can be seen or not
     */
    String getDisplayString(String value, boolean permissionToSee) {
        // Hidden values show as dashes, not as an empty string, so a blank value can be told apart
        // from one the viewer may not see.
        String displayValue = BackupPolicyNode.LABEL_DASHES;
        if (permissionToSee) {
            displayValue = getDisplayString(value);
        }
        return(displayValue);
    }

    String getDisplayString(String value) {
        // Null is shown as an empty string, so display code never gets null from here.
        if (value == null) {
            value = "";
        }
        return(value);
    }

    String getDisplayString(int value) {
        return (String.valueOf(value));
    }

    String getDisplayString(int value, boolean permissionToSee) {
        return(getDisplayString(String.valueOf(value), permissionToSee));
    }

    /*
     * Some nodes have UI where no value is showing if the viewer does not
     * have permission to see or read a value.  This allows us to make use
     * of a single call for getDisplayValueAt.
     * @param value  value to get display string for
     * @param permissionToSee whether or not the value can be seen or not
     */
    String getDisplayString(boolean value, boolean permissionToSee) {
	String displayValue = BackupPolicyNode.LABEL_DASHES;
        // A true value is shown even without permission. Only a false value is hidden behind
        // dashes.
        if (permissionToSee || value) {
	    displayValue = getDisplayString(value);
	}
        return(displayValue);
    }

    /**
     * @return "Yes" or "No" depending on the value.
     */
    String getDisplayString(boolean value) {
        String result = LABEL_NO;
        if (value) {
            result = LABEL_YES;
        }
        return(result);
    }

    CollatableString getCollatableString(boolean value, boolean permissionToSee) {
        // Uses the same rule as the boolean getDisplayString: true always shows, false needs
        // permission. It returns the shared constants, so nothing new is allocated.
        if (permissionToSee || value) {
            return(getCollatableString(value));
        }
        return(BackupPolicyNode.COLLATABLE_DASHES);
    }

    CollatableString getCollatableString(boolean value) {
        if (value) {
            return(BackupPolicyNode.COLLATABLE_Yes);
        }
        return(BackupPolicyNode.COLLATABLE_No);
    }

    CollatableString getDisplayCollatableString(CollatableString collatableString,
                                                boolean permissionToSee) {
        if (permissionToSee) {
            return(collatableString);
        }
        return(BackupPolicyNode.COLLATABLE_DASHES);
    }

    /**
     * Get a list display string for the given array of Strings, separated
     * by the specified separator string
     * @param values the array of strings
     * @param separator the separator string
     * @return a string which separates entries with the separator
     */
    String getListDisplayString(String[] values, String separator) {
        return(BackupPoliciesUtil.getListDisplayString(values, separator));
    }

    // convenience method for nodes, since when reading commands output,
    // nodes know where the data came from.
    boolean convertCommandStringToBoolean(String stringValue,
					   String name)
	throws CommandOutputException {
	boolean booleanValue = false;
	// Only the exact strings "0" and "1" are accepted. Anything else, including null or text with
	// spaces, throws with a message of the form "name = value".
	if ("0".equals(stringValue)) {
	    booleanValue = false;
	} else if ("1".equals(stringValue)) {
	    booleanValue = true;
	} else {
	    throw new CommandOutputException(name + " = " + stringValue);
	}
	return(booleanValue);
    }

    /**
     *  @param listener listener for all changes to this destination node.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
	changes.addPropertyChangeListener(listener);
    }

    /**
     *  @param listener listener to remove from listening to all changes to
     *  this destination node.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
	changes.removePropertyChangeListener(listener);
    }

    // ------------------------------------------------
    // helper methods for manager mapping
    //
    public void manualBackup(BackupPoliciesManager manager,
			     BackupPoliciesView view) {
	manager.manualBackupNode(this, view);
    }

    public void manualBackup(BackupPoliciesManager manager,
			     BackupPolicyNode nodes[],
			     BackupPoliciesView view) {
	// The selection array is ignored, and the call goes straight to the manager for this node
	// alone.
	manager.manualBackupNode(this, view);
    }

    public void activate(BackupPoliciesManager manager,
		      BackupPoliciesView view) {
	manager.activateNode(this, view);
    }

    public void activate(BackupPoliciesManager manager,
			 BackupPolicyNode nodes[],
			 BackupPoliciesView view) {
	// The selection is dropped, so the multi-node form acts only on this node unless a subclass
	// overrides it. The same holds for the forms below.
	activate(manager, view);
    }

    public void deactivate(BackupPoliciesManager manager,
			   BackupPoliciesView view) {
	manager.deactivateNode(this, view);
    }

    public void deactivate(BackupPoliciesManager manager,
			   BackupPolicyNode nodes[],
			   BackupPoliciesView view) {
	deactivate(manager, view);
    }

    public void addNewChild(BackupPoliciesManager manager,
			    BackupPoliciesView view) {
	manager.addNewChildNode(this, view);
    }

    public void addNewChild(BackupPoliciesManager manager,
			    BackupPolicyNode nodes[],
			    BackupPoliciesView view) {
	addNewChild(manager, view);
    }

    public void insert(BackupPoliciesManager manager,
		       BackupPoliciesView view) {
	// Sends this node's current parent, which is null for a detached node.
	manager.insertNode(this.getParent(), this, view);
    }

    public void insert(BackupPoliciesManager manager,
		       BackupPolicyNode nodes[],
		       BackupPoliciesView view) {
	insert(manager, view);
    }

    public void delete(BackupPoliciesManager manager,
		       BackupPoliciesView view) {
	manager.deleteNode(this, view);
    }

    public void delete(BackupPoliciesManager manager,
		       BackupPolicyNode nodes[],
		       BackupPoliciesView view) {
	delete(manager, view);
    }

    public void change(BackupPoliciesManager manager,
		       BackupPoliciesView view) {
	manager.changeNode(this, view);
    }
    public void change(BackupPoliciesManager manager,
		       BackupPolicyNode nodes[],
		       BackupPoliciesView view) {
	change(manager, view);
    }

    public void change(BackupPoliciesManager manager,
		       BackupPolicyNode nodes[],
		       BackupPoliciesView view,
			   boolean addAllDuplicateSys) {
	// The addAllDuplicateSys flag is dropped. The call behaves like the three-argument change.
	change(manager, nodes, view);
    }

    /**
     * By default, a double click is a change.
     */
    public void doubleClicked(OperationConsumer opConsumer) {
        // By default a double click asks the consumer to run CHANGE.
        opConsumer.triggerDoubleClickOperation(OperationKey.CHANGE);
    }


    public void doubleClicked(OperationConsumer opConsumer,
                              BackupPolicyNode[] nodes) {
        doubleClicked(opConsumer);
    }

    public void copy(BackupPoliciesManager manager,
		     BackupPoliciesView view) {
	manager.copyNode(this, view);
    }

    public void copy(BackupPoliciesManager manager,
		     BackupPolicyNode nodes[],
		     BackupPoliciesView view) {
	copy(manager, view);
    }

    public void refresh(BackupPoliciesManager manager,
		      BackupPoliciesView view) {
	manager.refreshNode(this, view);
    }

    public void refresh(BackupPoliciesManager manager,
			BackupPolicyNode nodes[],
			BackupPoliciesView view) {
	refresh(manager, view);
    }

    public void installSoftware(BackupPoliciesManager manager,
				BackupPoliciesView view) {
	manager.installNodeSoftware(this, view);
    }
    public void installSoftware(BackupPoliciesManager manager,
				BackupPolicyNode nodes[],
				BackupPoliciesView view) {
	installSoftware(manager, view);
    }

    public void changeProperties(BackupPoliciesManager manager,
				BackupPoliciesView view) {
	manager.changeNodeProperties(this, view);
    }

    public void changeProperties(BackupPoliciesManager manager,
				BackupPolicyNode nodes[],
				BackupPoliciesView view) {
	changeProperties(manager, view);
    }

    // ------------------------------------------------

    public void updateDisplay(BackupPoliciesDisplayPanel panel,
			      BackupPoliciesManager manager) {
    }

    /**
     * Adds this node to the end of the given parent's children list.
     */
    public void addToParent(BackupPolicyParentNode parent) {
        if (Debug.doDebug(BackupPolicyNode.DEBUG_LEVEL)) {
            debugPrintln(BackupPolicyNode.DEBUG_LEVEL,
                    "addToParent(): parent " + parent);
        }
        // The parent must not be null. The field is set only after add returns, so if add throws,
        // the old parent link stays.
        parent.add(this);
        this.parent = parent;
    }

    public void addToParentBefore(
        BackupPolicyParentNode parent,
        BackupPolicyNode sibling) {

        if (Debug.doDebug(BackupPolicyNode.DEBUG_LEVEL)) {
            debugPrintln(BackupPolicyNode.DEBUG_LEVEL,
                    "addToParentBefore(): parent " + parent +
                    ", sibling " + sibling);
        }
        // The placement relative to the sibling is left to the parent's insertBefore. The parent
        // link is set only after that call returns.
        parent.insertBefore(this, sibling);
        this.parent = parent;
    }

    /**
     * Removes this node from its parent.
     */
    public void removeFromParent() {
        if (Debug.doDebug(BackupPolicyNode.DEBUG_LEVEL)) {
            debugPrintln(BackupPolicyNode.DEBUG_LEVEL,
                    "removeFromParent(parent): parent " + parent);
        }
        // A node with no parent throws a NullPointerException here. After a successful remove the
        // link is cleared.
        parent.remove(this);
        parent = null;
    }

    public BackupPolicyParentNode getParent() {
        return(parent);
    }

    /**
     * Returns the BackupPoliciesModel for this tree.
     */
    public BackupPoliciesModel getModel() {
        BackupPoliciesModel model = null;

        ClassCollection classCollection = getClassCollection();
        if (classCollection != null) {
            model = classCollection.getModel();
        }
        return(model);
    }

    /**
     *  Nodes that can be exported override this to return true.
     *  @return true if the node can be exported; false by default.
     */
    public boolean isExportable() {
        return(false);
    }

    /**
     *  @return the Transferable object to transfer to the clipboard when this
     *  view is exported (via cut, copy, drag or drop).
     */
    public Transferable getTransferable() {
        return(null);
    }

    /*
     * Some nodes have UI where no value is showing if the viewer does not
     * have permission to see or read a value.
     *
     * Get the display value for a column of data.
     */
    public java.lang.Object getDisplayValueAt(int column) {
        return(null);
    }
}
