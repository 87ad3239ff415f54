/*
 * Shows the properties of one qualification test as a two-column grid of captions and value
 * labels, with a Close button. setProp takes one '#'-delimited record and puts the plain fields
 * straight into the labels. The test type, the test status and both times are converted first
 * through the DevQualAgent given to the constructor. Until a valid record arrives, each value
 * label shows its caption in angle brackets, and a record with the wrong field count leaves the
 * labels as they were.
 */
package vrts.nbu.admin.devicemgmt.devqual;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JPanel;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.MMLocalizedConstants;

public class TestPropDialog extends
        BaseDialog
        implements ActionListener, LocalizedConstants, DevQualConstants {
    /**
     * Agent used only by setProp, to turn the type, status and time fields into display text.
     */
    DevQualAgent devQualAgent = null;

    /**
     * Constructs the dialog showing the properties of a qualification test.
     */
    public TestPropDialog(Frame parent, DevQualAgent devQualAgent) {
        super(parent, DG_Drive_Qual_Test_Prop, false, null);
        setParentModal(true);
        this.devQualAgent = devQualAgent;
        this.setLayout(new GridBagLayout());
        createPanel();

        this.pack();
    }

    private void createPanel() {
        // Captions go in column 0; the value label in column 1 of the same row is filled from the
        // record field at the matching position.
        CommonLabel hostNameLbl = new CommonLabel(MMLocalizedConstants.LBc_Device_host);
        CommonLabel driveNameLbl = new CommonLabel(MMLocalizedConstants.LBc_Drive_name);
        CommonLabel nameLbl = new CommonLabel(LBc_Vendor_name);
        CommonLabel companyLbl = new CommonLabel(LBc_Model);
        CommonLabel mailAddrLbl = new CommonLabel(LBc_Firmware);
        CommonLabel phoneLbl = new CommonLabel(LBc_Drive_path);
        CommonLabel testTypeLbl1 = new CommonLabel(MMLocalizedConstants.LBc_Drive_type);
        CommonLabel testTypeLbl2 = new CommonLabel(LBc_Test_type);
        CommonLabel testStatusLbl = new CommonLabel(LBc_Test_status);
        CommonLabel starttimeLbl = new CommonLabel(LBc_Start_date_time);
        CommonLabel endtimeLbl = new CommonLabel(LBc_End_date_time);
        CommonLabel logFileLbl = new CommonLabel(LBc_Log_file);

        // Placeholder text shown until setProp replaces it.
        deviceHost = new CommonLabel("<" + MMLocalizedConstants.LBc_Device_host + ">");
        driveName = new CommonLabel("<" + MMLocalizedConstants.LBc_Drive_name + ">");
        vendorName = new CommonLabel("<" + LBc_Vendor_name + ">");
        model = new CommonLabel("<" + LBc_Model + ">");
        firmware = new CommonLabel("<" + LBc_Firmware + ">");
        drivePath = new CommonLabel("<" + LBc_Drive_path + ">");
        driveType = new CommonLabel("<" + MMLocalizedConstants.LBc_Drive_type + ">");
        testType = new CommonLabel("<" + LBc_Test_type + ">");
        testStatus = new CommonLabel("<" + LBc_Test_status + ">");
        startDate = new CommonLabel("<" + LBc_Start_date_time + ">");
        endDate = new CommonLabel("<" + LBc_End_date_time + ">");
        logFile = new CommonLabel("<" + LBc_Log_file + ">");

        // Every cell gets weight 1.0 in both directions, so GridBagLayout shares any extra space
        // among all of them.
        GUIHelper.addTo(this, hostNameLbl, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(20, 20, 0, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, driveNameLbl, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 20, 0, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, nameLbl, 0, 2, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 20, 0, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, companyLbl, 0, 3, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 20, 0, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, mailAddrLbl, 0, 4, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 20, 0, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, phoneLbl, 0, 5, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 20, 0, 10), 1.0, 1.0, 1, 1);
        // Row 6 is left unused; GridBagLayout gives an empty row no height, so rows 5 and 7 sit
        // together.
        GUIHelper.addTo(this, testTypeLbl1, 0, 7, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 20, 0, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, testTypeLbl2, 0, 8, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 20, 0, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, testStatusLbl, 0, 9, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(5, 20, 0, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, starttimeLbl, 0, 10, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(5, 20, 0, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, endtimeLbl, 0, 11, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 20, 0, 10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, logFileLbl, 0, 12, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 20, 0, 10), 1.0, 1.0, 1, 1);

        // Value labels have no left inset, so they sit right after the 10-pixel right inset of the
        // captions.
        GUIHelper.addTo(this, deviceHost, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(20, 0, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, driveName, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, vendorName, 1, 2, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, model, 1, 3, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, firmware, 1, 4, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, drivePath, 1, 5, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 20), 1.0, 1.0, 1, 1);

        GUIHelper.addTo(this, driveType, 1, 7, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, testType, 1, 8, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, testStatus, 1, 9, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, startDate, 1, 10, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, endDate, 1, 11, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 20), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, logFile, 1, 12, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 20), 1.0, 1.0, 1, 1);

        // The fixed preferred size of 400 by 50 gives the bottom row a set height and makes column
        // 1 at least 400 pixels wide after pack.
        JPanel closePanel = new JPanel(new GridBagLayout());
        closePanel.setPreferredSize(new Dimension(400, 50));

        CommonImageButton closeButton = new CommonImageButton(vrts.LocalizedConstants.BT_Close);
        closeButton.setActionCommand("close");
        closeButton.addActionListener(this);

        closeButton.setPreferredSize(new Dimension(80, 30));
        // Setting the minimum as well stops GridBagLayout from shrinking the button below 80 by 30
        // when space is short.
        closeButton.setMinimumSize(new Dimension(80, 30));
        GUIHelper.addTo(closePanel, closeButton, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 1.0, 1.0, 1, 1);
        // Column 1, row 13: under the value column, one row below the log file.
        GUIHelper.addTo(this, closePanel, 1, 13, GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(20, 0, 10, 20), 1.0, 1.0, 1, 1);
    }

    /**
     * Value labels created in createPanel and written only by setProp.
     */
    CommonLabel deviceHost = null, driveName = null, vendorName = null, model = null,
            firmware = null, drivePath = null, driveType = null, testType = null,
            testStatus = null, startDate = null, endDate = null, logFile = null;

    // Expects exactly twelve '#'-separated fields; anything else is ignored.
    public void setProp(String prop) {
        String temp = null;
        // StringTokenizer treats "##" as a set of delimiter characters, so each single '#' splits
        // fields and a run of '#' counts as one delimiter; an empty field therefore vanishes
        // instead of becoming an empty token.
        StringTokenizer stoken = new StringTokenizer(prop, "##");
        // Any count other than 12 leaves the labels as they were, which on first use means the
        // angle-bracket placeholders.
        if (stoken.countTokens() != 12) {
            return;
        }

        // Fields are read strictly in this order: host, drive name, vendor, model, firmware, drive
        // path, drive type, test type, test status, start time, end time, log file.
        if (stoken.hasMoreTokens()) {
            deviceHost.setText(stoken.nextToken());
        }
        if (stoken.hasMoreTokens()) {
            driveName.setText(stoken.nextToken());
        }
        if (stoken.hasMoreTokens()) {
            vendorName.setText(stoken.nextToken());
        }
        if (stoken.hasMoreTokens()) {
            model.setText(stoken.nextToken());
        }
        if (stoken.hasMoreTokens()) {
            firmware.setText(stoken.nextToken());
        }

        if (stoken.hasMoreTokens()) {
            drivePath.setText(stoken.nextToken());
        }
        if (stoken.hasMoreTokens()) {
            driveType.setText(stoken.nextToken());
        }

        if (stoken.hasMoreTokens()) {
            // The type and status fields arrive as index text, and the agent turns them into
            // display text.
            testType.setText(devQualAgent.getTypeFromIndex(stoken.nextToken()));
        }
        if (stoken.hasMoreTokens()) {
            testStatus.setText(devQualAgent.getStatusFromIndex(stoken.nextToken()));
        }

        if (stoken.hasMoreTokens()) {
            // The start time text is converted by getTimeFromLong before it is shown.
            startDate.setText(devQualAgent.getTimeFromLong(stoken.nextToken()));
        }

        if (stoken.hasMoreTokens()) {
            temp = stoken.nextToken();
            // An end time of exactly "0" shows as "-" and never reaches getTimeFromLong; any other
            // value is converted like the start time.
            if (temp.equals("0")) {
                endDate.setText("-");
            } else {
                endDate.setText(devQualAgent.getTimeFromLong(temp));
            }
        }

        if (stoken.hasMoreTokens()) {
            logFile.setText(stoken.nextToken());
        }
    }

    public void okButton_clicked() {

    }

    /**
     * Only the "close" command is handled, and it hides the dialog without disposing of it.
     */
    public void actionPerformed(ActionEvent ae) {
        String cmd = ae.getActionCommand();
        if (cmd.equals("close")) {
            setVisible(false);
        }
    }
}
