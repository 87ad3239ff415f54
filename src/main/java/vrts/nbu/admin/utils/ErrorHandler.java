/*
 * Shows error and warning messages for the image commands in the window chosen at construction. A
 * supplier-built handler sends messages straight to the supplier's UI component. A frame- or
 * dialog-built handler queues an attention dialog on the event thread. Server exceptions and
 * failed command packets are turned into text before display.
 */
package vrts.nbu.admin.utils;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequestPacket;
import vrts.common.swing.MessageDisplayer;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIComponent;
import vrts.nbu.LocalizedConstants;

class ErrorHandler implements LocalizedStrings {
    CommandArgumentSupplier argSrc;
    UIComponent uiComp = null;
    MessageDisplayer messageDisplayer;
    Frame frame = null;
    Dialog dialog = null;

    public ErrorHandler(CommandArgumentSupplier argSrc) {
	this.argSrc = argSrc;
	uiComp = argSrc.getUIComponent();
	// The message displayer is fetched here, so the supplier must already return a UI component.
	messageDisplayer = uiComp.getMessageDisplayer();
	frame = null;
	dialog = null;
    }

    public ErrorHandler(Frame frame) {
	uiComp = null;
	this.frame = frame;
	dialog = null;
    }

    public ErrorHandler(Dialog dialog) {
	uiComp = null;
	this.dialog = dialog;
	frame = null;
    }

    /**
     * Fills the localized FMT_ErrStat pattern with the packet's error message and its status code.
     */
    private String getFormattedErrorMessage(ServerRequestPacket serverResponse) {
	Object[] fmtArgs = { serverResponse.errorMessage,
			     new Integer(serverResponse.statusCode) };

	return Util.format(LocalizedConstants.FMT_ErrStat,
			   fmtArgs);
    }

    public void serverException(ServerException e) {
	showMessage(e.getErrorMsg(null));
    }

    public void execCommandError(ServerRequestPacket serverResponse) {
	showMessage( getFormattedErrorMessage( serverResponse ) );
    }

    public void execCommandError(String message, ServerRequestPacket serverResponse) {
	String errorStatus = getFormattedErrorMessage( serverResponse );
	// The caller's text is joined directly in front of the status text, so it must carry its own
	// trailing spacing.
	showMessage( message + errorStatus );
    }

    public void showMessage(final String msg) {
	showMessage( msg, LocalizedStrings.LB_Warning_Title );
    }

    /**
     * Without a UI component, the dialog runs through invokeLater, so callers on worker threads
     * never touch Swing directly.
     */
    public void showMessage(final String msg, final String titleText) {
    	if ( uiComp != null ) {
    		messageDisplayer.showMessage(msg, titleText);
    	}
    	else {
			EventQueue.invokeLater(new Runnable() {
			    public void run() {
					Frame  frame = ErrorHandler.this.frame;
					Dialog dialog = ErrorHandler.this.dialog;
			    	// A dialog owner takes precedence over a frame.
			    	if ( dialog != null )
						AttentionDialog.showMessageDialog(dialog, msg, titleText, 0);
					else {
						// If no frame was given, the supplier's frame is used as the owner.
						if ( frame == null )
							frame = ErrorHandler.this.argSrc.getFrame();
						AttentionDialog.showMessageDialog(frame, msg, titleText, 0);
					}
			    }
			});
    	}
    }
}
