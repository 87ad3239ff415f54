/*
 * Holds one storage unit's properties in a single array indexed by property keys, built from a
 * ';'-separated command output line, copied from another instance, or filled through setters. The
 * parsing constructor resolves the type flag through StorageUnitTypeAgent, stores the resulting
 * StorageUnitType first, and then parses the remaining tokens by property. Token parsing depends
 * on that stored type, which decides which properties apply and which numeric defaults and
 * infinity mapping are used. Getters, toString, and the table and display methods read the same
 * array, turning ordinals, flags and the infinity sentinel into display text.
 */
package vrts.nbu.admin.icache;

import java.awt.Image;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;

import vrts.common.utilities.Debug;
import vrts.common.utilities.FilterObjectI;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.ConfigTypeInf;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.DensityType;
import vrts.nbu.admin.NBUCommandOutputException;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.StorageUnitConstants;

public class StorageUnitInfo extends BaseInfo
        implements
                Serializable,
                FilterObjectI,
                StorageUnitConstants,
                StorageUnitDataI,
                LocalizedConstants,
                NBUConstants {
    /**
     * Minimum token count the parsing constructor accepts: the label, the type flag, ten property
     * tokens, and one extra token skipped after the concurrency value (2 + 10 + 1 = 13).
     */
    public final static int NUM_EXPECTED_TOKENS = 13;
    /**
     * String forms of the type flags; the media manager, NDMP, Fastrax and disk staging values
     * match the ids that isMediaManagerType, isNDMPType, isFastraxType and isDiskStageType pass to
     * isSUType.
     */
    static final String SU_TYPE_DISK_FLAG = Integer
            .toString(0);
    static final String SU_TYPE_MM_FLAG = Integer
            .toString(2);
    static final String SU_TYPE_NDMP_FLAG = Integer
            .toString(3);
    static final String SU_TYPE_FASTRAX_FLAG = Integer
            .toString(4);
    static final String SU_TYPE_DISK_STAGING_FLAG = Integer
            .toString(6);
    /**
     * Debug names indexed by property key, sized so that STORAGE_DEVICE is the highest valid key;
     * toString walks this whole range.
     */
    private final static String[] PROPERTY_NAMES = new String[STORAGE_DEVICE + 1];
    private static final String STATIC_DEBUG_HEADER = "ICACHE.StorageUnitInfo-> ";
    /**
     * Shared fallback image and icon for instances with no StorageUnitType; loaded lazily on first
     * use and then reused by every instance.
     */
    private static Image INVALID_SU_IMAGE = null;
    private static ImageIcon INVALID_SU_IMAGE_ICON = null;
    /**
     * Kept apart from values_: the type string behind getStorageUnitType/setSUType is not the
     * StorageUnitType object held at values_[SU_TYPE].
     */
    private String suType_ = null;
    private String storageDevice_ = null;
    private String masterServerName_ = null;
    /**
     * Property values indexed by the same keys as PROPERTY_NAMES; each slot's runtime type
     * (String, Integer, Long, Boolean, StorageUnitType) must match the cast its getter applies.
     */
    private Object[] values_ = new Object[STORAGE_DEVICE + 1];
    static {
        PROPERTY_NAMES[SU_LABEL] = "SU_LABEL";
        PROPERTY_NAMES[SU_TYPE] = "SU_TYPE";
        PROPERTY_NAMES[ON_DEMAND_ONLY] = "ON_DEMAND_ONLY";
        PROPERTY_NAMES[MEDIA_SERVER] = "MEDIA_SERVER";
        PROPERTY_NAMES[ROBOT_TYPE] = "ROBOT_TYPE";
        PROPERTY_NAMES[ROBOT_NUMBER] = "ROBOT_NUMBER";
        PROPERTY_NAMES[DENSITY] = "DENSITY";
        PROPERTY_NAMES[NDMP_HOST] = "NDMP_HOST";
        PROPERTY_NAMES[PATHNAME] = "PATHNAME";
        PROPERTY_NAMES[MAX_CONC_DRIVES] = "MAX_CONC_DRIVES";
        PROPERTY_NAMES[MAX_CONC_JOBS] = "MAX_CONC_JOBS";
        PROPERTY_NAMES[MAX_MPX] = "MAX_MPX";
        PROPERTY_NAMES[MAX_FRAG_SIZE] = "MAX_FRAG_SIZE";
    }
    public StorageUnitInfo() {
        this((String) null);
    }
    /* copies all property values of suInfo */
    public StorageUnitInfo(StorageUnitInfo suInfo, String master) {
        this(master);
        values_[SU_LABEL] = suInfo.getLabel();
        values_[SU_TYPE] = suInfo.getSUDataType();
        values_[ON_DEMAND_ONLY] = suInfo.getOnDemand();
        values_[MEDIA_SERVER] = suInfo.getMediaServerName();
        values_[ROBOT_TYPE] = suInfo.getRobotTypeOrdinal();
        values_[ROBOT_NUMBER] = suInfo.getRobotNumber();
        values_[DENSITY] = suInfo.getDensityTypeOrdinal();
        values_[NDMP_HOST] = suInfo.getNdmpAttachHost();
        values_[PATHNAME] = suInfo.getPathName();
        values_[MAX_CONC_DRIVES] = suInfo.getMaxConcurrentDrives();
        values_[MAX_CONC_JOBS] = suInfo.getMaxConcurrentJobs();
        values_[MAX_MPX] = suInfo.getMaxMpx();
        values_[MAX_FRAG_SIZE] = suInfo.getMaxFragmentSize();
    }
    /**
     * Equality here means equal labels only. The argument must be a StorageUnitInfo or the cast
     * throws, and this instance's label must be non-null.
     */
    public boolean equals(BaseInfo ok) {
        String masterName = ((StorageUnitInfo) ok).getLabel();
        if (this.getLabel().equals(masterName))
            return true;
        return false;
    }
    public StorageUnitInfo(String masterServerName) {
        super();
        debugHeader_ = STATIC_DEBUG_HEADER;
        masterServerName_ = masterServerName;
    }
    /*
     * Parses a ';' separated output line. The first token is the label, the
     * second the storage unit type flag, which is resolved with the
     * getSUTypeData() method of StorageUnitTypeAgent.
     */
    public StorageUnitInfo(String masterName, String outLine,
            StorageUnitTypeAgent agt) throws NBUCommandOutputException {
        this();
        masterServerName_ = masterName;
        if (outLine == null)
            throw new IllegalArgumentException(
                    "String argument for StorageUnitInfo was null");
        StringTokenizer st = new StringTokenizer(outLine, ";");
        int numTokens = st.countTokens();
        // Fewer than 13 tokens is rejected up front; this guarantees that every nextToken call
        // below, including the extra skip after the concurrency token, has a token to return.
        if (numTokens < NUM_EXPECTED_TOKENS)
            throw new IllegalArgumentException(
                    "Invalid String argument for StorageUnitInfo"
                            + " constructor; "
                            + "the number of tokens is less than "
                            + NUM_EXPECTED_TOKENS);
        // first get the label, then find out about the StorageUnitType..
        values_[SU_LABEL] = st.nextToken();
        String sutToken = st.nextToken();
        String suTFlag = new String(sutToken);
        StorageUnitType sut = agt.getSUTypeData(suTFlag, false);
        // This must be stored before the loop, because parseLong reads values_[SU_TYPE] to decide the
        // infinity mapping and the fragment size default.
        values_[SU_TYPE] = sut; // store it..
        // now loop over expected tokens (use index values from PROPERTY_NAMES)
        int[] propertyIndices = new int[] { MEDIA_SERVER, ROBOT_TYPE, ROBOT_NUMBER, DENSITY,
                MAX_CONC_DRIVES, PATHNAME, ON_DEMAND_ONLY, MAX_MPX, MAX_FRAG_SIZE, NDMP_HOST };
        for (int jx = 0; jx < propertyIndices.length; jx += 1) {
            // pki may be remapped below, so every later check uses the remapped key rather than
            // the array entry.
            int pki = propertyIndices[jx];
            String tok = st.nextToken();
            Object idObject = null; /*
                                     * object for parsed data
                                     */
            // For disk and disk staging types the token is stored as max
            // concurrent jobs instead of max concurrent drives
            if (pki == MAX_CONC_DRIVES
                    && (sut.isDiskType() == true || sut.isDiskStagingType() == true))
                pki = MAX_CONC_JOBS;
            // Only properties the type declares applicable are stored; the slots of all others
            // stay null, except for the MAX_MPX case in the else branch.
            if (sut.isApplicableProperty(pki)) {
                switch (pki) {
                case NDMP_HOST: /* NDMP Host */ // String
                    idObject = parseStringToken(tok);
                    break;
                case ROBOT_TYPE: /* Robot Type */ // int
                    // Robot type falls back to 0 on a bad token, which isRobotic treats as
                    // non-robotic; robot number and density fall back to null instead.
                    idObject = parseInteger(tok, pki, 0);
                    break;
                case ROBOT_NUMBER: /* Robot Number */ // int
                case DENSITY: /* Density */ // int
                    idObject = parseInteger(tok, pki);
                    break;
                case PATHNAME: /* Pathname */ // String
                    String utfPath = parseStringToken(tok);
                    // The reply is read as UTF-8 already, so the path is stored as read.
                    try {
                        if (utfPath != null)
                            new String((utfPath).getBytes(), "UTF8");
                    }
                    catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    idObject = utfPath;
                    break;
                case MAX_MPX: /* Multiplexing */
                case MAX_FRAG_SIZE: /* Fragment Size */
                case MAX_CONC_DRIVES:/* Max Conc Drives */
                case MAX_CONC_JOBS: /* Max Conc Jobs */
                    idObject = parseLong(tok, pki);
                    break;
                case ON_DEMAND_ONLY: /* On Demand Only */ // boolean
                    idObject = parseBoolean(tok, false);
                    break;
                default: /* Hopefully a String */
                    idObject = tok;
                }
                values_[pki] = idObject;
            }
            else {
                // A non-applicable multiplexing value is still kept when it exceeds 1, e.g. token
                // "4" stores 4L while "1" leaves the slot null.
                if ((pki == MAX_MPX)
                        && ((parseLong(tok, pki).intValue()) > 1)) {
                    Long val = parseLong(tok, pki);
                    values_[pki] = val;
                }
            }
            // The concurrency property uses this one slot for a drives or jobs value, and the
            // token after it is consumed unread; this keeps NDMP_HOST aligned with the final
            // expected column.
            if ((pki == MAX_CONC_JOBS) || (pki == MAX_CONC_DRIVES)) {
                tok = st.nextToken(); /* advance past max conc jobs */
            }
        }
        /* no robot number for non-robotic removable media SU */
        if (sut.isRemovableMediaType() && !isRobotic()) {
            values_[ROBOT_NUMBER] = null;
        }
    }
    /**
     * Shared lookup for both debug-name methods: any key outside 0..STORAGE_DEVICE, including a
     * negative one, is reported as an IllegalArgumentException instead of an array error.
     */
    public static String getDebugNameStatic(int propertyKey) {
        try {
            return PROPERTY_NAMES[propertyKey];
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {
            throw new IllegalArgumentException(
                    "invalid propertyKey argument for the getDebugNameStatic "
                            + "argument; propertyKey = " + propertyKey);
        }
    }
    /**
     * return a most-human-readable short(ish) label for the keyed property
     * 
     * @param propertyKey
     *            which property to get the human-readable label for
     */
    public String getDebugName(int propertyKey) {
        try {
            return PROPERTY_NAMES[propertyKey];
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {
            throw new IllegalArgumentException(
                    "invalid argument for getDebugName(int) method: "
                            + propertyKey);
        }
    }
    public Integer getDensityTypeOrdinal() {
        return (Integer) values_[DENSITY];
    }
    /**
     * Returns an empty string and logs an error when no density is set, so callers building a
     * command receive "" rather than null.
     */
    public String getDensityTypeCmdID() {
        Integer densityTypeOrdinal = getDensityTypeOrdinal();
        if (densityTypeOrdinal != null) {
            return DensityType.getCommandIdentifier(densityTypeOrdinal
                    .intValue());
        }
        errorPrint("getDensityTypeCmdID(): ERROR - Unable to get density "
                + "type identifier; density type ordinal is null");
        return "";
    }
    /**
     * get the display name of the density type
     * 
     * @param full
     *            true to get the full display name, false to get the
     *            abbreviated name.
     */
    public String getDensityTypeDisplayName(boolean full) {
        // Ordinals outside 0..22 and a null ordinal both yield "" without reaching DensityType.
        Integer idObj = (Integer) values_[DENSITY];
        if (idObj == null || idObj.intValue() < 0
                || idObj.intValue() >= 23)
            return "";
        if (!full)
            return DensityType.getDisplayName(idObj.intValue());
        return DensityType.getFullDisplayName(idObj.intValue());
    }
    public String getLabel() {
        return (String) values_[SU_LABEL];
    }
    /**
     * No separate large image exists; both large variants return the small ones.
     */
    public Image getLargeImage() {
        return getSmallImage();
    }
    public ImageIcon getLargeImageIcon() {
        return getSmallImageIcon();
    }
    /**
     * get the name of the master server
     */
    public String getMasterServerName() {
        return masterServerName_;
    }
    public Long getMaxConcurrentDrives() {
        return (Long) values_[MAX_CONC_DRIVES];
    }
    public Long getMaxConcurrentJobs() {
        return (Long) values_[MAX_CONC_JOBS];
    }
    public Long getMaxFragmentSize() {
        return (Long) values_[MAX_FRAG_SIZE];
    }
    public Long getMaxMpx() {
        return (Long) values_[MAX_MPX];
    }
    public String getMediaServerName() {
        return (String) values_[MEDIA_SERVER];
    }
    public String getNdmpAttachHost() {
        return (String) values_[NDMP_HOST];
    }
    public Boolean getOnDemand() {
        return (Boolean) values_[ON_DEMAND_ONLY];
    }
    /**
     * Unboxes directly, so calling this before the on-demand flag is set throws a
     * NullPointerException; getOnDemand returns the nullable form.
     */
    public boolean getOnDemand2() {
        if (((Boolean) values_[ON_DEMAND_ONLY]).booleanValue()) {
            return true;
        }
        return false;
    }
    /**
     * Out-of-range keys become an IllegalArgumentException; at debug level 8 each read is logged
     * with the property's debug name.
     */
    public Object getPropertyValue(int propertyKey) {
        try {
            Object valObj = values_[propertyKey];
            if (Debug.doDebug(8)) {
                debugPrint("getPropertyValue("
                        + getDebugName(propertyKey) + "): value = " + valObj);
            }
            return valObj;
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {
            throw new IllegalArgumentException(
                    "invalid key for getPropertyValue method; propertyKey = "
                            + propertyKey);
        }
    }
    public Integer getRobotNumber() {
        return (Integer) values_[ROBOT_NUMBER];
    }
    public Integer getRobotTypeOrdinal() {
        return (Integer) values_[ROBOT_TYPE];
    }
    public String getRobotTypeCmdID() {
        Integer robotTypeOrdinal = getRobotTypeOrdinal();
        if (robotTypeOrdinal != null) {
            return RobotType.getCommandIdentifier(robotTypeOrdinal.intValue());
        }
        errorPrint("getRobotTypeCmdID(): ERROR - Unable to get "
                + "robot type identifier; robot type ordinal is null");
        return "";
    }
    /**
     * get the display name of the Robot type
     * 
     * @param full
     *            true to get the full display name, false to get the
     *            abbreviated name.
     */
    public String getRobotTypeDisplayName(boolean full) {
        // Same 0..22 range guard as the density name: out-of-range or null ordinals give "".
        Integer idObj = (Integer) values_[ROBOT_TYPE];
        if (idObj == null || idObj.intValue() < 0
                || idObj.intValue() >= 23)
            return "";
        if (!full)
            return RobotType.getDisplayName(idObj.intValue());
        else
            return RobotType.getFullDisplayName(idObj.intValue());
    }
    public Image getSmallImage() {
        // With a type set, the image comes from the type; otherwise the shared warning image is
        // loaded once and cached in the static field.
        StorageUnitType sut = getSUType();
        if (sut != null) {
            return sut.getSmallImage();
        }
        if (INVALID_SU_IMAGE == null) {
            INVALID_SU_IMAGE = Util
                    .getImage(vrts.LocalizedConstants.URL_GF_warnings);
        }
        return INVALID_SU_IMAGE;
    }
    public ImageIcon getSmallImageIcon() {
        StorageUnitType sut = getSUType();
        if (sut != null) {
            return sut.getSmallImageIcon();
        }
        if (INVALID_SU_IMAGE_ICON == null) {
            // Wraps the fallback image from getSmallImage, so the first call here also triggers
            // the image load if it has not happened yet.
            INVALID_SU_IMAGE_ICON = new ImageIcon(getSmallImage());
        }
        return INVALID_SU_IMAGE_ICON;
    }
    public StorageUnitType getSUType() {
        return (StorageUnitType) values_[SU_TYPE];
    }
    /**
     * get the storage object type data
     */
    public String getStorageUnitType() {
        return suType_;
    }
    public void setSUType(String suType) {
        suType_ = suType;
    }
    /**
     * Returns the same object as getSUType, seen through the data-type interface; the copy
     * constructor relies on this to carry the type over.
     */
    public StorageUnitDataTypeI getSUDataType() {
        return getSUType();
    }
    /**
     * Every is...Type check returns false when no StorageUnitType is set, so an untyped unit
     * matches none of the kinds.
     */
    public boolean isDiskType() {
        StorageUnitType sut = getSUType();
        if (sut != null) {
            return sut.isDiskType();
        }
        return false;
    }
    public boolean isKeyedByString() {
        return false;
    }
    public boolean isMediaManagerType() {
        StorageUnitType sut = getSUType();
        if (sut != null) {
            return sut.isSUType(2);
        }
        return false;
    }
    public boolean isNDMPType() {
        StorageUnitType sut = getSUType();
        if (sut != null) {
            return sut.isSUType(3);
        }
        return false;
    }
    public boolean isFastraxType() {
        StorageUnitType sut = getSUType();
        if (sut != null) {
            return sut
                    .isSUType(4);
        }
        return false;
    }
    public boolean isDiskStageType() {
        StorageUnitType sut = getSUType();
        if (sut != null) {
            return sut
                    .isSUType(6);
        }
        return false;
    }
    /**
     * Null and ordinal 0 both count as non-robotic; any other ordinal counts as robotic.
     */
    public boolean isRobotic() {
        Integer robotTypeOrdinal = getRobotTypeOrdinal();
        if (robotTypeOrdinal == null
                || robotTypeOrdinal.intValue() == 0)
            return false;
        return true;
    }
    public void setDensityTypeOrdinal(Integer densityOrdinal) {
        values_[DENSITY] = densityOrdinal;
    }
    public void setLabel(String label) {
        values_[SU_LABEL] = label;
    }
    public void setMaxConcurrentDrives(Long maxConcDrives) {
        values_[MAX_CONC_DRIVES] = maxConcDrives;
    }
    public void setMaxConcurrentJobs(Long maxConcJobs) {
        values_[MAX_CONC_JOBS] = maxConcJobs;
    }
    public void setMaxFragmentSize(Long maxFragSize) {
        values_[MAX_FRAG_SIZE] = maxFragSize;
    }
    public void setMaxMpx(Long maxMpx) {
        values_[MAX_MPX] = maxMpx;
    }
    public void setMediaServerName(String mediaServerName) {
        values_[MEDIA_SERVER] = mediaServerName;
    }
    public void setNdmpAttachHost(String ndmpAttachHost) {
        values_[NDMP_HOST] = ndmpAttachHost;
    }
    /**
     * set the "on demand" flag in this object
     */
    public void setOnDemand(Boolean onDemand) {
        values_[ON_DEMAND_ONLY] = onDemand;
    }
    public void setPathName(String pathName) {
        values_[PATHNAME] = pathName;
    }
    public void setRobotNumber(Integer robotNumber) {
        values_[ROBOT_NUMBER] = robotNumber;
    }
    public void setRobotTypeOrdinal(Integer robotOrdinal) {
        values_[ROBOT_TYPE] = robotOrdinal;
    }
    /**
     * Lists the label first, then every other property in key order, each on its own tab-indented
     * line, and the master server last.
     */
    public String toString() {
        String equal = ":  ";
        String sep = "\n\t";
        StringBuffer toStr = new StringBuffer(sep);
        toStr.append(PROPERTY_NAMES[SU_LABEL]).append(equal);
        toStr.append(values_[SU_LABEL]).append(sep);
        for (int jx = 0; jx < PROPERTY_NAMES.length; jx += 1) {
            if (jx != SU_LABEL) {
                Object val = values_[jx];
                if (val == "") {
                    val = "\"\"";
                }
                else if (val == null) {
                    val = "null";
                }
                else if (val.equals(StorageUnitConstants.INFINITY_L)) {
                    val = "INFINITY";
                }
                else if (jx == SU_TYPE) {
                    val = ((StorageUnitType) val).getDisplayName();
                }
                else if (jx == ROBOT_TYPE) {
                    val = getRobotTypeDisplayName(false);
                }
                else if (jx == DENSITY) {
                    val = getDensityTypeDisplayName(false);
                }
                toStr.append(PROPERTY_NAMES[jx]).append(equal);
                toStr.append(val).append(sep);
            }
        }
        toStr.append("MASTER_SERVER").append(equal);
        toStr.append(masterServerName_).append(sep);
        return toStr.toString();
    }
    /**
     * convert string to Boolean
     */
    private static Boolean parseBoolean(String tok, boolean defVal) {
        Boolean rtnVal;
        if (tok.trim().equals("0")) {
            rtnVal = new Boolean(false);
        }
        else if (tok.trim().equals("1")) {
            rtnVal = new Boolean(true);
        }
        else {
            rtnVal = new Boolean(defVal);
        }
        return rtnVal;
    }
    /**
     * convert string to Integer, if can't, w/o defaultVal, return null
     */
    private static Integer parseInteger(String tok, int pkiForErr) {
        Integer rtnVal = null;
        try {
            rtnVal = new Integer(tok);
        }
        catch (NumberFormatException nfe) {
            sErrorPrint("parseInteger(): ERROR - Invalid token; "
                    + "propertyKey = " + pkiForErr + ", token = " + tok
                    + ", returning null");
            nfe.printStackTrace(Debug.out);
        }
        return rtnVal;
    }
    /**
     * convert string to Integer, if can't, return defaultVal
     */
    private static Integer parseInteger(String tok, int pkiForErr,
            int defaultVal) {
        Integer rtnVal = null;
        try {
            rtnVal = new Integer(tok);
        }
        catch (NumberFormatException nfe) {
            sErrorPrint("parseInteger(): ERROR - Invalid token; "
                    + "propertyKey = " + pkiForErr + ", token = " + tok
                    + ", returning " + defaultVal);
            nfe.printStackTrace(Debug.out);
            rtnVal = new Integer(defaultVal);
        }
        return rtnVal;
    }
    /**
     * return the input String unless it matches the specific "null" string
     * representation, in which case return null.
     */
    private static String parseStringToken(String tok) {
        if (tok.equals("*NULL*")) {
            return null;
        }
        return tok;
    }
    /**
     * Static counterpart of the instance error print, so the static parse helpers can log errors
     * under the same header.
     */
    private static void sErrorPrint(String outLine) {
        Debug.println(-1, STATIC_DEBUG_HEADER + outLine, true);
    }
    /**
     * An instance method because it reads the StorageUnitType at values_[SU_TYPE]; the parsing
     * constructor stores the type before the first call. When SUChangerModel allows infinity for
     * this key and type, the exact token "1048576" maps to INFINITY_L; any other token is parsed
     * as a plain number.
     */
    private Long parseLong(String tok, int pki) {
        Long rtnVal = null;
        try {
            if (SUChangerModel.isInfinityValid(pki,
                    (StorageUnitType) values_[SU_TYPE])
                    && tok != null && tok.equals("1048576")) {
                rtnVal = StorageUnitConstants.INFINITY_L;
            }
            else
                rtnVal = new Long(tok);
        }
        catch (NumberFormatException nfe) {
            sErrorPrint("parseLong(): ERROR - Invalid token: " + tok);
            nfe.printStackTrace(Debug.out);
            if (pki == MAX_MPX) {
                long defVal = 1;
                rtnVal = new Long(defVal);
            }
            else if (pki == MAX_FRAG_SIZE) {
                int bitmask = 0x7FFFFFFF;
                long defVal = bitmask;
                if (((StorageUnitType) values_[SU_TYPE]).isDiskType()) {
                    defVal = 2000;
                }
                rtnVal = new Long(defVal);
            }
            else if (pki == MAX_CONC_JOBS || pki == MAX_CONC_DRIVES) {
                long defVal = 1;
                rtnVal = new Long(defVal);
            }
        }
        return rtnVal;
    }
    // 
    // Begin implementation of FilterObjectI interface..
    // 
    public String getKey() {
        return getLabel();
    }
    /**
     * The column index is a property key; it is bounds-checked first, so an invalid column throws
     * IllegalArgumentException before any branch runs.
     */
    public Object getTableDisplayValue(int col) {
        Object idObj = null;
        try {
            idObj = values_[col];
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {
            throw new IllegalArgumentException(
                    "invalid key for getPropertyValue method; propertyKey = "
                            + col);
        }
        if (col == ROBOT_TYPE) {
            return getRobotTypeDisplayName(false);
        }
        else if (col == ON_DEMAND_ONLY) {
            // A null on-demand flag gives null here, while getDisplayValue gives "" for the same
            // state.
            Boolean onDemand = getOnDemand();
            if (onDemand != null) {
                if (onDemand.booleanValue()) {
                    return vrts.LocalizedConstants.LB_Yes;
                }
                else {
                    return vrts.LocalizedConstants.LB_No;
                }
            }
            else {
                return null;
            }
        }
        else if (col == MAX_MPX || col == MAX_CONC_DRIVES || col == MAX_FRAG_SIZE) {
            return (Long) idObj;
        }
        else if (col == ROBOT_NUMBER) {
            return (Integer) idObj;
        }
        else if (col == DENSITY) {
            return getDensityTypeDisplayName(false);
        }
        else if (col == SU_TYPE) {
            // Type checks run in this order, and anything unmatched, including a unit with no type
            // at all, is labelled as disk staging.
            if (isMediaManagerType()) {
                return LocalizedConstants.LB_Media_Manager;
            }
            else if (isDiskType()) {
                return LocalizedConstants.LB_Disk;
            }
            else if (isNDMPType()) {
                return LocalizedConstants.LB_NDMP;
            }
            else if (isFastraxType()) {
                return LocalizedConstants.LB_Fastrax;
            }
            else { /* diskStaging */
                return LocalizedConstants.LB_Disk_Stage;
            }
        }
        return idObj;
    }
    // 
    // End implementation of FilterObjectI interface..
    // 
    public void setStorageDevice(String storageDevice) {
        storageDevice_ = storageDevice;
    }
    public Object getPropertyValue(String key) {
        return null;
    }
    public void setPropertyValue(int key, Object inObject) {
    }
    public ConfigTypeInf getType() {
        return null;
    }
    public Object getDisplayValue(int col) {
        return getDisplayValue(col, true);
    }
    /**
     * Null values show as "". Numeric keys holding INFINITY_L show as the localized "Unlimited"
     * label, and all other numbers fall through to toString. Any exception, such as a wrongly
     * typed value failing a cast, is printed to both the debug output and System.err, and the
     * method returns "" instead of propagating it.
     */
    public Object getDisplayValue(int col, boolean full) {
        try {
            if (getSUType() == null && Debug.doDebug(8))
                debugPrint("getDisplayValue(" + col + "," + full + "): "
                        + "WARNING - SU type is null, can't determine if"
                        + "property is applicable");
            Object idObj = getPropertyValue(col);
            if (idObj == null)
                return "";
            switch (col) {
            case SU_TYPE:
                if (full)
                    return ((StorageUnitType) idObj).getFullDisplayName();
                else
                    return ((StorageUnitType) idObj).getDisplayName();
            case ON_DEMAND_ONLY:
                if (((Boolean) idObj).booleanValue()) {
                    return vrts.LocalizedConstants.LB_Yes;
                }
                else {
                    return vrts.LocalizedConstants.LB_No;
                }
            case ROBOT_TYPE:
                return getRobotTypeDisplayName(full);
            case DENSITY:
                return getDensityTypeDisplayName(full);
            case MAX_MPX:
            case MAX_FRAG_SIZE:
            case MAX_CONC_DRIVES:
            case MAX_CONC_JOBS:
            case ROBOT_NUMBER: /* Robot Number */
                // Without a break, finite numbers fall through into the default case and are shown
                // as their decimal string.
                if (idObj != null && idObj.equals(StorageUnitConstants.INFINITY_L))
                    return vrts.LocalizedConstants.LB_Unlimited;
            default:
                return idObj.toString();
            }
        }
        catch (Throwable t) {
            t.printStackTrace(Debug.out);
            t.printStackTrace(System.err);
            return "";
        }
    }
    public String getPathName() {
        return (String) values_[PATHNAME];
    }
    /**
     * set the StorageUnitType
     */
    public void setSUType(StorageUnitType sut) {
        // Replaces the type without reparsing existing values, so properties stored under the old
        // type remain even if the new type does not treat them as applicable.
        if (Debug.doDebug(8))
            debugPrint("setSUType(): " + "new type = <"
                    + (sut == null ? "null" : sut.getDebugName()) + ">");
        values_[SU_TYPE] = sut;
    }
    /**
     * Returns -1 when no type is set; otherwise the type's own integer id.
     */
    public int getSUDataTypeID() {
        StorageUnitType sut = getSUType();
        if (sut != null)
            return sut.getIntID();
        else
            return -1;
    }
}
