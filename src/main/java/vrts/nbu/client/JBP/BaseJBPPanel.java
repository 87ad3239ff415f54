/*
 * Abstract base for JBP panels that keeps the configuration dialog and shows a shared "operation
 * initiated" prompt, while subclasses supply divider, refresh, selection and default-button
 * behavior. The prompt dialog is static, so the first call builds it on the calling panel's frame
 * and later calls from any panel reuse it, resetting only its text and title. Choosing the first
 * button fires a "showTask" property change, but only once a PropertyChangeSupport has been
 * assigned.
 */
package vrts.nbu.client.JBP;

import java.awt.Cursor;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Util;

/**
 *
 * BaseJBPPanel defines the abstract JBP panel.
 */

public abstract class BaseJBPPanel extends JPanel implements LocalizedConstants
{
    OVConfigurationDialog config;
    BaseJBPPanel myself;
    /**
     * Shared by every panel instance; built lazily in showOpInitDlg and never discarded.
     */
    private static AttentionDialog opInitDlg = null;
    //used for event notification
    PropertyChangeSupport propChgSupt = null;

    public BaseJBPPanel(OVConfigurationDialog config)
    {
        this.config = config;
        myself = this;
    }

    public abstract int getDividerLocation();
    public abstract void setDividerLocation(int dLocation);
    public abstract void refresh();
    public abstract void clearAllSelections();
    public abstract void markDisplayed(boolean noOptionSelected);
    public abstract void setDefaultButton();

    public void showOpInitDlg(String operation)
    {
        showOpInitDlg(OPERATION_INITIATED, operation.toLowerCase());
    }
    
    public void showOpInitDlg(String bundle, String operation)
    {
        String msg = Util.format(bundle, operation.toLowerCase());
	// Only the first call sets the dialog's parent frame; later calls just replace the message.
	if(opInitDlg == null)
	{
	   String labels[] = {vrts.LocalizedConstants.BT_Yes, vrts.LocalizedConstants.BT_No};
	   opInitDlg = new AttentionDialog(Util.getFrame(myself), msg,
                                           INFO_IMAGE, labels, 425, 125, false);
	}
	else
        {
	   opInitDlg.setText(msg);
	}

        opInitDlg.setTitle(operation);
	opInitDlg.setVisible(true);

        // Index 0 is the Yes label from the labels array; propChgSupt starts null, so nothing
        // fires unless it has been assigned.
        if(opInitDlg.getSelectedButtonIndex() == 0 && propChgSupt != null)
            propChgSupt.firePropertyChange("showTask", null, null);
    }

    public void setWaitCursor(boolean b)
    { 

       if(b) 
           setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
       else
           setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void enableActions(boolean b)
    {
    }
}
