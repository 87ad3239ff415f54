/*
 * Index constants for process and daemon rows: PROCESS_ and DAEMON_ values are item slots (0–8 and
 * 0–9, matching the ITEM_COUNTs), COL_ values are table columns, and name arrays list per-platform
 * daemons.
 */
package vrts.nbu.admin.amtr2;

public
interface
ProcessConstants {


   /**
    * The five table columns reuse item numbers 0–4, so COL_PROCESS_x equals PROCESS_x for the
    * shown columns.
    */
   int		PROCESS_COLUMN_COUNT =	5;
   int		PROCESS_ITEM_COUNT = 9;
   int		PROCESS_NAME =			0;
   int		PROCESS_PID =			1;
   int		PROCESS_PROCESSOR_TIME =	2;
   int		PROCESS_SIZE =			3;
   int		PROCESS_START_TIME =		4;
   int		PROCESS_COMMAND =			5;
   int		PROCESS_USER =			6;
   int		PROCESS_PRIORITY =		7;
   int		PROCESS_PARENT_PID =		8;

   int          COL_PROCESS_NAME = 0;
   int          COL_PROCESS_PID = 1;
   int          COL_PROCESS_PROCESSOR_TIME = 2;
   int          COL_PROCESS_SIZE = 3;
   int          COL_PROCESS_START_TIME = 4;

   /**
    * The six daemon columns map to items 0–5; items 6–9 have no COL_ constant.
    */
   int		DAEMON_COLUMN_COUNT =	6;
   int		DAEMON_ITEM_COUNT =		10;
   int		ICON_KEY_DAEMON_STOPPED =  0;
   int		ICON_KEY_DAEMON_RUNNING =  1;
   int		DAEMON_NAME =			0;
   int		DAEMON_STATUS =		1;
   int		DAEMON_PID =			2;
   int		DAEMON_PROCESSOR_TIME =	3;
   int		DAEMON_SIZE =			4;
   int		DAEMON_START_TIME =		5;
   int		DAEMON_COMMAND =		6;
   int		DAEMON_USER =			7;
   int		DAEMON_PRIORITY =		8;
   int		DAEMON_PARENT_PID =		9;

   int           COL_DAEMON_NAME = 0;
   int           COL_DAEMON_STATUS = 1;
   int           COL_DAEMON_PID = 2;
   int           COL_DAEMON_PROCESSOR_TIME = 3;
   int           COL_DAEMON_SIZE = 4;
   int           COL_DAEMON_START_TIME = 5;

   String UNIX_DAEMON_NAMES[] = { "bpdbm", "bprd", "ltid", "vmd" };
   String WINDOWS_SERVICE_NAMES[] = { "bpdbm", "bpinetd", "bprd", "ltid", "vmd" };

}
