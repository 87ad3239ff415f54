package vrts.nbu.admin.devicemgmt;

import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.CommonBaseAction;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Base of the actions of the device management application (new, change and delete of robots,
 * drives and hosts): the checks of the values entered and the messages about them.
 */
public abstract class DeviceMgmtAction extends CommonBaseAction implements DeviceMgmtConstants
{
    /** Title of the messages of the device management actions. */
    public static final String DIALOG_TITLE = LocalizedConstants.DG_MEDIA_MGMT;

    /** Title of the messages about a value entered wrongly. */
    public static final String DIALOG_TITLE_INVALID_INPUT = vrts.LocalizedConstants.ST_Invalid_Input;

    /** The device management application the action works in. */
    protected DeviceMgmtInf deviceMgmtInf_ = null;

    public DeviceMgmtAction(DeviceMgmtInf deviceMgmtInf, ServerPortal serverPortal)
    {
        super(deviceMgmtInf);
        deviceMgmtInf_ = deviceMgmtInf;
    }

    /** Message telling that the field (by its label) has no value. */
    public static String getMissingInputMessage(String fieldName)
    {
        return Util.format(MMLocalizedConstants.FMT_arg_is_not_specified, fieldName);
    }

    /** Message telling that the value of the field (by its label) is invalid. */
    public static String getInvalidInputMessage(String fieldName)
    {
        return Util.format(MMLocalizedConstants.FMT_arg_is_invalid, fieldName);
    }

    /**
     * True when the device path can't be put on a command line as one argument: it holds
     * white space or a double quote.
     */
    public static boolean invalidPath(String path)
    {
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (Character.isWhitespace(c) || c == '"')
                return true;
        }
        return false;
    }

    /** Shows the message about a value entered wrongly. */
    public void displayInvalidInputMessage(String message)
    {
        displayErrorMessage(DIALOG_TITLE_INVALID_INPUT, message);
    }

    /** Shows the error message under the application's title. */
    public void displayErrorMessage(String message)
    {
        displayErrorMessage(DIALOG_TITLE, message);
    }

    /** Asks the question under the application's title; true when Yes was pressed. */
    public boolean displayYesNoMessage(String message)
    {
        return displayYesNoMessage(DIALOG_TITLE, message, 0);
    }
}
