/*
 * Collects a contact name, company, e-mail address and phone number and passes them to the
 * DevQualAgent's sendTest call, along with a test's host, drive name and start time. The agent is
 * taken from the ServerPortal given to the constructor. The three test values come only from
 * setHost, setDriveName and setStartTime, which must run before okButton_clicked or null is passed
 * for them. okButton_clicked refuses to send while any contact field is empty; otherwise it shows
 * the agent's returned text and hides the dialog.
 */
package vrts.nbu.admin.devicemgmt.devqual;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.ServerPortal;

public class SendEmailDialog extends BaseDialog implements LocalizedConstants, DevQualConstants {
    /**
     * Agent whose sendTest call receives the form data; set once in the constructor.
     */
    DevQualAgent devQualAgent_ = null;
    DeviceMgmtInf deviceMgmtInf_;
    /**
     * Test values stored by the setters and passed unchanged to sendTest; each stays null until
     * its setter is called.
     */
    String host = null;
    String drivename = null;
    String starttime = null;

    /**
     * Constructs the dialog for sending qualification test results.
     */
    public SendEmailDialog(DeviceMgmtInf deviceMgmtInf_, Frame parent, ServerPortal serverPortal_) {
        super(parent, DG_Send_Qual_Test_Results, false, null);
        setParentModal(true);
        this.deviceMgmtInf_ = deviceMgmtInf_;
        devQualAgent_ = serverPortal_.getDevQualAgent();
        setLayout(new GridBagLayout());
        // createPanel reads the driveName and startTime labels, which already exist here because
        // field initializers run as soon as the superclass constructor returns.
        createPanel();

        // change OK button label to "Send"
        this.getButton("OK").setText(BT_Send);
        this.setDefaultButton(this.getButton("OK"));

        this.setResizable(false);
        // pack must come after createPanel and the relabel, so the computed size fits the final
        // components and the Send text.
        this.pack();
    }

    private void createPanel() {
        // Row counter for the dialog's own grid; each row++ places one component and moves on, so
        // the nine components fill rows 0 to 8.
        int row = 0;
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new GridBagLayout());
        CommonLabel driveNameLbl = new CommonLabel(MMLocalizedConstants.LBc_Drive_name);
        CommonLabel starttimeLbl = new CommonLabel(LBc_Start_date_time);

        CommonLabel nameLbl = new CommonLabel(vrts.LocalizedConstants.LBc_Name);
        CommonLabel companyLbl = new CommonLabel(LBc_Company);
        CommonLabel mailAddrLbl = new CommonLabel(LBc_Email_address);

        CommonLabel phoneLbl = new CommonLabel(LBc_Phone);

        nameTextField = new CommonTextField(40);
        companyTextField = new CommonTextField(40);
        eAddressTextField = new CommonTextField(40);
        phoneTextField = new CommonTextField(20);

        // Two-column grid inside the nested panel: captions in column 0 with no weight, and in
        // column 1 the labels that setDriveName and setStartTime update, which carry weight 1.0
        // and so take any extra width.
        GUIHelper.addTo(mainPanel, driveNameLbl, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(20, 0, 0, 0), 0.0, 0.0, 1, 1);
        GUIHelper.addTo(mainPanel, starttimeLbl, 0, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0.0, 0.0, 1, 1);
        GUIHelper.addTo(mainPanel, driveName, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(20, 20, 0, 0), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(mainPanel, startTime, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 1.0, 1.0, 1, 1);

        GUIHelper.addTo(this, mainPanel, 0, row++, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(20, 20, 0, 0), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, nameLbl, 0, row++, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(20, 20, 0, 0), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, nameTextField, 0, row++, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 20, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, companyLbl, 0, row++, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(20, 20, 0, 0), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, companyTextField, 0, row++, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 20, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, mailAddrLbl, 0, row++, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(20, 20, 0, 0), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, eAddressTextField, 0, row++, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 20, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, phoneLbl, 0, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(20, 20, 0, 0), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, phoneTextField, 0, row++, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 1.0, 1.0, 1, 1);
        // The button panel sits at fixed row 10, below the last counted row 8; row 9 stays empty,
        // and GridBagLayout gives an empty row no height.
        GUIHelper.addTo(this, createButtonPanel(true, false), 0, 10, GridBagConstraints.NORTHEAST,
                GridBagConstraints.NONE, new Insets(25, 10, 10, 10), 1.0, 1.0, 1, 1);
    }

    /**
     * Each value label starts with its caption in angle brackets until a setter replaces the text.
     */
    CommonLabel driveName = new CommonLabel("<" + MMLocalizedConstants.LBc_Drive_name + ">");
    CommonLabel startTime = new CommonLabel("<" + LBc_Start_date_time + ">");
    CommonTextField nameTextField = null, companyTextField = null, eAddressTextField = null,
            phoneTextField = null;

    public void setDriveName(String drivename) {
        this.drivename = drivename;
        driveName.setText(drivename);
    }

    public void setStartTime(String starttime) {
        this.starttime = starttime;
        startTime.setText(starttime);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void okButton_clicked() {
        String name = nameTextField.getText(), company = companyTextField.getText(),
                emailAddress = eAddressTextField.getText(), phone = phoneTextField.getText();
        // Gathers one indented line per empty field, in form order; its length stays 0 only when
        // all four fields are filled.
        StringBuffer missingFields = new StringBuffer();

        // Only an exact empty string counts as missing, so a field holding just spaces passes.
        if (name.equals("")) {
            missingFields.append("\n" + "    " + vrts.nbu.LocalizedConstants.LB_Name);
        }
        if (company.equals("")) {
            missingFields.append("\n" + "    " + LB_Company);
        }
        if (emailAddress.equals("")) {
            missingFields.append("\n" + "    " + LB_Email_Address);
        }
        if (phone.equals("")) {
            missingFields.append("\n" + "    " + LB_Phone);
        }
        // Example: with name and phone empty the list is a newline, four spaces and the name
        // caption, then the same for the phone caption; Util.format merges that into
        // ST_Empty_Field_Warning and the method returns with the dialog still open and the typed
        // values kept.
        if (missingFields.length() != 0) {
            AttentionDialog.showMessageDialog(this,
                    Util.format(ST_Empty_Field_Warning, missingFields));
            return;
        }
        // The text returned by sendTest is shown as is, and the dialog is then hidden whatever
        // that text says.
        AttentionDialog.showMessageDialog(this, devQualAgent_.sendTest(host, drivename, starttime,
                nameTextField.getText(), companyTextField.getText(), eAddressTextField.getText(),
                phoneTextField.getText()));
        setVisible(false);
    }

    public void helpButton_clicked() {
        // The wait cursor covers the time showHelpTopic takes and is reset once it returns.
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        Util.showHelpTopic("MM", "MMDriveQualSendHelp", this);
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
