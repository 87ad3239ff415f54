/*
 * Shows one panel for the Exchange mailbox name and the Exchange SIS setting on all selected
 * hosts, loading from and writing to HPD. getMyDisplayComponent creates the controls, so it must
 * run before the other methods, which all use those fields. enableSpecificFeatures shows the SIS
 * checkbox only when every host is new enough, and that visibility decides whether SIS is
 * refreshed, saved, reset and whether defaults are offered. lastFocus lets refresh and reset act
 * on one control instead of all.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.TriStateTextField;

/**
 * Configuration panel for EXCHANGE_MAILBOX and, on newer hosts, EXCHANGE_ENABLE_SIS.
 */
class Exchange extends ConfigObject implements LocalizedConstants, 
FocusListener {

	JPanel  displayComponent;
	String title = SS_Exchange;

	CommonLabel clMail;
	TriStateTextField ctfMail;
	TriStateCheckBox tcbEnableSIS;

	/**
	 * Set in refreshPanel; hNameDot prefixes per-host keys, so "host1" yields
	 * "host1.EXCHANGE_MAILBOX".
	 */
	String hName, hNameDot;

	public Exchange() {
	}

	protected int getNodeID() {
		return 31;
	}

	String getDisplayName() {
		return title;
	}

	public ImageIcon getImageIcon() {
		return new ImageIcon(URL_GF_ExchangeServer);
	}

	protected JPanel getMyDisplayComponent() {
		clMail	= new CommonLabel(LB_Mailbox);
		ctfMail	= new TriStateTextField("", 30);
		tcbEnableSIS = new TriStateCheckBox(BT_Enable_SIS);
		ctfMail.addFocusListener(this);

		JPanel pnlGenWin = new JPanel(new GridBagLayout());

		// One column: the label is in row 0, the text field in row 1 and the checkbox in row 2.
		GUIHelper.addTo(pnlGenWin, clMail, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5,5,2,5), 0, 0);

		GUIHelper.addTo(pnlGenWin, ctfMail, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5,5,2,5), 0, 0);

		GUIHelper.addTo(pnlGenWin, tcbEnableSIS, 0, 2, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5,5,2,5), 0, 0);

		return pnlGenWin;
	}
	
    
    protected void enableSpecificFeatures() {
        // release 4.5.1 and later
        boolean minGTE451 = HPD.getMinReleaseNumberOfAllHosts() >= 451000;
        tcbEnableSIS.setVisible(minGTE451);
        setBtnsState();
    }
    
    
    /**
     * Defaults are offered only while the SIS checkbox is visible.
     */
    protected void setBtnsState() {
        if (tcbEnableSIS.isVisible()) {
            ConfigObject.btn_defaults.setEnabled(true);
        }
        else {
            ConfigObject.btn_defaults.setEnabled(false);
        } 
    }

	protected void refreshPanel(boolean all) {
		hName = HPD.getFirstHostName();
		hNameDot = hName + ".";
		// A partial refresh reloads only the focused control and then returns.
		if (all || lastFocus == ctfMail) {
			// When all hosts agree, the first host's value stands for every host; otherwise
			// tri-state marks the field as mixed.
			if (HPD.isPropertySame("EXCHANGE_MAILBOX")) {
				ctfMail.setText(HPD.getProperty(hNameDot+"EXCHANGE_MAILBOX"));
				ctfMail.setTriStateBehavior(false);
			} else {
				ctfMail.setTriStateBehavior(true);
			}
			if (!all) return;
		}
        // A full refresh skips the checkbox while it is hidden, but a focused checkbox is
        // refreshed either way.
        if ((tcbEnableSIS.isVisible() && all) || lastFocus == tcbEnableSIS) {
            if (HPD.isPropertySame("EXCHANGE_ENABLE_SIS")) {
                tcbEnableSIS.setTriStateBehavior(false);
                String temp = HPD.getProperty(hNameDot+"EXCHANGE_ENABLE_SIS");
                // Any stored value other than "YES" leaves the box unchecked.
                tcbEnableSIS.setSelected(temp.equals("YES"));
            }
            else {
                tcbEnableSIS.setTriStateBehavior(true);
                // State 1 marks hosts that disagree, and updateChangedProperties leaves that state
                // unwritten.
                tcbEnableSIS.setState(1);
            } 
            if (!all) return;
        }
            
	}
	
	String updateChangedProperties() {
		// The text is trimmed before it is written, so " mbx " is saved as "mbx".
		String mailboxName = ctfMail.getText().trim();
		if (!ctfMail.isTriState())
			HPD.setPropertyForAllHosts("EXCHANGE_MAILBOX", mailboxName);
        // The mailbox is skipped while tri-state, and SIS while in state 1, so mixed per-host
        // values are kept.
        if (tcbEnableSIS.isVisible() && tcbEnableSIS.getState() != 1) {
            HPD.setPropertyForAllHosts("EXCHANGE_ENABLE_SIS", getYesNo(tcbEnableSIS.isSelected()));
        }
		// Always returns null.
		return null;
	}

	protected void resetToSaved() {
		// Only the focused control's property is reset; with any other focus nothing happens.
		if (lastFocus == ctfMail) {
			HPD.resetPropertyForAllHosts("EXCHANGE_MAILBOX");
        }
        else if (lastFocus == tcbEnableSIS) {
            HPD.resetPropertyForAllHosts("EXCHANGE_ENABLE_SIS");
        }
	}

	protected void resetAllToSaved() {
		HPD.resetPropertyForAllHosts("EXCHANGE_MAILBOX");
        // A hidden checkbox is not reset, so older hosts keep whatever value they have.
        if (tcbEnableSIS.isVisible())
            HPD.resetPropertyForAllHosts("EXCHANGE_ENABLE_SIS");
	}

	protected void resetToDefaults() {
		// The mailbox default is always applied, while SIS gets its default only when its checkbox
		// is shown.
		HPD.resetToDefaultForAllHosts("EXCHANGE_MAILBOX");
        if (tcbEnableSIS.isVisible())
            HPD.resetToDefaultForAllHosts("EXCHANGE_ENABLE_SIS");
	}

}
