/*
 * Builds and drives a host-properties panel for three path settings stored under the keys
 * LOTUS_NOTES_PATH, LOTUS_NOTES_INI and LOTUS_NOTES_EXECDIR. getMyDisplayComponent creates the
 * labels, tri-state text fields and chooser buttons. refreshPanel fills the fields from HPD,
 * reading each key qualified by the first host's name, and updateChangedProperties writes edited
 * values back to all hosts under the bare key. The exec-dir row is shown only for machine type 5
 * with a minRelease of at least 500000. refreshPanel sets that visibility, and the other methods
 * test it to decide whether to read, save or reset that key, so refreshPanel must run before them.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.TriStateTextField;

class LotusNotes extends ConfigObject implements HPConstants, LocalizedConstants, FocusListener
{
	JPanel displayComponent;
	String title = LocalizedConstants.SS_Lotus_Notes;
	CommonLabel clPath, clINIFile, clExecDir;
	TriStateTextField ctfPath, ctfINIFile, ctfExecDir;
	CommonImageButton cbPath, cbINIFile;
	private JFileChooser m_FileChooser = null;
	private JFileChooser INI_FileChooser = null;
	String hName;
	String hNameDot;

	/**
	 * Node id 30 is the key MasterRootComponent.getHelpTable maps to the help topic
	 * ClientPropLotusNotes.
	 */
	protected int getNodeID() {return 30;}
	String getDisplayName() {return title;}
	ImageIcon getImageIcon(){return new ImageIcon(LocalizedConstants.URL_GF_LotusNotes);}

	protected JPanel getMyDisplayComponent() {
		clPath = new CommonLabel(LocalizedConstants.LB_Path);
		clINIFile = new CommonLabel(LocalizedConstants.LB_INIPath);
		
		ctfPath = new TriStateTextField("", 40);
		ctfINIFile = new TriStateTextField("", 40);
		cbPath = new CommonImageButton(LocalizedConstants.BT_ThreeDots);
		cbINIFile = new CommonImageButton(LocalizedConstants.BT_ThreeDots);
		
		clExecDir = new CommonLabel(LocalizedConstants.LB_ExecDir);
		ctfExecDir = new TriStateTextField("", 40);
		
		ctfPath.addFocusListener(this);
		ctfINIFile.addFocusListener(this);
		ctfExecDir.addFocusListener(this);
		// The choosers are created only on the first call and reused afterwards, while the buttons
		// and their listeners are rebuilt on every call.
		if(m_FileChooser == null)
			m_FileChooser = new JFileChooser();
		
		m_FileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);		
		// On approval the chosen directory's path replaces the field text; cancelling leaves the
		// field unchanged.
		cbPath.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae){
				m_FileChooser.setDialogTitle(LocalizedConstants.LB_Path);
				if(m_FileChooser.showOpenDialog(HPD.getInstance()) == JFileChooser.APPROVE_OPTION)
					ctfPath.setText(m_FileChooser.getSelectedFile().getPath());
			}
		});
		
		if(INI_FileChooser == null)
			INI_FileChooser = new JFileChooser();
		
		// Unlike the path chooser, which accepts only directories, this one accepts only files,
		// and its result goes to the INI field.
		INI_FileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		cbINIFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae){
				INI_FileChooser.setDialogTitle(LocalizedConstants.LB_INIPath);
				if(INI_FileChooser.showOpenDialog(HPD.getInstance()) == JFileChooser.APPROVE_OPTION)
					ctfINIFile.setText(INI_FileChooser.getSelectedFile().getPath());
			}
		});

		// Insets for the individual form elements
		Insets labelIns  = new Insets(5, 5, 0, 5);
		// Labels have no bottom inset so each sits tight above its field, whose 10-pixel bottom
		// inset separates one label-field pair from the next.
		Insets compIns   = new Insets(5, 5, 10, 0);
		Insets stretchIns= new Insets(5, 0, 10, 5);
		JPanel displayComponent = new JPanel(new GridBagLayout());
		
		// Rows 0 to 5 of a single column stack the INI, path and exec-dir label-field pairs in
		// that order.
		GUIHelper.addTo(displayComponent, clINIFile,    0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,  labelIns, 0, 0);
		GUIHelper.addTo(displayComponent, ctfINIFile,   0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL,  compIns, 0, 5);
		GUIHelper.addTo(displayComponent, clPath,       0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,  labelIns, 0, 0);
		GUIHelper.addTo(displayComponent, ctfPath,      0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL,  compIns, 0, 5);
		GUIHelper.addTo(displayComponent, clExecDir,    0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,  labelIns, 0, 0);
		GUIHelper.addTo(displayComponent, ctfExecDir,   0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL,  compIns, 0, 5);
		return displayComponent;
	}

	protected void refreshPanel(boolean load)
	{
		hName = HPD.getFirstHostName();
		// Reads below use host-qualified keys: a first host named alpha gives
		// alpha.LOTUS_NOTES_PATH, while saves use the bare key for all hosts.
		hNameDot = hName + ".";		
		int minRelease = HPD.getMinReleaseNumberOfAllHosts();
		// Visibility is settled first because the exec-dir block below, updateChangedProperties
		// and resetToDefaults all test ctfExecDir.isVisible().
		if(HPD.getMachineTypeForAllHosts() == 5 && minRelease >= 500000)
		{			
			clExecDir.setVisible(true);
			ctfExecDir.setVisible(true);				
					
		}
		else
		{
			clExecDir.setVisible(false);
			ctfExecDir.setVisible(false);
		}
		
		// With load true every field is refreshed; with load false only the field that last had
		// focus is, and the method returns right after it. For example, lastFocus == ctfINIFile
		// skips the path block, refreshes the INI field, then returns.
		if (load || lastFocus == ctfPath) {
			// When isPropertySame is false the field switches to tri-state and its text is not
			// replaced by any host's value.
			if(HPD.isPropertySame("LOTUS_NOTES_PATH")) {
				ctfPath.setTriStateBehavior(false);
				ctfPath.setText(HPD.getProperty(hNameDot + "LOTUS_NOTES_PATH"));
			}
			else
				ctfPath.setTriStateBehavior(true);
			if(load == false)
				return;
		}
		if (load || lastFocus == ctfINIFile) {
			if (HPD.isPropertySame("LOTUS_NOTES_INI")) {
				ctfINIFile.setText(HPD.getProperty(hNameDot + "LOTUS_NOTES_INI"));
				ctfINIFile.setTriStateBehavior(false);
			}
			else
				ctfINIFile.setTriStateBehavior(true);
			if(load == false)
				return;
		}
		if(ctfExecDir.isVisible())
		{
			if(load || lastFocus == ctfExecDir)
			{
				if(HPD.isPropertySame("LOTUS_NOTES_EXECDIR"))
				{
					ctfExecDir.setText(HPD.getProperty(hNameDot + "LOTUS_NOTES_EXECDIR"));
					ctfExecDir.setTriStateBehavior(false);
				}
				else
					ctfExecDir.setTriStateBehavior(true);				
				if(load == false)
					return;
			}			
		}
	}
	protected String updateChangedProperties(){
		// A field still in tri-state is not written, so differing per-host values stay as they
		// are; text is trimmed before saving.
		String sTmp = ctfPath.getText().trim();
		if (!ctfPath.isTriState()) {
			HPD.setPropertyForAllHosts("LOTUS_NOTES_PATH", sTmp);
		}
		sTmp = ctfINIFile.getText().trim();
		if (!ctfINIFile.isTriState()) {
			HPD.setPropertyForAllHosts("LOTUS_NOTES_INI",sTmp);
		}
		if(ctfExecDir.isVisible())
		{
			sTmp = ctfExecDir.getText().trim();
			if(!ctfExecDir.isTriState())
			{				
				HPD.setPropertyForAllHosts("LOTUS_NOTES_EXECDIR", sTmp);
			}
		}		
		return null;

	}
	protected void resetToDefaults(){
		HPD.resetToDefaultForAllHosts("LOTUS_NOTES_PATH");
		HPD.resetToDefaultForAllHosts("LOTUS_NOTES_INI");
		// The exec-dir key is reset only when its row is visible, matching the host check in
		// refreshPanel.
		if(ctfExecDir.isVisible())
			HPD.resetToDefaultForAllHosts("LOTUS_NOTES_EXECDIR");
		
	}
}
