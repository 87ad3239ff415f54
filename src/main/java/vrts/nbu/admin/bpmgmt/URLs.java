/*
 * Gathers the icon URLs used by the backup policy screens as interface constants, so any
 * implementing class can name them directly.
 */
package vrts.nbu.admin.bpmgmt;

import java.net.URL;

import vrts.common.utilities.Util;
import vrts.nbu.LocalizedConstants;

interface URLs extends LocalizedString{

    /**
     * Unqualified LocalizedConstants here is the imported vrts.nbu class, while the vrts and
     * vrts.nbu.admin variants are named in full.
     */
    URL NEWS_GIF = LocalizedConstants.URL_Gs_New;

    URL INSERTS_GIF = LocalizedConstants.URL_Gs_InsertNew;

    URL DELETES_GIF = LocalizedConstants.URL_Gs_Delete;

    URL CHANGES_GIF = LocalizedConstants.URL_Gs_Change;

    URL COPYS_GIF = LocalizedConstants.URL_Gs_Copy;

    URL REFRESHS_GIF = vrts.LocalizedConstants.URL_GF_refreshs;

    URL HELPS_GIF = vrts.LocalizedConstants.URL_Gs_Help;

    URL MASTER_SERVER_GIF = vrts.LocalizedConstants.URL_Gs_ChangeHost;
    
    /**
     * The path constants come from LocalizedString and are turned into URLs by Util.getURL when
     * the interface is initialized.
     */
    URL MASTER_SERVER_UNCONNECTED_GIF = Util.getURL(GIF_PATH_BPM_UNCONNECTED);

    URL MASTER_SERVER_CONNECTED_GIF =  vrts.nbu.admin.LocalizedConstants.URL_GF_Connected;

    URL MASTER_SERVER_CONNECTION_FAILED_GIF = vrts.nbu.admin.LocalizedConstants.URL_GF_ConnectFailure;

    URL BPM_WIZARD_GIF = Util.getURL(GIF_PATH_BPM_WIZARD);

    URL INFOBUBBLE_GIF = vrts.LocalizedConstants.URL_GF_infobubble;

    URL SCHED_ATTR_GIF = LocalizedConstants.URL_Gs_ScheduleAttributes;

    URL SCHED_START_WINDOW_GIF = LocalizedConstants.URL_Gs_ScheduleStartWindow;

    URL SCHED_EXCLUDE_DATES_GIF = LocalizedConstants.URL_Gs_ScheduleExcludeDates;

    URL SCHED_CALENDAR_GIF = LocalizedConstants.URL_Gs_ScheduleCalendar;
}
