package vrts.nbu.admin.devicemgmt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.MediaManagerInfo;

/**
 * Dialog for entering the volume database host of standalone drives.
 */
final class ChangeStandaloneVolumeHostDialog extends DeviceMgmtDialog
    implements DeviceMgmtConstants, LocalizedConstants {

    //GUI components for the dialog
    private MultilineLabel multilineLabel;
    private CommonTextField hostTextField;

    /**
     * Basic constructor
     *
     * @param deviceMgmtInf  the interface to the device management application
     * @param modeless  passed on to the base dialog
     * @param callbackHandle  the listener notified when OK is clicked
     *
     */
    public ChangeStandaloneVolumeHostDialog
        (DeviceMgmtInf deviceMgmtInf,
         boolean modeless,
         ActionListener callbackHandle)
    {
        super (deviceMgmtInf, modeless, callbackHandle);

        // Initialize the min and max width and height.
        minWidth_  = 500;
        minHeight_ = 160;

        setTitle(DG_CHANGE_STANDALONE_VOLUME_HOST);

        setLayout(new BorderLayout(0,0));
        add(createMainPanel(), BorderLayout.CENTER);
        add(createButtonPanel(false, false), BorderLayout.SOUTH);

        addWindowListener(new DialogCloser());

	setDefaultButton(getButton("OK"));

        // Packs after both panels are added, so the size covers the label, the field and the
        // buttons.
        pack();
    }


    /**
     *  Sets up the dialog directly from the given object.
     */
    public void initialize(MediaManagerInfo mmInfo, String host, String volDbHost)
    {
        // The base class is initialized first; the label and field are updated after it.
        super.initialize(mmInfo);
	// A null host shows as an empty name in the label instead of being passed to the format.
	String label = Util.format(
	    FMT_Enter_name_of_vmdbhost_for_standalone_drives_on_host_hostArg,
	    Util.nullToEmptyString(host) );
	debugPrint("initialize() - label: "+label);
	multilineLabel.setText(label);
	hostTextField.setText(volDbHost);
	// Focus plus selectAll lets a typed name replace the prefilled one directly.
	hostTextField.requestFocus();
	hostTextField.selectAll();
    }


    /**
     * Shows or hides the dialog; hiding it clears its contents.
     */
    public void setVisible( boolean visibility ) {
        // Hiding clears the label and field. Callers must read getHostTextString() before hiding,
        // as ChangeHostAction does.
        super.setVisible(visibility);

        if (!visibility) {
            debugPrint("setVisible(false): Clearing memory references...");
            initialize((MediaManagerInfo) null, "", "");
        }
    }

    /**
     *  Notifies the listener of the OK click and resets the wait cursor.
     */
    public void okButton_clicked ()
    {
        // Only forwards the click and clears the cursor. Validation and hiding are left to the
        // listener.
        fireOkButtonClicked();
	setWaitCursor(false);
    }

    public String getHostTextString() {
        return hostTextField.getText();
    }

    /**
     *  Creates the upper part of the dialog, that contains the label
     *  and the host text field.
     */
    private Component createMainPanel()
    {
        JPanel panel = new JPanel();
        panel.setBorder (new EmptyBorder(8,8,8,8));

        multilineLabel = new MultilineLabel(
	    FMT_Enter_name_of_vmdbhost_for_standalone_drives_on_host_hostArg);
        hostTextField = new CommonTextField();

        // Gives the label an explicit starting size before layout.
        multilineLabel.setSize(300, 40);

        panel.setLayout(new GridBagLayout());

        // Column 0: the label on row 1 and the text field below it on row 2.
        addGB(panel, multilineLabel, 0, 1, 1, 1);
        addGB(panel, hostTextField,  0, 2, 1, 1);

        return panel;
    }

    /**
     * Simple utility method to make it easier and less error prone to add
     * components to a GridBagLayout.
     */
    private void addGB(JPanel panel, Component component, int x, int y,
		       int weightx, int weighty) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.gridx   = x;
        gbc.gridy   = y;
        gbc.weighty = weightx;
        gbc.weightx = weighty;
        gbc.fill    = 1;

        panel.add(component, gbc);
    }
}
