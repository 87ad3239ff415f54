package vrts.nbu.admin.utils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import vrts.LocalizedConstants;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;

/**
 * Events Class
 */
abstract class ImagesEventHandler implements LocalizedStrings
{
    CommandArgumentSupplier	argSource;
    ErrorHandler		errHandler;
    boolean                     bSuccess = false;
    private int width = 400;

    public static final int NBR_FILE_ATTRS = 6;
    public static final int LAST_UPDATE_INDEX = 4;

    /**
     * showCommandStatus and ConfirmationDialog call argSource.getFrame(), so they need a non-null
     * supplier.
     */
    ImagesEventHandler(CommandArgumentSupplier is) {
	argSource = is;
	errHandler = new ErrorHandler(argSource);
	if (argSource == null) {
	    debugPrint("WARNING: CommandArgumentSupplier is null");
	}
    }

    /***************************************************************************
     * Show status from the command
     * 
     * @param noFeedback - if true, nothing is shown
     * @param message - status message to show
     **************************************************************************/
    void showCommandStatus(		boolean noFeedback, 
					String message
			      ) 
    {
	Image icon = null;
	// Returns before any dialog is built, so nothing is shown.
	if (noFeedback)
	    return;

        AttentionDialog aDlg =
	    new AttentionDialog
			(   argSource.getFrame(),
			    message,
			    icon, null,		// graphic, systemMsg
			    425, 125
			);
	aDlg.setTitle(LB_Request_Status_Title);
	aDlg.setVisible(true);
    }
    
    /***************************************************************************
     * Show a confimation dialog 
     * 
     * @param type - kind of operation to confirm
     * @param defStateLocal - whether to offer the log check box
     *
     * @return - [0] true if OK was pressed, [1] state of the check box
     **************************************************************************/
    boolean [] showConfirmationDialog(int type, boolean defStateLocal){ 
	String question = "";
	String checkBoxMsg = "";
	String title = "";
	
	// Type 1 is import, 2 verify, 3 duplicate and 4 initiate import. Any other value leaves the
	// title and question empty. A log check box is offered only for types 1 and 2, and only when
	// defStateLocal is true.
	if(type == 2) {
	    title = Util.format(FMT_DG_Confirm_Operation,LB_Verify);
	    question = Util.format(LB_Request_Msg, LB_Verify);
	    if(defStateLocal)
		checkBoxMsg = LB_Log_all_verified;
	}
	else if(type == 1) {
	    title = Util.format(FMT_DG_Confirm_Operation,LB_Import);
	    question = Util.format(LB_Request_Msg, LB_Import);
	    if(defStateLocal)
		checkBoxMsg = LB_Log_all_imported;
	}
	else if(type == 3) {
	    title = Util.format(FMT_DG_Confirm_Operation,LB_Duplicate);
	    question = Util.format(LB_Request_Msg, LB_Duplicate);
	}
	else if(type == 4) {
	    title = Util.format(FMT_DG_Confirm_Operation,LB_Initiate_Import);
	    question = Util.format(LB_Request_Msg, LB_Initiate_Import);
	}

	ConfirmationDialog dlg = 
	    new ConfirmationDialog (this, question, checkBoxMsg, title);
	// The dialog is modal, so this call blocks until a button hides it. The results below are read
	// only after that.
	dlg.setVisible (true);
	boolean [] ret = new boolean [2];
	
	ret[0] = dlg.isOK();
	ret[1] = dlg.getCheckBoxState();
	
	// Both results are read before dispose so the stored button and check box state are captured
	// first.
	dlg.dispose ();
	return ret;
    }

    /***************************************************************************
     * Inner class to prompt dialog show
     * 
     * @param question - question to show in dialog
     * @param checkBoxMsg - message to show in the checkbox, if this goes
     *                       to empty string, don't show the CB
     * @param title - title 
     **************************************************************************/
     static class ConfirmationDialog 
				extends 
					CommonDialog 
				implements 
					ActionListener
    {
	MultilineLabel	label;
	JCheckBox	logCheckBox;
	CommonImageButton	okButton;
	CommonImageButton	cancelButton;
	boolean	okButtonClicked; 
	private final ImagesEventHandler handler;

       /********************************************************************
	* Constructor to create the confirmation dialog
	* 
	* @param t owning event handler
	* @param msg label 
	* @param chkBoxMsg msg to be used to name the check box
	* @param dTitle title of the dialog
	*********************************************************************/
        ConfirmationDialog( ImagesEventHandler t,
			    String msg,
			    String chkBoxMsg , 
			    String dTitle
                          ) 
	{
            // The true argument makes the dialog modal, which showConfirmationDialog relies on to
            // wait for the answer.
            super(t.argSource.getFrame(), dTitle, true);
	    handler = t;
	    this.init(msg, chkBoxMsg);
        } // constructor

       /********************************************************************
	*
	* init
	* 
	* @param msg label 
	*
	*********************************************************************/
	private void init( String msg, 
			   String chkBoxMsg
			 )
	{
	    int offset = 3;
	    JPanel mainPanel = new JPanel (new GridBagLayout ());
	    mainPanel.setBorder (new EmptyBorder (20, 20, 10, 20));
	    GridBagConstraints gbc = new GridBagConstraints ();

	    MultilineLabel lb = new MultilineLabel (msg);
	    // Wraps the message at the owning handler's width of 400.
	    lb.setSize (handler.width, 1);
	    gbc.gridx = 0;

	    gbc.insets = new Insets (offset,offset,offset,offset);

	    gbc.weightx = 1;
	    gbc.weighty = 1;
	    gbc.fill = GridBagConstraints.BOTH;
	    // label
	    mainPanel.add (lb, gbc);

	    // check box 
	    if (chkBoxMsg.trim().length() > 0) {
		logCheckBox = new JCheckBox (chkBoxMsg);
		gbc = new GridBagConstraints ();
		gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.WEST;	
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets (offset,offset,offset,offset);
		// check box 
		mainPanel.add (logCheckBox, gbc);
	    }
	    // buttons
	    okButton = new CommonImageButton (LocalizedConstants.BT_OK);
	    cancelButton = new CommonImageButton (LocalizedConstants.BT_Cancel);
	    JPanel gridSubPanel = new JPanel (new GridLayout (1, 2, 5, 5));
	    gridSubPanel.add (okButton);
	    gridSubPanel.add (cancelButton);
	    setDefaultButton (okButton);
	    okButton.addActionListener (this);
	    cancelButton.addActionListener (this);
	    // button panel
	    gbc.gridx = 0;
	    gbc.anchor = GridBagConstraints.CENTER;
	    gbc.insets = new Insets (offset,offset,offset,offset);
	    gbc.fill = GridBagConstraints.NONE;
	    mainPanel.add (gridSubPanel, gbc);

	    add (mainPanel);

	    // Closing the window by its frame sets no flag, so okButtonClicked stays false and the
	    // result reads as Cancel.
	    setDefaultCloseOperation (WindowConstants.DISPOSE_ON_CLOSE);
	    pack (); 
	}

        // override setVisible to position on the parent
        public void setVisible( boolean flag ) {
            if( flag ) {
                setLocationRelativeTo( getParent() );
            }
            super.setVisible( flag );
        } // method setVisible

	/***************************************************************************
	 * actionPerformed 
	 * determines which button was pressed
	 * 
	 * @param e action events object
	 **************************************************************************/
	public void actionPerformed (ActionEvent e) {
	    // Any source other than the OK button counts as Cancel.
	    if (e.getSource() == okButton)
		okButtonClicked = true;
	    else
		okButtonClicked = false;

	    // Hiding the dialog ends the modal wait in showConfirmationDialog.
	    this.setVisible (false);
	}

	private boolean getCheckBoxState() {
	    if(logCheckBox == null)
		return false;
	    return logCheckBox.isSelected();
	}
	private boolean isOK () {
	    return okButtonClicked;
	}
    } // inner class

    boolean isSuccess() {
	return bSuccess;
    }

    /***************************************************************************
     * Prints string
     * 
     * @param p - print string
     **************************************************************************/
    void debugPrint(String p) {
        Debug.println ("VerifyEventHandler: " + p);
    }
}
