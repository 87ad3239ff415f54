package vrts.nbu.admin.bpvault;

import java.util.List;

import org.jdom.Element;

/**
 * Model of one DUPLICATION_ITEM element. The fields mirror its attributes and COPY children, and
 * the setters keep both in step.
 */
class DuplicationItemInfo implements VaultConstants, LocalizedConstants {
	
	private String backupServer_ = "";
	private String readServer_ = "";
	private String readDrives_ = "";
	private String writeDrives_ = "";
	private String primary_ = "";
	
	// Copies of this duplication item; they hold stgUnit, volPool and retention
	private CopyInfo[] copyInfo_ = null;
	
	// XML element (JDOM)
	private Element duplicationItemElement_ = null;

	///////////////////////////////////
	// CONSTRUCTOR
	///////////////////////////////////
	DuplicationItemInfo(String bkupSrvr, String rdSrvr, String rdDrives,
								String wrtDrives, String prim,
								CopyInfo[] copyInfo) {
		
		// Create duplication item element
		duplicationItemElement_ = new Element("DUPLICATION_ITEM");
       	duplicationItemElement_ = duplicationItemElement_.addAttribute("BackupServer", bkupSrvr);
       	backupServer_ = bkupSrvr;

       	// readServer_ is stored under the attribute name "AltReadHost".
       	duplicationItemElement_ = duplicationItemElement_.addAttribute("AltReadHost", rdSrvr);
       	readServer_ = rdSrvr;

       	duplicationItemElement_ = duplicationItemElement_.addAttribute("ReadDrives", rdDrives);
       	readDrives_ = rdDrives;

       	duplicationItemElement_ = duplicationItemElement_.addAttribute("WriteDrives", wrtDrives);
    	writeDrives_ = wrtDrives;

       	duplicationItemElement_ = duplicationItemElement_.addAttribute("Primary", prim);
       	primary_ = prim;
       	
       	// Set copy info objects
    	for (int i=0; i<copyInfo.length; i++) {
    		// Get the copy element and add it as child
    		Element copyElement = copyInfo[i].getCopyElement();
       		// Each COPY element becomes a child here. copyInfo must be non-null; an empty array
       		// yields no COPY children.
       		duplicationItemElement_.addContent(copyElement);			
    	}

    	// The array is stored as given, not copied.
    	copyInfo_ = copyInfo;
	}

	// Constructor that creates object from xml element
	// (JDOM object)
	DuplicationItemInfo(Element duplicationItem) {
		// Create from JDOM object
		this.duplicationItemElement_ = duplicationItem;
		
		// Get attributes from JDOM object
		backupServer_ = duplicationItemElement_.getAttributeValue("BackupServer"); 
		readServer_ = duplicationItemElement_.getAttributeValue("AltReadHost");
		readDrives_ = duplicationItemElement_.getAttributeValue("ReadDrives");
		writeDrives_ = duplicationItemElement_.getAttributeValue("WriteDrives");
		primary_ = duplicationItemElement_.getAttributeValue("Primary");
		
		// Create copy info elements
		createCopyInfo();
	}
	
	public String getKey() { return null; }
	
	// Create copy info objects from children elements
	private void createCopyInfo() {
		// Get copy elements from JDOM object
		List copyList = duplicationItemElement_.getChildren("COPY");
       	// With no COPY children, copyInfo_ stays null, while the other constructor stores whatever
       	// array it receives.
       	if (!copyList.isEmpty()) {		// There are copy elements
    		copyInfo_ = new CopyInfo[copyList.size()];
    		
    		// Create a copy info for each element (JDOM)
    		for (int i=0; i<copyList.size(); i++) {
				Element copyElement = (Element)copyList.get(i);
				copyInfo_[i] = new CopyInfo(copyElement);
			} 
		}
	}
	
	//////////////////////////////////////////
	// Selectors
	//////////////////////////////////////////
	Element getDuplicationItemElement() {
		return duplicationItemElement_;
	}
	
	String getBackupServer() {
		return backupServer_;
	}
	
	void setBackupServer(String bkupSrvr) {
		// Set variable in object
		backupServer_ = bkupSrvr;
		
		// Set attribute in XML object
		duplicationItemElement_.removeAttribute("BackupServer");
		// The old attribute is removed first so the element carries a single BackupServer value.
		duplicationItemElement_ = duplicationItemElement_.addAttribute("BackupServer", backupServer_);
	}
	
	String getReadServer() {
		return readServer_;
	}
	
	void setReadServer(String rdSrvr) {
		// Set variable in object
		readServer_ = rdSrvr;
		
		// Set attribute in XML object
		duplicationItemElement_.removeAttribute("AltReadHost");
		duplicationItemElement_ = duplicationItemElement_.addAttribute("AltReadHost", readServer_);
	}

	String getReadDrives() {
		return readDrives_;
	}
	
	void setReadDrives(String rdDrives) {
		// Set variable in object
		readDrives_ = rdDrives;
		
		// Set attribute in XML object
		duplicationItemElement_.removeAttribute("ReadDrives");
		duplicationItemElement_ = duplicationItemElement_.addAttribute("ReadDrives", readDrives_);
	}

	String getWriteDrives() {
		return writeDrives_;
	}
	
	void setWriteDrives(String wrtDrives) {
		// Set variable in object
		writeDrives_ = wrtDrives;
		
		// Set attribute in XML object
		duplicationItemElement_.removeAttribute("WriteDrives");
		duplicationItemElement_ = duplicationItemElement_.addAttribute("WriteDrives", writeDrives_);
	}
	
	String getPrimary() {
		return primary_;
	}
	
	CopyInfo[] getCopyInfo() {
		return copyInfo_;
	}
	
	// Returns the stgUnit of a single copy, otherwise the "multiple" text
	String getStgUnit() {
		// Only exactly one copy yields its own value; zero or several copies give ST_MULTIPLE.
		if (copyInfo_ != null && copyInfo_.length == 1) {
			return copyInfo_[0].getStgUnit();
		}
		else { 
			return ST_MULTIPLE;
		}
	}

	// Returns the volPool of a single copy, otherwise the "multiple" text
	String getVolPool() {
		if (copyInfo_ != null && copyInfo_.length == 1) {
			return copyInfo_[0].getVolPool();
		}
		else { 
			return ST_MULTIPLE;
		}
	}

	// Returns the retention of a single copy, otherwise the "multiple" text
	String getRetention() {
		if (copyInfo_ != null && copyInfo_.length == 1) {
			return copyInfo_[0].getRetention();
		}
		else { 
			return ST_MULTIPLE;
		}
	}

	/**
	 * Requires copyInfo_ to be non-null.
	 */
	int getNumCopies() {
		return copyInfo_.length;
	}
}
