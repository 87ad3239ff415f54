package vrts.nbu.admin.icache;

import java.awt.Image;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.common.StorageUnitConstants;

/**
  *	StorageUnitType represents storage unit types and the data associated with 
  *	them.  You get an instance of this class from the StorageUnitTypeAgent 
  * class (see @see vrts.nbu.admin.icache.StorageUnitTypeAgent).  The global 
  * attributes determine which types of storage units are valid to create.
  *
  * @see vrts.nbu.admin.icache.StorageUnitTypeAgent#getMSDataObjects
  * @see vrts.nbu.admin.icache.StorageUnitTypeAgent#getValidSUTypeData
  * @see vrts.nbu.admin.icache.StorageUnitTypeAgent#getSUTypeData
  */
public final class StorageUnitType 
implements	StorageUnitConstants, FrameworkConstants, LocalizedConstants,		
			StorageUnitDataTypeI, NBUConstants
{
	/*----------------------------------------------------------------------*
	 * fields
	 *----------------------------------------------------------------------*/

	// ------------------------------------------------------------
	// arrays and constants
	// ------------------------------------------------------------
	/**
	  * Debug names, indexed by the integer SU type.
	  */
    private static final String DEBUG_NAMES[] = new String[7];

	/**
	  * Default output corresponding to values as defined by the nbu command 
	  * line, indexed by the integer SU type.
	  */
    private static final String DEFAULT_OUTPUT[] = new String[7];

	/**
	  * Media type Integer values, indexed by the integer SU type.
	  */
    private static final Integer INT_TYPE_TO_INTEGER[] = new Integer[7];

	/**
	  * Maximum allowed maxfragment size for disks.  
	  */
    private static final Long MAX_ALLOWED_MAXFRAG_SIZE_DISK = new Long(2000L);

	/**
	  * Maximum allowed maxfragment size for tapes.
	  */
    private static final Long MAX_ALLOWED_MAXFRAG_SIZE_TAPE = StorageUnitConstants.INFINITY_L;

	/**
	  * Minimum allowed maxfragment size for disks.
	  */
    private static final Integer MIN_ALLOWED_MAXFRAG_SIZE_DISK = new Integer(20);

	/**
	  * Minimum allowed maxfragment size for tapes.
	  */
    private static final Integer MIN_ALLOWED_MAXFRAG_SIZE_TAPE = new Integer(50);

	/**
	  * Default maxfragment size for disks.
	  */
    private static final Long DEFAULT_MAXFRAG_SIZE_DISK = MAX_ALLOWED_MAXFRAG_SIZE_DISK;

	/**
	  * Default maxfragment size for tapes.
	  */
    private static final Long DEFAULT_MAXFRAG_SIZE_TAPE = MAX_ALLOWED_MAXFRAG_SIZE_TAPE;

	/**
	  * Default on demand only state for disks.
	  */
    private static final Boolean DEFAULT_ON_DEMAND_ONLY_STATE_DISK = new Boolean(true);

	/**
	  * Default on demand only state for tapes.
	  */
    private static final Boolean DEFAULT_ON_DEMAND_ONLY_STATE_TAPE = new Boolean(false);

	/**
	  * Array of default SU type data.
	  */
    private static final StorageUnitType defaultTypes_[] = new StorageUnitType[7];

	/**
	  * Icon used to represent disk types.
	  */
    private static ImageIcon SMALL_DISK_ICON = null;

	/**
	  * Icon used to represent MediaManager types.
	  */
    private static ImageIcon SMALL_MM_ICON = null;

	/**
	  * Icon used to represent NDMP types.
	  */
    private static ImageIcon SMALL_NDMP_ICON = null;

	/**
	  * Icon used to represent Fastrax types.
	  */
    private static ImageIcon SMALL_FASTRAX_ICON = null;

	/**
	  * Icon used to represent DSSU types.
	  */
    private static ImageIcon SMALL_DSSU_ICON = null;

	/**
	  * Image used to represent disk types.
	  */
    private static Image SMALL_DISK_IMAGE = null;

	/**
	  * Image used to represent DSSU types.
	  */
    private static Image SMALL_DSSU_IMAGE = null;

	/**
	  * Image used to represent MediaManager types.
	  */
    private static Image SMALL_MM_IMAGE = null;

	/**
	  * Image used to represent NDMP types.
	  */
    private static Image SMALL_NDMP_IMAGE = null;

	/**
	  * Image used to represent Fastrax types.
	  */
    private static Image SMALL_FASTRAX_IMAGE = null;

	/**
	  * Debug string for this SU type.
	  */
    private String debugString_ = null;

	/**
	  * Abbreviated display name, used when we have space concerns.
	  */
    private String displayName_ = "";

	/**
	  * Full display name, as with an alert message.
	  */
    private String fullName_ = "";

	/**
	  * The unique command identifier, corresponds to the "command_name" field 
	  * in nbu commands.
	  */
    private String commandID_ = "";

	/**
	  * The global attributes associated with this type.
	  */
    private GlobalAttrInfo globals_ = null;

	/**
	  * Image used to represent this SU type.
	  */
    private Image image_ = null;

	/**
	  * Icon used to represent this SU type.
	  */
    private ImageIcon imageIcon_ = null;

	/**
	  * Integer representation of this type.
	  */
    private int suTypeInt_ = -1;

    /**
     * One flag per property key, 14 entries once parsed; a "1" token sets an entry true. It stays
     * null if a constructor returns before parsing, and every method that reads it then throws
     * NullPointerException.
     */
    private boolean applicableProps_[] = null;

    /**
     * Static initialisers run in textual order, so the arrays above already exist here. Each
     * DEFAULT_OUTPUT entry is filled before the defaultTypes_ entry that parses it. Slots 1 and 5
     * of every array are never filled and stay null.
     */
    static
    {
        try
        {
            DEBUG_NAMES[2] = "Media Manager";
            DEBUG_NAMES[3] = "NDMP";
            DEBUG_NAMES[0] = "Disk";
            DEBUG_NAMES[4] = "Fastrax";
            DEBUG_NAMES[6] = "Disk Staging";

			//
			// fill in arrays
			//

			// MM
			INT_TYPE_TO_INTEGER[2] = StorageUnitConstants.MTypeRMEDIA_I;
        
			// NDMP
			INT_TYPE_TO_INTEGER[3] = StorageUnitConstants.MTypeNDMP_I;
        
			// Disk
			INT_TYPE_TO_INTEGER[0] = StorageUnitConstants.MTypeDISK_I;
        
			// Fastrax
			INT_TYPE_TO_INTEGER[4] = StorageUnitConstants.MTypeFASTRAX_I;

			// Disk Staging
			INT_TYPE_TO_INTEGER[6] = StorageUnitConstants.MTypeDISKSTAGE_I;


			//
			// fill in corresponding defaults
			//

			// MM
			DEFAULT_OUTPUT[2] = "1  1  1  1  1  1  1  0  0  1  0  1  1  1 ";

			// NDMP
			DEFAULT_OUTPUT[3] = "1  1  1  1  1  1  1  1  0  1  0  0  0  1 ";

			// Disk
			DEFAULT_OUTPUT[0] = "1  1  1  1  0  0  0  0  1  0  1  0  1  0 ";
        
			// Fastrax
			DEFAULT_OUTPUT[4] = "1  1  1  1  1  1  1  0  0  1  0  0  0  1 ";

			// Disk Staging
			DEFAULT_OUTPUT[6] = "1  1  1  1  0  0  0  0  1  0  1  0  1  0 ";


			//
			// fill in corresponding StorageUnitType
			//

			// MM
			defaultTypes_[2] = 
					new StorageUnitType(
						2,	// int argument		
						StorageUnitInfo.SU_TYPE_MM_FLAG,
						LB_Media_Manager,
						LB_Media_Manager_Long,
						DEFAULT_OUTPUT[2]
					);

			// NDMP
			defaultTypes_[3] = 
					new StorageUnitType(
						3,	// int argument		
						StorageUnitInfo.SU_TYPE_NDMP_FLAG,
						LB_NDMP,
						LB_NDMP,
						DEFAULT_OUTPUT[3]
					);

			// Fastrax
			defaultTypes_[4] = 
					new StorageUnitType(
						4,	// int argument		
						StorageUnitInfo.SU_TYPE_FASTRAX_FLAG,
						LB_Fastrax,
						LB_Fastrax,
						DEFAULT_OUTPUT[4]
					);

			// Disk
			defaultTypes_[0] = 
					new StorageUnitType(
						0,	// int argument		
						StorageUnitInfo.SU_TYPE_DISK_FLAG,
						LB_Disk,
						LB_Disk_Long,
						DEFAULT_OUTPUT[0]
					);

			// Disk Staging
			defaultTypes_[6] = 
					new StorageUnitType(
						6,	// int argument		
						StorageUnitInfo.SU_TYPE_DISK_STAGING_FLAG,
						LB_Disk_Stage,
						LB_Disk_Stage_Long,
						DEFAULT_OUTPUT[6]
					);
        }
        catch(Exception ex)
        { 
        	// A failure here is only logged. Entries not yet built stay null, and later lookups
        	// through defaultTypes_ then throw NullPointerException.
        	ex.printStackTrace(Debug.out);
        }
    }

    /**
	  * Constructor that relies on a command output string.  This is how you 
	  * would typically instantiate this class - i.e. when you get data back 
	  * from the nbu commands.
	  *
	  * @param commonOutput The common output used to fill in the fields of 
	  *	this instance.
	  */
    StorageUnitType(String commonOutput)
    {
		// validate argument and get int value
        String s = null;

		// On either early return the instance keeps suTypeInt_ at -1, empty names and null
		// properties.
		if (commonOutput == null)
		{
			errorPrint("<init>: ERROR - null output string WARNING - fields not initialized.");
			return;
		}
		
		// validate output and get int value
		StringTokenizer st = new StringTokenizer(commonOutput);
		// StringTokenizer splits on whitespace. The first token is the integer type and the rest
		// are the 14 property flags, as in "0  1  1 ...".
		if (st != null && st.hasMoreElements()) s = st.nextToken();
		if (s == null)
		{
			errorPrint("<init>: ERROR - output does not tokenize. WARNING - fields not initialized.");
			return;
		}

		try
		{
			// get commandID_ and NLS names from defaultTypes_ array
			int intVal = Integer.parseInt(s);
	        // intVal must be a type with a default entry (0, 2, 3, 4 or 6). A value of 1 or 5 hits
	        // a null slot and throws NullPointerException, and values outside 0..6 throw
	        // ArrayIndexOutOfBoundsException; only NumberFormatException is caught here. The names
	        // come from the defaults, not from the output. The same tokenizer is passed on, so
	        // parsing resumes after the type token.
	        init(intVal, 
	        		defaultTypes_[intVal].getCommandIdentifier(),
	        		defaultTypes_[intVal].getDisplayName(),
	        		defaultTypes_[intVal].getFullDisplayName());

			// parse the args
	        initApplicableProperties(getTokens(st));
		} 
		catch (NumberFormatException nfe)
		{
			errorPrint("<init>: ERROR - unable to parse integer value.");
			nfe.printStackTrace(Debug.out);
		}
    }

    /**
	  * The private constructor that we (and only we) use to construct instances
	  * of this class.
	  *
	  * @param suType The integer representation of this SU type.
	  * @param commandId The unique command identifier, corresponds to the 
	  *	"command_name" field in nbu commands.
	  * @param displayName The name to use for display purposes.
	  * @param fullDisplayName The fully qualified name for full display 
	  *	purposes.
	  * @param applicableProperties The set of applicable properties for this
	  * 	SU type.
	  */
    private StorageUnitType(
    						int suType, 
    						String commandId, 
    						String displayName, 
    						String fullDisplayName, 
    						String applicableProperties
    					   )
    {
        // Called only from the static initializer, with a DEFAULT_OUTPUT string that has no
        // leading type token.
        init(suType, commandId, displayName, fullDisplayName);
        initApplicableProperties(applicableProperties);
    }

    /**
	  * The private constructor that we (and only we) use to construct instances
	  * of this class.
	  *
	  * @param suType The integer representation of this SU type.
	  * @param commandId The unique command identifier, corresponds to the 
	  *	"command_name" field in nbu commands.
	  * @param displayName The name to use for display purposes.
	  * @param fullDisplayName The fully qualified name for full display 
	  *	purposes.
	  * @param applicableProperties The set of applicable properties for this
	  * 	SU type.
	  */
    private StorageUnitType(
    						int suType, 
    						String commandId, 
    						String displayName, 
    						String fullDisplayName, 
    						boolean applicableProperties[]
    					   )
    {
        init(suType, commandId, displayName, fullDisplayName);
		// The array is kept as given, not copied. getCopy passes a fresh array, so copies never
		// share flags with the defaults.
		applicableProps_ = applicableProperties;
    }

    /*=========================================================================*
	 * Public methods
	 *=========================================================================*/

	public static String getDebugName(int suType)
	{
    	// Out-of-range values get a message string instead of an exception. Types 1 and 5 pass the
    	// check and return null.
    	if (suType < 0 || suType >= 7)
    	{
    		return "INVALID argument for getDebugName(int): "+suType;
    	}
    	else
    	{
    		return DEBUG_NAMES[suType];
    	}		
	}

	/**
	 * Only type 0 counts as disk here. Every other value, including disk staging (6) and invalid
	 * ones, gets the tape value. The same split holds for the three methods below.
	 */
	public static Long getDefaultMaxFragSize(int suType)
	{
		if (suType == 0) return DEFAULT_MAXFRAG_SIZE_DISK;
		else return DEFAULT_MAXFRAG_SIZE_TAPE;
	}

	public static Boolean getDefaultOnDemandOnlyState(int suType)
	{
        if (suType == 0) return DEFAULT_ON_DEMAND_ONLY_STATE_DISK;
		else return DEFAULT_ON_DEMAND_ONLY_STATE_TAPE;
	}

	public static Long getMaxAllowedMaxFragSize(int suType)
	{
		if (suType == 0) return MAX_ALLOWED_MAXFRAG_SIZE_DISK;
		else return MAX_ALLOWED_MAXFRAG_SIZE_TAPE;
	}

	public static Integer getMinAllowedMaxFragSize(int suType)
	{
		if (suType == 0) return MIN_ALLOWED_MAXFRAG_SIZE_DISK;
		else return MIN_ALLOWED_MAXFRAG_SIZE_TAPE;
	}

	/**
	  * Returns true if propertyKey is true for any StorageUnitType in types.
	  *
	  * @param propertyKey The key used to represent the property to query.
	  * @param types The array of StorageUnitType's to query.
	  * @return True if propertyKey is true for any StorageUnitType in types, 
	  *	false otherwise.
	  * @see #isApplicableProperty
	  */
	public static boolean isApplicableToAny(
											int propertyKey, 
											StorageUnitType types[]
										   )
	{
		// A null array and null entries count as no match, and the scan stops at the first hit. A
		// key outside 0..13 throws IllegalArgumentException from the first non-null entry.
		boolean result = false;
	
		// if null or empty list, false is correct result
		if (types != null)
		{
			// test each type to see if the specified argument is true
			for (int i = 0; i < types.length; i++)
			{
				// if we found it, we're done
				if (
					types[i] != null && 
					types[i].isApplicableProperty(propertyKey)
				   )
				{
					result = true;
					break;
				}
			}
		}
		
		return result;
	}

	/**
	  * Is great for seeing what's up with a changing set of properties.
	  *
	  * @return An array corresponding to the properties of this type that are
	  *	applicable.
	  */
	public boolean[] getApplicableProperties()
	{
		// Returns a copy, so callers cannot change this type's flags.
		boolean result[] = new boolean[applicableProps_.length]; 
		System.arraycopy(applicableProps_, 0, result, 0, applicableProps_.length);
		return result;
	}

	/** get the commandIdentifier value. */
	public String getCommandIdentifier(){ return commandID_; }

	/** get the defaultMaxFragSize_ value. */
	public Long getDefaultMaxFragSize()
	{return getDefaultMaxFragSize(suTypeInt_);}

	/** get the defaultOnDemandOnlyState_ value. */
	public Boolean getDefaultOnDemandOnlyState()
	{return getDefaultOnDemandOnlyState(suTypeInt_);}

	/** 
	  * @return Returns the int ID of this type.
	  */
	public int getIntID(){return suTypeInt_;}

	/** 
	  * This implementation is the same as getSmallImage.
	  * 
	  * @return Returns the large image.
	  */
	public Image getLargeImage()
	{
		return getSmallImage();
	}

	/** 
	  * This implementation is the same as getSmallImageIcon.
	  * 
	  * @return Returns the large image icon.
	  */
	public ImageIcon getLargeImageIcon()
	{
		return getSmallImageIcon();
	}

	/** get the maxAllowedMaxFragSize_ value. */
	public Long getMaxAllowedMaxFragSize()
	{return getMaxAllowedMaxFragSize(suTypeInt_);}

	/** get the minAllowedMaxFragSize_ value. */
	public Integer getMinAllowedMaxFragSize()
	{return getMinAllowedMaxFragSize(suTypeInt_);}

	/** 
	  * Returns the small image associated with this SU type.
	  * 
	  * @return Returns the small image.
	  */
    public Image getSmallImage()
    {
    	// Cached per instance after the first non-null result. The image itself is shared by all
    	// instances of a type through the static cache.
    	if (this.image_ == null) image_ = getSmallImage(suTypeInt_);
    	return this.image_;
    }

	/** 
	  * Returns the small image icon associated with this SU type.
	  * 
	  * @return Returns the small image icon.
	  */
    public ImageIcon getSmallImageIcon()
    {
		if (this.imageIcon_ == null) imageIcon_ = getSmallImageIcon(suTypeInt_);
    	return imageIcon_;
    }

    /**
      * @return The int representation of this type.
      */
    public int getSUType_int(){return suTypeInt_;}

	/**
	 * Unlike the static form, there is no range check. An instance left at -1 throws
	 * ArrayIndexOutOfBoundsException, and types 1 and 5 give null.
	 */
	public String getDebugName()
	{
		return DEBUG_NAMES[suTypeInt_];
	}

	/** Get the displayName_ value. */
	public String getDisplayName() {return displayName_;}

	/** Get the displayName_ value, formatted in parentheses. */
	public String getDisplayNameInParens()
	{
		return Util.format(LB_SU_Type_Parens, displayName_);
	}

	/** Get the fullName_ value. */
	public String getFullDisplayName() { return fullName_; }

	/**
	  * Checks to see if a key is an applicable property.
	  *
	  * @param propertyKey The key used to represent the property to query.
	  * @return True if propertyKey is true for this StorageUnitType, false 
	  * 	otherwise.  
	  */
	public boolean isApplicableProperty(int propertyKey)
	{
		boolean result = false;

		try
		{
			// Only an out-of-range key becomes IllegalArgumentException; null properties still
			// throw NullPointerException.
			result = applicableProps_[propertyKey];
		} 
		catch (ArrayIndexOutOfBoundsException aioobe)
		{
			throw new IllegalArgumentException(
				"Invalid argument for isApplicableProperty(int "+
				"propertyKey); propertyKey = "+propertyKey);				
		}
		return result;
	}

	/**
	  * Returns true if and only if this is a disk-type SU Type.
	  *
	  * @return Returns true if and only if this is a disk-type SU Type.
	  */
    public boolean isDiskType(){ return suTypeInt_ == 0; }

	/**
	  * Returns true if and only if this is a disk staging-type SU Type.
	  *
	  * @return Returns true if and only if this is a disk staging-type SU Type.
	  */
    public boolean isDiskStagingType()
    {
    	return suTypeInt_ == 6;
    }

	/**
	  * Returns true if and only if this is NOT a disk-type SU Type.
	  *
	  * @return Returns true if and only if this is NOT a disk-type SU Type.
	  */
    public boolean isRemovableMediaType(){ return !isDiskType(); }

	/**
	  * Returns true if and only if this is a Fastrax-type SU Type.
	  *
	  * @return Returns true if and only if this is a Fastrax-type SU Type.
	  */
    public boolean isFastraxType(){ return suTypeInt_ == 4; }

	public boolean isSUType(int intValue)
	{
		return suTypeInt_ == intValue;
	}

	/** 
	  *	toString() method.
	  *
	  */
	public String toString()
	{
		// Built once and cached. Later changes to the flags, such as those from
		// setGlobalAttributes, do not show in the cached string.
		if (debugString_ == null)
		{
			StringBuffer sb = new StringBuffer("StorageUnitType - ");
			sb.append(displayName_).append("[");
			sb.append("ID=").append(suTypeInt_);
			sb.append(", command string=\"").append(commandID_).append("\"");
			sb.append(", applicable properties=");
			boolean first = true;
			// Assumes exactly 14 flags; a shorter array throws ArrayIndexOutOfBoundsException.
			for (int i = 0; i < 14; i++)
			{
				if (applicableProps_[i])
				{
					if (first) first = false;
					else
					{
						sb.append(", ");
					}
					sb.append(StorageUnitInfo.getDebugNameStatic(i));
				}
			}
			sb.append("]");
			debugString_ = sb.toString();
		}
		return debugString_;
	}

	/*=========================================================================*
	 * package methods
	 *=========================================================================*/

	/**
	  * Returns a copy of one of the default SU Types.
	  *
	  * @param commandString The command string of the SU type to return.
	  * @return Returns a copy of one of the default SU Types.
	  */
	static StorageUnitType getDefaultSUType(String commandString)
	{
		// Unknown command strings throw IllegalArgumentException, and null throws
		// NullPointerException. A copy is returned so callers can change it without touching the
		// shared default.
		int suTypeInt = getSUType_int(commandString);
		return defaultTypes_[suTypeInt].getCopy();
	}

	/**
	  * Returns copies of the default SU Types.
	  *
	  * @return Returns copies of the default SU Types.
	  */
	static StorageUnitType[] getDefaultSUTypes()
	{
		// The result keeps the integer type as its index. Slots 1 and 5 stay null, so result[type]
		// works as a lookup.
		StorageUnitType result[] = new StorageUnitType[defaultTypes_.length];
		for (int i = 0; i < defaultTypes_.length; i++)
		{
			if (defaultTypes_[i] != null) result[i] = defaultTypes_[i].getCopy();		
		}

		return result;
	}

	static int getSUType_int(String commandString)
	{
		// Inverse of the commandId each default type is built with; e.g. SU_TYPE_NDMP_FLAG maps to
		// 3.
		int result = -1;

		if (commandString.equals(StorageUnitInfo.SU_TYPE_MM_FLAG))
		{
			result = 2;
		}
		else if (commandString.equals(StorageUnitInfo.SU_TYPE_DISK_FLAG))
		{
			result = 0;
		}
		else if (commandString.equals(StorageUnitInfo.SU_TYPE_FASTRAX_FLAG))
		{
			result = 4;
		}
		else if (commandString.equals(StorageUnitInfo.SU_TYPE_NDMP_FLAG))
		{
			result = 3;
		} 
		else if (commandString.equals(StorageUnitInfo.SU_TYPE_DISK_STAGING_FLAG))
		{
			result = 6;
		}
		else
		{
			throw new IllegalArgumentException("Invalid commandString: "+commandString);
		}

		return result;
	}

	/**
	  * Returns a set of SU Types approved for use in the current environment.
	  *
	  * @param globals The global attribute value holder.
	  * @return Returns an array of SU types.
	  */
	static StorageUnitType[] getValidSUTypes(GlobalAttrInfo globals)
	{
		//
		// validate input arg
		//
		StorageUnitType result[] = null;
		// A null argument yields null, not an empty array, so callers must check for it.
		if (globals == null)
		{
			errorPrint("getValidSUTypes(): ERROR - globals argument is null; returning null");
		}
		else
		{
			// copy defaults from the defaultTypes_ array
			result = new StorageUnitType[7];
			// Disk, disk staging and MediaManager types are always offered; Fastrax and NDMP only
			// when the globals allow them. The result is indexed by integer type, with disallowed
			// slots left null.
			result[2] = defaultTypes_[2].getCopy();
			result[0] = defaultTypes_[0].getCopy();
			result[6] = defaultTypes_[6].getCopy();

			//
			// allow/disallow as indicated by the global attributes
			// 
			if (globals.allowFastrax) result[4] = defaultTypes_[4].getCopy();

			if (globals.allowNDMP) result[3] = defaultTypes_[3].getCopy();

			
			// 
			// give the new types the associated globals object
			//
			for (int i = 0; i < result.length; i++)
			{
				// Each copy gets its own override of key 3, so the defaults are left untouched.
				if (result[i] != null) result[i].setGlobalAttributes(globals);
			}
		}
		return result;
	}

	/**
	  * Allows global attrs to override SU Type settings.
	  */
	void setGlobalAttributes(GlobalAttrInfo globals_)
	{
		// The parameter shadows the field, so both names hold the same value after this line. Null
		// clears the field and leaves the flags as they were. Otherwise key 3 is replaced by
		// allowRemoteMediaServers, whatever the default string held.
		this.globals_ = globals_;
		if (this.globals_ != null)
		{
			setApplicable(
				3,
				globals_.allowRemoteMediaServers);
		}
	}

	/*=========================================================================*
	 * private methods
	 *=========================================================================*/
    
	/**
	  * Returns the shared small image for the given SU type, loading it on 
	  * first use.
	  */
	private static Image getSmallImage(int suTypeInt)
	{
		Image result = null;
		// Images load on first request per type and are then shared. An unknown type returns null
		// and is retried on every call, because the per-instance cache also stays null.
		switch (suTypeInt)
		{
			case 4:
				if (SMALL_FASTRAX_IMAGE == null)
				{
					SMALL_FASTRAX_IMAGE = Util.getImage(URL_Gs_Fastrax_stunit);
				} 
				result = SMALL_FASTRAX_IMAGE;
			break;

			case 3:
				if (SMALL_NDMP_IMAGE == null)
				{
					SMALL_NDMP_IMAGE = Util.getImage(URL_Gs_NDMP_stunit);
				} 
				result = SMALL_NDMP_IMAGE;
			break;

			case 0:
				if (SMALL_DISK_IMAGE == null)
				{
					SMALL_DISK_IMAGE = Util.getImage(URL_Gs_disk_stunit);
				} 
				result = SMALL_DISK_IMAGE;
			break;

			case 2:
				if (SMALL_MM_IMAGE == null)
				{
					SMALL_MM_IMAGE = Util.getImage(URL_Gs_MM_stunit);
				} 
				result = SMALL_MM_IMAGE;
			break;

			case 6:
				if (SMALL_DSSU_IMAGE == null)
				{
					SMALL_DSSU_IMAGE = Util.getImage(URL_Gs_DSSU_stunit);
				} 
				result = SMALL_DSSU_IMAGE;
			break;

			default:
			break;
		}	
	
		return result;
	}

	/**
	  * Returns the shared small icon for the given SU type, creating it on 
	  * first use.  Unknown types get the MediaManager icon.
	  */
	private static ImageIcon getSmallImageIcon(int suTypeInt)
	{
		ImageIcon result = null;
		switch (suTypeInt)
		{
			case 0:
				if (SMALL_DISK_ICON == null)
				{
					SMALL_DISK_ICON = new ImageIcon(getSmallImage(suTypeInt));
				} 
				result = SMALL_DISK_ICON;
			break;

			case 3:
				if (SMALL_NDMP_ICON == null)
				{
					SMALL_NDMP_ICON = new ImageIcon(getSmallImage(suTypeInt));
				} 
				result = SMALL_NDMP_ICON;
			break;

			case 4:
				if (SMALL_FASTRAX_ICON == null)
				{
					SMALL_FASTRAX_ICON = 
						new ImageIcon(getSmallImage(suTypeInt));
				} 
				result = SMALL_FASTRAX_ICON;
			break;

			case 6:
				if (SMALL_DSSU_ICON == null)
				{
					SMALL_DSSU_ICON = 
						new ImageIcon(getSmallImage(suTypeInt));
				} 
				result = SMALL_DSSU_ICON;
			break;

			// Type 2 and every unlisted type share one icon, created from the image of whichever
			// type first reaches this branch.
			default:
				if (SMALL_MM_ICON == null)
				{
					SMALL_MM_ICON = new ImageIcon(getSmallImage(suTypeInt));
				}
				result = SMALL_MM_ICON;
			break;
		}	
	
		return result;
	}

	/**
	  * Splits the string into whitespace-separated tokens.
	  */
	private static String[] getTokens(String tokens)
	{
		return getTokens(new StringTokenizer(tokens));
	}

	/**
	  * Collects the remaining tokens of the tokenizer.
	  */
	private static String[] getTokens(StringTokenizer st)
	{
		String result[] = null;
		Vector temp = new Vector(16);
		boolean success = true;

		// A failure partway keeps the tokens read so far. The result is never null, though it may
		// be empty.
		try
		{
			while(st.hasMoreElements()) temp.addElement(st.nextToken());
		} catch (Exception e) { 
			success = false;
			e.printStackTrace(Debug.out);
		}

		result = new String[temp.size()];
		temp.toArray(result);
		return result;
	}

    /*-------------------------------------------------------------------------*
	 * debugging methods
	 *-------------------------------------------------------------------------*/


	/**
	  * Debug the passed-in String with a debugLevel, invoking 
	  *	Debug.println(debugLevel, "ADMIN.StorageUnitType-> "+msg). 
	  *
	  * @param debugLevel The debug level to use in the print request.
	  * @param msg The message to print.
	  */
	private static void debugPrint(int debugLevel, String msg)
	{
		Debug.println(debugLevel, "ADMIN.StorageUnitType-> "+msg);
	}

	/**
	  * Debug the passed-in String at debug level -1.
	  *
	  * @param msg The message to print.
	  */
	private static void errorPrint(String msg)
	{
		debugPrint(-1, msg);
	}

	/**
	  * Returns a new, identical copy of this type.  The property set behind the
	  * copy is *not* immutable.
	  *
	  * @return Returns a new, identical copy of this type.
	  */
	private StorageUnitType getCopy()
	{
		boolean props[] = new boolean[applicableProps_.length];
		System.arraycopy(applicableProps_, 0, props, 0, applicableProps_.length);
		return 
			new StorageUnitType(
				suTypeInt_, 
				commandID_, 
				displayName_, 
				fullName_, 
				props);
	}

	/**
	  * Constructor helper.
	  *
	  * @param suType The integer ID of this type.
	  * @param commandId The command identifier string.
	  * @param displayName The display name for output labels.
	  * @param fullDisplayName The full display name for use in sentence contexts.
	  */
	private void init(
					  int suType,
					  String commandId, 
					  String displayName,
					  String fullDisplayName
					 )
	{
		suTypeInt_ = suType;
		this.commandID_ = commandId;
		this.displayName_ = displayName;
		this.fullName_ = fullDisplayName;
	}

	/**
	  * Constructor helper.
	  *
	  * @param applicablePropertiesString The set of applicable properties 
	  *	for this SU type, in nbu command output.
	  */
	private void initApplicableProperties(String applicablePropertiesString)
	{
		// A blank string leaves applicableProps_ null.
		if (Util.isBlank(applicablePropertiesString))
		{
			errorPrint("initApplicableProperties(String): ERROR - applicablePropertiesString string is blank");
		}
		else initApplicableProperties(getTokens(applicablePropertiesString));
	}

	/**
	  * Constructor helper.
	  *
	  * @param tokens The set of applicable properties parsed from the output 
	  *	string.
	  */
	private void initApplicableProperties(String tokens[])
	{
		try
		{
			int tokenNum = 0;

			// Reallocated on every call, so a short token list leaves the remaining keys false
			// rather than keeping earlier values. Tokens past the 14th are ignored.
			applicableProps_ = new boolean[14];

			// fill in each field; "1" marks an applicable property
			for (int i = 0; i < 14; i++)
			{
				// Any token other than exactly "1", such as "0" or "yes", counts as false.
				applicableProps_[i] = tokens[tokenNum++].equals("1");
			}
		} 
		catch (ArrayIndexOutOfBoundsException aioobe)
		{
			// The counts add one for the type token that precedes the 14 flags in command output,
			// so 15 is expected. Flags read before the shortfall keep their values.
			errorPrint(
				"initApplicableProperties(String[]): ERROR - unexpected "+
				"number of tokens.  #tokens = "+
				(tokens.length+1)+
				", #expected = "+
				15);
			aioobe.printStackTrace(Debug.out);
		}
	}

	/**
	  * Sets the key property for this SU type.  Should be used only for 
	  * properties that are within the environment
	  *
	  * @param propertyKey The key of the property to set.
	  * @param bool The value to set that property to.
	  */
	private void setApplicable(int propertyKey, boolean bool)
	{
		// There is no range check; a key outside 0..13 throws ArrayIndexOutOfBoundsException.
		applicableProps_[propertyKey] = bool;
	}
}
