/*
 * Models one backup-policy schedule as a tree and table node. It holds the schedule's type,
 * frequency, retention levels, daily windows, storage units, volume pools, copy settings and
 * calendar data. Table text and sort keys for several columns are built on first request and
 * cached, and each setter clears the caches it affects. The parent class node's ClassAttributeRule
 * decides, per schedule type, whether a column shows real data or a blank display string. Calendar
 * values are delegated to a CalendarSchedule created in the constructor. Exports combine the table
 * row with a text listing of the daily windows, and adding or removing the node marks the server
 * schedule collection stale.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.text.CollationKey;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HourFormat;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.AbstractExportTransferable;
import vrts.common.utilities.framework.MultiExportTransferable;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.NBUTimeUtil;
import vrts.nbu.ScheduleTypeStrings;
import vrts.nbu.admin.RetentionLevelList;
import vrts.schedulingservice.schedui.SchedCreateErrException;

/**
 * Node representing schedules
 */
public class ScheduleNode extends BackupPolicyEndNode implements ScheduleListModelConstants, StorageUnitRenderableObject, VolumePoolRenderableObject {

    /**
     * Shared by every schedule node and loaded once when the class is initialized.
     */
    private static Image      smallImage         = Util.getImage( LocalizedConstants.URL_Gs_Schedule );
    private static Image largeImage = Util.getImage(LocalizedConstants.URL_Gl_Schedule);

    private static Icon       smallIcon          = new ImageIcon( smallImage );
    private static Icon largeIcon = new ImageIcon(largeImage);

    /**
     * Used as an index into the rule's per-type arrays in the display-string getters, so it must
     * be within their bounds.
     */
    private int               scheduleType       = 0;
    private int               maxMPX             = 0;
    /**
     * Held in seconds and converted for display by NBUTimeUtil.secondsToHoursDaysOrWeeks; for
     * example, 604800 is one week. The cached string and key below are cleared only by
     * setFrequency.
     */
    private long              frequency          = 0;
    private String            frequencyDisplayString = null;
    private CollationKey      frequencyCollationKey  = null;
    /**
     * Can hold several levels, including repeats, which getRetentionCount counts. May be null:
     * hasRetentionLevel and getRetentionCount treat null as empty.
     */
    private int[]             retentions = null;
    private String            retentionPeriodDisplayString  = null;
    private CollationKey      retentionPeriodCollationKey   = null;
    private String            retentionLevelDisplayString  = null;
    /**
     * Only stored and copied by this class; the export reads the per-day arrays below instead.
     */
    private long              openWindowTime     = 0;
    private long              windowDuration     = 0;
    /**
     * Holds one slot per day, index 0 to 6, matching DAY_STRINGS order. A start time is in seconds
     * from the start of its own day, and the matching duration is in seconds and may run past
     * midnight.
     */
    private long              startTimes[]       = new long[7];
    private long              durations[]        = new long[7];
    private String[]          storageUnits = null;
    private String            storageUnitDisplayString  = null;
    private CollationKey      storageUnitCollationKey   = null;
    private String[]          volumePools = null;
    private String            volumePoolDisplayString  = null;
    private CollationKey      volumePoolCollationKey   = null;
    private int               copyCount          = 0;
    /**
     * Copied by reference in copySchedule, so the source and the copy share one array.
     */
    private boolean[]         failOnError        = null;
    private boolean           isSyntheticBackup = false;
    private boolean           isDSSUSchedule = false;
    private boolean           isDiskOnlyBackup   = false;
    /**
     * Stays null if the constructor's creation attempt fails. The initialize and add calendar
     * methods then catch the NullPointerException, but the plain getters and setters let it
     * propagate.
     */
    private CalendarSchedule  calendarSchedule   = null;
    private boolean           isCalendarSelected = false;
    private boolean           isRetryAfterRundayAllowed   = false;
    /**
     * Built on the first getTransferable call and reused after that.
     */
    private Transferable      transferable;

    /**
     * Shared by all nodes and passed to each row transferable as the export column layout.
     */
    private static DialogScheduleListColumnModel tableColumnModel =
        new DialogScheduleListColumnModel();

    private static HourFormat hourFormatter = HourFormat.getHourInstance();

        // Day names padded to the same width, built lazily for the export text.
    private static String[] PADDED_DAY_STRINGS = null;

    /**
     * Only the columns that need a special renderer get an entry here;
     * the other slots stay empty.
     */
    private static final TableDataCellRenderer[] renderers = new TableDataCellRenderer[11];

    /**
     * Static initializer of renderers for ScheduleNode.
     */
    static {
        // Columns 0 to 3 get no renderer because getDisplayValueAt already returns collatable
        // strings for them. Columns 4 to 10 return the node itself, and these renderers pull the
        // right field from it.
        renderers[10] = new ClassNameTableCellRenderer();
        renderers[6] = new ScheduleFrequencyRenderer();
        renderers[4] = new ScheduleRetentionPeriodRenderer();
        renderers[5] = new ScheduleRetentionLevelRenderer();
        renderers[7] = new ScheduleMaxMPXRenderer();
        renderers[8] = new StorageUnitTableCellRenderer();
        renderers[9] = new VolumePoolTableCellRenderer();
    }

    /**
     * The operation set and calendar schedule are set after super(name), so every node starts with
     * an empty calendar unless creation fails.
     */
    public ScheduleNode( String name ) {
        super( name );
        setOperationSet( ScheduleNodeOperationSet.getSharedInstance() );
        createCalendarSchedule();
    }


    public Image getSmallImage() {
        return smallImage;
    }

    public Image getLargeImage() {
        return largeImage;
    }

    public Icon getSmallIcon() {
        return smallIcon;
    }

    public Icon getLargeIcon() {
        return largeIcon;
    }

    /**
     * Returns null for columns 0 to 3. An index outside 0 to 10 throws
     * ArrayIndexOutOfBoundsException.
     */
    public TableDataCellRenderer getTableCellRenderer(int columnIndex) {
        return renderers[columnIndex];
    }

    /**
     * Utilty to check if the schedule is an automatic or not
     */
    public boolean isAutomatic() {
        // True only for type codes 0, 1 and 4; every other code counts as not automatic.
        return ( scheduleType == 0 || scheduleType == 1 || scheduleType == 4 );
    }

    /**
     * Copy all the properties of the schedule to the other schedule
     * param schedule  ScheduleNode
     */
    public void copySchedule( ScheduleNode schedule ) {
        // set the schedule type
        schedule.setScheduleType( scheduleType );

        // Copies field by field onto an existing node, so values the target already has but this
        // method does not touch are left as they were.
        schedule.setSyntheticBackup( isSyntheticBackup );

        schedule.setDiskOnlyBackup( isDiskOnlyBackup );

        // set the copy count
        schedule.setCopyCount( getCopyCount() );

        // calendarSchedule
        schedule.setCalendarSelected( isCalendarSelected );
        // Calendar data goes through this node's getters and the target's setters, which both
        // reach the target's CalendarSchedule. If either schedule is null, this throws
        // NullPointerException.
        schedule.setExcludeDates( getExcludeDates() );
        schedule.setIncludeDates( getIncludeDates() );
        schedule.setDaysOfMonth( getDaysOfMonth() );
        schedule.setDaysOfWeek( getDaysOfWeek() );


        schedule.setRetryAfterRundayAllowed(isRetryAfterRundayAllowed);


        // retention level
        schedule.setRetentions( retentions );

        // frequency
        schedule.setFrequency( frequency );

        // storage units
        schedule.setStorageUnits( cloneArray( storageUnits ) );

        // volume pools
        schedule.setVolumePools( cloneArray( volumePools ) );

        // maximum multiplex value
        schedule.setMaxMPX( maxMPX );

        // schedule window
        schedule.setStartTimes( ( startTimes == null ) ? null : startTimes.clone() );
        schedule.setDurations( ( durations == null ) ? null : durations.clone() );
        schedule.setOpenWindowTime( openWindowTime );
        schedule.setWindowDuration( windowDuration );
        // The fail-on-error array is handed over by reference, the same as retentions.
        schedule.setFailOnError( failOnError );

        schedule.setDSSUSchedule( isDSSUSchedule );
    }

    public int getScheduleType() {
        return scheduleType;
    }

    /**
     * Needs a non-null class node. Without a rule, the text comes from ScheduleTypeStrings keyed
     * by type and class type.
     */
    public String getScheduleTypeDisplayString() {
        // call getScheduleTypeString on the rule if getRule() is non-null
        ClassAttributeRule rule = getClassNode().getRule();

        return ( ( rule != null ) ? rule.getScheduleTypeString( scheduleType ) :
                        ScheduleTypeStrings.getScheduleTypeString( scheduleType, getClassType() ) );
    }

    /**
     * Uses the same lookup order as the display string, so the sort key and the text stay
     * consistent.
     */
    public CollatableString getScheduleTypeCollatableString() {
        ClassAttributeRule rule = getClassNode().getRule();

        return ( ( rule != null ) ? rule.getScheduleTypeCollatableString( scheduleType ) :
                        ScheduleTypeStrings.getScheduleTypeCollatableString( scheduleType, getClassType() ) );
    }

    void setScheduleType( int scheduleType ) {
        this.scheduleType = scheduleType;
    }

    /**
     * Throws NumberFormatException for non-numeric text and leaves the type unchanged.
     */
    void setScheduleTypeFromIntString( String s ) throws NumberFormatException {
        setScheduleType( Integer.parseInt( s ) );
    }

    public int getMaxMPX() {
        return maxMPX;
    }

    /**
     * Not cached, so the rule is read again on every call. With no rule, the editable array is
     * null and editable resolves to false.
     */
    public String getMaxMPXDisplayString() {
        ClassAttributeRule rule = getClassNode().getRule();

        return getDisplayString( maxMPX, ( rule != null ) ? rule.schedMaxMPXEditable : null );
    }

    void setMaxMPX( int maxMPX ) {
        this.maxMPX = maxMPX;
    }

    public void setMaxMPXFromIntString( String s )
    throws NumberFormatException {
        setMaxMPX( Integer.parseInt( s ) );
    }

    public long getFrequency() {
        return frequency;
    }

    /**
     * The rule is read only when the cache is empty. A change in editability is not reflected
     * until setFrequency clears the cache.
     */
    public String getFrequencyDisplayString() {
        if ( frequencyDisplayString == null ) {
            ClassAttributeRule rule = getClassNode().getRule();

            frequencyDisplayString = getDisplayString(
                NBUTimeUtil.secondsToHoursDaysOrWeeks( frequency ),
                ( rule != null ) ? rule.frequencyEditable : null );
        }

        return frequencyDisplayString;
    }

    void setFrequency( long frequency ) {
        this.frequency         = frequency;
        frequencyDisplayString = null;
        frequencyCollationKey  = null;
    }

    public void setFrequencyFromLongString( String s )
    throws NumberFormatException {
        setFrequency( Long.parseLong( s ) );
    }

    /**
     * A calendar-based schedule always sorts under the shared calendar key, and the cached
     * frequency key is left untouched.
     */
    public CollationKey getFrequencyCollationKey() {
        if ( isCalendarSelected() ) {
            return LocalizedString.CALENDAR_TABLE_COL_STRING_COLLATION_KEY;
        } else {
            if ( frequencyCollationKey == null ) {
                frequencyCollationKey =
                    BackupPoliciesUtil.getCollator().getCollationKey( getFrequencyDisplayString() );
            }

            return frequencyCollationKey;
        }
    }

    /**
     * Linear scan; returns false for a null or empty array.
     */
    boolean hasRetentionLevel( int targetRetentionLevel ) {
        if ( ( retentions != null ) && ( retentions.length > 0 ) ) {
            for ( int i = 0; i < retentions.length; i++ ) {
                if ( retentions[ i ] == targetRetentionLevel ) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Counts repeats; for example, retentions {3, 1, 3} with target 3 gives 2. A null or empty
     * array gives 0.
     */
    public int getRetentionCount( int targetRetentionLevel ) {
        int targetRetentionLevelFreq = 0;
        if ( ( retentions != null ) && ( retentions.length > 0 ) ) {
            for ( int i = 0; i < retentions.length; i++ ) {
                if ( retentions[ i ] == targetRetentionLevel ) {
                    targetRetentionLevelFreq++;
                }
            }
            return targetRetentionLevelFreq;
        } else {
            return targetRetentionLevelFreq;
        }
    }

    public int[] getRetentions() {
        return retentions;
    }

    /**
     * Shows real text only when a rule exists and marks retention as editable for this type.
     * Otherwise it falls through to the blank display string.
     */
    public String getRetentionPeriodDisplayString() {
        ClassAttributeRule rule = getClassNode().getRule();

        if ( rule != null && rule.schedRetLevelEditable[ scheduleType ] ) {
            try {
                if ( retentionPeriodDisplayString == null ) {
                    // The cache stays null when there is no server name, no level list or no
                    // retentions, so a later call tries again.
                    String servername = getServerName();
                    if ( servername != null ) {
                        RetentionLevelList retentionLevelList =
                            RetentionLevelList.getListByServerName( servername );
                        if ( ( retentionLevelList != null ) && ( retentions.length > 0 ) ) {
                            int retentionsLength = retentions.length;
                            // Slot 0 carries the count and the remaining slots carry level names.
                            // For example, retentions {1, 3} give {2, name of 1, name of 3}, which
                            // are passed to FOUR_ITEM_LIST_FMT.
                            Object[] args    = new Object[ retentionsLength + 1 ];

                            args[ 0 ] = new Integer( retentionsLength );

                            for ( int i = 0; i < retentionsLength; i++ ) {
                                args[ i + 1 ] = retentionLevelList.getRetentionLevelString( retentions[ i ] );
                            }

                            retentionPeriodDisplayString = Util.format( LocalizedString.FOUR_ITEM_LIST_FMT, args );
                        }
                    }
                }

                if ( retentionPeriodDisplayString != null ) {
                    return retentionPeriodDisplayString;
                }
            }

            catch ( Exception e ) {
                // fall back to the empty display string below
                e.printStackTrace();
            }
        }

        return getDisplayString( "", false );
    }

    /**
     * Caches the key from whatever text the getter returns, blank included. setRetentions clears
     * it.
     */
    CollationKey getRetentionPeriodCollationKey() {
        if ( retentionPeriodCollationKey == null ) {
            retentionPeriodCollationKey =
                BackupPoliciesUtil.getCollator().getCollationKey( getRetentionPeriodDisplayString() );
        }

        return retentionPeriodCollationKey;
    }

    /**
     * Follows the same rule check and argument layout as the period string, but uses the raw level
     * numbers. For example, {1, 3} gives {2, "1", "3"}.
     */
    public String getRetentionLevelDisplayString() {
        ClassAttributeRule rule = getClassNode().getRule();

        if ( rule != null && rule.schedRetLevelEditable[ scheduleType ] ) {
            try {
                if ( retentionLevelDisplayString == null ) {
                    if ( retentions.length > 0 ) {
                        int retentionsLength = retentions.length;
                        Object[] args    = new Object[ retentionsLength + 1 ];

                        args[ 0 ] = new Integer( retentionsLength );

                        for ( int i = 0; i < retentionsLength; i++ ) {
                            args[ i + 1 ] = String.valueOf(retentions[ i ]);
                        }

                        retentionLevelDisplayString = Util.format( LocalizedString.FOUR_ITEM_LIST_FMT, args );
                    }
                }

                if ( retentionLevelDisplayString != null ) {
                    return retentionLevelDisplayString;
                }
            }

            catch ( Exception e ) {
                // fall back to the empty display string below
                e.printStackTrace();
            }
        }

        return getDisplayString( "", false );
    }

    /**
     * Wraps the single level in a one-element array so that setRetentions clears all the cached
     * retention text.
     */
    void setRetention( int retention ) {
        int[] newRetentions    = new int[ 1 ];
        newRetentions[ 0 ] = retention;
        setRetentions( newRetentions );
    }

    /**
     * All three retention caches must be cleared here. Otherwise the period and level columns
     * would keep showing the old values.
     */
    void setRetentions( int[] retentions ) {
        this.retentions                = retentions;
        retentionPeriodDisplayString   = null;
        retentionPeriodCollationKey    = null;
        retentionLevelDisplayString    = null;
    }

    void setRetentionFromIntString( String s )
    throws NumberFormatException {
        setRetention( Integer.parseInt( s ) );
    }

    // Set the window open time
    void setOpenWindowTime( long openWindowTime ) {
        this.openWindowTime = openWindowTime;
    }

    /**
     * Throws NumberFormatException for non-numeric text.
     */
    void setOpenWindowTimeFromLongString( String s )
    throws NumberFormatException {
        setOpenWindowTime( Long.parseLong( s ) );
    }

    void setWindowDuration( long windowDuration ) {
        this.windowDuration = windowDuration;
    }

    void setWindowDurationFromLongString( String s ) throws NumberFormatException {
        setWindowDuration( Long.parseLong( s ) );
    }

    public long[] getStartTimes() {
        return startTimes;
    }

    /**
     * Parses the first argument into the day slot named by the second. The index must be 0 to 6
     * for the default seven-slot array.
     */
    void setStartTime( String index0, int index1 ) {
        startTimes[ index1 ] = Long.parseLong( index0 );
    }

    void setStartTimes( long[] startTimes ) {
        this.startTimes = startTimes;
    }

    public long[] getDurations() {
        return durations;
    }

    /**
     * Works like setStartTime, but on the durations array.
     */
    void setDuration( String index0, int index1 ) {
        durations[ index1 ] = Long.parseLong( index0 );
    }

    void setDurations( long[] durations ) {
        this.durations = durations;
    }

    /**
     * Displays only when a rule exists and marks storage units as editable for this type.
     */
    public String getStorageUnitDisplayString() {
        ClassAttributeRule rule = getClassNode().getRule();

        if ( rule != null && rule.schedStorUnitEditable[ scheduleType ] ) {
            if ( storageUnitDisplayString == null ) {
                // These early returns are not cached. The single-null check reads copyCount at
                // call time, while a cached string is not cleared by setCopyCount.
                if ( storageUnits == null ) {
                    return "";
                } else if ( storageUnits.length == 1 && storageUnits[ 0 ] == null && copyCount == 0 ) {
                    return "";
                }

                // Passes the any-available label as the placeholder argument for list building.
                storageUnitDisplayString = getListDisplayString( storageUnits, LocalizedString.ANY_AVAILABLE_TABLE_COL_STRING );
            }

            return storageUnitDisplayString;
        }

        return getDisplayString( "", false );
    }

    public CollationKey getStorageUnitCollationKey() {
        if ( storageUnitCollationKey == null ) {
            storageUnitCollationKey =
                BackupPoliciesUtil.getCollator().getCollationKey( getStorageUnitDisplayString() );
        }

        return storageUnitCollationKey;
    }

    public String[] getStorageUnits() {
        return storageUnits;
    }

    void setStorageUnits( String[] storageUnits ) {
        this.storageUnits        = storageUnits;
        storageUnitDisplayString = null;
        storageUnitCollationKey  = null;
    }

    public String getVolumePoolDisplayString() {
        ClassAttributeRule rule = getClassNode().getRule();

        // Uses the same pattern as storage units, with the rule's volume-pool flags.
        if ( rule != null && rule.schedVolPoolEditable[ scheduleType ] ) {
            if ( volumePoolDisplayString == null ) {
                if ( volumePools == null ) {
                    return "";
                } else if ( volumePools.length == 1 && volumePools[ 0 ] == null && copyCount < 2 ) {
                    return "";
                }

                // Passes a fixed default pool label as the placeholder argument.
                volumePoolDisplayString = getListDisplayString( volumePools, "NetBackup" );
            }

            return volumePoolDisplayString;
        }

        return getDisplayString( "", false );
    }

    public CollationKey getVolumePoolCollationKey() {
        if ( volumePoolCollationKey == null ) {
            volumePoolCollationKey =
                BackupPoliciesUtil.getCollator().getCollationKey( getVolumePoolDisplayString() );
        }

        return volumePoolCollationKey;
    }

    public String[] getVolumePools() {
        return volumePools;
    }

    void setVolumePools( String[] volumePools ) {
        this.volumePools        = volumePools;
        volumePoolDisplayString = null;
        volumePoolCollationKey  = null;
    }

    public int getCopyCount() {
        return copyCount;
    }

    /**
     * Throws NumberFormatException for non-numeric text.
     */
    void setCopyCountFromIntString( String s ) {
        setCopyCount( Integer.parseInt( s ) );
    }

    /**
     * Does not clear the storage-unit or volume-pool display caches, even though their blank
     * checks read copyCount.
     */
    void setCopyCount( int copies ) {
        copyCount = copies;
    }

    public boolean[] getFailOnError() {
        return failOnError;
    }

    void setFailOnError( boolean[] failOnErrors ) {
        failOnError = failOnErrors;
    }

    void setCalendarSelected( boolean state ) {
        isCalendarSelected = state;
    }

    /**
     * Debug output appears only at debug level 8. The level is read once so that the start and end
     * traces match.
     */
    void createCalendarSchedule() {
        boolean dodebug = Debug.doDebug( 8 );

        if ( dodebug ) {
            Debug.println( this, 8, "start creating calendar schedule" );
        }

        try {
            calendarSchedule = new CalendarSchedule();

            if ( dodebug ) {
                Debug.println( this, 8, "end creating calendar schedule" );
            }
        } catch ( SchedCreateErrException e ) {
            // On failure the stack trace is printed and calendarSchedule keeps its previous value,
            // which is null when this runs from the constructor.
            e.printStackTrace();
        }

    }

    public boolean isCalendarSelected() {
        return isCalendarSelected;
    }

    void setRetryAfterRundayAllowed( boolean state ) {
        isRetryAfterRundayAllowed = state;
    }

    public boolean isRetryAfterRundayAllowed() {
        return isRetryAfterRundayAllowed;
    }

    public Date[] getIncludeDates() {
        return calendarSchedule.getIncludeDates();
    }

    void setIncludeDates( Date[] includeDates ) {
        calendarSchedule.setIncludeDates( includeDates );
    }

    // Reset the include dates
    public void initializeIncludeDates() {
        // initialize this list each time before populating it
        try {
            // List type 1 is the one addIncludeDate fills. It is cleared first so that
            // repopulating does not pile up old dates.
            calendarSchedule.ClearSpecificDateList( ( short ) 1 );
        } catch ( java.lang.NullPointerException e ) {
            System.out.println( "Error initializing include dates -- calendar schedule is null." );
        }
    }

    public void addIncludeDate( String includeDate )
    throws NumberFormatException {
        addSpecificDate( includeDate, ( short ) 1 );
    }

    /**
     * NumberFormatException from parsing the date propagates to the caller. Any
     * NullPointerException inside the try is caught and reported instead.
     */
    private void addSpecificDate( String dateString, short listType )
    throws NumberFormatException {
        try {
            Date time = getDateFromUnixTimeString( dateString );

            calendarSchedule.AddSpecificDate( listType, time );
        } catch ( java.lang.NullPointerException e ) {
            System.out.println( "Error adding include or exclude date -- calendar schedule is null." );
        }
    }

    public Date[] getExcludeDates() {
        return calendarSchedule.getExcludeDates();
    }

    void setExcludeDates( Date[] excludeDates ) {
        calendarSchedule.setExcludeDates( excludeDates );
    }

    public void initializeExcludeDates() {
        try {
            // List type 2 is the one addExcludeDate fills.
            calendarSchedule.ClearSpecificDateList( ( short ) 2 );
        } catch ( java.lang.NullPointerException e ) {
            System.out.println( "Error initializing exclude dates -- calendar schedule is null." );
        }
    }

    public void addExcludeDate( String excludeDate )
    throws NumberFormatException {
        addSpecificDate( excludeDate, ( short ) 2 );
    }

    public short[] getDaysOfWeek() {
        return calendarSchedule.getDaysOfWeek();
    }

    void setDaysOfWeek( short[] daysOfWeek ) {
        calendarSchedule.setDaysOfWeek( daysOfWeek );
    }

    public void initializeDaysOfWeek() {
        try {
            // Empties the weekday ranges before addDayOfWeek entries are added again.
            calendarSchedule.ClearDayOfWeekList();
        }
        catch ( java.lang.NullPointerException e ) {
            System.out.println( "Error initializing days of week -- calendar schedule is null." );
        }
    }

    public void addDayOfWeek( String start, String end )
    throws NumberFormatException {
        // cmd index starts with 1 (Sun -  Sat), where we intrinsicly index Sunday
        // with 0 but not 1, so subtract 1 from start and end values.

        try {
            // For example, start "1" and end "7" become 0 and 6. parseByte throws
            // NumberFormatException for text outside -128 to 127 or for non-numeric text.
            calendarSchedule.AddDayOfWeek( ( byte ) ( Byte.parseByte( start ) - 1 ),
                ( byte ) ( Byte.parseByte( end ) - 1 ) );
        } catch ( java.lang.NullPointerException e ) {
            System.out.println( "Error adding days of week -- calendar schedule is null." );
        }
    }

    public int[] getDaysOfMonth() {
        return calendarSchedule.getDaysOfMonth();
    }

    void setDaysOfMonth( int[] daysOfMonth ) {
        calendarSchedule.setDaysOfMonth( daysOfMonth );
    }

    public void initializeDaysOfMonth() {
        try {
            // Empties the day-of-month list before addDayOfMonth entries are added again.
            calendarSchedule.ClearDateOfMonthList();
        } catch ( java.lang.NullPointerException e ) {
            System.out.println( "Error initializing exclude dates -- calendar schedule is null." );
        }
    }

    public void addDayOfMonth( String startday )
    throws NumberFormatException {
        try {
            // Command input is 1-based, so "1" is stored as 0. Byte.parseByte and Short.parseShort
            // throw NumberFormatException for non-numeric or out-of-range text, and that exception
            // propagates to the caller.
            // "l" is the last day of the month (slot 31), as AddScheduleCommand writes it.
            calendarSchedule.AddDateOfMonth( ( short ) ( ( "l".equals( startday ) ? 32 : Short.parseShort( startday ) ) - 1 ) );
        } catch ( java.lang.NullPointerException e ) {
            System.out.println( "Error adding exclude date -- calendar schedule is null." );
        }
    }

    public boolean isSyntheticBackup() {
        return isSyntheticBackup;
    }

    /**
     * With no rule, the value is treated as editable, which differs from the display-string
     * helpers, where no rule means not editable.
     */
    public CollatableString getSyntheticBackupCollatableString() {
        ClassAttributeRule rule = getClassNode().getRule();

        return getCollatableString( isSyntheticBackup, ( rule != null ) ? rule.isSyntheticBackupsEditable( scheduleType ) : true );
    }

    void setSyntheticBackup( boolean state ) {
        isSyntheticBackup = state;
    }

    public boolean isDiskOnlyBackup() {
        return isDiskOnlyBackup;
    }

    /**
     * Applies the same editability rule as the synthetic-backup column.
     */
    public CollatableString getDiskOnlyBackupCollatableString() {
        ClassAttributeRule rule = getClassNode().getRule();

        return getCollatableString( isDiskOnlyBackup, ( rule != null ) ? rule.isDiskOnlyBackupsEditable( scheduleType ) : true );
    }

    void setDiskOnlyBackup( boolean state ) {
        isDiskOnlyBackup = state;
    }

    void setDSSUSchedule( boolean state ) {
        isDSSUSchedule = state;
    }

    public boolean isDSSUSchedule() {
        return isDSSUSchedule;
    }

    /**
     * Editable is false when the array is null or too short. For example, type 5 against an array
     * of length 5 gives false, without indexing past the end.
     */
    private String getDisplayString( String s, boolean[] editableArray ) {
        boolean editable = false;

        if ( editableArray != null && scheduleType < editableArray.length ) {
            editable = editableArray[ scheduleType ];
        }

        return getDisplayString( s, editable );
    }

    /**
     * Converts the number to text with the inherited getDisplayString(int) and then applies the
     * per-type editable check.
     */
    private String getDisplayString( int v, boolean[] editableArray ) {
        return getDisplayString( getDisplayString( v ), editableArray );
    }

    /**
     * Columns 0 to 3 return collatable strings directly. Every other column returns the node, and
     * the renderer for that column extracts its value.
     */
    public Object getDisplayValueAt( int column ) {
        if (column == 0) {
            return getCollatableNodeString();
        } else if (column == 1) {
            return getScheduleTypeCollatableString();
        } else if (column == 2) {
            return getSyntheticBackupCollatableString();
        } else if (column == 3) {
            return getDiskOnlyBackupCollatableString();
        }
        else {
            return this;
        }
    }

    /**
     * Each element is type-checked during arraycopy, so any element that is not a ScheduleNode
     * causes an ArrayStoreException.
     */
    public static ScheduleNode[] castToScheduleNodeArray( BackupPolicyNode[] nodes ) {
        ScheduleNode[] schedNodes = new ScheduleNode[ nodes.length ];
        System.arraycopy( nodes, 0, schedNodes, 0, nodes.length );
        return schedNodes;
    }

    public void addNewChild( BackupPoliciesManager manager, BackupPoliciesView view ) {
        manager.addNewChildNode( this, view );
    }

    public void change( BackupPoliciesManager manager, BackupPoliciesView view ) {
        manager.changeNode( this, view );
    }

    /**
     * The whole selection is cast at once, so the manager receives schedule nodes only.
     */
    public void delete( BackupPoliciesManager manager, BackupPolicyNode[] deletePolicyNodeArray, BackupPoliciesView view ) {
        manager.deleteNode( castToScheduleNodeArray( deletePolicyNodeArray ), view );
    }

    public void copy( BackupPoliciesManager manager, BackupPoliciesView view ) {
        manager.copyNode( this, view );
    }

    /**
     * Create a Transferable for the ScheduleNode.
     */
    public Transferable getTransferable() {
        // Holds the node itself rather than a snapshot, so the windows text reflects the node's
        // fields at the time the data is requested.
        if ( transferable == null ) {
            Transferable[] transferables = {
                new TableDataObjectTransferable( this, tableColumnModel, LocalizedString.SCHEDULE_HEADER ),
                new ScheduleWindowsTransferable( this )
            };

            transferable = new MultiExportTransferable( transferables );
        }

        return transferable;
    }

    /**
     * Transferable for the ScheduleNode used during exports.
     */
    static class ScheduleWindowsTransferable extends AbstractExportTransferable {
    private final ScheduleNode scheduleNode;

        ScheduleWindowsTransferable( ScheduleNode sn ) {
            scheduleNode = sn;
        }

        public Object getTransferData( DataFlavor flavor ) throws UnsupportedFlavorException,
                								  IOException {

            // Only the default text flavor is supported, and a null flavor is rejected the same
            // way.
            if ( flavor == null || ! flavor.equals( getDefaultTextDataFlavor() ) ) {
                throw new UnsupportedFlavorException( flavor );
            }

            return getData();
        }

        private Reader getData() {
            StringBuffer buf = new StringBuffer( 320 );

            buf.append( "  "
                                    + LocalizedString.DAILY_WINDOWS_LABEL
                                    + '\n' );

            // Stays true only when all seven durations are zero, in which case a single "none
            // defined" line replaces the window list.
            boolean allNullDurations = true;

            for ( int i = 0 ; i < 7 ; i++ ) {
                // A day with a zero duration has no window and is skipped.
                if ( scheduleNode.durations[ i ] != 0L ) {
                    allNullDurations = false;

                        // REMIND - don't hardcode 8 spaces
                    buf.append( "        " + getWindowExportString( i ) + '\n' );
                }
            }

            if ( allNullDurations ) {
                    // REMIND - don't hardcode 8 spaces
                buf.append( "        " + LocalizedString.NONE_DEFINED_LABEL + '\n' );
            }

            return new StringReader( buf.toString() );
        }

        /**
         * Formats the window of day i as start day/time, end day/time and duration.
         */
        private String getWindowExportString( int i ) {
            String[] paddedDayStrings = getPaddedDayStrings();

            long st = scheduleNode.startTimes[ i ];
            long dur = scheduleNode.durations[ i ];
            // seconds since the start of the week (86400 seconds per day)
            long end = st + ( ( long ) ( i * 86400 ) ) + dur;

            // The cast applies to the quotient before % 7, so the end day wraps into the week. For
            // example, 612000 / 86400 = 7, and 7 % 7 = 0, which is the first day.
            int endDayOfWeekIndex = ( int ) ( end / 86400L ) % 7;

            NBUTimeUtil durPartition = NBUTimeUtil.secondsToDays( dur );

            Object[] args =
            { paddedDayStrings[ i ], hourFormatter.format( st ),
              paddedDayStrings[ endDayOfWeekIndex ], hourFormatter.format( end % 86400L ),
              new Long( durPartition.days ), new Long( durPartition.hours ),
              new Long( durPartition.minutes ) };

            return Util.format( LocalizedString.SCHEDULE_WINDOW_START_TO_END_FMT, args );
        }
    }


    /**
     * Built once on first call and then reused for every export. Day names come from
     * vrts.LocalizedConstants, not the nbu class of the same name.
     */
    static String[] getPaddedDayStrings() {
        if ( PADDED_DAY_STRINGS == null ) {
            int maxDaySize = 0;
            String[] strings = new String[ vrts.LocalizedConstants.DAY_STRINGS.length ];

            for ( int i = 0 ; i < vrts.LocalizedConstants.DAY_STRINGS.length ; i++ ) {
                int size = vrts.LocalizedConstants.DAY_STRINGS[ i ].length();

                if ( size > maxDaySize ) {
                    maxDaySize = size;
                }
            }

            for ( int i = 0 ; i < strings.length ; i++ ) {
                StringBuffer buf = new StringBuffer();
                String dayString = vrts.LocalizedConstants.DAY_STRINGS[ i ];

                buf.append( dayString );

                // Each name is padded with trailing spaces to the longest name's length. For
                // example, lengths 6 and 9 give 3 spaces, so the window columns line up.
                int paddingAmt = ( maxDaySize - dayString.length() );

                for ( int j = 0 ; j < paddingAmt ; j++ ) {
                    buf.append( " " );
                }

                strings[ i ] = buf.toString();
            }

            PADDED_DAY_STRINGS = strings;
        }

        return PADDED_DAY_STRINGS;
    }


    /**
     * Marks the parent's schedule collection as stale before adding.
     */
    public void addToParent( BackupPolicyParentNode parent ) {
        // The parent's collection is flagged before the node is added, and a parent without a
        // collection is left alone.
        ServerScheduleCollection blist = parent.getServerScheduleCollection();

        if ( blist != null ) {
            blist.setStaleData( true );
        }

        super.addToParent( parent );
    }

    /**
     * Overloaded to set the stale flag.
     */
    public void addToParentBefore(BackupPolicyParentNode parent,
                                  BackupPolicyNode sibling) {
	// The flag is set before the inherited insertion at the sibling's position, following the same
	// rule as addToParent.
	ServerScheduleCollection blist = parent.getServerScheduleCollection();

        if ( blist != null ) {
            blist.setStaleData( true );
        }

        super.addToParentBefore( parent,sibling );
    }

    /**
     * Marks the schedule collection as stale before removing.
     */
    public void removeFromParent() {
        // The collection is fetched and flagged before the inherited removal runs.
        ServerScheduleCollection blist = getServerScheduleCollection();

        if ( blist != null ) {
            blist.setStaleData( true );
        }

	super.removeFromParent();
    }
}
