/*
 * Models one directory entry in the restore browse tree and picks the icon and selectability shown
 * for it. The token constructor builds an entry from a parsed catalog listing and classifies it by
 * name and path as a network node, a registry key or the root. The second constructor builds a
 * placeholder bound to a tree node. makeRestoreObject and makePlaceHolder copy the catalog fields
 * into fresh objects with the version links cleared. getImage lets an attached tree node decide
 * the icon before any of these flags, and isSelectable adds its own exclusions in front of the
 * inherited rule.
 */
package vrts.nbu.client.JBP;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTreeNode;

class RestoreDirectoryObject extends RestoreInfoObject implements LocalizedConstants {
  /**
   * The static block loads these icons once for all instances; if it throws part way, every icon
   * not yet assigned stays null and getImage can return null.
   */
  static private ImageIcon networkNodeImage  = null;
  static private ImageIcon registry_key      = null;
  static private ImageIcon fixedDrive        = null;
  static private ImageIcon transLog          = null;
  static private ImageIcon folderImage       = null;

  //This DIrectoryObject not tied to a RestoreTreeNode
  public RestoreTreeNode  m_treeNode = null;
  /**
   * Set when the name begins with two backslashes; it blocks setSelectable and selects the network
   * icon.
   */
  public boolean          m_PCNode   = false;
  private boolean         m_isRegistryKey = false;
  /**
   * -1 means unset; the token constructor sets 3 only for path "/", and getImage maps 3 to the
   * fixed drive icon.
   */
  private int             m_driveType = -1;
  public boolean          m_transLog  = false;
  /**
   * False for entries built from catalog tokens, true for those built by the placeholder
   * constructor.
   */
  public boolean          m_placeHolder;
  public boolean m_isAFSRoot = false;
  static {
	try {
		folderImage     = new ImageIcon (URL_TR_DIR_CLOSED);
		networkNodeImage = new ImageIcon (URL_TR_DIR_COMPUTER);
		registry_key    = new ImageIcon (URL_TR_DIR_REG_KEY);
		fixedDrive      = new ImageIcon (URL_TR_DIR_DRIVE);
		transLog        = new ImageIcon (URL_TR_DIR_TRANS_LOGS);
	}
	catch (Exception exep) {
		// image loading is unsuccessful
	}
  }



//**************************************************
//	Constructors
//**************************************************
public RestoreDirectoryObject(String[] tokens,String fileName,String path,DirectoryDateObject DDO ) {
	super(tokens, fileName, path);
	// The Java literal is two backslashes, so a name such as \\host is treated as a network node.
	if (fileName.startsWith("\\\\")) {
		m_path = path;
		m_fileName = fileName;
		m_PCNode   = true;
	}
	else if ( path.startsWith("HKEY_LOCAL_MACHINE") ||
			path.startsWith("HKEY_USERS")        ||
			path.startsWith("/Registry/")
		   ) {
		m_isRegistryKey = true;
	}
	else if ( path.equals("/") ) {
		m_driveType = 3;
	}
	m_selectionState = DESELECTED;
	m_DDO = DDO;
	m_placeHolder = false;
}

/**
 * Takes no catalog tokens; the leading two backslashes are cut, so \\host is stored as "host".
 * m_selectable is cleared directly, so the m_PCNode guard in setSelectable does not apply.
 */
public RestoreDirectoryObject(String filePathName, int selectState, RestoreTreeNode parent ){

	if (filePathName.startsWith("\\\\")) {
		m_fileName = filePathName.substring(2);
		m_selectable = false;
		m_PCNode   = true;
	}
	else{
		m_fileName = filePathName;
	}

	m_selectionState = selectState;
	m_treeNode = parent;
	// Marks the backup time as not yet known, since a placeholder carries no catalog data.
	m_rawBackedUp = notInit;
	m_placeHolder = true;
}


/**
 * Used by makeRestoreObject to get an empty object it then fills field by field.
 */
protected RestoreDirectoryObject() {
}

/**
 * Turns any RestoreInfoObject into a directory object. The kind flags, tree node and selection
 * state are not copied and keep their field defaults, so getImage falls back to the folder icon.
 */
static public RestoreDirectoryObject makeRestoreObject (RestoreInfoObject newOne) {
	RestoreDirectoryObject placeHolder =  new RestoreDirectoryObject();
	placeHolder.m_olderVersion = null;
	placeHolder.m_newerVersion = null;
	placeHolder.m_lengthField = newOne.m_lengthField;
	placeHolder.m_gbMaskField = newOne.m_gbMaskField;
	placeHolder.m_rawPartField = newOne.m_rawPartField;
	placeHolder.m_gbShiftField = newOne.m_gbShiftField;
	placeHolder.m_fileSize = newOne.m_fileSize;
	placeHolder.m_fileNumField = newOne.m_fileNumField;
	placeHolder.m_blkNumField = newOne.m_blkNumField;
	placeHolder.m_devNumField = newOne.m_devNumField;
	placeHolder.m_inImageField = newOne.m_inImageField;
	placeHolder.m_fileName = newOne.m_fileName;
	placeHolder.m_path = newOne.m_path;
	placeHolder.m_pathLength = newOne.m_pathLength;
	placeHolder.m_rawModified = newOne.m_rawModified;
	placeHolder.m_rawBackedUp = newOne.m_rawBackedUp;
	placeHolder.m_startDate = newOne.m_startDate;
	placeHolder.m_endDate = newOne.m_endDate;
	placeHolder.m_colKey = newOne.m_colKey;
	placeHolder.m_fileType = newOne.m_fileType;

	return placeHolder;
}

RestoreDirectoryObject makePlaceHolder() {

	// The constructor reprocesses the name and shares this tree node. The m_fileName copy below
	// then overwrites the name the constructor stored, while the flags it set stay in place.
	RestoreDirectoryObject placeHolder = new RestoreDirectoryObject(m_fileName, DESELECTED, m_treeNode);

	placeHolder.m_olderVersion = null;
	placeHolder.m_newerVersion = null;
	placeHolder.m_lengthField = m_lengthField;
	placeHolder.m_gbMaskField = m_gbMaskField;
	placeHolder.m_rawPartField = m_rawPartField;
	placeHolder.m_gbShiftField = m_gbShiftField;
	placeHolder.m_fileSize = m_fileSize;
	placeHolder.m_fileNumField = m_fileNumField;
	placeHolder.m_blkNumField = m_blkNumField;
	placeHolder.m_devNumField = m_devNumField;
	placeHolder.m_inImageField = m_inImageField;
	placeHolder.m_fileName = m_fileName;
	placeHolder.m_path = m_path;
	placeHolder.m_pathLength = m_pathLength;
	placeHolder.m_rawModified = m_rawModified;
	placeHolder.m_rawBackedUp = m_rawBackedUp;
	placeHolder.m_startDate = m_startDate;
	placeHolder.m_endDate = m_endDate;
	placeHolder.m_colKey = m_colKey;
	placeHolder.m_fileType = m_fileType;

	return placeHolder;
}

//**************************************************
//		Methods
//**************************************************

public int getFileType() {return DIR_IMAGE;}

public void setSelectable(boolean selectable) {
	// Network nodes and objects with m_allowChange false ignore this call.
	if (!m_PCNode && m_allowChange) {
		m_selectable = selectable;
	}
}

public void setDriveType(int type) {
	m_driveType = type;
}

public void showNoModified() {
	// Blanks the size shown and resets the modified time to not known.
	m_displayFileSize.setNoDisplayValue();
	m_rawModified = notInit;
}

public ImageIcon getImage() {
	ImageIcon icon = folderImage;
	// An attached tree node wins over every flag, so a registry key under a tree node still shows
	// the node's icon.
	if (m_treeNode != null) {
		icon = m_treeNode.getImage();
	}
	else if (m_PCNode) {
		icon = networkNodeImage;
	}
	else if (m_isRegistryKey) {
		icon = registry_key;
	}
	else if (m_transLog) {
		icon = transLog;
	}
	else if (m_driveType == 3) {
		icon = fixedDrive;
	}
	return icon;
}

public boolean isContainer() {
	return true;
}


//Override RestoreInfoObject isSelectable!!!
public boolean isSelectable() {
	// Transaction logs and AFS roots are never selectable; every other entry defers to the
	// inherited rule.
	boolean retVal = false;

	if (m_transLog || m_isAFSRoot) {
		retVal = false;
	}
	else {
		retVal = super.isSelectable();

	}
	return retVal;


}

public void setTreeNode(SelectableTreeNode node) {
	// A node that is not a RestoreTreeNode fails this cast with a ClassCastException.
	m_treeNode = (RestoreTreeNode) node;

}

public SelectableTreeNode getTreeNode() {
	return m_treeNode;

}

public boolean isRegistryKey() {
	return m_isRegistryKey;
}

public boolean isNetworkNode() {
	return m_PCNode;
}
}
