/*
 * Shows and edits four encryption properties kept per host in HPD: CRYPT_OPTION, CRYPT_STRENGTH,
 * CRYPT_LIBPATH and CRYPT_KEYFILE. getMyDisplayComponent builds the controls and must run before
 * the other methods, which use the fields it assigns. refreshPanel copies values from HPD into the
 * controls, updateChangedProperties writes the controls back to every host, and the reset methods
 * revert values inside HPD. When the selected hosts disagree on a property, a hidden radio button
 * is selected or the text field goes tri-state, so no single value is shown or written. The
 * lastFocus field picks which one property a partial refresh or reset handles.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.TriStateTextField;

class Encrypt extends ConfigObject implements LocalizedConstants, 
FocusListener {

	JPanel displayComponent;
	String title = SS_Encrypt;

	CommonLabel clEncLibs, clEncKey;
	TriStateTextField ctfEncLibs, ctfEncKey;

	CommonImageButton cbEncLibs, cbEncKey;

	/**
	 * The two hidden buttons join the permission and strength groups so that selecting one clears
	 * every visible choice, which is how a mixed value across hosts is shown.
	 */
	CommonRadioButton  rbNA, rbA, rbR, rbDes40, rbDes56, 
	rb_hideEncPer, rb_hideEncStr ;

	ButtonGroup btngrpEncPer, btngrpEncStr; 

	String hName, hNameDot;
	/**
	 * Both choosers are created only when still null, so a later call to getMyDisplayComponent
	 * reuses them.
	 */
	private JFileChooser m_FileChooser = null;
	private JFileChooser key_FileChooser = null;

	String getDisplayName() {
		return title;
	}

	ImageIcon getImageIcon() {
		return new ImageIcon(URL_GF_Encryption);
	}

	protected JPanel getMyDisplayComponent() {
		clEncLibs	= new CommonLabel(LB_EncLibs);
		clEncKey	= new CommonLabel(LB_EncKey);

		ctfEncLibs 	= new TriStateTextField("", 40);
		ctfEncKey	= new TriStateTextField("", 40);

		ctfEncLibs.setAllowedBlank(true);
		ctfEncKey.setAllowedBlank(true);

		cbEncLibs 	= new CommonImageButton(BT_ThreeDots);
		cbEncKey	= new CommonImageButton(BT_ThreeDots);

		Insets 		rInsets		= new Insets(1,5,1,5);
		Insets 		cInsets		= new Insets(1,5,1,20);
		Insets 		bInsets		= new Insets(1,10,5,5);
		Insets 		tInsets		= new Insets(5,5,15,0);
		Insets 		rrInsets	= new Insets(5,5,1,5);
		Insets 		lrInsets    = new Insets(5,0,5,5);

		rbNA 		= new CommonRadioButton(BT_NA);
		rbA 		= new CommonRadioButton(BT_A);
		rbR 		= new CommonRadioButton(BT_Req);
		rb_hideEncPer 	= new CommonRadioButton();
		rb_hideEncPer.setVisible(false);
		rbDes40 		= new CommonRadioButton(BT_Des40);
		rbDes56 		= new CommonRadioButton(BT_Des56);
		rb_hideEncStr 	= new CommonRadioButton();
		rb_hideEncStr.setVisible(false);

		btngrpEncStr = new ButtonGroup();
		btngrpEncPer = new ButtonGroup();
		btngrpEncPer.add(rbNA);
		btngrpEncPer.add(rbA);
		btngrpEncPer.add(rbR);
		// A ButtonGroup keeps at most one member selected, so selecting rb_hideEncPer deselects
		// Not allowed, Allowed and Required together.
		btngrpEncPer.add(rb_hideEncPer);

		// Encryption Strength Buttongroup
		btngrpEncStr.add(rbDes40);
		btngrpEncStr.add(rbDes56);
		btngrpEncStr.add(rb_hideEncStr);

		if ( m_FileChooser == null ) {
			m_FileChooser = new JFileChooser();
		}
		// The library setting takes a directory and the key setting a single file, hence
		// DIRECTORIES_ONLY here and FILES_ONLY below.
		m_FileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		m_FileChooser.setDialogTitle(LB_EncLibs);
		cbEncLibs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only APPROVE_OPTION copies the chosen path into the field; cancelling the dialog
				// leaves the current text as it was.
				int retVal = m_FileChooser.showOpenDialog(HPD.getInstance());
				if (retVal ==  JFileChooser.APPROVE_OPTION)
					ctfEncLibs.setText(m_FileChooser.getSelectedFile().getPath());
			}
		});

		//for browsing key filename
		if ( key_FileChooser == null ) {
			key_FileChooser = new JFileChooser();
		}
		key_FileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		key_FileChooser.setDialogTitle(LB_EncKey);
		cbEncKey.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int retVal = key_FileChooser.showOpenDialog(HPD.getInstance());
				if (retVal ==  JFileChooser.APPROVE_OPTION)
					ctfEncKey.setText(key_FileChooser.getSelectedFile().getPath());
			}
		});

		// Focus on either text field reaches focusGained, which passes it to the superclass; its
		// status-text branch acts only on radio buttons.
		ctfEncKey.addFocusListener(this);
		ctfEncLibs.addFocusListener(this);

		//instantiate
		JPanel newPanel, encPerPanel, encPer, encStr, encKey;
		newPanel = new JPanel(new GridBagLayout());
		encPerPanel = new JPanel (new GridBagLayout());
		encPer = new JPanel(new GridBagLayout());
		TitledBorder eP = new TitledBorder(SS_EncPer);
		encPer.setBorder(eP);

		GUIHelper.addTo(encPer, rbNA, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, rrInsets, 90, 0);

		GUIHelper.addTo(encPer, rbA, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, rrInsets, 90, 0);

		GUIHelper.addTo(encPer, rbR, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, rrInsets, 90, 0);

		encStr = new JPanel(new GridBagLayout());
		TitledBorder eS = new TitledBorder(SS_EncStr);
		encStr.setBorder(eS);

		GUIHelper.addTo(encStr, rbDes40, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, rrInsets, 100, 0);

		GUIHelper.addTo(encStr, rbDes56, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, rrInsets, 100, 0);

		encKey = new JPanel(new GridBagLayout());

		GUIHelper.addTo(encKey, clEncLibs, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, rrInsets, 0,0);

		GUIHelper.addTo(encKey, ctfEncLibs, 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, 
				GridBagConstraints.HORIZONTAL, tInsets, 0, 5);

		GUIHelper.addTo(encKey, clEncKey, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, rrInsets, 0,0);

		GUIHelper.addTo(encKey, ctfEncKey, 0, 3, 0, 1, 0, 0, GridBagConstraints.WEST, 
				GridBagConstraints.HORIZONTAL, tInsets, 0,5);

		GUIHelper.addTo(encPerPanel, encPer, 0, 0, 2, 1, 0, 0, GridBagConstraints.WEST, 
				GridBagConstraints.BOTH, lrInsets, 0, 0);

		GUIHelper.addTo(encPerPanel, encStr, 2, 0, 2, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, lrInsets, 0, 0);

		GUIHelper.addTo(newPanel, encPerPanel, 0, 0, 4, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, lrInsets, 0, 0);

		GUIHelper.addTo(newPanel, encKey, 0, 1, 4, 1, 0, 0, GridBagConstraints.WEST, 
				GridBagConstraints.BOTH, lrInsets, 0, 0);

		return newPanel;
	}

	/**
	 * With all true every property is refreshed; otherwise only the group matching lastFocus, and
	 * each block returns once done. If lastFocus matches no control here, nothing changes. Values
	 * are read under the first host's name, e.g. first host hostA gives key "hostA.CRYPT_OPTION";
	 * this is only done after isPropertySame confirms all hosts agree, so that one value stands
	 * for all.
	 */
	protected void refreshPanel(boolean all) {
		hName = HPD.getFirstHostName();
		hNameDot = hName + ".";
		if (all || lastFocus == rbNA 
				|| lastFocus == rbA 
				|| lastFocus == rbR) {
			if(HPD.isPropertySame("CRYPT_OPTION")) {
				// Any stored value other than ALLOWED or DENIED selects Required.
				if (HPD.getProperty(hNameDot+"CRYPT_OPTION").equals("ALLOWED")) {
					rbA.setSelected(true);
				} else if (HPD.getProperty(hNameDot+"CRYPT_OPTION").equals("DENIED")) {
					rbNA.setSelected(true);
				} else {
					rbR.setSelected(true);
				}
			} else {
				rb_hideEncPer.setSelected(true);
			}
			if (!all) return;
		}

		if (all || lastFocus == rbDes40 || lastFocus == rbDes56) {
			if(HPD.isPropertySame("CRYPT_STRENGTH")) {
				// Any stored value other than DES_40 selects the 56-bit button.
				if (HPD.getProperty(hNameDot+"CRYPT_STRENGTH").equals("DES_40")) {
					rbDes40.setSelected(true);
				} else {
					rbDes56.setSelected(true);
				}
			} else {
				rb_hideEncStr.setSelected(true);
			}
			if (!all) return;
		}

		if (all || lastFocus == ctfEncLibs) {
			if (HPD.isPropertySame("CRYPT_LIBPATH")) {
				// Tri-state is switched off before the text is set; when hosts differ, tri-state
				// is switched on and the text is left as it was.
				ctfEncLibs.setTriStateBehavior(false);
				ctfEncLibs.setText(HPD.getProperty(hNameDot+"CRYPT_LIBPATH"));
			} else {
				ctfEncLibs.setTriStateBehavior(true);
			}
			if (!all) return;
		}

		if (all || lastFocus == ctfEncKey) {
			if (HPD.isPropertySame("CRYPT_KEYFILE")) {
				ctfEncKey.setTriStateBehavior(false);
				ctfEncKey.setText(HPD.getProperty(hNameDot+"CRYPT_KEYFILE"));
			} else {
				ctfEncKey.setTriStateBehavior(true);
			}
			if (!all) return;
		}
	}

	/**
	 * Each property is written to all hosts, but only when the control holds a real value: with a
	 * hidden button selected or a field in tri-state the property is skipped, so hosts keep their
	 * differing values. Always returns null.
	 */
	String updateChangedProperties() {
		if (rbA.isSelected()) {
			HPD.setPropertyForAllHosts("CRYPT_OPTION", "ALLOWED");
		} else if (rbNA.isSelected()) {
			HPD.setPropertyForAllHosts("CRYPT_OPTION", "DENIED");
		} else if (rbR.isSelected()) {
			HPD.setPropertyForAllHosts("CRYPT_OPTION", "REQUIRED");
		}

		if (rbDes40.isSelected() || rbDes56.isSelected()) {
			// DES_40 is written when getYesNo of the 40-bit button's state yields "YES", otherwise
			// DES_56.
			HPD.setPropertyForAllHosts("CRYPT_STRENGTH",
					(getYesNo(rbDes40.isSelected()).equals("YES")) ? "DES_40": "DES_56");
		}

		// The text is trimmed, so a field of only spaces is stored as an empty string.
		String libPath = ctfEncLibs.getText().trim();
		if (!ctfEncLibs.isTriState()) 
			HPD.setPropertyForAllHosts("CRYPT_LIBPATH", libPath);
		String keyPath = ctfEncKey.getText().trim();
		if (!ctfEncKey.isTriState())
			HPD.setPropertyForAllHosts("CRYPT_KEYFILE", keyPath);
		return null;
	}

	/**
	 * Reverts only the property behind the last-focused control; with any other control focused
	 * nothing is reset.
	 */
	protected void resetToSaved() {
		if (lastFocus == rbNA || lastFocus == rbA || lastFocus == rbR) {
			HPD.resetPropertyForAllHosts("CRYPT_OPTION");
		} else if (lastFocus == rbDes40 || lastFocus == rbDes56) {
			HPD.resetPropertyForAllHosts("CRYPT_STRENGTH");
		} else if (lastFocus == ctfEncLibs) {
			HPD.resetPropertyForAllHosts("CRYPT_LIBPATH");
		} else if (lastFocus == ctfEncKey) {
			HPD.resetPropertyForAllHosts("CRYPT_KEYFILE");
		} 
	}

	/**
	 * These three reset methods change HPD only; the controls show the result once refreshPanel
	 * runs.
	 */
	protected void resetAllToSaved() {
		HPD.resetPropertyForAllHosts("CRYPT_OPTION");
		HPD.resetPropertyForAllHosts("CRYPT_STRENGTH") ;
		HPD.resetPropertyForAllHosts("CRYPT_LIBPATH");
		HPD.resetPropertyForAllHosts("CRYPT_KEYFILE");
	}

	protected void resetToDefaults() {
		HPD.resetToDefaultForAllHosts("CRYPT_OPTION");
		HPD.resetToDefaultForAllHosts("CRYPT_STRENGTH") ;
		HPD.resetToDefaultForAllHosts("CRYPT_LIBPATH");
		HPD.resetToDefaultForAllHosts("CRYPT_KEYFILE");
	}

	protected int getNodeID() {
		return  18;
	}

	/**
	 * With status text enabled, focusing a radio button sets the status to LB_DIFFERENT when the
	 * hosts disagree on that button's property, or to an empty string, which clears a previous
	 * message.
	 */
	public void focusGained(FocusEvent e) {
		super.focusGained(e);
		if (HPD.getShowStatusText()) {
			Object src = e.getSource();
			String diff = new String("");
			if (src instanceof CommonRadioButton) {
				if (src == rbNA || src == rbA || src == rbR) {
					if (! HPD.isPropertySame("CRYPT_OPTION"))
						diff = LB_DIFFERENT;
				} else if (src == rbDes40 || src == rbDes56) {
					if (! HPD.isPropertySame("CRYPT_STRENGTH")) 
						diff = LB_DIFFERENT;
				}
				HPD.setStatusText(diff);
			}
		}
	}
}
