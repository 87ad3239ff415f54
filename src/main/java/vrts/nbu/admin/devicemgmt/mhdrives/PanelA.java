package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardConstants;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.MultilineRadioButton;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;

/**
 * A stage of the MultihostedDrive wizard.
 * Asks user to choose creating a new multihosted drive or reconfiguring
 * an existing drive. 
 *
 */

public class PanelA extends MHDWizardPanel
					implements ItemListener, KeyListener
{
 
	
	protected MultilineRadioButton radioButton1;
	protected MultilineRadioButton radioButton2;
	protected ButtonGroup checkboxGroup;
	
	protected MultilineLabel label0;
	protected MultilineLabel label3;

	protected CommonTextField hostTextField;
	


	
    
   /**
    * Creates a PanelA
	*/
	public PanelA( DefaultWizardPanelArgSupplier suppl, DeviceMgmtInf inf)
	{
		super(0, 
			  suppl, 	// WizardPanelArgSupplier suppl,
			  LocalizedConstants.LB_PanelA_header, 	// String headerTxt, 
		      LocalizedConstants.LB_PanelA_subheader, 	// String subheaderTxt, 
			  true, 	// boolean hasQuestion, 
			  inf);		// DeviceMgmtInf inf
			  
			  
		debugHeader = "MM.mhdrives.PanelA";

	}
	
    
   /**
	* Returns the main component panel for the form. 
	*/
	protected Component createMainPanel()
	{
		JPanel mainPanel = new JPanel();
		
		// Create controls.
		// Create buttons     
    	radioButton1 = new MultilineRadioButton(	LocalizedConstants.LB_PanelA_1,
													true);
												
		radioButton2 = new MultilineRadioButton(	LocalizedConstants.LB_PanelA_2,
								  					false);
		

		radioButton1.setSize(WIDE_TEXT_WIDTH, 1);
        radioButton2.setSize(WIDE_TEXT_WIDTH, 1);
						  
		// Group the buttons so only one can be selected.
		checkboxGroup = new ButtonGroup();
		checkboxGroup.add(radioButton1);
		checkboxGroup.add(radioButton2);
		
		// Both buttons report to itemStateChanged, which fires on deselection as well as
		// selection. Each event recomputes the same state, so the pair of events is harmless.
		radioButton1.addItemListener(this);
		radioButton2.addItemListener(this);

		label0 = new MultilineLabel(LocalizedConstants.LB_PanelA_0);
		label3 = new MultilineLabel(LocalizedConstants.LB_PanelA_3); 
		                             
		label3.setSize( WIDE_TEXT_WIDTH, 1);   
		 
		hostTextField  = new CommonTextField();
		
		hostTextField.addValidator(new HostnameValidator());
		hostTextField.addKeyListener(this);

		mainPanel.setLayout(new GridBagLayout());

		// Arrange the components in a grid using GridBagLayout.
		//int masterAnchor, int fill, Insets insets, double xweight, double yweight, int x, int y)

		constrain(label0, mainPanel, GridBagConstraints.NORTHWEST, 
					GridBagConstraints.HORIZONTAL, new Insets(16,  0,0,0), 0.0, 0.0,
					0, 1);
					
		constrain(radioButton1, mainPanel, GridBagConstraints.NORTHWEST, 
					GridBagConstraints.HORIZONTAL, new Insets(8,  0,0,0), 1.0, 0.0,
					0, 1);
		
		
		constrain(radioButton2, mainPanel, GridBagConstraints.NORTHWEST, 
					GridBagConstraints.HORIZONTAL, new Insets(8,   0,0,0), 1.0, 0.0,
					0, 1);
								
		// The prompt and the host field below are indented 36 pixels so they sit under the option
		// text.
		constrain(label3, mainPanel, GridBagConstraints.NORTHWEST, 
					GridBagConstraints.HORIZONTAL, new Insets(8,   36 ,0,0),1.0, 0.0,
					0, 1);

		// Hold the text field at the top of an extra panel.
		JPanel xtraHoldPanel  = new JPanel(new BorderLayout());
		// Holding the field at NORTH keeps it one line tall, while this holder takes the extra
		// vertical space (y weight 1.0) and keeps the controls above at the top.
		xtraHoldPanel.add(hostTextField, BorderLayout.NORTH);

		constrain(xtraHoldPanel, mainPanel, GridBagConstraints.NORTHWEST, 
					GridBagConstraints.HORIZONTAL, new Insets(0, 
																36, 
																0,
																20), 0.0, 1.0,
					0, 0); 		

		return (mainPanel);
	}
  
   /**
    * Initializes the contents  of the wizard form.  This method is called 
	* when the stage becomes the current stage.
	*/
	public void initialize(Object prevArgument)
	{
		debugPrint( "initialize()");
	
		// Only the first showing resets the controls. Coming back later keeps the user's choice
		// and hostname.
		if (firstTimeShown)
		{
			radioButton1.setSelected(true);
			hostTextField.setEnabled(false);
			label3.setEnabled(false);
			hostTextField.setText("");
			firstTimeShown = false;
		}	
	}
	
   /**
	* Used by the superclass when the Next button is clicked to determine
	* which stage should be shown next.
	*/
	public int getNextPanel()
	{
		// A new drive leads to stage 3 and reconfiguring leads to stage 7. The hostname is checked
		// only for blankness, through the enabled state set in the listeners.
		if (radioButton1.isSelected()) 
		{	return 3;
		}
		else 
		{	return 7;
		}										
	}
	
   /**
	* Used by the superclass when the Back button is clicked to determine
	* which stage should be shown next.
	*/
	public int getPreviousPanel()
	{
		// Returns -1 whatever is selected.
		return -1;
	}
	
   /**
	* Returns information gathered from this form's widgets, suitable for use 
	* as input to the next stage: the hostname entered when reconfiguring
	* an existing drive, or null when configuring a new drive.
	*/
	public Object getNextArgument()
	{	
		if (radioButton2.isSelected())
		{		
			// The text is returned as typed, without trimming.
			return hostTextField.getText();
		}
		else
		{
			return null;
		}
	}
	
	
   /**
	* Handles user selections for this stage's components, and responds with 
	* appropriate updates for the other components.
	*/
 	public void itemStateChanged(ItemEvent e)
	{
		ItemSelectable selectObj = e.getItemSelectable();
		
		if (selectObj != null &&
			(selectObj == radioButton1 || selectObj == radioButton2))
		{
			debugPrint("Radio button clicked: " +
			           (radioButton1.isSelected() ? 
			           "`I want to configure a new mhdrive.'" : 
			           "`I want to reconfigure existing mhdrive.'"));
			           
			// The field and its prompt are enabled only for reconfiguration.
			hostTextField.setEnabled( radioButton2.isSelected());
			label3.setEnabled(radioButton2.isSelected());
			
			// Enable navigation unless reconfiguring with an empty hostname.
			setEnabled(DefaultWizardConstants.NEXT_BUTTON,
			           (!radioButton2.isSelected() 		|| 
			            !Util.isBlank(hostTextField.getText()) ));
		}
		
	}
	
   /**
	* Handles a KeyListener.keyPressed event.	No action is taken when a
	* key is pressed.
	*/
	public void keyPressed (KeyEvent evt)
	{ }
				
   /**
	* Handles a KeyListener.keyReleased event.	Updates the navigation 
	* buttons according to the state of the hostname field.
	*/
	public void keyReleased (KeyEvent evt)
	{
		// Only the host field matters here. The radio state is not rechecked, since a disabled
		// field receives no keys and the field is enabled only while reconfigure is selected.
		if (evt.getSource() != hostTextField)
		{ return; }

		setEnabled(DefaultWizardConstants.NEXT_BUTTON,
		           (!Util.isBlank(hostTextField.getText()) ));
	}
	                 
      
   /**
	* Handles a KeyListener.keyTyped event.	No action is taken when
	* a key is typed -- statements are left in place only for clarity as to 
	* which events are being ignored here.
	*/
	public void keyTyped (KeyEvent evt)
	{  }

  /**
   * Standalone preview of this panel: a stub arg supplier, a null DeviceMgmtInf and debug level 9,
   * shown in a plain Frame sized like the wizard.
   */
  public static void main ( String[] args ) {	
      CommonUIFactory.setUIDefaults();
      Debug.debugLevel = 9;
      DefaultWizardPanelArgSupplier ps = new DefaultWizardPanelArgSupplier () {
	    public int getPreferredPanelWidth() {
		    return 200;
	    }
        public boolean isWizardUsingCommonImage() {
            return false;
        }
        public void clickCancelButton() {
            
        }
        public JDialog getParentDialog() {
            return null;
        }
	  };
	  PanelA _panelA = new PanelA (ps,
								  null
								);
	  Frame editWin = new Frame("Testing PanelA");
	  editWin.setSize(MultihostedDriveWizard.WIZARD_WIDTH,
					  MultihostedDriveWizard.WIZARD_HEIGHT);
	  editWin.setLayout(new BorderLayout());
	  editWin.add( _panelA, BorderLayout.CENTER);
	  editWin.setLocation(200, 200);
	  editWin.setVisible(true);

		   
	}

}
