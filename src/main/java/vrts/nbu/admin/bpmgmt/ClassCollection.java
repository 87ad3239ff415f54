/*
 * Models one master server as a node in the backup policy tree. Its children are policy
 * (ClassNode) nodes, possibly preceded by other nodes such as a ServerCompositeCollection in first
 * place. It holds per-server data supplied from outside (host info, NetBackup attributes,
 * hardware/OS list, templates) and a load state; setLoaded switches the icon between the connected
 * and failed images. The display methods skip the first child by shifting indexes, and both child
 * counts report zero while the attached model is adjusting. Operations come from the shared
 * ClassCollectionOperationSet, whose enablement reads isLoaded and getLoadFailed.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.text.CollationKey;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.ListModel;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.nbu.admin.HardwareOSList;
import vrts.nbu.admin.NBAttributes;
import vrts.nbu.admin.icache.GlobalAttrInfo;
import vrts.nbu.admin.icache.HostGenderInfo;

/**
 * Class ClassCollection serves as a container/key object for a collection
 * of backup class data for a particular server.
 */

public class ClassCollection
    extends BackupPolicyParentNode
    implements ClassAttributesDisplayData {
    
    private static Image UNCONNECTED_IMAGE = 
	Util.getImage(URLs.MASTER_SERVER_UNCONNECTED_GIF);
    private static Image CONNECTED_IMAGE = 
	Util.getImage(URLs.MASTER_SERVER_CONNECTED_GIF);
    private static Image CONNECTION_FAILED_IMAGE = 
	Util.getImage(URLs.MASTER_SERVER_CONNECTION_FAILED_GIF);

    /**
     * Starts with the unconnected image until setLoaded chooses the connected or failed image.
     */
    private Image smallImage = UNCONNECTED_IMAGE;
    private Image largeImage = UNCONNECTED_IMAGE;

    private Icon icon = new ImageIcon(smallImage);
    private Icon disabledIcon = null;

    private Icon largeIcon = new ImageIcon(largeImage);

    private String serverName = ""; 

    /**
     * Built on first request and then reused.
     */
    private CollationKey serverNameCollationKey = null;

    /**
     * setLoaded sets loaded and loadFailed as opposites; removeAllChildren clears only loaded, so
     * both can be false.
     */
    private boolean loaded = false;
    private boolean loadInProgress = false;
    private boolean loadFailed = false;
    private boolean modelIsAdjusting = false;

    private BackupPoliciesModel model;

    private HostGenderInfo serverInfo = null;

    private String connectionStatus = LocalizedString.UNCONNECTED_STRING;

    private NBAttributes nbAttributes;
    private HardwareOSList hardwareOSList;
    private TemplatesList templatesList;

    private boolean softwareInstallSupported = false;


    public ClassCollection(String serverName) {
	// The node's displayed name is the server name placed in a localized format, while serverName
	// keeps the bare name.
	super(Util.format(LocalizedString.MASTER_SERVER_NAME_FMT, serverName));
	this.serverName = serverName;

	setOperationSet(ClassCollectionOperationSet.getSharedInstance());
    }

    /**
     * Expected number of children.
     */
    int predictChildCount(){
	return 30;
    }

    public Image getSmallImage() {
	return smallImage;
    }

    public Image getLargeImage() {
	return largeImage;
    }

    public javax.swing.Icon getSmallIcon() {
	return icon;
    }

    public Icon getLargeIcon() {
	return largeIcon;
    }

    /**
     * Rebuilds both icons from the new images and drops the cached disabled icon.
     */
    private void changeImage(Image i, Image largeImage) {
	this.smallImage = i;
	this.largeImage = largeImage;
	icon = new ImageIcon(smallImage);
	largeIcon = new ImageIcon(largeImage);
	disabledIcon = null;
    }

    public String getServerName() {
	return serverName;
    }

    public CollationKey getServerNameCollationKey() {
	if (    (serverNameCollationKey == null) 
	     && (serverName != null) ) {
	    serverNameCollationKey = 
		BackupPoliciesUtil.getCollator().getCollationKey(serverName);
	}
	return serverNameCollationKey;
    }

    /**
     * true marks a successful load and shows the connected image; false marks a failed load and
     * shows the failure image.
     */
    void setLoaded(boolean b) {
	loaded = b;
	loadFailed = !b;
	Image image = b?CONNECTED_IMAGE:CONNECTION_FAILED_IMAGE;
	changeImage(image, image);
    }

    public boolean isLoaded() {
	return loaded;
    }

    boolean getLoadFailed() {
	return loadFailed;
    }

    /**
     * Without host info the server counts as not Windows.
     */
    public boolean isMSWindows() {
	boolean isWindows = false;
	if (serverInfo != null) {
	    isWindows = serverInfo.isWindows();
	}
	return isWindows;
    }

    /**
     * Any exception, including having no host info yet, yields -1 instead of a release number.
     */
    public int getNetBackupVersion() {
        try {
            return serverInfo.getReleaseNumber();
        } catch (Exception e) {
            return -1;
        }
    }

    public void setServerInfo(HostGenderInfo serverInfo) {
	this.serverInfo = serverInfo;
    }

    /**
     * This getter and getRules return null until setNBAttributes supplies the attributes.
     */
    public GlobalAttrInfo getGlobalAttributes() {
	GlobalAttrInfo info = null;
	if (nbAttributes != null) {
	    info = nbAttributes.getGlobals();
	}
	return info;
    }

    public ClassAttributeRules getRules() {
	ClassAttributeRules rules = null;
	if (nbAttributes != null) {
	    rules = nbAttributes.getRules();
	}        
	return rules;
    }

    public void setNBAttributes(NBAttributes nbAttributes) {
	this.nbAttributes = nbAttributes;
    }

    public HardwareOSList getHardwareOSList() {
	return hardwareOSList;
    }

    public void setHardwareOSList(HardwareOSList hardwareOSList) {
	this.hardwareOSList = hardwareOSList;
    }

    public TemplatesList getTemplatesList() {
	return templatesList;
    }

    public void setTemplatesList(TemplatesList templatesList) {
	this.templatesList = templatesList;
    }

    public boolean isSoftwareInstallSupported() {
	// software install is never offered for an MS Windows server
	return softwareInstallSupported && !isMSWindows();
    }

    public void setSoftwareInstallSupported(boolean b) {
	this.softwareInstallSupported = b;
    }

    public boolean isMultipleSelectionAllowed() {
	return true;
    }

    // A ServerCompositeCollection is only returned when it is the
    // first child.
    public BackupPolicyNode getFirstChildOfType(Class childType) {
	BackupPolicyNode rval = null;
	if (childType == ServerCompositeCollection.class) {
	    rval = getFirstChild();
	    if (rval instanceof ServerCompositeCollection == false) {
		rval = null;
	    }
	} else {
	    rval = super.getFirstChildOfType(childType);
	}
	return rval;
    }

    /**
     * Clearing the children also marks the server as not loaded, so operations that need a load
     * stay off until the next setLoaded(true).
     */
    void removeAllChildren() {
	super.removeAllChildren();
	loaded = false;
    }

    /**
     * Reading the model here requires setModel to have been called first.
     */
    public int getChildCount() {
	// if the model is in the process of being updated,
	// return that the number of children is 0
	if (getModel().isModelAdjusting()) {
	    return 0;
	}

	// else return the true number
	return super.getChildCount();
    }

    public Enumeration classNodes() {
	return children(getChildType());
    }

    /**
     * Maps each ClassNode child to its attributes lazily as the enumeration advances.
     */
    public Enumeration attributeNodes() {
	return new Enumeration() {
		
		Enumeration classNodes = classNodes();
		
		public boolean hasMoreElements() {
		    return classNodes.hasMoreElements();
		}
		
		public Object nextElement() throws NoSuchElementException {
		    ClassNode node = (ClassNode)classNodes.nextElement();
		    return node.getAttributes();
		}
	    };
    }

    /**
     * Walks every ClassNode child, takes its first child of the given type, and yields that node's
     * children in turn, skipping policies that lack such a child. Example: policy A with a
     * matching child holding x and y, policy B without one, and policy C holding z yield x, y, z.
     */
    protected synchronized Enumeration greatGrandchildren(final Class greatGrandchildClassType) {

	Enumeration enumeration = new Enumeration() {

		final Enumeration classes = children(ClassNode.class);
		private Enumeration grandchildren = getGrandchildrenForNextClass();

		// Advances through the policies until one has a child of the requested type; returns null
		// once the policies run out.
		private Enumeration getGrandchildrenForNextClass() {
		    BackupPolicyParentNode node = null;

		    while (    (node == null)
			       && classes.hasMoreElements() ) {

			ClassNode classNode = 
			    (ClassNode)classes.nextElement();

			node = (BackupPolicyParentNode)classNode.getFirstChildOfType(
							     greatGrandchildClassType);
			if (node != null) {
			    return node.children(node.getChildType());
			}
		    }
		    return null;
		}
		    
		// Moves on to later policies while the current group is used up, so an empty group does
		// not end the walk early.
		public boolean hasMoreElements() {
		    boolean rval = false;
		    if (grandchildren != null) {
			rval = grandchildren.hasMoreElements();
			while (    (rval == false) 
				   && classes.hasMoreElements() ) {
			    grandchildren = getGrandchildrenForNextClass();
			    if (grandchildren != null) {
				rval = grandchildren.hasMoreElements();
			    }
			}
		    }
		    return rval;
		}

		// Throws NoSuchElementException once no group has an element left.
		public Object nextElement() 
		    throws NoSuchElementException {

		    BackupPolicyNode node = null;
		    if (grandchildren != null) {
			while (    (grandchildren == null)
				   || (grandchildren.hasMoreElements()
				       == false) ) {
			    if (classes.hasMoreElements()) {
				grandchildren = getGrandchildrenForNextClass();
			    } else {
				break;
			    }
			}

			if (grandchildren != null) {
			    node = 
				(BackupPolicyNode)grandchildren.nextElement();
			}
		    }
		    if (node == null) {
			throw new NoSuchElementException();
		    }
		    return node;
		}
	    };

	return enumeration;

    }

    /**
     * Matches by the node's toString and returns the first match, or null if none matches; the
     * name must not be null.
     */
    public ClassNode findClass(String classNameString) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "findClass(): " + classNameString);
	}
	ClassNode node = null;
	Enumeration enumeration = children(ClassNode.class);
	while (enumeration.hasMoreElements()) {
	    ClassNode cn = (ClassNode)enumeration.nextElement();
	    if (classNameString.equals(cn.toString())) {
		node = cn;
		break;
	    }
	}
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "findClass() returning " + node);
	}
	return node;
    }

    // uses the nearest ServerClientCollection
    Collection getUniqueClientList() {
	// Returns an empty list when no server client collection is found; getUniqueClientNames
	// likewise returns an empty array.
	ServerClientCollection serverClientCollection = getServerClientCollection();
	if (serverClientCollection != null) {
	    return serverClientCollection.getUniqueClientList(true);
	}
	return Collections.EMPTY_LIST;
    }

    String[] getUniqueClientNames() {
	ServerClientCollection serverClientCollection = getServerClientCollection();
	if (serverClientCollection != null) {
	    return serverClientCollection.getUniqueClientNames(true);
	} else {
	    return new String[0];
	}

    }

    String[] getClassNames() {
	return getNamesOfChildrenOfType(ClassNode.class);
    }

    /**
     * Counts display children, so the leading child is excluded.
     */
    int getClassCount() {
	return getDisplayChildCount();
    }

    Collection getScheduleList() {
	ServerScheduleCollection serverScheduleCollection = getServerScheduleCollection();
	if (serverScheduleCollection != null) {
	    return serverScheduleCollection.getScheduleList();
	}
	return Collections.EMPTY_LIST;
    }

    /**
     * Returns an empty array rather than null when no schedule collection exists.
     */
    ScheduleNode[] findSchedulesWithRetention(int retention) {
	ScheduleNode[] nodes = null;
	ServerScheduleCollection serverScheduleCollection = getServerScheduleCollection();
	if (serverScheduleCollection != null) {
	    nodes = serverScheduleCollection.findSchedulesWithRetention(retention);
	} else {
	    nodes = new ScheduleNode[0];
	}
	return nodes;
    }

    public void manualBackup(BackupPoliciesManager manager, BackupPoliciesView view) {
	manager.manualBackupNode(this, view);
    }
    
    public void addNewChild(BackupPoliciesManager manager, BackupPoliciesView view) {
	manager.addNewChildNode(this, view);
    }

    public void doubleClicked( vrts.nbu.admin.bpmgmt.OperationConsumer consumer) {
    }

    public void refresh(BackupPoliciesManager manager, BackupPoliciesView view) {
	manager.refreshNode(this, view);
    }

    public void installSoftware(BackupPoliciesManager manager, BackupPoliciesView view) {
	manager.installNodeSoftware(this, view);
    }

    public Class getChildType() {
	return ClassNode.class;
    }

    public void updateDisplay(BackupPoliciesDisplayPanel displayPanel, BackupPoliciesManager manager) {
	displayPanel.update(this);
    }

    public BackupPoliciesModel getModel() {
	return model;
    }

    void setModel(BackupPoliciesModel model) {
	this.model = model;
    }

    /**
     * The title is formatted with the child count first and the server name second.
     */
    public String getDisplayTitle(int children) {
	Object[] args = new Object[] {
	    new Integer(children),
	    serverName
	};
	return format(LocalizedString.CLASSES_TABLE_TITLE, args);
    }

    /**
     * The list model is told to size itself on first use.
     */
    ListModel getClassNodeListModel() {
	ClassNodeListModel listModel = 
	    new ClassNodeListModel(this);
	listModel.recalculateSize = true;
	return listModel;
    }

    /**
     * Example: a first child plus four policies gives 5 from the parent and 4 here; an empty node
     * stays at 0.
     */
    public int getDisplayChildCount() {
	// if the model is in the process of being updated,
	// return that the number of children is 0
	if (getModel().isModelAdjusting()) {
	    return 0;
	}

	// else return the true number - 1
	int n = super.getDisplayChildCount();
	if (n > 0) {
	    n--;
	}
	return n;
    }    

    /**
     * Shifts the index by one to skip the first child, matching the count above: display index 0
     * reads child 1.
     */
    public BackupPolicyNode getDisplayChild(int childIndex) {
	return super.getDisplayChild(childIndex+1);
    }

    // list model over the ClassNode children, skipping the leading
    // non-ClassNode children
    static class ClassNodeListModel 
	extends AbstractListModel {

	/**
	 * When set, the next getSize or getElementAt call recounts from the owner's child vector.
	 */
	boolean recalculateSize;

	private int size;
	private int indexAdjustment;

	private final ClassCollection owner;
	
	ClassNodeListModel(ClassCollection owner) {
	    this.owner = owner;
	    this.recalculateSize = false;
	    this.size = 0;
	    this.indexAdjustment = 0;
	}

	/**
	 * Counts the leading non-ClassNode children as the index offset and reports the rest as the
	 * size. Example: [composite, policy1, policy2] gives offset 1 and size 2.
	 */
	public int getSize() {
	    if (recalculateSize) {
	      Vector v = owner.getChildVectorRef();
	      size = v.size();
	      for (int i=0; i < size; i++) {
		if (!(v.elementAt(i) instanceof ClassNode)) {
		  indexAdjustment++;
		} else {
		  break;
		}		
	      }	
	      size -= indexAdjustment;
	      recalculateSize = false;
	    }
	    return size;
	}
	
	/**
	 * Index 0 maps to the first ClassNode; any failure, such as an index past the end, returns
	 * null.
	 */
	public Object getElementAt(int index) {
	    try {
		if (recalculateSize) {
		    getSize();
		}
		return owner.getChildVectorRef().elementAt(index+indexAdjustment);
	    } catch (Exception e) {
		return null;
	    }
	}
    }
}
