package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;

import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.MultilineRadioButton;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.MultihostedDriveInfo;

/**
 * PanelB is a panel of the Multi-Hosted Drive Wizard in the Device Management
 * application.  It presents the user with three choices, one per radio button,
 * for what to do about the given drive.
 */
public class PanelB extends MHDWizardPanel {

    //
    // Member data
    //
    
    /**
     * The msgLabel render the original message.
     */
    protected MultilineLabel label0;

    /**
     * The radio button group to let the user decide what to do about the given drive.
     */
    protected MultilineRadioButton radioButton1,
				   radioButton2,
				   radioButton3;

    /**
     * The radio button group to arrange buttons into a single clickable group.
     */
    protected ButtonGroup checkboxGroup;

    /**
     * The drive selected by the user, given to this panel as a piece of data.
     */
    protected DriveInfo drive;


    //
    // Public methods
    //
    
    /**
     * The constructor which prepares various display objects to prompt the user for
     * a Action when setting up multiple server access to a device.
     */
    public PanelB(DefaultWizardPanelArgSupplier supplier, DeviceMgmtInf nbuReader ) {
	super(1, supplier,
	      LocalizedConstants.LB_PanelB_header,
	      LocalizedConstants.LB_PanelB_subheader,
	      true,
	      nbuReader);
	debugHeader = "MM.mhdrives.PanelB";
    }

    /**
     * Creates the main component to appear in this panel.
     */
    protected Component createMainPanel() {

	JPanel p = new JPanel();

	//
	// First create each of the Checkbox objects for the radio button group
	//
	String blankStr1 = "";
	String blankStr2 = "";
	// The drive is not known until initialize(), so the formats are filled with two empty strings
	// here and filled again with real names later.
	String blankArray[] = { blankStr1, blankStr2 };
	String fmt2 = LocalizedConstants.FMT_PanelB_2;
	String msg2 = Util.format( fmt2, blankArray );
	String fmt3 = LocalizedConstants.FMT_PanelB_3;
	String msg3 = Util.format( fmt3, blankArray );
	radioButton1 = new MultilineRadioButton(LocalizedConstants.LB_PanelB_1, true);
	radioButton2 = new MultilineRadioButton(msg2, false);
	radioButton3 = new MultilineRadioButton(msg3, false);

	//
	// Add the checkboxes to the radioButtonGroup.
	//
	checkboxGroup = new ButtonGroup();
	checkboxGroup.add(radioButton1);
	checkboxGroup.add(radioButton2);
	checkboxGroup.add(radioButton3);

	radioButton1.setSize(WIDE_TEXT_WIDTH, 1);
	radioButton2.setSize(WIDE_TEXT_WIDTH, 1);
	radioButton3.setSize(WIDE_TEXT_WIDTH, 1);

	label0 = new MultilineLabel( LocalizedConstants.LB_PanelB_0);
	label0.setSize(WIDE_TEXT_WIDTH, 1);

	p.setLayout(new GridBagLayout());
	constrain( label0, p, GridBagConstraints.NORTHWEST,
		  GridBagConstraints.HORIZONTAL,
		  new Insets(0,0,0,0), 0.0, 0.0,
		  GridBagConstraints.REMAINDER, 1);
	constrain( radioButton1, p, GridBagConstraints.NORTHWEST,
		  GridBagConstraints.HORIZONTAL,
		  new Insets(0,0,0,0), 1.0, 0.0,
		  GridBagConstraints.REMAINDER, 1);
	constrain( radioButton2, p, GridBagConstraints.NORTHWEST, 
		  GridBagConstraints.HORIZONTAL, 
		  new Insets(0,0,0,0), 1.0, 0.0, 
		  GridBagConstraints.REMAINDER, 1);   
	// Only the last button takes extra vertical space, so with the NORTHWEST anchor the label and
	// buttons stay packed at the top.
	constrain( radioButton3, p, GridBagConstraints.NORTHWEST,
		  GridBagConstraints.HORIZONTAL,
		  new Insets(0,0,0,0), 1.0, 1.0,
		  GridBagConstraints.REMAINDER, 0);

	return p;
    }

    /**
     * Initializes the display with any necessary data.  This panel only displays
     * options, so it needs to do little.  It is only given that piece of data to
     * the drive entry panel for storage.
     *
     * @param arg  the drive given to this wizard
     */
    public void initialize(Object arg) {
	// This runs only on the first showing, so returning to this panel keeps the user's choice and
	// the button texts.
	if ( firstTimeShown ) {
	    this.radioButton1.setSelected( true );
	    String driveName = "";
	    String serverName = "";
	    // With a missing or wrong argument, the buttons still get their text, filled with empty
	    // names, and the before-drive is cleared.
	    if ( (arg != null) && (arg instanceof DriveInfo) ) {
		this.drive = (DriveInfo)arg;
		String argStr = this.drive.toString( true );
		this.debugPrint( "initialize(DriveInfo):  "+argStr );
		MHDWizardPanel.setBeforeDrive( this.drive );
		driveName = this.drive.getDisplayName();
		serverName = this.drive.getDeviceHostname();
	    } else {
		this.errorPrint( "initialize(): ERROR - invalid or null DriveInfo argument: "+arg );
		MHDWizardPanel.setBeforeDrive( null );
		this.drive = null;
	    }
	    String fmt2 = LocalizedConstants.FMT_PanelB_2;
	    // The array keeps the same shape as the blank array in createMainPanel(): drive name
	    // first, then the device host.
	    String nameArray[] = { driveName, serverName };
	    String msg2 = Util.format( fmt2, nameArray );
	    this.radioButton2.setText( msg2 );
	    String fmt3 = LocalizedConstants.FMT_PanelB_3;
	    String msg3 = Util.format( fmt3, nameArray );
	    this.radioButton3.setText( msg3 );
	    this.firstTimeShown = false;
	}
    }

    /**
     * Gets the panel number after this current one, given the
     * status of the contents of this panel.
     * @returns The panel number which follows this one.
     */
    public int getNextPanel() {
	// Choices one and two both lead to panel 3; only the third choice leads to panel 2.
	if( radioButton1.isSelected() || radioButton2.isSelected() ) {
	    return 3;
	} else {
	    return 2;
	}
    }

    /**
     * @return -1, since any return point would be impossible at the
     * beginning of the wizard.
     */
    public int getPreviousPanel() {
	// No panel comes before this one.
	return -1;
    }

    /**
     * Returns the drive which needs subsequent configuration.
     * @returns  A MultihostedDriveInfo object wrapping the drive, or
     *			null if the first choice was taken or no drive is available.
     */
    public Object getNextArgument() {
	// The first choice needs no drive, so the before-drive that initialize() stored is cleared and
	// later panels get no argument.
	if( radioButton1.isSelected() ) {
	    MHDWizardPanel.setBeforeDrive( null );
	    return null;
	} else if( this.drive == null ) {	// no drive available
	    // This happens only when initialize() was given a null or non-DriveInfo argument.
	    this.errorPrint( "getNextArgument(): ERROR - null DriveInfo object." );
	    return null;
	}

	//
	// Save the drive to be varied for the following panels.
	//
	MHDWizardPanel.setBeforeDrive( this.drive );
	// The before-drive is set again here because an earlier pass through the first choice may have
	// cleared it. Each call wraps the drive in a new MultihostedDriveInfo.
	MultihostedDriveInfo mhdi = new MultihostedDriveInfo( this.drive );
	mhdi.setHostListRetrieved( true );
	return (Object)mhdi;
    }

    /**
     * Test driver for this panel.
     */
    public static void main(String args[]) {

	// Tell CommonUIFactory to set some defaults
	CommonUIFactory.setUIDefaults();

	Debug.debugLevel = 9;
	// The test driver passes a stub supplier with no parent dialog and a null reader.
	PanelB wizardPanel = new PanelB(
	    new DefaultWizardPanelArgSupplier() {
		public int getPreferredPanelWidth() { return 200; }
		public boolean isWizardUsingCommonImage() { return false; }
		public void clickCancelButton() { }
		public JDialog getParentDialog() { return null; }
	    }, null);

	Frame f = new Frame ("Testing PanelB");
	f.setSize (MultihostedDriveWizard.WIZARD_WIDTH, MultihostedDriveWizard.WIZARD_HEIGHT);
	f.setLayout(new BorderLayout());

	f.add(wizardPanel, BorderLayout.CENTER);
	f.setLocation (200, 200);
	f.setVisible (true);
    }


}
