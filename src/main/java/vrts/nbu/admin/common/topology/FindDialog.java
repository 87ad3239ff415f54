/*
 * A non-modal dialog for finding a host, robot or drive in the topology by name. init builds
 * sorted name lists from the topology's global info and fills the type and drive-filter combos.
 * itemStateChanged reacts to either combo by rebuilding the name combo through updateNameItems,
 * first loading a robot's drive names when a specific robot is chosen as the filter. The Find
 * button hides the dialog, passes the type index and chosen name to the topology's select state,
 * then repaints. The type combo's indices 0, 1 and 2 serve as the kind code that find sends on.
 */
package vrts.nbu.admin.common.topology;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.RobotInfo;

public class FindDialog extends BaseDialog implements LocalizedConstants, TopologyConstants, ItemListener {
    /**
     * Side and top insets, in pixels, shared by the grid cells.
     */
    static final int x = 30;
    static final int top = 18;

    Topology topology = null;
    CommonLabel typeLabel = new CommonLabel(TP_TYPE);
    CommonLabel nameLabel = new CommonLabel(TP_NAME);
    CommonLabel showLabel = new CommonLabel(TP_SHOW);
    CommonLabel driveLabel = new CommonLabel(vrts.nbu.admin.LocalizedConstants.LB_Drives);
    LightComboBox typeComboBox = new LightComboBox(), driveTypeComboBox = new LightComboBox();
    LightComboBox nameComboBox = new LightComboBox();

    /**
     * Name lists kept sorted by VectorSorter; robotDriveVector is refilled each time a specific
     * robot is chosen as the drive filter.
     */
    Vector robotVector = new Vector<>(), hostVector = new Vector<>();
    Vector allDriveVector = new Vector<>(), allStandaloneDriveVector = new Vector<>(), allRoboticDriveVector = new Vector<>();
    Vector robotDriveVector = new Vector<>();

    JPanel buttonPanel = null;
    JPanel contentPanel = null;
    /**
     * An empty panel with a preferred height of 85 that fills row 5 and spaces the buttons away
     * from the fields.
     */
    JPanel panel = new JPanel();

    public FindDialog(Topology topology) {
        super(new Frame(), DG_TOPOLOGY_FIND, false, null);
        // topology must be set before init, which reads its global info.
        this.topology = topology;
        setLayout(new BorderLayout());

        okButton_.setText(TP_FIND);
        buttonPanel = createButtonPanel(false, false);
        contentPanel = new JPanel(new GridBagLayout());
        driveTypeComboBox.setMaximumRowCount(9);
        nameComboBox.setMaximumRowCount(6);
        panel.setPreferredSize(new Dimension(20, 85));

        init();
        // Grid rows: 0 type label, 1 type combo across three columns, 2 show label with drive
        // filter and drives label, 3 and 4 name label and combo, 5 spacer, 6 buttons.
        GUIHelper.addTo(contentPanel, typeLabel, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(top, x, 2, 0), 0, 0, 1, 1);
        GUIHelper.addTo(contentPanel, typeComboBox, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, x, 0, x), 1.0, 1.0, 3,
                1);
        GUIHelper.addTo(contentPanel, showLabel, 0, 2, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(top, x, 0, 0), 0, 0, 1, 1);
        GUIHelper.addTo(contentPanel, driveTypeComboBox, 1, 2, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(top, 2, 0, 2), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(contentPanel, driveLabel, 2, 2, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(top, 2, 0, x), 0, 0, 1, 1);
        GUIHelper.addTo(contentPanel, nameLabel, 0, 3, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(top, x, 0, 0), 0, 0, 1, 1);
        GUIHelper.addTo(contentPanel, nameComboBox, 0, 4, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, x, 20, x), 1.0, 1.0, 3,
                1);
        GUIHelper.addTo(contentPanel, panel, 0, 5, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1.0, 1.0, 3, 1);
        GUIHelper.addTo(contentPanel, buttonPanel, 0, 6, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 10, x), 1.0, 1.0, 3, 1);

        this.add(contentPanel, java.awt.BorderLayout.CENTER);
        setDefaultButton(getButton("OK"));
        pack();
        // Building the dialog also shows it.
        setVisible(true);
    }

    void init() {
        HostInfo[] hostInfo = topology.getGlobalInfo().getHostInfo();
        for (int i = 0; i < hostInfo.length; i++) {
            VectorSorter.addSortedElement(hostVector, hostInfo[i].getDisplayName(), true, true);
        }
        RobotInfo[] robotInfo = topology.getGlobalInfo().getCondensedRobotInfo();
        for (int i = 0; i < robotInfo.length; i++) {
            VectorSorter.addSortedElement(robotVector, robotInfo[i].getDisplayName(), true, true);
        }
        // Every drive name goes into the all-drives list and into exactly one of the robotic or
        // standalone lists.
        DriveInfo[] allDriveInfo = topology.getGlobalInfo().getCondensedAllDriveInfo();
        for (int i = 0; i < allDriveInfo.length; i++) {
            VectorSorter.addSortedElement(allDriveVector, allDriveInfo[i].getDeviceName(), true, true);
            if (allDriveInfo[i].isRobotic()) {
                VectorSorter.addSortedElement(allRoboticDriveVector, allDriveInfo[i].getDeviceName(), true, true);
            } else {
                VectorSorter.addSortedElement(allStandaloneDriveVector, allDriveInfo[i].getDeviceName(), true, true);
            }
        }
        typeComboBox.insertItemAt(vrts.nbu.admin.LocalizedConstants.LB_Hosts, 0);
        typeComboBox.insertItemAt(vrts.nbu.admin.LocalizedConstants.LB_Robots, 1);
        typeComboBox.insertItemAt(vrts.nbu.admin.LocalizedConstants.LB_Drives, 2);
        typeComboBox.addItemListener(this);
        driveTypeComboBox.insertItemAt(TP_ALL, 0);
        driveTypeComboBox.insertItemAt(TP_ALL_STANDALONE, 1);
        driveTypeComboBox.insertItemAt(TP_ALL_ROBOTIC, 2);
        // one entry per robot after the three fixed drive filters
        for (int i = 0; i < robotVector.size(); i++) {
            // Filter index 3 + i holds the i-th robot name, so itemStateChanged can look the robot
            // up from the selected text.
            driveTypeComboBox.insertItemAt(robotVector.elementAt(i), 3 + i);
        }
        driveTypeComboBox.addItemListener(this);
        // Stays disabled until Drives is chosen as the type.
        driveTypeComboBox.setEnabled(false);
        // Listeners are registered before these selections, so a selection change reaches
        // itemStateChanged and fills the name list. Without hosts the name list stays empty.
        driveTypeComboBox.setSelectedIndex(0);
        typeComboBox.setSelectedIndex(0);
        if (nameComboBox.getItemCount() > 0) {
            nameComboBox.setSelectedIndex(0);
        }
    }

    void updateNameItems() {
        updateNameItems(typeComboBox.getSelectedIndex(), driveTypeComboBox.getSelectedIndex());
    }

    /**
     * Clears the name combo, then refills it from the list chosen by type and drive filter. An
     * empty list leaves the combo empty and disabled. For example, type 2 with filter 4 lists the
     * second robot's drives from robotDriveVector.
     */
    void updateNameItems(int typeIndex, int driveTypeIndex) {
        nameComboBox.removeAllItems();
        Iterator iterator = null;
        switch (typeIndex) {
        case 0: // hosts
            if (hostVector.isEmpty()) {
                nameComboBox.setEnabled(false);
            } else {
                nameComboBox.setEnabled(true);
                for (iterator = hostVector.iterator(); iterator.hasNext();) {
                    nameComboBox.addItem(iterator.next());
                }
            }
            break;
        case 1: // robots
            if (robotVector.isEmpty()) {
                nameComboBox.setEnabled(false);
            } else {
                nameComboBox.setEnabled(true);
                for (iterator = robotVector.iterator(); iterator.hasNext();) {
                    nameComboBox.addItem(iterator.next());
                }
            }
            break;
        case 2: // drives
            switch (driveTypeIndex) {
            case 0: // all drives
                if (allDriveVector.isEmpty()) {
                    nameComboBox.setEnabled(false);
                } else {
                    nameComboBox.setEnabled(true);
                    for (iterator = allDriveVector.iterator(); iterator.hasNext();) {
                        nameComboBox.addItem(iterator.next());
                    }
                }
                break;
            case 1: // all standalone drives
                if (allStandaloneDriveVector.isEmpty()) {
                    nameComboBox.setEnabled(false);
                } else {
                    nameComboBox.setEnabled(true);
                    for (iterator = allStandaloneDriveVector.iterator(); iterator.hasNext();) {
                        nameComboBox.addItem(iterator.next());
                    }
                }
                break;
            case 2: // all robotic drives
                if (allRoboticDriveVector.isEmpty()) {
                    nameComboBox.setEnabled(false);
                } else {
                    nameComboBox.setEnabled(true);
                    for (iterator = allRoboticDriveVector.iterator(); iterator.hasNext();) {
                        nameComboBox.addItem(iterator.next());
                    }
                }
                break;
            // Filter indices 3 and above read robotDriveVector, which itemStateChanged refills
            // before calling here.
            default: // all of a robot's drives
                if (robotDriveVector.isEmpty()) {
                    nameComboBox.setEnabled(false);
                } else {
                    nameComboBox.setEnabled(true);
                    for (iterator = robotDriveVector.iterator(); iterator.hasNext();) {
                        nameComboBox.addItem(iterator.next());
                    }
                }
            }
            break;
        }
    }

    void find() {
        // The type index is passed as the kind (0 hosts, 1 robots, 2 drives); the name is null
        // when the name combo is empty.
        topology.getSelectState().find(typeComboBox.getSelectedIndex(), (String) nameComboBox.getSelectedItem());
        topology.repaint();
    }

    public void itemStateChanged(ItemEvent event) {
        int typeIndex = typeComboBox.getSelectedIndex();
        int driveTypeIndex = driveTypeComboBox.getSelectedIndex();
        // a specific robot was chosen: collect its drives
        if (event.getSource() == driveTypeComboBox && driveTypeComboBox.getSelectedIndex() > 2) {
            // Cleared first so drives of a previously chosen robot do not remain.
            robotDriveVector.removeAllElements();
            DriveInfo[] driveInfo = ((RobotInfo) topology.getInfoForName(1, (String) driveTypeComboBox.getSelectedItem())).getDriveInfo();
            for (int i = 0; i < driveInfo.length; i++) {
                VectorSorter.addSortedElement(robotDriveVector, driveInfo[i].getDeviceName(), true, true);
            }
        }
        // The drive filter only applies when Drives is the selected type.
        if (typeIndex == 2) {
            driveTypeComboBox.setEnabled(true);
        } else {
            driveTypeComboBox.setEnabled(false);
        }
        updateNameItems(typeIndex, driveTypeIndex);
    }

    public void okButton_clicked() {
        // The dialog is hidden before the search runs and the topology repaints.
        setVisible(false);
        find();
    }
}
