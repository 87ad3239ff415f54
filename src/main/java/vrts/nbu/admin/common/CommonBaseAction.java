package vrts.nbu.admin.common;

import vrts.common.utilities.framework.BaseAction;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * Convenience methods used at this level of the hierarchy that are not
 * provided by the superclass.
 */
public abstract class CommonBaseAction extends BaseAction
{
    /**
     * Must be non-null. Every helper below parents its dialog on this object's getFrame().
     */
    protected CommonBaseMgmtInf commonBaseMgmtInf_;

    public CommonBaseAction(CommonBaseMgmtInf commonbasemgmtinf)
    {
        commonBaseMgmtInf_ = commonbasemgmtinf;
    }

    /**
     * Sets the cursor displayed for the application frame.
     *
     * @param   b set to true to cause the "wait" cursor to be displayed,
     *          otherwise set to false to cause the default cursor to
     *          be displayed
     */
    public void setWaitCursor(boolean b)
    {
        commonBaseMgmtInf_.setWaitCursor(b);
    }

    /**
     * Displays an error dialog in response to the occurrence of an error
     * detected while communicating with a remote server.
     *
     * @param dialogTitle The title to be used for the Error Dialog.
     * @param statusCode Error code describing a remote server error.
     * @param errorMessage Detailed message from server describing problem.
     */
    public void displayNBUErrorMessage(
        String dialogTitle,
        int    statusCode,
        String errorMessage
    )
    {
        // A single message is wrapped as a one-element array.
        displayNBUErrorMessage(
            dialogTitle,
            statusCode,
            new String[]{errorMessage} );
    }

    /**
     * Displays an error dialog in response to the occurrence of an error
     * detected while communicating with a remote server.
     *
     * @param dialogTitle The title to be used for the Error Dialog.
     * @param statusCode Error code describing a remote server error.
     * @param errorMessage Detailed message from server describing problem.
     */
    public void displayMMErrorMessage(
        String dialogTitle,
        int    statusCode,
        String errorMessage
    )
    {
        displayMMErrorMessage(
            dialogTitle,
            statusCode,
            new String[]{errorMessage} );
    }

    /**
     * Displays an error dialog in response to the occurrence of an error
     * detected while communicating with a remote server.
     *
     * @param dialogTitle The title to be used for the Error Dialog.
     * @param statusCode Error code describing a remote server error.
     * @param errorMessages Detailed message from server describing problem.
     */
    public void displayNBUErrorMessage(
        String dialogTitle,
        int    statusCode,
        String errorMessages[]
    )
    {
        CommonBaseDialog.displayNBUErrorMessage(
            commonBaseMgmtInf_.getFrame(),
            dialogTitle,
            statusCode,
            errorMessages
        );
    }

    /**
     * Displays an error dialog in response to the occurrence of an error
     * detected while communicating with a remote server.
     *
     * @param dialogTitle The title to be used for the Error Dialog.
     * @param statusCode Error code describing a remote server error.
     * @param errorMessages Detailed message from server describing problem.
     */
    public void displayMMErrorMessage(
        String dialogTitle,
        int    statusCode,
        String errorMessages[]
    )
    {
        // Codes 500-599 are shown with the NetBackup status format, and all other codes with the
        // Media Management format.
        CommonBaseDialog.displayMMErrorMessage(
            commonBaseMgmtInf_.getFrame(),
            dialogTitle,
            statusCode,
            errorMessages
        );
    }

    /**
     * Displays an error dialog in response to the occurrence of an error
     * detected while communicating with a remote server.
     *
     * @param dialogTitle The title to be used for the Error Dialog.
     * @param packet The ServerPacket describing the problem.
     */
    public void displayNBUErrorMessage(String dialogTitle, ServerPacket packet)
    {
        // A null packet is logged and no dialog appears.
        CommonBaseDialog.displayNBUErrorMessage(
            commonBaseMgmtInf_.getFrame(), dialogTitle, packet);
    }

    /**
     * Displays an error dialog in response to the occurrence of an error
     * detected while communicating with a remote server.
     *
     * @param dialogTitle The title to be used for the Error Dialog.
     * @param packet The ServerPacket describing the problem.
     */
    public void displayMMErrorMessage(String dialogTitle, ServerPacket packet)
    {
        CommonBaseDialog.displayMMErrorMessage(
            commonBaseMgmtInf_.getFrame(), dialogTitle, packet);
    }

    /**
     * Displays a simple error dialog.
     */
    public void displaySimpleErrorMessage(String message, String dialogTitle)
    {
        // No status code is appended to the message.
        CommonBaseDialog.displaySimpleErrorMessage(
            commonBaseMgmtInf_.getFrame(), message, dialogTitle);
    }
}
