/*
 * Configuration page for two host names, a server and a web server, stored as per-host properties
 * keyed by the first host name. getMyDisplayComponent builds the text fields, refreshPanel loads
 * them from HPD, onValidatePage checks them and updateChangedProperties writes them back, so the
 * panel must be built before any of the other three run. resetToDefaults resets both properties
 * for all hosts rather than only the first.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultilineLabel;

public class SPC extends ConfigObject implements LocalizedConstants

{
	JPanel displayComponent;
	String title = SS_SPC;

	private CommonLabel clSPCServer, clSPCWebServer;
	private CommonTextField ctfSPCServer, ctfSPCWebServer;
	private MultilineLabel clNote1, clExample;

	SPC() {
		super();
	}

	protected int getNodeID() {
		return 38;
	}

	String getDisplayName() {
		return title;
	}

	protected String getNodeTitle() {
		return SS_SPCShortForm;
	}

	/**
	 * Builds a fresh panel and new fields on every call, replacing the ones the other methods
	 * read. Grid rows 2 and 3 are left unused, and bottom insets of 20, 50 and 10 space the groups
	 * apart.
	 */
	protected JPanel getMyDisplayComponent() {
		displayComponent = new JPanel(new GridBagLayout());

		String spcServerTxt = LB_SPCServer;
		String spcWebServerTxt = LB_SPCWebServer;
		String note1Text = LB_SPCNote1;
		String note2Text = LB_SPCNote2;

		clSPCServer = new CommonLabel(spcServerTxt);
		clSPCWebServer = new CommonLabel(spcWebServerTxt);
		clNote1 = new MultilineLabel(note1Text, 3, 40);
		clExample = new MultilineLabel(note2Text, 2, 40);

		ctfSPCServer = new CommonTextField("", 40);
		ctfSPCWebServer = new CommonTextField("", 40);

		Insets insText = new Insets(1, 5, 0, 0);
		Insets insTxt = new Insets(1, 5, 20, 0);
		Insets insWeb = new Insets(1, 5, 50, 0);
		Insets insNote = new Insets(1, 5, 10, 0);
		GUIHelper.addTo(displayComponent, clSPCServer, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, insText, 0, 0);
		GUIHelper.addTo(displayComponent, ctfSPCServer, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, insTxt, 0, 0);
		GUIHelper.addTo(displayComponent, clSPCWebServer, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, insText, 0, 0);
		GUIHelper.addTo(displayComponent, ctfSPCWebServer, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, insWeb, 0, 0);

		GUIHelper.addTo(displayComponent, clNote1, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, insNote, 0, 0);
		GUIHelper.addTo(displayComponent, clExample, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, insText, 0, 0);

		return displayComponent;
	}

	/*
	 * Returns sidepanelpic.
	 */
	ImageIcon getImageIcon() {
		return new ImageIcon(URL_GF_SPC);
	}

	protected boolean onValidatePage() {
		HostnameValidator hnv = new HostnameValidator();
		// An empty field is accepted, and only non-empty text must pass the validator. The first
		// field that fails gets the error dialog and the focus, and the second field is not
		// checked.
		if (ctfSPCServer.getText().length() != 0 && !hnv.isValid(ctfSPCServer.getText())) {
			AttentionDialog.showMessageDialog(HPD.getInstance(), ERROR_Invalid_Server_name_specified,
					ERROR_Invalid_Input, JOptionPane.ERROR_MESSAGE);
			ctfSPCServer.requestFocus();
			return false;
		}
		if (ctfSPCWebServer.getText().length() != 0 && !hnv.isValid(ctfSPCWebServer.getText())) {
			AttentionDialog.showMessageDialog(HPD.getInstance(), ERROR_Invalid_Server_name_specified,
					ERROR_Invalid_Input, JOptionPane.ERROR_MESSAGE);
			ctfSPCWebServer.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * Refreshes fields in panel depending on value of checkFocus parameter.
	 */
	protected void refreshPanel(boolean checkFocus) {

		String firstHost = HPD.getFirstHostName();
		// Keys are the trimmed host name, a dot and the property name, so host "h1 " gives
		// "h1.SPC_SERVER".
		String first = firstHost.trim() + ".";
		// With checkFocus true both fields reload; otherwise only the field that last held focus
		// is refreshed from its property.
		if (checkFocus || lastFocus == ctfSPCServer) {
			ctfSPCServer.setText(HPD.getProperty(first + "SPC_SERVER"));
		}
		if (checkFocus || lastFocus == ctfSPCWebServer) {
			ctfSPCWebServer.setText(HPD.getProperty(first + "SPC_WEB_SERVER"));
		}
	}

	/**
	 * Updates changes in panel back to property model.
	 */
	String updateChangedProperties() {
		String firstHost = HPD.getFirstHostName();
		String first = firstHost.trim() + ".";

		// Both values are written whether or not they changed, and the method always returns null,
		// so no error is ever reported.
		String newSPCServer = ctfSPCServer.getText();
		HPD.setProperty(first + "SPC_SERVER", newSPCServer);

		String newSPCWebServer = ctfSPCWebServer.getText();
		HPD.setProperty(first + "SPC_WEB_SERVER", newSPCWebServer);

		String error = null;
		return error;
	}

	/*
	 * Restores default to panel fields.
	 */
	protected void resetToDefaults() {
		// Only the stored properties change here; the text fields are left as they are.
		HPD.resetToDefaultForAllHosts("SPC_SERVER");
		HPD.resetToDefaultForAllHosts("SPC_WEB_SERVER");
	}
}
