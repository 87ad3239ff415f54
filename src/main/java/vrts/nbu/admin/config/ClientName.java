/*
 * Provides the client-name page of the host properties editor: a warning text and a single text
 * field holding CLIENT_NAME. refreshPanel loads the field from HPD only when HPD.isPropertySame
 * reports one shared value, and otherwise leaves it blank. focusLost and onValidatePage reject
 * names that the hostname validator refuses, rolling the text back to the first host's stored
 * value. onValidatePage also asks for a Yes/No confirmation when the name differs from the stored
 * one, and updateChangedProperties then writes the trimmed text to all hosts.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultilineLabel;

class ClientName
    extends ConfigObject
    implements LocalizedConstants {

    String getDisplayName() {
        return title;
    }

    ImageIcon getImageIcon() {
        return new ImageIcon(URL_GF_ClientName);
    }

    protected JPanel getMyDisplayComponent() {

        Insets i1 = new Insets(1, 5, 1, 5);
        Insets i2 = new Insets(1, 5, 1, 20);
        Insets i3 = new Insets(1, 10, 5, 5);
        Insets i4 = new Insets(0, 1, 0, 1);

        JPanel jp = new JPanel(new GridBagLayout());

        clClientName = new CommonLabel(LB_ClientName);

        ctfClientName = new CommonTextField("", 30);

        clWarning1 = new CommonLabel(LB_Warning);
        clWarning2 = new MultilineLabel(LB_Changing_Client_Name, 2, 30);

        GUIHelper.addTo(jp, clWarning1, 0, 0, 4, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 20, 5), 0, 0);
        GUIHelper.addTo(jp, clWarning2, 0, 1, 4, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0);

        GUIHelper.addTo(jp, clClientName, 0, 2, 4, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 1, 5), 0, 0);
        GUIHelper.addTo(jp, ctfClientName, 0, 3, 3, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.BOTH, new Insets(5, 5, 5, 0), 0, 5);

        return jp;
    }

    protected int getNodeID()    {
        return 16;
    }

    protected void setBtnsState() {
        // For this node the default button has to be disabled
        btn_defaults.setEnabled(false);
        return;
    }

    protected void refreshPanel(boolean isRefreshAll) {
        // hNameDot is recomputed on every call, before the early return, so the property key
        // always follows the current first host.
        hName = HPD.getFirstHostName();
        hNameDot = hName + ".";

        // Only a full refresh, or a refresh while the client-name field last had focus, reloads
        // the text; other partial refreshes keep what the user typed.
        if (!(isRefreshAll || lastFocus == ctfClientName)) {
            return;
        }

        // When hosts hold different names the field is blanked rather than showing one host's
        // value.
        if (HPD.isPropertySame("CLIENT_NAME")) {
            ctfClientName.setText(HPD.getProperty(hNameDot + "CLIENT_NAME"));
        } else {
            ctfClientName.setText("");
        }

        if (isRefreshAll) {
            return;
        }
    }

    public void focusLost(FocusEvent e) {
        super.focusLost(e);

        if (e.getSource() == ctfClientName) {
            // The text is trimmed before validation, so surrounding spaces alone do not make a
            // name invalid.
            String txtClientName = ctfClientName.getText().trim();
            if (!hv.isValid(txtClientName)) {
                // Roll back the text area string
                ctfClientName.setText(HPD.getProperty(HPD.getFirstHostName() + "." + "CLIENT_NAME"));

                AttentionDialog ad = new AttentionDialog(HPD.getInstance(), ERROR_Invalid_host_name_Please_enter_again, DG_InvalidClientName);
                ad.setVisible(true);
                ad.dispose();

                // Focus goes back to the field so the user corrects the rolled-back value in
                // place.
                ctfClientName.requestFocus();
            }
        }
    }

    /**
     * Returns false to keep the user on the page in two cases: the validator rejects the name, or
     * a changed name is not confirmed with Yes; both cases restore the first host's stored name.
     */
    protected boolean onValidatePage() {
        String txtClientName = ctfClientName.getText().trim();
        if (!hv.isValid(txtClientName)) {
            // Roll back the text area string
            ctfClientName.setText(HPD.getProperty(HPD.getFirstHostName() + "." + "CLIENT_NAME"));


            AttentionDialog ad = new AttentionDialog(HPD.getInstance(), ERROR_Invalid_host_name_Please_enter_again, DG_InvalidClientName);
            ad.setVisible(true);
            ad.dispose();

            ctfClientName.requestFocus();
            return false;
        }else {

            // The confirmation appears only when the trimmed text differs from the first host's
            // stored CLIENT_NAME, so an unchanged name passes without a prompt.
            if(!txtClientName.equals(HPD.getProperty(HPD.getFirstHostName() + "." + "CLIENT_NAME"))) {
                String[] buttonLabels = {BT_Yes, BT_No};
                AttentionDialog ad = new AttentionDialog(HPD.getInstance(),
                            SS_ClientNameWarning, buttonLabels, SS_Client_Name);
                // Index 1 makes No the default choice.
                ad.setDefaultButtonIndex(1);
                ad.setVisible(true);
                // Any selected index other than 0 (Yes) is treated as a refusal.
                if(ad.getSelectedButtonIndex() != 0) {
                    ctfClientName.requestFocus();
                    ctfClientName.setText(HPD.getProperty(HPD.getFirstHostName() + "." + "CLIENT_NAME"));
                    ad.dispose();
                    return false;
               }
                ad.dispose();
            }
        }
        return true;
    }

	String updateChangedProperties() {
        String err = null;
        String clientName = null;
        clientName = ctfClientName.getText().trim();
        // An empty name is written only when HPD.isPropertySame("CLIENT_NAME") holds, so a field
        // left blank because hosts differ does not overwrite their separate names.
        if(clientName.length() == 0){
            if(HPD.isPropertySame("CLIENT_NAME"))
                HPD.setPropertyForAllHosts("CLIENT_NAME", clientName);
        }else{
            HPD.setPropertyForAllHosts("CLIENT_NAME", clientName);
        }
        return err;
    }

    /**
     * The saved value is restored only when the client-name field last had focus, matching the
     * partial-refresh rule in refreshPanel.
     */
    protected void resetToSaved() {
        if(lastFocus == ctfClientName)
            HPD.resetPropertyForAllHosts("CLIENT_NAME");
    }

    protected void resetAllToSaved() {
        HPD.resetPropertyForAllHosts("CLIENT_NAME");
    }

    protected void resetToDefaults() {
        HPD.resetToDefaultForAllHosts("CLIENT_NAME");
    }

    private String title = SS_Client_Name;
    private String hName;
    private String hNameDot;
    private CommonLabel clWarning1;
    private CommonLabel clClientName;
    private MultilineLabel clWarning2;
    private CommonTextField ctfClientName;
    private HostnameValidator hv = new HostnameValidator();
}
