package vrts.nbu.admin.configure;

import vrts.common.utilities.Debug;
import vrts.nbu.admin.DensityType;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * This class builds a list of tape media types (e.g. Digital Linear Tape (DLT))
 * used by the server, and maps the type numbers to the corresponding
 * character type. All "supported" tape media types are included in the list.
 */

public
class MediaDensityList
implements NBConfMenuConstants {

    /**
     * Create a MediaDensityList object for tape media types.
     * @param serverPortal the ServerPortal object which is the gateway to
     * communicate with the master server.
     * @param serverName server for which the density types are read.
     */
    public
    MediaDensityList(ServerPortal serverPortal, String serverName ) {
        // Stays null until a read succeeds. Every getter below treats null as an empty list and
        // returns 0, null, -1 or "".
        densityNameList = null; // array of Density objects
        // Must be set before getValidDensityTypes runs, because that method reads it.
        hostAttrPortal_ = serverPortal.getHostAttrPortal();
        // A PortalException is logged and becomes null, so construction never fails on a read
        // error and the list is simply empty.
        densityTypes = getValidDensityTypes(serverName);

        if( densityTypes != null ) {
            // Entry i mirrors densityTypes[i], so a position in the option list is also an index
            // into the array returned by getCurrentDensityTypes.
            densityNameList = new MediaDensityItem[densityTypes.length];

            for( int i=0; i < densityTypes.length; i++ ) {
                densityNameList[i] = new MediaDensityItem( 
		            densityTypes[i].getOrdinal(),
                    densityTypes[i].getIdentifier(),
                    densityTypes[i].getDisplayName()  );
            }
        } else {
            // Unable to read the tape media types, hence the list will be empty
        }
    }
    
    /**
     * Return current data about valid tape media types. 
     * @return Current Density objects for the tape media on this server.
     */
    public DensityType[] getCurrentDensityTypes() {
	// Returns the stored array itself, or null when the last read failed.
	return densityTypes;
    }

    /* Return current data about valid tape media types for the specified
     * media server.
     * @param serverName	media server for which density types are being 
     *				requested.
     * @return Current Density objects for the tape media on this server.
     */
    public DensityType[] readValidDensityTypes(String serverName) {
        // 
        // Clear out the old data
        // 
        densityTypes = null;
        // Both fields are cleared before reading, so a failed read for another server leaves an
        // empty list rather than the previous server's types.
        densityNameList = null;

        // 
        // Read in the new data
        // 
        densityTypes = getValidDensityTypes(serverName);

        if( densityTypes != null ) {
            // 
            // Extract the data that is needed for using the media densities
            // in the GUI
            // 
            densityNameList = new MediaDensityItem[densityTypes.length];

            for( int i=0; i < densityTypes.length; i++ ) {
                densityNameList[i] = new MediaDensityItem( 
		    densityTypes[i].getOrdinal(),
                    densityTypes[i].getIdentifier(), 
                    densityTypes[i].getDisplayName() );
            }
        } else {
            // Unable to read the tape media types, hence the list will be empty
        }

	return densityTypes; 
    }

    /**
     * Returns null rather than throwing when the portal call fails. Callers take null to mean an
     * empty list.
     */
    private DensityType[] getValidDensityTypes(String serverName) {
        DensityType densities[] = null;

        try {
            densities = hostAttrPortal_.getValidDensityTypes(serverName);
        } catch (PortalException e) {
            debugPrint( 1, "getValidDensityTypes(): ERROR - Unable to retrieve"
                        + " the list of valid media types to initialize Density option box for "
                        + serverName + " - " + e.getMessage() );
        }

        return densities;
    }
    
    /**
     * Get the media density name displayed on the (option) list at the
     * specified index.
     * @param index index in the media density list.
     * @return Name of the media density as displayed in a List or choice
     * component
     */
    public String getDisplayText( int index ) {
        if( null != densityNameList &&
            0 <= index && index < densityNameList.length ) {
            // Trimmed, and getDensityText compares against trimmed stored text, so this value can
            // be passed straight back to it.
            return( densityNameList[index].displayText.trim() );
        } else {
            return( null );
        }
    }
    
    /**
     * Get the number of tape media densities
     * @return Number of tape media densities
     */
    public int getListLength() {
        if( null != densityNameList ) {
            return( densityNameList.length );
        } else {
            return( 0 );
        }
    }
    
    /**
     * Get the String which specifies the media density via the Display name
     * For example
     * For Display name
     *  "DLT Quantum DLT+ (35,00 GB)" the density text string would be "GA"
     * @param displayName name of the media density as displayed in the list
     * @return Character String which identifies the media type in the NB
     * configuration
     */
    public String getDensityText( String displayName ) {
        if( null != densityNameList ) {
            for( int i = 0; i < densityNameList.length; i++ ) {
                // Only the stored text is trimmed, so displayName must already be trimmed to
                // match. A null displayName throws NullPointerException once the list has entries.
                // The first match wins.
                if( densityNameList[i].displayText.trim().compareTo(displayName)
                    == 0 ) {
                    return( densityNameList[i].densityText.trim() );
                }
            }

            return( null );
        } else {
            return( null );
        }
    }
    
    /**
     * Get the ordinal value assigned to the media density for which the
     * "display text" corresponds to the given String
     * @param displayText Name of the media density displayed in the JOptionBox
     * @return Internally assigned ordinal value for this specification for
     * media density. Returns  -1 if media density not found.
     */
    public int getOrdinalValue( String displayText ) {
        if( null != densityNameList ) {
            for( int i = 0; i < densityNameList.length; i++ ) {
                // The match is exact on untrimmed text on both sides, unlike getDensityText. The
                // first matching entry's ordinal is returned.
                if( densityNameList[i].displayText.compareTo( displayText )== 0 ) {
                    return( densityNameList[i].ordinalValue );
                }
            }

            return( -1 );
        } else {
            return( -1 );
        }
    }
    
    /**
     * Get the Ordinal value of the specified OptionBox media density
     * @param index Index in the OptionBox media density list for which the 
     * ordinal value is to be returned
     * @return Ordinal value assigned to the media density
     */
    public int getOrdinalValue( int index ) {
        if( null != densityNameList && 
            0 <= index && index < densityNameList.length ) {
            return( densityNameList[index].ordinalValue );
        } else {
            return( -1 );
        }
    }
    
    /**
     * Get the position in the OptionBox list of the specified ordinal value
     * @param ordinalValue Ordinal value assigned to a media density
     * @return Position in OptionBox list, returns -1 if not found
     */
    public int getPosition( int ordinalValue ) {
        if( null != densityNameList ) {
            for( int i = 0; i < densityNameList.length; i++ ) {
                // Returns the first position holding this ordinal, and -1 both when none matches
                // and when the list is empty.
                if( densityNameList[i].ordinalValue == ordinalValue ) {
                    return( i );
                }
            }

            return( -1 );
        } else {
            return( -1 );
        }        
    }
    
    /**
     * Get the Character String at the specified index that identifies
     * the media density
     * @param index Index in the OptionBox media density list
     * @return Character String which identifies the media density in the
     * NB configuration
     */
    public String getDensityStr( int index ) {
        if( null != densityNameList && 
            0 <= index && index < densityNameList.length ) {
            // Returns an empty string here, not null, for a missing list or an out-of-range index.
            return( densityNameList[index].densityText.trim() );
        } else {
            return( "" );
        }
    }
    
    /*
     * Each Media DensityItem object represents the attributes of one media
     * density - the character String that identifies the type in the NB
     * configuration and the name of the media density displayed in the
     * JOptionBox
     */
    private class MediaDensityItem {
        public MediaDensityItem( int ordinalValue, 
                                 String densityText, 
                                 String displayText ) {
            this.ordinalValue = ordinalValue;
            this.densityText = densityText;
            this.displayText = displayText;
        }

        int ordinalValue;     // Numerical value for this tape media density
        String densityText;   // Tape density character string (e.g., "DE")
        String displayText;   // String in OptionBox list (e.g., "QIC-5010")
    }
    
    /**
     * Lists of the valid tape media densities (single item in the array) for
     * this server
     */
    private MediaDensityItem densityNameList[];

    private HostAttrPortal hostAttrPortal_;

    /* The array of Density objects that contain the density type data
     * for tape media used by this server
     */
    private DensityType densityTypes[] = null;
    
    private void debugPrint(int level, String msg) {
        Debug.println( level, "MediaDensityList-> " + msg, true );
    }
}
