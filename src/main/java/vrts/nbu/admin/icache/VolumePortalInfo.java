package vrts.nbu.admin.icache;

import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.MediaType;

/**
 * This is the nbu specific implementation of the BaseInfo object
 * which stores all of the fields for an individual volume portal.
 *
 * @see StorageUnitInfo
 * @see VolumeInfo
 * @see RobotInfo
 * @see BaseInfo
 */

public final class VolumePortalInfo extends BaseInfo {
	/**
	 * Each constructor fills only the fields of one operation and leaves the rest null, zero or
	 * false, so callers should read only the getters that match the constructor they used.
	 */
	private String description_;
	private Integer volumePoolNumber_;
	private Integer firstSlotNumber_;
	private String volumeGroup_;
	private RobotInfo robotInfo_;
	private int numberVolumes_;
	private String firstMediaID_;
	private MediaType mediaType_;
	private String partnerMediaID_;
	private int maxCleanings_;
	private int mediaIDStyle_;
	private int opticalMediaOption_;
	private boolean updateBarcodes_;
	private VolumeInfo[] volumes_;
	private String cleaningCount_;
	private String maxMounts_;
	private Long expirationDate_;
	private boolean ejectVolumeFromRobot_;
	private boolean injectVolumeIntoRobot_;

	/**
	 * Constructs a VolumePortalInfo object and sets all the 
	 * fields required for a label volume operation.
	 */
	public VolumePortalInfo(
		int numberVolumes,
		Integer firstSlotNumber,
		String description,
		String volumeGroup,
		String firstMediaID,
		Integer volumePoolNumber,
		MediaType mediaType,
		String partnerMediaID,
		int maxCleanings,
		RobotInfo robotInfo,
		int mediaIDStyle,
		int opticalMediaOption,
		boolean updateBarcodes) {
		numberVolumes_ = numberVolumes;
		firstSlotNumber_ = firstSlotNumber;
		description_ = description;
		volumeGroup_ = volumeGroup;
		firstMediaID_ = firstMediaID;
		volumePoolNumber_ = volumePoolNumber;
		mediaType_ = mediaType;
		partnerMediaID_ = partnerMediaID;
		maxCleanings_ = maxCleanings;
		robotInfo_ = robotInfo;
		mediaIDStyle_ = mediaIDStyle;
		opticalMediaOption_ = opticalMediaOption;
		updateBarcodes_ = updateBarcodes;
	}

	public int getNumberOfVolumes() {
        return numberVolumes_;
    }

    public Integer getFirstSlotNumber() {
        return firstSlotNumber_;
    }
    
    public String getDescription() {
        return description_;
    }
    
    public String getVolumeGroup() {
        return volumeGroup_;
    }
    
    public String getFirstMediaID() {
        return firstMediaID_;
    }
    
    public Integer getVolumePoolNumber() {
        return volumePoolNumber_;
    }
    
    public MediaType getMediaType() {
        return mediaType_;
    }
    
    public String getPartnerMediaID() {
        return partnerMediaID_;
    }

    /**
     * Returns the maxCleanings value given to the label constructor.
     */
    public int getMMountsCCount() {
        return maxCleanings_;
    }

    public RobotInfo getRobot() {
        return robotInfo_;
    }

    public int getMediaIDStyle() {
    	return mediaIDStyle_;
	}

    public int getLabelOpticalMediaOption() {
    	return opticalMediaOption_;
	}

    public boolean getUpdateBarcodes() {
    	return updateBarcodes_;
	}

    /**
     * Constructs a VolumePortalInfo object and sets all the 
     * fields required for a change volume properties operation(non-robotics).
     */
    public VolumePortalInfo(
	VolumeInfo[] volumes,
	String description,
	String cleaningCount,
	String maxMounts,
	Long expirationDate,
	Integer volumePoolNumber) {
    	volumes_ = volumes;
		description_ = description;
		cleaningCount_ = cleaningCount;
		maxMounts_ = maxMounts;
		expirationDate_ = expirationDate;
		volumePoolNumber_ = volumePoolNumber;
	}

    public VolumeInfo[] getVolumes() {
        return volumes_;
    }
    
    /**
     * Reads the same field as getDescription(), so it also returns the description given to the
     * pool constructor.
     */
    public String getNewDescription() {
		return description_;
	}
    
    public String getNewCleaningCount() {
		return cleaningCount_;
	}
    
    public String getNewMaximumMounts() {
		return maxMounts_;
	}
    
    public Long getNewExpirationDate() {
		return expirationDate_;
	}
    
    /**
     * Reads the same field as getVolumePoolNumber().
     */
    public Integer getNewVolumePoolNumber() {
		return volumePoolNumber_;
	}

	/**
	 * Every constructor leaves this at 1 except the (volumes, seconds) one; setSeconds() can
	 * change it afterwards.
	 */
	private int seconds_ = 1;
	private String volumePoolName_;
	private String hostAccess_;
	private Boolean scratchPool_;
	private String[] volumeNames_;
	private String[] locations_;
	private String[] status_;
	private String[] caps_;
	private String[] errors_;
	private boolean ejectBoolean_;
	private String defaultCap_;
	private String robotType_;
	private boolean isCap_;

	/**
	 * Constructs a VolumePortalInfo object and sets all the 
	 * fields required for a change volume properties operation on a robotics
	 * allocated volume
	 */
	public VolumePortalInfo(
		VolumeInfo[] volumes,
		RobotInfo robotInfo,
		String volumeGroup,
		boolean ejectVolumeFromRobot,
		boolean injectVolumeIntoRobot,
		Integer firstSlotNumber) {
		volumes_ = volumes;
		robotInfo_ = robotInfo;
		volumeGroup_ = volumeGroup;
		ejectVolumeFromRobot_ = ejectVolumeFromRobot;
		injectVolumeIntoRobot_ = injectVolumeIntoRobot;
		firstSlotNumber_ = firstSlotNumber; 
	}

	/**
	 * Reads the same field as getRobot(), so it also returns the robot given to the label or
	 * allocation constructors.
	 */
	public RobotInfo getNewRobotInfo() {
		return robotInfo_;
	}

	/**
	 * Reads the same field as getVolumeGroup().
	 */
	public String getNewVolumeGroup() {
		return volumeGroup_;
	}

	public boolean ejectVolumeFromRobot() {
		return ejectVolumeFromRobot_;
	}

	public boolean injectVolumeIntoRobot() {
		return injectVolumeIntoRobot_;
	}

	public void setSeconds(int seconds) {
		seconds_ = seconds;
	}

	public int getSeconds() {
		return seconds_;
	}

	/**
	 * Constructs a VolumePortalInfo object and sets all the 
	 * fields required for a change volume properties operation on a robotics
	 * deallocated volume
	 */
	public VolumePortalInfo(
		VolumeInfo[] volumes,
		String volumeGroup) {
		// Robot info, slot number and the eject and inject flags keep their defaults of null and
		// false.
		volumes_ = volumes;
		volumeGroup_ = volumeGroup;
	}

	/**
	 * Constructs a VolumePortalInfo object and sets 
	 * volume group and robot info's fields for volume allocation.
	 */
	public VolumePortalInfo(
		String volumeGroup,
		RobotInfo robotInfo) {
		volumeGroup_ = volumeGroup;
		robotInfo_ = robotInfo;
	}

	/**
	 * Constructs a VolumePortalInfo object and sets all 
	 * volume pool's fields for volume pool creation or modification
	 */
	public VolumePortalInfo(
		String volumePoolName,
		String hostAccess,
		String description,
		Boolean scratchPool) {
		volumePoolName_ = volumePoolName;
		hostAccess_ = hostAccess;
		description_ = description;
		scratchPool_ = scratchPool;
	}

	public String getVolumePoolName() {
		return volumePoolName_;
	}

	public String getHostAccess() {
		return hostAccess_;
	}

	/**
	 * Returns a Boolean object that is null unless the pool constructor set it, so unboxing it
	 * straight to boolean throws NullPointerException.
	 */
	public Boolean isScratchPool() {
		return scratchPool_;
	}
	
	/**
	 * Constructs a VolumePortalInfo object and sets all the 
	 * fields required for a display volume information operation.
	 * Also serves as the constructor for the operation status for all
	 * change volume location operations.
	 */
	public VolumePortalInfo(VolumeInfo[] volumes, int seconds) {
		volumes_ = volumes;
		volumeGroup_ = null;
		seconds_ = seconds;
	}

	/**
	 *  This constructor should only be used for the result of a VolDB
	 *  change volume location operation.
	 */
	public VolumePortalInfo(
		String[] volumeNames,
		String[] locations, 
		String[] status,
		String[] caps,
		String[] errors,
		boolean ejectBoolean) {
		// The arrays are stored by reference, so later changes made by the caller show through the
		// getters.
		volumeNames_ = volumeNames;
		locations_ = locations;
		status_ = status;
		caps_ = caps;
		errors_ = errors;
		ejectBoolean_ = ejectBoolean;
	}

	public String[] getVolumeNames() { return volumeNames_;}
	public String[] getLocations() { return locations_;}
	public String[] getStatus() { return status_;}
	public String[] getCaps() {return caps_;}	
	public String[] getErrors() {return errors_;}
	public boolean getEjectBoolean() { return ejectBoolean_; }

	/**
	 * No constructor sets the default cap, the cap flag or the robot type; only these setters do.
	 */
	public void setDefaultCap(String defaultCap) { defaultCap_ = defaultCap;}
	public String getDefaultCap() {return defaultCap_;}
	public void setIsCap(boolean isCap) { isCap_ = isCap;}
	public boolean getIsCap() { return isCap_;}

	public void setRobotType(String robotType) { robotType_ = robotType;}
	public String getRobotType() {return robotType_;}


	/**
	* Returns a unique key for the  object
	*/
	public String getKey(){
		// The key is always null for this type.
		return null;
	}
}
