package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.CommonBaseDialog;

/** Vault properties dialog
 * with tabs for e-mail settings and alternate server names.
 */

class VaultPropertiesDialog extends CommonBaseDialog 
        implements VaultConstants, LocalizedConstants
{
    
    VaultInfoAgent vaultInfoAgent_=null;
    UIArgumentSupplier argumentSupplier_ = null;

    // tabbed pane
    CommonTabbedPane tabbedPane_ = null;

    // tabs
    EmailPanel emailPanel_= null;

    // alt server name panel.
    AltServerNamePanel altServerNamePanel_ = null;

    VaultBaseMgmt vaultBaseMgmt_;
    
    /**
     * Constructor
     * @param title	Title of the dialog
     */
    public VaultPropertiesDialog( String title, VaultBaseMgmt abaseMgmt)
    {
	// The parent frame comes from the management object, so abaseMgmt must not be null.
	super(abaseMgmt.getFrame(), title);

        this.vaultBaseMgmt_ = abaseMgmt;

	// The agent and argument supplier are stored before addComponents and initialize run, because
	// initialize reads vaultInfoAgent_.
	argumentSupplier_ = vaultBaseMgmt_.getUIArgumentSupplier();

	vaultInfoAgent_ = vaultBaseMgmt_.getVaultInfoAgent();

	// Add all UI components
	addComponents();
	// Runs after addComponents, because it fills panels that addComponents creates.
	initialize();
        
    }
    

    /**
     * Add all the components to the Dialog.
     */
    protected void addComponents() {
        JPanel cp = (JPanel) getContentPane();

        // Create the tabbed pane and all tabs
	tabbedPane_ = new CommonTabbedPane();
	emailPanel_ = new EmailPanel();
	// The order of the tabs fixes the indices used in helpButton_clicked: 0 is e-mail and 1 is
	// alternate server names.
	tabbedPane_.addTab(LocalizedConstants.LB_EMAIL,
    			       emailPanel_);
	altServerNamePanel_ = new AltServerNamePanel(this);
	tabbedPane_.addTab(LocalizedConstants.LB_ALTERNATE_SERVER_NAMES,
                altServerNamePanel_);
	setLayout(new BorderLayout());

	// 
	// Add panels/components in Dialog
	//

	// Buttons 
	JPanel lowerPanel = createButtonPanel();
	lowerPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

	// Border for the tabbed pane
        tabbedPane_.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

	// add button and tabbedPane components	
	add (lowerPanel, BorderLayout.SOUTH);
        add (tabbedPane_, BorderLayout.CENTER);

	// pack the dialog
	pack();

    }
    
    /**
     * Initialize dialog with values
     */
    private void initialize()
    {
	VaultPropertiesInfo vaultPropertiesInfo =  vaultInfoAgent_.getVaultPropertiesInfo();

	// Aliases can be null when the properties element has no ALIASES children.
	String[] aliases = vaultPropertiesInfo.getAliases();
	emailPanel_.initialize(vaultPropertiesInfo);
	altServerNamePanel_.initialize(aliases,vaultBaseMgmt_);
    } // end initialize
    
    /**
     * Ok button pressed
     */
    public void okButton_clicked() {

	String[] emailAddresses = emailPanel_.getEmailAddresses();
 	String[] aliases = altServerNamePanel_.getAliases();
	// Make the service call
	vaultInfoAgent_.changeVaultPropertiesInfo(emailAddresses[0], 
						  emailAddresses[1], 
						  aliases		  
						  );
	
	// The dialog is only hidden, not disposed.
	this.setVisible(false);
    }

    public void helpButton_clicked() {
	int selTabIndex = tabbedPane_.getSelectedIndex();
	String topic = "HVIDD_VAULT_PROPERTIES2";
	// Any index other than 0 or 1 keeps the default topic.
	switch (selTabIndex) {
	case 0:
	    topic = "HVIDD_VAULT_PROPERTIES2";
	    break;
	case 1:
	    topic = "HVIDD_VAULT_PROPERTIES1";
	    break;
	}
	Util.showHelpTopic("Vault", topic, Util.getWindow(this));
    }

} // End of class
