package vrts.nbu.admin.icache;

import java.awt.Image;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.ConfigTypeInf;

/**
 * Encapsulates the key data of a storage unit group.
 * The {@link #getLabel label} attribute is the name/identifier
 * of the storage unit group.
 * The {@link #getMembers membership} attribute 
 * reflects the set of storage units that belong to this group.
 * @see StorageUnitDataI 
 * @see StorageUnitInfo
 */
public class StorageUnitGroup
	extends BaseInfo
	implements StorageUnitDataI, LocalizedConstants
{
	/*
	 * Property ids of a storage unit group.
	 */
	/** Static member field id for the SU_GROUP_LABEL property type */
	public static final int SU_GROUP_LABEL = 	0;
	/** Static member field id for the SU_GROUP_MEMBERS property type */
	public static final int SU_GROUP_MEMBERS = 	SU_GROUP_LABEL + 1;
	/** Static member field id for the SU_GROUP_MASTER_SERVER property type */
	public static final int SU_GROUP_MASTER_SERVER = SU_GROUP_MEMBERS + 1;
	/** Static member field id for the SU_GROUP_MEMBER_COUNT property type */
	public static final int SU_GROUP_MEMBER_COUNT = SU_GROUP_MASTER_SERVER + 1;
	/** Static member field representing the number of properties that a
	 * StorageUnitGroup object can capture.
	 */
	public static final int NUM_SU_GROUP_PROPERTIES = SU_GROUP_MEMBER_COUNT + 1;
	
	// Instance member fields.
	private String label_;
	private String memberDisplayString_ = null;
	private String masterServer_;
	private String[] members_  = null;
	
	private static Image IMAGE = null;
	private static ImageIcon IMAGE_ICON = null;
	
	/**
	 * {@link BaseInfo} implementation of {@link BaseInfo#getDebugName(int)}
	 * which returns a string form of the value
	 * of the field denoted by <i>typeID</i>.
	 * @throws IllegalArgumentException the <i>typeID</i> argument is not a valid value
	 */
	public static String getDebugNameStatic(int typeID) {
		
	   // The ids run 0 through 3, and NUM_SU_GROUP_PROPERTIES is 4, so any other value throws.
	   switch(typeID) {
		
			case SU_GROUP_LABEL: return "SU_GROUP_LABEL";
			case SU_GROUP_MEMBERS: return "SU_GROUP_MEMBERS";
			case SU_GROUP_MASTER_SERVER: return "SU_GROUP_MASTER_SERVER";
			case SU_GROUP_MEMBER_COUNT: return "SU_GROUP_MEMBER_COUNT";
			
			default:
				 throw new IllegalArgumentException("invalid argument for getDebugName(int) method: " + typeID);
		}
   }
	
	/**
	 * Constructs a new instance from command output.
	 * @param masterServer the name of the Master Server for which these data apply
	 * @param commandOutput the group label followed by the member labels,
	 * separated by whitespace
	 * @throws IllegalArgumentException 
	 * indicates that the <i>commandOutput</i> argument is invalid
	 */
	public StorageUnitGroup(String masterServer,
											 String commandOutput) {
	
		// The header is set before parsing so that the error message printed on bad input carries
		// the prefix.
		debugHeader_ = "ICACHE.StorageUnitGroup-> ";
	
		// The default delimiters split on whitespace. For example, "grp su1 su2" gives label "grp"
		// and members {"su1", "su2"}, while a label alone gives an empty, non-null member array.
		StringTokenizer tokens = new StringTokenizer(commandOutput);
		
		try {
		
			// Empty or all-whitespace output has no first token; this throws
			// NoSuchElementException, which is turned into IllegalArgumentException below.
			String label = tokens.nextToken();
			// 100 is only the initial capacity; the vector grows for larger groups.
			Vector groupMembers = new Vector(100);
			
			while (tokens.hasMoreElements()) {
				groupMembers.add(tokens.nextToken());
			}
			
			init(masterServer, label, (String[])groupMembers.toArray(new
				String[groupMembers.size()]));
			
			} catch (NoSuchElementException e) {
				
				errorPrint("<init>: ERROR - invalid commandOutput argument: " + commandOutput);
				
				throw new IllegalArgumentException("Invalid commandOutput argument for the StorageUnitGroup(String,String) constructor");
			}
	}
	
	/**
	 * Constructs a new instance for the given group name and member labels.
	 * @param masterServer the name of the Master Server for which these data apply
	 * @param label the name/identifier of the storage unit group
	 * @param members the labels of the storage units that are included in this group
	 */
	public StorageUnitGroup(String masterServer, String label, String[] members) {
		init (masterServer, label, members);
	}
	
	/**
	 * Constructs a new instance for the given group name and member storage units.
	 * @param masterServer the name of the Master Server for which these data apply
	 * @param label the name/identifier of the storage unit group
	 * @param storageUnits the {@link StorageUnitInfo StorageUnits} that are included in this group
	 */
	public StorageUnitGroup(String masterServer, String label, StorageUnitInfo[] storageUnits) {
		init (masterServer, label, storageUnits);
	}
	
	/**
	 * Returns <code>true</code> if the specified <code>Object</code> is
	 * semantically equivalent to this instance.
	 * @return <code>true</code> if the specified <code>Object</code> is
	 * semantically equivalent to this instance; <code>false</code> otherwise
	 */
	 public boolean equals(Object otherO) {
		Debug.doDebug(16);
		if (otherO == null) return false;
		
		if (this == otherO) return true;

		if (!(otherO instanceof StorageUnitGroup)) return false;

			return (equals((StorageUnitGroup)otherO));
	 }
	 
	/**
	 * Returns <code>true</code> if the specified <code>BaseInfo</code> is
	 * semantically equivalent to this instance.
	 * @return <code>true</code> if the specified <code>StorageUnitGroup</code> is
	 * semantically equivalent to this instance; <code>false</code> otherwise
	 */
	 public boolean equals(BaseInfo otherBI) {
		Debug.doDebug(16);
		if (otherBI == null) return false;
		
		if (this == otherBI) return true;

		if (!(otherBI instanceof StorageUnitGroup)) return false;

			return (equals((StorageUnitGroup)otherBI));
	}
	
	/**
	 * BaseInfo implementation of the {@link BaseInfo#getKey()}
	 * method.
	 * @returns null - a primary key concept does not apply to a StorageUnitGroup
	 */
	 public String getKey()
	 {
		 // Callers that key on getKey() get null for every group, so groups cannot be told apart
		 // that way.
		 return null;
	 }	 
	 
	/**
	 * Returns <code>true</code> if the specified <code>StorageUnitGroup</code> is
	 * semantically equivalent to this instance.
	 * @return <code>true</code> if the specified <code>StorageUnitGroup</code> is
	 * semantically equivalent to this instance; <code>false</code> otherwise
	 */
	public boolean equals(StorageUnitGroup otherSUG) {
		
		Debug.doDebug(16);

		if (otherSUG == null) return false;
		
		if (this == otherSUG) return true;
	
		if (!getLabel().equals(otherSUG.getLabel())) return false;
	
		int memberCount = getMemberCount();

		if (memberCount != otherSUG.getMemberCount()) return false;

		// getMemberCount treats null as 0, so a group with a null member list equals one with an
		// empty list.
		if (memberCount != 0) {

			String[] members = getMembers();
			String[] otherMembers = otherSUG.getMembers();

			// Members are compared by position, so the same labels in a different order make the
			// groups unequal.
			for (int i = 0; i < memberCount; ++i) {

				if (!members[i].equals(otherMembers[i])) {

					return false;
				}
			}
		}

		// The master server name is compared ignoring case, while the label and member labels are
		// case sensitive.
		if (!(getMasterServerName().equalsIgnoreCase(otherSUG.getMasterServerName()))) return false;
		
		return true;
	}

	/**
	 * {@link BaseInfo} implementation of {@link BaseInfo#getDebugName(int)}
	 * which returns a string form of the value
	 * of the field denoted by <i>typeID</i>.
	 * @throws IllegalArgumentException the <i>typeID</i> argument is not a valid value
	 */
	public String getDebugName(int typeID) {
						
		return getDebugNameStatic(typeID);
	}
	
	/**
	 * {@link BaseInfo} implementation of {@link BaseInfo#getDisplayValue(int)}
	 * which returns the value
	 * of the field denoted by <i>typeID</i>.
	 * @throws IllegalArgumentException the <i>typeID</i> argument is not a valid value
	 * @see StorageUnitInfo
	 */
	public Object getDisplayValue(int typeID) {
		
		switch(typeID) {
		
			case SU_GROUP_LABEL: return label_;
			
			case SU_GROUP_MEMBERS: {
				
				// The joined member text is cached until a setMembers call clears it. A label
				// change does not touch this cache.
				if (memberDisplayString_ !=null) return memberDisplayString_;
				
				// Null and empty member lists both cache the empty string, so they are not
				// recomputed.
				if ((members_ == null) || (members_.length == 0)) {
					
					memberDisplayString_ = "";
					
					return memberDisplayString_;
				}
				
				String result = "";
				String[] argList = new String[2];
				
				// Two or more members are folded pairwise: the first pass consumes members 0 and 1
				// through the ++i, and each later member wraps the text built so far. For a, b, c
				// this is FMT_list2(FMT_list2(a, b), c). The length check guarantees that
				// members_[1] exists.
				if (members_.length != 1) {
					for (int i = 0; i < members_.length; i++) {
							
						if (i == 0) {
							
							argList[0] = members_[i];
							argList[1] = members_[++i];
							result = Util.format(vrts.LocalizedConstants.FMT_list2, argList);
						}
						else {
							
							argList[0] = result;
							argList[1] = members_[i];
							result = Util.format(vrts.LocalizedConstants.FMT_list2, argList);
						}
					} // end-for
				} 
				
				else
					result = members_[0];
				
				memberDisplayString_ = result.toString();
				
				return memberDisplayString_;

			}
			
			case SU_GROUP_MEMBER_COUNT: {
				
				return (members_ == null) ? new Integer(0) : 
							new Integer(members_.length);
			}
			
			case SU_GROUP_MASTER_SERVER:  {
				
					return masterServer_;
			}
			
			default:
				 throw new IllegalArgumentException("invalid argument for getDisplayValue(int) method: " + typeID);
		}
	}

	/**
	 * Overrides BaseInfo.getDisplayValue(int, boolean)
	 * @throws IllegalArgumentException the <i>typeID</i> argument is not a valid range value
	 */
	public Object getDisplayValue(int typeID, boolean locale) {
			
		// With locale true, SU_GROUP_MEMBER_COUNT yields a formatted String rather than an
		// Integer, so the value type depends on the flag.
		if (!locale) return getDisplayValue(typeID);
	
		// Request for the localized string
		switch(typeID) {
		
			case SU_GROUP_LABEL: return label_;
			
			case SU_GROUP_MEMBERS: {

				// The member text is the same in both modes, since it is built with the FMT_list2
				// format either way.
				return getDisplayValue(typeID);
			}
			
			case SU_GROUP_MASTER_SERVER:  {
				
					return masterServer_;
			}
			
			case SU_GROUP_MEMBER_COUNT:  {
			
					int members = 0;
					
					if (members_ != null) members = members_.length;
					
					return Util.format(LocalizedConstants.FMT_Number_group_members,
																				new Object[]{new Integer(members)});
			}
			
			default:
				 throw new IllegalArgumentException("invalid argument for getDebugName(int,boolean) method: " + typeID);
		}	
	}
	
	/**
	 * Returns the unique id of the type of Storage Unit represented by this instance as an int value.
	 * @returns the {@link StorageUnitDataTypeI#getIntID ID of a StorageUnitGroup}
	 */
	 public int getSUDataTypeID() {
		 
		 return this.getSUDataType().getIntID();
	}
	
	/**
	 * Returns the type of Storage Unit represented by this instance.
	 * @returns the type info object for a storage unit group
	 * @see StorageUnitDataTypeI
	 */
	 public StorageUnitDataTypeI getSUDataType() {
		 
		 return typeObject_;
	}

	/**
	 * Returns the name/identifier of the storage unit group.
	 * @return the name of the storage unit group represented by this instance
	 */
	 
	public String getLabel() {
		
		return label_;
	}
	
	/**
	 * BaseInfo implementation of the {@link BaseInfo#getLargeImage()}
	 * method.
	 * @returns a reference to the small {@link Image} for a 
	 * storage unit of any type
	 */
	public Image getLargeImage() {
		// Groups have no separate large image; the small one serves both sizes.
		return getSmallImage();
	}

	/**
	 * Returns an <code>ImageIcon</code> for displaying in large field situations
	 * @returns a reference to a {@link ImageIcon} instance for a 
	 * storage unit of any type
	 */
	public ImageIcon getLargeImageIcon() {
		return getSmallImageIcon();
	}
	
	/**
	 * Returns the fully qualified name of the Master Server that manages
	 * the storage unit represented by this instance 
	 * @return the name of the Master Server that manages
	 * this group
	 */
	public String getMasterServerName() {
	
		return masterServer_;
	}
	
	/**
	 * Returns the number of member storage units.
	 * @return the number of storage units that this group is defined to include
	 */
	public int getMemberCount() {
		 
		 return (members_ == null) ? 0 : members_.length;
	}
	
	
	/**
	 * Returns the set of storage unit labels that are members
	 * of the group.
	 * @return the labels of storage units that are members of this group
	 */
	public String[] getMembers() {
		
		// This is the internal array, not a copy. Writing into it changes the group without
		// clearing the cached display string.
		return members_;
	}
		
	/**
	 * Returns the {@link StorageUnitInfo Storage Units} that are currently
	 * members of this group.  Also returns the set of identifiers for
	 * members that are no longer defined. 
	 * @param argList reference to the {@link StorageUnitInfo Storage Unit}
	 * array that is to be used for this query and matching
	 * @return an array of {@link java.util.Vector Vectors}:  
	 * [0] contains {@link StorageUnitInfo} objects that represent
	 * those {@link #getMembers current member identifiers} for which
	 * a {@link StorageUnitInfo} instance exists, [1] contains the 
	 * {@link String Strings} that represent the identifiers of members 
	 * that are not found in the <i>argList</i> array
	 */
	 public Vector[] getMembers(StorageUnitInfo[] argList) {
		
		Vector[] result = new Vector[2];
				
		// Both vectors are always non-null, so callers can read result[0] and result[1] without
		// checks.
		if ((members_ == null) || (members_.length == 0)) {
			
			result[0] = new Vector(0);
			result[1] = new Vector(0);
			
			return result;
		}
		
		Vector missingMembers = new Vector(members_.length);
		result[1] = missingMembers;

		// Without candidate units, every non-null and null member label alike is reported as
		// missing.
		if ((argList == null) || (argList.length == 0)) {
		
			for (int i = 0; i < members_.length; ++i) {
				
				missingMembers.add(members_[i]);
			}

			result[0] = new Vector(0);
			return result;
		
		}
		
		Vector foundMembers = new Vector(members_.length);
		result[0] = foundMembers;
		
		for (int i = 0; i < members_.length; ++i) {
			
			boolean unresolvedMember = true;
			String sgMemberName = members_[i];
			
			// A null member label is reported neither as found nor as missing.
			if (sgMemberName == null) continue;
			
			for (int j = 0; j < argList.length; ++j) {
				
				StorageUnitInfo sui = argList[j];
				
				if (sui == null) continue;
				
				// The first unit with an equal label wins. Units are not removed here, so one
				// StorageUnitInfo can satisfy several members that share a label.
				if (sgMemberName.equals(sui.getLabel())) {
	  	
					unresolvedMember = false;
	  		
					foundMembers.add(sui);
	  	
					break;
				}
			}
			if (unresolvedMember) {
				
				missingMembers.add(sgMemberName);
			}
		}

		return result;
	}	 

/** 
 * Sorts the given {@link StorageUnitInfo Storage Units} into those that are
 * members of this group and those that are not.
 * @param argList an array of {@link StorageUnitInfo Storage Units}
 * corresponding to the set of storage units for this operation
 * @param includeNonExistent indicates to include new {@link StorageUnitInfo Storage Units}
 * in <i>result[0]</i> for those that are members of the group, but do not exist
 * in <i>argList</i>
 * @return an array of arrays: [0] contains the {@link StorageUnitInfo}
 * instances for the current members of the storage unit group, [1] contains
 * the {@link StorageUnitInfo Storage Units} from <i>argList</i> that are
 * not members of this group, and [2] is left unset.
 * If this group has no member list, [1] is <i>argList</i> itself.
 */
public StorageUnitInfo[][] getSortedStoUnits(StorageUnitInfo[] argList,
																				 boolean includeNonExistent) {
		int i,j;

		final int MEMBERSET_MATCHING = 0;
		final int MEMBERSET_NONMATCHING = 1;
		// The result has three slots but only slots 0 and 1 are ever filled, so slot 2 is always
		// null.
		final int MEMBERSET_COUNT = 3;
		
		StorageUnitInfo[][] result = new StorageUnitInfo[MEMBERSET_COUNT][];

		/* Return immediately for a null argList unless placeholders
		 * for non-existent members are requested
		 */
		int initialQueryCount;
		
		if (argList == null) {
		
			// With a null argList and no placeholders requested, every slot of the result stays
			// null.
			if (!includeNonExistent) return result;

			initialQueryCount = 0;

		} else {
		
			initialQueryCount = argList.length;
		}
		
		// If there is no member list, slot 1 is argList itself (possibly null) and slot 0 stays
		// null.
		if (members_ == null) {
			
			result[MEMBERSET_NONMATCHING] = argList;

			return result;
		}
		
		// Current subset of resolvedRefs to return
		Vector resolvedRefs = new Vector(initialQueryCount / 2);
		// All of the StorageUnitInfo references returned in the initial query
		Vector unassignedSUIs = new Vector(initialQueryCount);
		
		// initialQueryCount is 0 when argList is null, so this loop never indexes a null array.
		for (i = 0; i < initialQueryCount; ++i) {
			
			unassignedSUIs.add(argList[i]);
		}
		
		for (int m = 0; m < members_.length; ++m) {
			
			boolean unresolved = true;
			String baseMember = members_[m];

			// Null member labels are skipped, so they produce neither a match nor a placeholder.
			if (baseMember != null) {

				// j caches the pool size once per member, which is only correct because the loop
				// stops right after a removal.
				for (i = 0, j = unassignedSUIs.size(); i < j; ++i) {

					StorageUnitInfo otherSUI = (StorageUnitInfo) unassignedSUIs.get(i);

					if (otherSUI == null) continue;
						  
					if (baseMember.equals(otherSUI.getLabel())) {
						resolvedRefs.add(otherSUI);			

						// Taking the matched unit out of the pool means each StorageUnitInfo is
						// assigned to at most one member. A duplicate member label can only match
						// a second unit with that label; otherwise it counts as unresolved.
						unassignedSUIs.remove(otherSUI);
						unresolved = false;				

						// The break must follow the removal, because j still holds the pool size
						// from before the list shrank.
						break;
					}
				}

				// A placeholder carries only the master server and the member label. It is added
				// to the matching set in member order, interleaved with the real matches.
				if (unresolved && includeNonExistent) {
				
				/* Current member of this group is not found in the initial
				 * query results, and the caller has indicated to include
				 * references under this subset of the resultset for those
				 * elements for which no data was found in the original
				 * query
				 */
					StorageUnitInfo sui = new StorageUnitInfo(masterServer_);
					sui.setLabel(baseMember);

					resolvedRefs.add(sui);
				}
			}
		}

		StorageUnitInfo[] matchingArray = new StorageUnitInfo[resolvedRefs.size()];
		StorageUnitInfo[] nonmatchingArray =
			new StorageUnitInfo[unassignedSUIs.size()];

		result[MEMBERSET_MATCHING] = (StorageUnitInfo[])
																	resolvedRefs.toArray(matchingArray);

		result[MEMBERSET_NONMATCHING] = (StorageUnitInfo[])
																	unassignedSUIs.toArray(nonmatchingArray);

		return result;
	}

	/**
	 * {@link BaseInfo BaseInfo.getPropertyValue(int)} implementation
	 * @returns the raw value of the property denoted by <i>id</i>
	 * @throws IllegalArgumentException the <i>id</i> argument is not a valid value
	 */
	public Object getPropertyValue(int id)
	{
	
		switch(id) {
		
			case SU_GROUP_LABEL: return label_;
			// The raw value is the internal array itself, and may be null.
			case SU_GROUP_MEMBERS: return members_;
			case SU_GROUP_MASTER_SERVER: return masterServer_;
			// A null member list is reported as 0 here, matching getMemberCount.
			case SU_GROUP_MEMBER_COUNT: return new Integer(getMemberCount());
			default:	 throw new IllegalArgumentException("invalid argument for getPropertyValue(int) method: " + id);
		}
	} 
		
	/**
	 * Returns an <code>Image</code> for displaying in small field situations
	 * @returns a reference to the small {@link Image} for a 
	 * storage unit of any type
	 */
	public Image getSmallImage()
	{
		// The image is loaded once on first use and shared by every StorageUnitGroup.
		if (IMAGE == null)
			IMAGE = Util.getImage(URL_Gs_Stunit_Group);
		
		return IMAGE;
	}

	/**
	 * Returns an <code>ImageIcon</code> for displaying in small field situations
	 * @returns a reference to a {@link ImageIcon} instance for a 
	 * storage unit of any type
	 */
	public ImageIcon getSmallImageIcon()
	{
		// The icon wraps the shared small image and is likewise shared across all instances.
		if (IMAGE_ICON == null) {

			Image image = getSmallImage();   

			IMAGE_ICON = new ImageIcon(image);
		}

		return IMAGE_ICON;
	}

	/**
	 * Returns the type of object which is represented by this object.
	 * @return {@link StorageUnitDataTypeI}
	 */
	 public ConfigTypeInf getType() {
		
		return this.getSUDataType();
	}

	/**
	 * Prints a debug message to the {@link Debug#out Debug.out} stream
	 * when this group has no members. 
	 * @param level specifies an integer whose value is compared 
	 * to the debug level (set via {@link Debug#setDebug(int) Debug.setDebug(int)}) to 
	 * determine whether to print the message
	 */
	public void printMembers(int level) {
		
		String[] members = getMembers();
		
		if (members == null || members.length == 0) {
		
			if (Debug.doDebug(level)) debugPrint(level, "printMembers(): no members");
		}
	}	
	
	/**
	 * allow settable label_
	 *
	 */
	public void setLabel(String newLabel)
	{
		label_ = newLabel;
	}


	/**
	 * allow settable members_
	 * @param
	 *   String[] newMembers_ - members_
	 */
	public void setMembers(String[] newMembers_)
	{
		// The cached display string is cleared so that the next SU_GROUP_MEMBERS request rebuilds
		// it from the new list.
		members_ = newMembers_;
		memberDisplayString_ = null;
	}

	/**
	 * allow settable members_
	 * @param
	 *   StorageUnitInfo[] newMembers_ - members_
	 */
	public void setMembers(StorageUnitInfo[] newMembers_)
	{
		memberDisplayString_ = null;
	 	
		if (newMembers_ == null) {
			
			members_ = null;
			
			return;
		}
		else {
			
			// A null unit leaves a null label at the same index, so member positions and the count
			// still follow the input array.
			members_ = new String[newMembers_.length];
			
			for (int i = 0; i < newMembers_.length; ++i) {
				
					if (newMembers_[i] != null) {
						
						members_[i] = newMembers_[i].getLabel();
					}
			}
		}
	}


	/**
	 * {@link BaseInfo} interface implementation of {@link BaseInfo#setPropertyValue(int, Object)}
	 * @throws IllegalArgumentException the <i>typeID</i> argument is not a valid range value
	 */
	public void setPropertyValue(int propertyID, Object o) {
		
	 	try {
	
			// Only the label and the member list can be set. The master server and the member
			// count fall through to IllegalArgumentException.
			switch (propertyID) {

				case SU_GROUP_LABEL: {
	  	
					// Unlike the member list, a label change needs no cache reset.
					label_ = (String)o;
					return;
				}
		
				case SU_GROUP_MEMBERS: {

					// Members go through setMembers so the cached display string is reset. A
					// non-String[] value throws ClassCastException, which is reported below as
					// IllegalArgumentException.
					setMembers((String[])o);
					return;
				}
		
				default: {
			
					throw (new IllegalArgumentException(
						"invalid int argument for setPropertyValue(int,Object) method: " + propertyID));
				}
	  	}

 	} catch (ClassCastException e) {

			e.printStackTrace(Debug.out);

			throw (new IllegalArgumentException(
				"invalid Object argument for setPropertyValue(int,Object) method: " + o));
	}	
}

	/**
	 * Returns a String that represents the value of this instance.
	 * @return a String that represents the value of this instance
	 */
	public String toString() {
		
		StringBuffer buf = new StringBuffer ("vrts.nbu.admin.icache.StorageUnitGroup");
	
		buf.append("[");
	
		buf.append("label=").append(label_);
	
	 	if (members_ == null) {
		
			buf.append(",members=null");
	
			} else {
	
			// Only the member count is shown, and the master server is left out.
			buf.append(",#members=").append(members_.length);
	 	}
		
	 	buf.append("]");
		
	 	return buf.toString();
	}

	/**
	 * Prints the supplied error message to the {@link Debug#out Debug.out} stream. 
	 * The error message is always printed, regardless of the debug level.
	 * @param errorMsg a String containing the message to display
	 */
	protected void errorPrint(String errorMsg)
	{
		// Level -1 makes the message print regardless of the debug level.
		debugPrint(-1, errorMsg);
	}

	/**
	 * Prints the supplied debug message to the {@link Debug#out Debug.out} stream. 
	 * @param debugMsg a String containing the message to display
	 * @param level specifies an integer whose value is compared 
	 * to the debug level (set via {@link Debug#setDebug(int) Debug.setDebug(int)}) to 
	 * determine whether to print the message
	 */
	private void debugPrint(int level, String debugMsg) {
		
		Debug.println(level, debugHeader_ + debugMsg);
	}

	/**
	 * Utility method for class initialization.
	 */
	private void init(String masterServer, String label, String[] members) {

		masterServer_ = masterServer;
		label_ = label;
		members_ = members;
	}

	/**
	 * Utility method for class initialization.
	 */
	private void init(String masterServer, String label, StorageUnitInfo[] members) {

		// Null units map to null labels at the same index, while a null array gives a null member
		// list, not an empty one.
		if (members != null) {

			String[] memberStrings = new String[members.length];

			for (int i = 0; i < members.length; ++i) {
				
				if (members[i] != null) {
					
					memberStrings[i] = members[i].getLabel();
				}
			}

			init(masterServer, label, memberStrings);

		} else init(masterServer, label, (String[]) null);
	}

	/**
	 * Type info for Storage Unit Groups, i.e. that a SU Group is a Storage
	 * Unit Group object that is not to be confused with an SU generically.
	 */
	private static final StorageUnitDataTypeI typeObject_ = new StorageUnitDataTypeI() {

		/**
		 * Returns the identifier used to represent this type of value
		 * on the NBU command line
		 */
		public String getCommandIdentifier() {

			// A group has no command-line identifier, so callers receive null.
			return null;
		}

		public int getIntID() {
			// This fixed id is what getSUDataTypeID reports for every group.
			return -2;
		}

		public String getDebugName() {

			return ("StorageUnitGroup#StorageUnitDataTypeI");
		}


		/**
		 * A very small <code>String</code> that describes
		 * the type of storage unit
		 * @return the short display name of the storage unit type
		 */
		public String getDisplayName() {
			return LB_Group;
		}

		/**
		 * Returns a <code>String</code> that contains the
		 * the display string for this SU type followed by
		 * two parentheses that come immediately on either side
		 * of the contained string, e.g. "Storage Unit (abc)".
		 */
		public String getDisplayNameInParens() {

			return Util.format(LB_SU_Type_Parens, getDisplayName());
		}

		/**
		 * A <code>String</code> that describes
		 * the type of storage unit
		 * @return the displayable name
		 */
		public String getFullDisplayName() {
			return vrts.nbu.admin.LocalizedConstants.ST_Storage_Unit_Group;
		}
	};
}
