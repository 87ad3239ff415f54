package vrts.nbu.admin.icache;

import java.awt.Component;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;
import vrts.nbu.admin.DensityType;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.StorageUnitConstants;

/**
 * The data behind the storage unit dialogs of one master server: the media servers to choose
 * from, the storage unit types, the storage devices of the chosen media server and the values
 * entered for the storage unit's properties (indexed by the StorageUnitConstants property keys
 * SU_LABEL ... STORAGE_DEVICE).
 * <p>
 * A storage device is a robot (or standalone drives) of the media server with one density,
 * shown as "ROBOT-TYPE(robot number) - density", or "NONE - density" for standalone drives;
 * the devices come from the global device database of the master server.
 */
public class SUChangerModel implements StorageUnitConstants {

    private static final String DEBUG_HEADER = "ICACHE.SUChangerModel-> ";

    private static final String FMT_No_storage_devices =
        ResourceTranslator.translateDefaultBundle("JnBicaFM0101",
            "No storage devices are configured on media server {0}.");
    private static final String FMT_Cannot_read_devices =
        ResourceTranslator.translateDefaultBundle("JnBicaFM0102",
            "The storage devices of media server {0} could not be read: {1}");

    private final ServerPortal serverPortal_;
    private final Frame frame_;

    /** Media servers to choose from (the master server first). */
    private final Vector mediaServers_ = new Vector();

    /** Display names of the valid storage unit types, by type number. */
    private String[] suTypeStrings_ = null;

    /** Display name of the chosen storage unit type. */
    private String suType_ = null;

    /** Media server whose devices are loaded, and its devices (null: none). */
    private String deviceHost_ = null;
    private String[] storageDevices_ = null;
    private String[] ndmpStorageDevices_ = null;
    private String[] fastraxStorageDevices_ = null;

    /** Values entered for the storage unit properties. */
    private final Object[] currentValues_ = new Object[NUM_SU_PROPERTIES];

    /** Messages about the current data (e.g. a media server without devices). */
    private final Vector userMessages_ = new Vector();

    private String mode_ = "new";
    private Component dialogParent_ = null;
    private ChangeListener currentListener_ = null;

    /**
     * @param serverPortal  portal of the master server
     * @param mediaServers  media servers to choose from
     * @param frame         frame for messages while no dialog is set
     */
    public SUChangerModel(ServerPortal serverPortal, String[] mediaServers, Frame frame) {
        serverPortal_ = serverPortal;
        frame_ = frame;
        String master = getMasterServerName();
        if (!Util.isBlank(master)) {
            mediaServers_.addElement(master);
        }
        if (mediaServers != null) {
            for (int i = 0; i < mediaServers.length; i++) {
                addServer(mediaServers[i]);
            }
        }
    }

    /**
     * Whether the value "infinity" (no limit) is allowed for the property with this key for
     * this storage unit type: only the maximum fragment size of types whose largest fragment
     * size is unlimited (the removable media types).
     */
    public static boolean isInfinityValid(int propertyKey, StorageUnitType suType) {
        return propertyKey == MAX_FRAG_SIZE && suType != null
            && INFINITY_L.equals(suType.getMaxAllowedMaxFragSize());
    }

    public String getMasterServerName() {
        return serverPortal_.getStorageUnitPortal().getMasterServerName();
    }

    /** "new", "change" or "copy": what the dialog using the model does. */
    public void setMode(String mode) {
        mode_ = mode;
    }

    /** Component that owns the model's message dialogs. */
    public void setDialogParent(Component parent) {
        dialogParent_ = parent;
    }

    /** Told (stateChanged) when the media server, and so the type and device lists, change. */
    public void setCurrentListener(ChangeListener listener) {
        currentListener_ = listener;
    }

    // ------------------------------------------------------------------ media servers

    public String[] getMediaServerChoices() {
        String[] choices = new String[mediaServers_.size()];
        mediaServers_.copyInto(choices);
        return choices;
    }

    /**
     * Adds a media server to the choices (if not there yet); with makeCurrent its devices are
     * loaded at once and it becomes the chosen server.
     */
    public void addNewMediaServer(String server, boolean makeCurrent) {
        if (Util.isBlank(server)) {
            return;
        }
        addServer(server.trim());
        if (makeCurrent) {
            processNewMediaServer(server.trim());
        }
    }

    private void addServer(String server) {
        if (Util.isBlank(server)) {
            return;
        }
        for (int i = 0; i < mediaServers_.size(); i++) {
            if (HostnameValidator.isSameHost(server, (String) mediaServers_.elementAt(i))) {
                return;
            }
        }
        mediaServers_.addElement(server);
    }

    /**
     * Makes the media server the chosen one: loads its storage devices and tells the current
     * listener. A failure to read the devices is shown to the user.
     */
    public void processNewMediaServer(String server) {
        int before = userMessages_.size();
        getStorageDeviceChoices(server);
        if (userMessages_.size() > before && storageDevices_ == null
                && ndmpStorageDevices_ == null && fastraxStorageDevices_ == null) {
            Component parent = (dialogParent_ != null) ? dialogParent_ : frame_;
            AttentionDialog.showMessageDialog(parent,
                (String) userMessages_.lastElement());
        }
        if (currentListener_ != null) {
            currentListener_.stateChanged(new ChangeEvent(this));
        }
    }

    // ------------------------------------------------------------------ storage unit types

    /**
     * Display names of the storage unit types the master server's global attributes allow
     * (StorageUnitType.getValidSUTypes), in type number order; none when they cannot be read.
     */
    public String[] getSUTypeStrings() {
        if (suTypeStrings_ == null) {
            Vector names = new Vector();
            StorageUnitType[] types = null;
            try {
                types = StorageUnitType.getValidSUTypes(serverPortal_.getGlobalAttrPortal()
                    .getGlobalAttributes(getMasterServerName()));
            } catch (PortalException e) {
                debugPrint("getSUTypeStrings(): " + e.getMessage());
            }
            if (types != null) {
                for (int i = 0; i < types.length; i++) {
                    if (types[i] != null) {
                        names.addElement(types[i].getDisplayName());
                    }
                }
            }
            suTypeStrings_ = new String[names.size()];
            names.copyInto(suTypeStrings_);
        }
        return suTypeStrings_;
    }

    public String getSUTypeStrings(int index) {
        return getSUTypeStrings()[index];
    }

    /** Display name of the chosen storage unit type (the first type when none was chosen). */
    public String getSUType() {
        if (suType_ == null && getSUTypeStrings().length > 0) {
            suType_ = getSUTypeStrings()[0];
        }
        return suType_;
    }

    public void setSUType(String suType) {
        suType_ = suType;
    }

    // ------------------------------------------------------------------ storage devices

    /**
     * Loads the storage devices of the media server from the global device database: one
     * entry per robot (or standalone) and density of the server's drives, NDMP and Fastrax
     * drives in lists of their own.
     *
     * @return the (media manager) storage devices, or null when the server has none
     */
    public String[] getStorageDeviceChoices(String server) {
        deviceHost_ = server;
        storageDevices_ = null;
        ndmpStorageDevices_ = null;
        fastraxStorageDevices_ = null;

        GlobalInfo globalInfo = null;
        ServerPacket packet = serverPortal_.getHostAgent().getGlobalInfo(false);
        if (packet != null && packet.getStatusCode() == 0 && packet.getObjects() != null
                && packet.getObjects().length > 0) {
            globalInfo = (GlobalInfo) packet.getObjects()[0];
        }
        if (globalInfo == null) {
            String reason = (packet == null || packet.getMessages() == null
                || packet.getMessages().length == 0) ? "" : packet.getMessages()[0];
            userMessages_.addElement(Util.format(FMT_Cannot_read_devices,
                new Object[] {server, reason}));
            return null;
        }

        Vector devices = new Vector();
        Vector ndmp = new Vector();
        Vector fastrax = new Vector();
        DriveInfo[] drives = globalInfo.getAllDriveInfo();
        for (int i = 0; drives != null && i < drives.length; i++) {
            DriveInfo drive = drives[i];
            if (drive == null || !HostnameValidator.isSameHost(server, drive.getDeviceHostname())) {
                continue;
            }
            String device = deviceString(drive.isRobotic() ? drive.getRobotTypeIdentifier() : null,
                drive.getRobotNumberString(), drive.getDriveTypeIdentifier());
            Vector list = drive.hasNDMPDriveFlag() ? ndmp : (drive.isFastrax() ? fastrax : devices);
            if (!list.contains(device)) {
                list.addElement(device);
            }
        }
        storageDevices_ = toArray(devices);
        ndmpStorageDevices_ = toArray(ndmp);
        fastraxStorageDevices_ = toArray(fastrax);
        if (storageDevices_ == null && ndmpStorageDevices_ == null
                && fastraxStorageDevices_ == null) {
            userMessages_.addElement(Util.format(FMT_No_storage_devices, server));
        }
        debugPrint("getStorageDeviceChoices(" + server + "): " + devices.size() + " devices, "
            + ndmp.size() + " NDMP, " + fastrax.size() + " Fastrax");
        return storageDevices_;
    }

    /** "ROBOT-TYPE(number) - density", or "NONE - density" without a robot type. */
    private static String deviceString(String robotTypeID, String robotNumber, String densityID) {
        String density = densityID;
        if (!Util.isBlank(densityID)) {
            int ordinal = DensityType.getOrdinal(densityID);
            if (ordinal >= 0 && !Util.isBlank(DensityType.getDisplayName(ordinal))) {
                density = DensityType.getDisplayName(ordinal);
            }
        }
        if (Util.isBlank(robotTypeID) || robotTypeID.equalsIgnoreCase("none")) {
            return "NONE - " + density;
        }
        String robot = RobotType.getDisplayName(robotTypeID);
        if (Util.isBlank(robot)) {
            robot = robotTypeID.toUpperCase();
        }
        return robot + "(" + Util.nullToEmptyString(robotNumber) + ") - " + density;
    }

    private static String[] toArray(Vector v) {
        if (v.size() == 0) {
            return null;
        }
        String[] a = new String[v.size()];
        v.copyInto(a);
        return a;
    }

    /** Media manager storage devices of the chosen media server; null when there are none. */
    public String[] getStorageDevices() {
        return storageDevices_;
    }

    /** NDMP storage devices of the chosen media server; null when there are none. */
    public String[] getNDMPStorageDevices() {
        return ndmpStorageDevices_;
    }

    /** Fastrax storage devices of the chosen media server; null when there are none. */
    public String[] getFastraxStorageDevices() {
        return fastraxStorageDevices_;
    }

    /**
     * Index in getStorageDevices() of the storage unit's device (its robot and density); -1
     * when the loaded devices do not hold it.
     */
    public int getCurrentStorageDevice(StorageUnitInfo sui) {
        if (storageDevices_ == null || sui == null) {
            return -1;
        }
        String density = sui.getDensityTypeDisplayName(false);
        String device;
        if (sui.isRobotic()) {
            String robot = sui.getRobotTypeDisplayName(false);
            Integer number = sui.getRobotNumber();
            device = robot + "(" + (number == null ? "" : number.toString()) + ") - " + density;
        } else {
            device = "NONE - " + density;
        }
        for (int i = 0; i < storageDevices_.length; i++) {
            if (storageDevices_[i].equalsIgnoreCase(device)) {
                return i;
            }
        }
        debugPrint("getCurrentStorageDevice(): " + device + " is not a device of " + deviceHost_);
        return -1;
    }

    // ------------------------------------------------------------------ property values

    public void setCurrentValue(int propertyKey, String value) {
        currentValues_[propertyKey] = value;
    }

    public void setCurrentValue(int propertyKey, int value) {
        currentValues_[propertyKey] = new Integer(value);
    }

    public void setCurrentValue(int propertyKey, boolean value) {
        currentValues_[propertyKey] = Boolean.valueOf(value);
    }

    /**
     * The smallest value allowed for a numeric property; null when it has no lower bound. The
     * maximum fragment size of disk types has a minimum; for the other types 0 means no limit.
     * The type is the one recorded (SU_TYPE) for the storage unit being checked.
     */
    public Integer getMinValue(int propertyKey) {
        switch (propertyKey) {
        case ROBOT_NUMBER:
        case MAX_CONC_JOBS:
            return new Integer(0);
        case MAX_CONC_DRIVES:
        case MAX_MPX:
            return new Integer(1);
        case MAX_FRAG_SIZE:
            String type = (String) currentValues_[SU_TYPE];
            if (type != null && (type.equalsIgnoreCase("disk")
                    || type.equalsIgnoreCase("disk staging"))) {
                return StorageUnitType.getMinAllowedMaxFragSize(MTypeDISK_I.intValue());
            }
            return new Integer(0);
        default:
            return null;
        }
    }

    /** Messages about the loaded data (media servers without devices, read errors). */
    public String[] getUserMessages() {
        String[] messages = new String[userMessages_.size()];
        userMessages_.copyInto(messages);
        userMessages_.removeAllElements();
        return messages;
    }

    private void debugPrint(String message) {
        Debug.println(8, DEBUG_HEADER + message, true);
    }
}
