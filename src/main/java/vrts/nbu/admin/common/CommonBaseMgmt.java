package vrts.nbu.admin.common;

import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;

import vrts.common.utilities.framework.BaseMgmt;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.PortalExceptionListener;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * Base class for management classes.  It implements any methods that are
 * common to all the management classes.
 */
public abstract class CommonBaseMgmt extends BaseMgmt
    implements PortalExceptionListener,  CommonBaseMgmtInf
{

    //
    // c'tors
    //

    public CommonBaseMgmt(UIArgumentSupplier uiargumentsupplier, UIObject uiobject)
    {
        super(uiargumentsupplier, uiobject);
    }


    //
    // Protocol implementations
    //

    
    /**
     * Default handling of portal exceptions
     */
    public void portalException(PortalExceptionEvent e)
    {
        // The dialog title is derived from the operation that raised the exception.
        String frameTitle = getMessageFrameTitle(e.getOperation());
        String[] messages = e.getPortalException().getMessages();
        // A null message array is only printed to standard output and no dialog appears.
        if (messages == null) {
            System.out.println(
                "CommonBaseMgmt:portalException:Null message array for event: " +
                e.toString());
        } else {
            displayMessageToUser(frameTitle, messages);
        }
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
        // A single message is wrapped as a one-element array before delegating.
        displayNBUErrorMessage(dialogTitle, statusCode, new String[]{errorMessage} );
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
        displayMMErrorMessage(dialogTitle, statusCode, new String[]{errorMessage} );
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
        // Error dialogs are parented on this manager's frame.
        CommonBaseDialog.displayNBUErrorMessage(
            getFrame(), dialogTitle, statusCode, errorMessages );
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
        // Codes 500-599 are shown with the NetBackup status format, and others with the Media
        // Management format.
        CommonBaseDialog.displayMMErrorMessage(
            getFrame(), dialogTitle, statusCode, errorMessages );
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
        // A null packet or blank message produces no dialog.
        CommonBaseDialog.displayNBUErrorMessage(getFrame(), dialogTitle, packet);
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
        CommonBaseDialog.displayMMErrorMessage(getFrame(), dialogTitle, packet);
    }

     /**
     * Gets a Transferable content for the current selection.
     */    
    public abstract Transferable getTransferable();
    
    
    /** Returns no DocFlavor by default. */
    public DocFlavor getDocFlavor()
    {
        // Subclasses that support printing override this and getPrintData. The null defaults pair
        // with BaseWrapper reporting not print capable.
        return null;
    }
    
    /**
     * Gets an Object for printing; none by default.
     *
     * @param pageformat the page format
     */    
    public Object getPrintData( PageFormat pageformat ) {
        return null;    
    }
    
}
