/*
 * Holds the shared constants of the activity monitor: tags for its three table models, byte-size
 * divisors, window cascade spacing, and many short string identifiers. Many identifiers reappear
 * as the first cell of the string tables below, where a row pairs the identifier with a lookup key
 * and an English default text, so the identifier names the row. Many default texts carry numbered
 * {0}-style slots whose argument order each text fixes, and menu and button texts pack a label, a
 * mnemonic letter and sometimes a key into fields separated by '|'. JOB_REQUEST_TEXT is keyed by
 * the decimal text of a request code, so code 20 sits under the string "20", not under the int 20.
 * Everything is fixed at class initialization, with no call order to keep.
 */
package vrts.nbu.admin.amtr2;

import vrts.common.utilities.CollatableString;

/**
 * As a package-private interface, its fields are implicitly public, static and final whether or
 * not written, and only types in vrts.nbu.admin.amtr2 can reach them; a class that implements it
 * can use the names unqualified. final fixes only the array references: every table cell stays
 * writable and all readers share the one array. ONE_MEGABYTE is 1048576.0, and because both
 * divisors are doubles they keep fractions: 1536 bytes over ONE_KILOBYTE is 1.5, not 1. Sixteen
 * cascade steps of 10 and 30 pixels span 160 pixels across and 480 down.
 */
interface ActivityMonitorConstants {

  // Used to identify the JobsTableModel to the table model manager
  static final String JOBS_TABLE_MODEL_IDENTIFIER = "Activity Monitor Jobs Table";

  // Used to identify the DaemonsTableModel to the table model manager
  static final String DAEMONS_TABLE_MODEL_IDENTIFIER = "Activity Monitor Daemons Table";

  // Used to identify the ProcessTableModel to the table model manager
  static final String PROCESS_TABLE_MODEL_IDENTIFIER = "Activity Monitor Process Table";

  // Used to convert bytes to kilobytes
  static final double ONE_KILOBYTE = 1024.0;

  // Used to convert bytes to megabytes
  static final double ONE_MEGABYTE = (ONE_KILOBYTE * ONE_KILOBYTE);

  // An empty string.
  static final String BLANK_STRING = "";

  // A blank CollatableString.
  static final CollatableString BLANK_COLLATABLE_STRING = new CollatableString(BLANK_STRING);

  // Number of new windows that can be cascaded before offset is reset to 0.
  static final int CASCADE_MAX = 16;

  // Number of pixel for the initial cascade offset.
  static final int CASCADE_STARTING_OFFSET = 20;

  // Number of pixels for horizontal offset when cascading windows.
  static final int HORIZONTAL_CASCADE_OFFSET = 10; // number of pixels (horizontal)

  // Number of pixels for vertical offset when cascading windows.
  static final int VERTICAL_CASCADE_OFFSET = 30; // number of pixels (vertical)

  /**
   * Tab identifiers that head the rows of TAB_LABEL_MAPPING, whose rows add a lookup key and the
   * English tab text; "jobs-unfiltered" is the row whose default text is plain "Jobs".
   */
  static final String JOBS_TAB_UNFILTERED = "jobs-unfiltered";
  /**
   * Its TAB_LABEL_MAPPING row gives the default text "Processes"; the value is the lower-case
   * word, and String equals is case-sensitive, so "Processes" itself matches no row.
   */
  static final String PROCESSES_TAB_LABEL = "processes";
  /**
   * Paired in TAB_LABEL_MAPPING with the default text "Daemons"; that row sits between the jobs
   * and processes rows, so the table order differs from the order of these three fields.
   */
  static final String DAEMONS_TAB_LABEL = "daemons";

  static final String ACTIONS = "actions";
  /**
   * Command identifiers from here on head rows of MENU_ITEM_MAPPING and, for many of them,
   * TOOL_TIP_MAPPING; "cancel-all-backups" shows as "Cancel All Jobs" in both, so the visible text
   * and this name differ. Menu texts hold fields separated by '|': the label, then a mnemonic
   * letter, as in "Cancel All Jobs|A".
   */
  static final String CANCEL_ALL_BACKUPS = "cancel-all-backups";
  /**
   * "Cancel Job|C" in the menu table and "Cancel Job" as a tool tip; tool-tip texts carry no '|'
   * fields, so no mnemonic comes from that table.
   */
  static final String CANCEL_JOB = "cancel-job";
  /**
   * The menu row "Delete|D|DELETE" has a third field naming a key; like "F1", "F5" and "control A"
   * in other rows, it is written in the textual form that
   * javax.swing.KeyStroke.getKeyStroke(String) accepts.
   */
  static final String DELETE = "delete";
  /**
   * Shown as "Details|I" in the menu and "Details" as a tool tip; its mnemonic is I, while D is
   * the delete row's letter in the same menu table.
   */
  static final String DETAILS = "details";
  /**
   * Only in MENU_ITEM_MAPPING, with the third field "F1"; no tool-tip or button row starts with
   * this value.
   */
  static final String HELP_TOPICS = "help-topics";
  /**
   * Heads a row only in TOOL_TIP_MAPPING, with default text "Options"; there is no menu or button
   * row for it in these tables.
   */
  static final String OPTIONS = "options";
  /**
   * Appears in all three of BUTTON_LABEL_MAPPING ("Refresh|R"), MENU_ITEM_MAPPING ("Refresh|R|F5")
   * and TOOL_TIP_MAPPING ("Refresh"), each row with its own key, so changing its wording means
   * editing three rows.
   */
  static final String REFRESH = "refresh";
  /**
   * Menu-only, as "Select All|E|control A": mnemonic E, and a third field "control A" naming a key
   * combination.
   */
  static final String SELECT_ALL = "select-all";
  /**
   * The button table reaches this same value through BUTTON_START_DAEMON, so "start-daemon" heads
   * rows in BUTTON_LABEL_MAPPING ("Start|S"), MENU_ITEM_MAPPING ("Start Daemon|T") and
   * TOOL_TIP_MAPPING ("Start Daemon"); the text and mnemonic depend on which table is searched.
   */
  static final String START_DAEMON = "start-daemon";
  /**
   * Also aliased by BUTTON_STOP_DAEMON: the button row reads "Stop|T", the menu row "Stop
   * Daemon|P" and the tool tip "Stop Daemon".
   */
  static final String STOP_DAEMON = "stop-daemon";
  /**
   * Menu row "Suspend Job|S" and tool tip "Suspend Job"; no button row.
   */
  static final String SUSPEND_JOB = "suspend-job";
  /**
   * Menu row "Resume Job|R" and tool tip "Resume Job"; no button row.
   */
  static final String RESUME_JOB = "resume-job";
  /**
   * Menu row "Restart Job|J" and tool tip "Restart Job"; no button row.
   */
  static final String RESTART_JOB = "restart-job";
  /**
   * Aliased by BUTTON_TROUBLESHOOTER: the text is "Troubleshooter...|T" in the button table and
   * "Troubleshooter...|B" in the menu table, and there is no tool-tip row for it.
   */
  static final String TROUBLESHOOTER = "troubleshooter";

  /**
   * These lower-case words differ from the JOB_STATE_ keys below, e.g. "queued" against
   * "job_state_queued", and are declared in another order (queued, requeued, active);
   * JOB_STATE_TEXT rows start with the JOB_STATE_ values, not these.
   */
  static final String QUEUED = "queued";
  static final String REQUEUED = "requeued";
  static final String ACTIVE = "active";
  static final String SUSPENDED = "suspended";
  static final String INCOMPLETE = "incomplete";
  static final String DONE = "done";
  /**
   * "total" has a counterpart JOB_STATE_TOTAL, and it is that key whose JOB_STATE_TEXT row gives
   * the text "Total".
   */
  static final String TOTAL = "total";
  /**
   * The value is the single word "server"; it is a different string from MASTER, whose value is
   * "master-table-title".
   */
  static final String MASTER_SERVER = "server";

  /**
   * Keys that head the JOB_STATE_TEXT rows; each row pairs one with a key ending in a two-digit
   * index, JnBamt_JSt00 for queued up to JnBamt_JSt07 for total, in the same order as these
   * declarations.
   */
  static final String JOB_STATE_QUEUED = "job_state_queued";
  static final String JOB_STATE_ACTIVE = "job_state_active";
  static final String JOB_STATE_REQUEUED = "job_state_requeued";
  static final String JOB_STATE_SUSPENDED = "job_state_suspended";
  static final String JOB_STATE_INCOMPLETE = "job_state_incomplete";
  static final String JOB_STATE_DONE = "job_state_done";
  /**
   * Its row gives the text "Unknown" and sits at index 6, after done and before total.
   */
  static final String JOB_STATE_UNKNOWN = "job_state_unknown";
  /**
   * Its row, "Total", is the last of JOB_STATE_TEXT, at index 7.
   */
  static final String JOB_STATE_TOTAL = "job_state_total";

  /**
   * Resource message keys for process details labels
   */
  static final String PROC_DETAIL_COMMAND_LABEL = "proc-detail-command-label";
  /**
   * These keys head the rows of PROC_DETAIL_LABEL_NAMES, whose row order differs from these
   * declarations: name, command, user, priority, PID, parent PID, processor time, size, working
   * set, start time.
   */
  static final String PROC_DETAIL_NAME_LABEL = "proc-detail-name-label";
  /**
   * Each PROC_DETAIL_LABEL_NAMES row holds three cells: one of these keys, a lookup key, and the
   * English label.
   */
  static final String PROC_DETAIL_PARENT_PID_LABEL = "proc-detail-parent_pid-label";
  /**
   * PID and parent PID use separate keys; their default texts read "Process ID" and "Parent
   * process ID".
   */
  static final String PROC_DETAIL_PID_LABEL = "proc-detail-pid-label";
  static final String PROC_DETAIL_PRIORITY_LABEL = "proc-detail-priority-label";
  /**
   * The value spells "processor_time" with an underscore inside an otherwise hyphenated key, as
   * "parent_pid" does; a lookup has to use the field rather than a retyped string.
   */
  static final String PROC_DETAIL_PROCESSOR_TIME_LABEL = "proc-detail-processor_time-label";
  static final String PROC_DETAIL_SIZE_LABEL = "proc-detail-size-label";
  static final String PROC_DETAIL_START_TIME_LABEL = "proc-detail-start-time-label";
  static final String PROC_DETAIL_USER_LABEL = "proc-detail-user-label";
  /**
   * Working set comes before start time in PROC_DETAIL_LABEL_NAMES even though it is declared
   * after it here.
   */
  static final String PROC_DETAIL_WORKING_SET_LABEL = "proc-detail-working-set-label";

  /**
   * Resource message keys for daemon details labels
   */
  static final String DAEMON_DETAIL_COMMAND_LABEL = "daemon-detail-command-label";
  /**
   * Daemon detail keys head the rows of DAEMON_DETAIL_LABEL_NAMES, which has one row more than the
   * process table: status comes second, right after name, then command, user, priority, PID,
   * parent PID, processor time, size, working set, start time.
   */
  static final String DAEMON_DETAIL_NAME_LABEL = "daemon-detail-name-label";
  static final String DAEMON_DETAIL_PARENT_PID_LABEL = "daemon-detail-parent_pid-label";
  static final String DAEMON_DETAIL_PID_LABEL = "daemon-detail-pid-label";
  static final String DAEMON_DETAIL_PRIORITY_LABEL = "daemon-detail-priority-label";
  /**
   * Like its process counterpart, the value carries an underscore in "processor_time"; the daemon
   * and process keys differ only in their prefix.
   */
  static final String DAEMON_DETAIL_PROCESSOR_TIME_LABEL = "daemon-detail-processor_time-label";
  static final String DAEMON_DETAIL_SIZE_LABEL = "daemon-detail-size-label";
  static final String DAEMON_DETAIL_START_TIME_LABEL = "daemon-detail-start-time-label";
  /**
   * Status exists only for daemons; its row gives the label "Status", while the words for a
   * running or stopped daemon are the DAEMON_STATUS_ rows of MISCELLANEOUS_TEXT.
   */
  static final String DAEMON_DETAIL_STATUS_LABEL = "daemon-detail-status-label";
  static final String DAEMON_DETAIL_USER_LABEL = "daemon-detail-user-label";
  static final String DAEMON_DETAIL_WORKING_SET_LABEL = "daemon-detail-working-set-label";

  /**
   * Resource message keys for Server Access Tab Labels
   */
  static final String APPLY_CHANGES_TITLE = "apply-changes-title";
  /**
   * Keys that head rows of SERVER_ACCESS_TAB_LABELS_MAPPING, the options dialog texts; the warning
   * row holds a yes-or-no question about applying changes and this title row gives "Activity
   * Monitor Warning".
   */
  static final String APPLY_CHANGES_WARNING_TEXT = "apply-changes-warning";
  /**
   * The title variants carry spaces inside their default text, " Auto refresh " with one on each
   * side and " Maximum details windows" with only a leading one, so trimming or comparing these
   * texts changes them.
   */
  static final String AUTO_REFRESH_TITLE_LABEL = "auto-refresh-title-label";
  static final String AUTO_REFRESH_LABEL = "auto-refresh-label";
  /**
   * Its default text runs to two paragraphs joined by "\n\n", the second about the refresh rate on
   * HP-UX servers; shown in a component that ignores line breaks, the two would run together.
   */
  static final String AUTO_REFRESH_COMMENT_LABEL = "auto-refresh-comment-label";
  static final String DETAILS_MAX_COMMENT_LABEL = "details-max-comment-label";
  /**
   * The confirmations title, like the auto-refresh title, has spaces on both sides of its text: "
   * Confirmations ".
   */
  static final String CONFIRMATIONS_TITLE_LABEL = "confirmations-title-label";
  static final String CONFIRMATIONS_LABEL = "confirmations-label";
  /**
   * Three confirmation check-box labels: job deletions, job cancellations and stopping daemons,
   * each with its own row.
   */
  static final String CONFIRM_JOB_DELETIONS_LABEL = "confirm-job-deletions-label";
  static final String CONFIRM_JOB_CANCELLATIONS_LABEL = "confirm-job-cancellations-label";
  static final String CONFIRM_STOP_DAEMONS_LABEL = "confirm-stop-daemons-label";
  static final String DETAILS_MAX_TITLE_LABEL = "details-max-title-label";
  /**
   * "details-max-label" and "details-max-title-label" differ only in the word title; their texts
   * differ only by the title's leading space.
   */
  static final String DETAILS_MAX_LABEL = "details-max-label";

  /**
   * Resource message keys for button labels
   */
  static final String BUTTON_APPLY = "button-apply";
  /**
   * Keys for BUTTON_LABEL_MAPPING, each default text in "Label|Letter" form, e.g. "Apply|A"; the
   * table order is refresh, yes, no, cancel, close, help, apply, troubleshooter, stop, start.
   */
  static final String BUTTON_CANCEL = "button-cancel";
  /**
   * Cancel and close both default to mnemonic C, "Cancel|C" and "Close|C".
   */
  static final String BUTTON_CLOSE = "button-close";
  static final String BUTTON_HELP = "button-help";
  static final String BUTTON_NO = "button-no";
  /**
   * Aliases of the menu identifiers: these three button rows and the matching menu rows start with
   * equal strings and are told apart only by which table is searched.
   */
  static final String BUTTON_START_DAEMON = START_DAEMON;
  static final String BUTTON_STOP_DAEMON = STOP_DAEMON;
  static final String BUTTON_TROUBLESHOOTER = TROUBLESHOOTER;
  /**
   * "Yes|Y"; its partner BUTTON_NO gives "No|N".
   */
  static final String BUTTON_YES = "button-yes";

  /**
   * Resource message keys for various labels
   */
  static final String SECONDS_LABEL = "seconds-label";

  /**
   * Resource message keys for various error messages
   */
  static final String BACKUPEXEC_NOT_SUPPORTED = "backupexec-not-supported";
  /**
   * Keys for MESSAGE_MAPPING; the texts use {0}, {1} slots in java.text.MessageFormat pattern
   * syntax, where an apostrophe opens a quoted section, so an apostrophe added to a text would
   * need doubling if it is formatted that way. This text has no slot and ends in a space, so a
   * status value has to be appended after it.
   */
  static final String NO_STATUS_DESCRIPTION_MESSAGE = "no-trouble-shooting-info";
  /**
   * Four slots, in the order given in the mapping's own comment; a status code of 25 with its text
   * fills the end as "status code: 25 text".
   */
  static final String ERROR_STARTING_DAEMON_MESSAGE = "unable-to-start-daemon-message";
  static final String ERROR_STOPPING_DAEMON_MESSAGE = "unable-to-stop-daemon-message";
  /**
   * Slot order is status code first, server second: code 96 from server srv yields "Status code 96
   * from Server srv" then a line break and "(No Error Message)".
   */
  static final String GENERIC_STATUS_MESSAGE = "generic-status-message";
  /**
   * {0} is the server and {1} is a sentence placed mid-text and followed by ". (Inform your system
   * administrator.)", so a {1} that ends in a full stop shows two in a row.
   */
  static final String NO_LOCAL_PORT_MESSAGE = "no-local-port-msg";
  /**
   * {0} is the host and {1} the error text, which starts on its own line after the colon.
   */
  static final String NO_NBU_RELEASE_MESSAGE = "no-nbu-release-msg";
  /**
   * One slot, the process: 4321 gives "Process 4321 has terminated."
   */
  static final String PROCESS_TERMINATED_MESSAGE = "process-terminated-message";
  /**
   * A fixed question with no slots; the three cancel and delete confirmations further down are
   * likewise slot-free.
   */
  static final String STOP_DAEMON_CONFIRMATION_MESSAGE = "stop-daemon-confirmation-message";
  /**
   * Paired forms: the error variant adds the cause as {1} on a new line, while
   * UNABLE_TO_CONNECT_FAILURE_MESSAGE has only the server slot; the SERVER_CONNECTION_ and
   * BPJOBD_CONNECTION_ keys split the same way.
   */
  static final String UNABLE_TO_CONNECT_ERROR_MESSAGE = "unable-to-connect-error-message";
  static final String UNABLE_TO_CONNECT_FAILURE_MESSAGE = "unable-to-connect-failure-message";
  /**
   * {0} names what could not be created, inside "Internal Error. Unable to create Activity Monitor
   * {0}."
   */
  static final String UNABLE_TO_CREATE_MESSAGE = "unable-to-create-msg";
  /**
   * {0} is the tab name, so "Jobs" gives "Unable to create table for the Jobs tab."
   */
  static final String UNABLE_TO_CREATE_TABLE_MESSAGE = "unable-to-create-table-message";
  /**
   * Cancel and delete confirmations speak of "the selected jobs" in the plural whatever the count;
   * the cancel-all text asks about all jobs.
   */
  static final String CANCEL_JOB_CONFIRMATION_MESSAGE = "cancel-job-confirmation-message";
  static final String CANCEL_ALLJOBS_CONFIRMATION_MESSAGE = "cancel-alljobs-confirmation-message";
  static final String DELETE_JOB_CONFIRMATION_MESSAGE = "delete-job-confirmation-message";

  /**
   * The lost-connection text puts the error on a new line after "failed with the following error:
   * "; the connection-failed form below has only the server slot.
   */
  static final String BPJOBD_CONNECTION_LOST_ERROR_MESSAGE = "bpjobd-connection-lost-error-message";
  static final String BPJOBD_CONNECTION_FAILED_MESSAGE = "bpjobd-connection-failed-message";
  /**
   * The VNETD texts share the opening "Connection to bpjobd via VNETD on server {0} failed - " and
   * differ only in the reason after the dash.
   */
  static final String VNETD_NO_DATA_RECEIVED_MESSAGE = "vnetd-no-data-received-message";
  /**
   * Three slots: server, the version received, the version required; srv, 2 and 3 give "... VNETD
   * version mismatch: received 2, required 3."
   */
  static final String VNETD_VERSION_MISMATCH_MESSAGE = "vnetd-version-mismatch-message";
  static final String VNETD_NO_IPC_STRING_MESSAGE = "vnetd-no-ipc-string-message";
  static final String VNETD_CANNOT_SEND_ACK_MESSAGE = "vnetd-cannot-send-ack-message";
  /**
   * Two slots, the server and the error status number, ending "VNETD error status: {1}."
   */
  static final String VNETD_CONNECTION_FAILURE_MESSAGE = "vnetd-connection-failure-message";
  static final String VNETD_NO_CONNECTION_MESSAGE = "vnetd-no-connection-message";

  /**
   * The error form ends with a full stop after {1}, so an error text that already ends in one
   * shows two.
   */
  static final String SERVER_CONNECTION_ERROR_MESSAGE = "server-connection-error-message";
  /**
   * Server slot only: "Connection to server {0} failed."
   */
  static final String SERVER_CONNECTION_FAILED_MESSAGE = "server-connection-failed-message";

  /**
   * Uses {0} once and {1} twice; the slots name the two choices, so Yes and No give "Select Yes to
   * wait ...", "Select No to exit immediately" and "If No is selected, some jobs may not be
   * deleted."
   */
  static final String JOB_DELETIONS_IN_PROGRESS_MESSAGE = "job-deletions-in-progress-message";
  /**
   * {0} is the count still to delete, so 3 gives "Remaining jobs to delete: 3".
   */
  static final String INCOMPLETE_DELETIONS_STATUS_MESSAGE = "incomplete-deletions-status-message";
  /**
   * {0} is the number being deleted; there is no singular form, so 1 gives "Deleting 1 jobs".
   */
  static final String JOB_DELETION_STATUS_MESSAGE = "job-deletion-status-message";
  /**
   * {0} is the window limit; the text names the option in escaped double quotes as "Maximum
   * details windows", the same wording as DETAILS_MAX_LABEL's default text.
   */
  static final String DETAILS_MAX_EXCEEDED_MESSAGE = "details-max-exceeded-message";
  /**
   * Three slots: who was refused, the job, and a further text after a blank line.
   */
  static final String AUTHORIZATION_ERROR_MESSAGE = "authorization-error-message";
  /**
   * Two slots, with no job: who was refused, and a further text after a blank line.
   */
  static final String AUTHORIZATION_CANCEL_ALL_ERROR_MESSAGE = "authorization-cancel-all-error-message";

  /**
   * Resource message keys for various window titles (frames and
   * dialogs).
   */
  static final String JOB_DETAILS_TITLE = "job-details-title";
  /**
   * Title keys for FRAME_TITLE_MAPPING; the job, process and daemon details titles each take one
   * slot, so 1234 gives "Job Details: 1234".
   */
  static final String PROCESS_DETAILS_TITLE = "proc-details-title";
  static final String DAEMON_DETAILS_TITLE = "daemon-details-title";
  /**
   * Troubleshooter titles are "Job {0}" for a whole job and "Job {0} (Attempt {1})" for one
   * attempt, so job 1234, attempt 2 gives "Job 1234 (Attempt 2)".
   */
  static final String JOB_TROUBLESHOOTER_TITLE = "job-troubleshooter-title";
  static final String JOB_ATTEMPT_TROUBLESHOOTER_TITLE = "job-attempt-troubleshooter-title";
  /**
   * Warning, failure and authorization titles are fixed texts with no slots.
   */
  static final String WARNING_TITLE = "warning-title";
  static final String FAILURE_TITLE = "failure-title";
  static final String AUTH_ERROR_TITLE = "auth-error-title";

  /**
   * Resource message keys for various text elements for Job Details
   */
  static final String TAB_NAME_JOB_OVERVIEW = "tab_name-job-overview";
  /**
   * Keys for JOB_DETAILS_MAPPING; the overview tab value starts "tab_name-" with an underscore
   * while the detailed status tab uses "tab-name-", so the two do not share one pattern.
   */
  static final String TAB_NAME_DETAILED_STATUS = "tab-name-detailed-status";
  /**
   * "Job information:" and "Status (per attempt):" are captions with no slots.
   */
  static final String JOB_INFO_LABEL = "job-info-label";
  static final String JOB_STATUS_LIST_LABEL = "job-status-list-label";
  /**
   * The field names start with JOB_ but the values drop that, "file-list-label" and
   * "retention-label"; rows match on the values.
   */
  static final String JOB_FILE_LIST_LABEL = "file-list-label";
  static final String JOB_RETENTION_LABEL = "retention-label";
  /**
   * Default texts are "Backup type:" and "Erase type:"; the subtype words themselves are rows of
   * JOB_SUBTYPE_TEXT.
   */
  static final String JOB_BACKUP_SUBTYPE_LABEL = "job-backup-subtype-label";
  static final String JOB_ERASE_SUBTYPE_LABEL ="job-erase-subtype-label";

  /**
   * Per-attempt labels, appearing in JOB_DETAILS_MAPPING in the order attempt, PID, storage unit,
   * media server, KB written, KB per second, files written, started, elapsed, ended, then session
   * ID and media to eject.
   */
  static final String TRY_NUMBER_LABEL = "try-number-label";
  static final String TRY_JOB_PID_LABEL = "try-job-pid-label";
  static final String TRY_STARTED_LABEL = "try-started-label";
  static final String TRY_STORAGE_UNIT_LABEL = "try-storage-unit-label";
  static final String TRY_ELAPSED_LABEL = "try-elapsed-label";
  static final String TRY_MEDIA_SERVER_LABEL = "try-media-server-label";
  static final String TRY_ENDED_LABEL = "try-ended-label";
  static final String TRY_KBYTES_WRITTEN_LABEL = "try-kbytes-written-label";
  static final String TRY_FILES_WRITTEN_LABEL = "try-files-written-label";
  static final String TRY_KBYTES_PER_SECOND_LABEL = "try-kbytes-per-second-label";
  /**
   * These values lack the "-label" ending of the keys above; the texts "Attempt started:",
   * "Attempt elapsed:" and "Attempt ended:" sit under TRY_STARTED_LABEL, TRY_ELAPSED_LABEL and
   * TRY_ENDED_LABEL.
   */
  static final String TRY_START_TIME_LABEL = "try-start-time";
  static final String TRY_ELAPSED_TIME_LABEL = "try-elapsed-time";
  static final String TRY_END_TIME_LABEL = "try-end-time";
  /**
   * Session ID and media to eject have their own rows at the end of JOB_DETAILS_MAPPING;
   * "try-media_to_eject" mixes hyphens and underscores.
   */
  static final String TRY_SESSION_ID_LABEL = "try-session-id";
  static final String TRY_MEDIA_TO_EJECT_LABEL = "try-media_to_eject";

  /**
   * Resource message keys for various text elements for Job Info
   * in the job status list.
   */
  static final String JOB_CLASS_LABEL = "job-class-label";
  /**
   * Keys for JOB_INFO_MAPPING; each default text has a single {0} slot after a caption, e.g.
   * "Priority: {0}" with 50 gives "Priority: 50", and this first key's row reads "Policy: {0}".
   */
  static final String JOB_SCHEDULE_LABEL = "job-schedule-label";
  /**
   * Schedule and schedule type are separate rows, "Schedule: {0}" and "Schedule Type: {0}".
   */
  static final String JOB_SCHEDULE_TYPE_LABEL = "job-schedule-type-label";
  static final String JOB_PRIORITY_LABEL = "job-priority-label";
  static final String JOB_OWNER_LABEL = "job-owner-label";
  static final String JOB_GROUP_LABEL = "job-group-label";
  static final String JOB_MASTER_SERVER_LABEL = "job-master_server-label";
  static final String JOB_COMPRESSION_LABEL = "job-compression-label";
  /**
   * Unlike the others it has no caption: "{0}%" with 42 gives "42%".
   */
  static final String JOB_PERCENT_COMPLETE_LABEL = "job-percent-complete-label";

  /**
   * Job Manager keys for various pieces of the resource files.
   */
  static final String TRY_FILE_KEY_ACTIVE_PID = new String("ActivePid");
  /**
   * Tokens built with new String, so they are not compile-time constants: they cannot serve as
   * switch case labels, and an equal string elsewhere is a different object, so comparisons need
   * equals, not ==. The upper-case tokens head rows of JOB_DETAILS_STATUS_LIST_MAPPING, each
   * mapped to a status-line template whose {0} is the time.
   */
  static final String TRY_FILE_KEY_BEGIN_OPERATION = new String("BEGIN_OPERATION");
  static final String TRY_FILE_KEY_BEGIN_READING = new String("BEGIN_READING");
  static final String TRY_FILE_KEY_BEGIN_WRITING = new String("BEGIN_WRITING");
  static final String TRY_FILE_KEY_CONNECTED = new String("CONNECTED");
  /**
   * The field says CONNECTING but the token is "CONNECT"; its template is "{0} - connecting", and
   * CONNECTED's adds the connect time as {1}.
   */
  static final String TRY_FILE_KEY_CONNECTING = new String("CONNECT");
  /**
   * Mixed-case tokens such as "DestMediaServer" and "SrcMediaServer" have no row in the
   * status-line table, and equals is case-sensitive, so "destmediaserver" matches neither.
   */
  static final String TRY_FILE_KEY_DESTINATION_MEDIA_SERVER = new String("DestMediaServer");
  static final String TRY_FILE_KEY_DESTINATION_STORAGE_UNIT = new String("DestStorageUnit");
  /**
   * END_OPERATION's template takes time, operation and elapsed time, so 10:05, writing and 0:03:00
   * give "10:05 - end writing; elapsed time 0:03:00".
   */
  static final String TRY_FILE_KEY_END_OPERATION = new String("END_OPERATION");
  static final String TRY_FILE_KEY_END_READING = new String("END_READING");
  /**
   * Synthetic reader end takes the reader number between time and read time, while the synthetic
   * writer end takes only the write time.
   */
  static final String TRY_FILE_KEY_END_SYNTH_READER = new String("END_SYNTH_READER");
  static final String TRY_FILE_KEY_END_SYNTH_WRITER = new String("END_SYNTH_WRITER");
  /**
   * Has a no-time partner, END_WRITING_NO_TIME, whose template drops the "; write time: {1}" part.
   */
  static final String TRY_FILE_KEY_END_WRITING = new String("END_WRITING");
  static final String TRY_FILE_KEY_ENDED = new String("Ended");
  /**
   * Erase comes as a pair: ERASING "{0} - erasing {1}" and then ERASED with the erase time as {2};
   * LABELING and LABELED have the same shape.
   */
  static final String TRY_FILE_KEY_ERASED = new String("ERASED");
  static final String TRY_FILE_KEY_ERASING = new String("ERASING");
  /**
   * Four slots: time, first extent, last extent, reader number, so 10:00, 5, 9 and 2 give "10:00 -
   * sending extents 5-9 to reader 2".
   */
  static final String TRY_FILE_KEY_EXTENTS = new String("EXTENTS");
  static final String TRY_FILE_KEY_FILES = new String("Files");
  static final String TRY_FILE_KEY_KBYTES_PER_SECOND = new String("KbPerSec");
  static final String TRY_FILE_KEY_KILOBYTES = new String("Kilobytes");
  /**
   * The log template is the widest of the single-event lines, five slots; the LOG_SEVERITY_ keys
   * further down name six severity words.
   */
  static final String TRY_FILE_KEY_LOG = new String("LOG");
  static final String TRY_FILE_KEY_LABELED = new String("LABELED");
  static final String TRY_FILE_KEY_LABELING = new String("LABELING");
  /**
   * "{0} - media needed: {1}", with the one medium as {1}.
   */
  static final String TRY_FILE_KEY_MEDIA_ID_NEEDED = new String("MEDIA_ID_NEEDED");
  /**
   * MOUNTED has a no-time partner, MOUNTED_NO_TIME, with the same first two slots and no mount
   * time.
   */
  static final String TRY_FILE_KEY_MOUNTED = new String("MOUNTED");
  static final String TRY_FILE_KEY_MOUNTING = new String("MOUNTING");
  /**
   * Synthetic image count: "{0} - number of images required: {1}".
   */
  static final String TRY_FILE_KEY_NUMBER_OF_IMAGES_REQUIRED = new String("NUMBER_OF_IMAGES_REQUIRED");
  static final String TRY_FILE_KEY_NUMBER_OF_TAPES_TO_EJECT = new String("NumTapesToEject");
  /**
   * POSITIONED likewise has POSITIONED_NO_TIME; POSITIONING's template takes the medium and a file
   * number, "positioning {1} to file {2}".
   */
  static final String TRY_FILE_KEY_POSITIONED = new String("POSITIONED");
  static final String TRY_FILE_KEY_POSITIONING = new String("POSITIONING");
  /**
   * Its template reverses the slots: "{0} - started process {2} (pid={1})", so 10:00, 4321 and
   * worker give "10:00 - started process worker (pid=4321)".
   */
  static final String TRY_FILE_KEY_PROCESS = new String("PROCESS");
  /**
   * "{0} - job {1} was restarted as job {2}": the earlier job number then the new one.
   */
  static final String TRY_FILE_KEY_RESTARTING = new String("RESTARTING");
  static final String TRY_FILE_KEY_RESTORED_FROM_IMAGE = new String("RESTORED_FROM_IMAGE");
  /**
   * Restoring and restored both put the image name in {1}; the restored form adds the restore time
   * as {2}.
   */
  static final String TRY_FILE_KEY_RESTORING_FROM_IMAGE = new String("RESTORING_FROM_IMAGE");
  /**
   * "SessionID" writes ID in capitals, unlike "ActivePid"; a match needs the exact casing.
   */
  static final String TRY_FILE_KEY_SESSION_ID = new String("SessionID");
  static final String TRY_FILE_KEY_SOURCE_MEDIA_SERVER = new String("SrcMediaServer");
  static final String TRY_FILE_KEY_SOURCE_STORAGE_UNIT = new String("SrcStorageUnit");
  static final String TRY_FILE_KEY_STARTED = new String("Started");
  /**
   * The widest synthetic template: time, reader number, extent count, image name and storage unit
   * name.
   */
  static final String TRY_FILE_KEY_START_SYNTH_READER = new String("START_SYNTH_READER");
  static final String TRY_FILE_KEY_START_SYNTH_WRITER = new String("START_SYNTH_WRITER");
  static final String TRY_FILE_KEY_STATUS = new String("Status");
  static final String TRY_FILE_KEY_TRY = new String("Try");
  /**
   * Time only: "{0} - waiting for termination".
   */
  static final String TRY_FILE_KEY_WAITING_FOR_TERMINATION = new String("WAITING_FOR_TERMINATION");
  /**
   * Both wrong-media templates give what was expected then what was found; the format one reads
   * "expected media {1}; found {2} media".
   */
  static final String TRY_FILE_KEY_WRONG_MEDIA_FORMAT = new String("WRONG_MEDIA_FORMAT");
  static final String TRY_FILE_KEY_WRONG_MEDIA_ID = new String("WRONG_MEDIA_ID");

  // Status list keys for logs that carry no elapsed time.
  static final String END_WRITING_NO_TIME = new String("END_WRITING_NO_TIME");
  /**
   * Row keys of status lines without an elapsed part: MOUNTED_NO_TIME gives "{0} - mounted {1}"
   * where MOUNTED gives "{0} - mounted {1}; mount time: {2}"; these values, not tokens like
   * "MOUNTED", select the row.
   */
  static final String MOUNTED_NO_TIME = new String("MOUNTED_NO_TIME");
  /**
   * "{0} - positioned {1}", the POSITIONED template without "; position time: {2}".
   */
  static final String POSITIONED_NO_TIME = new String("POSITIONED_NO_TIME");

  /**
   * A char, not a String, so it compares with a single character, such as one taken with charAt,
   * and cannot stand in for any of the String keys.
   */
  static final char FILES_FILE_KEY_EMPTY = '\0';
  /**
   * A fixed three-dot string, not a key; ELLIPSES is a key whose MISCELLANEOUS_TEXT row has the
   * default text "...", so the two read alike only while that row keeps its default.
   */
  static final String FILES_FILE_KEY_TRUNCATED = new String("...");

  /**
   * Keys for MISCELLANEOUS_TEXT; the values carry a "text-" prefix, so "text-none" finds the row
   * "None" while "none" finds nothing.
   */
  static final String NONE = "text-none";
  static final String YES = "text-yes";
  static final String NO = "text-no";
  static final String MASTER = "master-table-title";
  /**
   * The two daemon status words, "Running" and "Stopped".
   */
  static final String DAEMON_STATUS_RUNNING = "daemon-status-running";
  static final String DAEMON_STATUS_STOPPED = "daemon-status-stopped";
  /**
   * Default text "display", in lower case.
   */
  static final String DISPLAY = "text-display";
  /**
   * "File List Truncated", a separate row from the ellipsis one that follows it in the table.
   */
  static final String FILE_LIST_TRUNCATED = "file-list-truncated";
  static final String ELLIPSES = "ellipses";

  /**
   * The preamble has no slot and ends with "\n\n", so text joined after it starts after a blank
   * line.
   */
  static final String SERVER_FAILED_PREAMBLE = "server-failed-preamble";
  /**
   * Six severity keys with texts Unknown, Debug, Info, Warning, Error and Critical; their row keys
   * share the prefix JnBamLSev_ with a two-letter ending.
   */
  static final String LOG_SEVERITY_UNKNOWN = "log-severity-unknown";
  static final String LOG_SEVERITY_DEBUG = "log-severity-debug";
  static final String LOG_SEVERITY_INFO = "log-severity-info";
  static final String LOG_SEVERITY_WARNING = "log-severity-warning";
  static final String LOG_SEVERITY_ERROR = "log-severity-error";
  static final String LOG_SEVERITY_CRITICAL = "log-severity-critical";

  /**
   * Daemon title: server, total, running, so srv, 12 and 9 give "srv: 12 Daemons (9 Running)".
   */
  static final String DAEMONS_TITLE_TEMPLATE = "daemons-title-template";
  /**
   * Processes title: server and count, so srv and 40 give "srv: 40 Processes".
   */
  static final String PROCESSES_TITLE_TEMPLATE = "processes-title-template";
  /**
   * Joins two parts with an arrow: A and B give "A -> B".
   */
  static final String SOURCE_TO_DESTINATION_TEMPLATE = "source-to-destination-template";

  /**
   * Keys for JOB_TYPE_TEXT, whose key endings JTp00 to JTp09 follow this declaration order.
   * OPERATION_TEXT has its own upper-case first cells, such as "DUPLICATE" and "RESTORE", and
   * equals is case-sensitive, so these lower-case values match none of its rows.
   */
  static final String BACKUP = "backup";
  static final String ARCHIVE = "archive";
  static final String RESTORE = "restore";
  static final String VERIFY = "verify";
  static final String DUPLICATE = "duplicate";
  static final String IMPORT = "import";
  /**
   * "db-backup" with a hyphen; its text "DB Backup" is also what OPERATION_TEXT gives for
   * "BACKUPDB".
   */
  static final String DB_BACKUP = "db-backup";
  static final String VAULT = "vault";
  static final String LABEL = "label";
  static final String ERASE = "erase";
  
  /**
   * Resource message keys for the job subtypes.
   */
  static final String JOB_SUBTYPE_BACKUP_IMMEDIATE = "job-subtype-backup-immediate";
  /**
   * Keys for JOB_SUBTYPE_TEXT: three backup subtypes, then two erase subtypes, at rows 0 to 4 in
   * declaration order.
   */
  static final String JOB_SUBTYPE_BACKUP_SCHEDULED = "job-subtype-backup-scheduled";
  static final String JOB_SUBTYPE_BACKUP_USER_DIRECTED = "job-subtype-backup-user-directed";
  static final String JOB_SUBTYPE_ERASE_QUICK = "job-subtype-erase-quick";
  static final String JOB_SUBTYPE_ERASE_LONG = "job-subtype-erase-long";

  
  /**
   * The Data Movement Types
   */
  static final String DATA_MOVEMENT_STANDARD = "data-movement-standard";
  /**
   * Keys for DATA_MOVEMENT_TYPE_TEXT, from row 0, standard, to row 4, disk staging, in declaration
   * order.
   */
  static final String DATA_MOVEMENT_INSTANT_RECOVERY_DISK = "data-movement-instant-recovery-disk";
  static final String DATA_MOVEMENT_INSTANT_RECOVERY_DISK_AND_TAPE = "data-movement-instant-recovery-disk-and-tape";
  static final String DATA_MOVEMENT_SYNTHETIC = "data-movement-synthetic";
  static final String DATA_MOVEMENT_DISK_STAGING = "data-movement-disk-staging";
    
  /**
   * Mapping between tab labels and file keys.
   */
  static final String[][] TAB_LABEL_MAPPING = {{JOBS_TAB_UNFILTERED,   "JnBamtJobUnf", "Jobs"},
                                               {DAEMONS_TAB_LABEL,     "JnBamtTabDae", "Daemons"},
                                               {PROCESSES_TAB_LABEL,   "JnBamtTabPro", "Processes"}};

  /**
   * Rows have two cells, key and default header, and no identifier cell, so a column is found by
   * index or by its key. The first twenty rows, Job Id to Owner, follow the same order as the
   * first twenty of JOB_FIELD_LABELS below; after that the tables part, as JOB_FIELD_LABELS keeps
   * {null, null} rows to hold each later label at its fixed index, so its readers meet null cells
   * and removing a row shifts every later one.
   */
  static final String[][] ACTIVITY_COLUMN_NAMES = {{"JnBamtJB__Id", "Job Id"},          // JobId
                                                   {"JnBamtJBType", "Type"},            // Type
                                                   {"JnBamtJBStte", "State"},           // State
                                                   {"JnBamtJBStat", "Status"},          // Returned JobStatus
                                                   {"JnBamtJBClas", "Policy"},          // Client/Policy
                                                   {"JnBamtJBSchd", "Schedule"},
                                                   {"JnBamtJBClnt", "Client"},
                                                   {"JnBamtJBMdSr", "Media Server"},
                                                   {"JnBamtJBStrt", "Start Time"},      // Start Time.
                                                   {"JnBamtJBElap", "Elapsed Time"},    // Elapsed time
                                                   {"JnBamtJBEnde", "End Time"},
                                                   {"JnBamtJBStUn", "Storage Unit"},
                                                   {"JnBamtJB_Try", "Attempt"},         // Try number
                                                   {"JnBamtJBOper", "Operation"},       // Operation
                                                   {"JnBamtJBKByt", "Kilobytes"},       // Number of Kilobytes
                                                   {"JnBamtJBFils", "Files"},           // Number of Files
                                                   {"JnBamtJBPNme", "Pathname"},        // File pathname
                                                   {"JnBamtJBPcCm", "% Complete (Estimated)"},    // Percent Complete
                                                   {"JnBamtJB_PID", "Job PID"},         // JobPID
                                                   {"JnBamtJBOwnr", "Owner"},
                                                   {"JnBamtJBCopy", "Copy"},
                                                   {"JnBamtJBParn", "Parent"},
                                                   {"JnBamtJBPKBP", "KB per Second"},
                                                   {"JnBamtJBPAST", "Active Start"},
                                                   {"JnBamtJBPAET", "Active Elapsed"},
                                                   {"JnBamtJBVRob", "Robot"},
                                                   {"JnBamtJBVNme", "Vault"},
                                                   {"JnBamtJBVPrf", "Profile"},
                                                   {"JnBamtJBVSID", "Session ID"},
                                                   {"JnBamtJBVMTE", "Media to Eject"},
                                                   {"JnBamtJBDMov", "Data Movement"},
                                                   {"JnBamtJBMstr", "Master"}
                                                   };


  /**
   * The labels used in the job detail screen for the "Job
   * Information:".  Some of the labels expect a replacement
   * string to be passed to create the label (e.g., a job ID).   */
  static final String[][] JOB_FIELD_LABELS = {{"JnBamtFL__Id", "Job ID:"},                     // job ID
                                              {"JnBamtFLType", "Job type:"},                   // job type
                                              {"JnBamtFLStte", "Job state:"},                  // Job State
                                              {"JnBamtFLStat", "Status:"},                     // Job Status
                                              {"JnBamtFLClas", "Policy:"},                     // Policy
                                              {"JnBamtFLSchd", "Schedule:"},                   // Schedule
                                              {"JnBamtFLClnt", "Client:"},                     // Client
                                              {"JnBamtFLMdSr", "Media Server:"},               // Server Collecting a particular Log
                                              {"JnBamtFLStrt", "Start time:"},                 // Job Start Time
                                              {"JnBamtFLElap", "Elapsed time:"},               // Job Elapsed Time.
                                              {"JnBamtFLEnde", "End time:"},                   // Job End Time.
                                              {"JnBamtFLStUn", "Storage unit:"},               // Storage Unit
                                              {"JnBamtFL_Try", "Attempt:"},                    // Try no.
                                              {"JnBamtFLOper", "Operation:"},                  // Operation
                                              {"JnBamtFLKByt", "Kilobytes:"},                  // Kbytes written
                                              {"JnBamtFLFils", "Files:"},                      // files written
                                              {"JnBamtFLPNme", "Pathname:"},                   // File pathname
                                              {"JnBamtFLPcCm", "Percent complete:"},           // Percent complete
                                              {"JnBamtFL_PID", "Job PID:"},                    // job PID
                                              {"JnBamtFLOwnr", "Owner:"},                      // Owner (Domain\UserName)


                                              {null, null},  // Tab: Detailed Status

                                              {"JnBamtFLClTp", "Policy type:"},                // Policy Type
                                              {"JnBamtFLSchT", "Schedule type:"},              // Schedule Type
                                              {"JnBamtFLPrrt", "Priority:"},                   // priority
                                              {"JnBamtFL_Grp", "Group:"},                      // group
                                              {"JnBamtFLMSrv", "Master server:"},              // Master Server
                                              {null, null},  /* parent */
                                              {null, null},  /* copy no. */
                                              {"JnBamtFLCmpr", "Compression:"},                // Compression
                                              {null, null},  /* # streams */
                                              {null, null},  /* retention */
                                              {null, null},  /* media server */
                                              {null, null},  /* expires */
                                              {null, null},  /* suspendable */
                                              {null, null},  /* resumable */
                                              {null, null},  /* kilobytes per second */
                                              {null, null},  /* time, active start */
                                              {null, null},  /* time, active elapsed */
                                              {null, null},  /* backup ID */
                                              {null, null},  /* data mgr block size */
                                              {null, null},  /* parent job ID */
                                              {null, null},  /* master server pid */
                                              {null, null},  /* job group ID */
                                              {null, null},  /* disk space thresh pct */
                                              {null, null},  /* late */
                                              {null, null},  /* locks copy */
                                              {null, null},  /* calcs backup size */
                                              {null, null},  /* attempt delay */
                                              {"JnBamtFLVRob", "Robot:"},            // Vault robot
                                              {"JnBamtFLVNme", "Vault:"},            // Vault name
                                              {"JnBamtFLVPrf", "Profile:"},          // Vault profile
                                              {"JnBamtFLVSes", "Session ID:"},       // Vault session id
                                              {"JnBamtFLVEjc", "Media to Eject:"},   // Vault number of tapes to be ejected
                                              {null, null},    // Vault pause
                                              {"JnBamtFLVJST", "Job subtype:"},          // Job subtype
                                              {null, null},    // queued_time
                                              {null, null},    // unmount_tape_delay
                                              {"JnBamtFLDMov", "Data movement:"}    // data movement
                                              };


  /**
   * The localized text for DataManager job operations.
   */
  static final String[][] JOB_OPERATION_TEXT = {{"JnBamt_MOUNT", "Mounting"},          // Mounting
                                                {"JnBamt_POSIT", "Positioning"},       // Positioning
                                                {"JnBamt__CONN", "Connecting"},        // Connecting
                                                {"JnBamt_WRITE", "Writing"},           // Writing
                                                {"JnBamt__INIT", "Choosing Images"},   // Initializing
                                                {"JnBamt_DUPIM", "Duplicating Images"},// Duplicating Image
                                                {"JnBamt_DUPCM", "Choosing Media"},    // Duplicating readying target media
                                                {"JnBamt_BKCAT", "Catalog Backup"},    // Backing up catalog
                                                {"JnBamt_EJRPT", "Eject and Report"},  // Ejecting and reporting tape
                                                {"JnBamt__COMP", "Done"},              // Complete
                                                {"JnBamt__READ", "Reading"},           // Reading
                                                {"JnBamt___DUP", "Duplication"},         // Duping
                                                {"JnBamt___IMP", "Import"},            // Importing
                                                {"JnBamt_VERIF", "Verify"},            // Verifying
                                                {"JnBamt__REST", "Restore"},           // Restoring
                                                {"JnBamt_DB_BU", "DB Backup"},         // DB Backup.
                                                {"JnBamt_VAULT", "Vault"},          // Vault
                                                {"JnBamt_LABEL", "Label"},          // Label
                                                {"JnBamt_ERASE", "Erase"}          // Erase
                                                };

  /**
   * The localize text for the columns in the process data panel
   * and the IDs associated with each.
   */
  static final String[][] PROC_COLUMN_HEADER_NAMES = {{"JnBamtPRname", "Process", "1"},
	                                              {"JnBamtPR_pid", "PID", "2"},
	                                              {"JnBamtPRtime", "Total Processor Time", "3"},
	                                              {"JnBamtPRsize", "Process Size", "4"},
	                                              {"JnBamtPRstrt", "Start Time", "5"},
	                                              {"JnBamtPRwset", "Working Set", "4"}};


  /**
   * The localize text for the columns in the daemon data panel
   * and the IDs associated with each.
   */
  static final String[][] DAEMON_COLUMN_HEADER_NAMES = {{"JnBamtDAname", "Daemon", "1"},
                                                        {"JnBamtDAstat", "Status", "2"},
	                                                {"JnBamtDA_pid", "PID", "3"},
	                                                {"JnBamtDAtime", "Total Processor Time", "4"},
                                                        {"JnBamtDAsize", "Process Size", "5"},
                                                        {"JnBamtDAstrt", "Start Time", "6"},
	                                                {"JnBamtDAwset", "Working Set", "6"}};



  /**
   * The localized text for the labels used in the process detail panel.
   */
  static final String[][] PROC_DETAIL_LABEL_NAMES = {{PROC_DETAIL_NAME_LABEL, "JnBamtprname", "Process name"},
                                                     {PROC_DETAIL_COMMAND_LABEL, "JnBamtpr_cmd", "Process command"},
                                                     {PROC_DETAIL_USER_LABEL, "JnBamtprunam", "User name"},
                                                     {PROC_DETAIL_PRIORITY_LABEL, "JnBamtprprty", "Priority"},
                                                     {PROC_DETAIL_PID_LABEL, "JnBamtpr_pid", "Process ID"},
                                                     {PROC_DETAIL_PARENT_PID_LABEL, "JnBamtprppid", "Parent process ID"},
                                                     {PROC_DETAIL_PROCESSOR_TIME_LABEL, "JnBamtprprti", "Total processor time"},
                                                     {PROC_DETAIL_SIZE_LABEL, "JnBamtprsize", "Process size"},
                                                     {PROC_DETAIL_WORKING_SET_LABEL, "JnBamtprwset", "Working set"},
                                                     {PROC_DETAIL_START_TIME_LABEL, "JnBamtprstrt", "Start time"}};


  /**
   * The localized text for the labels used in the daemon detail panel.
   */
  static final String[][] DAEMON_DETAIL_LABEL_NAMES = {{DAEMON_DETAIL_NAME_LABEL, "JnBamtDaname", "Daemon name"},
                                                       {DAEMON_DETAIL_STATUS_LABEL, "JnBamtDastat", "Status"},
                                                       {DAEMON_DETAIL_COMMAND_LABEL, "JnBamtDa_cmd", "Daemon command"},
                                                       {DAEMON_DETAIL_USER_LABEL, "JnBamtDaunam", "User name"},
                                                       {DAEMON_DETAIL_PRIORITY_LABEL, "JnBamtDaprty", "Priority"},
                                                       {DAEMON_DETAIL_PID_LABEL, "JnBamtDa_pid", "Process ID"},
                                                       {DAEMON_DETAIL_PARENT_PID_LABEL, "JnBamtDappid", "Parent process ID"},
                                                       {DAEMON_DETAIL_PROCESSOR_TIME_LABEL, "JnBamtDaeprt", "Total processor time"},
                                                       {DAEMON_DETAIL_SIZE_LABEL, "JnBamtDasize", "Process size"},
                                                       {DAEMON_DETAIL_WORKING_SET_LABEL, "JnBamtDawset", "Working set"},
                                                       {DAEMON_DETAIL_START_TIME_LABEL, "JnBamtDastrt", "Start time"}};


  /**
   * The mnemonics used for the various buttons
   */
  static final String[][] BUTTON_LABEL_MAPPING = {{REFRESH,          "JjJBTamRefre", "Refresh|R"},
                                                  {BUTTON_YES,       "JjJBTam__Yes", "Yes|Y"},
                                                  {BUTTON_NO,        "JjJBTam___No", "No|N"},
                                                  {BUTTON_CANCEL,    "JjJBTamCance", "Cancel|C"},
                                                  {BUTTON_CLOSE,     "JjJBTamClose", "Close|C"},
                                                  {BUTTON_HELP,      "JjJBTam_Help", "Help|H"},
                                                  {BUTTON_APPLY,     "JjJBTamApply", "Apply|A"},
                                                  {BUTTON_TROUBLESHOOTER, "JjJBTamTroub", "Troubleshooter...|T"},
                                                  {BUTTON_STOP_DAEMON, "JjJBTamStopD", "Stop|T"},
                                                  {BUTTON_START_DAEMON, "JjJBTamStarD", "Start|S"}};

    /**
    * The mnemonics used for the various menu items in the
    * AMTR
    */
  static final String[][] MENU_ITEM_MAPPING = {{CANCEL_ALL_BACKUPS, "JjJMNamCanAJ", "Cancel All Jobs|A"},
                                               {CANCEL_JOB,         "JjJMNamCancJ", "Cancel Job|C"},
                                               {DELETE,             "JjJMNamDelet", "Delete|D|DELETE"},
                                               {DETAILS,            "JjJMNamDetai", "Details|I"},
                                               {HELP_TOPICS,        "JjJMNamHelpT", "Help Topics|H|F1"},
                                               {SELECT_ALL,        "JjJMNamSeleA", "Select All|E|control A"},
                                               {START_DAEMON,       "JjJMNamStarD", "Start Daemon|T"},
                                               {STOP_DAEMON,        "JjJMNamStopD", "Stop Daemon|P"},
                                               {SUSPEND_JOB,        "JjJMNamSuspJ", "Suspend Job|S"},
                                               {REFRESH,            "JjJMNamRefre", "Refresh|R|F5"},
                                               {RESUME_JOB,         "JjJMNamResuJ", "Resume Job|R"},
                                               {RESTART_JOB,        "JjJMNamRestJ", "Restart Job|J"},
                                               {TROUBLESHOOTER,     "JjJMNamTroub", "Troubleshooter...|B"}}; 
                                               
  /**
   * The localized tool tips for the various buttons in the
   * AMTR
   */
  static final String[][] TOOL_TIP_MAPPING = {{CANCEL_ALL_BACKUPS,      "JnBamtTTCanA", "Cancel All Jobs"},
                                              {CANCEL_JOB,              "JnBamtTTCanJ", "Cancel Job"},
                                              {DELETE,                  "JnBamtTTDelJ", "Delete"},
                                              {DETAILS,                 "JnBamtTT_Det", "Details"},
                                              {OPTIONS,                 "JnBamtTT_Opt", "Options"},
                                              {REFRESH,                 "JnBamtTT_Ref", "Refresh"},
                                              {RESTART_JOB,             "JnBamtTTRstJ", "Restart Job"},
                                              {RESUME_JOB,              "JnBamtTTResJ", "Resume Job"},
                                              {START_DAEMON,            "JnBamtTTStaD", "Start Daemon"},
                                              {STOP_DAEMON,             "JnBamtTTStoD", "Stop Daemon"},
                                              {SUSPEND_JOB,             "JnBamtTTSusJ", "Suspend Job"}};

  /**
   * Labels for the Activity Monitor Options dialog
   */
  static final String[][] SERVER_ACCESS_TAB_LABELS_MAPPING = {{APPLY_CHANGES_WARNING_TEXT, "JnBamtAppWrn", "Do you want to apply the changes you made to Activity Monitor Options?"},
                                                              {APPLY_CHANGES_TITLE, "JnBamtAppTit", "Activity Monitor Warning"},

                                                              {AUTO_REFRESH_LABEL, "JnBamtAutoRf", "Auto refresh"},
                                                              {AUTO_REFRESH_TITLE_LABEL, "JnBamtAutoRT", " Auto refresh "},
                                                              {AUTO_REFRESH_COMMENT_LABEL,    "JnBamtAutoRC", "Auto refresh controls the frequency of updates to the Daemons tab, the Processes tab and job details elapsed time.\n\nFor HP-UX servers, the refresh rate must be greater than the TCP TIME_WAIT timeout."},

                                                              {CONFIRMATIONS_TITLE_LABEL,         "JnBamtConTit", " Confirmations "},
                                                              {CONFIRM_JOB_DELETIONS_LABEL,       "JnBamtConfJD", "Confirm job deletions"},
                                                              {CONFIRM_JOB_CANCELLATIONS_LABEL,   "JnBamtConfJC", "Confirm job cancellations"},
                                                              {CONFIRM_STOP_DAEMONS_LABEL,        "JnBamtConfSD", "Confirm stop daemons"},

                                                              {DETAILS_MAX_LABEL,           "JnBamtMaxDeL", "Maximum details windows"},
                                                              {DETAILS_MAX_TITLE_LABEL,     "JnBamtMaxDeT", " Maximum details windows"},
                                                              {DETAILS_MAX_COMMENT_LABEL,   "JnBamtMaxDeC", "Maximum details windows limits the combined total of Job Details, Daemon Details, Process Details and Troubleshooter windows that can be displayed at one time."},
                                                              {SECONDS_LABEL,                 "JnBamtSecnds", "(seconds)"}};



  /**
   * Localized messages.  Used for error messages that are not
   * returned from the server but which indicate some problem in
   * client such as a failed connection.
   */
  static final String[][] MESSAGE_MAPPING = {
                                             {UNABLE_TO_CONNECT_ERROR_MESSAGE, "JnBamtNoConE", "Unable to connect to server {0} due to error:\n{1}"},
                                             {UNABLE_TO_CONNECT_FAILURE_MESSAGE, "JnBamtNoConF", "Unable to connect to server {0}."},
                                             {SERVER_CONNECTION_ERROR_MESSAGE, "JnBamtSC_Err", "Connection to server {0} failed due to error:\n{1}."},
                                             {SERVER_CONNECTION_FAILED_MESSAGE, "JnBamtSCFail", "Connection to server {0} failed."},

                                             {UNABLE_TO_CREATE_MESSAGE, "JnBamtNoCrte", "Internal Error. Unable to create Activity Monitor {0}."},
                                             {NO_NBU_RELEASE_MESSAGE,     "JnBamtNoNbRl", "Unable to determine NBU release on {0} due to the following error:\n{1}"},
                                             {GENERIC_STATUS_MESSAGE,          "JnBamtGStMsg", "Status code {0} from Server {1} \n(No Error Message)"},
                                             {BACKUPEXEC_NOT_SUPPORTED,     "JnBamtBENoDo", "This function does not currently support Backup Exec servers."},
                                             {NO_STATUS_DESCRIPTION_MESSAGE, "JnBamtNo_TSI", "Description unavailable for status "},
                                             {NO_LOCAL_PORT_MESSAGE,            "JnBamtNoLPrt", "Unable to obtain a local port for connecting to {0}. {1}. (Inform your system administrator.)"},
                                             {PROCESS_TERMINATED_MESSAGE,        "JnBamt_WarnP", "Process {0} has terminated."},
                                             {STOP_DAEMON_CONFIRMATION_MESSAGE,   "JnBamt_StopC", "Are you sure you want to stop the daemon?"},
                                             {UNABLE_TO_CREATE_TABLE_MESSAGE,     "JnBamtNoTabl", "Unable to create table for the {0} tab."},
                                             // Fill in daemon, server, error code, error string.
                                             {ERROR_STARTING_DAEMON_MESSAGE,    "JnBamtNoStrt", "Error starting daemon {0} on {1} - status code: {2} {3}"},
                                             // Fill in daemon, server, error code, error string.
                                             {ERROR_STOPPING_DAEMON_MESSAGE,    "JnBamtNoStop", "Error stopping daemon {0} on {1} - status code: {2} {3}"},

                                             {CANCEL_JOB_CONFIRMATION_MESSAGE, "JnBamtCanSJC", "Are you sure you want to cancel the selected jobs?"},
                                             {CANCEL_ALLJOBS_CONFIRMATION_MESSAGE, "JnBamtCanAJC", "Are you sure you want to cancel all jobs?"},
                                             {DELETE_JOB_CONFIRMATION_MESSAGE, "JnBamtDelSJC", "Are you sure you want to delete the selected jobs?"},

                                             {VNETD_NO_DATA_RECEIVED_MESSAGE, "JnBamtVnetdN", "Connection to bpjobd via VNETD on server {0} failed - no data received from VNETD."},
                                             {VNETD_VERSION_MISMATCH_MESSAGE, "JnBamtVnetdV", "Connection to bpjobd via VNETD on server {0} failed - VNETD version mismatch: received {1}, required {2}."},
                                             {VNETD_NO_IPC_STRING_MESSAGE, "JnBamtVnetdI", "Connection to bpjobd via VNETD on server {0} failed - IPC string not received from VNETD."},
                                             {VNETD_CANNOT_SEND_ACK_MESSAGE, "JnBamtVnetdA", "Connection to bpjobd via VNETD on server {0} failed - unable to send ack to VNETD."},
                                             {VNETD_CONNECTION_FAILURE_MESSAGE, "JnBamtVnetdF", "Connection to bpjobd via VNETD on server {0} failed - VNETD error status: {1}."},
                                             {VNETD_NO_CONNECTION_MESSAGE, "JnBamtVnetdC", "Connection to bpjobd via VNETD on server {0} failed - unable to connect."},
                                             {BPJOBD_CONNECTION_LOST_ERROR_MESSAGE, "JnBamtJobdEM", "Connection to bpjobd daemon on server {0} failed with the following error: \n{1}"},
                                             {BPJOBD_CONNECTION_FAILED_MESSAGE, "JnBamtJobdFM", "Connection to bpjobd daemon on server {0} failed."},

                                             {JOB_DELETIONS_IN_PROGRESS_MESSAGE, "JnBamtDelIPM", "Activity Monitor exiting with job deletions in progress.\n\nSelect {0} to wait for job deletions to complete.\nSelect {1} to exit immediately.\n\nIf {1} is selected, some jobs may not be deleted."},
                                             {INCOMPLETE_DELETIONS_STATUS_MESSAGE, "JnBamtIncDSM", "Remaining jobs to delete: {0}"},
                                             {JOB_DELETION_STATUS_MESSAGE, "JnBamtJobDSM", "Deleting {0} jobs"},
                                             {DETAILS_MAX_EXCEEDED_MESSAGE, "JnBamtMaxDeM", "The total number of Job Details, Daemon Details, Process Details and Troubleshooter windows has exceeded the current limit of {0}.\n\nTo increase the limit, change the \"Maximum details windows\" value on the Activity Monitor tab of the Options menu."},
                                             {AUTHORIZATION_ERROR_MESSAGE, "JnBamtAuthEM", "{0} is not authorized for job {1}.\n\n{2}"},
                                             {AUTHORIZATION_CANCEL_ALL_ERROR_MESSAGE, "JnBamt__CAEM", "{0} is not authorized.\n\n{1}"}
  };


  /**
   * Title bar text (e.g., for frames and dialogs)
   */
  static final String[][] FRAME_TITLE_MAPPING = {{JOB_DETAILS_TITLE,  "JnBamtJDeTtl", "Job Details: {0}"},
						 {JOB_TROUBLESHOOTER_TITLE,  "JnBamtJTTTtl", "Job {0}"},
                                                 {JOB_ATTEMPT_TROUBLESHOOTER_TITLE, "JnBamtJATTtl", "Job {0} (Attempt {1})"},
                                                 {PROCESS_DETAILS_TITLE,  "JnBamtProTtl", "Process Details: {0}"},
                                                 {DAEMON_DETAILS_TITLE,  "JnBamtDaeTtl", "Daemon Details: {0}"},
                                                 {WARNING_TITLE,          "JnBamt__Warn", "Activity Monitor Warning"},
                                                 {FAILURE_TITLE, "JnBamt__Fail", "Activity Monitor Failure"},
                                                 {AUTH_ERROR_TITLE, "JnBamt__Auth", "Authorization Error"}};



  /**
   * Labels for various elements in the Job Details.
   */
  static final String[][] JOB_DETAILS_MAPPING = {{TAB_NAME_JOB_OVERVIEW,     "JnBamtJbOvrv", "Job Overview"},
                                                 {TAB_NAME_DETAILED_STATUS, "JnBamtDtlStt", "Detailed Status"},
                                                 {JOB_INFO_LABEL,           "JnBamtJbInfo", "Job information:"},
                                                 {JOB_STATUS_LIST_LABEL,    "JnBamtJbStus", "Status (per attempt):"},
                                                 {JOB_FILE_LIST_LABEL,      "JnBamtFleLst", "File List:"},
                                                 {JOB_RETENTION_LABEL,      "JnBamtJbRetn", "Retention:"},
                                                 {JOB_BACKUP_SUBTYPE_LABEL, "JnBamtJb_BST", "Backup type:"},
                                                 {JOB_ERASE_SUBTYPE_LABEL, "JnBamtJb_EST", "Erase type:"},

                                                 // Detailed Status elements.
                                                 {TRY_NUMBER_LABEL, "JnBamtTryPnl", "Attempt:"},
                                                 {TRY_JOB_PID_LABEL, "JnBamtTryPid", "Job PID:"},
                                                 {TRY_STORAGE_UNIT_LABEL, "JnBamtTryStU", "Storage unit:"},
                                                 {TRY_MEDIA_SERVER_LABEL, "JnBamtTryMsr", "Media server:"},
                                                 {TRY_KBYTES_WRITTEN_LABEL, "JnBamtTryKBW", "KB written:"},
                                                 {TRY_KBYTES_PER_SECOND_LABEL, "JnBamtTryKBS", "KB per second:"},
                                                 {TRY_FILES_WRITTEN_LABEL, "JnBamtTryFLW", "Files written:"},
                                                 {TRY_STARTED_LABEL, "JnBamtTryStr", "Attempt started:"},
                                                 {TRY_ELAPSED_LABEL, "JnBamtTryElp", "Attempt elapsed:"},
                                                 {TRY_ENDED_LABEL, "JnBamtTryEnd", "Attempt ended:"},

                                                 {TRY_SESSION_ID_LABEL, "JnBamtTrySID", "Session ID:"},
                                                 {TRY_MEDIA_TO_EJECT_LABEL, "JnBamtTryMTE", "Media to eject:"}
                                                 };


  /**
   * The translations for DataManager job logs.
   */
  static final String[][] JOB_DETAILS_STATUS_LIST_MAPPING = {{END_WRITING_NO_TIME, "JnBamtDsEWNT", "{0} - end writing"},                               // 0. Time
							     {MOUNTED_NO_TIME, "JnBamtDsMoNT", "{0} - mounted {1}"},    // 1. mount medium
							     {POSITIONED_NO_TIME, "JnBamtDsPoNT", "{0} - positioned {1}"},  // 2. Medium to Position
							     {TRY_FILE_KEY_BEGIN_OPERATION, "JnBamtDsBOpe", "{0} - begin {1}"},    // 3. Time, operation
							     {TRY_FILE_KEY_BEGIN_READING, "JnBamtDsBRea", "{0} - begin reading"},
							     {TRY_FILE_KEY_BEGIN_WRITING, "JnBamtDsBWri", "{0} - begin writing"},
							     {TRY_FILE_KEY_CONNECTED, "JnBamtDsCoed", "{0} - connected; connect time: {1}"},// Time, elapsed time
							     {TRY_FILE_KEY_CONNECTING, "JnBamtDsCong", "{0} - connecting"},
							     {TRY_FILE_KEY_END_OPERATION, "JnBamtDsEOpe", "{0} - end {1}; elapsed time {2}"},// Time, operation, elapsed time. (e.g., end writing)
							     {TRY_FILE_KEY_END_READING, "JnBamtDsERea", "{0} - end reading; read time: {1}"},
							     {TRY_FILE_KEY_END_SYNTH_READER, "JnBamtDsESRe", "{0} - end synthetic reader {1}; read time: {2}"},// Time, synth reader number, read time.
							     {TRY_FILE_KEY_END_SYNTH_WRITER, "JnBamtDsESWr", "{0} - end synthetic writer; write time: {1}"},
							     {TRY_FILE_KEY_END_WRITING, "JnBamtDsEWri", "{0} - end writing; write time: {1}"},
							     {TRY_FILE_KEY_ERASED, "JnBamtDsEred", "{0} - erased {1}; erase time: {2}"},
							     {TRY_FILE_KEY_ERASING, "JnBamtDsErng", "{0} - erasing {1}"},
							     {TRY_FILE_KEY_EXTENTS, "JnBamtDsExte", "{0} - sending extents {1}-{2} to reader {3}"},// Time, extent start, extent end, reader number
							     {TRY_FILE_KEY_LABELED, "JnBamtDsLaed", "{0} - labeled {1}; label time: {2}"},
							     {TRY_FILE_KEY_LABELING, "JnBamtDsLang", "{0} - labeling {1}"},
							     {TRY_FILE_KEY_LOG, "JnBamtDs_LOG", "{0} - {1} {2} (pid={3}) {4}"},                                               // Time, server, severity, pid, text
							     {TRY_FILE_KEY_MEDIA_ID_NEEDED, "JnBamtDsMIDN", "{0} - media needed: {1}"},
							     {TRY_FILE_KEY_MOUNTED, "JnBamtDsMoed", "{0} - mounted {1}; mount time: {2}"},
							     {TRY_FILE_KEY_MOUNTING, "JnBamtDsMong", "{0} - mounting {1}"},                                                              // Time, medium to be mounted.
							     {TRY_FILE_KEY_NUMBER_OF_IMAGES_REQUIRED, "JnBamtDsNOIR", "{0} - number of images required: {1}"},                                            // #of images required to complete synth backup
							     {TRY_FILE_KEY_POSITIONED, "JnBamtDsPoed", "{0} - positioned {1}; position time: {2}"},
							     {TRY_FILE_KEY_POSITIONING, "JnBamtDsPong", "{0} - positioning {1} to file {2}"},                                  // Time, medium to position, file to position to
							     {TRY_FILE_KEY_PROCESS, "JnBamtDsProc", "{0} - started process {2} (pid={1})"},
							     {TRY_FILE_KEY_RESTARTING, "JnBamtDsRest", "{0} - job {1} was restarted as job {2}"},
							     {TRY_FILE_KEY_RESTORED_FROM_IMAGE, "JnBamtDsReed", "{0} - restored from image {1}; restore time: {2}"},
							     {TRY_FILE_KEY_RESTORING_FROM_IMAGE, "JnBamtDsReng", "{0} - restoring from image {1}"},                                          // Time, image name
							     {TRY_FILE_KEY_START_SYNTH_READER, "JnBamtDsSSRe", "{0} - begin synthetic reader {1} for {2} extents from {3} on {4}"},           // time, reader #, #extents, image name, storage unit name
							     {TRY_FILE_KEY_START_SYNTH_WRITER, "JnBamtDsSSWr", "{0} - begin synthetic writer to {1}"},                                    // time, image file name
							     {TRY_FILE_KEY_WAITING_FOR_TERMINATION, "JnBamtDs_VFT", "{0} - waiting for termination"},
							     {TRY_FILE_KEY_WRONG_MEDIA_FORMAT, "JnBamtDs_WMF", "{0} - expected media {1}; found {2} media"},             // time, medium type needed, medium type found
							     {TRY_FILE_KEY_WRONG_MEDIA_ID, "JnBamtDsWMID", "{0} - expected media {1}; found media {2}"}                                                   // Time, expected medium, actual medium.
  };


  /**
   * Rows have three cells: a JOB_*_LABEL identifier, a key, and a one-slot template; the percent
   * row alone has no caption around its slot.
   */
  static final String[][] JOB_INFO_MAPPING = {{JOB_CLASS_LABEL,    "JnBamtJbClss", "Policy: {0}"},
					      {JOB_SCHEDULE_LABEL, "JnBamtJbSchd", "Schedule: {0}"},
                                              {JOB_SCHEDULE_TYPE_LABEL, "JnBamtJbSchT", "Schedule Type: {0}"},
					      {JOB_PRIORITY_LABEL, "JnBamtJbPrty", "Priority: {0}"},
					      {JOB_OWNER_LABEL,    "JnBamtJbOwnr", "Owner: {0}"},
					      {JOB_GROUP_LABEL,    "JnBamtJbGrup", "Group: {0}"},
					      {JOB_MASTER_SERVER_LABEL, "JnBamtJbMsSr", "Master Server: {0}"},
					      {JOB_COMPRESSION_LABEL, "JnBamtJbCmpr", "Compression: {0}"},
					      {JOB_PERCENT_COMPLETE_LABEL, "JnBamtJbPctC", "{0}%"} // {0}:  Percent done.
  };


  /**
   * Localized text strings of all sorts.
   */
  static final String[][] MISCELLANEOUS_TEXT = {{NONE, "JnBamt__none", "None"},
				                {YES,  "JnBamt___yes", "Yes"},
						{NO,   "JnBamt____no", "No"},
                                                {DAEMON_STATUS_RUNNING, "JnBamtDa_Run", "Running"},
                                                {DAEMON_STATUS_STOPPED, "JnBamtDaStop", "Stopped"},
                                                {DISPLAY,  "JnBamtDispla", "display"},
						{FILE_LIST_TRUNCATED, "JnBamFile_LT", "File List Truncated"},
						// A template used to show that a continuing list has
						// been truncated.
						{ELLIPSES, "JnBamEllipse", "..."},
						{SERVER_FAILED_PREAMBLE, "JnBamServ_FP", "Activity Monitor failed and must be restarted.\nTo recover, first correct the problem described below and then select Refresh.\n\n"},
						{LOG_SEVERITY_UNKNOWN, "JnBamLSev_UK", "Unknown"},
						{LOG_SEVERITY_DEBUG, "JnBamLSev_DB",    "Debug"},
						{LOG_SEVERITY_INFO,  "JnBamLSev_IN",    "Info"},
						{LOG_SEVERITY_WARNING, "JnBamLSev_WA", "Warning"},
						{LOG_SEVERITY_ERROR, "JnBamLSev_ER",    "Error"},
						{LOG_SEVERITY_CRITICAL, "JnBamLSev_CR", "Critical"},

                                                {DAEMONS_TITLE_TEMPLATE, "JnBamtDTitle", "{0}: {1} Daemons ({2} Running)"}, // {0}: server, {1}: total num daemons, {2}: num running
                                                {PROCESSES_TITLE_TEMPLATE, "JnBamtPTitle", "{0}: {1} Processes"}, // {0}:  server, {1}: num procs.

                                                {SOURCE_TO_DESTINATION_TEMPLATE, "JnBamtSoToDe", "{0} -> {1}"} // {0}:  source, {1}: destination.
  };



  /**
   * The labels used for the individual cells in the job state
   * columns in the Job table panel.
   */
  static final String[][] JOB_STATE_TEXT = {{JOB_STATE_QUEUED,      "JnBamt_JSt00", "Queued"},
                                            {JOB_STATE_ACTIVE,      "JnBamt_JSt01", "Active"},
                                            {JOB_STATE_REQUEUED,    "JnBamt_JSt02", "Requeued"},
                                            {JOB_STATE_SUSPENDED,   "JnBamt_JSt03", "Suspended"},
                                            {JOB_STATE_INCOMPLETE,  "JnBamt_JSt04", "Incomplete"},
                                            {JOB_STATE_DONE,        "JnBamt_JSt05", "Done"},
                                            {JOB_STATE_UNKNOWN,     "JnBamt_JSt06", "Unknown"},
					    {JOB_STATE_TOTAL,       "JnBamt_JSt07", "Total"}
  };


  /**
   * The localized text for job types.
   */
  static final String[][] JOB_TYPE_TEXT = {{BACKUP,   "JnBamt_JTp00", "Backup"},
                                           {ARCHIVE,  "JnBamt_JTp01", "Archive"},
                                           {RESTORE,  "JnBamt_JTp02", "Restore"},
                                           {VERIFY,   "JnBamt_JTp03", "Verify"},
                                           {DUPLICATE,"JnBamt_JTp04", "Duplicate"},
                                           {IMPORT,   "JnBamt_JTp05", "Import"},
                                           {DB_BACKUP,"JnBamt_JTp06", "DB Backup"},
                                           {VAULT,    "JnBamt_JTp07", "Vault"},
                                           {LABEL,    "JnBamt_JTp08", "Label"},
                                           {ERASE,    "JnBamt_JTp09", "Erase"}
  };


  /**
   * Rows 0 to 2 are backup subtypes and rows 3 and 4 erase subtypes, with key endings JSu00 to
   * JSu04 in that order.
   */
  static final String[][] JOB_SUBTYPE_TEXT = {{JOB_SUBTYPE_BACKUP_IMMEDIATE,      "JnBamt_JSu00", "Immediate"},
                                              {JOB_SUBTYPE_BACKUP_SCHEDULED,      "JnBamt_JSu01", "Scheduled"},
                                              {JOB_SUBTYPE_BACKUP_USER_DIRECTED, "JnBamt_JSu02", "User-Directed"},
                                              {JOB_SUBTYPE_ERASE_QUICK, "JnBamt_JSu03", "Quick"},
                                              {JOB_SUBTYPE_ERASE_LONG, "JnBamt_JSu04", "Long"}};
  
  // Section declaring the various Data Movement type text.
  static final String[][] DATA_MOVEMENT_TYPE_TEXT = {{DATA_MOVEMENT_STANDARD, "JnBamt_DMT00", "Standard"},
                                                     {DATA_MOVEMENT_INSTANT_RECOVERY_DISK, "JnBamt_DMT01", "Instant Recovery Disk"},
                                                     {DATA_MOVEMENT_INSTANT_RECOVERY_DISK_AND_TAPE, "JnBamt_DMT02", "Instant Recovery Disk & Tape"},
                                                     {DATA_MOVEMENT_SYNTHETIC, "JnBamt_DMT03", "Synthetic"},
                                                     {DATA_MOVEMENT_DISK_STAGING, "JnBamt_DMT04", "Disk Staging"}
  };

  /**
   * The localized text for job operations.
   */
  static final String[][] OPERATION_TEXT = {{"BACKUPDB",            "JnBamtOpBUDB", "DB Backup"},
                                            {"DUPLICATE",           "JnBamtOpDupl", "Duplicate"},
                                            {"ERASE",               "JnBamtOpEras", "Erase"},
                                            {"IMPORT",              "JnBamtOpImpo", "Import"},
                                            {"LABEL",               "JnBamtOpLabl", "Label"},
                                            {"RESTORE",             "JnBamtOpRest", "Restore"},
                                            {"QUERY_DATABASE",      "JnBamtOpSDBQ", "Database Query"},
                                            {"ORGANIZE_READERS",    "JnBamtOpSPla", "Organize Readers"},
                                            {"PROCESS_EXTENTS",     "JnBamtOpS_PE", "Process Extents"},
                                            {"VAULT",               "JnBamtOpVaul", "Vault"},
                                            {"CATALOG_BACKUP",      "JnBamtOpVCBU", "Catalog Backup"},
                                            {"DONE",                "JnBamtOpVCom", "Vault Done"},
                                            {"CHOOSING_MEDIA",      "JnBamtOpV_CM", "Choosing Media"},
                                            {"DUPLICATING_IMAGES",  "JnBamtOpVDup", "Duplicating Images"},
                                            {"EJECT_AND_REPORT",    "JnBamtOpVEAR", "Eject and Report"},
                                            {"CHOOSING_IMAGES",     "JnBamtOpVIni", "Choosing Images"},
                                            {"VERIFY",              "JnBamtOpVeri", "Verify"}};
  
  

  /**
   * Strings displayed to the user for particular job requests
   * (i.e., the user's commands as opposed to the actual status
   * of the job), keyed by job request code.
   */
  static final String[][] JOB_REQUEST_TEXT = {{Integer.toString(9),   "JnBamtJCJobs", "Viewing jobs"},
                                              {Integer.toString(14),  "JnBamtJCJDet", "Details"},
                                              {Integer.toString(17),  "JnBamtJCRest", "Restart Job"},
                                              {Integer.toString(18),  "JnBamtJCDelJ", "Delete Job"},
                                              {Integer.toString(20),  "JnBamtJCCanJ", "Cancel Job"},
                                              {Integer.toString(21),  "JnBamtJCCanA", "Cancel All Jobs"},
                                              {Integer.toString(46),  "JnBamtJCSusJ", "Suspend Job"},
                                              {Integer.toString(47),  "JnBamtJCResu", "Resume Job"}
  };


}
