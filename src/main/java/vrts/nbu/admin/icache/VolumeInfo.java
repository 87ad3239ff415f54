package vrts.nbu.admin.icache;

import java.util.Date;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.MediaType;

/**
 * One volume (piece of media) of a volume database, parsed from a line of the "vmquery -j"
 * listing.
 * <p>
 * The line holds 28 blank-separated fields; "-" stands for an empty field, "~" for a blank
 * inside a field, -1 for an unknown number and 0 for "no date". Dates are seconds since
 * 1970-01-01 UTC. The description is the last field and runs to the end of the line:
 * <pre>
 * VOLUME mediaID mediaType barcode partnerMediaID robotType robotNumber robotSlot sideFace
 *        robotHost volumeGroup volumePool statusOwner nMounts maxMounts cleaningCount
 *        created assigned firstMount lastMount expiration offsiteLocation offsiteSent
 *        offsiteReturn offsiteSlot offsiteSessionID vaultContainerID description...
 * </pre>
 * The media type is the command identifier (e.g. "hcart", "8mm_clean"); the robot type is
 * the robot's command identifier (e.g. "tld", "acs"), "none" or "-" for a standalone volume.
 */
public class VolumeInfo extends BaseInfo {

    /** First token of a volume line. */
    public static final String INITIAL_VMQUERY_TOKEN = "VOLUME";

    /** Number of fields of a volume line (the token included). */
    private static final int NUM_TOKENS = 28;

    private HostAttrPortal hostAttrPortal_ = null;

    /** Host of the volume database the volume comes from. */
    private String mediaManagerHostname_ = "";

    private String mediaID_ = "";
    private String mediaType_ = "";
    private String barcode_ = "";
    private String partnerMediaID_ = "";
    private String robotType_ = "";
    private String robotNumber_ = "";
    private String robotSlot_ = "";
    private String sideFace_ = "";
    private String robotHost_ = "";
    private String volumeGroup_ = "";
    private String volumePool_ = "";
    private String statusOwner_ = "";
    private Integer nMounts_ = null;
    private Integer maxMounts_ = null;
    private Integer cleaningCount_ = null;
    private Date dateCreated_ = null;
    private Date dateAssigned_ = null;
    private Date dateFirstMount_ = null;
    private Date dateLastMount_ = null;
    private Date dateExpiration_ = null;
    private String offsiteLocation_ = "";
    private Date dateOffsiteSent_ = null;
    private Date dateOffsiteReturn_ = null;
    private Integer offsiteSlot_ = null;
    private Integer offsiteSessionID_ = null;
    private String vaultContainerId_ = "";
    private String description_ = "";

    /** MediaType object of mediaType_, looked up on first use. */
    private MediaType mediaTypeObject_ = null;

    /** Whether the volume is checked in a volume table. */
    private boolean selected_ = false;

    /** An empty volume, to be filled with the setters. */
    public VolumeInfo() {
        super();
    }

    /**
     * A volume parsed from a "vmquery -j" line (see the class comment). A line that does not
     * start with VOLUME or is too short leaves the fields it does not reach empty.
     *
     * @param portal  gives the media and robot types of the hosts
     * @param line    the volume line
     */
    public VolumeInfo(HostAttrPortal portal, String line) {
        super();
        hostAttrPortal_ = portal;
        String[] t = BaseInfo.tokenize(line, NUM_TOKENS);
        if (t == null || !t[0].equals(INITIAL_VMQUERY_TOKEN)) {
            errorPrint("<init>: ERROR - not a volume line: [" + line + "]");
            return;
        }
        if (t.length < NUM_TOKENS - 1) {
            errorPrint("<init>: ERROR - only " + t.length + " fields in [" + line + "]");
        }
        mediaID_ = text(t, 1);
        mediaType_ = text(t, 2);
        barcode_ = text(t, 3);
        partnerMediaID_ = text(t, 4);
        robotType_ = text(t, 5);
        if (robotType_.equalsIgnoreCase("none")) {
            robotType_ = "";
        }
        robotNumber_ = number(t, 6);
        robotSlot_ = number(t, 7);
        sideFace_ = text(t, 8);
        robotHost_ = text(t, 9);
        volumeGroup_ = text(t, 10);
        volumePool_ = text(t, 11);
        statusOwner_ = text(t, 12);
        nMounts_ = integer(t, 13);
        maxMounts_ = integer(t, 14);
        cleaningCount_ = integer(t, 15);
        dateCreated_ = date(t, 16);
        dateAssigned_ = date(t, 17);
        dateFirstMount_ = date(t, 18);
        dateLastMount_ = date(t, 19);
        dateExpiration_ = date(t, 20);
        offsiteLocation_ = text(t, 21);
        dateOffsiteSent_ = date(t, 22);
        dateOffsiteReturn_ = date(t, 23);
        offsiteSlot_ = integer(t, 24);
        offsiteSessionID_ = integer(t, 25);
        vaultContainerId_ = text(t, 26);
        // The description may hold blanks: it is the rest of the line.
        description_ = (t.length > 27) ? BaseInfo.dashToEmptyString(t[27].trim()) : "";
    }

    // ------------------------------------------------------------------ parsing helpers

    private static String text(String[] t, int i) {
        return (i < t.length) ? BaseInfo.stripTilde(BaseInfo.dashToEmptyString(t[i])) : "";
    }

    /** A number field as text; "" for "-" or a negative value. */
    private static String number(String[] t, int i) {
        String s = text(t, i);
        return s.startsWith("-") ? "" : s;
    }

    private static Integer integer(String[] t, int i) {
        String s = number(t, i);
        if (s.length() == 0) {
            return null;
        }
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A date field (seconds since 1970); null for 0, "-" or a bad value. */
    private static Date date(String[] t, int i) {
        String s = text(t, i);
        if (s.length() == 0) {
            return null;
        }
        try {
            long seconds = Long.parseLong(s);
            return (seconds <= 0) ? null : new Date(seconds * 1000L);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer toInteger(String s) {
        if (Util.isBlank(s)) {
            return null;
        }
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ identity

    /** The media ID, which identifies the volume in its volume database. */
    public String getKey() {
        return mediaID_;
    }

    /** Volumes are equal when their media IDs are. */
    public boolean equals(Object o) {
        return (o instanceof VolumeInfo) && mediaID_.equals(((VolumeInfo) o).mediaID_);
    }

    public int hashCode() {
        return mediaID_.hashCode();
    }

    public String toString() {
        return mediaID_;
    }

    public boolean isSelected() {
        return selected_;
    }

    public void setSelected(boolean selected) {
        selected_ = selected;
    }

    /** Sets the host of the volume database the volume belongs to. */
    public void setMediaManagerHostname(String hostname) {
        mediaManagerHostname_ = Util.nullToEmptyString(hostname);
        mediaTypeObject_ = null;
    }

    // ------------------------------------------------------------------ media

    public String getMediaID() {
        return mediaID_;
    }

    public void setMediaID(String mediaID) {
        mediaID_ = Util.nullToEmptyString(mediaID);
    }

    public String getBarcode() {
        return barcode_;
    }

    public String getPartnerMediaID() {
        return partnerMediaID_;
    }

    public void setPartnerMediaID(String partnerMediaID) {
        partnerMediaID_ = Util.nullToEmptyString(partnerMediaID);
    }

    /** Sets the media type by identifier or display name. */
    public void setMediaType(String mediaType) {
        mediaType_ = Util.nullToEmptyString(mediaType);
        mediaTypeObject_ = null;
    }

    /** The command identifier of the media type (e.g. "hcart"). */
    public String getMediaTypeIdentifier() {
        String id = MediaType.getIdentifier(mediaType_);
        return (id == null) ? mediaType_ : id;
    }

    /** The display name of the media type (e.g. "HCART"). */
    public String getMediaTypeName() {
        int ordinal = MediaType.getOrdinal(mediaType_);
        if (ordinal < 0) {
            return mediaType_;
        }
        String name = MediaType.getDisplayName(ordinal);
        return Util.isBlank(name) ? mediaType_ : name;
    }

    /**
     * The media type object, as the volume database host knows it; null when it cannot be
     * found (no host attribute portal, unknown type or host).
     */
    public MediaType getMediaType() {
        if (mediaTypeObject_ == null && hostAttrPortal_ != null && mediaType_.length() > 0) {
            String host = Util.isBlank(mediaManagerHostname_) ? robotHost_ : mediaManagerHostname_;
            try {
                mediaTypeObject_ = hostAttrPortal_.getMediaType(host, getMediaTypeIdentifier());
            } catch (PortalException e) {
                debugPrint("getMediaType(): media type " + mediaType_ + " of host " + host
                    + " not found - " + e.getMessage());
            }
        }
        return mediaTypeObject_;
    }

    // ------------------------------------------------------------------ location

    /** Command identifier of the robot type; "" for a standalone volume. */
    public String getRobotType() {
        return robotType_;
    }

    public String getRobotNumber() {
        return robotNumber_;
    }

    public Integer getIntegerRobotNumber() {
        return toInteger(robotNumber_);
    }

    public String getRobotSlot() {
        return robotSlot_;
    }

    public Integer getIntegerRobotSlot() {
        return toInteger(robotSlot_);
    }

    /** Side or face of optical platters ("A"/"B"); "" for tapes. */
    public String getSideFace() {
        return sideFace_;
    }

    /** Host that controls the robot the volume is in. */
    public String getRobotHost() {
        return robotHost_;
    }

    /** The robot the volume is in; null for a standalone volume. */
    public RobotInfo getRobotInfo() {
        if (Util.isBlank(robotNumber_)) {
            return null;
        }
        return new RobotInfo(hostAttrPortal_, robotNumber_, robotHost_, robotType_);
    }

    public String getVolumeGroup() {
        return volumeGroup_;
    }

    public String getVolumePool() {
        return volumePool_;
    }

    // ------------------------------------------------------------------ use

    /** Status or owner of the volume (e.g. the application that assigned it). */
    public String getStatusOwner() {
        return statusOwner_;
    }

    /** True when the volume is assigned (has an assignment date). */
    public boolean isAssigned() {
        return dateAssigned_ != null;
    }

    public Integer getIntegerNMounts() {
        return nMounts_;
    }

    public Integer getIntegerMaxMounts() {
        return maxMounts_;
    }

    /** Cleanings left, for cleaning tapes. */
    public Integer getIntegerCleaningCount() {
        return cleaningCount_;
    }

    public Date getDateCreated() {
        return dateCreated_;
    }

    public Date getDateAssigned() {
        return dateAssigned_;
    }

    public Date getDateFirstMount() {
        return dateFirstMount_;
    }

    public Date getDateLastMount() {
        return dateLastMount_;
    }

    public Date getDateExpiration() {
        return dateExpiration_;
    }

    public String getDescription() {
        return description_;
    }

    // ------------------------------------------------------------------ vault

    public String getOffsiteLocation() {
        return offsiteLocation_;
    }

    public Date getDateOffsiteSent() {
        return dateOffsiteSent_;
    }

    public Date getDateOffsiteReturn() {
        return dateOffsiteReturn_;
    }

    public Integer getIntegerOffsiteSlot() {
        return offsiteSlot_;
    }

    public Integer getIntegerOffsiteSessionID() {
        return offsiteSessionID_;
    }

    public String getVaultContainerId() {
        return vaultContainerId_;
    }

    // ------------------------------------------------------------------ debug output

    private void debugPrint(String message) {
        Debug.println(8, "ICACHE.VolumeInfo-> " + message, true);
    }

    private void errorPrint(String message) {
        Debug.println(-1, "ICACHE.VolumeInfo-> " + message, true);
    }
}
