/*
 * Models one robot entry for the device cache, filled either from a field array (the superclass
 * parses the common fields, this class reads the robot ones) or from one whitespace-token line
 * that starts with "ROBOT". Drives are attached with addDrive and other RobotInfo entries with
 * addRobotInfo. The "primary" display methods prefer this entry when it is configured, otherwise
 * the first configured entry in that list. The RobotType object is looked up through the
 * HostAttrPortal in the field-array constructor, or on the first getRobotType call if it is still
 * null.
 */
package vrts.nbu.admin.icache;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.PropertyChangeHistory;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.SCSIInfo;

public final class RobotInfo
    extends GlobalDeviceInfo
    implements VMConstants, MMLocalizedConstants {
    /**
     * Property indexes run from 0 to 7, and NUM_PROPERTIES is one past the highest, so it can size
     * arrays indexed by them.
     */
    public static final int PROPERTY_ROBOT_NUMBER = 0;
    public static final int PROPERTY_ROBOT_TYPE = 1;
    public static final int PROPERTY_DEVICE_HOST = 2;
    public static final int PROPERTY_ROBOT_CONTROL_HOST = 3;
    public static final int PROPERTY_NUM_DRIVES = 4;
    public static final int PROPERTY_PATH = 5;
    public static final int PROPERTY_VOL_DB_HOST = 6;
    public static final int PROPERTY_ENABLED = 7;
    public static final int NUM_PROPERTIES = 8;
    private static final int DEVSTATUS_PART_CONFIGURED = 1;
    private HostAttrPortal hostAttrPortal_;
    /**
     * Keeps the same value that setControlHostname and setControlRemote pass to the superclass
     * robot control hostname.
     */
    private String controlHost_ = "";
    /**
     * Volume database host read from token 4 of the "ROBOT" line; getRobotInfoVolumeDatabaseHost
     * checks it against the superclass value.
     */
    private String robotInfoVmdbHostname_ = "";
    private String apath_ = "";
    /**
     * The four SCSI coordinates use -1 for unset; setControlRemote puts them back to -1 when a
     * control host is given.
     */
    private int port_ = -1;
    private int bus_ = -1;
    private int target_ = -1;
    private int lun_ = -1;
    private String robotInfoInquiryString_ = "";
    /**
     * Drives in the order they were added; removeDrive matches by identity.
     */
    private Vector driveInfoVector_ = new Vector(10);
    /**
     * Only getInquiryDisplayName assigns this, on the first call that finds it blank, so a later
     * inquiry string change is not reflected.
     */
    private String inquiryDisplayName_ = "";
    private RobotType robotType_ = null;
    /**
     * Highest robot drive number passed to addDrive; removeDrive does not lower it.
     */
    private int maxDriveNumber_ = 0;
    private int numMailSlots_ = 0;
    private int numSlots_ = 0;
    private PropertyChangeHistory changeHistory_ = new PropertyChangeHistory();
    private int numDriveSlots_ = 0;
    /**
     * Matches the six tokens, indexes 0 to 5, that initialize requires, and the 6 that its error
     * message reports.
     */
    private static final int NUM_VMOPRCMD_TOKENS = 6;
    public static final String INITIAL_VMINITLISTS_TOKEN = "ROBOT";
    /**
     * Other RobotInfo entries grouped with this one; the primary-name methods and
     * isRobotConfigured scan them in insertion order.
     */
    Vector robotInfoVector_ = new Vector(10);

    public RobotInfo()
    {
    }

    public RobotInfo(HostAttrPortal portal, String fields[])
    {
        super(fields);
        hostAttrPortal_ = portal;
    }

    /**
     * Field layout used here: 1 and 7 hold the robot number (only 7 is kept, and a mismatch is
     * logged at debug level 8), 3 the path, 4 the "port~bus~target~lun" string, 9 and 10 the robot
     * type codes, and 11, 12 and 13 the slot, drive slot and mail slot counts. If the portal
     * lookup fails, robotType_ stays null and getRobotType tries again later with its two-argument
     * lookup.
     */
    public RobotInfo(HostAttrPortal portal, String fields[], String superField, String typeQualifier)
    {
        super(fields, superField);
        hostAttrPortal_ = portal;
        robotNumberString_ = fields[7];
        if(!fields[7].equals(fields[1]) && Debug.doDebug(8))
            debugPrint((new StringBuffer("<init>: ERROR - the robot number is not the same in both places where it appears:  Field #1=")).append(fields[1]).append(" != ").append(" Field #").append(7).append("=").append(fields[7]).toString());
        apath_ = dashToEmptyString(fields[3]);
        numMailSlots_ = parseInt(fields[13], 1);
        numSlots_ = parseInt(fields[11], 1);
        numDriveSlots_ = parseInt(fields[12], 1);
        // parseNTcoord returns a four-element array, so indexes 0 to 3 always exist; a part that
        // is missing or not numeric stays 0.
        int coords[] = parseNTcoord(fields[4]);
        setSCSIport(coords[0]);
        setSCSIbus(coords[1]);
        setSCSItarget(coords[2]);
        setSCSIlun(coords[3]);
        int robotTypeCode = -1;
        // Partly configured devices fall back to the alternate type field when the primary one is the default
        if(getConfigStatus() == 1)
        {
            // When the code from field 9 is 4, a field 10 value other than -1 replaces it. For
            // example, fields 9="4" and 10="8" give 8, while fields 9="4" and 10="-" keep 4 if
            // parseInt yields -1 for "-".
            robotTypeCode = parseInt(fields[9], 4);
            if(robotTypeCode == 4)
            {
                int alternateCode = parseInt(fields[10], -1);
                if(alternateCode != -1)
                    robotTypeCode = alternateCode;
            }
        } else
        {
            robotTypeCode = parseInt(fields[9], -1);
        }
        // A code of -1 skips the lookup entirely, leaving both robotTypeIdentifier_ and robotType_
        // as they were.
        if(robotTypeCode != -1)
            try
            {
                robotTypeIdentifier_ = RobotType.getCommandIdentifier(robotTypeCode);
                robotType_ = portal.getRobotType(getDeviceHostname(), typeQualifier, robotTypeIdentifier_);
            }
            catch(PortalException portalexception)
            {
                if(Debug.doDebug(16))
                    portalexception.printStackTrace(Debug.out);
                debugPrint((new StringBuffer("<init>: WARNING - could not get robot type for this host - ")).append(portalexception.getMessage()).toString());
            }
        if(Debug.doDebug(8))
            debugPrint((new StringBuffer("<init>: this: ")).append(toString(true)).toString());
    }

    /**
     * Builds a placeholder that has only a number, host and type identifier; infoComplete_ is
     * false, and robotType_ is resolved later by getRobotType.
     */
    public RobotInfo(HostAttrPortal portal, String robotNumber, String deviceHost, String robotTypeIdentifier)
    {
        hostAttrPortal_ = portal;
        robotNumberString_ = robotNumber;
        setDeviceHostname(deviceHost);
        robotTypeIdentifier_ = robotTypeIdentifier;
        infoComplete_ = false;
    }

    public RobotInfo(HostAttrPortal portal, String deviceHost, String cmdlineOutput)
    {
        hostAttrPortal_ = portal;
        // initialize runs before setDeviceHostname, so the given deviceHost is set last, after the
        // token line has been parsed.
        initialize(cmdlineOutput);
        setDeviceHostname(deviceHost);
    }

    /**
     * Token layout: 0 must be "ROBOT", 1 the robot number, 2 the type identifier, 3 the control
     * host, 4 the volume database host and 5 the path, each passed through dashToEmptyString.
     * Tokens 6 to 9 are read only when there are at least 10 tokens, and token 10 only when there
     * are 11. For example, "ROBOT 0 tld - - /dev/x 0 0 3 0" gives port 0, bus 0, target 3 and lun
     * 0, and no inquiry string.
     */
    public synchronized void initialize(String cmdlineOutput)
    {
        // A null or untokenizable line, or a wrong first token, returns early and leaves
        // infoComplete_ unchanged; fewer than six tokens is only logged, and execution continues
        // to set infoComplete_.
        if(cmdlineOutput == null)
        {
            errorPrint("CONSTRUCTOR ERROR - null cmdline_output string ");
            return;
        }
        String tokens[] = tokenize(cmdlineOutput);
        if(tokens == null)
        {
            errorPrint("CONSTRUCTOR ERROR - cmdline_output does not tokenize.  WARNING - fields not initialized.");
            return;
        }
        try
        {
            if(!tokens[0].equals("ROBOT"))
            {
                errorPrint("CONSTRUCTOR ERROR - output string does not begin with expected initial token `ROBOT'");
                return;
            }
            robotNumberString_ = dashToEmptyString(tokens[1]);
            robotTypeIdentifier_ = dashToEmptyString(tokens[2]);
            // Goes through setControlHostname so the superclass control hostname and controlHost_
            // stay equal.
            setControlHostname(dashToEmptyString(tokens[3]));
            robotInfoVmdbHostname_ = dashToEmptyString(tokens[4]);
            apath_ = dashToEmptyString(tokens[5]);
        }
        catch(ArrayIndexOutOfBoundsException arrayindexoutofboundsexception)
        {
            arrayindexoutofboundsexception.printStackTrace(Debug.out);
            errorPrint((new StringBuffer("CONSTRUCTOR ERROR - cmdline_output  does not have expected number of tokens.  #tokens=")).append(tokens.length).append(" #expected=").append(6).append(" cmdline_output=").append(cmdlineOutput).toString());
        }
        if(10 <= tokens.length)
            try
            {
                port_ = parseInt(tokens[6], -1);
                bus_ = parseInt(tokens[7], -1);
                target_ = parseInt(tokens[8], -1);
                lun_ = parseInt(tokens[9], -1);
            }
            catch(ArrayIndexOutOfBoundsException arrayindexoutofboundsexception1)
            {
                arrayindexoutofboundsexception1.printStackTrace(Debug.out);
                errorPrint((new StringBuffer("CONSTRUCTOR ERROR - Unable to parse SCSI values. #tokens: ")).append(tokens.length).append(" cmdline output: ").append(cmdlineOutput).toString());
            }
        if(11 <= tokens.length)
            try
            {
                robotInfoInquiryString_ = parseString(tokens[10]);
            }
            catch(ArrayIndexOutOfBoundsException arrayindexoutofboundsexception2)
            {
                arrayindexoutofboundsexception2.printStackTrace(Debug.out);
                errorPrint((new StringBuffer("CONSTRUCTOR ERROR - Unable to parse inquiry string. #tokens: ")).append(tokens.length).append(" cmdline output: ").append(cmdlineOutput).toString());
            }
        infoComplete_ = true;
    }

    public PropertyChangeHistory getChangeHistory()
    {
        return changeHistory_;
    }

    public void setControlHostname(String hostname)
    {
        super.setRobotControlHostname(hostname);
        controlHost_ = hostname;
    }

    /**
     * Unlike setControlHostname, a non-blank host also sets apath_ to null and every SCSI
     * coordinate to -1; a blank or null host leaves them untouched.
     */
    public void setControlRemote(String hostname)
    {
        super.setRobotControlHostname(hostname);
        controlHost_ = hostname;
        if(!Util.isBlank(controlHost_))
        {
            apath_ = null;
            bus_ = -1;
            target_ = -1;
            port_ = -1;
            lun_ = -1;
        }
    }

    /**
     * Compares the two hosts only when both are non-blank; a mismatch is logged, and the local
     * value is returned either way.
     */
    public String getRobotInfoVolumeDatabaseHost()
    {
        String globalVmdbHost = super.getVolumeDatabaseHost();
        if(!Util.isBlank(globalVmdbHost) && !Util.isBlank(robotInfoVmdbHostname_))
            if(!HostnameValidator.isSameHost(globalVmdbHost, robotInfoVmdbHostname_))
                errorPrint((new StringBuffer("getRobotInfoVolumeDatabaseHost(): ERROR - the global DB vmdb host is not the same as the vminitlists vmdb host; global: ")).append(globalVmdbHost).append(", vminitlists: ").append(robotInfoVmdbHostname_).toString());
        return robotInfoVmdbHostname_;
    }

    public void setRobotPath(String path)
    {
        apath_ = path;
    }

    public String getRobotPath()
    {
        return apath_;
    }

    public void setSCSIport(int port)
    {
        port_ = port;
    }

    public int getSCSIport()
    {
        return port_;
    }

    public void setSCSItarget(int target)
    {
        target_ = target;
    }

    public int getSCSItarget()
    {
        return target_;
    }

    public void setSCSIlun(int lun)
    {
        lun_ = lun;
    }

    public int getSCSIlun()
    {
        return lun_;
    }

    public void setSCSIbus(int bus)
    {
        bus_ = bus;
    }

    public int getSCSIbus()
    {
        return bus_;
    }

    /**
     * Combines the superclass inquiry string with this object's SCSI coordinates;
     * robotInfoInquiryString_ is not used here.
     */
    public SCSIInfo getSCSIInfo()
    {
        return new SCSIInfo(getInquiryString(), getSerialNumber(), getWorldWideName(), getScsiVersion(), port_, bus_, target_, lun_);
    }

    /**
     * Same check as getRobotInfoVolumeDatabaseHost, but with exact, case-sensitive string equality
     * instead of a host comparison.
     */
    public String getRobotInfoInquiryString()
    {
        String globalInquiryString = super.getInquiryString();
        if(!Util.isBlank(globalInquiryString) && !Util.isBlank(robotInfoInquiryString_))
            if(!globalInquiryString.equals(robotInfoInquiryString_))
                errorPrint((new StringBuffer("getRobotInfoInquiryString(): ERROR - the global DB inquriy string is not the same as the vminitlists inquiry string; global: ")).append(globalInquiryString).append(", vminitlists: ").append(robotInfoInquiryString_).toString());
        return robotInfoInquiryString_;
    }

    public void setRobotInfoInquiryString(String inquiryString)
    {
        robotInfoInquiryString_ = inquiryString;
    }

    /**
     * A blank control hostname means the robot is controlled from its own device host.
     */
    public boolean isControlledLocally()
    {
        if(Util.isBlank(getRobotControlHostname()))
            return true;
        return false;
    }

    public boolean isSerialized()
    {
        // Returns false only when every bit of 0x4000 is set in the unusable flag; isSet requires
        // the whole mask.
        if(isSet(getUnusableFlag(), 0x4000))
            return false;
        return true;
    }

    /**
     * Resolves robotType_ lazily; a failed lookup is logged, null is returned, and the next call
     * tries again.
     */
    public RobotType getRobotType()
    {
        if(robotType_ == null)
            try
            {
                robotType_ = hostAttrPortal_.getRobotType(getDeviceHostname(), robotTypeIdentifier_);
            }
            catch(PortalException portalexception)
            {
                debugPrint((new StringBuffer("<init>: WARNING - could not set robot type for this host - ")).append(portalexception.getMessage()).toString());
            }
        return robotType_;
    }

    public String getRobotTypeDisplayName()
    {
        return RobotType.getDisplayName(robotTypeIdentifier_);
    }

    /**
     * Checks this entry first, then the grouped entries in insertion order, and falls back to this
     * entry even when it is not configured.
     */
    public String getPrimaryRobotTypeDisplayName()
    {
        if(isConfigured())
            return getRobotTypeDisplayName();
        RobotInfo robotInfos[] = getRobotInfoList();
        for(int i = 0; i < robotInfos.length; i++)
            if(robotInfos[i].isConfigured())
                return robotInfos[i].getRobotTypeDisplayName();

        return getRobotTypeDisplayName();
    }

    public String getFullRobotTypeDisplayName()
    {
        return RobotType.getFullDisplayName(robotTypeIdentifier_);
    }

    /**
     * Uses the type identifier unchanged, for example "tld(0)"; equals, getKey and
     * getStorageUnitNames build on this through getPrimaryViewDisplayName.
     */
    public String getViewDisplayName()
    {
        StringBuffer stringbuffer = new StringBuffer(30);
        stringbuffer.append(robotTypeIdentifier_);
        stringbuffer.append("(");
        stringbuffer.append(robotNumberString_);
        stringbuffer.append(")");
        return stringbuffer.toString();
    }

    /**
     * Returns true if this entry or any grouped entry is configured; with no grouped entries it is
     * just isConfigured().
     */
    public boolean isRobotConfigured()
    {
        if(isConfigured())
            return true;
        RobotInfo robotInfos[] = getRobotInfoList();
        for(int i = 0; i < robotInfos.length; i++)
            if(robotInfos[i].isConfigured())
                return true;

        return false;
    }

    public String getPrimaryViewDisplayName()
    {
        if(isConfigured())
            return getViewDisplayName();
        RobotInfo robotInfos[] = getRobotInfoList();
        for(int i = 0; i < robotInfos.length; i++)
            if(robotInfos[i].isConfigured())
                return robotInfos[i].getViewDisplayName();

        return getViewDisplayName();
    }

    /**
     * Upper-cases the identifier and appends the robot host when it is non-blank, for example
     * "TLD(0) - hostA"; a null identifier becomes empty.
     */
    public String getDisplayName()
    {
        StringBuffer stringbuffer = new StringBuffer(30);
        stringbuffer.append(Util.nullToEmptyString(robotTypeIdentifier_).toUpperCase());
        stringbuffer.append("(");
        stringbuffer.append(robotNumberString_);
        stringbuffer.append(")");
        String robotHostDisplayName = getRobotHostDisplayName();
        if(!Util.isBlank(robotHostDisplayName))
        {
            stringbuffer.append(" - ");
            stringbuffer.append(robotHostDisplayName);
        }
        return stringbuffer.toString();
    }

    /**
     * Fills FMT_robot_display_name1 with the collapsed inquiry string and the robot number; the
     * result is cached, so formatting happens once.
     */
    public String getInquiryDisplayName()
    {
        if(Util.isBlank(inquiryDisplayName_))
        {
            String formatArgs[] = {
                collapseWhitespace(getInquiryString()), Util.nullToEmptyString(robotNumberString_)
            };
            inquiryDisplayName_ = Util.format(FMT_robot_display_name1, formatArgs);
        }
        return inquiryDisplayName_;
    }

    public String getRobotHost()
    {
        // Compares case-sensitively, so only the lower-case identifiers "acs" and "tlm" return the
        // literal "none"; every other type uses getRobotHostDisplayName.
        if(!getRobotTypeIdentifier().equals("acs") && !getRobotTypeIdentifier().equals("tlm"))
            return getRobotHostDisplayName();
        return "none";
    }

    /**
     * The NDMP robot flag takes priority and gives the device host. For tld, tl8 and tlh (any
     * case) a non-blank control host wins; every other case gives the device host, never null.
     */
    public String getRobotHostDisplayName()
    {
        if(hasNDMPRobotFlag())
            return Util.nullToEmptyString(getDeviceHostname());
        String robotTypeId = getRobotTypeIdentifier();
        if((robotTypeId.equalsIgnoreCase("tld") || robotTypeId.equalsIgnoreCase("tl8") || robotTypeId.equalsIgnoreCase("tlh")) && !Util.isBlank(getRobotControlHostname()))
            return Util.nullToEmptyString(getRobotControlHostname());
        else
            return Util.nullToEmptyString(getDeviceHostname());
    }

    /**
     * Sets robotType_ and robotTypeIdentifier_ together so they stay consistent; a null argument
     * is logged and changes neither.
     */
    public void setRobotType(RobotType robottype)
    {
        if(robottype == null)
        {
            errorPrint("setRobotType(): ERROR - null RobotType arg");
        } else
        {
            robotType_ = robottype;
            robotTypeIdentifier_ = robotType_.getIdentifier();
        }
    }

    public void addDrive(DriveInfo driveinfo)
    {
        // getDriveCount relies on maxDriveNumber_ growing here.
        driveInfoVector_.add(driveinfo);
        if(driveinfo.getRobotDriveNumber() > maxDriveNumber_)
            maxDriveNumber_ = driveinfo.getRobotDriveNumber();
    }

    /**
     * Removes only the first element that is the same object, because it tests == rather than
     * equals. When nothing matches, current is the last element checked, and that is what the
     * debug line shows.
     */
    public void removeDrive(DriveInfo driveinfo)
    {
        boolean doDebug = Debug.doDebug(8);
        boolean removed = false;
        DriveInfo current = null;
        if(driveinfo == null)
        {
            errorPrint("removeDrive(): ERROR - null driveInfo object");
            return;
        }
        if(doDebug)
            debugPrint((new StringBuffer("removeDrive(): drive: ")).append(driveinfo.getDisplayName()).toString());
        if(driveInfoVector_ != null)
        {
            int size = driveInfoVector_.size();
            for(int j = 0; j < size && !removed; j++)
            {
                current = (DriveInfo)driveInfoVector_.get(j);
                if(driveinfo == current)
                {
                    driveInfoVector_.remove(j);
                    removed = true;
                }
            }

        }
        if(doDebug)
            debugPrint((new StringBuffer("removeDrive(): drive removed = ")).append(removed).append(current == null ? "" : (new StringBuffer(", drive = ")).append(current).toString()).toString());
    }

    /**
     * Returns a new array each call, zero-length when there are no drives, so callers cannot
     * change the internal vector through it.
     */
    public DriveInfo[] getDriveInfo()
    {
        DriveInfo driveInfos[] = null;
        if(driveInfoVector_.size() < 1)
        {
            driveInfos = new DriveInfo[0];
        } else
        {
            driveInfos = new DriveInfo[driveInfoVector_.size()];
            driveInfoVector_.copyInto(driveInfos);
        }
        return driveInfos;
    }

    /**
     * Returns null when the robot type has no slot numbers or the slot is below 1. A drive whose
     * robot drive number exceeds numDriveSlots_ is still returned, with a warning:
     * numDriveSlots_=4 and a drive in slot 6 gives that drive. A missing slot above the count is
     * logged as an error.
     */
    public DriveInfo getDriveInfo(int slot)
    {
        if(!hasSlotNumbers())
            return null;
        if(slot < 1)
        {
            errorPrint((new StringBuffer("getDriveInfo(int): ERROR - invalid slot#: ")).append(slot).toString());
            return null;
        }
        for(Enumeration enumeration = driveInfoVector_.elements(); enumeration.hasMoreElements();)
        {
            DriveInfo driveinfo = (DriveInfo)enumeration.nextElement();
            if(driveinfo.getRobotDriveNumber() == slot)
            {
                if(Debug.doDebug(8))
                    debugPrint((new StringBuffer("getDriveInfo(): drive found in slot ")).append(slot).append(": ").append(driveinfo.getDeviceName()).toString());
                if(slot > numDriveSlots_)
                    debugPrint((new StringBuffer("getDriveInfo(int): WARNING - slot#(")).append(slot).append(") > #drive slots(").append(numDriveSlots_).append(")").toString());
                return driveinfo;
            }
        }

        if(slot > numDriveSlots_)
            errorPrint((new StringBuffer("getDriveInfo(int): ERROR - invalid slot #: ")).append(slot).append(", #drive slots = ").append(numDriveSlots_).toString());
        else
        if(Debug.doDebug(8))
            debugPrint((new StringBuffer("getDriveInfo(): no drive in slot ")).append(slot).toString());
        return null;
    }

    /**
     * Puts each drive, then its hosted drives right after it if it is multihosted, so one drive
     * shared by two hosts adds three entries.
     */
    public DriveInfo[] getExpandedDriveInfo()
    {
        Vector vector = new Vector(10);
        DriveInfo driveInfos[] = null;
        if(driveInfoVector_.size() < 1)
        {
            driveInfos = new DriveInfo[0];
        } else
        {
            for(int i = 0; i < driveInfoVector_.size(); i++)
            {
                DriveInfo driveinfo = (DriveInfo)driveInfoVector_.elementAt(i);
                vector.add(driveinfo);
                if(driveinfo.isMultihosted())
                {
                    DriveInfo hostedDrives[] = driveinfo.getDriveInfoList();
                    for(int k = 0; k < hostedDrives.length; k++)
                        vector.add(hostedDrives[k]);

                }
            }

            driveInfos = new DriveInfo[vector.size()];
            vector.copyInto(driveInfos);
        }
        return driveInfos;
    }

    /**
     * Returns the larger of the drive count and the highest drive number: drives numbered 1 and 5
     * give 5, and the count stays 5 after drive 5 is removed.
     */
    public int getDriveCount()
    {
        if(driveInfoVector_.size() > maxDriveNumber_)
            return driveInfoVector_.size();
        return maxDriveNumber_;
    }

    public int getNumDriveSlots()
    {
        return numDriveSlots_;
    }

    /**
     * Takes a BaseInfo rather than an Object, so it overloads Object.equals instead of overriding
     * it. It casts the argument to RobotInfo, and two entries match when their primary view names
     * are equal and their volume database hosts are the same host.
     */
    public boolean equals(BaseInfo baseinfo)
    {
        if(getPrimaryViewDisplayName().equals(((RobotInfo)baseinfo).getPrimaryViewDisplayName()) && HostnameValidator.isSameHost(getVolumeDatabaseHost(), ((RobotInfo)baseinfo).getVolumeDatabaseHost()))
            return true;
        return false;
    }

    public boolean hasSlotNumbers()
    {
        return RobotType.hasSlotNumbers(robotTypeIdentifier_);
    }

    public String toString()
    {
        return toString(false);
    }

    /**
     * The short form adds only the robot type and the drive count to the superclass text; the
     * verbose form lists every robot field.
     */
    public String toString(boolean verbose)
    {
        StringBuffer stringbuffer = new StringBuffer(400);
        String superString = super.toString(verbose);
        if(!verbose)
        {
            stringbuffer.append(superString);
            stringbuffer.append("\n\t robotType_ = ");
            stringbuffer.append(robotType_);
            stringbuffer.append("\n\t drive count = ");
            stringbuffer.append(getDriveCount());
        } else
        {
            stringbuffer.append(superString);
            stringbuffer.append("\n\t controlHost_ = ");
            stringbuffer.append(controlHost_);
            stringbuffer.append("\n\t apath_ = ");
            stringbuffer.append(apath_);
            stringbuffer.append("\n\t port_ = ");
            stringbuffer.append(port_);
            stringbuffer.append("\n\t bus_ = ");
            stringbuffer.append(bus_);
            stringbuffer.append("\n\t target_ = ");
            stringbuffer.append(target_);
            stringbuffer.append("\n\t lun_ = ");
            stringbuffer.append(lun_);
            stringbuffer.append("\n\t driveInfoVector_ = ");
            stringbuffer.append(driveInfoVector_);
            stringbuffer.append("\n\t inquiryDisplayName_ = ");
            stringbuffer.append(inquiryDisplayName_);
            stringbuffer.append("\n\t robotType_ = ");
            stringbuffer.append(robotType_);
            stringbuffer.append("\n\t maxDriveNumber_ = ");
            stringbuffer.append(maxDriveNumber_);
            stringbuffer.append("\n\t numMailSlots_ = ");
            stringbuffer.append(numMailSlots_);
            stringbuffer.append("\n\t numSlots_ = ");
            stringbuffer.append(numSlots_);
            stringbuffer.append("\n\t numDriveSlots_ = ");
            stringbuffer.append(numDriveSlots_);
            stringbuffer.append("\n\t robotInfoVmdbHostname_ = ");
            stringbuffer.append(robotInfoVmdbHostname_);
            stringbuffer.append("\n\t robotInfoInquiryString_ = ");
            stringbuffer.append(robotInfoInquiryString_);
        }
        return stringbuffer.toString();
    }

    public void addRobotInfo(RobotInfo robotinfo)
    {
        robotInfoVector_.add(robotinfo);
    }

    public RobotInfo[] getRobotInfoList()
    {
        RobotInfo robotInfos[] = null;
        if(robotInfoVector_.size() > 0)
        {
            robotInfos = new RobotInfo[robotInfoVector_.size()];
            robotInfoVector_.copyInto(robotInfos);
        } else
        {
            robotInfos = new RobotInfo[0];
        }
        return robotInfos;
    }

    /**
     * Collects the upper-cased drive type identifiers through VectorSorter.addSortedElement, then
     * prefixes each with the primary view name, for example "tld(0) - HCART". A robot with no
     * drives gives an empty array.
     */
    public String[] getStorageUnitNames()
    {
        String names[] = new String[0];
        Vector vector = new Vector();
        DriveInfo driveInfos[] = null;
        if(driveInfoVector_.size() < 1)
            return names;
        driveInfos = new DriveInfo[driveInfoVector_.size()];
        driveInfoVector_.copyInto(driveInfos);
        for(int i = 0; i < driveInfos.length; i++)
            VectorSorter.addSortedElement(vector, driveInfos[i].getDriveTypeIdentifier().toUpperCase(), true, false);

        names = new String[vector.size()];
        for(int j = 0; j < vector.size(); j++)
            names[j] = (new StringBuffer(String.valueOf(getPrimaryViewDisplayName()))).append(" - ").append(vector.get(j)).toString();

        return names;
    }

    // Parses a '~'-separated port~bus~target~lun coordinate.
    protected int[] parseNTcoord(String coordString)
    {
        // The input must have at most four "~" parts, because only NumberFormatException is caught
        // and a fifth part would index past the array. For example, "1~0~5~2" gives {1,0,5,2}.
        int coords[] = new int[4];
        StringTokenizer stringtokenizer = new StringTokenizer(coordString, "~");
        for(int i = 0; stringtokenizer.hasMoreElements(); i++)
            try
            {
                coords[i] = Integer.parseInt(stringtokenizer.nextToken());
            }
            catch(NumberFormatException numberformatexception)
            {
                numberformatexception.printStackTrace(Debug.out);
            }

        return coords;
    }

    /**
     * Widens the mask to long and requires all of its bits, not just any one, to be set.
     */
    private boolean isSet(long flags, int mask)
    {
        return (flags & (long)mask) == (long)mask;
    }

    /**
     * Concatenates the primary view name with the resolved address text of the volume database
     * host. Any exception, including a failed name lookup, makes the key null, so callers must
     * handle a null key.
     */
    public String getKey()
    {
        InetAddress inetaddress = null;
        String key = null;
        try
        {
            inetaddress = InetAddress.getByName(getVolumeDatabaseHost());
            key = (new StringBuffer(String.valueOf(getPrimaryViewDisplayName()))).append(inetaddress.getHostAddress()).toString();
        }
        catch(Exception exception)
        {
            return null;
        }
        return key;
    }
}
