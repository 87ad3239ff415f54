/*
 * Tree node for UNIX client settings that shows a one-label description panel and has three child
 * pages. getChildren creates the children on first use and then returns them through
 * availableChildren, which reads the array directly and so needs createAllChildren to have run
 * first.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;

public class UnixClient extends ConfigObject
{

	ConfigObject allChildren[];
	private static final int NODE_CLIENT_SETTINGS = 0;
	private static final int NODE_BUSY_FILE_SETTINGS = 1;
	private static final int NODE_INCLUDE_EXCLUDE = 2;
	private static final int NODE_LOTUS_NOTES = 3;

	String title = LocalizedConstants.SS_UnixClient;

	UnixClient() {
		super();
	}

	String getDisplayName() {
		return title;
	}

	public boolean hasChildren() {
		return true;
	}

	public void createAllChildren() {
		if (allChildren != null) {
			return;
		}
		// The array has 32 slots, but only indices 0, 1 and 3 are filled; slot 2 stays null. A
		// second call returns early and keeps the first set of children.
		allChildren = new ConfigObject[32];
		allChildren[NODE_CLIENT_SETTINGS] = new UnixClientSettings();
		allChildren[NODE_BUSY_FILE_SETTINGS] = new BusyFileSettings();
		allChildren[NODE_LOTUS_NOTES] = new LotusNotes();
	}

	public ConfigObject[] availableChildren() {

		ArrayList avail = new ArrayList(32);
		HPD.getHostType();
		avail.add(allChildren[NODE_CLIENT_SETTINGS]);
		avail.add(allChildren[NODE_BUSY_FILE_SETTINGS]);
		avail.add(allChildren[NODE_LOTUS_NOTES]);
		return (ConfigObject[]) avail.toArray(new ConfigObject[avail.size()]);
	}

	public ConfigObject[] getChildren() {
		if (allChildren == null) {
			createAllChildren();
		}
		return availableChildren();
	}

	protected JPanel getMyDisplayComponent() {
		MultilineLabel lab = new MultilineLabel(LocalizedConstants.LB_UCLine1, 3, 40);
		Insets ins = new Insets(0, 0, 0, 0);

		JPanel ucPane = new JPanel(new GridBagLayout());
		GUIHelper.addTo(ucPane, lab, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ins, 0,
				0);
		return ucPane;
	}

	/**
	 * Disables the defaults button shared through ConfigObject. This node stores no properties:
	 * refreshPanel is empty and updateChangedProperties returns null.
	 */
	public void setBtnsState() {
		ConfigObject.btn_defaults.setEnabled(false);
	}

	/*
	 * Returns sidepanelpic.
	 */
	ImageIcon getImageIcon() {
		return new ImageIcon(LocalizedConstants.URL_GF_UnixClient);
	}

	protected int getNodeID() {
		return 21;
	}

	protected void refreshPanel(boolean checkFocus) {
	}

	String updateChangedProperties() {
		return null;
	}

}
