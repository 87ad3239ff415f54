/*
 * Turns one class type's rule list, a ParameterList of coded y-, r- and g- keys, into the editable
 * flags, defaults, numeric ranges and allowed schedule and data mover types that the policy
 * editors consult. The constructor reads each key in turn through the process* parsers. Yes/no
 * codes become indices into static lookup tables, min-max:default strings become int arrays, and
 * comma/dash lists are walked into a shared RangeReference. Afterwards, the is*Editable and
 * get*Default methods combine those fixed flags with the user's current choices from
 * PolicyAttributes, AttributesNode, ClassNode or the edit panel, so one selection can lock
 * another. Per-class-type facts live in static BitSets, and data mover type lists are cached
 * statically across instances.
 */
package vrts.nbu.admin.bpmgmt;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Vector;

import vrts.LocalizedConstants;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Debug;
import vrts.common.utilities.ParameterList;
import vrts.nbu.BackupCopyTypeStrings;
import vrts.nbu.ClassTypeStrings;
import vrts.nbu.NBUConstants;
import vrts.nbu.ScheduleTypeStrings;
import vrts.nbu.admin.icache.GlobalAttrInfo;

/**
 * Built once per class type; the methods below only read the fields the constructor sets, apart
 * from the static data mover list cache.
 */
class ClassAttributeRule extends BackupPolicyObject implements LocalizedString, NBUConstants 
  {

  /**
   * The policy attribute choices that the rules depend on, as held by a policy's attributes or
   * as selected in the attributes editor.
   */
  interface PolicyAttributes {
    boolean getBlockLevelIncrSelection();
    boolean getCheckpointRestartSelection();
    boolean getMultipleDataStreamsSelection();
    boolean getOffhostBackupSelection();
    boolean getSnapshotBackupSelection();
    boolean getUseDataMoverSelection();
  }

  /**
   * Fallback passed to the parsers when a required key is absent; optional keys fall back to "0"
   * instead, which every parser accepts as no, never, or a single-value range of 0.
   */
  private static final String UNDEFINED = LocalizedConstants.ST_undefined;
  private 
  static 
  final 
  String DEFAULT_BACKUP_COPY_RANGE = 
  "0-0:0";
  
  /**
        *  Indications of whether a field must be yes (1), must be no (0), or can be yes or no (2)
        **/
  
  public static final int MUST_BE_NO = 
  0;
public static final int MUST_BE_YES = 
  1;
/**
 * processYesNo rejects anything above this or below MUST_BE_NO, so these three codes are the only
 * indices ever used on yesNoFieldEditable and yesNoFieldDefault.
 */
public static final int YES_OR_NO = 
  2;
  
  /**
        *  Are editable by the user.
        **/
  
  static boolean[] yesNoFieldEditable = 
  	  new boolean[] 
  	  { 
  	  false,	// must be no
  	  false,	// must be yes
  	  true };	// can be yes or no
  
  
  /**
        *  Defaults for various fields
        **/
  
  static boolean[] yesNoFieldDefault = 
  	  new boolean[] 
  	  { 
  	  false,	// must be no
  	  true,	// must be yes
  	  false };	// can be yes or no
  					
/**
 * Codes accepted by processAlwaysNever: CANT_CHANGE maps to false and CAN_CHANGE_ALWAYS to true;
 * any other number is rejected.
 */
public static final int CANT_CHANGE = 
  0;
public static final int CAN_CHANGE_ALWAYS = 
  1
  ;
/**
 * Compared with the parsed TIR maximum and default in the constructor: a maximum of 2 makes move
 * detection editable, and a default of 2 turns it on by default.
 */
public static final int TIR_MAX_MOVE_DETECTION = 
  2;
public static final int TIR_MAX_NO_MOVE_DETECTION = 
  1;
  
  /**
        *  Editability per schedule type, indexed by the yes/no/maybe value.
        **/
  
  static boolean[][] yesNoMaybeFieldEditable = 
  	  new boolean[][] 
  	  {
  	  	  new boolean[] { false, false, false, false, false },
  	  	  new boolean[] { true, true, true, true, true },
  	  	  new boolean[] { false, false, true, false, false },
  	  	  new boolean[] { true, true, false, false, true },
  	  	  new boolean[] { false, false, true, true, false },
  	  	  new boolean[] { true, false, false, false, true }
  	  	  };
  
  // Offsets into the arrays returned by processMinMaxDefaults
  private static final int MIN_OFFSET = 0;
  private static final int MAX_OFFSET = 1;
  private static final int DEFAULT_OFFSET = 2;
  /**
   * Present only when the spec has a fourth field; processMinMaxDefaults returns a 3-element array
   * otherwise, so index 3 must be guarded by a length check as getDefaults does.
   */
  private static final int USER_DEFAULT_OFFSET = 3;
  
  /**
   * Each *Defaults array comes from getDefaults and always has five entries; each *Min and *Max
   * comes straight from the min-max:default spec of the matching r- key.
   */
  int[] frequencyDefaults;
int frequencyMin;
int frequencyMax;
int[] priorityDefaults;
int priorityMin;
int priorityMax;
int[] maxJobsPerClassDefaults;
int maxJobsPerClassMin;
int maxJobsPerClassMax;
int[] schedMultipleCopiesDefaults;
int schedMultipleCopiesMin;
int schedMultipleCopiesMax;
int[] schedMaxMPXDefaults;
int schedMaxMPXMin;
int schedMaxMPXMax;
int[] retLevelDefaults;
int retLevelMin;
int retLevelMax;
  
  
  /**
        *  Store various bits of information for each class type.
        *  This is done on a per class basis
        **/
  
  static public 
  final 
  BitSet isNFS = new BitSet(ClassTypeStrings.
  classTypes.length);

  
  /**
        *  Class types on which you cannot use the wizard.
        **/
  
  static private 
  final 
  BitSet isNotWizardClass = new BitSet(ClassTypeStrings.
  classTypes.length);

  
  /**
        *  Class types which cannot have clients.
        **/
  
  static private 
  final 
  BitSet cannotHaveClients = new BitSet(ClassTypeStrings.
  classTypes.length);

  
  /**
        *  Class types which allow manual backups even though there are no clients in the class.
        **/
  
  static private 
  final 
  BitSet dontRequireClientsForManualBackup = new BitSet(ClassTypeStrings.
  classTypes.length);

  /**
   * Read from the Type parameter and used as the index into the static BitSets and in
   * ScheduleTypeStrings lookups.
   */
  private int classType;
  private ScheduleTypeStrings scheduleTypes = null;
  /**
   * These four are overwritten in the constructor from the static per-class-type BitSets; the
   * initial values here never survive construction.
   */
  boolean wizardSupported = false;
  boolean nfsSupported = true;
  private boolean clientsAllowed = true;
  private boolean clientsRequiredForManualBackup = true;
  boolean activeEditable;
  boolean activeDefault;
  boolean compressionEditable;
  boolean compressionDefault;
  boolean followNFSEditable;
  boolean followNFSDefault;
  boolean crossMountPtEditable;
  boolean crossMountPtDefault;
  boolean tirEditable;
  boolean tirDefault;
  boolean tirMoveDetectionEditable = false;
  boolean tirMoveDetectionDefault = false;
  boolean ifrfrEditable;
  boolean ifrfrDefault;
  boolean encryptionEditable;
  boolean encryptionDefault;
  boolean bliEditable;
  boolean bliDefault;
  boolean concurrentDSEditable = false;
  boolean concurrentDSDefault = false;
  boolean effectiveDateEditable = false;
  boolean calendarEditable = false;
  private boolean checkpointRestartEditable = false;
  private boolean checkpointRestartDefault = false;
  boolean multipleCopiesEditable = false;
  /**
   * Multiple-copy limits from r-cnc; the field counts as editable only when the maximum exceeds 1.
   */
  int multipleCopiesDefault = 1;
  int multipleCopiesMin = 1;
  int multipleCopiesMax = 1;
  boolean retainSnapshotsEditable = false;
  boolean retainSnapshotsDefault = false;
  boolean offhostBackupEditable = false;
  boolean offhostBackupDefault = false;
  boolean useAlternateClientEditable = false;
  boolean useAlternateClientDefault = false;
  boolean useDataMoverEditable = false;
  boolean useDataMoverDefault = false;
  boolean dataMoverTypeEditable = false;
  int dataMoverTypeMin;
  int dataMoverTypeMax;
  /**
   * Either the explicit default after ':' in the r-dmt list, its first enabled index, or -2 when
   * neither exists.
   */
  int dataMoverTypeDefault;
  boolean alternateClientEditable = false;
  boolean snapshotMethodEditable = false;
  boolean snapshotMethodArgsEditable = false;
  boolean disasterRecoveryEditable = false;
  boolean disasterRecoveryDefault = false;
  boolean frozenImageEditable = false;
  boolean frozenImageDefault = false;
  boolean classVolPoolEditable = false;
  boolean classStorUnitEditable = false;
  boolean keywordEditable = false;
  boolean priorityEditable = false;
  boolean maxJobsPerClassEditable = false;
  boolean maxJobsPerClientEditable = false;
  /**
   * Per-schedule-type editability; the g- arrays below are rows shared with
   * yesNoMaybeFieldEditable, while this one is built fresh by processSchedMultipleCopies.
   */
  boolean[] schedMultipleCopiesEditable;
  boolean[] schedVolPoolEditable;
  boolean[] schedStorUnitEditable;
  boolean[] frequencyEditable;
  boolean[] schedTypeEditable;
  boolean[] schedMaxMPXEditable;
  boolean[] schedRetLevelEditable;
  private boolean[] schedSyntheticBackupsEditable;
  private boolean[] schedDiskOnlyBackupsEditable;
  /**
   * Two sets of checkpoint interval limits: r-cpint for an enabled job and r-inact_cp for a
   * disabled one, chosen by the getCheckpointRestartInterval* methods.
   */
  int enabledCheckpointRestartMin;
  int enabledCheckpointRestartMax;
  int enabledCheckpointRestartDefault;
  int disabledCheckpointRestartMin;
  int disabledCheckpointRestartMax;
  int disabledCheckpointRestartDefault;
  /**
   * Filled from the r-schtp list; indexed by schedule type, with true meaning this class type
   * supports it. Also handed to ScheduleTypeStrings and checked by the schedule type string
   * getters.
   */
  boolean[] supportedSchedTypes;
  int schedTypeDefault;
  
  int tirMin = 
  0;
int tirMax = 
  0;
/**
 * Starts as 0 because tirMax is still 0 when this initializer runs; replaced by the r-tir default
 * in the constructor.
 */
int tirRangeDefault = tirMax;
  
  /**
   * Vector of data mover type strings for the enabled r-dmt indices; it may be the same object
   * held by other instances whose r-dmt text was identical, through the static cache.
   */
  private Vector dataMoverTypeList;
  
  /**
   * Checked with Debug.doDebug before every trace in the parsers, so the trace strings are only
   * built when this level is on.
   */
  private 
  final 
  static 
  int DEBUG_LEVEL = 
  4096
  ;

  /**
   * Runs once at class load, before any constructor reads the BitSets. BitSet.size() is the
   * allocated capacity, a multiple of 64, so the loop can also set bits past classTypes.length,
   * and get() on those indices then returns true.
   */
  static
    {
    // Every class type is NFS capable except 13 and 14
    for (int classIdx = 0; classIdx < isNFS.size(); classIdx++)
      {
      isNFS.set(classIdx);
      }
    isNFS.clear(13);
    isNFS.clear(14);
    // Class type 30 is the only type flagged in the other three sets: no wizard, no clients, and
    // manual backups allowed without clients. The constructor negates each of these flags.
    isNotWizardClass.set(30);
    cannotHaveClients.set(30);
    dontRequireClientsForManualBackup.set(30);
    }

  public int getClassType()
    {
    return classType;
    }
  
  /**
        *  Constructor; initialize information for a class type from the parameter list.
        **/
  
  public ClassAttributeRule(ParameterList classTypeList, GlobalAttrInfo globalAttrInfo, int revision) throws CommandOutputException
    {
    // Any revision below 3 fails construction with a message naming the revision; all revisions
    // from 3 up are read the same way below.
    if (revision < 
	                3) 
      {
      throw new CommandOutputException(
	                      new StringBuffer().append("invalid revision level ").append(revision).
	                      toString());
      }
    
    // A missing Type yields -1, which makes the BitSet.get calls below throw
    // IndexOutOfBoundsException rather than CommandOutputException.
    this.classType = classTypeList.getIntParameter("Type", -1);
    
    nfsSupported = ClassAttributeRule.isNFS.get(classType);
    wizardSupported = 
      !isNotWizardClass.get(classType);
    clientsAllowed = 
      !cannotHaveClients.get(classType);
    clientsRequiredForManualBackup = 
      !dontRequireClientsForManualBackup.get(classType);
    // Effective date and calendar editing both follow the global calendar-schedule switch, not the
    // class type's own rule list.
    effectiveDateEditable = 
      globalAttrInfo.
      allowCalendarSchedules;
    calendarEditable = 
      globalAttrInfo.
      allowCalendarSchedules;

    // One RangeReference serves both list-range keys; processListRange calls initialize on it each
    // time before filling it, and supportedSchedTypes takes rr.range between the two parses.
    RangeReference rr = new RangeReference(this);
    
    int pi = -1;
    String parameter;
    
    try  
      {
      // Each y- key is parsed to 0, 1 or 2 and used as an index into the two yes/no tables. For
      // example, "1" gives editable false and default true, and "2" gives editable true.
      pi = processYesNo(classTypeList.getParameter("y-act",UNDEFINED));
      
      activeEditable = 
	                 yesNoFieldEditable[pi];
      // Active is the one editable field whose starting value is true; the others below start as
      // false when editable.
      activeDefault = activeEditable?
      true : 
      yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-comp", UNDEFINED));
      compressionEditable = 
	                 yesNoFieldEditable[pi];
      compressionDefault = compressionEditable?
      false : 
      yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-NFS", UNDEFINED));
      followNFSEditable = 
	                 yesNoFieldEditable[pi];
      followNFSDefault = followNFSEditable?
      false : 
      yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-mnt_pnts", UNDEFINED));
      crossMountPtEditable = 
	                 yesNoFieldEditable[pi];
      crossMountPtDefault = crossMountPtEditable?
      false : 
      yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-tir", UNDEFINED));
      tirEditable = 
	                 yesNoFieldEditable[pi];
      tirDefault = tirEditable?
      false : yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-ifrfr", UNDEFINED));
      ifrfrEditable = 
	                 yesNoFieldEditable[pi];
      ifrfrDefault = ifrfrEditable?
      false : yesNoFieldDefault[pi];
      
      // When encryption is off globally, y-encr is not read and pi is forced to 0 (MUST_BE_NO), so
      // the field is fixed as not editable with a false default.
      if (globalAttrInfo.
	            allowEncryption) 
	          {
        pi = processYesNo(classTypeList.getParameter("y-encr", UNDEFINED));
        encryptionEditable = yesNoFieldEditable[pi];
	            }
      
      else 
        {
        pi = 0;
        encryptionEditable = 
	            false;
        }
      
      encryptionDefault = encryptionEditable?
      false : 
      yesNoFieldDefault[pi];
      
      // Block-level incrementals follow the same kind of global gate as encryption: without it,
      // y-blkinc is ignored and the field is fixed at no.
      if (globalAttrInfo.
	            allowBlockLevelIncrementals) 
	          {
        pi = processYesNo(classTypeList.getParameter("y-blkinc", UNDEFINED));
        bliEditable = yesNoFieldEditable[pi];
	            }
      
      else 
        {
        pi = 0;
        bliEditable = 
	            false;
        }
      
      bliDefault = bliEditable?
      false : yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-str", UNDEFINED));
      concurrentDSEditable = 
	                 yesNoFieldEditable[pi];
      concurrentDSDefault = concurrentDSEditable?
      false : 
      yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-dis", UNDEFINED));
      disasterRecoveryEditable = 
	                 yesNoFieldEditable[pi];
      disasterRecoveryDefault = disasterRecoveryEditable?
      false : yesNoFieldDefault[pi];
      
      // From here on the y- keys fall back to "0" when absent, so a missing key means the field is
      // fixed at no instead of failing construction.
      pi = processYesNo(
	                     classTypeList.getParameter("y-cpr", "0"));
      
      checkpointRestartEditable = yesNoFieldEditable[pi];
      checkpointRestartDefault = 
	                         checkpointRestartEditable?
	        false
	           : yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-fi", "0"));
      
      frozenImageEditable = 
	                 yesNoFieldEditable[pi];
      frozenImageDefault = frozenImageEditable?
      false : 
      yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-pfi", "0"));
      
      retainSnapshotsEditable = yesNoFieldEditable[pi];
      retainSnapshotsDefault = retainSnapshotsEditable ? false : yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-pohb", "0"));
      
      offhostBackupEditable = yesNoFieldEditable[pi];
      offhostBackupDefault = offhostBackupEditable ? false : yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-uac", "0"));
      
      useAlternateClientEditable = yesNoFieldEditable[pi];
      useAlternateClientDefault = useAlternateClientEditable ? false : yesNoFieldDefault[pi];
      
      pi = processYesNo(classTypeList.getParameter("y-udm", "0"));
      
      useDataMoverEditable = yesNoFieldEditable[pi];
      useDataMoverDefault = useDataMoverEditable ? false : yesNoFieldDefault[pi];
      
      // Only the editable flag comes from y-dmt; the data mover type default comes from the r-dmt
      // list further down.
      pi = processYesNo(classTypeList.getParameter("y-dmt", "0"));
      dataMoverTypeEditable = yesNoFieldEditable[pi];
      
      parameter = 
	                 classTypeList.getParameter("r-cnc", "0");
      
      // For example, r-cnc "1-4:1" gives [1,4,1]: copies range from 1 to 4 with default 1, and the
      // field is editable because 4 > 1. The fallback "0" gives [0,0,0] and a fixed field.
      int[] ranges = processMinMaxDefaults(parameter);
      
      multipleCopiesMin = getMin(ranges);
      multipleCopiesMax = getMax(ranges);
      multipleCopiesEditable = multipleCopiesMax <= 1?
      false : true;
      
      multipleCopiesDefault = getDefault(ranges);
      
      parameter = classTypeList.getParameter("r-freq", UNDEFINED);
      ranges = processMinMaxDefaults(parameter);
      frequencyMin = getMin(ranges);
      frequencyMax = getMax(ranges);
      // getDefaults expands the spec to five entries; for example, "1-10:2:5" parses to [1,10,2,5]
      // and yields [2,2,5,5,2].
      frequencyDefaults = getDefaults(ranges);
      
      parameter = classTypeList.getParameter("r-pri", UNDEFINED);
      ranges = processMinMaxDefaults(parameter);
      priorityMin = getMin(ranges);
      priorityMax = getMax(ranges);
      priorityDefaults = getDefaults(ranges);
      
      parameter = 
	                 classTypeList.getParameter("r-mxjobcls", UNDEFINED);
      ranges = processMinMaxDefaults(parameter);
      maxJobsPerClassMin = getMin(ranges);
      maxJobsPerClassMax = getMax(ranges);
      maxJobsPerClassDefaults = getDefaults(ranges);
      
      parameter = classTypeList.getParameter("r-cpint", "0");
      ranges = processMinMaxDefaults(parameter);
      enabledCheckpointRestartMin = getMin(ranges);
      enabledCheckpointRestartMax = getMax(ranges);
      // Index 0 of getDefaults is always the spec's own default, never the user default; for
      // example, "5-60:15:30" gives 15.
      enabledCheckpointRestartDefault = getDefaults(ranges)[0];
      
      parameter = classTypeList.getParameter("r-inact_cp", "0");
      ranges = processMinMaxDefaults(parameter);
      disabledCheckpointRestartMin = getMin(ranges);
      disabledCheckpointRestartMax = getMax(ranges);
      disabledCheckpointRestartDefault = getDefaults(ranges)[0];
      
      parameter = 
	                 classTypeList.getParameter("r-schtp", UNDEFINED);
      // Desired size 9 is passed for the schedule type table; the return value is the explicit
      // :default, the first enabled index, or -2 if neither exists.
      schedTypeDefault = processListRange(parameter, rr, 9 );
      supportedSchedTypes = rr.
	                 range;
      
      // Must follow the r-schtp parse because it needs the filled supportedSchedTypes.
      scheduleTypes = new ScheduleTypeStrings(classType, supportedSchedTypes);
      
      parameter = classTypeList.getParameter("r-snc", "0");
      ranges = processMinMaxDefaults(parameter);
      schedMultipleCopiesMin = getMin(ranges);
      schedMultipleCopiesMax = getMax(ranges);
      schedMultipleCopiesDefaults = getDefaults(ranges);
      
      parameter = 
	                 classTypeList.getParameter("r-maxmpx", UNDEFINED);
      ranges = processMinMaxDefaults(parameter);
      schedMaxMPXMin = getMin(ranges);
      schedMaxMPXMax = getMax(ranges);
      schedMaxMPXDefaults = getDefaults(ranges);
      
      parameter = 
	                 classTypeList.getParameter("r-ret", UNDEFINED);
      ranges = processMinMaxDefaults(parameter);
      retLevelMin = getMin(ranges);
      retLevelMax = getMax(ranges);
      retLevelDefaults = getDefaults(ranges);
      
      parameter = classTypeList.getParameter("r-tir", UNDEFINED);
      ranges = processMinMaxDefaults(parameter);
      tirMin = getMin(ranges);
      tirMax = getMax(ranges);
      // Unlike the other r- ranges, TIR keeps only the single default rather than the five-entry
      // array.
      tirRangeDefault = getDefault(ranges);
      
      
      /*
                   * Now that we have the range of values for TIR, we can set the two
                   * other TIR-related values. Look at the max TIR value. A value of
                   * 1 means TIR with move detection is not supported, and so
                   * tirMoveDetection cannot be changed. A value of 2 means it can be.
                   */
      
      tirMoveDetectionEditable = tirMax == 
	                 TIR_MAX_MOVE_DETECTION;
      
      tirMoveDetectionDefault = 
	   tirRangeDefault == TIR_MAX_MOVE_DETECTION;
      
      parameter = 
	                 classTypeList.getParameter("r-dmt", "0");
      // rr is refilled here after supportedSchedTypes already holds the schedule type result; the
      // parsed flags then pick which BackupCopyTypeStrings go into the list.
      dataMoverTypeDefault = processListRange(parameter, rr, 0);
      dataMoverTypeList = createDataMoverTypeList(
	                     rr.range, parameter);
      
      // g- keys fed to processAlwaysNever accept only 0 or 1; those fed to processYesNoMaybe
      // accept 0 to 5, and each code picks a per-schedule-type row.
      classVolPoolEditable = processAlwaysNever(classTypeList.getParameter("g-vpoolc", UNDEFINED));
      
      classStorUnitEditable = processAlwaysNever(classTypeList.getParameter("g-stuc", UNDEFINED));
      
      schedVolPoolEditable = processYesNoMaybe(classTypeList.getParameter("g-vpools", UNDEFINED));
      schedStorUnitEditable = processYesNoMaybe(classTypeList.getParameter("g-stus", UNDEFINED));
      
      keywordEditable = processAlwaysNever(classTypeList.getParameter("g-key", UNDEFINED));
      
      frequencyEditable = processYesNoMaybe(classTypeList.getParameter("g-freq", UNDEFINED));
      
      priorityEditable = processAlwaysNever(classTypeList.getParameter("g-pri", UNDEFINED));
      
      maxJobsPerClassEditable = processAlwaysNever(classTypeList.getParameter("g-mjcls", UNDEFINED));
      
      maxJobsPerClientEditable = processAlwaysNever(classTypeList.getParameter("g-mjbclnt", UNDEFINED));
      
      schedTypeEditable = processYesNoMaybe(classTypeList.getParameter("g-schtp", UNDEFINED));
      
      schedMaxMPXEditable = processYesNoMaybe(classTypeList.getParameter("g-schmpx", UNDEFINED));
      
      schedRetLevelEditable = processYesNoMaybe(classTypeList.getParameter("g-ret", UNDEFINED));
      
      schedSyntheticBackupsEditable = processYesNoMaybe(classTypeList.getParameter("g-syn", "0"));
      
      schedDiskOnlyBackupsEditable = processYesNoMaybe(classTypeList.getParameter("g-pfido", "0"));
      
      // Depends on schedStorUnitEditable and schedMultipleCopiesMax being set above; calling it
      // earlier would dereference a null array.
      schedMultipleCopiesEditable = processSchedMultipleCopies();
      
      alternateClientEditable = processAlwaysNever(classTypeList.getParameter("g-acn", "0"));
      
      // When per-client snapshots are allowed globally, both snapshot method fields are fixed as
      // not editable and g-ssm and g-ssmargs are not read; otherwise those two keys decide.
      if (globalAttrInfo.
	               allowPerClientSnapshot) 
	             {
        snapshotMethodEditable = 
	               false;
        snapshotMethodArgsEditable = 
                 false;
	             }
      
      else 
        {
                 
        snapshotMethodEditable = 
	               processAlwaysNever(classTypeList.getParameter("g-ssm", "0"));
        
        snapshotMethodArgsEditable = 
                 processAlwaysNever(classTypeList.getParameter("g-ssmargs", "0"));
        }
    }
    
    finally 
        {
        Object msg = null;
        }
    }

  /**
   * Accepts only the decimal text of 0, 1 or 2 and returns it as a table index. Anything else,
   * including null, an empty string or "3", throws CommandOutputException quoting the offending
   * text.
   */
  int processYesNo                            (String sAllowable) throws CommandOutputException
    {
    String msg = 
                 new StringBuffer().append("Invalid yes/no value '").append(sAllowable).
                 append("' specified for class attribute rule").toString();
    int allowable = 
                 -1;

    try 
      {
      allowable = Integer.parseInt(sAllowable);
      
      if (allowable > 
	                             YES_OR_NO || allowable < 
	                             MUST_BE_NO)
        throw new CommandOutputException(msg);
      else 
        return allowable;
        }
    
    catch (NumberFormatException nfe) 
          {
      
      
      throw new CommandOutputException(msg);
      }
    }

  /**
   * Maps "0" to false and "1" to true; other numbers and non-numeric text, including null, throw
   * CommandOutputException.
   */
  boolean processAlwaysNever                  (String sAllowable) throws CommandOutputException
    {
    String msg = 
                 new StringBuffer().append("Invalid always/never value '").append(sAllowable).
                 append("' specified for class attribute rule").toString();

    try 
      {
      int allowable = Integer.parseInt(sAllowable);
      
      if (allowable == CANT_CHANGE)
        {
                             
        return false;
        }
      else if (allowable == 
                           CAN_CHANGE_ALWAYS)
        {
                             
        return true;
        }
      else 
        throw new CommandOutputException(msg);
      }
    
    catch (NumberFormatException nfe) 
          {
      
      
      throw new CommandOutputException(msg);
      }
    }

  /**
   * Returns one row of yesNoMaybeFieldEditable for codes 0 to 5; for example, "4" returns
   * {false,false,true,true,false}. The row is the shared static array itself, so callers must not
   * write into it.
   */
  boolean[] processYesNoMaybe                 (String sAllowable) throws CommandOutputException
    {
    String msg = 
                 new StringBuffer().append("Invalid yes/no/maybe value '").append(sAllowable).
                 append("' specified for class attribute rule").toString();
    boolean[] editable = 
                 null;

    try 
      {
      int allowable = 
                   Integer.parseInt(sAllowable);
      
      if (allowable > 5 || allowable < 0)
        {
        throw new CommandOutputException(msg);
        }
      else 
        return yesNoMaybeFieldEditable[allowable];
      }
    
    catch (NumberFormatException nfe) 
          {
      
      
      throw new CommandOutputException(msg);
      }
    }

  /**
        *  Parse a "min-max:default[:userDefault]" specification. Returns
        *  4 values when a user default is given, 3 otherwise.
        **/
  
  int[] processMinMaxDefaults(String sAllowable) throws CommandOutputException
    {
    if (Debug.
	              doDebug(
	              DEBUG_LEVEL)) 
	            {
      
      
                 debugPrintln(
	              DEBUG_LEVEL,
	              new StringBuffer().append("processMinMaxDefaults(): ").append(sAllowable).
	              toString());
	            }
    
    // The working array is sized for all four fields and is trimmed to three at the end unless a
    // user default was parsed.
    int[] defaults = 
                 new int[] 
                 { 
	 0, 0, 0, 0 };

    boolean padded = 
                 false;

    try 
      {
      // A '-' at index 0 is not treated as a separator, so "-3" is parsed whole as a single value
      // of -3; a leading minus can only appear in that single-value form.
      int start = sAllowable.indexOf("-");
      
      if (start > 
	                             0) 
	                           {
        // Min, max and default all start at the min so that a spec that stops early still yields
        // consistent values; for example, "2-8" gives max 8 and keeps default 2.
        defaults[MIN_OFFSET] = Integer.parseInt(
	                        sAllowable.
	                        substring(0, start));
        
        defaults[MAX_OFFSET] = defaults[MIN_OFFSET];
        defaults[DEFAULT_OFFSET] = defaults[MIN_OFFSET];
        
        start++; // skip '-'
        
        // Searching from start means the ':' only counts when it comes after the '-'.
        int end = sAllowable.indexOf(":", start);
        
        if (end > 
	                               0) 
	                             {
          defaults[MAX_OFFSET] = Integer.parseInt(
	                          sAllowable.
	                          substring(start, end));
          
          start = end + 1;
          end = sAllowable.indexOf(":", start);
          
          // For "1-5:3:4", end lands on the second ':', giving default 3 and user default 4. For
          // "1-5:3" no second ':' is found, and the rest, "3", becomes the default.
          if (end > 
	                                 0) 
	                               {
            defaults[DEFAULT_OFFSET] = Integer.parseInt(
	                            sAllowable.
	                            substring(start, end));
            
            defaults[USER_DEFAULT_OFFSET] = Integer.parseInt(sAllowable.
	                            substring(end + 1));
            
            padded = 
                               true;
            }
          
          else 
            defaults[DEFAULT_OFFSET] = Integer.parseInt(sAllowable.
	                              substring(start));
          }
        
        else 
          defaults[MAX_OFFSET] = Integer.parseInt(sAllowable.
	                          substring(start));
          }
      
      
      // Only given a default. Set the min and max to the same thing.
      else 
        {
        // For example, "7" gives [7,7,7].
        defaults[MIN_OFFSET] = Integer.parseInt(sAllowable);
        defaults[MAX_OFFSET] = defaults[MIN_OFFSET];
        defaults[DEFAULT_OFFSET] = defaults[MIN_OFFSET];
        }
      
      // Without a user default, return only min, max and default.
      
      if (padded == 
	                             false) 
	                           {
        // Callers tell whether a user default was given by the array's length, so this trim to
        // three is what getDefaults relies on.
        int[] replacement = 
	                        new int[3];
        System.arraycopy(defaults, 0, replacement, 0, 
	                        replacement.length);
        defaults = replacement;
        }
      }
    
    catch (Exception e) 
          {
      
      
                     // Any parse failure, or a null spec, is reported with the whole spec text
                     // through INVALID_MIN_MAX_DEFAULT_EXCEPTION.
                     String[] replacements = new String[] { sAllowable };
      
      throw new CommandOutputException(format(INVALID_MIN_MAX_DEFAULT_EXCEPTION,
	                 replacements ) );
      }
	                 
	                 if (Debug.
	                 doDebug(
	                 DEBUG_LEVEL)) 
	               {
      
      
                 Debug.print(
	                 DEBUG_LEVEL,
	                 "defaults: ");
      
      
      for (int dupEntry = 0; dupEntry < 
	                 defaults.length; dupEntry++) 
	                 {
	                 Debug.print(
	                 DEBUG_LEVEL,
	                 new StringBuffer().append(defaults[dupEntry]).
	                 append(" ").
	                 toString(),
	                 false);
                   }
      
      Debug.print(
	                 DEBUG_LEVEL,
	                 "\n",
	                 false);
                   }
    
    return defaults;
    }

  /**
   * These getters read one field of a processMinMaxDefaults result and work for both the 3-element
   * and 4-element forms.
   */
  int getMin                                  (int[] minMaxDefaults) 
    { 
    return minMaxDefaults[MIN_OFFSET];
    }

  int getMax                                  (int[] minMaxDefaults) 
    { 
    return minMaxDefaults[MAX_OFFSET];
    }

  int getDefault                              (int[] minMaxDefaults) 
    { 
    return minMaxDefaults[DEFAULT_OFFSET];
    }

  int[] getDefaults                           (int[] minMaxDefaults) 
    {
    /*
                   * Always return 5 elements. When a user default was given,
                   * it fills the entries at DEFAULT_OFFSET and USER_DEFAULT_OFFSET.
                   */
    int[] defaults = 
                 new int[5];

    // With a 3-element input every entry equals the default; for example, [1,10,2] gives
    // [2,2,2,2,2].
    for (int defaultsIdx = 0; defaultsIdx < 
	                 defaults.length; defaultsIdx++) 
	               {
      
      defaults[defaultsIdx] = 
	               minMaxDefaults.
	               length > 
	               DEFAULT_OFFSET+1 && (defaultsIdx == 
	               DEFAULT_OFFSET || defaultsIdx == 
	               USER_DEFAULT_OFFSET)
	               ? minMaxDefaults[
	               USER_DEFAULT_OFFSET] : 
                 minMaxDefaults[
	                 DEFAULT_OFFSET];
      }
    
    return defaults;
    }

  /**
   * Parses a list such as "1-3,6" or "0,2:2" into tempRange and returns the default index. The
   * string is scanned right to left: a '-' closes a range end, and a ',' or the start of the
   * string closes a range start that is paired with any pending end.
   */
  private int processListRange                (String sRange, RangeReference tempRange, 
	     int desiredSize) throws CommandOutputException
    {
    // Prepares tempRange with the requested size before any range is enabled in it.
    tempRange.initialize(desiredSize);

    int rangeBeginning;

    int rangeEnd = -1;
    
    // -2 means no default was specified
    int defaultValue = -2;

    
    if (Debug.
	              doDebug(
	              DEBUG_LEVEL)) 
	            debugPrintln(
	              DEBUG_LEVEL,
	              new StringBuffer().append("processListRange(): input = ").append(sRange).
	              toString());
    
    try 
      {
      // lastIndexOf means only the final ':' splits off the default; for example, "0-3:2" gives
      // default 2 and leaves the list "0-3".
      int defaultDelimiterPos = sRange.lastIndexOf(":");
      int lastIndex;
      
      if (defaultDelimiterPos >= 
	                             0) 
	                           {
        defaultValue = Integer.parseInt(
	                        sRange.
	                        substring(defaultDelimiterPos+1));
        
        sRange = sRange.
	                        substring(0, defaultDelimiterPos);
        // Equals the truncated string's length, so it is the exclusive end of the last number.
        lastIndex = defaultDelimiterPos; // the ":"
        }
      
      else 
        lastIndex = sRange.
	                        length();
      
      
      StringCharacterIterator parseCursor = 
                 new StringCharacterIterator(sRange);
      
      // An empty list starts at DONE with index 0, so the empty substring fails to parse and the
      // list is rejected.
      char parseChar = parseCursor.
	                 last();
      
      while (true) 
        {
        if (Debug.
	                               doDebug(
	                               DEBUG_LEVEL)) 
	                             debugPrintln(
	                               DEBUG_LEVEL,
	                               new StringBuffer().append("processListRange(): character: ").
	                               append(parseChar).
	                               toString());
	                           
	                           // Trace of "1-3,6": at ',' (index 3), the slice 4..5 is "6" and
	                           // enableRange(6,6) runs. At '-' (index 1), the slice 2..3 sets
	                           // rangeEnd to 3. At DONE the index stays 0, so the slice 0..1 is
	                           // "1" and enableRange(1,3) runs.
	                           if (parseChar == 
	                               ',' || parseChar == '-' || 
	                           		   parseChar == 
	                           		   CharacterIterator.DONE) 
	                             {
          int firstIndex = parseCursor.
	                             getIndex();
          
          // After a delimiter, the number starts one position past it; at DONE the iterator is
          // still at index 0, which is already the first digit.
          if (parseChar != CharacterIterator.DONE)
            firstIndex++;
          
          if (Debug.
	                                 doDebug(
	                                 DEBUG_LEVEL)) 
	                               debugPrintln(
	                                 DEBUG_LEVEL,
	                                 new StringBuffer().append("processListRange(): firstIndex: ").
	                                 append(firstIndex).
	                                 append(", lastIndex: ").
	                                 append(lastIndex).
	                                 toString());
	                             
	                             if (parseChar == 
	                                 '-') 
	                               {
            rangeEnd = Integer.parseInt(
	                                sRange.
	                                substring(firstIndex,lastIndex));
            
            if (Debug.
	                                   doDebug(
	                                   DEBUG_LEVEL)) 
	                                 debugPrintln(
	                                   DEBUG_LEVEL,
	                                   new StringBuffer().append("processListRange(): rangeEnd: ").
	                                   append(rangeEnd).
	                                   toString());
	                               }
          
          else 
            {
            rangeBeginning = Integer.parseInt(
	                                           sRange.
	                                           substring(firstIndex,lastIndex));
            
            // String of style "A-B" or just "A"
            if (rangeEnd != -1) // handle A-B
              tempRange.
	                                 enableRange(rangeBeginning, rangeEnd);
            
            else 
              tempRange.
	                                 enableRange(rangeBeginning, rangeBeginning);
            
            // Only reaching the start of the string ends the loop, so every list must begin with a
            // number for the final slice to parse.
            if (parseChar == CharacterIterator.DONE)
              break;
            
            // Reset the range end for future investigation
            rangeEnd = 
	                               -1;
            }
          
          // Sets the next number's exclusive end to the delimiter's own index, so the next
          // substring stops just before it.
          lastIndex = firstIndex-1; // the char right before the "-" or ","
          }
        
        parseChar = parseCursor.
	                             previous();
        }
      }
    
    catch (Exception NFE) 
          {
      if (Debug.
	                 doDebug(
	                 DEBUG_LEVEL)) 
	               {
	               NFE.
	               printStackTrace(System.out);
	               debugPrintln(
	                 DEBUG_LEVEL,
	                 new StringBuffer().append("processListRange(): ").append(NFE).toString());
	               }
      
      
                     // Reports the list through INVALID_RANGE_EXCEPTION; a malformed number, an
                     // empty item or a null string all end up here.
                     String[] replacements = new String[] { sRange };
      
      throw new CommandOutputException(format(INVALID_RANGE_EXCEPTION,replacements));
      }
    
    // Only do this if there wasn't a default value specified:
    // use the first enabled entry.
    if (defaultValue == 
	                 -2 && tempRange.
	               range != null && tempRange.
	               range.length > 0) 
	             {
      // For example, "1-3,6" without ':' leaves the default at -2, and this loop picks 1, the
      // lowest index set in tempRange.range. An explicit :default is kept as given, even if that
      // index is not enabled.
      for (int rangeCtr = 0; rangeCtr < 
	               tempRange.
	               range.length; rangeCtr++) 
	               {
        
        if (tempRange.
	             range[rangeCtr]) 
	             {
          if (Debug.
	                   doDebug(
	                   DEBUG_LEVEL)) 
	                 debugPrintln(
	                   DEBUG_LEVEL,
	                   new StringBuffer().append("processListRange(): setting default value to: ").
	                   append(rangeCtr).
	                   toString());
	               
	               defaultValue = rangeCtr;
	               break;
	               }
        
                 }
      }
    
    if (Debug.
	              doDebug(
	              DEBUG_LEVEL)) 
	            {
      
      
                 Debug.print(
	              DEBUG_LEVEL,
	              "processListRange(): returning range:",
	              true);
      
      
      for (int msgCtr = 0; msgCtr < 
	              tempRange.
	              range.length; msgCtr++) 
	            {
	            Debug.print(
	              DEBUG_LEVEL,
	              new StringBuffer().append(" ").append(tempRange.
	              range[msgCtr]).
	              toString(),
	              false);
              }
      
      Debug.print(
	              DEBUG_LEVEL,
	              "\n",
	              false);
                }
    
    // -2 comes back only when no ':' was given and no entry was enabled.
    return defaultValue;
    }

  /**
   * A schedule type's copies field is editable only where its storage unit is editable and the
   * schedule copy maximum exceeds 1; for example, with a maximum of 1 every entry is false.
   */
  private boolean[] processSchedMultipleCopies()
    {
    boolean[] newBits = new boolean[schedStorUnitEditable.length];

    boolean maxCopiesEditable = 
      schedMultipleCopiesMax > 1?
    true : 
    false;
    
    for (int idx = 0; idx < 
	       newBits.length; idx++) 
	     {
      newBits[idx] = (schedStorUnitEditable[idx] && 
	       maxCopiesEditable);
      }
    
    return newBits;
    }

  public ScheduleTypeStrings getScheduleTypes()
    {
    return scheduleTypes;
    }

  /**
   * Returns the localized name of schedule type idx for this class type. It returns the
   * INVALID_SCHEDULE_TYPE_STRING text with idx instead when ScheduleTypeStrings has no entry or
   * the class type does not support that type.
   */
  public String getScheduleTypeString(int idx)
    {
    String retVal;

    
    try 
      {
      retVal = ScheduleTypeStrings.
	         getScheduleTypeString(idx, classType);
      }
    
    catch (ArrayIndexOutOfBoundsException aioobe) 
          {
      retVal = null;
      }
    
    if (retVal == null || supportedSchedTypes[idx] == 
                 false) 
               {
      
      retVal = format(INVALID_SCHEDULE_TYPE_STRING,String.valueOf(idx));
      }
    
    return retVal;
    }

  /**
   * Same rules as getScheduleTypeString, with the result wrapped in a CollatableString.
   */
  public CollatableString getScheduleTypeCollatableString(int idx)
    {
    CollatableString retVal;

    
    try 
      {
      retVal = ScheduleTypeStrings.getScheduleTypeCollatableString(idx, classType);
      }
    
    catch (ArrayIndexOutOfBoundsException aioobe) 
          {
      retVal = null;
      }
    
    if (retVal == null || supportedSchedTypes[idx] == 
                 false) 
               {
      
      retVal = new CollatableString(format(INVALID_SCHEDULE_TYPE_STRING,String.valueOf(idx)));
      }
    
    return retVal;
    }

  Vector getDataMoverTypeList()               
    {
    return dataMoverTypeList;
    }

  // Data mover type lists, cached by their range specification
  private static Hashtable dataMoverTypeLists = 
                 new Hashtable();
  
  /**
   * Lists are cached by the raw r-dmt text, default part included, so rules with identical specs
   * share one Vector. The first call builds it from the enabled indices in index order, and later
   * calls return the cached object as is.
   */
  private Vector createDataMoverTypeList(boolean[] allowableTypes, String parameter)
    {
    Vector retVal = (Vector) dataMoverTypeLists.
	           get(parameter);

    int idx;
    int totalNumTypes;
    
    if (retVal == null) 
      {
      retVal = new Vector(allowableTypes.length);
      totalNumTypes = 
	               allowableTypes.length;
      
      for (idx = 0; idx < 
	               totalNumTypes; idx++) 
	               {
        if (allowableTypes[idx] == 
	                   true) 
	                 {
          retVal.
	                   addElement(
	                   BackupCopyTypeStrings.
	                   getBackupCopyTypeString(
	                   idx));
          }
        
                   }
      
      dataMoverTypeLists.
	               put(parameter, retVal);
      }
    
    return retVal;
    }

  /**
        *  Follow NFS is not allowed with snapshot backups or a data mover.
        **/
  
  private boolean isFollowNFSAllowed(PolicyAttributes policyAttr)
    {
    
    
    if (policyAttr.
	              getSnapshotBackupSelection() == 
	            true) 
	          return false;
    
    if (policyAttr.
	              getUseDataMoverSelection())
      return false;
    
    return true;
    }

  /**
   * Each is*Editable/get*Default pair below follows one pattern: the class type's fixed flag must
   * be true, and then the matching *Allowed check against the current selections decides. For
   * example, an editable follow NFS field becomes read-only once snapshot backup is selected.
   */
  boolean isFollowNFSEditable(PolicyAttributes policyAttr)
    {
    if (followNFSEditable == 
	              true) 
	            return isFollowNFSAllowed(policyAttr);
    
    return false;
    }

  boolean getFollowNFSDefault(PolicyAttributes policyAttr)
    {
    if (followNFSDefault == 
	              true) 
	            return isFollowNFSAllowed(policyAttr);
    
    return false;
    }

  /**
        *  Cross mount points are not allowed with snapshot backups or a data mover.
        **/
  
  private boolean isCrossMountPointsAllowed(PolicyAttributes policyAttr)
    {
    
    
    if (policyAttr.
	              getSnapshotBackupSelection() == 
	            true) 
	          {
	          return false;
	          }
    
    if (policyAttr.
	              getUseDataMoverSelection())
      return false;
    
    return true;
    }

  boolean isCrossMountPointsEditable(PolicyAttributes policyAttr)
    {
    if (crossMountPtEditable == 
	              true) 
	            return isCrossMountPointsAllowed(policyAttr);
    
    return false;
    }

  boolean getCrossMountPointsDefault(PolicyAttributes policyAttr)
    {
    if (crossMountPtDefault == 
	              true) 
	            return isCrossMountPointsAllowed(policyAttr);
    
    return false;
    }

  /**
        *  True image recovery is not allowed with a data mover.
        **/
  
  private boolean isTrueImageRecoveryAllowed(PolicyAttributes policyAttr)
    {
    if (policyAttr.
	              getUseDataMoverSelection())
      return false;
    
    return true;
    }

  /**
   * TIR is refused only with a data mover; snapshot backup alone does not block it, unlike follow
   * NFS and cross mount points.
   */
  boolean isTrueImageRecoveryEditable         (PolicyAttributes policyAttr)
    {
    if (tirEditable == 
	              true) 
	            return isTrueImageRecoveryAllowed(policyAttr);
    
    return false;
    }

  boolean getTrueImageRecoveryDefault         (PolicyAttributes policyAttr)
    {
    if (tirDefault == 
	              true) 
	            return isTrueImageRecoveryAllowed(policyAttr);
    
    return false;
    }

  private boolean isCompressionAllowed        (PolicyAttributes policyAttr) 
    {
    if (policyAttr.
	              getUseDataMoverSelection())
      return false;
    return true;
    }

  /**
        *  Disallow the compression field if we are using a data mover
        **/
  
  boolean isCompressionEditable               (PolicyAttributes policyAttr) 
    {
    // Compression field must be "always" AND we're not using a data mover
    if (compressionEditable == 
	              true) 
	            return isCompressionAllowed(policyAttr);
    return false;
    }

  boolean getCompressionDefault               (PolicyAttributes policyAttr) 
    {
    if (compressionDefault == 
	              true) 
	            return isCompressionAllowed(policyAttr);
    return false;
    }

  private boolean isEncryptionAllowed         (PolicyAttributes policyAttr) 
    {
    if (policyAttr.
	              getUseDataMoverSelection())
      return false;
    
    return true;
    }

  boolean isEncryptionEditable                (PolicyAttributes policyAttr)
    {
    if (encryptionEditable == 
	              true) 
	            return isEncryptionAllowed(policyAttr);
    
    return false;
    }

  boolean getEncryptionDefault                  (PolicyAttributes policyAttr) 
    {
    if (encryptionDefault == 
	              true) 
	            return isEncryptionAllowed(policyAttr);
    return false;
    }

  /**
   * Multiple data streams and block-level incrementals exclude each other: each *Allowed check
   * refuses when the other one is selected.
   */
  private boolean isMultipleDataStreamsAllowed(PolicyAttributes policyAttr)
    {
    if (policyAttr.
	              getBlockLevelIncrSelection())
      return false;
    
    return true;
    }

  /**
   * When the fixed flag is false, that false flag is what is returned.
   */
  boolean isMultipleDataStreamsEditable       (PolicyAttributes policyAttr)
    {
    if (concurrentDSEditable == 
	              true) 
	            return isMultipleDataStreamsAllowed(policyAttr);
    
    return concurrentDSEditable;
    }

  boolean getMultipleDataStreamsDefault       (PolicyAttributes policyAttr) 
    {
    if (concurrentDSDefault == 
	              true) 
	            return isMultipleDataStreamsAllowed(policyAttr);
    return false;
    }

  /**
   * Synthetic backups need TIR with move detection on the policy's attributes; with no attributes
   * node the answer is false.
   */
  boolean isSyntheticBackupsEditable          (int idx, ClassNode myClass)
    {
    AttributesNode classAttr = myClass.
	           getAttributes();

    if (classAttr != null && classAttr.
	           getTIRMoveDetection() == true) 
	           return isSyntheticBackupsEditable(idx);
    
    return false;
    }

  /**
   * Out-of-range schedule indices, including negative ones, give false instead of throwing.
   */
  boolean isSyntheticBackupsEditable          (int idx)
    {
    if (idx >= 0 && idx < 
	           schedSyntheticBackupsEditable.
	           length) 
	           return schedSyntheticBackupsEditable[idx];
    
    return false;
    }

  /**
   * Disk-only backups need retained snapshots and no data mover on the policy's attributes, and
   * then the per-schedule-type flag.
   */
  boolean isDiskOnlyBackupsEditable           (int idx, ClassNode myClass)
    {
    AttributesNode classAttr = myClass.
	           getAttributes();

    if (classAttr != null && classAttr.
	           getRetainSnapshots() == true && classAttr.
	           getUseDataMover() == 
	           false) 
	           return isDiskOnlyBackupsEditable(idx);
    
    return false;
    }

  boolean isDiskOnlyBackupsEditable           (int idx)
    {
    if (idx >= 0 && idx < 
	           schedDiskOnlyBackupsEditable.
	           length) 
	           {
      return schedDiskOnlyBackupsEditable[idx];

      }
    
    return false;
    }

  /**
   * Refused with a data mover or with block-level incrementals; isBlockLevelIncrementalAllowed in
   * turn refuses when checkpoint restart is selected.
   */
  private boolean isCheckpointRestartAllowed  (PolicyAttributes policyAttr) 
    {
    if (policyAttr.
	              getUseDataMoverSelection())
      return false;
    
    if (policyAttr.
	              getBlockLevelIncrSelection())
      return false;
    
    return true;
    }

  boolean isCheckpointRestartEditable         (PolicyAttributes policyAttr)
    {
    if (checkpointRestartEditable == 
	              true) 
	            return isCheckpointRestartAllowed(policyAttr);
    
    return checkpointRestartEditable;
    }

  boolean getCheckpointRestartDefault         (PolicyAttributes policyAttr) 
    {
    if (checkpointRestartDefault == 
	              true) 
	            return isCheckpointRestartAllowed(policyAttr);
    
    return false;
    }

  /**
   * Returns only the class type's fixed flag, ignoring the current selections.
   */
  boolean isCheckpointRestartEditable()       
    {
    return checkpointRestartEditable;
    }

  /**
   * isJobEnabled chooses between the r-cpint limits and the r-inact_cp limits; the maximum and
   * default getters below make the same choice.
   */
  int getCheckpointRestartIntervalMinimum     (boolean isJobEnabled) 
    {
    int min;

    
    if (isJobEnabled) 
      {
      min = enabledCheckpointRestartMin;
      }
    
    else 
      {
      min = disabledCheckpointRestartMin;
      }
    
    return min;
    }

  int getCheckpointRestartIntervalMaximum     (boolean isJobEnabled) 
    {
    int max;

    
    if (isJobEnabled) 
      {
      max = enabledCheckpointRestartMax;
      }
    
    else 
      {
      max = disabledCheckpointRestartMax;
      }
    
    return max;
    }

  int getCheckpointRestartIntervalDefault     (boolean isJobEnabled) 
    {
    int defaultVal;

    
    if (isJobEnabled) 
      {
      defaultVal = enabledCheckpointRestartDefault;
      }
    
    else 
      {
      defaultVal = disabledCheckpointRestartDefault;
      }
    
    return defaultVal;
    }

  /**
   * Refused when any one of multiple data streams, snapshot backup, data mover or checkpoint
   * restart is selected.
   */
  private boolean isBlockLevelIncrementalAllowed(PolicyAttributes policyAttr)
    {
    if (policyAttr.
	              getMultipleDataStreamsSelection())
      return false;
    
    if (policyAttr.
	              getSnapshotBackupSelection())
      return false;
    
    if (policyAttr.
	              getUseDataMoverSelection())
      return false;
    
    if (policyAttr.
	              getCheckpointRestartSelection())
      return false;
    
    return true;
    }

  boolean isBlockLevelIncrementalEditable     (PolicyAttributes policyAttr)
    {
    if (bliEditable == 
	              true) 
	            return isBlockLevelIncrementalAllowed(policyAttr);
    
    return bliEditable;
    }

  boolean getBlockLevelIncrementalDefault     (PolicyAttributes policyAttr) 
    {
    if (bliDefault == 
	              true) 
	            return isBlockLevelIncrementalAllowed(policyAttr);
    
    return false;
    }

  /**
   * Off-host backup can change only once snapshot backup is selected; after that, the y-pohb flag
   * decides.
   */
  boolean isOffhostBackupEditable             (PolicyAttributes policyAttr) 
    {
    if (policyAttr.
	              getSnapshotBackupSelection() == 
	            false)
      return false;
    return offhostBackupEditable;
    }

  boolean isRetainSnapshotsEditable           (PolicyAttributes policyAttr) 
    {
    if (policyAttr.
	              getSnapshotBackupSelection() == 
	            false)
      return false;
    return retainSnapshotsEditable;
    }

  /**
   * Takes the snapshot selection from the edit panel itself rather than from a PolicyAttributes
   * view; true only when g-ssm allowed it and snapshot backup is selected.
   */
  boolean isAdvancedSnapshotEditable          (EditAttributesPanel editPanel)
    {
    return snapshotMethodEditable && 
                 editPanel.getSnapshotBackupSelection() == 
	           true;
    }

  /**
   * Needs off-host backup selected as well as the y-uac flag.
   */
  boolean isUseAlternateClientEditable        (PolicyAttributes policyAttr) 
    {
    return policyAttr.
	              getOffhostBackupSelection() && useAlternateClientEditable;
    }

  /**
   * Also gated on off-host backup being selected; beyond that, the y-udm flag decides.
   */
  boolean isUseDataMoverEditable              (PolicyAttributes policyAttr) 
    {
    if (policyAttr.
	              getOffhostBackupSelection() == 
	            false)
      return false;
    return useDataMoverEditable;
    }

  /**
   * With a data mover in use, data mover type 1 or retained snapshots make copies read-only;
   * otherwise the precomputed per-schedule-type flag decides. scheduleType indexes that array
   * directly, so it must be within its length.
   */
  boolean isMultipleCopiesEditable            (AttributesNode policyAttr, int scheduleType) 
    {
    // With a data mover, multiple copies are not allowed for data mover type 1
    // or when snapshots are retained

    if (policyAttr.
	              getUseDataMoverSelection() == 
	            true && (policyAttr.
	              getDataMoverType() == 
	              1 || policyAttr.
	              getRetainSnapshots()) == 
	            true) 
	          {
	          return false;
	          }
    
    return schedMultipleCopiesEditable[scheduleType];
    }

  /**
   * Both this getter and the next return flags fixed at construction from the static BitSets,
   * where only class type 30 differs from the rest.
   */
  boolean areClientsAllowed()                 
    {
    return clientsAllowed;
    }

  boolean areClientsRequiredForManualBackup() 
    {
    return clientsRequiredForManualBackup;
    }
  }
