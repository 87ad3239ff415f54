/*
 * Holds one barcode rule read from a single line of vmrule output: its tag, media type text,
 * volume pool, maximum mounts or cleanings count, and description. The parsing constructor splits
 * the line into five tokens and fills the fields in that order. The MediaType object is not parsed
 * from the line; getMediaType looks it up on first use through the HostAttrPortal, using the media
 * manager hostname, and keeps the result. The table methods expose the same five values as columns
 * 0 to 4, which lets the rule be shown as one row.
 */
package vrts.nbu.admin.icache;

import vrts.common.utilities.Util;
import vrts.nbu.admin.MediaType;

/**
 * One barcode rule, parsed from a line of vmrule output.
 */
public class BarcodeRuleInfo extends vrts.common.utilities.framework.BaseInfo
	implements vrts.nbu.admin.common.MediaManagerConstants,
			 vrts.nbu.admin.icache.LocalizedConstants
{
	private String tag_;
	private String mediaType_;
	private vrts.nbu.admin.MediaType 	mediaTypeObject_;
	private String volumePool_;
	private String description_;
	/**
	 * Set to -1 by init, and it stays -1 when the fourth token is not a valid integer.
	 */
	private int nmounts_cleanings_;
	private String mediaManagerHostname_;
	private HostAttrPortal hostAttrPortal_;
	/**
	 * Token count passed to tokenize; the constructor then reads indexes 0 through 4.
	 */
	public final static int NUM_VMRULE_TOKENS = 5;
	
    /** CONSTRUCTOR
      */
	public BarcodeRuleInfo()
    {
		init();
    }

    /** CONSTRUCTOR
      * @param vmruleOutput - one line of output from the vmrule command
      * @exception IllegalArgumentException if the line is null or does not
      * have the expected number of tokens
      */
	public BarcodeRuleInfo(HostAttrPortal hostAttrPortal,
						   String mediaManagerHostname,
						   String vmruleOutput)
			throws IllegalArgumentException
    {
		// init runs first because it resets mediaManagerHostname_ to empty; the hostname and
		// portal are only assigned after it.
		init();
		mediaManagerHostname_ = mediaManagerHostname;
		hostAttrPortal_ = hostAttrPortal;
		if (vmruleOutput == null) {
			String msg ="Null vmrule_output string argument.";
			debugPrint(msg);
			throw new IllegalArgumentException(msg);    
		}
		String tokens [];
		// A null result means the line could not be split, and it is rejected with
		// IllegalArgumentException.
		tokens = tokenize(vmruleOutput, NUM_VMRULE_TOKENS);
		if (tokens == null)
			{
			String msg = "vmrule_output does not tokenize.";
			debugPrint(msg);
			throw new IllegalArgumentException(msg);    
			}

		try {
			tag_= Util.nullToEmptyString(tokens[0]);
			mediaType_ = dashToEmptyString(tokens[1]);
			volumePool_ = dashToEmptyString(tokens[2]);
			// A bad number only logs a warning: the count keeps -1 from init and the description
			// is still parsed.
			try {
				nmounts_cleanings_ = Integer.parseInt(tokens[3]);
			} catch (NumberFormatException e) {
				debugPrint("CONSTRUCTOR ERROR: WARNING - unable to parse NumMounts/Cleanings value (4th field) in input string: " + vmruleOutput);
			}
			description_ = dashToEmptyString(tokens[4]);
			description_ = description_.trim();
		} catch (ArrayIndexOutOfBoundsException e) {
			String msg = "CONSTRUCTOR ERROR - vmrule_output does not have expected number of tokens.  " +
						 "#tokens=" + tokens.length  +
						 " #expected=" + NUM_VMRULE_TOKENS +
						 " vmrule_output=" + vmruleOutput;						  
			debugPrint(msg);    
			throw new IllegalArgumentException(msg);
		}
	}
	
	private void init ()
	{
		tag_ = "";
        mediaType_ = "";
        volumePool_ = "";
        description_ = "";
		nmounts_cleanings_ = -1;
		mediaTypeObject_ = null;
		mediaManagerHostname_ = "";			
    }

    /**
     * getMediaTypeIdentifier
	 * @return identifier of media type
     */
	public String getMediaTypeIdentifier()
    {
		// The identifier of the resolved MediaType is used when a lookup succeeds; otherwise the
		// raw media type text is lowercased and trimmed, so " DLT " becomes "dlt".
		MediaType mediaType = getMediaType ();
		if (mediaType == null)
			return Util.nullToEmptyString(mediaType_).toLowerCase().
																trim();
		return Util.nullToEmptyString(mediaType.getIdentifier());		
    }

    /**
     * getMediaTypeDisplayName
	 * @return display name of media type
	 */
	public String getMediaTypeDisplayName()
    {
		return mediaType_;
    }

    /**
     * getMediaType
	 * @return media type object
     */
	public MediaType getMediaType()
    {
		// With no hostname this returns null without caching anything, so setting the hostname
		// later still allows a lookup.
		if (Util.isBlank (mediaManagerHostname_))
		{
			debugPrint ("Media manager hostname is not set.");
			return null;
		}
		// A failed lookup leaves the cache null, so the next call tries the portal again.
		if (mediaTypeObject_ == null)
		{
			try {
				mediaTypeObject_ = hostAttrPortal_.getMediaType 
						(mediaManagerHostname_, mediaType_);
			} catch ( PortalException pe ) {
				debugPrint ("BarcodeRuleInfo: Could not set media type - " +
							pe.getMessage() );
			}
		}
		return mediaTypeObject_;		
    }

    /**
     * setDescription
	 * @param description
     */
	public void setDescription (String description)
    {
		description_ = description;
    }

    /**
     * setMaxMountsCleaningCount
	 * @param maxMountsCleaningCount
     */
	public void setMaxMountsCleaningCount (int maxMountsCleaningCount)
    {
		nmounts_cleanings_ = maxMountsCleaningCount;
    }

	public void setMediaType (vrts.nbu.admin.MediaType mt)
	{
		// Keeps the object and the display text in step; null clears both.
		mediaTypeObject_ = mt;
		if (mt == null)
			mediaType_= "";
		else
			mediaType_= mt.getDisplayName();
    }

	public void setMediaType (String mediaTypeTag)
	{
		// The cached object is dropped, so the next getMediaType call looks up the new tag.
		mediaTypeObject_ = null;
		mediaType_= mediaTypeTag;
    }

    /**
     * setMediaManagerHostname
	 * @param mediaManagerHostname
     */
	public void setMediaManagerHostname (String mediaManagerHostname)
    {
		mediaManagerHostname_ = mediaManagerHostname;
    }
	
    /**
     * setTag
	 * @param tag
     */
	public void setTag (String tag)
    {
		tag_ = tag;
    }

	public String getTag ()
	{
		return Util.nullToEmptyString(tag_);
	}

	public String getVolumePool ()
	{
		return Util.nullToEmptyString(volumePool_);
	}

	public void setVolumePool (String volPool)
	{
		volumePool_ = volPool;
	}

	public String getDescription ()
	{
		return Util.nullToEmptyString (description_);
	}

	public String getMaxMountsCleanings ()
	{
    	// Returns "-1" when the count was never parsed or set.
    	return Integer.toString(nmounts_cleanings_);
	}

	public int getMaxMountsCleaningsValue ()
	{
    	return nmounts_cleanings_;
	}

	/**
	 * getKey
	 * @return null
	 */
	public String getKey(){
		return null;
	}
	
    /**
     * getNumberTableColumns
	 * @return number of columns
     */
	public int getNumberTableColumns()
	{
		// Matches the five cases, 0 to 4, handled by getTableColumnHeader and getColumnValue.
		return 5;
	}

    /**
     * getTableColumnHeader 
	 * @param columnIndex
	 * @return column header
     */
	public String getTableColumnHeader (int columnIndex)
	{
		// Any index outside 0 to 4 is logged and gives an empty header.
		switch (columnIndex)
		{
			case 0: return vrts.nbu.LocalizedConstants.CH_Barcode_Tag;
			case 1: return vrts.nbu.LocalizedConstants.CH_Media_Type;
			case 2: return vrts.nbu.LocalizedConstants.CH_Volume_Pool;
			case 3: return vrts.nbu.LocalizedConstants.CH_Max_Mounts_Cleanings;
			case 4: return vrts.nbu.LocalizedConstants.CH_Description;
		}
		debugPrint ("getTableColumnHeader(" + columnIndex +
					") unknown column");
		return "";		
	}

    /**
     * getColumnValue
	 * @param columnIndex
	 * @return column value
     */
	public String getColumnValue (int columnIndex)
	{
		switch (columnIndex)
		{
			case 0: return getTag();
			// Column 1 shows the raw media type text, not the resolved MediaType.
			case 1: return getMediaTypeDisplayName();
			case 2: return getVolumePool();
			case 3: return getMaxMountsCleanings(); 
			case 4: return getDescription();
		}
		debugPrint ("getTableColumnHeader(" + columnIndex +
					") unknown column");
		return "";		
	}

    /**
     * isCleaningTapeRule 
	 * @return true if the rule is for cleaning tape.
	 * return false otherwise
     */
	public boolean isCleaningTapeRule()
	{
		MediaType mt = getMediaType();
		// False when the media type cannot be resolved, for example when no hostname is set.
		if ( mt != null && mt.isCleaningTape() )
			return true;
		return false;
	}
	
	public String toString ()
	{
		String s = "BarcodeRuleInfo=[";				
		
		s += "tag="+tag_;
		s += " mediaType="+mediaType_;
		s += " volumePool="+volumePool_;
		s += " nmounts/cleanings="+nmounts_cleanings_;
		s += " description=`"+description_+"'";
		return s;
	}
}
