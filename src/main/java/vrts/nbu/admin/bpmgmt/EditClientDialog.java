/*
 * Modal dialog for entering a client host name and choosing a hardware/OS pair from a non-editable
 * combo box filled from a HardwareOSList. Each constructor ends in initialize, which lays out four
 * stacked rows in one GridBag column, loads the list, fills in the name and preselects the given
 * hardware and OS. The validateClientName variants check the typed name with one shared
 * ClientNameValidator and record it in a ClientCounter. On failure they move focus back to the
 * field before rethrowing the NodeNameException.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.util.Enumeration;

import javax.swing.JLabel;

import vrts.common.utilities.LightComboBox;
import vrts.nbu.admin.HardwareOSList;

/**
*  Edit Client dialog. <br>
*/
public class EditClientDialog extends BackupPolicyEditDialog 
{
	/**
	 *  Debug switch and level.
	 */
	public static int DEBUG_LEVEL = 16;

	// 
	// Minimum dialog size.
	//
	private static int minimumWidth = 375;
	/**
	 * Together with minimumWidth, this value is reported through getMinimumWidth and
	 * getMinimumHeight; both are static, so every instance reports the same sizes.
	 */
	private static int minimumHeight = 172;

    // Stored OS name and the name displayed for it on the panel.
    private static String WINDOWS_NET = "WindowsNET";
    /**
     * Used only by setSelectedHardwareOS: an OS passed as WINDOWS_NET is looked up under this
     * display name instead.
     */
    private static String W2K_SERVER_2003 = "Windows Server 2003";

    /**
     * Stays null until setHardwareOSList gets a non-null list; while it is null, getHardware and
     * getOS return empty strings and setSelectedHardwareOS does nothing.
     */
    private HardwareOSList hardwareOSList = null;
    /**
     * Static, so one validator instance serves every dialog.
     */
    private static ClientNameValidator nameValidator = new ClientNameValidator();

    // 
    // Components.
    //
    /** 
     * Contains "Client name" */
    JLabel clientNameLabel;
    /**
     * Where the client name gets typed */
    DefaultTextField clientNameField;

    /**
     *  Hardware and OS label.
     */
    JLabel hwAndOsLabel;
    /**
     *  Hardware and OS selection.
     */
    LightComboBox hwAndOsComboBox;

     /**
      * Constructor for EditClientDialog
      */
    public EditClientDialog(Dialog parent, String name, String hardware, String os, HardwareOSList hwOSList, int mode) 
	{
        // Delegates with an empty help ID; the Frame variant below does the same.
        this(parent, name, hardware, os, hwOSList, mode, "");
	}

    public EditClientDialog(Frame parent, String name, String hardware, String os, HardwareOSList hwOSList, int mode) 
	{
        this(parent, name, hardware, os, hwOSList, mode, "");
	}

    public EditClientDialog(Dialog parent, String name, String hardware, String os,
						    HardwareOSList hwOSList, int mode, String helpID) 
	{
        // The base dialog is built first so that mainPanel exists before initialize fills it.
        super(parent, true /* modal dialog */, mode, 0, helpID);
		initialize(name, hardware, os, hwOSList);
	}

    public EditClientDialog(Frame parent, String name, String hardware, String os,
							HardwareOSList hwOSList, int mode, String helpID) 
	{
        super(parent, true /* modal dialog */, mode, 0, helpID);
		initialize(name, hardware, os, hwOSList);
	}


	/**
	 * Common method to EditClientDialog constructors
	 */
	private void initialize(String name, String hardware, String os, HardwareOSList hwOSList)
	{
        GridBagConstraints clientNameLabelGBC;
        GridBagConstraints clientNameGBC;
        GridBagConstraints hwAndOsLabelGBC;
        GridBagConstraints hwAndOsComboBoxGBC;
        // One GridBag column holds four rows: the name label in row 0, the name field in row 1,
        // the hardware/OS label in row 2 and the combo box in row 3.
        GridBagLayout gridbag = new GridBagLayout();
        mainPanel.setLayout( gridbag );

        // Create the label and constraints object
        clientNameLabel = new JLabel( LocalizedString.CLIENT_HOST_LABEL );
        clientNameLabelGBC = new GridBagConstraints();
        clientNameLabelGBC.gridx = 0;               // start in the first column;
        clientNameLabelGBC.gridy = 0;               // start in the first row;
        // Labels take weighty 1.0 while the field and combo take 0.0, so extra height goes to the
        // label rows rather than stretching the inputs.
        clientNameLabelGBC.weightx = 1.0;           // expand horizontally.
        clientNameLabelGBC.weighty = 1.0;           // expand vertically.
        clientNameLabelGBC.anchor = GridBagConstraints.WEST;
        clientNameLabelGBC.fill = GridBagConstraints.HORIZONTAL;
        // Insets are top, left, bottom, right: 25 above the first label, 5 above the second and 30
        // below the combo, with 30 on the left and 20 on the right for every row.
        clientNameLabelGBC.insets = new Insets( 25, 30, 0, 20 );

        gridbag.setConstraints( clientNameLabel, clientNameLabelGBC );
        
        // Show the client name label.
        mainPanel.add( clientNameLabel );

        // Create the default text field.
        clientNameField = new DefaultTextField();
        clientNameGBC = new GridBagConstraints();
        clientNameGBC.gridx = 0;                        // start in the first column;
        clientNameGBC.gridy = 1;                        // start in the second row;
        clientNameGBC.weightx = 1.0;                    // expand horizontally.
        clientNameGBC.weighty = 0.0;                    // don't expand vertically.
        clientNameGBC.anchor = GridBagConstraints.WEST;
        clientNameGBC.fill = GridBagConstraints.BOTH;
        clientNameGBC.insets = new Insets( 0, 30, 0, 20 );

        gridbag.setConstraints( clientNameField, clientNameGBC );

        // Show the client name field
        mainPanel.add( clientNameField );

        // create the hardware and OS label.
        hwAndOsLabel = new JLabel( LocalizedString.HARDWARE_OS_LABEL );
        hwAndOsLabelGBC = new GridBagConstraints();
        hwAndOsLabelGBC.gridx = 0;                      // start in the first column;
        hwAndOsLabelGBC.gridy = 2;                      // third row;
        hwAndOsLabelGBC.weightx = 1.0;                  // expand horizontally.
        hwAndOsLabelGBC.weighty = 1.0;                  // expand vertically.
        hwAndOsLabelGBC.anchor = GridBagConstraints.WEST;
        hwAndOsLabelGBC.fill = GridBagConstraints.HORIZONTAL;
        hwAndOsLabelGBC.insets = new Insets( 5, 30, 0, 20 );

        gridbag.setConstraints( hwAndOsLabel, hwAndOsLabelGBC );
        
        // show the hardware and OS label.
        mainPanel.add( hwAndOsLabel );

        // The title is a single space; the constructors that take a dialogTitle replace it after
        // initialize returns.
        setTitle( " " );

        // create the hardware and OS ComboBox.
        hwAndOsComboBox = new LightComboBox();
        // Non-editable, so the selection can only be one of the strings loaded from the
        // HardwareOSList, and getHardware and getOS depend on that by index.
        hwAndOsComboBox.setEditable( false );
        hwAndOsComboBoxGBC = new GridBagConstraints();
        hwAndOsComboBoxGBC.gridx = 0;               // start in the first column;
        hwAndOsComboBoxGBC.gridy = 3;               // fourth row;
        hwAndOsComboBoxGBC.weightx = 1.0;           // expand horizontally.
        hwAndOsComboBoxGBC.weighty = 0.0;           // don't expand vertically.
        hwAndOsComboBoxGBC.anchor = GridBagConstraints.WEST;
        hwAndOsComboBoxGBC.fill = GridBagConstraints.BOTH;
        hwAndOsComboBoxGBC.insets = new Insets( 0, 30, 30, 20 );

        gridbag.setConstraints( hwAndOsComboBox, hwAndOsComboBoxGBC );
        // Loaded before setSelectedHardwareOS below, which needs both the list field and the combo
        // items; with a null list the combo stays empty.
        setHardwareOSList( hwOSList );

        // show the hardware and OS ComboBox
        mainPanel.add( hwAndOsComboBox );

        // Get the text into the field.
        clientNameField.setText( name );
        // The dialog listens on its own field so that focusGained can select the whole name.
        clientNameField.addFocusListener( this );
        clientNameField.requestFocus();

        // Must follow setHardwareOSList, since it does nothing while hardwareOSList is null.
        setSelectedHardwareOS( hardware, os );

        // Pack all of the components together.
        pack();
        
        // Initialize the focused component.
        wantsFocusOnOpen = clientNameField;
	} //initialize()

    public EditClientDialog
	(
		Frame parent, 
		String dialogTitle, 
		String name, 
		String hardware, 
		String os, 
		HardwareOSList hwOSList
	)
	{
		// Uses mode 0 plus an explicit title, which replaces the single-space title set in
		// initialize.
		this( parent, name, hardware, os, hwOSList, 0 );
		setTitle( dialogTitle );
	}
    
    public EditClientDialog( Dialog parent, String dialogTitle, String name,
    		String hardware, String os, HardwareOSList hwOSList, int mode ) 
	{
        this( parent, name, hardware, os, hwOSList, mode );
        setTitle( dialogTitle );
	}
    
    public EditClientDialog( Frame parent, String dialogTitle, String name, 
    		String hardware, String os, HardwareOSList hwOSList, int mode ) 
	{
        this( parent, name, hardware, os, hwOSList, mode );
        setTitle( dialogTitle );
	}

    public static EditClientDialog getWizardAddClientDialog(Dialog parent)
    {
       // Builds an empty dialog with no hardware/OS list, so the combo stays empty until
       // setHardwareOSList is called, and then strips the help button.
       EditClientDialog retValue = new EditClientDialog(parent, "", "", "", (HardwareOSList)null, 0, null);
       retValue.removeHelpButton();
       return retValue;
    }

    public static EditClientDialog getWizardChangeClientDialog(Dialog parent)
    {
       // Same as the add factory, but with mode 1.
       EditClientDialog retValue = new EditClientDialog(parent, "", "", "", (HardwareOSList)null,
									  1, null );
       retValue.removeHelpButton();
       return retValue;
    }
    
    private void removeHelpButton()
    {
       // innerButtonPanel and helpButton come from the base dialog; the button is detached, not
       // just disabled.
       innerButtonPanel.remove(helpButton);
    }
    
    public int getMinimumWidth()
    {
        return minimumWidth;
    }

    public int getMinimumHeight()
    {
        return minimumHeight;
    }

    public void setEnabledClientNameField(boolean val)
    {
		// Editability and enabled state change together, so a locked name can't be typed in.
		clientNameField.setEditable( val );
        clientNameField.setEnabled( val );
    }

    public void setClientName(String name)
    {
        clientNameField.setText( name );
    }

    public String getClientName()
    {
        return clientNameField.getText();
    }

    public void requestClientNameFocus()
    {
        clientNameField.requestFocus();
    }

    public void setHardwareOSList(HardwareOSList hardwareOSList)
    {
        this.hardwareOSList = hardwareOSList;
        // A null list is ignored: the old combo items stay, but getHardware and getOS now return
        // empty strings because the field is null.
        if( hardwareOSList != null)
        {
            // Cleared before refilling so repeated calls don't append duplicates; items keep the
            // enumeration order that the index lookups in getHardware and getOS rely on.
            hwAndOsComboBox.removeAllItems();
            Enumeration enumer = hardwareOSList.listHardwareOSStrings();
            while( enumer.hasMoreElements() )
            {
                hwAndOsComboBox.addItem((String)enumer.nextElement());
            }
        }
    }

    public String getHardware()
    {
        String hardwareString = "";
        // The combo position is used as an index into the list, which matches because
        // setHardwareOSList filled the combo in the list's own enumeration order.
        int index = hwAndOsComboBox.getSelectedIndex();

        if(hardwareOSList != null)
        {
		hardwareString = hardwareOSList.getHardwareStringFromList(index);
        }
        return hardwareString;
    }

    public String getOS()
    {
        String osString = "";
        int index = hwAndOsComboBox.getSelectedIndex();

        if(hardwareOSList != null)
        {
		// Uses the same index mapping as getHardware.
		osString = hardwareOSList.getOSStringFromList(index);
        }
        return osString;
    }

    public void setSelectedHardwareOS(String hardwareName, String osName)
    {
        if(hardwareOSList != null)
        {
		// WindowsNET is displayed as Windows Server 2003
		String name = osName;
		// For example, hardware h with OS "WindowsNET" is looked up as the pair for h and "Windows
		// Server 2003", the form used for the combo entry.
		if (osName.equals(WINDOWS_NET)) {
		    name = W2K_SERVER_2003;
		}
		// The string built by getHardwareOSString must equal a combo item for the selection to
		// land on it.
		hwAndOsComboBox.setSelectedItem(HardwareOSList.getHardwareOSString(hardwareName, name));
        }
    }

    //
    // FocusListener interface implementation.
    //
    public void focusGained( FocusEvent focusEvent )
    {
        debugPrintln( DEBUG_LEVEL, "focusGained(): " + focusEvent );
        // Focus events from any other source are only logged.
        if( clientNameField.equals(focusEvent.getSource()) )
        {
			debugPrintln( DEBUG_LEVEL, "focusGained(): setting caret position" );
            // Select the whole name when the field gets the focus.
            clientNameField.setCaretPosition(0);
            clientNameField.selectAll();
        }
    }

    public void validateClientName() throws NodeNameException
    {
        try
        {
		// Checks the name with no client collection and records nothing in a counter.
		nameValidator.validate(clientNameField.getText());
        }
        catch(NodeNameException nne)
        {
            // put the cursor in the text field!
            clientNameField.requestFocus();
            // Rethrown after refocusing so the caller can still report the error.
            throw nne;
        }
    }

    public void validateClientName(ClientCollection clients, ClientCounter counter) throws NodeNameException
    {
        String clientName = clientNameField.getText();
        try
        {
		// The counter is updated only when validation passes; the validator sees the raw text,
		// while the counter gets the trimmed name.
		nameValidator.validate(clientName, clients);
		counter.addClient(clientName.trim());
        }
        catch(NodeNameException nne)
        {
            // put the cursor in the text field!
            clientNameField.requestFocus();
            throw nne;
        }
    }

    public void validateClientName(ClientCollection clients,
    		ClientNode clientToEdit, 
    		ClientCounter counter) throws NodeNameException
    {
        String clientName = clientNameField.getText();
        // Null text skips the trim and reaches nameEquals as null.
        if( clientName != null )
        {
            clientName = clientName.trim();
        }
        // When clientToEdit reports the trimmed name as its own, nothing is validated or counted.
        if( !clientToEdit.nameEquals( clientName ) )
        {
            try
            {
                // As in the two-argument variant, the validator sees the untrimmed text while
                // changeClient gets the trimmed name.
                nameValidator.validate(clientNameField.getText(), clients);
                counter.changeClient( clientToEdit, clientName );
            }
            catch(NodeNameException nne)
            {
                // put the cursor in the text field!
                clientNameField.requestFocus();
                throw nne;
            }
        }
    }
}
