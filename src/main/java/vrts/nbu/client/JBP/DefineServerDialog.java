package vrts.nbu.client.JBP;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;

import vrts.common.swing.JVButton;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;

/**
 * Single-field dialog for entering a server name. The caller shows it, then reads getServerName()
 * once it has been hidden by OK.
 */
public class DefineServerDialog extends CommonDialog implements vrts.LocalizedConstants, LocalizedConstants
{
	//**********************************************************
	// Member data
	//**********************************************************



	private static int minimumWidth = 325;
	/**
	 * Initial size set in the constructor and reported by getMinimumWidth/getMinimumHeight.
	 * Nothing in this class enforces it on resize.
	 */
	private static int minimumHeight = 150;

	private CommonLabel serverNameLabel = null;
	private CommonTextField serverNameTF = null;
	private JVButton okButton = null;

	/**
	 * Makes only the first activation after construction request focus. Nothing in this class sets
	 * it back to true.
	 */
	boolean requestFocusUponActivation_ = true;


	//******************************************************************************
	// Constructors
	//******************************************************************************

	/**
	  * Construct an instance of this class
	  * 
	  * @param parent	The parent frame
	  */
	public DefineServerDialog(Frame parent)
	{
		super(parent, true);

		setTitle( LocalizedConstants.TAB_NBSERVER );

		//***************************************************************************
		// Create the components
		//***************************************************************************

		serverNameLabel = new CommonLabel(LocalizedConstants.LAB_NBSERVER);

		serverNameTF = new CommonTextField(32);

		okButton = new JVButton(vrts.LocalizedConstants.BT_OK);

		//***************************************************************************
		// Setup the listeners
		//***************************************************************************

		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);

		// Registered here and again whenever the text becomes non-blank.
		setDefaultButton( okButton );

		SymTextListener listener = new SymTextListener();
		serverNameTF.addTextListener( listener );


		//***************************************************************************
		//Setup the GUI
		//***************************************************************************

		GridBagLayout gridBag = new GridBagLayout();

		setLayout(gridBag);

		// The dialog must already have its size when setVisible centers it, because centering uses
		// the current bounds.
		setSize(minimumWidth, minimumHeight);

		JPanel dialogPanel = new JPanel( new GridBagLayout() );
		dialogPanel.setLayout( new GridBagLayout() );

		GridBagConstraints constraints = new GridBagConstraints();

		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(10, 10, 10, 10);

		gridBag.setConstraints(dialogPanel, constraints);

		add(dialogPanel);

		//----------------------------------------------------------------------
		// Server Name label

		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridx = 0;
		constraints.weightx = 1.0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(10, 0, 0, 0);

		((GridBagLayout)dialogPanel.getLayout()).setConstraints(serverNameLabel, constraints);
		dialogPanel.add(serverNameLabel);

		//----------------------------------------------------------------------
		// Server Name text field

		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.weightx = 1.0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(5, 0, 0, 0);
		
		((GridBagLayout)dialogPanel.getLayout()).setConstraints(serverNameTF, constraints);
		dialogPanel.add(serverNameTF);

		//----------------------------------------------------------------------
		// Ok button 

		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.weightx = 1.0;
		// The label and text field have weighty 0, so extra height goes to this row and the
		// centered button floats in it.
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(10, 0, 0, 0);

		((GridBagLayout)dialogPanel.getLayout()).setConstraints(okButton, constraints);
		dialogPanel.add(okButton);

		// Make sure we ask for focus when we become visible.
		//
		addWindowListener ( new FocusRequestor(this) );
	}


	public void clearServerName()
	{
		setServerName( "" );
	}

	public void setServerName( String serverName )
	{
		serverNameTF.setText( serverName );
	}

	/**
	 * Returns the raw text, with leading and trailing spaces. Trimming is used only to decide
	 * whether OK is enabled.
	 */
	public String getServerName()
	{
		return serverNameTF.getText();
	}

	public int getMinimumWidth()
	{
		return minimumWidth;
	}

	public int getMinimumHeight()
	{
		return minimumHeight;
	}

	/**
	 * Every showing re-centers the dialog, empties the field and disables OK, so a reused dialog
	 * never shows the previous name.
	 */
	public void setVisible(boolean state)
	{
		if( state )
		{
			// center the dialog over the parent
			Rectangle bounds = getParent().getBounds();

			Rectangle thisBounds = getBounds();

			// Integer division, e.g. a parent at x=100 with width 800 and a dialog 325 wide gives
			// x = 100 + 475/2 = 337.
			setLocation(bounds.x + (bounds.width - thisBounds.width) /2 , 
				bounds.y + (bounds.height - thisBounds.height) /2 ) ; 

			// Clearing may fire the text listener, so OK is disabled after the clear to make sure
			// it ends up disabled.
			clearServerName();

			// Disable OK button until a server name is entered
			okButton.setEnabled(false);
		}
		super.setVisible(state);
	}
	/**
	 * Window listener that moves focus to the server-name field, deferred through the event queue,
	 * on the first activation while visible.
	 */
	static class FocusRequestor extends WindowAdapter
		implements Runnable
        {

		/**
		  * Handle to the associated dialog
		  */
		private final DefineServerDialog
			owner;


		/**
		  * Construct an instance of this class
		  */
		FocusRequestor(DefineServerDialog owner)
		{
			this.owner = owner;
		}

		/**
                  * Called by the AWT EventDispatchThread this method causes focus to
		  * be given to the primary text component.
		  */
		public void run()
		{
			owner.serverNameTF. requestFocus();
		}


		public void windowActivated(WindowEvent evt)
		{
			// The flag is cleared before queuing, so repeated activation events queue at most one
			// focus request.
			if  (owner.isVisible() && owner.requestFocusUponActivation_)
			{
				owner.requestFocusUponActivation_  = false;
				//
				// Place a runnable in the queue. It will
				// be invoked in the window events thread...not
				// the current thread...which is the one we
				// MUST get out of before we can grab focus.
				//
				CommonUtil.invokeLater(this);
			}
		}

	} // FocusRequestor class 


	/**
	  * Hides the dialog when the OK button is pressed.
	  */
	class SymAction implements ActionListener
	{
		/**
		 * Only hides the dialog. Reading the entered name is left to whoever showed it.
		 */
		public void actionPerformed(ActionEvent event)
		{
			setVisible(false);
		}
	} // end class SymAction 


	/**
	  * Text listener used to handle the enabling/
	  * disabling of the OK button as the server
	  * name is entered.
	  */
	class SymTextListener implements TextListener
	{
		public void textValueChanged( TextEvent textEvent )
		{
			//
			// When the server name text field is empty, 
			// we disable the OK button. Once we get text, 
			// we enable it and make it the default button.
			//
			String policyName = serverNameTF.getText();
			// Whitespace-only input counts as empty, so "   " keeps OK disabled.
			boolean state = (policyName.trim()).length() > 0;

			okButton.setEnabled(state);
	
			if( state )
			{
	
				//
				// Make the OK button default
				//
				setDefaultButton( okButton );
	
			} // end if we have a server name 
		} // end textValueChanged
	} // class end 
} // end class DefineServerDialog
