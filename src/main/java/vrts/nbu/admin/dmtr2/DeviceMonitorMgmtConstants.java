/*
 * Holds the shared numbering for the device monitor: 0-based column positions for the drive,
 * request, host and drive tables, token positions for parsed host and drive lines, refresh bit
 * values and table identifiers. Each NUM_ count for a column group equals that group's highest
 * index plus one. Arrays sized by a count can therefore be indexed directly by the constants in
 * its group.
 */
package vrts.nbu.admin.dmtr2;

import java.awt.Image;

import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMonitorConstants;

/**
 * Constants used for device monitor
 */
public interface DeviceMonitorMgmtConstants extends DeviceMonitorConstants {

    /**
     * Loaded once, when the interface is first initialized, and shared by every class that
     * implements it.
     */
    Image LARGE_INFO_IMAGE =
            Util.getImage(vrts.LocalizedConstants.URL_GF_infobubble);

    /**
     * Drive table columns run from 0 to 15 with no gaps; DriveStatusInfoTableModel sizes its
     * header and identifier arrays by this count.
     */
    static final int NUM_DRIVE_COLUMNS = 16;
    static final int DCOL_DRIVE_NAME = 0;
    static final int DCOL_DRIVE_INDEX = 1;
    static final int DCOL_DEVICE_HOST = 2;
    static final int DCOL_TYPE = 3;
    static final int DCOL_CONTROL = 4;
    static final int DCOL_IS_MULTIHOSTED = 5;
    static final int DCOL_ASSIGNED_MULTIHOST = 6;
    static final int DCOL_USER = 7;
    static final int DCOL_LABEL = 8;
    static final int DCOL_RVSN = 9;
    static final int DCOL_EVSN = 10;
    static final int DCOL_READY = 11;
    static final int DCOL_WRITE_ENABLED = 12;
    static final int DCOL_REQUEST_ID = 13;
    static final int DCOL_DATE_LAST_CLEANED = 14;
    static final int DCOL_COMMENT = 15;

    static final int NUM_REQUEST_COLUMNS = 11;
    static final int RCOL_REQUEST_ID = 0;
    static final int RCOL_DEVICE_HOST = 1;
    static final int RCOL_USER = 2;
    static final int RCOL_RVSN = 3;
    static final int RCOL_EVSN = 4;
    static final int RCOL_DENSITY = 5;
    static final int RCOL_MODE = 6;
    static final int RCOL_TIME = 7;
    static final int RCOL_BARCODE = 8;
    static final int RCOL_VOLUME_GROUP = 9;
    static final int RCOL_VOLUME_DESC = 10;

    static final int NUM_DAHOST_COLUMNS = 7;
    static final int DACOL_DAHOST = 0;
    static final int DACOL_HOST = 1;
    static final int DACOL_nREGISTERED_DRIVES = 2;
    static final int DACOL_nRESERVED = 3;
    static final int DACOL_AVAILABLE = 4;
    static final int DACOL_SCAN_ABILITY = 5;
    static final int DACOL_SCANNING = 6;

    static final int NUM_DADRIVE_COLUMNS = 6;
    /**
     * These columns reuse the values 0 to 5 that the drive table constants already take, so
     * DCOL_NAME equals DCOL_DRIVE_NAME and DCOL_DAHOST equals DCOL_DRIVE_INDEX; use each set only
     * against its own table.
     */
    static final int DCOL_NAME = 0;
    static final int DCOL_DAHOST = 1;
    static final int DCOL_nREGISTERED_HOSTS = 2;
    static final int DCOL_RESERVED = 3;
    static final int DCOL_RESVD_HOST = 4;
    static final int DCOL_SCANHOST = 5;

    static final int NUMTOKENS_DA_HOST_INFO = 6;
    /**
     * Named token positions start at 1, leaving position 0 unnamed; NUMTOKENS_DA_HOST_INFO is 6,
     * one more than the last named position 5.
     */
    static final int DA_HOST_INFO_NAME = 1;
    static final int DA_HOST_INFO_AVAILABLE = 2;
    static final int DA_HOST_INFO_SCAN_ABILITY = 3;
    static final int DA_HOST_INFO_nREG_DRIVES = 4;
    static final int DA_HOST_INFO_nRSVD_DRIVES = 5;

    static final String INITIAL_DA_DRIVE_1 = "DA_DRIVE_1";
    static final String INITIAL_DA_HOST = "DA_HOST";
    static final String INITIAL_DA_HOST_INFO = "DA_HOST_INFO";

    static final int NUMTOKENS_DA_HOST = 5;
    static final int DA_HOST_NAME = 1;
    static final int DA_HOST_RESERVED = 2;
    static final int DA_HOST_IS_SCANHOST = 3;
    static final int DA_HOST_AVAILABLE = 4;

    static final int NUMTOKENS_DA_DRIVE_1 = 4;


    static final int DM_BIT_ALL_DATA = 1;
    static final int DM_BIT_DRIVES = 2;
    static final int DM_BIT_REQUESTS = 3;
    static final int DM_BIT_SLAVE_SERVERS = 4;
    /**
     * The count is one more than the highest bit value, 4, because the bit values start at 1.
     */
    static final int DM_NUM_REFRESH_BITS = 5;


    // Table identifiers 
    static final int DRIVE_DISPLAY_INT = 0;
    static final int REQUEST_DISPLAY_INT = 1;

    static final int NUM_TABLES = 2;

    static final int ERROR_CANNOT_CONNECT_TO_VMD = 70;

}
