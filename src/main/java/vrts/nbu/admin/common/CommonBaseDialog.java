package vrts.nbu.admin.common;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.TableDialog;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * Common base dialog.
 */
public abstract class CommonBaseDialog extends BaseDialog 
    implements LocalizedConstants
{
    /**
     * These are the two status formats chosen by displayMessage: FMT_ErrStat when bNBUError is
     * true, FMT_MMErrStat otherwise.
     */
    private static final String FMT_ErrStat = vrts.nbu.LocalizedConstants.FMT_ErrStat;
    private static final String FMT_MMErrStat = vrts.nbu.LocalizedConstants.FMT_MMErrStat;
    
    //
    // c'tors
    //

    /**
     * Construct a dialog
     */
    public CommonBaseDialog(
        Dialog parent,
        String title,
        boolean resizable,
        ActionListener helpDisplayer)
    {
        super(parent, title, resizable, helpDisplayer);
    }
    
    /**
     * Construct a dialog
     */
    public CommonBaseDialog(
        Dialog parent,
        boolean resizable,
        ActionListener helpDisplayer)
    {
        super(parent, resizable, helpDisplayer);
    }
    
    /**
     * Construct a dialog
     */
    public CommonBaseDialog(
        Dialog parent,
        ActionListener helpDisplayer)
    {
        super(parent, helpDisplayer);
    }
    
    /**
     * Construct a dialog
     */
    public CommonBaseDialog(
        Frame parent)
    {
        super(parent);
    }
    
    /**
     * Construct a dialog
     */
    public CommonBaseDialog(
        Frame parent,
        boolean resizable)
    {
        super(parent, resizable);
    }
    
    /**
     * Construct a dialog
     */
    public CommonBaseDialog(Frame parent, String title)
    {
        super(parent, title);
    }
    
    /**
     * Construct a dialog
     */
    public CommonBaseDialog(
        Frame parent,
        ActionListener helpDisplayer)
    {
        super(parent, helpDisplayer);
    }
    
    /**
     * Construct a dialog
     */
    public CommonBaseDialog(
        Frame parent,
        String title,
        boolean resizable,
        ActionListener helpDisplayer)
    {
        super(parent, title, resizable, helpDisplayer);
    }

    /**
     * Displays an error dialog in response to the occurrence of a NetBackup error
     * detected while communicating with a remote server.
     *
     * @param statusCode Error code describing a remote server error.
     * @param errorMessage Detailed message from server describing problem.
     */
    public void displayNBUErrorMessage(
        int    statusCode, 
        String errorMessage
    )
    {
	displayNBUErrorMessage(statusCode, new String[]{errorMessage});
    }

    /**
     * Displays an error dialog in response to the occurrence of an error
     * detected while communicating with a remote server.
     *
     * @param statusCode Error code describing a remote server error.
     * @param errorMessage Detailed message from server describing problem.
     */
    public void displayMMErrorMessage(
        int    statusCode, 
        String errorMessage
    )
    {
	// Even on the Media Management path, codes 500-599 go through the NetBackup variant.
	if( isJavaStatusCode(statusCode) ) {
	    displayNBUErrorMessage(statusCode, new String[]{errorMessage});
	} else {
	    displayMMErrorMessage(statusCode, new String[]{errorMessage});
	}
    }

    /**
     * Displays an error dialog in response to the occurrence of an error
     * detected while communicating with a remote server.
     *
     * @param statusCode Error code describing a remote server error.
     * @param errorMessages Detailed message from server describing problem.
     */
    public void displayNBUErrorMessage(
        int    statusCode, 
        String errorMessages[]
    )
    {
	// The instance variants parent the message on this dialog and reuse its title.
	displayNBUErrorMessage(this, getTitle(), statusCode, errorMessages);
    }

    /**
     * Displays an error dialog in response to the occurrence of an error
     * detected while communicating with a remote server.
     *
     * @param statusCode Error code describing a remote server error.
     * @param errorMessages Detailed message from server describing problem.
     */
    public void displayMMErrorMessage(
        int    statusCode, 
        String errorMessages[]
    )
    {
	if( isJavaStatusCode(statusCode) ) {
	    displayNBUErrorMessage(this, getTitle(), statusCode, errorMessages);
	} else {
	    displayMMErrorMessage(this, getTitle(), statusCode, errorMessages);
	}
    }

    /**
     * Displays an error message dialog for the given Component.
     *
     * @param   component the Component for which to display the error
     * @param   dialogTitle the title to use for the error dialog
     * @param   statusCode the error code describing the remote server error
     * @param   errorMessages detailed message from server describing the problem
     */
    public static void displayNBUErrorMessage(
        Component component,
        String    dialogTitle,
        int       statusCode,
        String    errorMessages[])
    {
    	// Always uses the NetBackup status format, whatever the code.
    	displayMessage(
            component,
            dialogTitle, 
            new Integer(statusCode),
            errorMessages,
            JOptionPane.ERROR_MESSAGE,
	    true);
    }

    public static void displaySimpleErrorMessage(Frame parent, String errMsg, String dialogTitle) {
	// A null status code means no status is appended to the message.
	displayMessage(parent, dialogTitle, null, new String[]{errMsg},
		       JOptionPane.ERROR_MESSAGE, true);
    }
    
    /**
     * Displays an error message dialog for the given Component.
     *
     * @param   component the Component for which to display the error
     * @param   dialogTitle the title to use for the error dialog
     * @param   statusCode the error code describing the remote server error
     * @param   errorMessages detailed message from server describing the problem
     */
    public static void displayMMErrorMessage(
        Component component,
        String    dialogTitle,
        int       statusCode,
        String    errorMessages[])
    {
	if( isJavaStatusCode(statusCode) ) {
	    displayMessage(
		component,
		dialogTitle, 
		new Integer(statusCode),
		errorMessages,
		JOptionPane.ERROR_MESSAGE,
		true);
	} else {
	    displayMessage(
		component,
		dialogTitle, 
		new Integer(statusCode),
		errorMessages,
		JOptionPane.ERROR_MESSAGE,
		false);
	}
    }

    /**
     * @see                 #displayNBUErrorMessage(Component,String,ServerPacket)
     */
    public void displayNBUErrorMessage(String dialogTitle, ServerPacket errorPacket)
    {
        displayNBUErrorMessage(
            this,
            dialogTitle,
            errorPacket);
    }

    /**
     * Displays an error dialog in response to the occurrence of an error
     * detected while communicating with a remote server.
     *
     * @param dialogTitle The title to be used for the Error Dialog.
     * @param errorPacket The ServerPacket describing the error to be displayed.
     */
    public static void displayNBUErrorMessage(
        Component component,
        String dialogTitle,
        ServerPacket errorPacket)
    {
        if (errorPacket == null) {
            sErrorPrint("displayNBUErrorMessage(): ERROR - packet is null");
            return;
        }
        
        String errorMessage = errorPacket.getLocalizedNBUErrorMessage();

        // A blank NetBackup message is dropped silently. The Media Management variant logs it
        // first.
        if (Util.isBlank(errorMessage)) {
            return;
        }
        
        AttentionDialog.showMessageDialog(
            component,
            errorMessage,
            dialogTitle,
            JOptionPane.ERROR_MESSAGE
        );
    }

    /**
     * @see                 #displayMMErrorMessage(Component,String,ServerPacket)
     */
    public void displayMMErrorMessage(String dialogTitle, ServerPacket errorPacket) {
        displayMMErrorMessage(this, dialogTitle, errorPacket);
    }

    /**
     * Displays an error dialog in response to the occurrence of an error
     * detected while communicating with a remote server.
     *
     * @param component the Component for which to display the error
     * @param dialogTitle The title to be used for the Error Dialog.
     * @param errorPacket The ServerPacket describing the error to be displayed.
     */
    public static void displayMMErrorMessage(
        Component component,
        String dialogTitle,
        ServerPacket errorPacket)
    {
        if (errorPacket == null) {
            sErrorPrint("displayMMErrorMessage(): ERROR - packet is null");
            return;
        }
        
        String errorMessage = errorPacket.getLocalizedMMErrorMessage();

        if (Util.isBlank(errorMessage)) {
            sErrorPrint(
                "displayMMErrorMessage(): ERROR - " +
                "getLocalizedMMErrorMessage returned a blank string"
            );
            return;
        }

        AttentionDialog.showMessageDialog(
            component,
            errorMessage,
            dialogTitle,
            JOptionPane.ERROR_MESSAGE
        );
    }

    /**
     * Displays error dialogs in response to the occurrence of Media Mgmt errors
     * returned from the server.
     *
     * @param component the Component for which to display the error
     * @param dialogTitle The title to be used for the Error Dialogs.
     * @param errorPackets The ServerPacket objects containing Media Mgmt error
     *        data from one or more (or none) media servers from which data was
     *        requested.
     * @see #displayNBUErrorMessage(Component,String,ServerPacket)
     * @see #displayMMErrorMessage(Component,String,ServerPacket)
     */
    public static void displayMMErrorMessages(
        Component component,
        String    dialogTitle,
        String    hostNameHeader,
        int       statusCode,
        String    hostNames[], 
        ServerPacket errorPackets[])
    {
        // hostNames and errorPackets are parallel arrays. A null array or a length mismatch is
        // logged and then raises IllegalArgumentException.
        if( (hostNames == null) ||
            (errorPackets == null) ||
            (hostNames.length != errorPackets.length) )
        {
            String msg =
                "displayMMErrorMessages(): ERROR - invalid args; " +
                "keys = " + hostNames +
                (hostNames == null ? "" : ("" + hostNames.length)) +
                ", packets = " + errorPackets +
                (errorPackets == null ? "" : ("" + errorPackets.length));
            sErrorPrint(msg);
            throw new IllegalArgumentException(msg);
        }
        
        //  We want the message dialog to be centered on the parent of the given
        //  component.  Therefore, we need to walk up the parent hierarchy until
        //  we find either a Frame or a Dialog component.
        
        Window w = Util.getWindow(component);
        
        TableDialog td;
        String columnHeaders[] = {hostNameHeader, vrts.LocalizedConstants.CH_Error};
        boolean errorOccurred = false;
        
        // Any window that is not a Dialog is cast to Frame.
        if (w instanceof Dialog) {
            td = new TableDialog(
                (Dialog)w,
                dialogTitle,
                ERRORMSG_THE_FOLLOWING_ERRORS_OCCURRED,
                columnHeaders);
        }
        else {
            td = new TableDialog(
                (Frame)w,
                dialogTitle,
                ERRORMSG_THE_FOLLOWING_ERRORS_OCCURRED,
                columnHeaders);
        }
        
        Object rowData [] = new Object[2];
        td.removeRows();
        for (int i = 0; i < hostNames.length; i++) {
            // Null packets and packets with status 0 are skipped. For hosts {a, b, c} and packets
            // {status 0, null, status 5}, only c gets a row.
            if( errorPackets[i] != null &&
                errorPackets[i].getStatusCode() != 0 )
            {
                errorOccurred = true;
                rowData[0] = hostNames[i];
                rowData[1] = errorPackets[i].getLocalizedMMErrorMessage();
                td.addRow(rowData); 
            }
        }
        
        // The table is shown only when at least one row was added, and it is disposed either way.
        if (errorOccurred) {
            td.setVisible(true);
            td.removeRows();
        }
        
        td.dispose();
    }

    public static void displayNBUInfoMessage(Component component, String dialogTitle, int statusCode, String[] s)
    {
		displayMessage(
			component,
			dialogTitle, 
			new Integer(statusCode),
			s,
			JOptionPane.INFORMATION_MESSAGE,
			true);
    }

    public static void displayMMInfoMessage(Component component, String dialogTitle, int statusCode, String[] s)
    {
	if( isJavaStatusCode(statusCode) ) {
	    displayMessage(
		component,
		dialogTitle, 
		new Integer(statusCode),
		s,
		JOptionPane.INFORMATION_MESSAGE,
		true);
	} else {
	    displayMessage(
		component,
		dialogTitle, 
		new Integer(statusCode),
		s,
		JOptionPane.INFORMATION_MESSAGE,
		false);
	}
    }
    
    //
    // Protected/Private helper methods.
    //

    protected static void displayMessage(
	Component component,
	String    dialogTitle,
	Integer   statusCode, 
	String    messageString[], 
	int       messageType,
	boolean   bNBUError)
    {
	StringBuffer sb = new StringBuffer("");
        String errorMessage;

        // A blank title is replaced with the default error-message title.
        if (Util.isBlank(dialogTitle)) {
            // If the dialog title was not specified, use the default
            // error message title.
            dialogTitle = vrts.common.utilities.framework.LocalizedConstants.DG_Error_Message;
        }
            
	// A null or empty array yields the default message. Blank entries are dropped, and each kept
	// entry ends with a newline.
	if( messageString != null && messageString.length >= 1 ) {
	    for(int i = 0; i < messageString.length; i++) {
		if( !Util.isBlank(messageString[i]) ) {
		    sb.append(messageString[i]).append("\n");
		}
	    }
	} else {
	    sb.append(vrts.common.utilities.framework.LocalizedConstants.ERRORMSG_DEFAULT);
	}
	
	// A null or zero status leaves the text as is. Any other status is formatted together with the
	// joined text.
	if( statusCode != null && statusCode.intValue() != 0 ) {
	    String fmt = (bNBUError ? FMT_ErrStat : FMT_MMErrStat);
	    errorMessage = Util.format(fmt, new Object[]{sb.toString(), statusCode});
	} else {
	    errorMessage = sb.toString();
	}
	
	// If every entry was blank and the status is 0, the text is empty and no dialog is shown.
	if( !Util.isBlank(errorMessage) ) {
            AttentionDialog.showMessageDialog(
	        getVisibleParent(component),
                errorMessage,
                dialogTitle,
                messageType
            );
	}
    }
    
    // Status codes 500-599 are reported with the NetBackup status format.
    private static boolean isJavaStatusCode(int sc)
    {
	// For example, 500 and 599 match, while 499 and 600 do not.
	return ((sc >= 500) && (sc < 600));
    }
    
	public void setHelpTopicInfo(String helpFile)
	{
		// The topic is looked up under the "Main" help set.
		setHelpTopicInfo(new HelpTopicInfo("Main", helpFile));
	}
}
