/*
 * Checks a proposed node name and throws a NodeNameException for the first problem found, with the
 * span to highlight set on the exception. validate rejects blank names. It then scans backward
 * past trailing whitespace for an ending period and trims that whitespace. Last, it scans forward
 * past leading whitespace for a starting dash or period before the per-character check. Subclasses
 * supply the messages, can turn off the dash and character checks, and turn on the period checks
 * by implementing the nested interfaces.
 */
package vrts.nbu.admin.bpmgmt;

import java.text.CharacterIterator;
import java.text.ParsePosition;
import java.text.StringCharacterIterator;

import vrts.common.utilities.DefaultLabelValidator;

public abstract class NodeNameValidator extends BackupPolicyObject
        implements LocalizedString {

    private static final DefaultLabelValidator charValidator =
            new DefaultLabelValidator();

    /**
     * Check to see if a String is a valid node name.
     *
     * @param _name The proposed node name which is to be checked.
     * @exception NodeNameException This is thrown if the proposedName
     *              is an illegal name.
     */
    public void validate(String _name) throws NodeNameException {

        //Make sure a name exists
        if ((_name == null) || (_name.trim().length() == 0)) {
            // A null or blank name flags the whole name: the span runs from 0 to its length, or
            // from 0 to 0 for null.
            throw createException(_name, getBlankNameMsg());
        }

        String name = _name;
        boolean checkEndingPeriod = (this instanceof EndingPeriodValidator);

        boolean checkForInvalidChars = checkForInvalidCharacters();
        boolean checkForDash = checkForStartingDash();
        boolean checkStartingPeriod = (this instanceof StartingPeriodValidator);

        int firstCharPos = 0;
        ParsePosition parsePos = new ParsePosition(0);

        if (checkForInvalidChars || checkEndingPeriod) {
            //Does the name end with a period
            char ch;
            // Example: for "ab. " the index starts at 3, drops to 2 past the space, and the period
            // found there is reported as the span 2 to 3.
            parsePos.setIndex(name.length()-1);
            StringCharacterIterator it =
                new StringCharacterIterator(name);
            for (ch = it.last();
                    ch != CharacterIterator.DONE;
                    ch = it.previous()) {
                if (Character.isSpace(ch)) {
                    parsePos.setIndex( parsePos.getIndex() - 1);
                    continue;
                }
                if (checkEndingPeriod && ch == '.') {
                    throw createException(_name,
                        ((EndingPeriodValidator)this).getInvalidEndingPeriodMsg(),
                        parsePos.getIndex());
                }
                break;
            }

            //Drop the trailing spaces
            name = name.substring(0, parsePos.getIndex()+1);
        }


        if (checkForInvalidChars || checkForDash || checkStartingPeriod) {
            //Does the name start with a dash or period
            char ch;
            parsePos.setIndex(0);
            StringCharacterIterator it =
                new StringCharacterIterator(name);
            for (ch = it.first();
                    ch != CharacterIterator.DONE;
                    ch = it.next()) {
                if (Character.isSpace(ch)) {
                    parsePos.setIndex(parsePos.getIndex() + 1);
                    continue;
                }
                // Positions still match the caller's string, because only trailing characters were
                // removed from it.
                firstCharPos = parsePos.getIndex();

                if (checkForDash && ch == '-') {
                    throw createException(_name,
                        getInvalidDashInNameMsg(), firstCharPos);
                }
                if (checkStartingPeriod && ch == '.') {
                    throw createException(_name,
                        ((StartingPeriodValidator)this).getInvalidStartingPeriodMsg(),
                        firstCharPos);
                }
                break;
            }

            // The character check starts at the first non-space character; on failure,
            // createException reads the index left in parsePos to pick the offending character.
            if (checkForInvalidChars &&
                    (! charValidator.isValid(name, parsePos))) {
                throw createException(_name, parsePos);
            }
        }
    }

    abstract String getBlankNameMsg();

    abstract String getInvalidDashInNameMsg();

    abstract String getInvalidCharInNameMsg(String ch, String name);


    /**
     * Subclasses return false here to skip the starting-dash or character checks; the period
     * checks are turned on instead by the nested interfaces.
     */
    boolean checkForStartingDash() { return true; }

    boolean checkForInvalidCharacters() { return true; }

    /**
     * The message is built from the single character at the parse index, so that index must be
     * less than the name's length.
     */
    NodeNameException createException(String name, ParsePosition parsePos) {
        int pos = parsePos.getIndex();
        return createException(name,
            getInvalidCharInNameMsg(
                name.substring(pos, pos+1), name), pos);
    }

    NodeNameException createException(String name, String msg, String arg) {
        return createException(name, BackupPolicyObject.format(msg, arg));
    }

    NodeNameException createException(String name, String msg, int pos) {
        NodeNameException ex = createException(name, msg);
        ex.invalidCharStart = pos;
        ex.invalidCharEnd = pos+1;
        return ex;
    }

    NodeNameException createException(String name, String msg) {
        NodeNameException ex = new NodeNameException(msg);
        ex.invalidCharStart = 0;
        ex.invalidCharEnd = (name != null) ? name.length() : 0;
        return ex;
    }

    /**
     * Implementing this makes validate reject a name whose last non-space character is a period.
     */
    interface EndingPeriodValidator {
        String getInvalidEndingPeriodMsg();
    }

    /**
     * Implementing this makes validate reject a name whose first non-space character is a period.
     */
    interface StartingPeriodValidator {
        String getInvalidStartingPeriodMsg();
    }
}
