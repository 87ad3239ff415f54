package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.text.CollationKey;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.nbu.BackupCopyTypeStrings;
import vrts.nbu.ClassTypeStrings;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.NBUConstants;

/**
 * The <b> Backup Policy Attributes Node </b> is a node within the 
 * Backup Policies object tree. This class contains the information
 * which is ultimately displayed to the user through the 
 * Backup Policies <b> Table View </b>
 * 
 */
 public class AttributesNode extends BackupPolicyTabPanelNode
	implements
		// interfaces
		BackupPolicyDisplayData,
		TableDataObject,
		ClassAttributesModelConstants,
		ClassAttributesDisplayData,
		StorageUnitRenderableObject,
		VolumePoolRenderableObject,
		ClassAttributeRule.PolicyAttributes,
		NBUConstants {
		
	static int DEBUG_LEVEL = 8;
	
	/**
	 * The name of this node.	
	 */
	static final String nodeName	= LocalizedString.TREE_HEADER_ATTRIBUTES;
	
	/**
	 * Collatable "any" string
	 */
	static final CollatableString COLLATABLE_ANY = new CollatableString(LocalizedString.ANY_AVAILABLE_TABLE_COL_STRING);
	
	/**
	 * The small image specific to this type of node.	
	 */
	static Image smallImage	= Util.getImage(LocalizedConstants.URL_Gs_Attr);
	
	
	/**
	 * The large image specific to this type of node.	
	 */
	private static Image largeImage	= Util.getImage(LocalizedConstants.URL_Gl_Attr);
	
	/**
	 * The icon image for this node.	
	 */
	static Icon icon = new ImageIcon(smallImage);
	private static Icon disabledIcon = null;
	
	/**
	 * The large icon image for this node.	
	 */
	static Icon largeIcon = new ImageIcon(largeImage);
	
	/**
	 * The backup policy class type within the
	 * NetBackup configuration domain.
	 */
	private int classType = 0;
	
	/**
	 * The storage unit list for this class.
	 */
	private String storageUnits[] = null;
	private String storageUnitDisplayString = null;
	private CollationKey storageUnitCollationKey = null;
	
        /**
         * The volume pool list for this class.
         */
        private String volumePools[] = null;
        private String volumePoolDisplayString = null;
        private CollationKey volumePoolCollationKey = null;
	
	/**
	 * The maximum number of concurrently active jobs within
	 * this class.
	 */
	private int maxJobsPerClass = 99;
	
	/**
	 * The priority of this class.
	 */
	private int priority = 0;
	
	/**
	 * The keyword phrase to apply to all backup images for
	 * this class. 
	 */
	private CollatableString keywordPhrase = null;
	
	/**
	 * Whether this class is active.
	 */
	private boolean active = true;
        
        /**
         * EffectiveDate 
         */
        private Date effectiveDate = null;
	
	/**
	 * Whether job inspects NFS file systems for changes. The default
	 * is to NOT follow NFS mounts.
	 */
	private boolean followNFSMounts = false;
	
	/**
	 * Whether job follows UNIX mount points for backups.
	 * The default is to NOT follow UNIX mount points.
	 */
	private boolean crossMountPoints = false;
	
	/**
	 * Whether this configuration supports true image recovery.
	 * 
	 * @see #tirMoveDetection
	 */
	private boolean trueImageRecovery = false;
	
	/**
	 * Whether this configuration supports move detection and
	 * processing for differential incremental backups.
	 * 
	 * @see #trueImageRecovery
	 */
	private boolean tirMoveDetection = false;
	
	/**
	 * Whether this policy specifies compression. The default
	 * is no compression.
	 */
	private boolean compression = false;
	
	/**
	 * Whether this policy specifies encryption. The default
	 * is no encryption.
	 */	
	private boolean encryption = false;
	
	/**
	 * Whether this configuration supports block level
	 * incremental backups.
	 */
	private boolean blockLevelIncr = false;
	
	/**
	 * Whether this configuration supports IFR via FR.
	 */
	private boolean ifrfr = false;
	
	/**
	 * Whether multiple data streams are allowed.
	 */
	private boolean concurrentDataStreams = false;
	
	/**
	 * Whether this backup policy is intended to provide
	 * backups for disaster recovery purposes. The default
	 * is no disaster recovery backups.
	 */
	private boolean disasterRecovery = false;
	
	/**
	 * Whether this backup policy supports <b> Snapshot Backup
	 * </b> functionality via a <b> frozen image </b>.
	 */
	private boolean frozenImage = false;	
	
	/**
	 * Whether this backup policy supports <b> checkpoint and
	 * restart </b> functionality. The default is no checkpoint
	 * or restart capability.
	 */
	private boolean checkpointRestart = false;	
	
	/**
	 * The interval between checkpoints. The default is ZERO.
	 */
	private Integer checkpointRestartInterval = new Integer(0);
	
	/**
	 * Whether this backup policy supports <b> Retain Snapshot
	 * </b> functionality. The default is to NOT support
	 * <b> snapshot retention </b>.
	 */
	private boolean retainSnapshots = false;
	
	/**
	 * Whether this backup policy supports <b> Offhost
	 * Backup  </b> functionality. The default is to NOT support
	 * offhost backup.
	 */
	private boolean offhostBackup = false;
	
	/**
	 * Whether this backup policy should use an alternate client.
	 * Defaults to no.
	 */
	private boolean useAlternateClient = false;
	
	/**
	 * Whether this backup policy should use a data mover.
	 * Defaults to no.
	 */
	private boolean useDataMover = false;
	/**
	 * What type of data mover to use.
	 */
	private int dataMoverType = 0;
	
	/**
	 * The alternate client to use for the backup, if any.
	 */
	private CollatableString alternateClientName = null;
	
	/**
         * The method of snapshot to be taken for backup. This will be
         * null if it is not set.
         */
        private CollatableString snapshotMethod = null;
        private int snapshotMethodArgCount=0;
        private Properties snapshotMethodArgs= null;
        
        
        /**
         * Cell Renderers for this class attributes node.
	 */
	private static final TableDataCellRenderer[] renderers = new TableDataCellRenderer[25];
	static {
		renderers[8] = new AttributesEffectiveDateRenderer();
		renderers[2] = new StorageUnitTableCellRenderer();
		renderers[3] = new VolumePoolTableCellRenderer();
		renderers[5] = new AttributesMaxJobsPerClassRenderer();
		renderers[22] = new AttributesDataMoverTypeRenderer();
	}
	
	/**
	 * The transferable wrapping this object.
	 * 
	 * @see	 #getTransferable
	 */
	private Transferable transferable;
	
	
	/**
	 * Shared transferable column model.
	 * 
	 * @see	 #getTransferable
	 */
	static private DefaultClassAttributesColumnModel transferableColumnModel
                                				= new DefaultClassAttributesColumnModel();
	
	/**
	 * CONSTRUCTOR : Creates an attributes node with the
	 * shared attributes operation set.
	 */
	public AttributesNode(){
		
		super(AttributesNode.nodeName);
		
		// Every attributes node uses one shared operation set rather than its own.
		setOperationSet(AttributesNodeOperationSet.getSharedInstance());
		
	}	// CONSTRUCTOR
	
	/**
	 * Nothing to set up, since an attributes node has no children.
	 */
	void dataModelSetup() {} // dataModelSetup
	
	/**
	 * Returns the child vector for this node. Always NULL
	 * since an attributes node cannot have children.
	 */
	Vector getChildVector(){
		
		return null;
		
	}	// getChildVector		

	/**
	 * Cached rules from the class collection.
	 */
	ClassAttributeRules rules=null;

	/**
	 * queries the Class Collection for the rules appropriate
	 * for this node.  Caches the result.
	 *
	 * @return		this attribute node's rules object
	 * @see ClassAttributeRules#getRule
	 */
	protected ClassAttributeRules getRules() {
		
		// The rules are cached only once a class collection is found. While there is none, each
		// call looks again and returns null. Once cached, they are never refreshed from the
		// collection.
		if (rules == null) {
			ClassCollection cColl = getClassCollection();
			if( cColl != null ) {
					this.rules = cColl.getRules();
			}
		}
		return this.rules;
	}	// getRules
	
	/**
	 * returns the rule object governing the current class
	 * type.
	 *
	 * @return		this attribute node's rule object
	 * @see ClassAttributeRule
	 * @see ClassAttributeRules#getRule
	 */
	 public ClassAttributeRule getRule() {
		ClassAttributeRule rule=null;
		ClassAttributeRules rules = getRules();
		if(rules != null) {
			// The rule is looked up by the current classType on every call rather than cached.
			// After setClassType, every editable check follows the new type at once.
			rule=rules.getRule(classType);
		}
		return rule;
	 } // getRule
	
	/**
	 * removes all children from this node.	
	 */
	void removeAllChildren() {} // removeAllChildren
	
	/**
	 * Returns the first child in this node. Always NULL
	 * in this case since an attributes node cannot have
	 * children.
	 */
	public BackupPolicyNode getFirstChild() {
		
		return null;
		
	}	// getFirstChild
	
	/**
	 * Does nothing, since an attributes node has no children
	 * to re-sort when their names change.
	 * 
	 * @param	sourceNode		the <b> source </b> node as the
	 *							result of a name change.
	 * @param	oldName			<i> not used </i>
	 * @param	newName			<i> not used </i>
	 */ 
	public void childNameChanged(	BackupPolicyNode	sourceNode,
									String				oldName,
									String				newName )
	{} // end childNameChanged
	
	/**
	 * Always false since an <b> attribute node </b> cannot have
	 * children.
	 */
	public boolean hasChildren() {
		
		return false;
		
	}	// hasChildren
	
	/**
	 * Always empty since an <b> attribute node </b> cannot have
	 * children.	
	 */
	public Enumeration children() {
		
		return (new Vector(0)).elements();
		
	}	// children
	
	/**
	 * Always empty since an <b> attribute node </b> cannot have
	 * children.	
	 */
	public BackupPolicyNode[] getChildren() {
		
		return new BackupPolicyNode[0];
		
	}	// getChildren
	
	/**
	 * Always empty since an <b> attribute node </b> cannot have
	 * children.	
	 */
	public Enumeration findChildrenWithName( String name ) {
		
		// The name is ignored, because an attributes node has no children to match.
		return this.children();
		
	}	// findChildrenWithName
	
	/**
	 * Clients can query this object for a node which <b> proxies </b>
	 * this node or <i> overrides </i> it's node value appropriate to
	 * their scope. The default value is to return <b> this </b> node.
	 * <P>
	 * Attribute nodes cannot be proxied.
	 *
	 * @param	operationKey	the operation key inspected by the
	 * 							node being queried.
	 * @return					the node in whose name the operation should
	 * 							be called on behalf of
	 */
	public BackupPolicyNode getDisplayProxyNode( OperationKey operationKey ) {
		
		return this;
		
	}	// getDisplayProxyNode
	
	/**
	 * <b> small image </b> - Returns the image associated with this
	 * node in the tree.
	 */
	public Image getSmallImage() {
		
		return smallImage;
		
	}	// getSmallImage
	
	/**
	 * <b> large image </b> - returns the large image associated with this
	 * node in the tree.
	 */
	public Image getLargeImage() {
		
		return largeImage;
		
	}	// getLargeImage
	
	/**
	 * Returns the <b> default small </b> icon associated with
	 * this node.
	 */
	public Icon getSmallIcon() {
		
		return icon;
		
	}	// getSmallIcon
	static Icon getDisabledIcon() {
		if (disabledIcon == null) {
			// The disabled icon is built lazily from smallImage, at most once per class. All
			// attributes nodes share it.
			disabledIcon = BackupPolicyNode.createDisabledIcon(smallImage);
		}
		return disabledIcon;
	}
	
	/**
	 * Returns the <b> default large </b> icon associated with
	 * this node.
	 */
	public Icon getLargeIcon () {
		
		return largeIcon;
		
	}	// getLargeIcon
	
	//-----------------------------------------------
	//          T A B L E   D A T A   ( D M )
	//-----------------------------------------------
	
	/**
	 * Returns the <b> default table </b> cell renderer for this
	 * column within a table.
	 * 
	 * @param	column		the column specifying a column type
	 */
	public TableDataCellRenderer getTableCellRenderer( int column ) {
		
		// The table has 25 slots and only five are filled, so other columns in 0 to 24 get null. A
		// column outside that range throws ArrayIndexOutOfBoundsException.
		return renderers[column];
		
	}	// getTableCellRenderer
	
	//-----------------------------------------------
	//        C L A S S   A T T R I B U T E S 
	//                ( C o n s t a n t )
	//-----------------------------------------------
	
	/**
	 * Returns the backup policy class configuration type used
	 * within the NetBackup configuration domain.
	 */
	public int getClassType() {
		
		return classType;	
		
	}	// getClassType
	
	/**
	 * Returns the unique class attributes node within this class node.
	 * 
	 * @return						the class attributes node contained
	 * 								within this class node.
	 */
	public AttributesNode getAttributes() {
		
		return this;	
		
	}	// getAttributes
	
	/**
	 * Returns the localized string representing the specified
	 * class type.
	 *
	 * @param	classType		the class type to convert to
	 *							a display string.
	 * @return					the display string for the specified
	 * 							class type.
	 */
	public static String getClassTypeDisplayString(  int classType ) {
		
		return ClassTypeStrings.getClassTypeString(classType);
		
	}	// getClassTypeDisplayString

	/**
	 * Returns the localized string representing the current
	 * class type.
	 */
	public String getClassTypeDisplayString() {
		
		return getClassTypeDisplayString(this.classType);
		
	}	// getClassTypeDisplayString
	
	/**
	 * Indicates the <b> type of backup class </b> being 
	 * configured: <br>
	 * <ul>
	 * <li> Standard
	 * <li> Database
	 * </ul>
	 */
	void setClassTypeFromIntString( String value ) throws NumberFormatException {
		
		// Integer.parseInt throws NumberFormatException for non-numeric text. The type value is
		// not range-checked here.
		this.setClassType(Integer.parseInt(value));
		
	}	// setClassTypeFromIntString

	/**
	 * Sets the backup policy class type.
	 */
	void setClassType( int classType ) { this.classType = classType; }
	
	/**
	 * Returns the storage unit list for this class. Returns
	 * null when set to <b> Any Device </b>.
	 * 
	 * @return				the list of storage units to use for
	 * 						this class. Null of <b> Any Device </b>
	 * 						is allowed.
	 */
	public String[] getStorageUnits() {
		
		return storageUnits;
		
	}	// getStorageUnits
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * string of storage units in the table view.
         *
         * @return      the display string
	 * @see		StorageUnitTableCellRenderer
	 */	
	public String getStorageUnitDisplayString() {
		
		// The display string is cached and is cleared only by setStorageUnits. A null list returns
		// an empty string without filling the cache, so it is recomputed on every call until units
		// are set.
		if (storageUnitDisplayString == null) {
			if (storageUnits == null) {
				return "";
			}
			storageUnitDisplayString = getListDisplayString(
				storageUnits, LocalizedString.ANY_AVAILABLE_TABLE_COL_STRING);
		}
		return storageUnitDisplayString;
		
	}	// getStorageUnitDisplayString
	
	/**
	 * As above, but for sorting.
	 */	
	public CollationKey getStorageUnitCollationKey() {
		
		// The key is built from the display string and cached. With a null unit list this caches
		// the key of an empty string. That key stays until setStorageUnits clears it, so the key
		// and the display string must always be reset together.
		if (storageUnitCollationKey == null) {
			storageUnitCollationKey = BackupPoliciesUtil.getCollator().getCollationKey(
				getStorageUnitDisplayString());
		}
		return storageUnitCollationKey;
		
	}	// getStorageUnitCollationKey
	
	/**
	 * Sets the storage unit list for this class.
	 * 
	 * @param	units				the list of storage units to be
	 *								tied to use for backups.
	 */	
	void setStorageUnits( String[] units ) {
		
		storageUnits = units;
		// The array is kept by reference. Changing its elements after this call leaves the cached
		// display string and collation key stale, so a new list has to come through this setter.
		storageUnitDisplayString = null;
		// This is cleared along with the display string. Otherwise, sorting would still use the
		// old list's key after the text had changed.
		storageUnitCollationKey = null;
		
	}	// setStorageUnits

        /**
         * Returns the volume pool list for this class.
         *
         * @return              the list of volume pools to use for
         *                      this class.
         */
        public String[] getVolumePools() {

            return volumePools;

        }       // getVolumePools
        /**
         * Returns the string to be used to display this attribute node's
         * string of volume pools in the table view.
         *
         * @return      the display string
         * @see         VolumePoolTableCellRenderer
         */
        public String getVolumePoolDisplayString() {

            if (volumePoolDisplayString == null) {
                if (volumePools == null) {
                    // A null pool list shows "NetBackup" and is not cached. The same literal is
                    // passed as the fallback to getListDisplayString, so both paths display the
                    // same default.
                    return "NetBackup";
                }
                volumePoolDisplayString = getListDisplayString(
                        volumePools, "NetBackup");
            }
            return volumePoolDisplayString;

        }       // getVolumePoolDisplayString

        /**
         * As above, but for sorting.
         */
        public CollationKey getVolumePoolCollationKey() {

            // This is derived from getVolumePoolDisplayString, so for a null pool list the key of
            // "NetBackup" is cached until setVolumePools resets it.
            if (volumePoolCollationKey == null) {
                volumePoolCollationKey = BackupPoliciesUtil.getCollator().getCollationKey(
                        getVolumePoolDisplayString());
            }
            return volumePoolCollationKey;

        }       // getVolumePoolCollationKey

        /**
         * Sets the volume pool list for this class.
         *
         * @param       backuppools the list of volume pools to be
         *                              tied to use for backups.
         */
        void setVolumePools( String[] backuppools) {

            volumePools = backuppools;
            // Both the display string and the collation key depend on the pool list, so both are
            // dropped whenever the list is replaced.
            volumePoolDisplayString = null;
            volumePoolCollationKey = null;

	}	// setVolumePools
	
	/**
	 * Returns whether job inspects NFS file systems for changes.
	 * 
	 * @see		#followNFSMounts
	 */
	public boolean getFollowNFSMounts() {
		
		return followNFSMounts;	
		
	}	// getFollowNFSMounts
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> follow nfs mounts </i> in the table view.
	 * 
	 */	
	public String getFollowNFSMountsDisplayString() {
		ClassAttributeRule rule = getRule();
		// When no rule is available, the attribute is treated as editable. Every display and
		// collatable getter below uses this same default.
		return getDisplayString( followNFSMounts , (rule != null ? rule.followNFSEditable : true) );
		
	}	// getFollowNFSMountsDisplayString
	
	public CollatableString getFollowNFSMountsCollatableString() {
		ClassAttributeRule rule = getRule();
		return getCollatableString( followNFSMounts , (rule != null ? rule.followNFSEditable : true) );

	}	// getFollowNFSMountsCollatableString	
	
	/**
	 * Sets whether this configuration follows NFS file system
	 * mount points for backup determinations.
	 */
	void setFollowNFSMounts( String value )  throws CommandOutputException {
		
		setFollowNFSMounts(convertCommandStringToBoolean(value, "follow NFS mounts"));
		
	}	// setFollowNFSMounts
	void setFollowNFSMounts( boolean value ) {
		this.followNFSMounts =value;
	}
	
	/**
	 * Returns whether this backup policy specifies compression.
	 * The default is no compression.
	 * 
	 * @see		#compression
	 */
	public boolean getCompression() {
		
		return compression;	
		
	}	// getCompression
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> compression </i> in the table view.
	 * 
	 * @return				the display string
	 */	
	public String getCompressionDisplayString() {
		
		ClassAttributeRule rule = getRule();
		return getDisplayString( compression , (rule != null ? rule.compressionEditable : true) );

	}	// getCompressionDisplayString
	public CollatableString getCompressionCollatableString() {
		ClassAttributeRule rule = getRule();
		return getCollatableString( compression , (rule != null ? rule.compressionEditable : true	) );
	}	// getCompressionCollatableString
	
	/**
	 * Sets whether this backup policy specifies compression.
	 * The default is no compression.
	 */
	void setCompression( String value ) throws CommandOutputException {
		
		setCompression(convertCommandStringToBoolean(value, "compression"));
		
	}	// setCompression
	void setCompression( boolean value ) {
		compression = value;
	}
	
	/**
	 * Returns the priority for this class.
	 * 
	 * @see		#priority
	 */
	public int getPriority() {
		
		return priority;
		
	}	// getPriority
	
	/**
	 * Sets the priority for this class. Clients are 
	 * expected to ensure that this value is within range.
	 */
	void setPriorityFromIntString( String value ) throws NumberFormatException{
		// No range check is made here. The value is stored as parsed, and callers must keep it
		// within range.
		this.setPriority(Integer.parseInt(value));	
	}	// setPriorityFromIntString
	void setPriority(int intValue) {
		this.priority = intValue;
	}
	
	/**
	 * Returns the keyword phrase to apply to all backup images
	 * for this class.
	 * 
	 * @see		#keywordPhrase
	 */
	public String getKeywordPhrase() {
		
		if (keywordPhrase != null) {
			return keywordPhrase.toString();
		}
		else {
			return null;
		}
		
	}	// getKeywordPhrase
	
	/**
	 * Returns the <i> collatable </i> keyword phrase of this 
	 * backup policy for display in the table view.
	 * 
	 * @see			#getKeywordPhrase
	 */
	public CollatableString getKeywordPhraseCollatableString() {
		ClassAttributeRule rule = getRule();
		return getDisplayCollatableString(keywordPhrase, (rule!=null?rule.keywordEditable:true));

	}	// getKeywordPhraseCollatableString

	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> keyword phrase </i> in the table view.
	 * 
	 */	
	public String getKeywordPhraseDisplayString() {
		
		ClassAttributeRule rule = getRule();
		return getDisplayString(getKeywordPhrase(),(rule!=null?rule.keywordEditable:true));

	}	// getKeywordPhraseDisplayString

	/**
	 * Sets the keyword phrase to apply to all backup images
	 * for this class.
	 * 
	 * @see		#keywordPhrase
	 */
	void setKeywordPhrase( String kwp) {
		// A null phrase clears the stored value, so getKeywordPhrase returns null rather than an
		// empty string.
		if( kwp != null ) {
			keywordPhrase = new CollatableString(kwp);
		} else {
			keywordPhrase = null;
		}
	}
	
	public boolean getEncryption() {
		return encryption;
	}
	public String getEncryptionDisplayString() {
		ClassAttributeRule rule = getRule();
		return getDisplayString( encryption, (rule!=null?rule.encryptionEditable:true) );
	}
	public CollatableString getEncryptionCollatableString() {
		ClassAttributeRule rule = getRule();
		return getCollatableString( encryption, (rule!=null?rule.encryptionEditable:true) );
	}
	void setEncryption( String val ) throws CommandOutputException {
		setEncryption( convertCommandStringToBoolean(val, "encryption"));
	}
	void setEncryption( boolean val ) {
		encryption = val;
	}
	
	/**
	 * Returns the maximum number of concurrently active jobs
	 * within this class.
	 *
	 * @see	#maxJobsPerClass
	 */
	public int getMaxJobsPerClass() {
		return maxJobsPerClass;
	}	// getMaxJobsPerClass
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> max jobs per class </i> in the table view. Dashes are
	 * shown when the value is unlimited.
	 */
	public String getMaxJobsPerClassDisplayString() {
		ClassAttributeRule rule = getRule();
		// Integer.MAX_VALUE stands for "unlimited" and is always shown as dashes, before the
		// rule's editable flag is consulted. Any other value, such as the default of 99, goes
		// through getDisplayString.
		if( maxJobsPerClass == Integer.MAX_VALUE ) {
			return LocalizedString.LABEL_DASHES;
		}
		return getDisplayString( maxJobsPerClass, (rule != null ? rule.maxJobsPerClassEditable : true) );
	}	// getMaxJobsPerClassDisplayString
	
	void setMaxJobsPerClassFromIntString( String value ) throws NumberFormatException {
		// Integer.MAX_VALUE is accepted and later shown as dashes for "unlimited".
		this.setMaxJobsPerClass(Integer.parseInt(value));
	}	// setMaxJobsPerClassFromIntString
	void setMaxJobsPerClass( int value ) {
		maxJobsPerClass = value;
	}
	
	/**
	 * Returns whether this backup policy supports checkpoint
	 * and restart.
	 *
	 * @see	#checkpointRestart
	 */
	public boolean getCheckpointRestart() {
		return checkpointRestart;
	}	// getCheckpointRestart
	public boolean getCheckpointRestartSelection() {
		// This exists as a separate name for the same flag. It always returns the same value as
		// getCheckpointRestart.
		return getCheckpointRestart();
	}
	
	/**
	 * Sets whether this backup policy supports checkpoint
	 * and restart.
	 */
	void setCheckpointRestart( String value ) throws CommandOutputException {
		setCheckpointRestart(convertCommandStringToBoolean(value, "checkpoint restart"));
	}	// setCheckpointRestart
	void setCheckpointRestart( boolean value ) {
		checkpointRestart = value;
	}
	
	/**
	 * Returns the checkpoint interval for display in the table view,
	 * or null if the rule for this class type does not allow
	 * checkpoint restart editing.
	 */
	Integer getCheckpointRestartIntervalDisplayValue() {
		ClassAttributeRule rule = getRule();
		// With a rule, the interval is shown only when checkpoint restart is editable for this
		// class type, and null is returned otherwise. With no rule, the interval is always shown.
		if( rule != null ) {
			if( rule.isCheckpointRestartEditable() ) {
				return checkpointRestartInterval;
			}
			return null;
		}
		return checkpointRestartInterval;
	}	// getCheckpointRestartIntervalDisplayValue
	
	public int getCheckpointRestartInterval() {
		// The interval can be null after setCheckpointRestartInterval(Integer) is called with
		// null. This getter reports that case as 0.
		if( checkpointRestartInterval != null ) {
			return checkpointRestartInterval;
		}
		return 0;
	}	// getCheckpointRestartInterval
	
	void setCheckpointRestartIntervalFromIntString( String value ) throws NumberFormatException {
		// Integer.valueOf throws NumberFormatException for text that is not a decimal integer. No
		// range check is made here.
		this.setCheckpointRestartInterval(Integer.valueOf(value));
	}	// setCheckpointRestartIntervalFromIntString
	void setCheckpointRestartInterval( int value ) {
		setCheckpointRestartInterval(new Integer(value));
	}
	void setCheckpointRestartInterval( Integer value ) {
		checkpointRestartInterval = value;
	}
	
	/**
	 * Returns whether job follows UNIX mount points for backups.
	 *
	 * @see	#crossMountPoints
	 */
	public boolean getCrossMountPoints() {
		return crossMountPoints;
	}	// getCrossMountPoints
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> cross mount points </i> in the table view.
	 */
	public String getCrossMountPointsDisplayString() {
		ClassAttributeRule rule = getRule();
		return getDisplayString( crossMountPoints, (rule != null ? rule.crossMountPtEditable : true) );
	}	// getCrossMountPointsDisplayString
	
	public CollatableString getCrossMountPointsCollatableString() {
		ClassAttributeRule rule = getRule();
		return getCollatableString( crossMountPoints, (rule != null ? rule.crossMountPtEditable : true) );
	}	// getCrossMountPointsCollatableString
	
	void setCrossMountPoints( String value ) throws CommandOutputException {
		setCrossMountPoints(convertCommandStringToBoolean(value, "cross mount points"));
	}	// setCrossMountPoints
	void setCrossMountPoints( boolean value ) {
		crossMountPoints = value;
	}
	
	/**
	 * Returns whether this class is active.
	 *
	 * @see	#active
	 */
	public boolean getActive() {
		return active;
	}	// getActive
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> active </i> value in the table view.
	 */
	public String getActiveDisplayString() {
		ClassAttributeRule rule = getRule();
		return getDisplayString( active, (rule != null ? rule.activeEditable : true) );
	}	// getActiveDisplayString
	
	public CollatableString getActiveCollatableString() {
		ClassAttributeRule rule = getRule();
		return getCollatableString( active, (rule != null ? rule.activeEditable : true) );
	}	// getActiveCollatableString
	
	/**
	 * Sets whether this class is active. The command output
	 * value is the inverse of the active flag.
	 */
	void setActive( String value ) throws CommandOutputException {
		// The command output reports the inverse of the active flag, so the parsed boolean is
		// negated before it is stored. Dropping the negation would show every active policy as
		// inactive.
		setActive(!convertCommandStringToBoolean(value, "active"));
	}	// setActive
	
	public Date getEffectiveDate() {
		return effectiveDate;
	}	// getEffectiveDate
	
	/**
	 * Sets the effective date from a UNIX time string.
	 */
	void setEffectiveDate( String value ) {
		effectiveDate = getDateFromUnixTimeString(value);
	}	// setEffectiveDate
	void setEffectiveDate( Date value ) {
		effectiveDate = value;
	}
	
	void setActive( boolean value ) {
		active = value;
	}
	
	/**
	 * Returns whether this configuration supports block level
	 * incremental backups.
	 *
	 * @see	#blockLevelIncr
	 */
	public boolean getBlockLevelIncr() {
		
		return blockLevelIncr;	
		
	}	// getBlockLevelIncr
	
	public boolean getBlockLevelIncrSelection() {
		return getBlockLevelIncr();
	}	// getBlockLevelIncrSelection
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> Block Level Incremental </i> in the table view.
	 */	
	public String getBlockLevelIncrDisplayString() {
		ClassAttributeRule rule = this.getRule();
		return getDisplayString( blockLevelIncr , (rule != null ? rule.bliEditable : true ) );
	}	// getBlockLevelIncrDisplayString
	
	public CollatableString getBlockLevelIncrCollatableString() {
		ClassAttributeRule rule = this.getRule();
		return getCollatableString( blockLevelIncr , (rule != null ? rule.bliEditable : true ) );
	}	// getBlockLevelIncrCollatableString
	
	/**
	 * Sets whether this configuration supports block level
	 * incremental backups.
	 */
	void setBlockLevelIncr( String value ) throws CommandOutputException {
		
		this.setBlockLevelIncr(convertCommandStringToBoolean(value, "block level incr."));
		
	}	// setBlockLevelIncr
	void setBlockLevelIncr(boolean value) {
		blockLevelIncr =value;
	}
	
	/**
	 * Get <i> ifrfr</i> value.
	 *
	 * @see	#ifrfr
	 */
	public boolean getIfrfr() {
		
		return ifrfr;
		
	}	// getIfrfr
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> Intelligent Incremental Restore from Frozen Image </i> 
	 * in the table view.
	 */	
	public String getIfrfrDisplayString() {
		ClassAttributeRule rule = getRule();
		return getDisplayString(ifrfr, (rule != null ? rule.ifrfrEditable : true));
		
	}	// getIfrfrDisplayString
	
	public CollatableString getIfrfrCollatableString() {
		ClassAttributeRule rule = getRule();
		return getCollatableString(ifrfr, (rule != null ? rule.ifrfrEditable : true));
		
	}	// getIfrfrCollatableString
        
       /**
        * Same as getConcurrentDataStreams.
        * 
        * @see	#getConcurrentDataStreams
        */
       public boolean getMultipleDataStreamsSelection() {

               // Multiple data streams and concurrent data streams are the same stored flag.
               return getConcurrentDataStreams();

       }   // getMultipleDataStreamsSelection
   
	/**
	 * Sets <i> ifrfr </i> value.
	 *
	 * @see	#ifrfr
	 */
	void setIfrfr( String value ) throws CommandOutputException {
		this.setIfrfr(this.convertCommandStringToBoolean(value, "ifrfr"));
	}	// setIfrfr
	void setIfrfr( boolean value ) {
		ifrfr = value;
	}
	
	/**
	 * Returns whether multiple data streams are allowed.
	 * 
	 * @see	#concurrentDataStreams
	 */
	public boolean getConcurrentDataStreams() {
		
		return concurrentDataStreams;
		
	}	// getConcurrentDataStreams
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> Multiple Data Streams </i> in the table view.
	 */	
	public String getConcurrentDataStreamsDisplayString() {
		ClassAttributeRule rule = getRule();
		return getDisplayString(concurrentDataStreams, (rule != null ? rule.concurrentDSEditable : true));
		
	}	// getConcurrentDataStreamsDisplayString
	
	public CollatableString getConcurrentDataStreamsCollatableString() {
		ClassAttributeRule rule = getRule();
		return getCollatableString(concurrentDataStreams, (rule != null ? rule.concurrentDSEditable : true));
		
	}	// getConcurrentDataStreamsCollatableString
	
	/**
	 * Sets whether multiple data streams are allowed.
	 *
	 * @see	#concurrentDataStreams
	 */
	void setConcurrentDataStreams( String value ) throws CommandOutputException {
		
		setConcurrentDataStreams(convertCommandStringToBoolean(value, "concurrent data streams"));
		
	}	// setConcurrentDataStreams
	void setConcurrentDataStreams(boolean value) {
		concurrentDataStreams = value;
	}
	
	
	/**
	 * Returns whether this configuration supports true image
	 * recovery.
	 *
	 * @see	#trueImageRecovery
	 */
	public boolean getTrueImageRecovery() {
		
		return trueImageRecovery;	
		
	}	// getTrueImageRecovery
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> true image recovery enabled </i> value in the table view.
	 */	
	public String getTrueImageRecoveryDisplayString() {
		
		ClassAttributeRule rule = getRule();
		return getDisplayString(trueImageRecovery, (rule != null? rule.tirEditable : true));
		
	}	// getTrueImageRecoveryDisplayString
	
	public CollatableString getTrueImageRecoveryCollatableString() {
		
		ClassAttributeRule rule = getRule();
		return getCollatableString(trueImageRecovery, (rule != null? rule.tirEditable : true));
		
	}	// getTrueImageRecoveryCollatableString
	
	/**
	 * Sets whether this configuration supports true image
	 * recovery. The default is no TIR capability.<br>
	 * Format: 0[disabled], 1[enabled] or 2[enabled with
	 * move detection].
	 */
	void setTrueImageRecovery( String value ) throws CommandOutputException {
		try {
			int val = Integer.parseInt(value);
			// The command value is a level rather than a flag: 0 turns off TIR, 1 turns on TIR
			// alone, and 2 turns on TIR with move detection. Anything that does not parse, or is
			// above 2, is reported as a CommandOutputException that carries the raw value.
			if( val > 2 ) throw new NumberFormatException();
			// Both flags are derived from one number, so they are always set together. For
			// example, 1 gives TIR on and move detection off, and 2 gives both on.
			setTrueImageRecovery(val > 0 );
			setTIRMoveDetection(val == 2);
		}
		catch (NumberFormatException nfe) {
			throw new CommandOutputException("true image recovery = "+value);
		}
	}	// setTrueImageRecovery
	
	void setTrueImageRecovery( boolean value) {
		trueImageRecovery = value;
	}
	
	/**
	 * Returns whether this configuration supports move detection
	 * and processing during differential incremental backups.
	 *
	 * @see	#trueImageRecovery
	 * @see	#tirMoveDetection
	 */
	public boolean getTIRMoveDetection() {
		
		return tirMoveDetection;	
		
	}	// getTIRMoveDetection
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> utilize move detection </i> in the table view.
	 */	
	public String getTIRMoveDetectionDisplayString() {
		ClassAttributeRule rule = getRule();
		return getDisplayString(tirMoveDetection, (rule != null ? rule.tirMoveDetectionEditable : true));
		
	}	// getTIRMoveDetectionDisplayString
	
	public CollatableString getTIRMoveDetectionCollatableString() {
		ClassAttributeRule rule = getRule();
		return getCollatableString(tirMoveDetection, (rule != null ? rule.tirMoveDetectionEditable : true));
		
	}	// getTIRMoveDetectionCollatableString
	
	/**
	 * Sets whether this configuration supports move detection
	 * and processing during differential incremental backups.
	 */
	void setTIRMoveDetection( boolean value ) {		
		tirMoveDetection= value;
	}	// setTIRMoveDetection
	
	/**
	 * Returns whether this backup policy is intended to provide
	 * backups for disaster recovery purposes. The default is to
	 * NOT track backups intended for disaster recovery.
	 * 
	 * @see		#disasterRecovery
	 */
	public boolean getDisasterRecovery() {
		
		return disasterRecovery;	
		
	}	// getDisasterRecovery
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> utilize disaster recovery </i> in the table view.
	 */	
	public String getDisasterRecoveryDisplayString() {
		ClassAttributeRule rule = getRule();
		return getDisplayString( disasterRecovery , (rule != null ? rule.disasterRecoveryEditable : true) );
		
	}	// getDisasterRecoveryDisplayString
	
	public CollatableString getDisasterRecoveryCollatableString() {
		
		ClassAttributeRule rule = getRule();
		return getCollatableString( disasterRecovery , (rule != null ? rule.disasterRecoveryEditable : true) );
		
	}	// getDisasterRecoveryCollatableString
	
	/**
	 * Sets whether this backup policy is intended to provide
	 * backups for disaster recovery purposes. The default is to
	 * NOT track backups intended for disaster recovery.
	 */
	void setDisasterRecovery( String value ) throws CommandOutputException {
		
		setDisasterRecovery(convertCommandStringToBoolean(value, "disaster recovery"));
		
	}	// setDisasterRecovery
	void setDisasterRecovery( boolean value ) {
		disasterRecovery = value;
	}
	
	/**
	 * This attribute has been renamed and the underlying
	 * property is now frozenImage instead of SnapShots.
	 */
	public boolean getSnapshotBackupSelection() {
		
		// The snapshot backup selection reads the frozen image flag. There is no separate snapshot
		// field.
		return getFrozenImage();
		
	}	// getSnapshotBackupSelection
	
	/**
	 * Returns whether this backup policy supports <b> Snapshot
	 * Backup </b> functionality via a <b> frozen image </b> .
	 * 
	 * @see		#frozenImage
	 */
	public boolean getFrozenImage() {
		
		return frozenImage;	
		
	}	// getFrozenImage
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> Snapshot Backup </i> in the table view.
	 */	
	public String getFrozenImageDisplayString() {
		ClassAttributeRule rule = getRule();
		return getDisplayString(frozenImage, (rule != null ? rule.frozenImageEditable : true));
		
	}	// getFrozenImageDisplayString
	
	public CollatableString getFrozenImageCollatableString() {
		ClassAttributeRule rule = getRule();
		return getCollatableString(frozenImage, (rule != null ? rule.frozenImageEditable : true));
		
	}	// getFrozenImageCollatableString
	
	/**
	 * Sets whether this backup policy supports <b> Snapshot
	 * Backup </b> functionality via a <b> frozen image </b> .
	 */
	void setFrozenImage( String value ) throws CommandOutputException {
		setFrozenImage(convertCommandStringToBoolean(value, "frozen image"));
	}	// setFrozenImage
	void setFrozenImage( boolean value ) {
		frozenImage = value;
	}
	
	/**
	 * Set's the <i> retainSnapshots </i> flag.
	 * 
	 * @see		#retainSnapshots
	 */
	void setRetainSnapshots( String retainSnapshotsStr ) throws CommandOutputException  {
		setRetainSnapshots( convertCommandStringToBoolean( retainSnapshotsStr, "retain snapshots"));
	}	// setRetainSnapshots
	/**
	 * Set's the <i> retainSnapshots </i> flag.
	 * 
	 * @see		#retainSnapshots
	 */
	void setRetainSnapshots( boolean val  ) {
		retainSnapshots = val;
	}
	
	/**
	 * Returns the <i> retainSnapshots </i> flag which indicates whether
	 * snapshots shall be kept after successful backups.
	 * 
	 * @see		#retainSnapshots
	 */
	public boolean getRetainSnapshots() { return retainSnapshots; }
	
	/**
	 * Returns the <i> retainSnapshots </i> flag which indicates whether
	 * snapshots shall be kept after successful backups.
	 * 
	 * @see		#retainSnapshots
	 */
	public boolean getRetainSnapshotsSelection() {
		
		return getRetainSnapshots();
		
	}	// getRetainSnapshotsSelection
	
	/**
	 * Returns the string to be used to display this attribute node's
	 * <i> Retain Snapshot </i> in the table view.
	 */	
	public String getRetainSnapshotsDisplayString() {
		ClassAttributeRule rule = getRule();
		return getDisplayString(retainSnapshots, (rule != null ? rule.retainSnapshotsEditable : true));
	}	// getRetainSnapshotsDisplayString
	
	public CollatableString getRetainSnapshotsCollatableString() {
		ClassAttributeRule rule = getRule();
		return getCollatableString(retainSnapshots, (rule != null ? rule.retainSnapshotsEditable : true));
	}	// getRetainSnapshotsCollatableString
			
	
	/**
	 * Sets whether offhost backups are supported. The default is
	 * NO supported offhost functionality.
	 */
	void setOffhostBackup( String value ) throws CommandOutputException {
		setOffhostBackup(convertCommandStringToBoolean(value, "perform offhost backup"));
	}	// setOffhostBackup
	void setOffhostBackup (boolean value) {
		offhostBackup = value;
	}
	
	public boolean getOffhostBackup() {
		return this.offhostBackup;
	}
	public boolean getOffhostBackupSelection() {
		return getOffhostBackup();
	}
	
	/**
	 * Set the whether to use an alternate client
	 */
	void setUseAlternateClient( String value ) throws CommandOutputException {
		setUseAlternateClient(convertCommandStringToBoolean(value, "use alternate client"));
	}	// setUseAlternateClient
	void setUseAlternateClient (boolean value) {
		useAlternateClient = value;
	}	// setUseAlternateClient
	
	public boolean getUseAlternateClient() { return useAlternateClient; }
	
	/**
	 * Set whether to use a data mover.
	 */
	void setUseDataMover( String value ) throws CommandOutputException {
		setUseDataMover(convertCommandStringToBoolean(value, "use data mover"));
	}	// setUseDataMover
	void setUseDataMover(boolean value) {
		useDataMover = value;
	}	// setUseDataMover
	
	/**
	 * Whether this class uses a data mover.
	 */
	public boolean getUseDataMover() { return useDataMover; }
	public boolean getUseDataMoverSelection() { return getUseDataMover(); }
	
	/** 
	 * Set type of data mover to use
	 */
	void setDataMoverTypeFromIntString( String typeStr ) throws NumberFormatException {
		this.setDataMoverType(Integer.parseInt(typeStr));
	}	// setDataMoverTypeFromIntString
	void setDataMoverType( int value ) {
		dataMoverType = value;
	}	// setDataMoverType
	
	/**
	 * Get type of data mover to use
	 */
	public int getDataMoverType() {
		return dataMoverType;
	}
	public String getDataMoverTypeDisplayString() {
		ClassAttributeRule rule= getRule();
		String typeStr = null;
		// The type string is looked up only when a data mover is used. Otherwise null goes to
		// getDisplayString, whatever dataMoverType holds.
		if( getUseDataMover() ) {
			typeStr = BackupCopyTypeStrings.getBackupCopyTypeString(dataMoverType);
		}
		return getDisplayString( typeStr, (rule!=null? rule.dataMoverTypeEditable : true ));
	}
	
	/**
	 * Return the alternate client name.  Null if not set.
	 */
	public String getAlternateClientName() { 
		if( alternateClientName != null ) {
			return alternateClientName.toString();
		}
		return null;
	}
	public CollatableString getAlternateClientNameCollatableString() { 
		ClassAttributeRule rule=getRule();
		return getDisplayCollatableString( alternateClientName, (rule!=null? rule.alternateClientEditable : true )); 
	}
	public String getAlternateClientNameDisplayString() { 
		ClassAttributeRule rule=getRule();
		return getDisplayString( getAlternateClientName(), (rule!=null? rule.alternateClientEditable : true )); 
	}
	
	/**
	 * Set the alternate client name.
	 */
	void setAlternateClientName( String str) {
		if( str != null ) {
			// A null name clears the alternate client, and getAlternateClientName then returns
			// null.
			alternateClientName = new CollatableString(str);
		} else {
			alternateClientName = null;
		}
	}
	
	/**
	 * Set the snapshot method
	 */
	void setSnapshotMethod( String str) {
		if( str != null ) {
			// A null method clears the stored method. Whether a null method then displays as "any"
			// depends on frozenImage.
			snapshotMethod = new CollatableString(str);
		} else {
			snapshotMethod = null;
		}
	}	// setSnapshotMethod
	
	/**
	 * Return the snapshot method, null if it is not set
	 */
	String getSnapshotMethod() { 
		if( snapshotMethod != null ) {
			return snapshotMethod.toString();
		} else {
			return null;
		}
	}
	public CollatableString getSnapshotMethodCollatableString() {
		ClassAttributeRule rule = getRule();
		CollatableString value = snapshotMethod;
		// A policy with frozen image on but no snapshot method shows the shared "any available"
		// string instead of an empty cell. With frozen image off and no method, null is passed
		// through.
		if( value == null && frozenImage ) {
			value = COLLATABLE_ANY;
		}
		
		return getDisplayCollatableString(value, (rule!=null ? rule.snapshotMethodEditable : true ));
	};
	
	public int getSnapshotMethodArgCount() {
		return snapshotMethodArgCount;
	}	// getSnapshotMethodArgCount
	
	void setSnapshotMethodArgCountFromIntString( String str) throws NumberFormatException  {
		this.setSnapshotMethodArgCount(Integer.parseInt(str));
	}
	void setSnapshotMethodArgCount( int value ) {
		// The argument count is stored separately from the argument properties. Setting one does
		// not update the other.
		snapshotMethodArgCount = value;
	}
	
	void setSnapshotMethodArgs( Properties args) {
		// The Properties object is kept by reference, not copied.
		this.snapshotMethodArgs = args;
	}	//setSnapshotMethodArgs
	Properties getSnapshotMethodArgs() {
		return this.snapshotMethodArgs;
	}	//getSnapshotMethodArgs
	
	boolean areClientsAllowed() {
		ClassAttributeRule rule = getRule();
		// With no rule, clients are treated as allowed.
		return rule != null ? rule.areClientsAllowed() : true;
	}
	boolean areClientsRequiredForManualBackup() {
		ClassAttributeRule rule = getRule();
		// With no rule, clients are treated as required for a manual backup.
		return rule != null ? rule.areClientsRequiredForManualBackup() : true;
	}
	
	//-----------------------------------------------
	//       I N T E R F A C E      M E T H O D S
	//-----------------------------------------------
	
	/**
	 * Asks the manager to refresh this node.
	 *
	 * @param	manager						the object responsible
	 *										for informing all views of
	 *										this refresh operation.
	 * @param	view						the view which initiated this
	 *										call.
	 */	
	public void refresh( 	BackupPoliciesManager manager,
							BackupPoliciesView view) {
		
		manager.refreshNode(this,view);
		
	}	// refresh
	
	
	/**
	 * Updates the display panel with this node.
	 *
	 * @param	panel		the panel to update.
	 * @param	manager		<i> not used </i>
	 */
	public void updateDisplay( BackupPoliciesDisplayPanel panel,
							   BackupPoliciesManager manager )
	{
		// The manager is not used. Only the panel is updated with this node.
		panel.update(this);
		
	}	// updateDisplay
	
	
	/**
	 * Returns an enumeration containing only this node, since
	 * an attributes node displays itself.
	 */
	public Enumeration getDisplayNodes() {
		
		Vector children = new Vector(1);
		children.addElement(this);
		return children.elements();
		
	}	// getDisplayNodes
	
	
	/**
	 * Always returns this node, the only display child.
	 */
	public BackupPolicyNode getDisplayChild( int whichChild ) {
		
		// The index is ignored, because this node is its only display child.
		return this;
		
	}	// getDisplayChild
	
	
	/**
	 * Returns <b> true </b> only for this node itself.
	 */        
	public boolean isDisplayChild( BackupPolicyNode whichChild ) {
		// This compares identity, so an equal but different node is not a display child.
		if( whichChild == this ) return true;
		return false;
			
	}	// isDisplayChild
	
	
	/**
	 * Always <b> 1 </b>, since this node is its only display child.
	 */
	public int getDisplayChildCount() {
		
		return 1;
		
	}	// getDisplayChildCount
	
	//--------------------------------------------------------
	// 					TableDataObject implementation
	//--------------------------------------------------------
         
        /**
         * Each row in the table data may have a unique identifier.
         * The default is to use the toString().  Attributes nodes
	 * override this to use the table data object's parent's, the
	 * <i> class node </i> string.
         */
        public String getRowLabel() {
            
            String s = toString();
	    try {
		    // A parent that is not a TableDataObject is caught here and logged. The row then keeps
		    // this node's own toString() label, as it does when there is no parent.
		    TableDataObject node = (TableDataObject)getParent();
		    if( node != null ) {
			    s = node.getRowLabel();
		    }
	    } catch( ClassCastException cce ) {
		    // Uses the class-wide DEBUG_LEVEL, so this message is printed only at that debug level
		    // or above.
		    Debug.println(this, DEBUG_LEVEL,"getRowLabel(): exception casting parent to TableDataObject");
		    // Do nothing...
	    }
            
            return s;
        }
	    
       /**
        * Returns the <b> sort string for this row </b>: the
	* collatable string of the class node, if there is one.
        */       
       public CollatableString getCollatableNodeString() {
	       // Rows sort by the owning class node's string, so an attributes row sorts by its
	       // policy's name rather than by the fixed node name.
	       ClassNode classNode = getClassNode();
	       if( classNode != null ) {
		       return classNode.getCollatableNodeString();
	       } else {
		       return super.getCollatableNodeString();
	       }
	}	// getCollatableNodeString

	/**
	 * Query the node for the object to display at given coord
	 */
	public Object getDisplayValueAt( int col ) {
		// Columns 2, 3, 5, 8 and 22 have no branch here and fall through to return the node
		// itself. Those are the indices that have entries in the static renderers table, so each
		// of those renderers is handed the whole node and reads its own attributes. Adding a
		// branch for one of these columns changes what that renderer receives.
		if( col == 0 ) {
			return this.getCollatableNodeString();
		} else if( col == 1 ) {
			return ClassTypeStrings.getClassTypeCollatableString(classType);
		} else if( col == 6 ) {
			// Priority is returned as an Integer so the column sorts numerically rather than as
			// text.
			return new Integer(priority);
		} else if(col == 7) {
			return this.getActiveCollatableString();
		} else if(col==4) {
			return getCheckpointRestartIntervalDisplayValue();
		} else if(col==9) {
			return this.getCompressionCollatableString();
		} else if(col==10) {
			return this.getEncryptionCollatableString();
		} else if(col==11) {
			return this.getBlockLevelIncrCollatableString();
		} else if(col==12) {
			return this.getConcurrentDataStreamsCollatableString();
		} else if(col==13) {
			return this.getFollowNFSMountsCollatableString();
		} else if(col==14) {
			return this.getCrossMountPointsCollatableString();
		} else if(col==15) {
			return this.getIfrfrCollatableString();	
		} else if(col==16) {
			return this.getTrueImageRecoveryCollatableString();
		} else if(col==17) {
			return this.getTIRMoveDetectionCollatableString();
		} else if(col==18) {
			return this.getDisasterRecoveryCollatableString();
		} else if(col==19) {
			return this.getFrozenImageCollatableString();
		} else if(col==24) {
			return this.getKeywordPhraseCollatableString();
		} else if(col==20) {
			return this.getRetainSnapshotsCollatableString();
		} else if(col==21) {
			return this.getAlternateClientNameCollatableString();
                } else if(col==23) {
                        return this.getSnapshotMethodCollatableString();
                }
                
		// Any column not listed above returns the node itself.
		return this;
	}
	
	//---------------------------------------------------
	//        E V E N T    N O T I F I C A T I O N 
	//---------------------------------------------------
	
	
	/**
	 * Asks the manager to activate this node.
	 * 
	 * @param	appManager			the backup policies application
	 *								manager, for gaining access
	 *								to important synchronizing objects.
	 * @param	view				the view sourcing this call.
	 */
	public void activate ( 	BackupPoliciesManager	appManager,
								BackupPoliciesView	view) {
		
		appManager.activateNode( this,view ); 
		
	}	// activate
	
	
	/**
	 * Asks the manager to deactivate this node.
	 * 
	 * @param	appManager			the backup policies application
	 *								manager, for gaining access
	 *								to important synchronizing objects.
	 * @param	view				the view sourcing this call.
	 */
	public void deactivate (	BackupPoliciesManager	appManager,
								BackupPoliciesView	view) {
		
		appManager.deactivateNode( this,view ); 
		
	}	// deactivate
	
	
	/**
	 * Initiates a <b> change operation </b> for this node, either
	 * as a class change or as a change of this node alone.
	 * 
	 * @param	appManager			the backup policies application
	 *								manager, for gaining access
	 * 								to important synchronizing objects.
	 * @param	managedNodes		<i> not used </i>
	 * @param	view				the view sourcing this call.
	 * @param	classChangePolicy	performed by the class node
	 *								directly in this node's name.
	 */
	public void change (	BackupPoliciesManager	appManager,
							BackupPolicyNode[]	managedNodes,
							BackupPoliciesView	view,
							boolean					classChangePolicy) {
		
		// When true, the change is run as a change of the whole class in this node's name. When
		// false, only this node is changed.
		if (classChangePolicy) {
			
			appManager.changeClass( this,view ); 			
			
		}
		else {
			
			appManager.changeNode( this,view );
			
		}
		
	}	// change
 	
	
	//------------------------------------------------
	//              E D I T   C L A S S  
	//------------------------------------------------
	
	
	/**
	 * Shows the <i> Edit Class </i> dialog for this node.
	 * 
	 * @param	dialog			the class specific dialog 
	 *							sourcing this call.
	 */
	public void editClass( EditClassDialog dialog ) {
		
		dialog.show( this );
		
	}	// editClass
	
	
	
	/**
	 * Select the attribute panel. This method assumes that the
	 * dialog is already visible.
	 * 
	 * @param	dialog			the class specific dialog 
	 *							sourcing this call.
	 */
	public void selectPanel( EditClassDialog dialog ) {
		
		// AttributesNode.this is the same object as this here, because the method is not in an
		// inner class.
		dialog.selectPanel(AttributesNode.this);
		
	}	// selectPanel
	
	/**
	 * gets the tab panel for attributes.
	 *
	 * @param	dialog			the class specific dialog 
	 *							sourcing this call.
	 */
	EditClassTabPanel getTabPanel( EditClassDialog dialog) {
		
		return dialog.getTabPanel( AttributesNode.this );
		
	}	// getTabPanel
	
	
	/**
	 * Returns <b> true </b> since <i> attributes nodes </i> can
	 * be copied to the clipboard.
	 *
	 * @return				<b> true </b>, since attributes nodes
	 *						can be pasted into other class nodes.
	 */
	public boolean isExportable() {
		
		return true;
		
	}	// isExportable
	
	/**
	 * exports this attributes node.
	 *
	 * @return				the transferable wrapping this
	 *						<i> attributes node </i>, created
	 *						on first use.
 	 */
	public Transferable getTransferable() {
		
		// instantiate the wrapping transferable - if necessary
		
		if (transferable == null) {
			
			// The transferable is created once and reused on later calls. The column model is
			// static and shared by every attributes node.
			transferable =  new TableDataObjectTransferable(
									this,
									transferableColumnModel,
									LocalizedString.HEADER_CLASS );
		}
		
		return transferable;
		
	}	// getTransferable
	
}
