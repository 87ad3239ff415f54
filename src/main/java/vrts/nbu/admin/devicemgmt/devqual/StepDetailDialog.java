/*
 * Shows a read-only, word-wrapped list of step detail lines with Close and Continue buttons. The
 * owner fills the text with setProp, records the test's host, drive name and start time through
 * the setters, and may disable Continue with setContinueButtonEnabled. Continue passes the three
 * stored values to the agent's continueTest and shows any non-null reply, with the dialog left
 * open; Close only hides it.
 */
package vrts.nbu.admin.devicemgmt.devqual;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.framework.BaseDialog;

public class StepDetailDialog extends BaseDialog implements ActionListener, LocalizedConstants,
        DevQualConstants {
    /**
     * Agent given by the constructor and used only by the Continue action.
     */
    DevQualAgent devQualAgent = null;
    JTextArea detailTextArea = null;
    JVScrollPane detailScrollPane = null;
    CommonImageButton continueButton = null;
    /**
     * Test values read back through the getters when Continue is pressed; null until set.
     */
    String hostName = null;
    String driveName = null;
    String startTime = null;

    /**
     * Constructs the dialog showing the details of a test step.
     */
    public StepDetailDialog(Frame parent, DevQualAgent devQualAgent) {
        super(parent, DG_Step_Details, false, null);
        setParentModal(true);
        this.devQualAgent = devQualAgent;
        this.setLayout(new GridBagLayout());
        createPanel();

        this.pack();
    }

    private void createPanel() {
        detailTextArea = new JTextArea();
        detailTextArea.setLineWrap(true);
        detailTextArea.setWrapStyleWord(true);
        detailTextArea.setEditable(false);
        // Not focusable, so keyboard focus passes over the text area.
        detailTextArea.setFocusable(false);
        detailTextArea.setBorder(new BevelBorder(BevelBorder.LOWERED));
        detailScrollPane = new JVScrollPane(detailTextArea);
        // The preferred size sets the initial 400 by 200 view, and the BOTH fill with weights 1.0
        // below lets it grow if the dialog grows.
        detailScrollPane.setPreferredSize(new Dimension(400, 200));

        GUIHelper.addTo(this, detailScrollPane, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(20, 20, 5, 20), 1.0, 1.0, 1, 1);

        JPanel continuePanel = new JPanel(new GridBagLayout());
        continuePanel.setPreferredSize(new Dimension(400, 50));

        CommonImageButton closeButton = new CommonImageButton(vrts.LocalizedConstants.BT_Close);
        // These action command strings must match the ones tested in actionPerformed.
        closeButton.setActionCommand("close");
        continueButton = new CommonImageButton(vrts.LocalizedConstants.BT_Continue);
        continueButton.setActionCommand("continue");
        closeButton.addActionListener(this);
        continueButton.addActionListener(this);

        closeButton.setPreferredSize(new Dimension(80, 30));
        continueButton.setPreferredSize(new Dimension(BUTTON_WIDTH, 30));
        // An empty panel with horizontal fill and weight 1.0 in column 0 takes the spare width,
        // which pushes Close and Continue to the right edge.
        GUIHelper.addTo(continuePanel, new JPanel(), 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(continuePanel, closeButton, 1, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0.0, 1.0, 1, 1);
        GUIHelper.addTo(continuePanel, continueButton, 2, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0.0, 1.0, 1, 1);

        GUIHelper.addTo(this, continuePanel, 0, 1, GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 0, 10, 20), 1.0, 0.0, 1, 1);
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setDriveName(String driveName) {
        this.driveName = driveName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getHostName() {
        return hostName;
    }

    public String getDriveName() {
        return driveName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void okButton_clicked() {

    }

    /**
     * Joins the lines, each followed by a newline, and replaces the whole text: {"a", "b"} becomes
     * "a\nb\n", and an empty array clears the area.
     */
    public void setProp(String[] prop) {
        String temp = "";
        for (int i = 0; i < prop.length; i++) {
            temp = temp + prop[i] + "\n";
        }

        detailTextArea.setText(temp);
    }

    public void setContinueButtonEnabled(boolean flag) {
        continueButton.setEnabled(flag);
    }

    public void actionPerformed(ActionEvent ae) {
        String cmd = ae.getActionCommand();
        if (cmd.equals("close")) {
            setVisible(false);
        } else if (cmd.equals("continue")) {
            // Relies on the setters having run; any unset value reaches continueTest as null.
            String ret = devQualAgent.continueTest(getHostName(), getDriveName(), getStartTime());
            // A null reply shows nothing; in both cases the dialog stays open.
            if (ret != null) {
                AttentionDialog.showMessageDialog(this, ret);
            }
        }
    }
}
