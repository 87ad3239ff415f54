/*
 * Closes the device wizard with two fixed messages and allows Finish. Leaving it re-reads the
 * global device information and returns -1 as the next panel. main shows the page alone in a Frame
 * with a stub argument supplier for manual checks.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JPanel;

import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.MultilineLabel;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;

public class FinishPage extends
    DeviceWizardPanel
{
    protected MultilineLabel label0_;
    protected MultilineLabel label1_;

    public FinishPage(DefaultWizardPanelArgSupplier argSupplier)
    {
	// Panel number 12 is the value DiskStunitPage.getNextPanel returns.
	super(
	    12,
	    argSupplier,
	    LocalizedConstants.LB_Finished,
	    (String) null,
	    true
	);

	debugHeader_ = "MM.devices.FinishPage";
    }


    /**
     * Create the main panel for this wizard panel.
     */
    protected java.awt.Component createMainPanel() {
	JPanel panel = new JPanel();

	label0_ = new MultilineLabel(LocalizedConstants.LB_DevFinishPage_0);
	label1_ = new MultilineLabel(LocalizedConstants.LB_DevFinishPage_1);

	panel.setLayout(new GridBagLayout());
	DeviceWizardPanel.constrain(
	    label0_, panel, GridBagConstraints.NORTHWEST,
	    GridBagConstraints.HORIZONTAL,
	    new Insets(20, 12, 0, 20),
	    1.0, 1.0, 0, 1);
	DeviceWizardPanel.constrain(
	    label1_, panel, GridBagConstraints.NORTHWEST,
	    GridBagConstraints.HORIZONTAL,
	    new Insets(20, 12, 0, 20), 0.0, 0.0, 0,
	    0);

	return panel;
    }

    public boolean canFinishHere() {
	return true;
    }

    public int getNextPanel() {
	// Re-read the global device info.
	//
	getGlobalInfoPacket(true, false);
	return -1;
    }

    public static void main(String[] args) {
	CommonUIFactory.setUIDefaults();

	// Level 9 turns on all debug output gated at lower levels, such as the level 4 checks
	// elsewhere in the wizard.
	Debug.debugLevel = 9;

	FinishPage fp = new FinishPage(
	    new DefaultWizardPanelArgSupplier()
	    {
		public int getPreferredPanelWidth() { return 400; }
		public boolean isWizardUsingCommonImage() { return false; }
		public void clickCancelButton() {}
		public JDialog getParentDialog() { return null; }
	    }
	);
	Frame frame = new Frame("Testing FinishPage");
	frame.setSize(575, 450);
        frame.setLayout(new BorderLayout());
	frame.add(fp, BorderLayout.CENTER);
	frame.setLocation(200, 200);
	frame.setVisible(true);
    }
}
