/*
 * Checks the drive settings entered in a DriveDialog and turns them into one command-line string
 * that adds or updates a drive. It then passes that string to the device portal together with the
 * dialog's device host. addDrive and updateDrive both go through performDriveOperation. That
 * method rejects a null dialog or an unknown operation code, shows a wait cursor, calls
 * buildCommand and reports any IllegalArgumentException from it as an invalid-input message.
 * buildCommand validates fields in a fixed order and throws on the first problem, then appends the
 * flags for operation, names, type, paths, robot location, cleaning frequency and status.
 */
package vrts.nbu.admin.devicemgmt;

import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultLabelValidator;
import vrts.common.utilities.Util;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.ACSOptions;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.DevicePortal;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.PortalConstants;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

/** class DriveAction implements the actions required to add or update a drive. */
public abstract class DriveAction extends DeviceMgmtAction implements PortalConstants {
    
    protected DriveDialog driveDialog_         =  null;
    protected ServerPortal serverPortal_       =  null;
    /**
     * Queried in buildCommand for the device host's release number, which decides how tlh and tlm
     * robots are addressed.
     */
    protected HostAttrPortal hostAttrPortal_   =  null;
    /**
     * Receives each finished command string through performDriveAction.
     */
    protected DevicePortal devicePortal_       =  null;
    /**
     * Passed along with every drive action so the portal can notify this listener.
     */
    protected DeviceModelListener deviceModelListener_  =  null;
    
    /** Constructor does common dialog setup. */
    public DriveAction(DeviceMgmtInf inf, DeviceModelListener deviceModelListener, ServerPortal serverPortal) {
	super(inf, serverPortal);
        deviceModelListener_ = deviceModelListener;
        // Both portals are fetched once here and reused for every operation, so serverPortal must
        // not be null.
        hostAttrPortal_ = serverPortal.getHostAttrPortal();
        devicePortal_   = serverPortal.getDevicePortal();
        serverPortal_   = serverPortal;
    }
    
    /** Add drive */
    public int addDrive(DriveDialog dlg) {
	// NEW_DRIVE_OP is passed through unchanged: it selects "-add" in buildCommand and is also
	// handed to the device portal as the operation type.
	return performDriveOperation(dlg, NEW_DRIVE_OP);
    }
    
    /** Update drive */
    public int updateDrive(DriveDialog dlg) {
	// CHANGE_DRIVE_OP makes buildCommand emit "-update", require the current drive name, allow a
	// rename and send "-robtype none" when no robot is chosen.
	return performDriveOperation(dlg, CHANGE_DRIVE_OP);
    }
    
    /** Add or Update drive (type NEW_DRIVE_OP = add, CHANGE_DRIVE_OP = update). Calls the device
     * portal to perform the drive action, passing the command line.
     * Returns 0 on success, 1 on failure.
     */    
    protected int performDriveOperation(DriveDialog dlg, int type) {
        
        // A null dialog fails quietly with only a debug line, because there is no dialog to show a
        // cursor or message on.
        if(dlg == null) {
            debugPrint("performDriveOperation(): ERROR - null DriveDialog; aborting operation.");
            return 1;
        }
        
        // Only NEW_DRIVE_OP and CHANGE_DRIVE_OP are accepted; any other code fails here, before any
        // cursor change or command building.
        if(!(type == NEW_DRIVE_OP || type == CHANGE_DRIVE_OP)) {
            debugPrint("performDriveOperation(ArgumentSupplier, int type): ERROR -  Invalid operation type: " + type + " Aborting operation.");
            return 1;
        }
        
        // The wait cursor is turned on before the command is built, and both later return paths
        // turn it off again.
        dlg.setWaitCursor(true);
	
        String cmd = null;
	try { 
            cmd = buildCommand(dlg, type);
	} catch(IllegalArgumentException iae) {
            // Every validation failure in buildCommand surfaces here as one message dialog, using
            // the exception text, which is a localized error constant.
            displayMMErrorMessage(DeviceMgmtAction.DIALOG_TITLE_INVALID_INPUT, 0, iae.getMessage());
            dlg.setWaitCursor(false);
            return 1;
	}
        
        // The portal call's outcome is not inspected, so this method returns 0 whenever the call
        // returns.
        devicePortal_.performDriveAction(deviceModelListener_, dlg.getHostInfo().getHostname(), cmd, type);
        
        dlg.setWaitCursor(false);
        return 0;
    }
    
    
    /**
     * builds the command line string for the drive operation, using the
     * info supplied in the dialog.
     *
     * @param data  the dialog supplying the drive settings.
     * @param type  a flag indicating the operation type: add or update.
     * @return string - the fully assembled command line.
     * @throws IllegalArgumentException if there was not enough information supplied
     *                                  to construct the command line.
     */
    private String buildCommand(DriveDialog data, int type)
        throws IllegalArgumentException {
        
        // performDriveOperation already rejects a null dialog, so this branch is not reached from
        // there.
        if(data == null)
            return null;
        
        HostInfo hostInfo = null;
        String asciidriveName = null;
        String newAsciiName   = null;
        
        hostInfo = data.getHostInfo();
        // A device host is required for every operation, because its host type decides which name
        // fields the drive type needs.
        if(hostInfo == null || Util.isBlank(hostInfo.getHostname())) 
            throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_MISSING_DEVICE_HOST);
        
        DriveType driveType = data.getDriveType();
        if(driveType == null)
            throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_MISSING_DRIVETYPE);
        if(Util.isBlank(driveType.getIdentifier()))
            throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_INVALID_DRIVETYPE);
            
        // The current drive name is read for both operations, but only an update requires it.
        asciidriveName = data.getAsciiDriveName();
        DefaultLabelValidator labelValidator = new DefaultLabelValidator();    
        // For an update, a null new name means no rename, while a non-null blank one is rejected.
        // For example, null omits -newasciiname, but "  " throws the missing-name error.
        if(type == CHANGE_DRIVE_OP) {
            if (Util.isBlank(asciidriveName))
                throw new IllegalArgumentException(MMLocalizedConstants.ERRORMSG_MISSING_DRIVE_NAME);

            newAsciiName = data.getNewAsciiDriveName();
            if ((newAsciiName != null) && (Util.isBlank(newAsciiName))) {
                throw new IllegalArgumentException(MMLocalizedConstants.ERRORMSG_MISSING_DRIVE_NAME);
            }
        }

        // Every has...Name(hostType) check below uses this value, so the same drive type can need
        // different fields on different hosts.
        int hostType = hostInfo.getHostType();
        
        // Null becomes "" and the value is trimmed, so the blank test and the later append both
        // see the same cleaned value.
        String deviceName = Util.nullToEmptyString(data.getDeviceName()).trim();
        // The path is validated only when this drive type needs it on this host. The append
        // further down uses the same test, so only a checked value is sent.
        if(driveType.hasDriveName(hostType)) {
            String displayName = driveType.getDriveNameDisplayName(hostType);
            if(Util.isBlank(deviceName))
                throw new IllegalArgumentException(DeviceMgmtAction.getMissingInputMessage(displayName));
            if (DeviceMgmtAction.invalidPath(deviceName))
		throw new IllegalArgumentException(DeviceMgmtAction.getInvalidInputMessage(displayName));
        }
                
        String altDriveName = Util.nullToEmptyString(data.getAltDriveName()).trim();
        // Works like the drive-name check, but tests length after trimming instead of calling
        // isBlank.
        if(driveType.hasAltDriveName(hostType)) {
            String displayName = driveType.getAltDriveNameDisplayName(hostType);
            if(altDriveName.length() < 1)
                throw new IllegalArgumentException(DeviceMgmtAction.getMissingInputMessage(displayName));
            if (DeviceMgmtAction.invalidPath(altDriveName))
		throw new IllegalArgumentException(DeviceMgmtAction.getInvalidInputMessage(displayName));
        }
        
        String vhDriveName = Util.nullToEmptyString(data.getVHDriveName()).trim();
        // The VH name follows the same rule, with its own fixed error messages instead of ones
        // built from a display name.
        if(driveType.hasVHDriveName(hostType)) {
            if(vhDriveName.length() < 1)
                throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_MISSING_VH_DRIVE_NAME);
            if (DeviceMgmtAction.invalidPath(vhDriveName))
                throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_INVALID_VH_DRIVE_NAME);
        }
        
        // These values are read without checks here; each is validated or used only in the branch
        // that needs it.
        ACSOptions acsOptions  = data.getACSOptions();
        RobotInfo driveLoc     = data.getDriveLocation();
        Integer freq           = data.getCleaningFrequency();
        String robotDrvNumber  = data.getRobotDriveNumber();
        boolean driveStatus    = data.getDriveStatus();
        
        // The argument dump is built only at debug level 8, so normal runs do not pay for the
        // string building.
        if(Debug.doDebug(8)) {
            StringBuffer debugInfo = new StringBuffer(300);
            
            debugInfo.append("  ARGUMENTS:");
            debugInfo.append("NEWasciidriveName="); debugInfo.append(newAsciiName);
            debugInfo.append("   asciidriveName="); debugInfo.append(asciidriveName);
            debugInfo.append("            robot="); debugInfo.append(driveLoc);
            debugInfo.append(" robotDriveNumber="); debugInfo.append(robotDrvNumber);
            debugInfo.append("       acsOptions="); debugInfo.append(acsOptions);
            debugInfo.append("        driveType="); debugInfo.append(driveType);
            debugInfo.append("        driveName="); debugInfo.append(deviceName);
            debugInfo.append("     altDriveName="); debugInfo.append(altDriveName);
            debugInfo.append("      vhDriveName="); debugInfo.append(vhDriveName);
            debugInfo.append("     cleaningFreq="); debugInfo.append(freq);
            debugInfo.append("       hostInfo=");   debugInfo.append(hostInfo.getHostname());
            debugInfo.append("         hostType="); debugInfo.append(hostType);
            debugInfo.append("      driveStatus=");   debugInfo.append(driveStatus ? "UP" : "DOWN");
            
            debugPrint(debugInfo.toString());
        }
        
        StringBuffer command = new StringBuffer(400);

        command.append((type == NEW_DRIVE_OP) ? "-add" : "-update");

	command.append(" -drive ");

        // The label validator runs only on a name that is present, so an add with no name skips it
        // and emits no -asciiname.
        if (!Util.isBlank(asciidriveName)) {
            if (!labelValidator.isValid(asciidriveName)) {
                throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_INVALID_DRIVE_NAME);
            }
            command.append(" -asciiname ");
            command.append(asciidriveName);
        }
        // The new name gets the same label check before it is appended as -newasciiname.
        if (!Util.isBlank(newAsciiName)) {
            if (!labelValidator.isValid(newAsciiName)) {
                throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_INVALID_DRIVE_NAME);
            }
            command.append(" -newasciiname ");
            command.append(newAsciiName);
        }
        
        command.append(" -type ");
        command.append(driveType.getIdentifier());
        
        // Each optional name flag is guarded by the same predicate that validated it above.
        if(driveType.hasDriveName(hostType)) {
            command.append(" -name ");
            command.append(deviceName);
        }
        
        if(driveType.hasAltDriveName(hostType)) {
            command.append(" -altname ");
            command.append(altDriveName);
        }
        
        if(driveType.hasVHDriveName(hostType)) {
            command.append(" -vhname ");
            command.append(vhDriveName);
        }

        // ADD/MODIFY robot information
        String hostName = data.getHostInfo().getHostname();
        if(driveLoc != null) {
	    // The robot type identifier is compared case-insensitively below to choose how the drive
	    // is addressed inside the robot.
	    String robType = driveLoc.getRobotType().getIdentifier();
	    command.append(" -robot ");
	    command.append(driveLoc.getRobotNumber());
	    command.append(" -robtype ");
	    command.append(robType);
	
	    // If the release lookup fails, version stays 0 and tlh or tlm robots fall to the
	    // robot-drive-number branch. For example, a release of 450000 with tlh needs a vendor
	    // drive name, while a failed lookup needs -robdrnum instead.
	    int version = 0;
	    try {
                version = hostAttrPortal_.getReleaseNumber(hostName);
	    } catch(PortalException re) {
                debugPrint("Could not retrieve release number: ERROR - " + re.getMessage());
	    }

	    // ACS robots are addressed only through the four ACS option fields, appended as they are,
	    // and the separate robot drive number is not used.
	    if(robType.equalsIgnoreCase("acs")) {
                // acs robots are addressed by ACS/LSM/PANEL/drive
                command.append(" -ACS ");
                command.append(acsOptions.acs);
        
                command.append(" -LSM ");
                command.append(acsOptions.lsm);
        
                command.append(" -PANEL ");
                command.append(acsOptions.panel);
                command.append(" -robdrnum ");
                command.append(acsOptions.drive);
		
            }

	    else if(version >= 450000 && (robType.equalsIgnoreCase("tlh") || robType.equalsIgnoreCase("tlm"))) {
                // tlh/tlm robots on newer releases use the vendor drive name
                String vendorDriveName = data.getVendorDriveName();
                // A missing vendor name gets a different message for tlh and for tlm.
                if(Util.isBlank(vendorDriveName)) {
                    String errorMsg = null;
                    if(robType.equalsIgnoreCase("tlh"))
                        errorMsg = LocalizedConstants.ERRORMSG_INVALID_IBM_DEVICE_NAME;		    
                    else {
                        errorMsg = LocalizedConstants.ERRORMSG_INVALID_DAS_DRIVE_NAME;
                    }
                    throw new IllegalArgumentException(errorMsg);
                }
		//append the vendor drive name to the command
                command.append(" -VendorDrvName ");
                command.append(vendorDriveName);
		
	    }

	    else {
                // default - non-acs variant of one of the other robot types
                if(Util.isBlank(robotDrvNumber)) 
                    throw new IllegalArgumentException(LocalizedConstants.ERRORMSG_MISSING_ROBOT_DRIVE_NUMBER);
		
                // For every robot type except acs, and except tlh or tlm at release 450000 or
                // later, the robot drive number is required and sent as -robdrnum.
                command.append(" -robdrnum ");
                command.append(robotDrvNumber);
		
	    }
	
        }

        else {			//driveLoc not specified, specify "none" for the robtype
	    // With no robot chosen, an update sends "-robtype none" to clear the robot, while an add
	    // appends nothing.
	    if(type == CHANGE_DRIVE_OP) {
                command.append(" -robtype none ");
		
	    }

        }

        // A null frequency leaves -cleanfreq out entirely.
        if(freq != null) {
            command.append(" -cleanfreq ");
            command.append(freq);
        }

        // Drive status is sent for every host type except 11.
        if(hostType != 11) {
            command.append(" -drstatus ");
            command.append((driveStatus ? "UP" : "DOWN"));
        }
      
        // Example: an add with no ASCII name, type "dlt", a drive-type path "/dev/nst0", no
        // alternate or VH name, no robot, no frequency and status up gives "-add -drive  -type dlt
        // -name /dev/nst0 -drstatus UP".
        return command.toString();
    }

}
