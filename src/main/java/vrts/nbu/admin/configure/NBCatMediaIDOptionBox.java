package vrts.nbu.admin.configure;

import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.utilities.ColumnizedOptionBox;
import vrts.common.utilities.ColumnizedTextHeader;
import vrts.common.utilities.Debug;
import vrts.common.utilities.InvalidRowColumnException;
import vrts.nbu.admin.DensityType;
import vrts.nbu.admin.RobotType;

/**
 * An option box listing media IDs together with their densities.
 *
 */
public class NBCatMediaIDOptionBox
    extends ColumnizedOptionBox
    implements NBGetMediaConstants, NBCatalogConfigConstants,
               NBCatalogConfigStrings {
    /**
     * Constructor
     */
    public NBCatMediaIDOptionBox( ColumnizedTextHeader[] columnHeaderArray,
                                  ServerInfo serverInfo ) {
        super( columnHeaderArray, 8,
               true, LocalizedStrings.DG_Volume_Properties );

        this.serverInfo = serverInfo;
        this.setDialogTitle( LocalizedStrings.DG_Volumes );

        this.setInputDialogText( LocalizedStrings.LB_Specify_MediaID_Density );

        this.setInputButtonTooTipText( LocalizedStrings.TT_Specify_volume );

	// Row layout is 0 media ID, 1 full density display name, 2 robot type and 3 number of files.
	this.hideTextFieldColumn(2); // robot type and number of files are not shown
	this.hideTextFieldColumn(3);

        // Fixed capacity of 46 entries. Once it is full, further density names are logged and
        // dropped.
        this.densityDisplayNames = new LightStringHashTable(2 * NUM_DENSITY_TYPES);
	extraVolumes = new Vector(10);
    }

    private final static int DEFAULT_DEBUG_LEVEL = 36;

    private final static int NUM_DENSITY_TYPES = 23; // just a large number

    /**
     * Inserts the volume as the first row. A null volume is ignored, and a blank ID or density is
     * logged and skipped.
     */
    private void addVolume(ExtraVolumeData additionalVolumeData,
                                 boolean selectIt) {
	if (null == additionalVolumeData) {
	    return;
	}
        doDebug = Debug.doDebug(DEFAULT_DEBUG_LEVEL);
	String mediaID = additionalVolumeData.mediaID;
	String density = additionalVolumeData.density;

	if( isEmptyString(mediaID) || isEmptyString(density) )
	{
	    errorPrintln( "addVolume(): ERROR - ID or density is empty: " +
			  ", ID = " + mediaID +
			  ", density = " + density );
	    return;
	}

        if (doDebug) { 
            debugPrintln( "addVolume(): ID = " + mediaID + 
                          ", density = " + density +
                          ", setSelectedText = " + selectIt );
        }

        // Read before the insert, because the new row is selected when nothing was selected yet.
        String currentSelection[] = this.getSelectedItemArray();

        if (doDebug) {
            boolean currentSelectionNull = (null == currentSelection);
            debugPrintln( "addVolume(): current selection is " + 
                          (currentSelectionNull ? "" : "not ") + "null" +
                          (currentSelectionNull ? 
                            "" :
                            (", currentSelection[0] = " +
                             currentSelection[0])) );
        }


        if (doDebug) {
            debugPrintln( "addVolume(): adding the ID to the list" );
        }
	// Columns 2 and 3 are hidden, so they stay blank for volumes added here.
	String value[] = new String[4];
	value[0] = mediaID;
	value[2] = "";
	value[3] = "";
	value[1] = density;
	try { 
        this.insertItemAt( value, 0 );
	    // Without selectIt, an existing selection is left alone.
	    if (selectIt || null == currentSelection) {
                if (doDebug) {
                    debugPrintln( "addVolume(): selecting the ID" );
                }
	        this.setSelectedItem(0, mediaID);
	    }
	}
	catch( InvalidRowColumnException irce )
	{
	    errorPrintln( "addVolume(): ERROR - InvalidRowColumnException thrown" );

	    irce.printStackTrace( Debug.out );
	}
    }
    
    /**
     * Cancel the OptionBox operation - same as the user clicking the Cancel
     * button. The dialog will not be shown the next time it is called.
     */
    public void cancel() {
        debugPrintln( "cancel(): cancelling" );
        // Consumed by the next showDialog, which skips showing once and resets the flag.
        cancelled = true;
    }
    
    /**
     * Clear out the configured-ID option
     */
    public void clearConfiguredID() {
        configuredVolumeData = null;
    }
    
    /**
     * Get the Display name of the currently-selected media density
     * @return The String having the display name of the currently selected 
     * density Type
     */
    public synchronized String getSelectedDensityDisplayName() {
        // Column 1 holds the full display name, and the table maps it back to the name saved with
        // it. A name missing from the table yields null, while empty text comes back as an empty
        // string.
        String density = getText(1).trim();
        debugPrintln( "getSelectedDensityDisplayName(): density = "
                      + density );

        if( !isEmptyString(density) ) {
            if( null != densityDisplayNames ) {
                density = densityDisplayNames.get( density );
            }
        }

        debugPrintln( 16, 
                      "getSelectedDensityDisplayName(): " +
                         "selected density = <" + density + ">" );

        return( density );
    }
    
    /**
     * Get the media ID of the currently-selected media
     * @return The String having the current entry in the Media ID
     * field
     */
    public synchronized String getSelectedMediaID() {
        String currentSelection[] = this.getSelectedItemArray();
        
        if( null == currentSelection ) {
            return( "" );
        } else {
            return( currentSelection[0] );
        }
    }
    
    /**
     * Clear out the volume data, but optionally keep the configured
     * volume
     */
    public void reset( boolean keepConfiguredVolume ) {

        this.clearTextField();
        // This also clears extraVolumes, so a kept configured volume must be re-added after this
        // call, not before.
        removeAllIDs(false);

        if (keepConfiguredVolume) {
            if (null != configuredVolumeData) {
		extraVolumes.addElement(configuredVolumeData);
                addVolume( configuredVolumeData, true );
            }
        }
        else {
            clearConfiguredID();
        }
    }
    
    /**
     * Set the specified volume as the configured ID
     * @param mediaID The media ID
     * @param density The density String
     */
    public void setConfiguredID(String mediaID, String density) {

	// The given density is the short form, but the list shows the full display name. The raw
	// density stands in when that name comes back empty.
	String fullDensityDisplayNme = DensityType.getFullDisplayName(
               DensityType.getOrdinal(density));
	if (fullDensityDisplayNme.equals("")) {
	    fullDensityDisplayNme = density;
	}

        if( Debug.doDebug(DEFAULT_DEBUG_LEVEL) ) {
            debugPrintln( "setConfiguredID(): ID = <" + mediaID +
			  ">, density = <" + density +
			  ">, " +
			  "fullDensityDisplayName = <" + fullDensityDisplayNme +">");
        }
	configuredVolumeData       = 
	      new ExtraVolumeData(mediaID, fullDensityDisplayNme, true);
	// Kept in extraVolumes so setItems adds it again when the server list lacks it.
	extraVolumes.addElement(configuredVolumeData);
        // Passes false so a selection already made in the list is kept.
        addVolume( configuredVolumeData, false );
	// Maps the shown full name back to the given density, so getSelectedDensityDisplayName can
	// return it.
	saveDensityDisplayName( fullDensityDisplayNme, density );
    }
    
    public void setItems( String[] volumes ) {
        // Save the selection (either in the text field, or in the list)
        boolean doDebug = Debug.doDebug(DEFAULT_DEBUG_LEVEL);

	String currentSelection[] = null ;

        boolean wasLastSelected = false;
        String[] localText = this.getTextFieldArray();

        if( localText != null ) {
            // A negative index means the text field holds typed text that is not a list row.
            wasLastSelected = (this.getSelectedIndex() < 0);
            if( doDebug ) {
                debugPrintln( "setItems(): userSpecifiedPreviousSelection = " +
                              wasLastSelected +
                              ", previousSelection[0] = " +
                              localText[0] );
            }            
        }

        // Remove all the old ID's
        removeAllIDs(true);
        // The old rows were removed with user-added volumes kept. The return value tells whether
        // the server list holds the configured volume with the same density; if so,
        // addExtraVolumes skips it so there is no second row.
        boolean hasConfiguredID = addIDs( volumes );

        // Each extra volume is inserted at row 0 and selected, so the last one in extraVolumes
        // ends up on top and selected until the previous selection is restored below.
        addExtraVolumes(hasConfiguredID);

        // reselect the previous selection
        if( localText != null &&
            localText.length > 0 ) {
            if( doDebug ) {
                debugPrintln( "setItems(): attempting to select previous selection: <" +
                              ((localText != null) ? 
                               ((localText.length > 0) ? 
                                 localText[0] : "not null, but empty") : 
                               "null") +
                              ">" );
            }

            this.clearTextField();
            try {
                // Restores the previous choice by media ID only; the density check follows.
                this.setSelectedItem(0, localText[0]);
            } catch (InvalidRowColumnException e) {
                errorPrintln( "setItems(): ERROR - InvalidRowColumnException thrown, columnIndex = 0" );
                e.printStackTrace( Debug.out );
            }

            currentSelection = this.getSelectedItemArray();

            if( doDebug ) {
                if( null != currentSelection && currentSelection.length >= 1 ) {
                    debugPrintln( "setItems(): currentSelection: <" +
                                  currentSelection[0] + ">" );
                } else {
                    debugPrintln( "setItems(): "
                                  + "currentSelection is null or empty" );
                }
            }

            // localText must have at least two columns here. The same ID with a different density
            // counts as no match, so the selection is dropped.
            if( null != currentSelection && !localText[1].
		equals(currentSelection[1]) )
	    {
		//enforce same density types.
                if( doDebug ) {
                    debugPrintln( "setItems(): previous selection id found, but densities mismatched" );
                }

		this.clearTextField();
		currentSelection = null;
	    }

            // Typed text that matched no row is put back and treated as the current selection.
            if( wasLastSelected && null == currentSelection ) {
                if( doDebug ) {
                    debugPrintln( "setItems(): setting text to select previous selection: <" +
                                  ((localText != null) ? 
                                   ((localText.length > 0) ? 
                                     localText[0] : "not null, but empty") : 
                                   "null") +
                                  ">" );
                }

                this.setText(localText);

                currentSelection = this.getTextFieldArray();
            }
        }

        // Is there a configured ID?
        if( null == currentSelection ) {
            // Reached only when no previous selection could be restored.
            if( null != configuredVolumeData ) {
                if( doDebug ) {
                    debugPrintln( "setItems(): selecting the configured ID" );
                }
		try {
			this.setSelectedItem(0, this.getConfiguredID());
		}  catch (InvalidRowColumnException e) {
                     errorPrintln( "setItems(): ERROR - InvalidRowColumnException thrown, columnIndex = 0" );
                     e.printStackTrace( Debug.out );
		}
            } else {
                if( doDebug ) {
                    debugPrintln( "setItems(): clearing the text and selection" );
                }
                this.clearTextField();
            }
        }

        debugPrintln(
            "setItems(): this.getText() = " + this.getText());
    }

    protected void processUserInputText(String[] value) {
        if( null == value ) {
            return;
        }

        Object record = null;

        boolean doDebug = Debug.doDebug(32);
        // Media IDs are kept in upper case. The caller's array is changed in place, so the
        // normalized values are what reach the superclass.
        value[0] = 
		value[0].trim().toUpperCase();
	String mediaID = value[0];

        debugPrintln( "processUserInputText(): mediaID = <"
                      + mediaID + ">" );

        value[1] = value[1].
		trim();
	String density = value[1];
        debugPrintln( "processUserInputText(): density = <"
                      + density + ">" );

        // A row is selected only when both ID and density match. If the ID exists with another
        // density, nothing is selected and the text is not applied.
        int recordIndx = 
		 getFirstRowContaining( 0, value[0] );

	if( (recordIndx >= 0) && (recordIndx < getItemCount()) ) {
	    try {
		String anItem[] = this.getItemArray(recordIndx);
		if ((null != anItem) && (anItem[1].
			equals(value[1]))) {
		    // record found so need to select it
		    this.setSelectedIndex(recordIndx);
		    if( doDebug ) {
			debugPrintln( "processUserInputText(): selected row # " +
				      recordIndx + ": " + this.getSelectedItem() );
		    }
		}
	    } catch (InvalidRowColumnException irce) {
		errorPrintln( "processUserInputText(): ERROR - InvalidRowColumnException thrown, rowIndex = "
			      + recordIndx );
		irce.printStackTrace( Debug.out );
	    }
        } else {
            // Use the ID field as a new ID
            if( doDebug ) {
                debugPrintln( "processUserInputText(): setting text to <" +
                              mediaID+ " " + density + ">" );
            }
            super.processUserInputText(value);
	    // Maps the typed display name to its density text from the server's list, which yields
	    // null for an unknown name. The first mapping saved for a key is never replaced.
	    saveDensityDisplayName(value[1],
		serverInfo.mediaDensityList.getDensityText(
		              value[1])
    	    );
        }
    }

    /**
     * Show the dialog box - only if
     * the dialog was not previously cancelled via a call to cancel()
     */
    protected void showDialog() {
        if( cancelled ) {
            debugPrintln( "showDialog(): not showing dialog because it's cancelled" );
            cancelled = false;
        } else {
            debugPrintln( "showDialog(): showing dialog" );
            super.showDialog();
        }
    }

    /**
     * Adds all extra volumes to the list.
     * @param ignoreConfigured When true indicates that configured ID should
     * be skipped.
     */

    private void addExtraVolumes(boolean ignoreConfigured)
    {
	// Entries flagged isConfiguredVolume are skipped only when ignoreConfigured is true; all
	// others are added and selected.
	int nVols = extraVolumes.size();

	for (int j = 0; j < nVols; j++) {
	    ExtraVolumeData anExtraVolume = (ExtraVolumeData)extraVolumes.elementAt(j);
	    if ((null != anExtraVolume) &&
		!(ignoreConfigured && anExtraVolume.isConfiguredVolume)) {                    
		addVolume(anExtraVolume, true);
	    }
	}
    }

    /**
     * Add the specified media"ies" to the list
     * Each line holds the media ID, the robot type, the number of files
     * and the density, separated by white space.
     * @return true if the configured ID is in the list
     */
    private synchronized boolean addIDs( String[] moreIds ) {
        Object record = null;
	boolean foundConfiguredID = false;
        String configuredID = this.getConfiguredID();
	String configuredMediaDensityString = this.getConfiguredDensity();

        int numberOfEntries = moreIds.length;

	String editedIds[][] = new String[numberOfEntries][];

	doDebug = Debug.doDebug(DEFAULT_DEBUG_LEVEL);

        for( int i = 0; i < numberOfEntries; i++ ) {
	    // Tokens arrive as ID, robot type, file count and density, but are stored in column order:
	    // ID, density, robot type, file count.
	    String bpmediaListRecord[] = new String[4];
	    StringTokenizer tokenizer = new StringTokenizer(moreIds[i]);
            if (doDebug) {
                debugPrintln( "addIDs(): rawData line = " +  moreIds[i] );
            }
	    int field = 0;
	    while (tokenizer.hasMoreElements()) {
		String token = tokenizer.nextToken();
		switch (field) {
		case 0: //Media ID
		    bpmediaListRecord[0] = token;
		    break;

		case 1: //Device type
		    bpmediaListRecord[2] = 
			RobotType.getFullDisplayName(Integer.parseInt(token));
		    break;

		case 2: //Number of Files on media
		    // A file count of -1 is shown as a dash.
		    if (token.equals("-1")) {
			bpmediaListRecord[3] = "-";
		    } else {
			bpmediaListRecord[3] = token;
		    }
		    break;

		case 3: //Density
                        {
                            int density = Integer.parseInt(token);
                            String fullDisplayName = DensityType.getFullDisplayName(density);
                            bpmediaListRecord[1] = fullDisplayName;
                            // Maps the full name shown in column 1 to the short display name used
                            // by getSelectedDensityDisplayName.
                            saveDensityDisplayName(fullDisplayName, DensityType.getDisplayName(density) );
                        }
		    break;
		}
		field++;
	    }

	    // Only lines of exactly four tokens are accepted. Parsing stops at the first line with
	    // fewer or more, and later lines are not parsed.
	    if (field != 4) {
		//stop at the first line that doesn't have the correct number of fields.
		errorPrintln("ERROR - Line #" + i + " does not contain " + 
			     4 +" fields: " + moreIds[i]);
		break;
	    }

	    // The configured density is stored as a full display name, matching column 1 here. A null
	    // configured ID never matches.
	    if (!foundConfiguredID && bpmediaListRecord[0].equals(configuredID)
		&& bpmediaListRecord[1].equals(configuredMediaDensityString))
	    {
		//match on MediaID and density.
		if (doDebug) {
		    debugPrintln( "addIDs(): configured id in server list" );
		}

		foundConfiguredID = true;
	    }

            editedIds[i] = bpmediaListRecord;
        }

        if (doDebug) {
            // print all the ids
            for( int i = 0; i < editedIds.length; i++ ) {
                String[] anId = editedIds[i];
                if( null == anId ) {
                    continue;
                }

                for( int j = 0; j < 4; j++ ) {
                    debugPrintln( "addIDs(): displayLine[" + j + "] = " +
                                  anId[j] );
                }
            }
        }

	addItems(editedIds);

	return foundConfiguredID;
    }

    private synchronized void addItems( String[][] items )
    {
        for( int i = 0; i < items.length; i++ ) {
            addItem(items[i]);
        }
    }

    private boolean configuredIDIsSelected() {
        String currentSelection[] = this.optionList.getSelectedItemArray();
        return( currentSelection[0].equals(this.getConfiguredID()) );
    }
    
    private String getConfiguredDensity() {
        if( null == configuredVolumeData ) {
            return( null );
        }
	return configuredVolumeData.density;
    }

    private String getConfiguredID() {
        if( null == configuredVolumeData ) {
            return( null );
        }
	return configuredVolumeData.mediaID;
    }
    
    private boolean isEmptyString( String str ) {
        // A string of only whitespace counts as empty.
        return( ((null == str) || str.trim().equals("")) );
    }

    /**
     * A debugging routine to print out the stack trace
     */
    private void printStackTrace( String methodName ) {
        try {
            throw new Exception(
                "debugging NBCatMediaIDOptionBox->" + 
                    methodName + "()" );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remove all the IDs in the list
     */
    private synchronized void removeAllIDs(boolean keepUserAdded) {
	// With keepUserAdded false, the extra volumes are forgotten too, including the configured one.
	super.removeAllItems();
	if (!keepUserAdded) {
	    extraVolumes.removeAllElements();
	}
    }
    
    /**
     * Save the displayable density text String
     */
    private void saveDensityDisplayName( String key, String densityDisplayName ) {
        // The first value saved for a key wins; later values for the same key are ignored.
        String value = densityDisplayNames.get( key );
        
        if( null == value ) {
            debugPrintln( "saveDensityDisplayName(): key = <" +
                          key + ">, " +
                          "densityDisplayName = <" +
                          densityDisplayName + ">" );
            densityDisplayNames.put( key, densityDisplayName );
        }
    }
    
    private void debugPrintln( int level, String msg ) {
        Debug.println( level,
                       "NBCatMediaIDOptionBox->" + msg );
    }

    private void debugPrintln( String msg ) {
        debugPrintln( DEFAULT_DEBUG_LEVEL, msg );
    }

    private void errorPrintln( String msg ) {
        debugPrintln( -1, msg );
    }

    /**
     * Boolean to indicate whether any debugging messages are shown
     */
    private boolean doDebug;

    private Vector extraVolumes;

    /**
     * Indicates dialog not to be called
     */
    private boolean cancelled = false;
    
    /**
     * Data for the configured volume
     */
    private ExtraVolumeData configuredVolumeData = null;
    
    /**
     * Mapping between the density String and the displayable (internal)
     * String
     */
    private LightStringHashTable densityDisplayNames = null;

    /*
     * Used to get access to the server info
     */
    private ServerInfo serverInfo = null;

    /**
     * This little class is used to store information about an ID that
     * the user has entered
     */
    class ExtraVolumeData {
        public ExtraVolumeData(String mediaID, String density, boolean isConfiguredVolume) {
            this.mediaID = mediaID;
            this.density = density;
            this.isConfiguredVolume = isConfiguredVolume;
        }
        public final String mediaID;
        public final String density;
        public final boolean isConfiguredVolume;

    }
    
    /**
     * This is a light weight Hashtable - for Strings only. The storage
     * is in a pre-allocated array, the size of which must be specified
     * when the object is created. No more than this number of elements
     * can be stored.
     */
     final class LightStringHashTable {
              
        /**
         * Constructor
         */
         public LightStringHashTable( int size ) {
            this.hashArray = new HashObject[size];
        }
        
        /**
         * Put an object into the hashtable - its key String is specified
         */
        public void put( String key, String object ) {
            boolean doDebugging = Debug.doDebug( DEFAULT_DEBUG_LEVEL );
            
            int hashArraySize = this.hashArray.length;
            
            // Slots are filled in order and never removed, so the first empty slot marks the end
            // of the entries. get relies on this to stop early.
            for( int i = 0; i < hashArraySize; i++ ) {
                if( null == this.hashArray[i] ) {
                    // put the object here
                    if( doDebugging ) {
                        this.debugPrintln( "put(): adding to table, object = " +
                                           object );
                    }
                    this.hashArray[i] = new HashObject( key, object );
                    return;
                } else {
                    // An existing key keeps its original value.
                    if( this.hashArray[i].key.equals(key) ) {
                        // This key is already in the table
                        if( doDebugging ) {
                            this.debugPrintln( "put(): key in table already: " +
                                               key );
                        }
                        return;
                    }
                }
            }

            // The table is full, so this pair is dropped.
            this.errorPrintln( "put(): ERROR - no empty slots!!" );
        }
        
        /**
         * Find the HashObject having the specified key in the hash table.
         * This routine does a linear search of the table, for the key
         * @return The object associated with this key, return null if not found
         */
        public String get( String key ) {
            boolean doDebugging = Debug.doDebug( DEFAULT_DEBUG_LEVEL );
            
            int hashArraySize = this.hashArray.length;
            
            for( int i = 0; i < hashArraySize; i++ ) {
                // There are no gaps, so an empty slot means the key is absent.
                if( null == this.hashArray[i] ) {
                    break;
                } else {
                    if( this.hashArray[i].key.equals(key) ) {
                        // The key is in the table
                        if( doDebugging ) {
                            this.debugPrintln( "get(): key found, object = " +
                                               this.hashArray[i].object );
                        }
                        return( this.hashArray[i].object );
                    }
                }
            }

            if( doDebugging ) {
                this.debugPrintln( "get(): key not found, key = <" + key + ">" );
            }
            
            return( null );            
        }

        private void debugPrintln( int level, String msg ) {
            Debug.println( level,
                           "NBCatMediaIDOptionBox/LightStringHashTable->" + msg );
        }

        private void debugPrintln( String msg ) {
            this.debugPrintln( DEFAULT_DEBUG_LEVEL, msg );
        }

        private void errorPrintln( String msg ) {
            this.debugPrintln( -1, msg );
        }

        /**
         * The hash table - limited in size
         */
        private HashObject[] hashArray;
    
        /**
         * A very light weight class for the objects that go into this
         * hash table.
         */
        final class HashObject {
            public final String key;
            public final String object;
            
            public HashObject( String key, String object ) {
                this.key = key;
                this.object = object;
            }
        }
    
    }; // end of LightStringHashTable class
}
