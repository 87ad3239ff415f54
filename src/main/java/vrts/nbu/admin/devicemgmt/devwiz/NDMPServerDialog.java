/*
 * Builds a modal dialog that collects an NDMP server name, user name and password for one device
 * host, in either an add mode or a change-credentials mode. The constructor builds every field
 * once, and each later call to one of the two initialize overloads resets and refills those same
 * fields. okButton_clicked records whether the input was accepted, and the getters then turn the
 * field contents into NDMPServerInfo objects. Passwords are mangled with VMangle together with a
 * time-derived number that is stored next to the result, so the change mode can unmangle them
 * again.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.server.VMangle;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;

/**
 This class defines the dialog for adding or changing an NDMP server.
*/

public final class NDMPServerDialog extends CommonBaseDialog
    implements vrts.nbu.admin.devicemgmt.LocalizedConstants
{

    /**
     * The card panel holds two alternatives under the keys "CHANGE" (a fixed host text field) and
     * "ADD" (a combo box of device hosts). Each initialize overload shows one of them by key, so
     * these keys must match the ones used in createMainPanel.
     */
    private CardLayout cardLayout_;
    private JPanel cardPanel_;
    private LightComboBox deviceHostChoice_;
    private CommonTextField deviceHost_;
    private CommonTextField ndmpServerField_;
    private CommonTextField userField_;
    private JPasswordField passwordField_;
    private JLabel  passwordLabel_;

    /**
     * Set only by the change-mode initialize, and used to prefill the fields and as the value
     * returned by getNDMPServerOrigInfo.
     */
    private NDMPServerInfo ndmpServerInfo_;
    private NDMPServerPage wizardPage_;
    /**
     * Reset by both initialize overloads, so an OK from an earlier showing does not carry over
     * when the dialog is reused.
     */
    private boolean okPressed_ = false;

    /**
     * Constructor. Make the dialog.
     */
    public NDMPServerDialog(Dialog parent, NDMPServerPage wizardPage) {

        super(parent, DG_NEW_NDMP_SERVER, true, null);

        this.wizardPage_ = wizardPage;
        // init calls createMainPanel, which creates all the field objects, so it must run before
        // either initialize overload touches them.
        init();
        pack();
    }

    /**
     * Initialize the dialog
     */
    private void init() {

        this.setLayout(new BorderLayout(0, 0));
        JPanel contentPane = new JPanel(new BorderLayout(0, 8));
        contentPane.setBorder(new EmptyBorder(8, 8, 8, 8));

        contentPane.add(createMainPanel(), BorderLayout.CENTER);
        contentPane.add(createButtonPanel(true, false), BorderLayout.SOUTH);
        this.setContentPane(contentPane);
        this.setSize(getPreferredSize());
    }

    /**
     * Show the dialog in Add NDMP Server mode
     * @param infoVector - array with the host info objects
     */
    public void initialize(WizardHostInfo[] infoVector) {

        this.setTitle(DG_NEW_NDMP_SERVER);
        okPressed_ = false;
        cardLayout_.show(cardPanel_, "ADD");
        deviceHostChoice_.removeAllItems();
        // Only hosts whose getNDMPScan() is true are offered; if none qualify, the combo stays
        // empty after removeAllItems.
        for (int i = 0; i < infoVector.length; i++) {

            WizardHostInfo wizinfo = infoVector[i];
            if (wizinfo.getNDMPScan())
             deviceHostChoice_.addItem(wizinfo);
        }
        ndmpServerField_.setText("");
        ndmpServerField_.setEditable(true);
        ndmpServerField_.requestFocus();
    }

    /**
     * Show the dialog in change credentials mode.
     * @param hostInfo - device host info.
     * @param ndmpServerName - NDMP Server name.
     */
    public void initialize(WizardHostInfo hostInfo, String ndmpServerName) {

        this.setTitle(DG_CHANGE_NDMP_SERVER);
        okPressed_ = false;
        cardLayout_.show(cardPanel_, "CHANGE");
        deviceHost_.setText(hostInfo.getHostname());
        deviceHost_.setEditable(false);

        // Finds the entry by exact, case-sensitive name match and stops at the first hit.
        NDMPServerInfo ndmpServerList[] = hostInfo.getNDMPServerList();
        for(int i = 0; i < ndmpServerList.length; i++) {

         if(ndmpServerList[i].getNDMPServerName().equals(ndmpServerName)) {
           ndmpServerInfo_ = ndmpServerList[i];
           break;
         }
        }
        ndmpServerField_.setText(ndmpServerInfo_.getNDMPServerName());
        ndmpServerField_.setEditable(false);
        userField_.setText(ndmpServerInfo_.getUserName());
        // Reverses the mangling done in getEncryptedPassword, using the random number that was
        // saved with the password, so the user sees and can edit the plain text.
        String decryptedPassword = VMangle.unmangle(COMMONKEY, ndmpServerInfo_.getRandNum(), ndmpServerInfo_.getPassword());
        passwordField_.setText(decryptedPassword);

    }

    /**
     * Method to handle user clicking on the ok button.
     */
    protected void okButton_clicked() {

      // Validate the values entered in the fields.

      String password = new String(passwordField_.getPassword());
      // All three of server, user and password must be non-blank before the dialog closes;
      // otherwise it stays open and shows an error. In change mode the server field is prefilled
      // and read-only, so in practice only user and password are checked there.
      if (!Util.isBlank(ndmpServerField_.getText()) &&
          !Util.isBlank(userField_.getText()) &&
          !Util.isBlank(password)) {
        okPressed_ = true;
        setVisible(false);
      } else {
        NDMPServerPage.displayErrorMessage(this, vrts.LocalizedConstants.ST_Invalid_Input);
      }
    }

    /**
     * The user pressed the help button.
     */
    public void helpButton_clicked() {

        Util.showHelpTopic("Wizard", "MMDevWizAddChgNDMPHosts", Util.getWindow(this));
    }

    /**
     * Returns whether the OK button was pressed.
     */
    protected boolean doOperation() {

        return okPressed_;
    }

    /**
     * Returns the mainpanel.
     */
    private Component createMainPanel() {

        // Main panel
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBorder(new EmptyBorder(8, 8, 8, 8));

        deviceHostChoice_ = new LightComboBox();
        deviceHost_ = new CommonTextField();
        ndmpServerField_ = new CommonTextField();
        userField_ = new CommonTextField();
        passwordField_ = new JPasswordField(15);
        passwordField_.setEchoChar('*');

        cardLayout_ = new CardLayout();

        // Device Host
        JPanel devicePanel = new JPanel(new BorderLayout());
        devicePanel.setBorder(new EmptyBorder(8, 0, 8, 0));
        devicePanel.add(new JLabel(LBc_NDMP_Device_Host), BorderLayout.NORTH);

        cardPanel_ = new JPanel(new BorderLayout());
        cardPanel_.setLayout(cardLayout_);
        cardPanel_.add(deviceHost_, "CHANGE");
        cardPanel_.add(deviceHostChoice_, "ADD");
        cardLayout_.show(cardPanel_, "ADD");

        devicePanel.add(cardPanel_, BorderLayout.CENTER);

    // NDMP Server
        JPanel serverPanel = new JPanel(new BorderLayout());
        serverPanel.setBorder(new EmptyBorder(8, 0, 8, 0));
        serverPanel.add(new JLabel(LBc_NDMP_Server), BorderLayout.NORTH);
        serverPanel.add(ndmpServerField_, BorderLayout.CENTER);

    // Authentication Panel.
    JPanel authPanel = new JPanel(new BorderLayout());
    authPanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(), LB_Authentication),
                            new EmptyBorder(8, 8, 8, 8)));

    // Username.
    JPanel userPanel = new JPanel(new BorderLayout());
    userPanel.add(new JLabel(vrts.LocalizedConstants.LBc_User_name), BorderLayout.NORTH);
    userPanel.add(userField_, BorderLayout.CENTER);

    // Password
    JPanel passwordPanel = new JPanel(new BorderLayout());
    passwordLabel_ = new JLabel(vrts.LocalizedConstants.LBc_Password);
    passwordPanel.add(passwordLabel_, BorderLayout.NORTH);
    passwordPanel.add(passwordField_, BorderLayout.CENTER);

    authPanel.add(userPanel, BorderLayout.CENTER);
    authPanel.add(passwordPanel, BorderLayout.SOUTH);

    mainPanel.add(devicePanel, BorderLayout.NORTH);
          mainPanel.add(serverPanel, BorderLayout.CENTER);
          mainPanel.add(authPanel, BorderLayout.SOUTH);
          return mainPanel;
    }

    /**
     * Return the WizardHostInfo .
     */
    protected WizardHostInfo getHostInfo() {

        // Only meaningful in add mode, where the combo card is shown.
        return (WizardHostInfo)deviceHostChoice_.getSelectedItem();
    }

    /**
     * Return the NDMPServerInfo .
     * Allow the user to enter the multiple NDMP Servers at the same time. Tokenize the
     * name based on space and create the NDMPServerInfo objects. This is NOT applicable
     * for changing User Credentials.
     */

    protected NDMPServerInfo [] getNDMPServerInfo () {

        // Lots of assuption that the user has put in valid data.
        String ndmpServer = ndmpServerField_.getText().replace(',',' ');
        // Commas are first turned into spaces, so "hostA,hostB hostC" becomes "hostA hostB hostC"
        // before tokenizing, which yields one NDMPServerInfo per name.
        String names[] = BaseInfo.tokenize(ndmpServer);
        NDMPServerInfo[] ndmpServerInfo = new NDMPServerInfo[names.length];

    // Called once before the loop, so every server entered together shares the same mangled
    // password and the same randNum_.
    String encryptedPassword = getEncryptedPassword();

    for(int i= 0; i < names.length ; i++) {
      ndmpServerInfo[i] = new NDMPServerInfo(names[i].trim(),
                             userField_.getText().trim(),
                                             encryptedPassword,
                                             randNum_);
    }
      return ndmpServerInfo;
    }

    /**
     * Return the original NDMPServerInfo object.
     */
    protected NDMPServerInfo getNDMPServerOrigInfo()  {

        return ndmpServerInfo_;
    }


    /**
     * Returns the Update NDMPServerInfo object.
     */
    protected NDMPServerInfo getNDMPServerChangeInfo() {

    String encryptedPassword = getEncryptedPassword();
        // getEncryptedPassword runs first and updates randNum_ as a side effect. Only after that
        // is randNum_ read for the constructor argument, so the stored number matches the one used
        // for mangling.
        return new NDMPServerInfo("",            // We don't update ndmp server name.
                  userField_.getText().trim(),
                                  encryptedPassword,
                                  randNum_);
    }

  private String COMMONKEY = "COMMON_KEY_PLACEHOLDER";
  /**
   * Overwritten by every getEncryptedPassword call, and it must travel with the mangled password
   * it was produced for.
   */
  private String randNum_ = "";
  private String getEncryptedPassword() {
    String password = new String(passwordField_.getPassword());
    Date dt = new Date();
    // The low 16 bits of the current time in milliseconds give a value from 0 to 65535. For
    // example, 1000000 & 0x0FFFF = 1000000 - 15 * 65536 = 16960, so randNum_ becomes "16960".
    randNum_ = ""+(dt.getTime() & 0x0FFFF);
    return VMangle.mangle(COMMONKEY, randNum_, password);
  }
}
