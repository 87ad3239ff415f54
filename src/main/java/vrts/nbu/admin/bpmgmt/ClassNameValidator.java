/*
 * Checks a proposed class name with the inherited name rules and then rejects it if the collection
 * already holds a class with the trimmed name. The remaining methods supply class-specific message
 * text for a blank name, a leading dash, an invalid character, and a leading or trailing period.
 */
package vrts.nbu.admin.bpmgmt;

/**
 * A NodeNameValidator with messages for class names, including those for
 * <Code>StartingPeriodValidator</Code> and 
 * <Code>EndingPeriodValidator</Code>.
 */
public
class ClassNameValidator
    extends NodeNameValidator
    implements NodeNameValidator.StartingPeriodValidator,
                NodeNameValidator.EndingPeriodValidator
{
	/**
	* Validate the new name itself and check that no class with the
	* trimmed name already exists in the given collection.
	*/
    public void validate( String name, ClassCollection classEnv )
        throws NodeNameException
    {
            super.validate( name );
            // Example: " daily " is looked up as "daily", so surrounding spaces cannot be used to
            // create a duplicate.
            String trimmedName = name.trim();
            if (classEnv.findClass( trimmedName ) != null)
            {
                // The exception carries the name as typed, while the message names the trimmed
                // form that clashed.
                throw createException( name,
                    LocalizedString.CLASS_ALREADY_EXISTS_MSG,
                    trimmedName );
            }
        }

    String getBlankNameMsg()
    {
        return LocalizedString.BLANK_CLASS_NAME_MSG;
    }

    String getInvalidDashInNameMsg()
    {
        // Uses the same message as a leading period, with "-" as the offending character.
        return BackupPolicyObject.format(
                    LocalizedString.INVALID_CHAR_STARTING_CLASS_NAME_MSG,
                    "-" );
    }

    String getInvalidCharInNameMsg( String str, String str1 )
    {
        return BackupPolicyObject.format(
                    LocalizedString.INVALID_CHAR_IN_CLASS_NAME_MSG,
                    str );
    }

    public String getInvalidStartingPeriodMsg()
    {
        return BackupPolicyObject.format(
                    LocalizedString.INVALID_CHAR_STARTING_CLASS_NAME_MSG,
                    "." );
    }

    public String getInvalidEndingPeriodMsg()
    {
        return BackupPolicyObject.format(
                    LocalizedString.INVALID_CHAR_ENDING_CLASS_NAME_MSG,
                    "." );
    }

}
