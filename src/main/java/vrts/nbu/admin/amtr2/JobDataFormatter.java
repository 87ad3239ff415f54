/*
 * Turns a JobData's field cells into localized display text. getDisplayString fetches each cell
 * through JobData.getFieldCell, so the state-based blanking done there for status, operation and
 * pathname applies first. It then chooses formatting by field code: lookup tables for type, state
 * and subtype, schedule and class type strings, job-type filters, or plain toString. The three
 * tables are built once, when the class loads. The static time helpers format timestamps and
 * elapsed durations and return an empty string when an input is missing.
 */
package vrts.nbu.admin.amtr2;

import java.util.Date;

import vrts.common.utilities.HourFormat;
import vrts.common.utilities.ResourceTranslator;
import vrts.nbu.ClassTypeStrings;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.NBUConstants;
import vrts.nbu.ScheduleTypeStrings;

/**
 * Formats job data fields for display.
 *
 */
public class JobDataFormatter
    implements NBUConstants, ActivityMonitorConstants, JobConstants, LocalizedConstants
{

    /**
     * This is a mapping of all possible job type codes to a string
     * that has been translated.
     */
    private static Object[][] CODE_MAPPING_JOB_TYPE =
    {
        { new Integer(0),
          StringLocalizer.localizeJobTypeText("backup")  },
        { new Integer(1),
          StringLocalizer.localizeJobTypeText("archive") },
        { new Integer(2),
          StringLocalizer.localizeJobTypeText("restore") },
        { new Integer(3),
          StringLocalizer.localizeJobTypeText("verify")  },
        { new Integer(4),
          StringLocalizer.localizeJobTypeText("duplicate") },
        { new Integer(5),
          StringLocalizer.localizeJobTypeText("import")  },
        { new Integer(6),
          StringLocalizer.localizeJobTypeText("db-backup") },
        { new Integer(7),
          StringLocalizer.localizeJobTypeText("vault")   },
        { new Integer(8),
          StringLocalizer.localizeJobTypeText("label")   },
        { new Integer(9),
          StringLocalizer.localizeJobTypeText("erase")   }
    };

    /**
     * Indexed directly by the job state value, so entry order must match the state codes; the last
     * entry is the fallback for unknown states.
     */
    private static String[] CODE_MAPPING_STATE =
    {
        StringLocalizer.localizeJobStateText("job_state_queued"),
        StringLocalizer.localizeJobStateText("job_state_active"),
        StringLocalizer.localizeJobStateText("job_state_requeued"),
        StringLocalizer.localizeJobStateText("job_state_done"),
        StringLocalizer.localizeJobStateText("job_state_suspended"),
        StringLocalizer.localizeJobStateText("job_state_incomplete"),
        StringLocalizer.localizeJobStateText("job_state_unknown"),
    };

    /** Display strings for the job subtypes.
     */
    private static String[] CODE_MAPPING_JOB_SUBTYPE =
    {
        StringLocalizer.localizeJobSubtypeText("job-subtype-backup-immediate"),
        StringLocalizer.localizeJobSubtypeText("job-subtype-backup-scheduled"),
        StringLocalizer.localizeJobSubtypeText("job-subtype-backup-user-directed"),
        StringLocalizer.localizeJobSubtypeText("job-subtype-erase-quick"),
        StringLocalizer.localizeJobSubtypeText("job-subtype-erase-long"),
    };

    // Private constructor
    private JobDataFormatter()
    {
    }

    /** Returns the display text for the given field of the job. */
    public static String getDisplayString(int fieldCode, JobData job)
    {
        // Field codes with no case in the switch keep this empty string.
        String s = "";

        // Fetch the cell for the field code.  This will likely be a collatable
        // cell of some kind.

        Object cell = job.getFieldCell(fieldCode);

        switch (fieldCode)
        {
        // Code 0 calls toString with no null check, so callers need this cell to be present.
        case 0:
            s = cell.toString();
            break;
        case 1:
            JobTypeCell jobTypeCell = (JobTypeCell) cell;

            if (jobTypeCell != null)
            {
                // Find a match in our table.  If for some reason we fail,
                // this field will be blank.
                for (int i = 0; i < CODE_MAPPING_JOB_TYPE.length; i++)
                {
                    // Linear search over the ten type entries; a type value with no entry leaves
                    // the string empty rather than throwing.
                    if (jobTypeCell.getValue() == ((Integer) CODE_MAPPING_JOB_TYPE[i][0]).intValue())
                    {
                        s = (String) CODE_MAPPING_JOB_TYPE[i][1];
                        break;
                    }
                }
            }
            break;
        case 2:
            // Starts at the last index, the unknown text, so a null state cell still shows
            // something.
            int stateIndex = CODE_MAPPING_STATE.length - 1;
            JobStateCell jobStateCell = (JobStateCell) cell;

            if (jobStateCell != null)
            {
                stateIndex = jobStateCell.getValue();
                // Only values 0 through 5 index the table directly; for example a state of 7 or -1
                // becomes index 6, the unknown text.
                if (stateIndex < 0 || stateIndex > 5)
                {
                    stateIndex = CODE_MAPPING_STATE.length - 1;
                }
            }
            s = CODE_MAPPING_STATE[stateIndex];
            break;
            ////////////////////////
            // straight mapping fields
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 11:
        case 12:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        case 23:
        case 25:
        case 29:
        case 45:
        case 46:
        case 47:
        case 48:
        case 49:
        case 50:
        case 51:
        case 52:
            // Null cells become an empty string.
            s = cell != null ? cell.toString() : "";
            break;
        case 13:
            // The operation cell carries the text of its own operation code.
            s = cell != null ? cell.toString() : "";
            break;
        case 22:
            ScheduleTypeCell scheduleTypeCell = (ScheduleTypeCell) cell;
            // Schedule type is shown only for backup jobs; other types stay blank even when the
            // cell is set.
            if (job.isBackup() && scheduleTypeCell != null)
            {
                // the schedule type string is built from the schedule type
                // and the calendar type
                int baseType = scheduleTypeCell.getsType();
                int calType = scheduleTypeCell.getcType();
                // A negative schedule or calendar type is treated as unset and leaves the field
                // blank.
                if (baseType >= 0 && calType >= 0)
                {
                    String stString = ScheduleTypeStrings.getScheduleTypeString(baseType, calType);
                    // The unused marker string is suppressed so the column shows blank instead of
                    // that text.
                    if (!(stString.equals(vrts.LocalizedConstants.ST_unused)))
                    {
                        s = stString;
                    }
                }
            }
            break;
        case 20:
            // Subtype text exists only for backup and erase jobs; for other types the field stays
            // blank.
            if (job.isBackup() || job.isErase())
            {
                if (cell != null)
                {
                    // The cell's integer indexes the five-entry subtype table with no range check,
                    // so it must be 0 through 4; for example 1 gives the scheduled-backup text.
                    s = CODE_MAPPING_JOB_SUBTYPE[((Integer) cell).intValue()];
                }
            }
            break;

        case 21:
            Integer classType = (Integer) cell;

            // Show this only for backup, verify, import, duplicate
            if (job.isBackup() || job.isVerify() || job.isImport() || job.isDuplicate())
            {
                // A null class type leaves the field blank; the unused marker is suppressed the
                // same way as for schedule types.
                if (classType != null)
                {
                    String classTypeString = ClassTypeStrings.getClassTypeString(classType);
                    if (!(classTypeString.equals(vrts.LocalizedConstants.ST_unused)))
                    {
                        s = classTypeString;
                    }
                }
            }
            break;
        case 24:
        case 26:
        case 27:
        case 28:
            // only shown for backups
            if (job.isBackup())
            {
                // These four codes apply only to backups; any other job type gets an empty string
                // even when the cell holds a value.
                s = (cell == null ? "" : cell.toString());
            }
            else
            {
                s = "";
            }
            break;
        }
        return s;
    }

    /** Returns the label of the subtype field; only backups have one.
     */
    public static String getSubTypeLabel(JobData job)
    {
        String lbl = "";

        // Jobs other than backups get an empty label, matching the blank subtype value that
        // getDisplayString gives most of them.
        if (job.isBackup())
        {
            lbl = StringLocalizer.localizeJobFieldLabel(54);
        }

        return lbl;
    }

    public static String getTimeDateDisplayString(Long timeval)
    {
        String dateTimeString = "";

        // The value is in seconds and is multiplied by 1000 for Date; 0 counts as unset, for
        // example 0 gives "" while 60 gives a date one minute after the epoch. A null argument is
        // not accepted.
        if (timeval.longValue() != 0) // don't show values of 0
        {
            dateTimeString = getTimeDateDisplayString(new Date(timeval.longValue() * 1000));
        }
        return dateTimeString;
    }

    public static String getTimeDateDisplayString(Date date)
    {
        String dateTimeString = "";

        if (date != null)
        {
            // The formatted text is trimmed so padding from the formatter doesn't reach the
            // display.
            dateTimeString = ResourceTranslator.formatDateTime(date).trim();
        }
        return dateTimeString;
    }

    /** Formats the time between the two dates as hours, minutes and seconds.
     */
    public static String getTimeElapsedDisplayString(Date start, Date end)
    {
        String elapsedString = "";
        long elapsedSeconds = 0;

        if (start != null && end != null)  // safety
        {
            // Millisecond difference divided by 1000 with truncation; for example 90500 ms gives
            // 90 seconds, which HourFormat renders as hours, minutes and seconds.
            elapsedSeconds = (end.getTime() - start.getTime()) / 1000;
            elapsedString = HourFormat.getHourInstance().format(elapsedSeconds).trim();
        }
        return elapsedString;
    }

    /** Formats the difference between the two values as an elapsed time. */
    public static String getTimeElapsedDisplayString(Long startvallong, Long endvallong)
    {
        String elapsedString = "";
        long elapsedSeconds = 0;
        long startval = 0;
        long endval = 0;

        if (startvallong != null && endvallong != null)  // safety
        {
            startval = startvallong.longValue();
            endval = endvallong.longValue();

            // These values are already in seconds, so no division; for example 100 and 3700 give
            // 3600 seconds. A start later than the end yields a negative count.
            elapsedSeconds = endval - startval;
            elapsedString = HourFormat.getHourInstance().format(elapsedSeconds).trim();
        }

        return elapsedString;
    }

}
