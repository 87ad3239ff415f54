/*
 * Gives NodeNameValidator the schedule wording of its error messages, each made by formatting a
 * localized pattern with the offending character.
 */
package vrts.nbu.admin.bpmgmt;

/**
 * A NodeNameValidator with the messages for schedule names; a name may neither begin nor end
 * with a period.
 */
public class ScheduleNameValidator
    extends NodeNameValidator
    implements NodeNameValidator.StartingPeriodValidator,
		NodeNameValidator.EndingPeriodValidator {

    String getBlankNameMsg() {
	return LocalizedString.BLANK_SCHEDULE_NAME_MSG;
    }

    /**
     * A dash is reported with the message for a bad first character of a schedule name.
     */
    String getInvalidDashInNameMsg() {
	return BackupPolicyObject.format(LocalizedString.INVALID_CHAR_STARTING_SCHEDULE_NAME_MSG, "-");
    }

    /**
     * Only the character goes into the message; the name is not part of it.
     */
    String getInvalidCharInNameMsg(String ch, String name) {
	return BackupPolicyObject.format(LocalizedString.INVALID_CHAR_IN_SCHEDULE_NAME_MSG, ch);
    }

    /**
     * Uses the same first-character pattern as the dash, filled with a period.
     */
    public String getInvalidStartingPeriodMsg() {
	return BackupPolicyObject.format(LocalizedString.INVALID_CHAR_STARTING_SCHEDULE_NAME_MSG, ".");
    }

    public String getInvalidEndingPeriodMsg() {
	return BackupPolicyObject.format(LocalizedString.INVALID_CHAR_ENDING_SCHEDULE_NAME_MSG, ".");
    }
}
