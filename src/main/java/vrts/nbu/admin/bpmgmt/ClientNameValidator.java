package vrts.nbu.admin.bpmgmt;

/*
 * Additional validation checks to client names.
 * It makes sure the name is not blank. It also checks there are no 
 * spaces in the name.
 */
public class ClientNameValidator extends NodeNameValidator {
    public void validate(String name) throws NodeNameException {
        super.validate(name);

        // After trim, index 0 cannot be a space. Any inner space is rejected, while leading and
        // trailing spaces pass.
        if (name.trim().indexOf(" ") > 0) {
            throw createException(name, getSpacesInNameMsg());
        }
    }

    public void validate(String name, ClientCollection collection) throws NodeNameException {
        // Run through with the full suite of checks.
        validate(name);

        // clientExists also matches names that resolve to an existing client's address, so an
        // alias of an existing client counts as a duplicate.
        if (collection.clientExists(name.trim())) {
            throw createException(name, LocalizedString.DUPLICATE_CLIENT_NAME_MSG);
        }
    }

    /**
     * Client names skip the leading-dash and character checks.
     */
    boolean checkForStartingDash() {
        return false;
    }

    boolean checkForInvalidCharacters() {
        return false;
    }

    // Overridden from superclass.
    String getBlankNameMsg() {
        return LocalizedString.BLANK_CLIENT_NAME_MSG;
    }

    String getInvalidDashInNameMsg() {
        return "";
    }

    // Overridden from superclass.
    String getInvalidCharInNameMsg(String invalidChar, String name) {
        return "";
    }

    // Overridden from superclass.
    String getSpacesInNameMsg() {
        return LocalizedString.SPACES_IN_CLIENT_NAME_MSG;
    }
}
