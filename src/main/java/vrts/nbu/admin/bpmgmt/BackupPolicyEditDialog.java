package vrts.nbu.admin.bpmgmt;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import vrts.common.swing.JVButton;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.DefaultButtonWindow;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.PortalException;

/**
 * Base for the policy edit dialogs. The mode picks the buttons and the default button, and
 * getResult reports the last button pressed: OK 0, Cancel/Close 1, Help 2, Add 3, Insert 4, Apply
 * 5.
 */
public abstract class BackupPolicyEditDialog extends CommonDialog implements BackupPolicyDialogConstants, FocusListener, LocalizedString, DefaultButtonWindow, BackupPoliciesMessageLogger
{
	/**
	 * Starts as the Cancel/Close code, so a dialog closed without any button press reports 1.
	 */
	private int result = 1;
	private int dialogMode;
	
	private ActionListener      actionListener = null;
	private Object			actionListenerLock = new Object();

	private static BackupPoliciesGUIHelper helper = new BackupPoliciesGUIHelper();

	private boolean useServerPanel = true;
	private LightImageCanvas serverImage = null;

    private final static int buttonIpadY = 5;

    CommonImageButton primaryDefaultButton = null; 

    JPanel serverPanel;
    JLabel serverLabel;
    JLabel serverField;
    JPanel mainPanel;
    JPanel buttonPanel;
    JPanel innerButtonPanel;

    CommonImageButton addButton = null;
    CommonImageButton insertButton = null;
	CommonImageButton okButton = null;
	CommonImageButton cancelCloseButton;
	CommonImageButton helpButton;
	
	// If the focus should be transferred to a component when the dialog opens, it will be set here.
	Component wantsFocusOnOpen = null;

    /**
     * A non-null serverName, including "", adds the server panel across the top.
     */
    public BackupPolicyEditDialog(Dialog parent, boolean modal, int dialogMode, int layout, String serverName) {
      super(parent, modal);
	  initialize(dialogMode, layout, serverName);
    }
    
    public BackupPolicyEditDialog(Frame parent, boolean modal, int dialogMode, int layout, String serverName) {
      super(parent, modal);
	  initialize(dialogMode, layout, serverName);
    }

	private void initialize(int dialogMode, int layout, String serverName) {
		paintOnShow = true;
		this.dialogMode = dialogMode;
		
		if (serverName != null) {
			useServerPanel = true;
		} else {
			useServerPanel = false;
		}

        // getMinimumWidth and getMinimumHeight run while the superclass is still constructing, so
        // subclass fields are not set yet. Implementations must not depend on them.
        setSize(getInsets().left + getInsets().right + getMinimumWidth(), getInsets().top + getInsets().bottom + getMinimumHeight());
        setLayout(new BorderLayout(0, 0));

		if (useServerPanel) {
            serverPanel = new JPanel();
            serverPanel.setBorder(new EtchedBorder());
            serverPanel.setLayout(new GridBagLayout());
            add("North", serverPanel);
		}
        mainPanel = new JPanel();
        add("Center", mainPanel);
        buttonPanel = new JPanel();
        innerButtonPanel = new JPanel();

		// Mode 0 gets Add and mode 2 gets Insert, and that button becomes the default. Other modes
		// get neither.
		if (dialogMode == 0) { 
			addButton = createAddButton();
			primaryDefaultButton = addButton;
		} else if (dialogMode == 2) {
			insertButton = createInsertButton();
			primaryDefaultButton = insertButton;
		} // END if "Add" mode AND "Insert" mode

		// Mode 3 has no OK button. In every other mode OK becomes the default if Add or Insert did
		// not claim it.
		if (dialogMode != 3) { 
			okButton = createOKButton();
			if (primaryDefaultButton == null) {
				primaryDefaultButton = okButton; 
            }
        }

		// Every mode has this button, so it is the last fallback for the default button and the
		// target of window closing.
		cancelCloseButton = createCancelCloseButton();
		if (primaryDefaultButton == null) {
			primaryDefaultButton = cancelCloseButton; 
		}


		helpButton = createHelpButton();

		// Layout 1 puts the buttons in a row along the bottom. Any other value puts them in a
		// column on the right.
		if (layout == 1) {
			// Buttons are beneath the main panel.
			buttonPanel.setLayout(new GridBagLayout());
			add("South", buttonPanel);
	
			// Because the row count is nonzero, GridLayout ignores the column count, so all five
			// buttons still fit in one row.
			innerButtonPanel.setLayout(new GridLayout(1, 4, 10, 3));
			addTo(buttonPanel, innerButtonPanel, 0, 0, 1, 1, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 30, buttonIpadY);
			// The order of the adds is the order on screen: Insert, Add, OK, Cancel/Close, Help.
			if (insertButton != null) { innerButtonPanel.add(insertButton); }
			if (addButton != null) { innerButtonPanel.add(addButton); }
			if (okButton != null) { innerButtonPanel.add(okButton); }
			innerButtonPanel.add(cancelCloseButton); 
			innerButtonPanel.add(helpButton);

		} else {
			// Buttons on right side.
			buttonPanel.setLayout(new BorderLayout(0, 0));
			add("East", buttonPanel);
	
			innerButtonPanel.setLayout(new GridBagLayout());
			buttonPanel.add("North", innerButtonPanel);
	
			// y only advances for buttons that exist, so absent buttons leave no gap in the
			// column.
			int y = 0;
	
			// addTo method signature: container, component, gridx, gridy, gridwidth, gridheight, weightx, weighty,
			//                     anchor, fill, insets, ipadx
			if (insertButton != null) { addTo(innerButtonPanel, insertButton, 0, y++, 1, 1, 1, 1,
						    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 15); }
						    
			if (addButton != null) { addTo(innerButtonPanel, addButton, 0, y++, 1, 1, 1, 1,
						    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 15); }
						    
			if (okButton != null) { addTo(innerButtonPanel, okButton, 0, y++, 1, 1, 1, 1,
						    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 15); }

			addTo(innerButtonPanel, cancelCloseButton, 0, y++, 1, 1, 1, 1,
						    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 15);

			addTo(innerButtonPanel, helpButton, 0, y++, 1, 1, 1, 1,
						    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 15);

        } // END if button layout IS 'left'
        
        if (useServerPanel) {
			LightImageCanvas panelImage = getServerImage();    
            // Without the image the label takes the 30-pixel left inset. With the image, the image
            // takes it and the label starts right after.
            Insets labelInsets = new Insets(2, 30, 2, 5);
			if (panelImage != null) {
                addTo(serverPanel, panelImage, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 30, 2, 5), 0);
                labelInsets = new Insets(2, 0, 2, 5);
			} // END if panel image data

            serverLabel = new JLabel(SERVER_LABEL);
            addTo(serverPanel, serverLabel, 1, 0, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, labelInsets, 0);

            // A single space keeps one line of text in the label, so the server row does not
            // collapse.
            if ("".equals(serverName)) {
                serverName = " ";
            }

            serverField = new JLabel(serverName);

            JPanel serverFieldPanel = new JPanel();

            serverFieldPanel.setBorder(new CompoundBorder(getBevelBorder(), new EmptyBorder(BackupPoliciesConstants.DEFAULT_TEXT_MARGIN)));
    		serverFieldPanel.setLayout(new BorderLayout());
    		serverFieldPanel.add("West", serverField);
			addTo(serverPanel, serverFieldPanel, 2, 0, 1, 1, 2, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 30), 0);
        }

        // The window listener moves focus on the first activation after show and routes window
        // closing to the Cancel/Close button.
        addWindowListener(new SymWindow(this));
    } // END method initialize

    public BackupPolicyEditDialog(Frame parent, boolean modal, int dialogMode, int layout) {
		this(parent, modal, dialogMode, layout, (String)null);
    } // end constructor

    public BackupPolicyEditDialog(Dialog parent, boolean modal, int dialogMode, int layout) {
		this(parent, modal, dialogMode, layout, (String)null);
    } // end constructor

    public BackupPolicyEditDialog(Frame parent, String title, boolean modal, int dialogMode, int layout) {
		this(parent, title, modal, dialogMode, layout, (String)null);
	} // End constructor

    public BackupPolicyEditDialog(Dialog parent, String title, boolean modal, int dialogMode, int layout) {
		this(parent, title, modal, dialogMode, layout, (String)null);
	} // End constructor

    public BackupPolicyEditDialog(Frame parent, String title, boolean modal, int dialogMode, int layout, String serverName) {
			this(parent, modal, dialogMode, layout, serverName);
		setTitle(title);
	} // End constructor

    public BackupPolicyEditDialog(Dialog parent, String title, boolean modal, int dialogMode, int layout, String serverName) {
		this(parent, modal, dialogMode, layout, serverName);
		setTitle(title);
    } // End constructor

    /**
     * Loads the image once and caches it. If loading fails this returns null, and the next call
     * tries again.
     */
    private LightImageCanvas getServerImage() {
		if (serverImage == null) { 
		    URL serverURL = URLs.MASTER_SERVER_GIF;
	    
		    if (serverURL != null) {
				try {
				    // Load the server image.
			    	Image image = Util.getImage(serverURL);

                    // Wait for the image to load.
                    Util.waitForImage(image, this);

		    		serverImage = new LightImageCanvas(image, this);
		    	} catch (Exception exception) { // Just don't show the gif, if there's a problem.
		    	} // END try

			} // END if server image URL
	    }  // END if we don't have the image already.

		return serverImage;
	} // END method getServerImage

	/**
	 * Does nothing when the dialog was built without a server name.
	 */
	void setServerName(String name) {
		if (serverField != null) {
			serverField.setText(name);
			serverField.invalidate();
			serverPanel.validate();
		} // END if serverField component
	} // END method setServerName.

	/**
	 * Hook run each time the dialog is hidden.
	 */
	void doCleanup() {
	} // END method doCleanup

	public int getResult() {
		return result;
	  } // end getResult

	void setResult(int result) {
		this.result = result;
	  } // end setResult

	public int getDialogMode() {
		return dialogMode;
	  } // end getDialogMode


	public abstract int getMinimumWidth();
	public abstract int getMinimumHeight();

    public Frame getFrame() {
		return Util.getFrame(this);
    } // end getFrame

	// Add an action listener to be notified when the user takes an action within the dialog (like pressing OK, cancel, etc.).
	public void addActionListener(ActionListener l) {
		synchronized (actionListenerLock) {
			actionListener = AWTEventMulticaster.add(actionListener, l);
		}
	}

	// Remove the given listener.
	public void removeActionListener(ActionListener l) {
		synchronized (actionListenerLock) {
			actionListener = AWTEventMulticaster.remove(actionListener, l);
		}
	}

	/**
	 * The default button is chosen again on every show, because button enablement may have changed
	 * since the last one.
	 */
	public void setVisible(boolean visible) {
		if (!visible) {
			doCleanup();
		} else {
			setDefaultButton();
		}
		super.setVisible(visible); 
	} 

	public void setDefaultButton() {
		if (primaryDefaultButton != null) {
			if (!primaryDefaultButton.isEnabled()) {
				// This replacement lasts only for this show, so the original button is chosen again
				// once it is enabled.
				setDefaultButton(cancelCloseButton); // Default button must be enabled.
			} else {
				setDefaultButton(primaryDefaultButton);
			}
		}
	} 

	public void show() {
		setLocation(); // Set the dialog's location.

		// Read by SymWindow.windowActivated to move focus once per show.
		firstActivationAfterShow = true;
		super.show(); 
    }
    
    
	
	/**
		Sets this dialog's location.
		The default location is parent centered.
		Subclasses may override to set a different location.
	**/
	protected void setLocation() {
		setLocationRelativeTo(getParent()); // Center dialog relative to its parent.
	}

	
	/**
		Gets this object's minimum size within its container.
	    @return	The minimum size. Includes border insets.
	**/
    public Dimension getMinimumSize() 
	{ 
		// Never smaller than the preferred size.
		Dimension d = getPreferredSize(); 
		
		d.width  = Math.max(d.width,  getInsets().left + getInsets().right  + getMinimumWidth());
	    d.height = Math.max(d.height, getInsets().top  + getInsets().bottom + getMinimumHeight());
	    
		return d; 
	} // end getMinimumSize

		
	/**
		Sets this object's size, enlarged to at least the minimum size.
		The minimum size includes border insets and server panel.
	**/
    public void setSize(Dimension d) 
	{ 
		// The caller's Dimension is changed in place. Example: with a minimum height of 300 and
		// insets of 25 and 5, the floor is 330, or 360 once the server panel exists.
		d.width  = Math.max(d.width,  getInsets().left + getInsets().right  + getMinimumWidth());
		
		int height = getMinimumHeight();
		// getMinimumSize does not add this 30, so the two floors differ when a server panel is
		// shown.
		if (serverPanel != null) { height += 30;} // When the serverPanel is visible, add its height to the dialog's minimum height.
	    d.height = Math.max(d.height, getInsets().top  + getInsets().bottom + height);
	    
		super.setSize(d); 
	} // end setSize
		

	public void focusGained(FocusEvent e) {} // END method focusGained

	public void focusLost(FocusEvent e) {} // END method focusLost

	static class SymWindow extends java.awt.event.WindowAdapter {
		private final BackupPolicyEditDialog dialog;

	    SymWindow(BackupPolicyEditDialog dialog) { 
		this.dialog = dialog; 
	} // END constructor

	public void windowActivated(java.awt.event.WindowEvent e) {
		dialog.setTitle(dialog.getTitle());
		// The flag is cleared before moving focus, so later activations leave focus where the user
		// put it.
		if(dialog.firstActivationAfterShow) { // Move keyboard focus on the first activation.
			dialog.firstActivationAfterShow = false;
			dialog.processFirstActivationAfterShow();
		}

	} // END method windowActivated

	public void windowClosing(java.awt.event.WindowEvent e) {
		Object object = e.getSource();
		if (object == dialog) {
			dialog.BackupPolicyEditDialog_WindowClosing(e);
		}
	  } // END method windowClosing

	}  // END class SymWindow

	private boolean firstActivationAfterShow = false;

	private void processFirstActivationAfterShow() {
		// A focusable wantsFocusOnOpen takes priority over the default button.
		if (wantsFocusOnOpen != null && wantsFocusOnOpen.isFocusable()) {
			wantsFocusOnOpen.requestFocus();
		} else if (primaryDefaultButton != null) {
			// the button setDefaultButton chose for this show
			(primaryDefaultButton.isEnabled() ? primaryDefaultButton : cancelCloseButton).requestFocus();
		} // END if primaryDefaultButton is not null
	} // END method processFirstActivationAfterShow


	/**
	 * Closing the window acts like pressing Cancel/Close, so the result becomes 1 and the
	 * listeners hear about it. When that button is disabled, it only beeps, and failures from the
	 * beep are ignored.
	 */
	void BackupPolicyEditDialog_WindowClosing(java.awt.event.WindowEvent e) {
		if (cancelCloseButton.isEnabled()) {
			dispatchActionEvent(cancelCloseButton);
		} else {
			try {
				Toolkit.getDefaultToolkit().beep();
			} catch (Exception exception) {
			} catch (Error error) {
			} // END try/Catch Exception 

			} // END if Close button is enabled
    } 

	CommonImageButton createOKButton() {
		CommonImageButton okButton = new CommonImageButton(OK_BUTTON);

		okButton.setActionCommand("OK");
		okButton.addActionListener(new OKAction()); 
		return okButton;
    }

	CommonImageButton createAddButton() {
		CommonImageButton okButton = new CommonImageButton(ADD_BUTTON);

		okButton.setActionCommand("Add");
		okButton.addActionListener(new AddAction()); 
		return okButton;
    } 

	CommonImageButton createApplyButton() {
		CommonImageButton applyButton = new CommonImageButton(APPLY_BUTTON);

		applyButton.setActionCommand("Apply");
		applyButton.addActionListener(new ApplyAction()); 
		return applyButton;
	} 

	CommonImageButton createInsertButton() {
		CommonImageButton button = new CommonImageButton(INSERT_BUTTON);

		button.setActionCommand("Insert");
		button.addActionListener(new InsertAction());
		return button;
	} 

	CommonImageButton createCancelCloseButton() {
		// Only mode 1 labels this button Cancel. Every other mode labels it Close.
		CommonImageButton button = new CommonImageButton((dialogMode != 1)? CLOSE_BUTTON : CANCEL_BUTTON);

		button.setActionCommand("button");
		button.addActionListener(new CancelAction());
		return button;
	}

	CommonImageButton createHelpButton() {
		CommonImageButton button = new CommonImageButton(HELP_BUTTON);

		button.setActionCommand("Help");
		button.addActionListener(new HelpAction());
		return button;
    } 

    void revalidateButtonPanel() {
		innerButtonPanel.invalidate();
		buttonPanel.validate();
	  } // END method revalidateButtonPanel

	/**
	 * Only CommonImageButton and JVButton are dispatched. Any other JButton is silently ignored.
	 */
	void dispatchActionEvent(JButton b) {
		ActionEvent a = new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand());

		if (b instanceof CommonImageButton) {
			((CommonImageButton)b).redispatch(a);
		} else if (b instanceof JVButton) {
			((JVButton)b).redispatch(a);
		} // END if CommonImageButton
	} 

	void dispatchActionEvent(JButton b, ActionEvent a) {
		if (b instanceof CommonImageButton) {
			((CommonImageButton)b).redispatch(a);
		} else if (b instanceof JVButton) {
			((JVButton)b).redispatch(a);
		} // END if CommonImageButton
	} 

	/**
	 * The event source must be a JButton, or the cast throws ClassCastException.
	 */
	void redispatchActionEvent(ActionEvent e) {
		dispatchActionEvent((JButton) e.getSource(), e);
    } 

	private abstract class ButtonAction implements ActionListener 
	{
         /**
          * The result is set before the listeners run, so they can read it with getResult.
          */
         public void actionPerformed(ActionEvent event) {
			 setResult(event);
			 processActionEvent(event);
         } // END method actionPerformed

         abstract void setResult(ActionEvent event);

} // END class ButtonAction

/**
 * Reads the listener chain without taking actionListenerLock.
 */
void processActionEvent(ActionEvent event) {
		if (actionListener != null) {
			actionListener.actionPerformed(event);
		}
} // END method processActionEvent

private class  AddAction extends ButtonAction {
	
         void setResult(ActionEvent event) {
			 addButton_Action(event);
         } // END method setResult

}  // END class AddAction

void addButton_Action(ActionEvent event) {
	result = 3;
  } // END method addButton_Action

private class  ApplyAction extends ButtonAction {
	
	/**
	 * applyActionDone runs only after the result is set and the listeners have returned.
	 */
	public void actionPerformed(ActionEvent event) {
		super.actionPerformed(event);
		applyActionDone();
	} // END method actionPerformed

         void setResult(ActionEvent event) {
			 applyButton_Action(event);
         } // END method setResult
} // END class ApplyAction

void applyButton_Action(ActionEvent event) {
	result = 5;
  } // END method applyButton_Action

void applyActionDone() {
  } // END method applyActionDone

private class  InsertAction extends ButtonAction {
	
         void setResult(ActionEvent event) {
			 insertButton_Action(event);
         } // END method setResult
} // END class InsertAction

void insertButton_Action(ActionEvent event) {
	result = 4;
  } // END method insertButton_Action

private class  OKAction extends ButtonAction {
	void setResult(ActionEvent event) {
		okButton_Action(event);
    }
} // END class OKAction

void okButton_Action(ActionEvent event) {
	result = 0;
  } 

private class  CancelAction extends ButtonAction {
	
	void setResult(ActionEvent event) {
		cancelCloseButton_Action(event);
    }
} 

void cancelCloseButton_Action(ActionEvent event) {
	result = 1;
 } 

private class HelpAction extends ButtonAction {
	
	void setResult(ActionEvent event) {
		helpButton_Action(event);
    } // END method setResult

} 

void helpButton_Action(ActionEvent event) {
	result = 2;
  } 

void addTo(Container container, Component c, int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty,
	       int anchor, int fill, Insets insets, int ipadx, int ipady) {
		BackupPoliciesGUIHelper.addTo(container, c, gridx, gridy, gridwidth, gridheight, weightx, weighty,
	       anchor, fill, insets, ipadx, ipady);
	} // END method AddTo

	void addTo(Container container, Component c, int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty,
	       int anchor, int fill, Insets insets, int ipadx) {
		BackupPoliciesGUIHelper.addTo(container, c, gridx, gridy, gridwidth, gridheight, weightx, weighty, 
			anchor, fill, insets, ipadx);
	} // END method AddTo

	void addTo(Container container, Component c, int gridx, int gridy, Insets insets) {
		BackupPoliciesGUIHelper.addTo(container, c, gridx, gridy, insets);

	} // END method addTo

	void addTo(Container container, Component c, int gridx, int gridy, int gridwidth, Insets insets) {
		BackupPoliciesGUIHelper.addTo(container, c, gridx, gridy, gridwidth, insets);
	} // END method addTo

	void addTo(Container container, Component c, int gridx, int gridy, int gridwidth, Insets insets, int ipadx) {
		BackupPoliciesGUIHelper.addTo(container, c, gridx, gridy, gridwidth, insets, ipadx);
	} // END method addTo

	void debugPrintln(int level, String message) {
		helper.debugPrintln(this, level, message);
	} // END method debugPrintln
	
	void errorPrintln(String message) {
		helper.errorPrintln(this, message);
	} // END method errorPrintln

	String format(String string, Object object) {
		return BackupPoliciesGUIHelper.format(string, object);
	} // END method format

	String format(String string, Object[] objects) {
		return BackupPoliciesGUIHelper.format(string, objects);
	} // END method format

	/**
		Get the beveled border for text fields
	**/
	BevelBorder getBevelBorder() {

		// All four bevel shades come from the dialog background, so the border follows the
		// background color.
		Color c = getBackground();

		final double b = .9;
		return new BevelBorder(BevelBorder.LOWERED, Util.brighter(Util.brighter(c, b), b),
			Util.brighter(c, b), c.darker().darker(), c.darker());
	} // End method getBevelBorder

	void showErrorMessage(String message) {
		BackupPoliciesGUIHelper.showErrorMessage(this, message);
	} // end method showErrorMessage	

	boolean showYesNoMessage(String message) {
		return BackupPoliciesGUIHelper.showYesNoMessage(this, message);
	} // end method showYesNoMessage	


	/**
		Shows the given message in an attention dialog with this window as the parent.
		If not called on the event thread, the call is repeated there.
	**/
    public void logMessage(final int messageType, final String message) 
	{
		// Calls from other threads are re-posted to the event thread and return at once, without
		// waiting for the message.
		if(!EventQueue.isDispatchThread()) // Make sure we're running on the event thread.
		{
			EventQueue.invokeLater(new Runnable()
				{ public void run(){ logMessage(messageType, message); } });
			return; // We'll be called again when running on the event thread.
		}
		
        // Message type 0 maps to 0. Every other type maps to 1.
        AttentionDialog.showMessageDialog(this, 
										  message,
	   	                                  DIALOG_TITLE,
		                                  messageType==0? 
		                                     0 : 
		                                     1);
	} // end logMessage

	/** 
		Reports the portal exception using this window as the parent window.
	**/
	public void logPortalException(PortalException e) {
		BackupPoliciesUtil.logPortalExceptionMessage(this, e);
	} // end logPortalException

	/** 
		Shows the throwable's message using this window as the parent window.
	**/
	public void logThrowable(Throwable t) {
		BackupPoliciesManager.showExceptionMessage(t, this, DIALOG_TITLE);
	} // end logThrowable

} // END class BackupPolicyEditDialog
